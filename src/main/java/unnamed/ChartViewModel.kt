package unnamed

import android.os.Parcelable

/**
 * A saved RSSI chart state waiting for the My Wi-Fi list's chart row; DeviceListAdapter.update
 * hands it to the row now or when the row is bound.
 */
class ChartViewModel(val adapter: DeviceListAdapter, val chartState: Parcelable)
