/*
 * Holds the traffic rates, byte counters, disconnect timers, DNS servers and link rates read from
 * a GetAddonInfosResponse XML element. Simple XML fills the annotated private fields directly.
 * Because the root is not strict, elements not listed here are skipped, and every listed element
 * is optional. Only the access type and the two 64-bit layer-1 rates have getters, while toString
 * renders all nineteen fields as one string.
 */
package de.zalriza.efa.api.models.wanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;


@Root(name = "GetAddonInfosResponse", strict = false)
public class GetAddonInfosResponse {

    @Element(name = "NewByteSendRate", required = false)
    private long byteSendRate;
    @Element(name = "NewByteReceiveRate", required = false)
    private long byteReceiveRate;
    @Element(name = "NewPacketSendRate", required = false)
    private long packetSendRate;
    @Element(name = "NewPacketReceiveRate", required = false)
    private long packetReceiveRate;
    /**
     * Primitive counters stay 0 when their element is absent, so a zero cannot be told apart from
     * a missing value.
     */
    @Element(name = "NewTotalBytesSent", required = false)
    private long totalBytesSent;
    @Element(name = "NewTotalBytesReceived", required = false)
    private long totalBytesReceived;
    @Element(name = "NewAutoDisconnectTime", required = false)
    private long autoDisconnectTime;
    @Element(name = "NewIdleDisconnectTime", required = false)
    private long idleDisconnectTime;
    @Element(name = "NewDNSServer1", required = false)
    private String dnsServer1;
    @Element(name = "NewDNSServer2", required = false)
    private String dnsServer2;
    @Element(name = "NewVoipDNSServer1", required = false)
    private String voipDnsServer1;
    @Element(name = "NewVoipDNSServer2", required = false)
    private String voipDnsServer2;
    @Element(name = "NewUpnpControlEnabled", required = false)
    private int upnpControlEnabled;
    @Element(name = "NewRoutedBridgedModeBoth", required = false)
    private int routedBridgedModeBoth;
    /**
     * The 64-bit counterparts are boxed Long, so they stay null rather than 0 when their element
     * is absent.
     */
    @Element(name = "NewX_AVM_DE_TotalBytesSent64", required = false)
    private Long totalBytesSent64;
    @Element(name = "NewX_AVM_DE_TotalBytesReceived64", required = false)
    private Long totalBytesReceived64;
    @Element(name = "NewX_AVM_DE_WANAccessType", required = false)
    private WanAccessType wanAccessType;
    @Element(name = "NewX_AVM_DE_Layer1UpstreamMaxBitRate64", required = false)
    private Long layer1UpstreamRate64;
    @Element(name = "NewX_AVM_DE_Layer1DownstreamMaxBitRate64", required = false)
    private Long layer1DownstreamRate64;

    /**
     * Returns null when the 64-bit downstream element was absent.
     */
    public final Long getLayer1DownstreamRate64() {
        return layer1DownstreamRate64;
    }

    public final Long getLayer1UpstreamRate64() {
        return layer1UpstreamRate64;
    }

    public final WanAccessType getWanAccessType() {
        return wanAccessType;
    }

    @Override
    public final String toString() {
        // Builds the text in three chained stages. String fields are wrapped in single quotes
        // while numbers are not, so an absent first DNS server prints as dnsServer1='null'.
        final StringBuilder builder = new StringBuilder("GetAddonInfosResponse{" +
                "byteSendRate=" + byteSendRate +
                ", byteReceiveRate=" + byteReceiveRate +
                ", packetSendRate=" + packetSendRate +
                ", packetReceiveRate=" + packetReceiveRate +
                ", totalBytesSent=" + totalBytesSent +
                ", totalBytesReceived=" + totalBytesReceived +
                ", autoDisconnectTime=" + autoDisconnectTime +
                ", idleDisconnectTime=" + idleDisconnectTime +
                ", dnsServer1='" + dnsServer1);
        builder.append("', dnsServer2='").append(dnsServer2).append("', voipDnsServer1='").append(voipDnsServer1);
        return builder.append("', voipDnsServer2='").append(voipDnsServer2)
                .append("', upnpControlEnabled=").append(upnpControlEnabled)
                .append(", routedBridgedModeBoth=").append(routedBridgedModeBoth)
                .append(", totalBytesSent64=").append(totalBytesSent64)
                .append(", totalBytesReceived64=").append(totalBytesReceived64)
                .append(", wanAccessType=").append(String.valueOf(wanAccessType))
                .append(", layer1UpstreamRate64=").append(layer1UpstreamRate64)
                .append(", layer1DownstreamRate64=").append(layer1DownstreamRate64)
                .append('}').toString();
    }
}
