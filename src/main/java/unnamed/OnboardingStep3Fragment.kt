/*
 * Drives the onboarding screen that offers a repeater position assessment. It binds its views on
 * creation, then repeatedly works out off the main thread whether the assessment is available,
 * enabling the start button or showing an info icon that explains why not. Rechecks come from a
 * WifiConnectedEvent on the EventBus, which is registered only between onResume and onPause, or
 * from refresh through RepeaterListRefresher. RepeaterDiscovery, built lazily with this fragment,
 * runs regular repeater scans while the host activity reports position capabilities. Scans stop in
 * onStop and onDestroy, and once the assessment is available. Button taps go back to the
 * onboarding activity as intent actions.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import de.zalriza.android.adc.molecules.AvmButton
import de.zalriza.android.wlanapp.repeatersetup.activities.RepeaterSetupOnboardingActivity
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.fundamentals.logger.FileLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.Subscribe

class OnboardingStep3Fragment : Fragment(R.layout.onboarding_step3_fragment), RepeaterListRefresher {

    /**
     * Created on first use, which needs an attached fragment because requireContext throws
     * otherwise. Because onDestroy calls it, it is created there at the latest.
     */
    private val assessmentController by lazy { RepeaterDiscovery(WifiConnector.getInstance(requireContext()), this) }

    /**
     * Prevents overlapping availability checks. It is set and cleared only inside the coroutine
     * launched by updateAssessmentAvailability, which runs on the main thread.
     */
    private var isUpdatingAssessment = false

    /**
     * Null before onViewCreated and after onDestroy. The availability coroutine dereferences it
     * with !!.
     */
    private var binding: ViewBindingStep3? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the ID of the view that is checked next, reported if it is missing
        var missingViewId = 2131362591
        // Each lookup that succeeds moves missingViewId to the next ID, so the exception below
        // names the first missing view. The two text views and the second image are only checked
        // for presence and are not kept.
        val startAssessmentButton = ViewBindings.findChildViewById<AvmButton>(view, 2131362591)
        if (startAssessmentButton != null) {
            missingViewId = 2131362592
            val assessmentInfoIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362592)
            if (assessmentInfoIcon != null) {
                missingViewId = 2131362593
                val assessmentProgress = ViewBindings.findChildViewById<ProgressBar>(view, 2131362593)
                if (assessmentProgress != null) {
                    missingViewId = 2131362596
                    val secondaryButton = ViewBindings.findChildViewById<AvmButton>(view, 2131362596)
                    if (secondaryButton != null) {
                        missingViewId = 2131362598
                        if (ViewBindings.findChildViewById<TextView>(view, 2131362598) != null) {
                            missingViewId = 2131362601
                            if (ViewBindings.findChildViewById<ImageView>(view, 2131362601) != null) {
                                missingViewId = 2131362602
                                if (ViewBindings.findChildViewById<TextView>(view, 2131362602) != null) {
                                    binding = ViewBindingStep3(
                                        startAssessmentButton,
                                        assessmentInfoIcon,
                                        assessmentProgress,
                                        secondaryButton
                                    )
                                    // The onboarding_seen flag is stored only when every view was
                                    // found.
                                    WifiPrefs.PreferenceUtils.savePreference(true, "onboarding_seen")
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the progress bar is missing,
        // missingViewId still holds the progress bar's ID.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingViewId)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        assessmentController.stopRegularRepeaterScans()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        try {
            // A failure is logged rather than rethrown, so pausing always completes.
            EventBus.getDefault().unregister(this)
        } catch (e: EventBusException) {
            FileLog.error(
                OnboardingStep3Fragment::class.java.name,
                "EventBusProvider couldn't be unregistered",
                e
            )
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Registration is tied to the resumed state, so onWifiStateChangedToConnected is
            // delivered only then. A failure is logged, and the screen carries on without these
            // events.
            EventBus.getDefault().register(this)
        } catch (e: EventBusException) {
            FileLog.error(
                OnboardingStep3Fragment::class.java.name,
                "EventBusProvider couldn't be registered",
                e
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // A null activity skips the scans. A non-null host of another type would throw
        // ClassCastException here.
        val activity = getActivity() as RepeaterSetupOnboardingActivity?
        if (activity?.hasRepeaterPositionCapabilities == true) {
            assessmentController.startRegularRepeaterScans()
        }
    }

    override fun onStop() {
        super.onStop()
        assessmentController.stopRegularRepeaterScans()
    }

    @Subscribe
    fun onWifiStateChangedToConnected(event: WifiConnectedEvent) {
        // Passes false, so this path never starts scans, whatever the connection state.
        updateAssessmentAvailability(false)
    }

    override fun refresh(wifiIsConnected: Boolean) {
        updateAssessmentAvailability(wifiIsConnected)
    }

    fun updateAssessmentAvailability(wifiIsConnected: Boolean) {
        val activity = getActivity() as RepeaterSetupOnboardingActivity?
        val hasCapabilities = activity?.hasRepeaterPositionCapabilities ?: false
        // Without a view there is no viewLifecycleOwner to launch in. Both the check and the scan
        // start below are therefore skipped.
        if (getView() == null) return
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A call that arrives while a check is running is dropped, not queued. The scan start
            // below still runs for it.
            if (isUpdatingAssessment) {
                return@launchWhenStarted
            }
            isUpdatingAssessment = true
            try {
            val connector = WifiConnector.getInstance(requireContext())
            val assessment = withContext(Dispatchers.IO) {
                // The availability job runs on an IO thread. hasCapabilities was read on the
                // caller's thread before the launch.
                DetermineAvailabilityJob(connector, hasCapabilities).run()
            }
            val isAvailable = assessment === RepeaterPositionAvailability.AVAILABLE
            val binding = this@OnboardingStep3Fragment.binding!!
            binding.startAssessmentButton.visibility = View.VISIBLE
            binding.startAssessmentButton.isEnabled = isAvailable
            binding.assessmentInfoIcon.visibility = if (isAvailable) View.GONE else View.VISIBLE
            binding.assessmentProgress.visibility = View.GONE
            binding.secondaryButton.setOnClickListener { sendToActivity("onboarding_new_repeater") }
            binding.startAssessmentButton.setOnClickListener { sendToActivity("onboarding_assess_repeater") }
            binding.assessmentInfoIcon.setOnClickListener { showUnavailableReason(requireContext(), assessment) }
            if (isAvailable) {
                // Once the assessment is available, scanning stops. It restarts only through
                // onStart or a later call with wifiIsConnected true.
                assessmentController.stopRegularRepeaterScans()
            }
            } finally {
                // Cleared even when the job throws or the coroutine is cancelled, so later checks
                // are not blocked.
                isUpdatingAssessment = false
            }
        }
        // Runs right after the launch, before the check finishes. For example, refresh(true) on a
        // capable activity starts scans, and the coroutine stops them again if the result is
        // AVAILABLE.
        if (hasCapabilities && wifiIsConnected) {
            assessmentController.startRegularRepeaterScans()
        }
    }

    /** Hands the action to the onboarding activity (onNewIntent), which opens the next screen. */
    private fun sendToActivity(action: String) {
        val intent = Intent(requireContext(), RepeaterSetupOnboardingActivity::class.java)
        intent.action = action
        // SINGLE_TOP with CLEAR_TOP reuses the running activity instance and removes the
        // activities above it, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

}

/** The views of the step 3 screen that it changes. */
class ViewBindingStep3(
    val startAssessmentButton: AvmButton,
    val assessmentInfoIcon: ImageView,
    val assessmentProgress: ProgressBar,
    val secondaryButton: AvmButton
)
