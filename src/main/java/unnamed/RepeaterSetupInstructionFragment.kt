/*
 * Shows a repeater setup instruction screen whose connect button is enabled once the repeater is
 * reported available. onViewCreated checks the required children, keeps the icon and the two
 * buttons in binding and sends one button to the system Wi-Fi settings. From onStart,
 * RepeaterDiscovery runs regular repeater scans with this fragment as its RepeaterListRefresher,
 * and refresh reruns updateState. updateState recomputes availability, updates the button and
 * icon, and stops scanning once the repeater is available. Scans stop in onStop and again in
 * onDestroy, and binding is cleared on destroy.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import de.zalriza.android.adc.molecules.AvmButton
import de.zalriza.android.wlanapp.repeatersetup.activities.RepeaterSetupInstructionActivity
import de.zalriza.android.wlanapp.utils.WifiConnector
import unnamed.BaseFlowActivity.ShareFlowType

class RepeaterSetupInstructionFragment : BaseAnimatedFragment(), RepeaterListRefresher {
    override val layoutResId: Int
        get() = R.layout.fragment_setup_instruction

    val navigationIndex: Int
        get() = 3

    private var binding: IconButtonHolder? = null

    /**
     * Assigned only in onStart; onStop and onDestroy use it unchecked, so onStart must have run
     * first.
     */
    private lateinit var repeaterDiscovery: RepeaterDiscovery

    override fun onStart() {
        super.onStart()

        // Runs before repeaterDiscovery is assigned, so on a first start the isInitialized check
        // in updateState skips stopping scans; binding from onViewCreated must already exist.
        updateState(false)

        // A new discovery is created on every start, replacing the one stopped in onStop.
        repeaterDiscovery = RepeaterDiscovery(
            WifiConnector.getInstance(requireContext()),
            this,
        )
        repeaterDiscovery.startRegularRepeaterScans()
    }

    override fun onStop() {
        super.onStop()

        repeaterDiscovery.stopRegularRepeaterScans()

    }

    override fun onDestroy() {
        super.onDestroy()

        repeaterDiscovery.stopRegularRepeaterScans()
        binding = null

    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Before each lookup, missingId is set to the id sought, so the exception names the first
        // missing child.
        var missingId = 2131362582
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362582)
        if (imageView != null) {
            missingId = 2131362583
            val button = ViewBindings.findChildViewById<AvmButton>(view, 2131362583)
            if (button != null) {
                missingId = 2131362584
                val avmButton = ViewBindings.findChildViewById<AvmButton>(view, 2131362584)
                if (avmButton != null) {
                    missingId = 2131362587
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362587) != null) {
                        view as ScrollView
                        // binding must be set before updateState runs, because that method
                        // dereferences it with !!.
                        binding = IconButtonHolder(imageView, button, avmButton)
                        // The repeater is set up from the system's Wi-Fi settings (its own Wi-Fi).
                        avmButton.setOnClickListener {
                            it.context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                        }
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun refresh(wifiIsConnected: Boolean) {
        updateState(wifiIsConnected)
    }

    fun updateState(animate: Boolean) {

        // Falls back to false when the fragment has no activity; an activity of another type
        // throws ClassCastException.
        val isHoldingPhone = (activity as RepeaterSetupInstructionActivity?)?.hasRepeaterPositionCapabilities ?: false

        val wifiSettings = WifiConnector.getInstance(requireContext())
        // Blocks the calling thread until the connect button state has been computed: available
        // once the new repeater shows up in the gateway's network.
        val connectButtonState = DetermineAvailabilityJob(wifiSettings, isHoldingPhone).run()
        // Only AVAILABLE enables the button; any other result leaves it disabled and shows the
        // icon, whose click explains that state.
        val isConnectButtonEnabled = connectButtonState == RepeaterPositionAvailability.AVAILABLE

        binding!!.actionButton.apply {
            isEnabled = isConnectButtonEnabled
        }
        binding!!.icon.apply {
            visibility = if (isConnectButtonEnabled) View.GONE else View.VISIBLE
        }
        // The repeater is in the network: on to its positioning.
        binding!!.actionButton.setOnClickListener {
            BaseFlowActivity.start(requireContext(), ShareFlowType.REPEATER_POSITIONING)
        }
        binding!!.icon.setOnClickListener { showUnavailableReason(requireContext(), connectButtonState) }

        // Once the repeater is available, scanning stops; the next onStart creates and starts a
        // new discovery.
        if (isConnectButtonEnabled) {
            // discovery is only created in onStart, after the first state update
            if (::repeaterDiscovery.isInitialized) {
                repeaterDiscovery.stopRegularRepeaterScans()
            }
        }

    }

}
