package unnamed

import de.zalriza.android.wlanapp.models.WifiAccessData

/**
 * EventBus event: offer this network to the system as a saved network (MainActivity hands it to
 * the system's add-network screen). Subscribers also get its subclass WifiConnectRequest.
 */
open class WifiSuggestionEvent(val wifiConfig: WifiAccessData)
