package unnamed;

import android.net.wifi.MloLink;
import android.net.wifi.WifiInfo;
import android.os.Build;

import com.raizlabs.android.dbflow.config.FlowManager;

import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;
import de.zalriza.efa.api.models.wlanconfiguration.GetWlanConnectionInfoResponse;
import de.zalriza.efa.api.models.wlanconfiguration.WifiStandard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Handles one connection-info response. It always updates and refreshes the shared model. A
 * ConnectionInfoRecord is stored only when the standard is BE, an AP MLD address is present, and
 * macAddress belongs to the current connection.
 */
public final class WifiStandardPersister implements ComposeCallback {
    public final String macAddress;
    public final long measurementId;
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

    private UnitValue invoke(GetWlanConnectionInfoResponse connectionInfoActionResult) {
        ConfigurableItem model = (ConfigurableItem) ServiceLocator.getInstance().connectionInfoModel;
        model.update(connectionInfoActionResult);
        model.refresh();

        // A null macAddress throws here, before any lookup.
        macAddress.getClass();
        boolean isMacAddressConnected = this.isMacAddressConnected();

        if (isMacAddressConnected && connectionInfoActionResult.getWifiStandard() == WifiStandard.BE) {
            String apMldMacAddress = connectionInfoActionResult.getApMldMacAddress();
            // A BE response without an AP MLD address stores nothing.
            if (apMldMacAddress == null || apMldMacAddress.length() == 0) {
                return UnitValue.instance;
            }

            String label = model.getLabel(this.measureService);
            if (label == null) {
                label = "";
            }

            // Each (channel, band) entry becomes one frequency, kept in entry order. The list is
            // presized to the entry count.
            ArrayList items = model.getEntries();
            List frequenciesInMHz = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(items));

            for (Pair entry : (ArrayList<Pair>) items) {
                int channel = ((Number) entry.getFirst()).intValue();

                WifiFrequencyBand band = (WifiFrequencyBand) entry.getSecond();
                WifiChannels wifiChannels = WifiChannels.INSTANCE;
                frequenciesInMHz.add(Integer.valueOf(WifiChannels.findFrequencyForChannel(channel, band)));
            }

            FlowManager.d().d(new ConnectionInfoRecord(this.measurementId, label, frequenciesInMHz));
        }

        return UnitValue.instance;
    }

    /**
     * True only if latest Wi-Fi info exists and macAddress equals its BSSID or, on API 33+, an
     * affiliated link's AP address. Both of those are upper-cased, so macAddress must already be
     * upper case with the same separators to match.
     */
    private final boolean isMacAddressConnected() {
        if (this.measureService.latestWifiInfo == null) {
            return false;
        } else {
            WifiInfo wifiInfo = null;
            // A RuntimeException from getConnectionInfo is treated like no connection info, which
            // gives false.
            try {
                wifiInfo = this.measureService.latestWifiInfo.wifiInfoProvider.getConnectionInfo();
            } catch (RuntimeException e) {
                // no connection info available
            }

            List macAddresses;
            if (wifiInfo == null) {
                macAddresses = EmptyIterable.INSTANCE;
            } else {
                String localDeviceMacAddress = wifiInfo.getBSSID();
                // A null BSSID throws NullPointerException here.
                localDeviceMacAddress.getClass();
                String upperCaseAddress = localDeviceMacAddress.toUpperCase(Locale.US);
                upperCaseAddress.getClass();
                String[] elements = new String[]{upperCaseAddress};
                // The set drops an MLO address that repeats the BSSID.
                Set destination = (Set) (new LinkedHashSet(ArrayCapacity.mapCapacity(elements.length)));
                ArrayUtils.toCollection(elements, destination);
                // from API 33 the affiliated MLO links count as well
                if (Build.VERSION.SDK_INT >= 33) {
                    Iterable affiliatedWlanDevices = wifiInfo.getAffiliatedMloLinks();
                    affiliatedWlanDevices.getClass();
                    Iterator iterator = affiliatedWlanDevices.iterator();

                    while (iterator.hasNext()) {
                        MloLink element = (MloLink) iterator.next();
                        // A link without an AP address adds "NULL", because String.valueOf turns
                        // null into "null".
                        destination.add(String.valueOf(element.getApMacAddress()).toUpperCase(Locale.US));
                    }
                }

                macAddresses = CollectionHelper.toList(destination);
            }

            return macAddresses.contains(this.macAddress);
        }
    }

    @Override
    public final Object invoke(Object p1) {
        return this.invoke((GetWlanConnectionInfoResponse) p1);
    }
}
