package unnamed;

import de.zalriza.efa.api.models.boxconfig.AnonymousLoginResponse;
import de.zalriza.efa.api.models.boxconfig.GetUserListResponse;
import de.zalriza.efa.core.soap.tr064.actions.lanconfigsecurity.GetAnonymousLogin;
import de.zalriza.efa.core.soap.tr064.actions.lanconfigsecurity.GetLanConfigSecurityInfo;
import de.zalriza.efa.core.soap.tr064.actions.lanconfigsecurity.GetLanConfigSecurityInfoResponse;
import de.zalriza.efa.core.soap.tr064.actions.lanconfigsecurity.GetUserList;

/**
 * TR-064 calls to the LANConfigSecurity service. All three post to the same control path and
 * differ only in the SOAPACTION header, which names the action.
 */
public interface LanConfigSecurityApi {
    @SoapPost("upnp/control/lanconfigsecurity")
    @SoapHeaders({"SOAPACTION: urn:dslforum-org:service:LANConfigSecurity:1#GetInfo", "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"})
    u60<GetLanConfigSecurityInfoResponse> getLanConfigSecurityInfo(@dx GetLanConfigSecurityInfo getLanConfigSecurityInfo);

    /**
     * Actions whose name starts with X_ are vendor extensions, not part of the base service.
     */
    @SoapPost("upnp/control/lanconfigsecurity")
    @SoapHeaders({"SOAPACTION: urn:dslforum-org:service:LANConfigSecurity:1#X_AVM-DE_GetAnonymousLogin", "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"})
    u60<AnonymousLoginResponse> getAnonymousLogin(@dx GetAnonymousLogin getAnonymousLogin);

    @SoapPost("upnp/control/lanconfigsecurity")
    @SoapHeaders({"SOAPACTION: urn:dslforum-org:service:LANConfigSecurity:1#X_AVM-DE_GetUserList", "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"})
    u60<GetUserListResponse> getUserList(@dx GetUserList getUserList);
}
