/*
 * Retrofit interface for a router's wireless LAN configuration SOAP service. Each method POSTs its
 * body object to upnp/control/wlanconfigN, with N taken from the int interfaceIndex through the
 * WLAN_INTERFACE path placeholder. Each also sends fixed SOAPACTION and SOAPIF headers naming the
 * action. Nothing is sent until the returned Call is executed or enqueued. How bodies become SOAP
 * XML, and how responses become the typed classes, depends on the converters of the Retrofit
 * instance that creates this service. The nested enum lists interface numbers 1 to 4.
 */
package unnamed;

import de.zalriza.efa.api.models.wlanconfiguration.AssociatedDeviceInfoCountResponse;
import de.zalriza.efa.api.models.wlanconfiguration.GetAssociatedDeviceInfoResponse;
import de.zalriza.efa.api.models.wlanconfiguration.GetInfoResponse;
import de.zalriza.efa.api.models.wlanconfiguration.GetSecurityKeysResponse;
import de.zalriza.efa.api.models.wlanconfiguration.GetWlanConnectionInfoResponse;
import de.zalriza.efa.api.models.wlanconfiguration.GetWlanExtInfoResponse;
import de.zalriza.efa.core.soap.tr064.actions.GetInfo;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.GetGenericAssociatedDeviceInfo;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.GetSecurityKeys;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.GetTotalAssociations;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.GetWlanConnectionInfo;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.GetWlanExtInfo;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.SetBeaconType;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.SetBeaconTypeResponse;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.SetEnable;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.SetEnableResponse;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.SetSecurityKeys;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.SetSecurityKeysResponse;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.SetSsid;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.SetSsidResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * SOAP actions of the TR-064 WLANConfiguration service.
 */
public interface WlanConfigService {

    /**
     * Example: setEnable(2, body) posts to upnp/control/wlanconfig2 relative to the Retrofit base
     * URL.
     */
    @POST("upnp/control/wlanconfig{WLAN_INTERFACE}")
    @Headers({
            "SOAPACTION: urn:dslforum-org:service:WLANConfiguration:WLAN_INTERFACE#SetEnable",
            "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"
    })
    Call<SetEnableResponse> setEnable(@Path("WLAN_INTERFACE") int interfaceIndex, @Body SetEnable setEnable);

    /**
     * Like getWlanConnectionInfo, this calls an X_-prefixed extension action rather than a
     * standard one.
     */
    @POST("upnp/control/wlanconfig{WLAN_INTERFACE}")
    @Headers({
            "SOAPACTION: urn:dslforum-org:service:WLANConfiguration:WLAN_INTERFACE#X_AVM-DE_GetWLANExtInfo",
            "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"
    })
    Call<GetWlanExtInfoResponse> getWlanExtInfo(@Path("WLAN_INTERFACE") int interfaceIndex, @Body GetWlanExtInfo getWlanExtInfo);

    /**
     * Sends the SetSSID action; the value to set is carried only by the SetSsid body, and the
     * interface only by the path.
     */
    @POST("upnp/control/wlanconfig{WLAN_INTERFACE}")
    @Headers({
            "SOAPACTION: urn:dslforum-org:service:WLANConfiguration:WLAN_INTERFACE#SetSSID",
            "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"
    })
    Call<SetSsidResponse> setSsid(@Path("WLAN_INTERFACE") int interfaceIndex, @Body SetSsid setSsid);

    @POST("upnp/control/wlanconfig{WLAN_INTERFACE}")
    @Headers({
            "SOAPACTION: urn:dslforum-org:service:WLANConfiguration:WLAN_INTERFACE#SetBeaconType",
            "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"
    })
    Call<SetBeaconTypeResponse> setBeaconType(@Path("WLAN_INTERFACE") int interfaceIndex,
            @Body SetBeaconType setBeaconType);

    /**
     * The response class name does not follow the action name, unlike most methods here.
     */
    @POST("upnp/control/wlanconfig{WLAN_INTERFACE}")
    @Headers({
            "SOAPACTION: urn:dslforum-org:service:WLANConfiguration:WLAN_INTERFACE#GetTotalAssociations",
            "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"
    })
    Call<AssociatedDeviceInfoCountResponse> getTotalAssociations(@Path("WLAN_INTERFACE") int interfaceIndex,
            @Body GetTotalAssociations getTotalAssociations);

    /**
     * Uses the shared GetInfo action class rather than one from the wlanconfiguration package, but
     * still targets the interface given in the path.
     */
    @POST("upnp/control/wlanconfig{WLAN_INTERFACE}")
    @Headers({
            "SOAPACTION: urn:dslforum-org:service:WLANConfiguration:WLAN_INTERFACE#GetInfo",
            "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"
    })
    Call<GetInfoResponse> getInfo(@Path("WLAN_INTERFACE") int interfaceIndex, @Body GetInfo getInfo);

    /**
     * The only method without an interfaceIndex: path and SOAPACTION are both fixed to interface
     * 1, so other interfaces cannot be queried through it.
     */
    @POST("upnp/control/wlanconfig1")
    @Headers({
            "SOAPACTION: urn:dslforum-org:service:WLANConfiguration:1#X_AVM-DE_GetWLANConnectionInfo",
            "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"
    })
    Call<GetWlanConnectionInfoResponse> getWlanConnectionInfo(@Body GetWlanConnectionInfo getWlanConnectionInfo);

    /**
     * Every method here posts to the same wlanconfigN path for a given interface, so only the
     * SOAPACTION header and the body type tell this action apart from the others.
     */
    @POST("upnp/control/wlanconfig{WLAN_INTERFACE}")
    @Headers({
            "SOAPACTION: urn:dslforum-org:service:WLANConfiguration:WLAN_INTERFACE#GetSecurityKeys",
            "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"
    })
    Call<GetSecurityKeysResponse> getSecurityKeys(@Path("WLAN_INTERFACE") int interfaceIndex, @Body GetSecurityKeys getSecurityKeys);

    @POST("upnp/control/wlanconfig{WLAN_INTERFACE}")
    @Headers({
            "SOAPACTION: urn:dslforum-org:service:WLANConfiguration:WLAN_INTERFACE#SetSecurityKeys",
            "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"
    })
    Call<SetSecurityKeysResponse> setSecurityKeys(@Path("WLAN_INTERFACE") int interfaceIndex, @Body SetSecurityKeys setSecurityKeys);

    /**
     * Apart from the interface, all input for this action is in the GetGenericAssociatedDeviceInfo
     * body.
     */
    @POST("upnp/control/wlanconfig{WLAN_INTERFACE}")
    @Headers({
            "SOAPACTION: urn:dslforum-org:service:WLANConfiguration:WLAN_INTERFACE#GetGenericAssociatedDeviceInfo",
            "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"
    })
    Call<GetAssociatedDeviceInfoResponse> getGenericAssociatedDeviceInfo(@Path("WLAN_INTERFACE") int interfaceIndex,
            @Body GetGenericAssociatedDeviceInfo getGenericAssociatedDeviceInfo);


    /**
     * Index of the WLAN interface that a request addresses.
     */
    enum WlanInterfaceIndex {
        /**
         * Interface numbers 1 to 4; the methods above take a plain int rather than this enum.
         */
        INDEX_1(1),
        INDEX_2(2),
        INDEX_3(3),
        INDEX_4(4);

        private final int index;

        WlanInterfaceIndex(int index) {
            this.index = index;
        }

        /**
         * Value to pass as interfaceIndex; INDEX_3 gives 3, which addresses
         * upnp/control/wlanconfig3.
         */
        public final int getIndex() {
            return index;
        }
    }
}
