/*
 * Works out the router type in a background coroutine and reports each result to the listener. A
 * check first resolves a DNS host. If that fails, it compares the site-local IPv4 address of a
 * second host with the Wi-Fi gateway from DHCP. Both host names come from system properties with
 * fallbacks. An unknown result is retried after one second.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.net.Inet4Address
import java.net.InetAddress

class RouterTypeDetector(
    val context: Context,
    val stateListener: RouterTypeListener
) {
    var routerType = RouterType.UNKNOWN
        private set

    val job = SupervisorJob()

    /**
     * Uses the IO dispatcher because name lookups block; the SupervisorJob keeps one failed check
     * from cancelling the scope.
     */
    val coroutineScope = CoroutineScope(job + Dispatchers.IO + RouterTypeExceptionHandler(CoroutineExceptionHandler.Key))

    fun checkRouterType() {
        // Cancel any check that is still running
        job.children.forEach { it.cancel() }
        coroutineScope.launch {
            var attempts = 1
            while (true) {
                var resultRouterType: RouterType?
                if (resolveIpv4Address(System.getProperty("router.dns.host", "dns.router.example")) != null) {
                    resultRouterType = RouterType.FRITZBOX
                } else {
                    val ipFritz = resolveIpv4Address(System.getProperty("router.host", "router.example"))?.takeIf { it.isSiteLocalAddress }?.hostAddress
                    val ipGateway = try {
                        val wifiManager = context.applicationContext.getSystemService(WifiManager::class.java)
                        val dhcpInfo = wifiManager?.dhcpInfo
                        if (dhcpInfo != null) {
                            // DHCP packs the address low byte first, so 0x0100A8C0 becomes
                            // 192.168.0.1.
                            val gateway = dhcpInfo.gateway
                            "${gateway and 0xff}.${gateway shr 8 and 0xff}.${gateway shr 16 and 0xff}.${gateway shr 24 and 0xff}"
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    } ?: ""
                    // The empty-string fallback keeps a missing gateway from matching a missing
                    // address: null == "" is false, so the result is unknown.
                    resultRouterType = if (ipFritz == ipGateway) RouterType.FRITZBOX_GUEST_ACCESS else RouterType.UNKNOWN
                }

                // Stops if this check was cancelled during the blocking lookup, so an older check
                // cannot overwrite a newer result.
                if (!isActive || resultRouterType == null) break
                routerType = resultRouterType
                stateListener.onRouterTypeChanged(resultRouterType)
                if (resultRouterType != RouterType.UNKNOWN) break
                delay(1000L)
                // attempts goes 1→2→3→4, so at most three checks run, with two delays between
                // them.
                if (!isActive || ++attempts >= 4) break
            }
        }
    }

    companion object {
        fun resolveIpv4Address(hostname: String): Inet4Address? =
            try {
                InetAddress.getAllByName(hostname).firstOrNull { it is Inet4Address } as? Inet4Address
            } catch (e: Exception) {
                null
            }
    }
}
