/*
 * Maps the same four link elements under the GetCommonLinkPropertiesResponse root name, but
 * strictly. The root keeps Simple XML's default strict mode and each element is required, so an
 * unlisted element or a missing one makes the read fail. Only toString reads the fields.
 */
package de.zalriza.efa.api.models.wanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetCommonLinkPropertiesResponse")
public class GetWanPropertiesResponse {

    @Element(name = "NewWANAccessType")
    private WanAccessType newWanAccessType;
    @Element(name = "NewLayer1UpstreamMaxBitRate")
    private long newLayer1UpstreamMaxBitRate;
    @Element(name = "NewLayer1DownstreamMaxBitRate")
    private long newLayer1DownstreamMaxBitRate;
    @Element(name = "NewPhysicalLinkStatus")
    private PhysicalLinkStatus newPhysicalLinkStatus;

    @Override
    public final String toString() {
        return "GetWanPropertiesResponse{newWanAccessType='" + newWanAccessType + "', newLayer1UpstreamMaxBitRate='" + newLayer1UpstreamMaxBitRate
                + "', newLayer1DownstreamMaxBitRate='" + newLayer1DownstreamMaxBitRate + "', newPhysicalLinkStatus='" + newPhysicalLinkStatus + "'}";
    }
}
