package unnamed

import java.net.InetAddress

/** One timed DNS query against a hop of the chain (a router or the provider's server). */
data class LatencyEntry(val address: InetAddress, val latency: Long)

/** The result of one latency round: the provider's entry, if measured, and the routers' entries. */
class LatencyMeasurement {
    var ispLatency: LatencyEntry? = null
    val routerLatencies = ArrayList<LatencyEntry>()

    override fun toString(): String = "LatencyMeasurement(ispLatency=$ispLatency, routerLatencies=$routerLatencies)"
}

