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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class WlanConfigClient extends BaseFeature<Tr064Connection> {

    public final List<String> associationActions = Arrays.asList(new String[]{"GetTotalAssociations", "GetGenericAssociatedDeviceInfo"});

    public final List<String> infoActions = Arrays.asList(new String[]{"GetInfo", ""});

    public final ConcurrentHashMap<WlanConfigService.WlanInterfaceIndex, GetWlanExtInfoResponse.AccessPointType> accessPointTypes = new ConcurrentHashMap<>();

    public final WlanConfigService wlanConfigService;

    static {
        BaseFeature.parameterFilters.add(new ParameterFilter(ParameterFilter.FilterMode.WIPE, new String[]{"NewKeyPassphrase"}));
    }

    public WlanConfigClient(Tr064Connection connection) {
        super(connection);
        this.wlanConfigService = connection.services.wlanConfiguration;
    }

    public final ArrayList<GetAssociatedDeviceInfoResponse> getAssociatedDevices(WifiBand wifiBand) throws FeatureUnavailableException {
        int interfaceIndex = getInterfaceIndex(wifiBand);
        GetTotalAssociations totalAssociations = new GetTotalAssociations();
        WlanConfigService service = this.wlanConfigService;
        SoapResult result = execute(service.getTotalAssociations(interfaceIndex, totalAssociations));
        SoapClient.Config config = this.soapConfig;
        int count = ((AssociatedDeviceInfoCountResponse) SoapResponses.parse(result, config)).a();
        ArrayList<GetAssociatedDeviceInfoResponse> devices = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            devices.add((GetAssociatedDeviceInfoResponse) SoapResponses.parse(execute(service.getGenericAssociatedDeviceInfo(getInterfaceIndex(wifiBand), new GetGenericAssociatedDeviceInfo(i))), config));
        }
        return devices;
    }

    public final GetInfoResponse getInfo(WifiBand wifiBand) throws FeatureUnavailableException {
        int interfaceIndex = getInterfaceIndex(wifiBand);
        GetInfo info = new GetInfo();
        return SoapResponses.parse(execute(wlanConfigService.getInfo(interfaceIndex, info)), soapConfig);
    }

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
            Collections.reverse(listAsList);
            for (WlanConfigService.WlanInterfaceIndex wlanInterfaceIndex4 : listAsList) {
                try {
                    SoapDescriptionsCache.a(this.soapConfig.endpoint, "urn:dslforum-org:device:InternetGatewayDevice:1", "urn:dslforum-org:service:WLANConfiguration:" + wlanInterfaceIndex4.getIndex());
                    if (isGuestInterface(wlanInterfaceIndex4)) {
                        return wlanInterfaceIndex4.getIndex();
                    }
                } catch (Exception e) {
                    // Interfaces that cannot be looked up are skipped
                }
            }
            Registry2.log("No interface found for the guest network.");
            return 0;
        }
        WlanConfigService.WlanInterfaceIndex wlanInterfaceIndex5 = WlanConfigService.WlanInterfaceIndex.INDEX_2;
        if (!isGuestInterface(wlanInterfaceIndex5)) {
            return wlanInterfaceIndex5.getIndex();
        }
        throw new FeatureUnavailableException("5 GHz has been requested, but box does not support it.");
    }

    public final GetWlanConnectionInfoResponse getWlanConnectionInfo() {
        GetWlanConnectionInfo info = new GetWlanConnectionInfo();
        return SoapResponses.parse(execute(wlanConfigService.getWlanConnectionInfo(info)), soapConfig);
    }

    public final boolean isGuestInterface(WlanConfigService.WlanInterfaceIndex wlanInterfaceIndex) {
        try {
            AtomicReference<Exception> failure = new AtomicReference<>();
            GuestStatusComputer guestStatusComputer = new GuestStatusComputer(this, wlanInterfaceIndex, failure);
            ConcurrentHashMap<WlanConfigService.WlanInterfaceIndex, GetWlanExtInfoResponse.AccessPointType> concurrentHashMap = this.accessPointTypes;
            concurrentHashMap.computeIfAbsent(wlanInterfaceIndex, guestStatusComputer);
            Exception exc = failure.get();
            if (exc != null) {
                throw exc;
            }
            return concurrentHashMap.get(wlanInterfaceIndex) == GetWlanExtInfoResponse.AccessPointType.GUEST;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
