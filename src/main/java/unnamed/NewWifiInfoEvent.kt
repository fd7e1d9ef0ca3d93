package unnamed

import de.zalriza.android.wlanapp.utils.WifiState

/** EventBus event: the Wi-Fi state (connection, access point, gateway) changed. */
class NewWifiInfoEvent(@JvmField val wifiState: WifiState)
