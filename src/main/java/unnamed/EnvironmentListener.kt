package unnamed

import android.view.View

/**
 * The drawer menu's entries, handled by the screen that hosts the drawer.
 */
interface EnvironmentListener {
    fun onClickConnectionDetails(v: View)

    fun onClickHomeNetworkDevicesMenu(v: View)

    fun onClickMeasureWifiMenu(v: View)

    fun onClickQRScanMenu(v: View)

    fun onClickSettingsMenu(v: View)

    fun onClickShareWifiMenu(v: View)
}
