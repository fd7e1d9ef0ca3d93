package unnamed;

import de.zalriza.efa.api.models.homenetwork.GetHostNumberOfEntriesResponse;
import de.zalriza.efa.api.models.homenetwork.Host;
import de.zalriza.efa.core.soap.tr064.actions.hosts.GetGenericHostEntry;
import de.zalriza.efa.core.soap.tr064.actions.hosts.GetHostNumberOfEntries;

public interface HostsService {
    @RequestHeaders({"", "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"})
    @PostPath("/upnp/control/hosts")
    ServiceCall<GetHostNumberOfEntriesResponse> getHostNumberOfEntries(@SoapBody GetHostNumberOfEntries getHostNumberOfEntries);

    @RequestHeaders({"SOAPACTION: urn:dslforum-org:service:Hosts:1#GetGenericHostEntry", "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"})
    @PostPath("/upnp/control/hosts")
    ServiceCall<Host> getGenericHostEntry(@SoapBody GetGenericHostEntry getGenericHostEntry);
}
