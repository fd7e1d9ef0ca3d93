package unnamed

/**
 * A repeater setup screen that shows what the current Wi-Fi and its repeaters allow; it refreshes
 * when the repeater scans (RepeaterDiscovery) or the capability check have news.
 */
fun interface RepeaterListRefresher {
    /** Refreshes the screen; [wifiIsConnected] true may start repeater scans again. */
    fun refresh(wifiIsConnected: Boolean)
}
