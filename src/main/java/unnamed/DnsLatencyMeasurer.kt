/*
 * Measures DNS latency along a chain of routers. The chain starts at a device's IP and leads out
 * to the provider. detectInfrastructure follows site-local hops: each hop is asked for the router
 * name, and the address it returns becomes the next hop. The first non-site-local address is asked
 * for the update server name and stored with its TTL. measureLatency builds that chain, may wait
 * out the TTL, and then times a fresh update-server lookup against each hop. runMeasurementLoop
 * repeats this and emits into resultFlow. The Lookup objects and dnsCache are shared between
 * calls, so overlapping calls would overwrite each other's resolver and cache.
 */
package unnamed

import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.models.NetworkDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.xbill.DNS.Cache
import org.xbill.DNS.Lookup
import org.xbill.DNS.Name
import org.xbill.DNS.Record
import org.xbill.DNS.SimpleResolver
import java.net.InetAddress

class DnsLatencyMeasurer {
    // Record type 1 is A, 28 is AAAA. The names and the DNS port can be pointed elsewhere through
    // the system properties dns.router.name, dns.update.name and dns.port.
    val routerARecordResolver = Lookup(absoluteName(ROUTER_NAME), 1)
    val updateServerResolver = Lookup(absoluteName(UPDATE_SERVER_NAME), 1)
    val routerAaaaRecordResolver = Lookup(absoluteName(ROUTER_NAME), 28)
    /**
     * Cleared before each query, so an answer comes from the queried hop, never from this local
     * cache.
     */
    val dnsCache = Cache()
    /**
     * Each address whose lookup returned that same address is set to true here; entries are never
     * removed.
     */
    val loopbackAddressFlags = HashMap<String, Boolean>()

    /**
     * The replay of six lets a new collector receive the latest six emitted measurements,
     * including nulls.
     */
    val resultFlow = MutableSharedFlow<LatencyMeasurement?>(6)
    val sharedResultFlow = resultFlow.asSharedFlow()

    /**
     * This blocks on network I/O. A host name in ip is resolved by getByName, and an unparsable
     * value throws.
     */
    fun detectInfrastructure(ip: String, accumulator: ArrayList<InfrastructureResult>) {
        val inetAddress = InetAddress.getByName(ip)

        // Site-local addresses belong to the local infrastructure and are resolved recursively
        if (inetAddress.isSiteLocalAddress) {
            // Stops cycles: if hop A answers with B and B answers with A, the walk ends at the
            // second visit.
            if (accumulator.any { it.inetAddress == inetAddress }) {
                FileLog.debugWithTag(
                    LOG_TAG,
                    "Address ${ip} is already part of the structure. Abort generating structure."
                )
                return
            }

            // The device must be found by an exact string match on its ip.
            val networkDevice = DeviceRepository.devices().find { it.ip == ip }

            if (networkDevice == null) {
                FileLog.debugWithTag(
                    LOG_TAG,
                    "No NetworkDevice found in the database for ip address ${ip}. Abort generating structure."
                )
                return
            }

            if (!networkDevice.isAvmProduct) {
                FileLog.debugWithTag(
                    LOG_TAG,
                    "NetworkDevice is not an Acme device: ${networkDevice}. Abort generating structure."
                )
                return
            }

            var lookupResult =
                lookupRecord(inetAddress, routerARecordResolver, networkDevice)

            if (lookupResult == null) {
                FileLog.debugWithTag(
                    LOG_TAG, "DNS lookup failed for A records, trying AAAA records next"
                )
                lookupResult =
                    lookupRecord(inetAddress, routerAaaaRecordResolver, networkDevice)
            }

            if (lookupResult == null) {
                return
            }

            // The stored latency is the time the lookup took to reveal the next hop's address.
            accumulator.add(
                InfrastructureResult(
                    inetAddress, lookupResult.latency
                )
            )
            // Recursion stops when a lookup returns null, a device is rejected, an address repeats,
            // or the address is not site-local.
            detectInfrastructure(lookupResult.record.rdataToString(), accumulator)

        } else {
            // If this lookup fails, nothing is added and the chain has no provider entry.
            val lookupResult = lookupRecord(inetAddress, updateServerResolver, null)

            if (lookupResult != null) {
                val record = lookupResult.record

                accumulator.add(
                    InfrastructureIspResult(
                        inetAddress,
                        lookupResult.latency,
                        record.ttl
                    )
                )
            }
        }
    }

    /**
     * Points the shared resolver at the hop and times run() in wall-clock milliseconds. Only the
     * first record is returned.
     */
    fun lookupRecord(
        inetAddress: InetAddress, resolver: Lookup, networkDevice: NetworkDevice?
    ): LookupResult? {
        resolver.setResolver(resolverFor(inetAddress))
        dnsCache.clearCache()
        resolver.setCache(dnsCache)
        val startTime = System.currentTimeMillis()
        val records = resolver.run()
        val endTime = System.currentTimeMillis()


        if (records.isNullOrEmpty()) {
            FileLog.debugWithTag(
                LOG_TAG,
                "Records in infrastructure lookup of address $inetAddress are null or empty, returning null"
            )
            return null
        }

        val record = records[0]

        // A hop that answers with its own address counts as failed, so the caller neither records
        // it nor recurses.
        if (record.rdataToString() == inetAddress.hostAddress) {
            val ipAddress = inetAddress.hostAddress
            if (ipAddress != null && !loopbackAddressFlags.containsKey(ipAddress)) {
                loopbackAddressFlags[ipAddress] = true
            }

            FileLog.debugWithTag(
                LOG_TAG,
                "InetAddress used for look up and InetAddress of record are equal ($ipAddress, NetworkDevice used: $networkDevice), returning null"
            )

            return null
        }

        return LookupResult(record, endTime - startTime)
    }

