/*
 * Declares Retrofit calls for one TR-064 SOAP service. All three methods POST their action object
 * to the same control path and send the same SOAPIF header. Only the SOAPACTION header tells them
 * apart, so it is what selects the action. Each method returns a Call that runs only when the
 * caller executes or enqueues it.
 */
package unnamed;

import de.zalriza.efa.api.models.boxconfig.AnonymousLoginResponse;
import de.zalriza.efa.api.models.boxconfig.GetUserListResponse;
import de.zalriza.efa.core.soap.tr064.actions.lanconfigsecurity.GetAnonymousLogin;
import de.zalriza.efa.core.soap.tr064.actions.lanconfigsecurity.GetLanConfigSecurityInfo;
import de.zalriza.efa.core.soap.tr064.actions.lanconfigsecurity.GetLanConfigSecurityInfoResponse;
import de.zalriza.efa.core.soap.tr064.actions.lanconfigsecurity.GetUserList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LanConfigSecurityApi {
    @POST("upnp/control/lanconfigsecurity")
    @Headers({"SOAPACTION: urn:dslforum-org:service:LANConfigSecurity:1#GetInfo", "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"})
    Call<GetLanConfigSecurityInfoResponse> getLanConfigSecurityInfo(@Body GetLanConfigSecurityInfo getLanConfigSecurityInfo);

    @POST("upnp/control/lanconfigsecurity")
    @Headers({"SOAPACTION: urn:dslforum-org:service:LANConfigSecurity:1#X_AVM-DE_GetAnonymousLogin", "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"})
    Call<AnonymousLoginResponse> getAnonymousLogin(@Body GetAnonymousLogin getAnonymousLogin);

    /**
     * A new action for this service needs its own SOAPACTION value, because copying an existing
     * header would request that other action instead.
     */
    @POST("upnp/control/lanconfigsecurity")
    @Headers({"SOAPACTION: urn:dslforum-org:service:LANConfigSecurity:1#X_AVM-DE_GetUserList", "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"})
    Call<GetUserListResponse> getUserList(@Body GetUserList getUserList);
}
