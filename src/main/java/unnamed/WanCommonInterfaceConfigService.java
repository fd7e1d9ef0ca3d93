/*
 * Retrofit interface for two UPnP SOAP actions of the WANCommonInterfaceConfig service, both
 * posted to the same control path. The SOAPACTION header names the action, and each response is
 * read into its matching response type.
 */
package unnamed;

import de.zalriza.efa.api.models.wanconfiguration.GetAddonInfosResponse;
import de.zalriza.efa.api.models.wanconfiguration.GetCommonLinkPropertiesResponse;
import de.zalriza.efa.core.soap.upnp.actions.wancommoninterfaceconfig.GetAddonInfos;
import de.zalriza.efa.core.soap.upnp.actions.wancommoninterfaceconfig.GetCommonLinkProperties;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WanCommonInterfaceConfigService {

    /**
     * Returns an unexecuted Call; execute or enqueue sends the request.
     */
    @Headers({"SOAPACTION: urn:schemas-upnp-org:service:WANCommonInterfaceConfig:1#GetCommonLinkProperties",
        "SOAPIF: urn:schemas-upnp-org:device:InternetGatewayDevice:1"})
    @POST("/igdupnp/control/WANCommonIFC1")
    Call<GetCommonLinkPropertiesResponse> getCommonLinkProperties(@Body GetCommonLinkProperties request);

    @Headers({"SOAPACTION: urn:schemas-upnp-org:service:WANCommonInterfaceConfig:1#GetAddonInfos",
        "SOAPIF: urn:schemas-upnp-org:device:InternetGatewayDevice:1"})
    @POST("/igdupnp/control/WANCommonIFC1")
    Call<GetAddonInfosResponse> getAddonInfos(@Body GetAddonInfos request);
}
