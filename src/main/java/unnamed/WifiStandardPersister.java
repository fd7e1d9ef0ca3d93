/*
 * Consumes a connection-info response: it feeds the response to the shared network-info model and
 * may write MLO data onto one stored measuring period. That happens for a BE connection with an AP
 * MLD address whose addresses include the given MAC. Matching reads the service's latest WifiInfo
 * and gathers its BSSID and, from API 33, each affiliated link's AP address, all upper-cased, then
 * checks membership.
 */
package unnamed;

import android.net.wifi.MloLink;
import android.net.wifi.WifiInfo;
import android.os.Build;

import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;
import de.zalriza.efa.api.models.wlanconfiguration.GetWlanConnectionInfoResponse;
import de.zalriza.efa.api.models.wlanconfiguration.WifiStandard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles one connection-info response. It always updates and refreshes the shared model. A
 * measuring period's MLO data (label and link frequencies) is stored only when the standard is BE,
 * an AP MLD address is present, and macAddress belongs to the current connection.
 */
public final class WifiStandardPersister implements Function1<GetWlanConnectionInfoResponse, Unit> {
    /**
     * Compared verbatim against upper-cased addresses, so only an upper-case value can match.
     */
    public final String macAddress;
    /** The id of the measuring period that gets the MLO data. */
    public final long measurementId;
    /**
     * Source of the latest WifiInfo and of the label read from the model.
     */
    public final WifiMeasureService measureService;

    public WifiStandardPersister(
            String macAddress,
            long measurementId,
            WifiMeasureService measureService
    ) {
        this.macAddress = macAddress;
        this.measurementId = measurementId;
        this.measureService = measureService;
    }

    @Override
    public Unit invoke(GetWlanConnectionInfoResponse connectionInfoActionResult) {
        ConfigurableItem model = ServiceLocator.getInstance().networkInfoSource;
        // The model is updated before any check, so early returns still leave it current.
        model.onConnectionInfo(connectionInfoActionResult);
        model.onWifiEnabled();

        // Throws NullPointerException for a null macAddress, before the connection check.
        macAddress.getClass();
        boolean isMacAddressConnected = this.isMacAddressConnected();

        if (isMacAddressConnected && connectionInfoActionResult.getWifiStandard() == WifiStandard.BE) {
            String apMldMacAddress = connectionInfoActionResult.getApMldMacAddress();
            // A null or empty AP MLD address ends here with nothing stored.
            if (apMldMacAddress == null || apMldMacAddress.length() == 0) {
                return Unit.INSTANCE;
            }

            String label = model.getLabel(this.measureService);
            if (label == null) {
                // A missing label is saved as an empty string.
                label = "";
            }

            List<Pair<Integer, WifiFrequencyBand>> items = model.getEntries();
            List<String> frequenciesInMHz = new ArrayList<>(items.size());

            for (Pair<Integer, WifiFrequencyBand> entry : items) {
                int channel = entry.getFirst();

                WifiFrequencyBand band = entry.getSecond();
                // Each (channel, band) entry becomes one frequency string, in entry order.
                frequenciesInMHz.add(String.valueOf(ScanUtils.findFrequencyForChannel(channel, band)));
            }

            // The period saved by the service gets the MLO data, its frequencies comma-joined as
            // the service stores them.
            MeasuringPeriod period = new SelectQuery<>(new QueryBuilder<>(new ConditionGroup2(), MeasuringPeriod.class),
                    MeasuringPeriodAdapter.idProperty.eq(this.measurementId)).querySingle();
            // If no row has that id, nothing is stored.
            if (period != null) {
                // Marks the period as MLO alongside the label and frequencies; update() then
                // writes the changed fields.
                period.mloPeriod = 1;
                period.mloModeString = label;
                // For example, frequencies 2412 and 5180 are stored as "2412,5180"; no entries
                // give an empty string.
                period.mloFrequencies = String.join(",", frequenciesInMHz);
                period.update();
            }
        }

        return Unit.INSTANCE;
    }

    private final boolean isMacAddressConnected() {
        // No stored WifiInfo means not connected.
        if (this.measureService.latestWifiInfo == null) {
            return false;
        } else {
            WifiInfo wifiInfo = null;
            try {
                // A RuntimeException here leaves wifiInfo null, which counts as not connected.
                wifiInfo = this.measureService.latestWifiInfo.wifiInfoProvider.getConnectionInfo();
            } catch (RuntimeException e) {
                // no connection info available
            }

            List<String> macAddresses;
            if (wifiInfo == null || wifiInfo.getBSSID() == null) {
                macAddresses = Collections.emptyList();
            } else {
                String localDeviceMacAddress = wifiInfo.getBSSID();
                // A null BSSID was treated above as not connected.
                localDeviceMacAddress.getClass();
                String upperCaseAddress = localDeviceMacAddress.toUpperCase(Locale.US);
                upperCaseAddress.getClass();
                // The set drops duplicate addresses while keeping first-seen order.
                Set<String> destination = new LinkedHashSet<>();
                destination.add(upperCaseAddress);
                // from API 33 the affiliated MLO links count as well
                if (Build.VERSION.SDK_INT >= 33) {
                    Iterable<MloLink> affiliatedWlanDevices = wifiInfo.getAffiliatedMloLinks();
                    affiliatedWlanDevices.getClass();
                    Iterator<MloLink> iterator = affiliatedWlanDevices.iterator();

                    while (iterator.hasNext()) {
                        MloLink element = iterator.next();
                        destination.add(String.valueOf(element.getApMacAddress()).toUpperCase(Locale.US));
                    }
                }

                macAddresses = new ArrayList<>(destination);
            }

            // Exact, case-sensitive match against the collected upper-case addresses.
            return macAddresses.contains(this.macAddress);
        }
    }
}
