/*
 * Retrofit declarations for two SOAP actions of a gateway's Hosts service: one returns the number
 * of host entries and the other returns a single Host entry. Both post to the same control path
 * and are told apart only by their SOAPACTION header, which must name the same action as the
 * request body.
 */
package unnamed;

import de.zalriza.efa.api.models.homenetwork.GetHostNumberOfEntriesResponse;
import de.zalriza.efa.api.models.homenetwork.Host;
import de.zalriza.efa.core.soap.tr064.actions.hosts.GetGenericHostEntry;
import de.zalriza.efa.core.soap.tr064.actions.hosts.GetHostNumberOfEntries;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface HostsService {
    @Headers({"SOAPACTION: urn:dslforum-org:service:Hosts:1#GetHostNumberOfEntries", "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"})
    @POST("/upnp/control/hosts")
    Call<GetHostNumberOfEntriesResponse> getHostNumberOfEntries(@Body GetHostNumberOfEntries getHostNumberOfEntries);

    @Headers({"SOAPACTION: urn:dslforum-org:service:Hosts:1#GetGenericHostEntry", "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"})
    @POST("/upnp/control/hosts")
    Call<Host> getGenericHostEntry(@Body GetGenericHostEntry getGenericHostEntry);
}
