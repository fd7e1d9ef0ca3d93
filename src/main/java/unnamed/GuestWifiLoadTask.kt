package unnamed

import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.boxsearch.BoxSearchResult
import de.zalriza.android.wlanapp.models.GuestWifiInfo
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.GetSecurityKeys

/**
 * Reads the guest network (GetInfo and GetSecurityKeys on the guest WLAN interface) and hands it,
 * or null when the box could not be asked, to the listener.
 */
class GuestWifiLoadTask(private val listener: GuestWifiLoadListener, boxSearchResult: BoxSearchResult) :
    GuestTask("GuestWifiLoadTask", boxSearchResult) {

    override suspend fun doInBackground(vararg parameters: Boolean?): GuestWifiInfo? {
        return try {
            val client = getConnectionManager().core.wlanConfiguration
            val index = client.getInterfaceIndex(WifiBand.INTERFACE_GUEST)
            val info = GuestWifiInfo()
            info.setWifiConfigInfo(client.getInfo(WifiBand.INTERFACE_GUEST))
            val keys = SoapResponses.unwrapResult(client.execute(client.wlanConfigService.getSecurityKeys(index, GetSecurityKeys())), client.config)
            info.setPassword(keys.keyPassphrase ?: "")
            info
        } catch (e: Exception) {
            FileLog.Log2.debugWithTagAndThrowable(TAG, "", e)
            null
        }
    }

    override fun onPostExecute(result: GuestWifiInfo?) {
        listener.onLoaded(result)
    }
}

/**
 * Shows the loaded guest network: the QR code summary when it is on, the edit form when it is off.
 */
class GuestWifiLoadListener(private val fragment: GuestWifiFragment) {
    fun onLoaded(info: GuestWifiInfo?) {
        fragment.currentTask = null
        if (info == null) {
            fragment.showErrorDialog(de.zalriza.android.wlanapp.R.string.guestwifi_error_load)
            return
        }
        val context = fragment.context ?: return
        info.buildEncryptionLists(context)
        fragment.guestWifiInfo = info
        if (info.hasGuestMode()) {
            fragment.showGuestWifiSummary()
        } else {
            fragment.showEditGuestWifi(false)
        }
    }
}
