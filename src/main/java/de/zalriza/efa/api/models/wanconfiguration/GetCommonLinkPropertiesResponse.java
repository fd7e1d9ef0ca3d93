package de.zalriza.efa.api.models.wanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.TokenLogger;

/**
 * Unknown elements are ignored; missing rates stay 0 and missing enums stay null.
 */
@Root(name = "GetCommonLinkPropertiesResponse", strict = false)
public class GetCommonLinkPropertiesResponse {

    @Element(name = "NewWANAccessType", required = false)
    private WanAccessType wanAccessType;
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
        // The builder ends at an open quote; the status text and the closing "'}" are passed
        // separately to TokenLogger.build. Labels carry a "new" prefix the field names lack.
        return TokenLogger.build(new StringBuilder()
                        .append("GetCommonLinkPropertiesResponse{")
                        .append("newWanAccessType='").append(String.valueOf(wanAccessType)).append('\'')
                        .append(", newLayer1UpstreamMaxBitRate='").append(layer1UpstreamMaxBitRate).append('\'')
                        .append(", newLayer1DownstreamMaxBitRate='").append(layer1DownstreamMaxBitRate).append('\'')
                        .append(", newPhysicalLinkStatus='")
                , String.valueOf(physicalLinkStatus), "'}");
    }
}
