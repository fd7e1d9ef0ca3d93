/*
 * Hosts the guest Wi-Fi screen. On layout it shows a loading child and starts a load task for the
 * router from the box search. Events from its child screens either start a switch task or swap the
 * child between the edit form and the QR summary. The tasks report back by setting currentTask and
 * guestWifiInfo on this fragment and calling its show methods. The fragment listens on the event
 * bus only between onStart and onStop, and onStop cancels the task still held in currentTask.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.boxsearch.BoxSearchResult
import de.zalriza.android.wlanapp.models.GuestWifiInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GuestWifiFragment : ToolbarLayoutFragment() {
    companion object {
        /**
         * Spread into the load task's execute call, which is given no parameters.
         */
        val EMPTY_BOOLEAN_ARRAY = emptyArray<Boolean>()
    }

    var boxSearchResult: BoxSearchResult? = null
    var currentTask: GuestTask? = null
    var guestWifiInfo: GuestWifiInfo? = null
    /**
     * Model name passed to every child screen; onCreate replaces it with the box's model name when
     * boxInfo carries one.
     */
    var model: String = "FRITZ!Box"

    /**
     * Does nothing until guest info is loaded or while no activity is attached. isChangeMode is
     * true when the user asked to change the settings and false after a switch task's result.
     */
    fun showEditGuestWifi(isChangeMode: Boolean) {
        val guestWifiInfo = guestWifiInfo
        if (guestWifiInfo != null && activity != null) {
            val args = Bundle().apply {
                putString("ssid", guestWifiInfo.ssid)
                putString("password", guestWifiInfo.password)
                putString("model", model)
                putInt("crypto_index", guestWifiInfo.configurableBeaconTypeIndex)
                // crypto_index selects an entry of this list.
                putParcelableArrayList("crypto_list", guestWifiInfo.configurableEncryptionList)
                putBoolean("is_change_mode", isChangeMode)
            }
            val fragment = EditGuestWifiFragment().apply {
                arguments = args
            }
            replaceFragment(fragment, R.id.content_fragment, false)
        }
    }

    /**
     * The dialog and GuestWifiErrorEvent appear only while the fragment is added and visible, so a
     * result arriving for a hidden fragment shows no dialog.
     */
    fun showErrorDialog(@StringRes errorMessage: Int) {
        if (isAdded() && isVisible()) {
            ErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("bundle_dialog_type", "ERROR_DIALOG")
                    putInt("bundle_error_title", R.string.guestwifi_error_headline)
                    putInt("bundle_error_message", errorMessage)
                }
            }.show(requireActivity().supportFragmentManager, "dialog")
            EventBus.getDefault().post(GuestWifiErrorEvent())
        }
    }

    override fun initLayout(view: View, savedInstanceState: Bundle?) {
        replaceFragment(GuestWifiLoadingFragment(model), R.id.content_fragment, false)
        // Relies on onCreate having set boxSearchResult or thrown before the layout is built.
        val task = GuestWifiLoadTask(GuestWifiLoadListener(this), boxSearchResult!!)
        task.execute(*EMPTY_BOOLEAN_ARRAY)
        currentTask = task
    }

    @Subscribe
    fun onClickActivateGuestWifi(ev: ActivateGuestWifiEvent) {
        replaceFragment(GuestWifiLoadingFragment(model), R.id.content_fragment, false)
        // The form's values are written into the shared guestWifiInfo, which the switch task then
        // sends to the box. This throws if the event comes before the load task has set
        // guestWifiInfo.
        guestWifiInfo!!.let {
            it.beaconType = ev.beaconType
            it.ssid = ev.ssid
            it.setPassword(ev.password)
            val setTask = GuestWifiSwitchTask(requireContext(), boxSearchResult!!, it, this)
            setTask.execute(ev.enabled)
            currentTask = setTask
        }
    }

    @Subscribe
    fun onClickCancelChange(ev: CancelChangeEvent) {
        showGuestWifiSummary()
    }

    @Subscribe
    fun onClickChange(ev: ChangeEvent?) {
        showEditGuestWifi(true)
    }

    fun showGuestWifiSummary() {
        val info = guestWifiInfo
        if (info == null || !isAdded) {
            return
        }
        val infoBeaconType = info.beaconType
        val oweTypes = QrCodeFragment.oweTypes
        val beaconType = infoBeaconType.toString()
        // Beacon types listed in QrCodeFragment.oweTypes are shown with the no-encryption name;
        // every other type gets its legacy beacon type name.
        val cryptoName = if (oweTypes.contains(beaconType)) info.legacyNoEncryptionDisplayName else info.getLegacyBeaconTypeDisplayName()
        val args = Bundle().apply {
            putString("ssid", info.ssid)
            putString("password", info.password)
            putString("model", model)
            putString("crypto", beaconType)
            putString("crypto_name", cryptoName)
        }
        val fragment = QrCodeFragment().apply {
            arguments = args
        }
        replaceFragment(fragment, R.id.content_fragment, false)
    }

    override fun getFragmentLayoutResId(): Int {
        return R.layout.fragment_guestwifi
    }

    @StringRes
    override fun getActionBarTitle(): Int {
        return R.string.settings_guestwifi
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its running task and loaded guestWifiInfo, across
        // configuration changes.
        setRetainInstance(true)
        val arguments = getArguments()
        if (arguments == null) {
            // error throws IllegalStateException, so the fragment cannot exist without its box
            // search result.
            error("No arguments passed")
        }
        val boxSearchResult = BundleCompat.getParcelable(arguments, "arg_boxsearchresult", BoxSearchResult::class.java)
        if (boxSearchResult == null) {
            error("Passed BoxSearchResult is null")
        }
        this.boxSearchResult = boxSearchResult
        model = boxSearchResult.boxInfo?.modelName ?: "FRITZ!Box"
    }

    override fun onStart() {
        super.onStart()
        // The form and the summary post their button presses on the event bus.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering before cancelling keeps a late event from starting a new task after the
        // cancel.
        EventBus.getDefault().unregister(this)
        currentTask?.cancel()
        super.onStop()
    }
}
