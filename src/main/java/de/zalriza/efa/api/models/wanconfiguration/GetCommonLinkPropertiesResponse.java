/*
 * Holds the access type, the two layer-1 maximum bit rates and the physical link status read from
 * a GetCommonLinkPropertiesResponse element. Unknown elements are ignored and every listed element
 * is optional. Getters expose the rates and the link status, and toString renders all four fields.
 */
package de.zalriza.efa.api.models.wanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetCommonLinkPropertiesResponse", strict = false)
public class GetCommonLinkPropertiesResponse {

    @Element(name = "NewWANAccessType", required = false)
    private WanAccessType wanAccessType;
    /**
     * Absent rates stay 0, and absent enum fields stay null.
     */
    @Element(name = "NewLayer1UpstreamMaxBitRate", required = false)
    private long layer1UpstreamMaxBitRate;
    @Element(name = "NewLayer1DownstreamMaxBitRate", required = false)
    private long layer1DownstreamMaxBitRate;
    @Element(name = "NewPhysicalLinkStatus", required = false)
    private PhysicalLinkStatus physicalLinkStatus;

    public final long getLayer1DownstreamMaxBitRate() {
        return layer1DownstreamMaxBitRate;
    }

    public final long getLayer1UpstreamMaxBitRate() {
        return layer1UpstreamMaxBitRate;
    }

    public final PhysicalLinkStatus getPhysicalLinkStatus() {
        return physicalLinkStatus;
    }

    @Override
    public final String toString() {
        // Every value, numbers included, is wrapped in single quotes, so a missing upstream rate
        // prints newLayer1UpstreamMaxBitRate='0'.
        return "GetCommonLinkPropertiesResponse{newWanAccessType='" + wanAccessType + "', newLayer1UpstreamMaxBitRate='" + layer1UpstreamMaxBitRate
                + "', newLayer1DownstreamMaxBitRate='" + layer1DownstreamMaxBitRate + "', newPhysicalLinkStatus='" + physicalLinkStatus + "'}";
    }
}
