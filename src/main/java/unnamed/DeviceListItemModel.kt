package unnamed

import android.os.Parcel
import android.os.Parcelable
import de.zalriza.android.wlanapp.utils.WifiState
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo

/**
 * The My Wi-Fi tab's header row: the current Wi-Fi state, the gateway's box info and the loading
 * flag. Change callbacks get the number of the changed field (39 box model, 52 box info,
 * 73 loading, 0 everything). Only the two flags are kept in a parcel; the Wi-Fi state and the box
 * info are set again after a restore.
 */
class DeviceListItemModel() : Parcelable {
    var wifiState: WifiState? = null
    var jasonBoxInfo: JasonBoxInfo? = null
    var isLoading = false
    var isGatewayWithAtLeastIQ17P2 = false

    /** The chart's marker for the last state: 1 another BSSID (roaming), 2 disconnected, 3 connected, 0 none. */
    var connectionValue = 0
    // The BSSID of the last state, null while disconnected.
    private var connectedBssid: String? = null

    private val changeCallbacks = ArrayList<(Int) -> Unit>()

    constructor(wifiState: WifiState) : this() {
        this.wifiState = wifiState
    }

    private constructor(parcel: Parcel) : this() {
        isLoading = parcel.readInt() != 0
        isGatewayWithAtLeastIQ17P2 = parcel.readInt() != 0
    }

    /** Takes the new state and its chart marker; a state with an IP address ends the loading phase. */
    fun update(state: WifiState) {
        val bssid = state.bssid.takeIf { state.isConnected }
        connectionValue = when { bssid == connectedBssid -> 0; bssid == null -> 2; connectedBssid == null -> 3; else -> 1 }
        connectedBssid = bssid
        wifiState = state
        if (state.isConnected && state.hasIpAddress) {
            isLoading = false
        }
        notifyChanged(0)
    }

    fun addChangeCallback(callback: (Int) -> Unit) {
        changeCallbacks.add(callback)
    }

    fun removeChangeCallback(callback: (Int) -> Unit) {
        changeCallbacks.remove(callback)
    }

    fun notifyChanged(field: Int) {
        for (callback in ArrayList(changeCallbacks)) {
            callback(field)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(if (isGatewayWithAtLeastIQ17P2) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeviceListItemModel> {
        override fun createFromParcel(parcel: Parcel): DeviceListItemModel = DeviceListItemModel(parcel)
        override fun newArray(size: Int): Array<DeviceListItemModel?> = arrayOfNulls(size)
    }
}
