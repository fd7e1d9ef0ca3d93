package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import de.zalriza.android.adc.molecules.AvmButton
import de.zalriza.android.wlanapp.repeatersetup.activities.RepeaterSetupInstructionActivity
import de.zalriza.android.wlanapp.utils.WifiConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class RepeaterSetupInstructionFragment : BaseAnimatedFragment(), RepeaterDiscoveryCallback {
    override val layoutResId: Int
        get() = R.layout.fragment_setup_instruction

    override val navigationIndex: Int
        get() = 3

    private var binding: IconButtonHolder? = null

    private lateinit var repeaterDiscovery: RepeaterDiscovery

    override fun onStart() {
        super.onStart()

        // On the first start this runs before repeaterDiscovery is assigned, which is why
        // updateState checks isInitialized.
        updateState(false)

        repeaterDiscovery = RepeaterDiscovery(
            WifiConnector.getInstance(requireContext()),
            this,
        )
        // Scans started here are stopped in onStop, so they run only while the fragment is
        // started.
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
        // missingId is set before each lookup, so the exception names the first required view that
        // is missing.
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
                        // updateState dereferences binding with !!, so it must only run after this
                        // point and before onDestroy clears it.
                        binding = IconButtonHolder(imageView, button, avmButton)
                        avmButton.setOnClickListener(jl2())
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun updateState(animate: Boolean) {

        // With no activity attached, the phone counts as not holding repeater position
        // capabilities.
        val isHoldingPhone = (activity as RepeaterSetupInstructionActivity?)?.hasRepeaterPositionCapabilities ?: false

        val wifiSettings = WifiConnector.getInstance(requireContext())
        val connectivityState = fk(wifiSettings, isHoldingPhone, null)
        // runBlocking blocks the calling thread until the connect button state has been computed.
        val connectButtonState = runBlocking(
            EmptyCoroutineContext,
            connectivityState as suspend CoroutineScope.() -> ConnectButtonState
        )
        val isConnectButtonEnabled = connectButtonState == ConnectButtonState.AVAILABLE

        binding!!.button.apply {
            isEnabled = isConnectButtonEnabled
        }
        binding!!.icon.apply {
            // The icon shows only while the connect button is disabled.
            visibility = if (isConnectButtonEnabled) View.GONE else View.VISIBLE
        }
        binding!!.button.setOnClickListener(qf1(this, 1.toByte()))
        binding!!.icon.setOnClickListener(il2(this, connectButtonState))

        // Once connecting is available, the regular scans are no longer needed.
        if (isConnectButtonEnabled) {
            // discovery is only created in onStart, after the first state update
            if (::repeaterDiscovery.isInitialized) {
                repeaterDiscovery.stopRegularRepeaterScans()
            }
        }

    }

}