    /**
     * Returns null when the device is rejected. Otherwise it returns a measurement, which can be
     * empty if every timed lookup fails.
     */
    suspend fun measureLatency(networkDevice: NetworkDevice): LatencyMeasurement? {
        if (!networkDevice.isAvmProduct) {
            FileLog.debugWithTag(
                LOG_TAG,
                "NetworkDevice to start latency measurement with is not an Acme device: ${networkDevice}. Abort measurement."
            )
            return null
        }

        val ip = networkDevice.ip
        if (ip == "0.0.0.0") {
            FileLog.debugWithTag(
                LOG_TAG,
                "NetworkDevice to start latency measurement with has invalid IP address ${ip}. Abort measurement."
            )
            return null
        }

        val list = ArrayList<InfrastructureResult>()

        detectInfrastructure(ip, list)

        FileLog.debugWithTag(LOG_TAG, "Result of infrastructure detection: $list")

        // The provider entry, if any, is the last one, because the non-site-local branch ends the
        // walk.
        val internetServiceProvider = list.filterIsInstance<InfrastructureIspResult>().lastOrNull()

        if (internetServiceProvider != null) {
            val ttlMillis = internetServiceProvider.ttlSecs * 1000L

            val maxLatency = list.maxOf { it.durationInMillis }

            // Example: a TTL of 4 s gives 4000 ms. Three hops with a slowest time of 200 ms give a
            // lower bound of 5000 + 600 = 5600, so the code waits 4000 ms.
            val lowerBound = 5000L + (maxLatency * list.size)

            if (ttlMillis < lowerBound) {
                // Wait for the TTL to expire before measuring the latency
                FileLog.debugWithTag(
                    LOG_TAG,
                    "TTL of ${ttlMillis}ms is below lower bound of ${lowerBound}ms. Wait for ${ttlMillis}ms before measuring latency."
                )

                delay(ttlMillis)
            }
        }

        // Reversed order measures the provider first and then the routers from farthest to
        // nearest; a single entry is only copied.
        val sortedList = if (list.size > 1) list.reversed() else list.toList()

        val result = LatencyMeasurement()

        for (infrastructureResult in sortedList) {
            val inetAddress = infrastructureResult.inetAddress
            updateServerResolver.setResolver(resolverFor(inetAddress))
            dnsCache.clearCache()
            updateServerResolver.setCache(dnsCache)
            // This untimed query is discarded, and the cache is cleared again. The timed query
            // that follows therefore reaches the hop right after an identical query.
            updateServerResolver.run()
            dnsCache.clearCache()

            val startTime = System.currentTimeMillis()
            val records = updateServerResolver.run()
            val endTime = System.currentTimeMillis()

            // A failing hop is skipped, and the other hops are still measured.
            if (records.isNullOrEmpty()) {
                FileLog.debugWithTag(
                    LOG_TAG,
                    "Records in latency measurement lookup of address $inetAddress are null or empty, returning null"
                )
                continue
            }

            val latencyEntry = LatencyEntry(inetAddress, endTime - startTime)

            if (infrastructureResult is InfrastructureIspResult) {
                result.ispLatency = latencyEntry
            } else {
                // routerLatencies ends up ordered from the farthest router to the nearest.
                result.routerLatencies.add(latencyEntry)
            }
        }

        FileLog.debugWithTag(LOG_TAG, "Result of latency measurement: ${result}")

        return result
    }

    /**
     * Never returns normally; it ends only through cancellation. Each cycle takes 5 s plus the
     * measurement time and any TTL wait, and nulls are emitted too.
     */
    suspend fun runMeasurementLoop(networkDevice: NetworkDevice) {
        var measurement = measureLatency(networkDevice)

        while (true) {
            resultFlow.emit(measurement)
            delay(5000)
            measurement = measureLatency(networkDevice)
        }
    }


    /** The first record of an infrastructure lookup and how long the lookup took. */
    class LookupResult(val record: Record, val latency: Long)

    companion object {
        private const val LOG_TAG = "DnsLatencyMeasurer"

        /**
         * These properties are read once, when the class is initialised.
         */
        val ROUTER_NAME: String = System.getProperty("dns.router.name", "dns.router.example")
        val UPDATE_SERVER_NAME: String = System.getProperty("dns.update.name", "update.vendor.example")
        val DNS_PORT: Int = Integer.getInteger("dns.port", 53)

        /**
         * Using the root as origin makes the name absolute, so no search domain is appended.
         */
        fun absoluteName(name: String): Name = Name.fromString(name, Name.root)

        /** A resolver that sends the queries to the hop's address on the DNS port. */
        fun resolverFor(address: InetAddress): SimpleResolver =
            SimpleResolver(address).apply { setPort(DNS_PORT) }

        /**
         * Volatile makes an assignment visible across threads; nothing here assigns it.
         */
        @Volatile
        var instance: DnsLatencyMeasurer? = null
    }
}
