/*
 * Queries a router's WLAN configuration through TR-064 SOAP actions for a requested wifi band.
 * Each band-specific query first maps the band to a WLANConfiguration interface index through
 * getInterfaceIndex. It then sends the action through wlanConfigService and execute and unpacks it
 * with SoapResponses.unwrapResult and the shared config. getInterfaceIndex relies on
 * isGuestInterface, which keeps each interface's access point type in accessPointTypes, so the
 * ext-info action is sent again only for interfaces whose earlier lookup failed. The static block
 * adds NewKeyPassphrase to BaseFeature.wipedElements when the class loads.
 */
package unnamed;

import de.zalriza.efa.api.exceptions.FeatureUnavailableException;
import de.zalriza.efa.api.models.wlanconfiguration.AssociatedDeviceInfoCountResponse;
import de.zalriza.efa.api.models.wlanconfiguration.GetAssociatedDeviceInfoResponse;
import de.zalriza.efa.api.models.wlanconfiguration.GetInfoResponse;
import de.zalriza.efa.api.models.wlanconfiguration.GetWlanConnectionInfoResponse;
import de.zalriza.efa.api.models.wlanconfiguration.GetWlanExtInfoResponse;
import de.zalriza.efa.core.soap.SoapDescriptionsCache;
import de.zalriza.efa.core.soap.tr064.actions.GetInfo;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.GetGenericAssociatedDeviceInfo;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.GetTotalAssociations;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.GetWlanConnectionInfo;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.GetWlanExtInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class WlanConfigClient extends BaseFeature<ClientCore> {

    public final List<String> associationActions = Arrays.asList(new String[]{"GetTotalAssociations", "GetGenericAssociatedDeviceInfo"});

    public final List<String> infoActions = Arrays.asList(new String[]{"GetInfo", ""});

    /**
     * Per-interface access point types, filled only by isGuestInterface; this class never removes
     * entries.
     */
    public final ConcurrentHashMap<WlanConfigService.WlanInterfaceIndex, GetWlanExtInfoResponse.AccessPointType> accessPointTypes = new ConcurrentHashMap<>();

    public final WlanConfigService wlanConfigService;

    static {
        // Runs once at class load and adds to a static collection that belongs to BaseFeature, not
        // to this class.
        BaseFeature.wipedElements.add("NewKeyPassphrase");
    }

    public WlanConfigClient(ClientCore core) {
        super(core, core.config);
        this.wlanConfigService = core.wlanConfigService;
    }

    /**
     * Two steps: the association count is fetched first, then one SOAP call is made for each
     * device position from 0 to count - 1. A count of zero yields an empty list.
     */
    public final ArrayList<GetAssociatedDeviceInfoResponse> getAssociatedDevices(WifiBand wifiBand) throws FeatureUnavailableException {
        int interfaceIndex = getInterfaceIndex(wifiBand);
        GetTotalAssociations totalAssociations = new GetTotalAssociations();
        WlanConfigService service = this.wlanConfigService;
        ConnectionManager.Config config = this.config;
        int count = SoapResponses.unwrapResult(execute(service.getTotalAssociations(interfaceIndex, totalAssociations)), config).getAssociationsCount();
        ArrayList<GetAssociatedDeviceInfoResponse> devices = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // getInterfaceIndex runs again for every device; for bands mapped to fixed interfaces
            // the guest check is answered from accessPointTypes after the first call.
            devices.add(SoapResponses.unwrapResult(execute(service.getGenericAssociatedDeviceInfo(getInterfaceIndex(wifiBand), new GetGenericAssociatedDeviceInfo(i))), config));
        }
        return devices;
    }

    public final GetInfoResponse getInfo(WifiBand wifiBand) throws FeatureUnavailableException {
        int interfaceIndex = getInterfaceIndex(wifiBand);
        GetInfo info = new GetInfo();
        return SoapResponses.unwrapResult(execute(wlanConfigService.getInfo(interfaceIndex, info)), config);
    }

    /**
     * Maps the band by ordinal: 1 to INDEX_2, 3 and 4 to INDEX_3, 2 to a search for the guest
     * interface, and any other value to INDEX_1. A fixed choice fails with
     * FeatureUnavailableException when that interface reports a GUEST access point.
     */
    public final int getInterfaceIndex(WifiBand wifiBand) throws FeatureUnavailableException {
        int iOrdinal = wifiBand.ordinal();
        if (iOrdinal != 1) {
            if (iOrdinal != 2) {
                if (iOrdinal == 3) {
                    WlanConfigService.WlanInterfaceIndex wlanInterfaceIndex = WlanConfigService.WlanInterfaceIndex.INDEX_3;
                    if (!isGuestInterface(wlanInterfaceIndex)) {
                        return wlanInterfaceIndex.getIndex();
                    }
                    throw new FeatureUnavailableException("5 GHz (radio 2) has been requested, but box does not support it.");
                }
                if (iOrdinal != 4) {
                    WlanConfigService.WlanInterfaceIndex wlanInterfaceIndex2 = WlanConfigService.WlanInterfaceIndex.INDEX_1;
                    return wlanInterfaceIndex2.getIndex();
                }
                WlanConfigService.WlanInterfaceIndex wlanInterfaceIndex3 = WlanConfigService.WlanInterfaceIndex.INDEX_3;
                if (!isGuestInterface(wlanInterfaceIndex3)) {
                    return wlanInterfaceIndex3.getIndex();
                }
                throw new FeatureUnavailableException("6 GHz has been requested, but box does not support it.");
            }
            // The guest network is looked up from the highest interface index downwards
            List<WlanConfigService.WlanInterfaceIndex> listAsList = Arrays.asList(WlanConfigService.WlanInterfaceIndex.values());
            // Arrays.asList is backed by the fresh array from values(), so reversing it changes
            // only that copy and not the enum order.
            Collections.reverse(listAsList);
            for (WlanConfigService.WlanInterfaceIndex wlanInterfaceIndex4 : listAsList) {
                try {
                    // The result is unused; when this lookup throws, the catch below skips the
                    // index, and exceptions from isGuestInterface are caught there too.
                    SoapDescriptionsCache.fetchService(this.config.soapDescriptions, "urn:dslforum-org:device:InternetGatewayDevice:1", "urn:dslforum-org:service:WLANConfiguration:" + wlanInterfaceIndex4.getIndex());
                    if (isGuestInterface(wlanInterfaceIndex4)) {
                        return wlanInterfaceIndex4.getIndex();
                    }
                } catch (Exception e) {
                    // Interfaces that cannot be looked up are skipped
                }
            }
            config.logger.onMessage("No interface found for the guest network.");
            // 0 is returned rather than thrown, so callers send their action with index 0.
            return 0;
        }
        WlanConfigService.WlanInterfaceIndex wlanInterfaceIndex5 = WlanConfigService.WlanInterfaceIndex.INDEX_2;
        if (!isGuestInterface(wlanInterfaceIndex5)) {
            return wlanInterfaceIndex5.getIndex();
        }
        throw new FeatureUnavailableException("5 GHz has been requested, but box does not support it.");
    }

    /**
     * Sent without a band or interface index.
     */
    public final GetWlanConnectionInfoResponse getWlanConnectionInfo() {
        GetWlanConnectionInfo info = new GetWlanConnectionInfo();
        return SoapResponses.unwrapResult(execute(wlanConfigService.getWlanConnectionInfo(info)), config);
    }

    /**
     * Returns true only when the cached or newly fetched type is GUEST; failures propagate
     * unchecked.
     */
    public final boolean isGuestInterface(WlanConfigService.WlanInterfaceIndex wlanInterfaceIndex) {
        try {
            // The exception is carried out through an AtomicReference because the mapping function
            // cannot throw checked exceptions itself.
            AtomicReference<Exception> failure = new AtomicReference<>();
            ConcurrentHashMap<WlanConfigService.WlanInterfaceIndex, GetWlanExtInfoResponse.AccessPointType> concurrentHashMap = this.accessPointTypes;
            // The access point type is asked once per interface; a failure caches nothing and is
            // rethrown below.
            concurrentHashMap.computeIfAbsent(wlanInterfaceIndex, index -> {
                try {
                    return SoapResponses.unwrapResult(execute(wlanConfigService.getWlanExtInfo(index.getIndex(), new GetWlanExtInfo())), config).getAccessPointType();
                } catch (Exception e) {
                    failure.set(e);
                    return null;
                }
            });
            Exception exc = failure.get();
            if (exc != null) {
                throw exc;
            }
            return concurrentHashMap.get(wlanInterfaceIndex) == GetWlanExtInfoResponse.AccessPointType.GUEST;
        } catch (Throwable th) {
            // Callers receive the underlying exception itself, unwrapped, even when it is a
            // checked one that this method does not declare.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the throwable leaves
        // unchanged.
        throw (T) thrown;
    }
}
