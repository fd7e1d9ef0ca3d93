package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import de.zalriza.android.adc.molecules.AvmButton
import de.zalriza.android.wlanapp.repeatersetup.activities.RepeaterSetupOnboardingActivity
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.fundamentals.logger.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Onboarding step that shows whether the assessment can start. It refreshes when Wi-Fi connects
 * and runs repeater scans while started.
 */
class OnboardingStep3Fragment : Fragment(R.layout.onboarding_step3_fragment), AssessmentAvailabilityListener {

    private val assessmentController by lazy { RepeaterDiscovery() }

    /**
     * Checked and set before the first suspension, on the main-thread lifecycle scope, so two
     * refreshes cannot both pass the guard.
     */
    private var isUpdatingAssessment = false

    /**
     * Non-null from a successful onViewCreated until onDestroy.
     */
    private var binding: ViewBindingStep3? = null

    /**
     * All seven views must exist even though only four are kept. The first absent view is reported
     * by its resource name.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the ID of the view that is checked next, reported if it is missing
        var missingViewId = 2131362591
        val startAssessmentButton = ViewBindingHelper.findChildViewById(2131362591, view) as AvmButton?
        if (startAssessmentButton != null) {
            missingViewId = 2131362592
            val assessmentInfoIcon = ViewBindingHelper.findChildViewById(2131362592, view) as ImageView?
            if (assessmentInfoIcon != null) {
                missingViewId = 2131362593
                val assessmentProgress = ViewBindingHelper.findChildViewById(2131362593, view) as ProgressBar?
                if (assessmentProgress != null) {
                    missingViewId = 2131362596
                    val secondaryButton = ViewBindingHelper.findChildViewById(2131362596, view) as AvmButton?
                    if (secondaryButton != null) {
                        missingViewId = 2131362598
                        if ((ViewBindingHelper.findChildViewById(2131362598, view) as TextView?) != null) {
                            missingViewId = 2131362601
                            if ((ViewBindingHelper.findChildViewById(2131362601, view) as ImageView?) != null) {
                                missingViewId = 2131362602
                                if ((ViewBindingHelper.findChildViewById(2131362602, view) as TextView?) != null) {
                                    binding = ViewBindingStep3(
                                        startAssessmentButton,
                                        assessmentInfoIcon,
                                        assessmentProgress,
                                        secondaryButton
                                    )
                                    // The seen flag is written only after every required view was
                                    // found.
                                    WifiPrefs.self
                                        .edit()
                                        .putBoolean("onboarding_seen", true)
                                        .apply()
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingViewId then holds that view's ID.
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
            // Registration follows the resumed state, so Wi-Fi events arrive only while resumed.
            // Errors here are logged, not thrown.
            EventBusProvider.self.unregister(this)
        } catch (e: IllegalArgumentException) {
            AppLogger.error(
                EventBusRegistration::class.java.name,
                "EventBusProvider couldn't be unregistered",
                e
            )
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            EventBusProvider.self.register(this)
        } catch (e: IllegalArgumentException) {
            AppLogger.error(
                EventBusRegistration::class.java.name,
                "EventBusProvider couldn't be registered",
                e
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Scans run only while started, and only when the activity reports repeater-position
        // capabilities. A host of another activity type fails this cast.
        val activity = getActivity() as RepeaterSetupOnboardingActivity?
        if (activity?.getHasRepeaterPositionCapabilities() == true) {
            assessmentController.startRegularRepeaterScans()
        }
    }

    override fun onStop() {
        super.onStop()
        assessmentController.stopRegularRepeaterScans()
    }

    @Subscribe
    fun onWifiStateChangedToConnected(event: WifiConnectedEvent) {
        // Passes false, so this refresh never starts scans itself.
        updateAssessmentAvailability(false)
    }

    /**
     * Returns before any work when there is no view. The scan start at the end still runs when the
     * guard skips the refresh, because launch does not wait.
     */
    override fun updateAssessmentAvailability(wifiIsConnected: Boolean) {
        val activity = getActivity() as RepeaterSetupOnboardingActivity?
        val hasCapabilities = activity?.getHasRepeaterPositionCapabilities() ?: false
        if (getView() == null) return
        // The block is held while the view lifecycle is below STARTED, and it is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            if (isUpdatingAssessment) {
                return@launchWhenStarted
            }
            isUpdatingAssessment = true
            val connector = WifiConnector.getInstance(requireContext())
            // The availability check runs on the IO dispatcher. Its result is applied back on the
            // main thread.
            val assessment = withContext(Dispatchers.IO) {
                AssessmentCheckCoroutine(connector, hasCapabilities).invoke(this)
            }
            val isAvailable = assessment === Availability.AVAILABLE
            val binding = this@OnboardingStep3Fragment.binding!!
            // The start button is always shown but enabled only when the assessment is available.
            // The info icon is shown only when it is not.
            binding.startAssessmentButton.visibility = View.VISIBLE
            binding.startAssessmentButton.isEnabled = isAvailable
            binding.assessmentInfoIcon.visibility = if (isAvailable) View.GONE else View.VISIBLE
            binding.assessmentProgress.visibility = View.GONE
            binding.secondaryButton.setOnClickListener(SecondaryButtonClickListener())
            binding.startAssessmentButton.setOnClickListener(StartAssessmentClickListener())
            binding.assessmentInfoIcon.setOnClickListener(
                AssessmentInfoClickListener(this@OnboardingStep3Fragment, assessment, 1.toByte())
            )
            // Once the assessment is available, scanning stops. A later call with wifiIsConnected
            // true starts it again.
            if (isAvailable) {
                assessmentController.stopRegularRepeaterScans()
            }
            isUpdatingAssessment = false
        }
        if (hasCapabilities && wifiIsConnected) {
            assessmentController.startRegularRepeaterScans()
        }
    }
}
