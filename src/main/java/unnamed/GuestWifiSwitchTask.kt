/*
 * Switches the router's guest Wi-Fi on or off and waits until the change shows. doInBackground
 * sends the SOAP settings for the guest interface, then polls once a second. While the phone is
 * off the network it had when the task was built, it asks the connector to reconnect. Once back,
 * it reads the guest info and returns it when the reported mode and status match the request.
 * onPostExecute hands the result to the parent fragment. The enabled field, set in doInBackground,
 * tells onPostExecute which way the switch went.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiInfo
import androidx.annotation.WorkerThread
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.boxsearch.BoxSearchResult
import de.zalriza.android.wlanapp.models.GuestWifiInfo
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.SetBeaconType
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.SetEnable
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.SetSecurityKeys
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.SetSsid
import kotlinx.coroutines.delay

class GuestWifiSwitchTask : GuestTask {
    private var enabled: Boolean = false
    private var guestWifiInfo: GuestWifiInfo
    private var parentFragment: GuestWifiFragment? = null
    private val wifiConnector: WifiConnector
    /**
     * Taken at construction as the network to return to, since switching the guest Wi-Fi can move
     * the phone off it.
     */
    private val initialWifiInfo: WifiInfo

    constructor(context: Context, boxSearchResult: BoxSearchResult, guestWifiInfo: GuestWifiInfo, parentFragment: GuestWifiFragment?) : super("Stage2", boxSearchResult) {
        this.guestWifiInfo = guestWifiInfo
        this.parentFragment = parentFragment
        wifiConnector = WifiConnector.getInstance(context)
        initialWifiInfo = wifiConnector.connectionInfo
    }

    /**
     * Success shows the summary after switching on and the edit form after switching off. Failure
     * shows an error, then the summary after a failed switch-off or the edit form after a failed
     * switch-on. A cancelled task leaves the fragment untouched.
     */
    override fun onPostExecute(result: GuestWifiInfo?) {
        if (cancelled.get()) {
            return
        }
        val enabled = enabled
        if (result != null) {
            parentFragment!!.currentTask = null
            parentFragment!!.guestWifiInfo = result
            if (enabled) {
                parentFragment!!.showGuestWifiSummary()
                return
            } else {
                parentFragment!!.showEditGuestWifi(false)
                return
            }
        } else {
            parentFragment!!.currentTask = null
            if (!enabled) {
                parentFragment!!.showErrorDialog(R.string.guestwifi_error_deactivate)
                parentFragment!!.showGuestWifiSummary()
                return
            } else {
                parentFragment!!.showErrorDialog(R.string.guestwifi_error_activate)
                parentFragment!!.showEditGuestWifi(false)
                return
            }
        }
    }

    @WorkerThread
    override suspend fun doInBackground(vararg parameters: Boolean?): GuestWifiInfo? {
        val interfaceGuest = WifiBand.INTERFACE_GUEST
        val guestWifiInfo = guestWifiInfo
        // A null first parameter counts as off; an empty parameter array throws here.
        val toggleGuestWifi = parameters[0] == true
        enabled = toggleGuestWifi
        val connectionManager = getConnectionManager()
        try {
            with(connectionManager.core.wlanConfiguration) {
                val index = getInterfaceIndex(interfaceGuest)
                // When switching on, SSID, beacon type and key are written before SetEnable;
                // switching off sends only SetEnable.
                if (toggleGuestWifi) {
                    SoapResponses.unwrapResult(execute(wlanConfigService.setSsid(index, SetSsid(guestWifiInfo.ssid))), config)
                    SoapResponses.unwrapResult(execute(wlanConfigService.setBeaconType(index, SetBeaconType(guestWifiInfo.beaconType.toString()))), config)
                    SoapResponses.unwrapResult(execute(wlanConfigService.setSecurityKeys(index, SetSecurityKeys(guestWifiInfo.guestKey))), config)
                }
                SoapResponses.unwrapResult(execute(wlanConfigService.setEnable(index, SetEnable(toggleGuestWifi))), config)
            }
        } catch (e: Exception) {
            FileLog.Log2.debugWithTagAndThrowable(TAG, "", e)
            // A failed SOAP call ends the task with null, which onPostExecute reports as an error.
            return null
        }
        // The status the box must report, e.g. "Up" when switching on.
        val status = if (enabled) "Up" else "Disabled"

        // Wait until the device is back on the original network and the box reports the requested state.
        while (!cancelled.get()) {
            var networkConnected = false
            val connectionInfo = wifiConnector.connectionInfo
            val connectionNetworkId = connectionInfo.networkId
            val initialNetworkId = initialWifiInfo.networkId
            if (connectionNetworkId == initialNetworkId) networkConnected = true

            FileLog.Log2.debugWithTag("DEBUG", " :: doInBackground :: networkConnected:$networkConnected")
            if (networkConnected) {
                try {
                    guestWifiInfo.setWifiConfigInfo(getConnectionManager().core.wlanConfiguration.getInfo(WifiBand.INTERFACE_GUEST))
                } catch (e: Exception) {
                    FileLog.Log2.debugWithTagAndThrowable(TAG, "", e)
                }
                val guestMode = guestWifiInfo.hasGuestMode()
                // For example, switching off needs hasGuestMode() false and status "Disabled"
                // before the task returns.
                if (enabled == guestMode && guestWifiInfo.status == status) {
                    return guestWifiInfo
                }
            } else {
                wifiConnector.connect(initialWifiInfo.bssid, initialWifiInfo.networkId, true)
            }
            delay(1000L)
        }
        // Reached only after cancellation, when onPostExecute ignores the result.
        return null
    }

}
