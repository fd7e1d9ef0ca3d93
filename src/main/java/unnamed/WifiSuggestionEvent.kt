package unnamed

import de.zalriza.android.wlanapp.models.WifiAccessData

/**
 * EventBus event: offer this network to the system as a saved network.
 */
class WifiSuggestionEvent(val wifiConfig: WifiAccessData)
