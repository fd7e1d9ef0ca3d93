/*
 * Shows a blocking screen while fine location permission or the location service is missing, and
 * leaves it as soon as both are available. Lifecycle and permission callbacks funnel into
 * updatePermissionState, which picks the text and button label for the current case. They also
 * funnel into navigateAway, which either just finishes this screen, when the intent says another
 * activity started it, or starts the main activity by class name. The button's behaviour lives in
 * LocationPermissionClickListener, and the list section opens the app's system settings page.
 */
package de.zalriza.android.wlanapp.permissions

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.databinding.ActivityLocationPermissionBinding
import org.greenrobot.eventbus.Subscribe
import unnamed.BaseLocationActivity
import unnamed.LegacyLocationPermissionThemer
import unnamed.LocationModeChangedEvent
import unnamed.LocationPermissionClickListener
import unnamed.LocationPermissionThemer
import unnamed.PreferenceHelper

class LocationPermissionActivity : BaseLocationActivity() {
    companion object {
        const val UNSET_FLAG = 0

        /** Named, not linked, so that this gate builds and runs on its own; the manifest declares it. */
        const val MAIN_ACTIVITY = "de.zalriza.android.wlanapp.activities.MainActivity"
    }

    private lateinit var binding: ActivityLocationPermissionBinding
    /**
     * Read once in onCreate from the arg_started_from_activity extra. When true, leaving this
     * screen only finishes it instead of opening MAIN_ACTIVITY.
     */
    private var startedFromActivity = false

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {

        // The themer runs before super.onCreate and before any content view is set, with a
        // separate themer below Android 12.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            LocationPermissionThemer(this).apply()
        } else {
            LegacyLocationPermissionThemer(this).apply()
        }

        super.onCreate(savedInstanceState)

        startedFromActivity = intent.getBooleanExtra("arg_started_from_activity", false)

        // Leaves early if nothing is missing; finish() does not end onCreate, so the views below
        // are still set up.
        navigateAway(finishOnly = startedFromActivity)

        // Inflate the binding and assign all views programmatically
        val inflater = layoutInflater
        setContentView(R.layout.activity_location_permission)
        val nestedBinding = ActivityLocationPermissionBinding.inflate(inflater, null, false)
        binding = nestedBinding
        setContentView(nestedBinding.root)

        binding.headlineText.text = getString(R.string.access_location_permission_never_ask_again_headline)

        binding.listSection.setOnClickListener {
            launchInstructionsActivity()
        }

        binding.actionButton.setOnClickListener(LocationPermissionClickListener(this@LocationPermissionActivity))

        // Back finishes this activity together with the activities below it in the task, instead
        // of returning to an earlier screen.
        onBackPressedCallback = onBackPressedDispatcher.addCallback(this) {
            finishAffinity()
        }
    }

    override fun onResume() {
        super.onResume()

        // Rechecked on every resume, which covers coming back from system settings after granting
        // permission or enabling location.
        updatePermissionState()
    }

    override fun startLocationUpdatesIfNeeded() {
        super.startLocationUpdatesIfNeeded()

        updatePermissionState()
    }

    override fun onPermissionPermanentlyDenied() {
        super.onPermissionPermanentlyDenied()

        updatePermissionState()
    }

    @Subscribe
    fun onLocationModeChanged(event: LocationModeChangedEvent) {
        // Any location mode change re-runs the check; navigateAway does nothing unless permission
        // and service are both available.
        navigateAway(startedFromActivity)
    }

    /**
     * Does nothing unless fine permission and location are both on; it checks both itself, so
     * callers need not.
     */
    private fun navigateAway(finishOnly: Boolean = false) {
        // no need to display a screen when location permission and service are available
        if (!hasFineLocationPermission() || !isLocationEnabled()) {
            return
        }

        if (finishOnly) {
            finish()
            return
        }

        val intent = Intent().setClassName(this, MAIN_ACTIVITY)

        startActivity(intent)

        finish()
    }

    private fun launchInstructionsActivity() {
        // Launch the app's details screen in the system settings
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(Uri.parse("package:$packageName"))
        startActivity(intent)
    }

    /**
     * Handles three cases. With permission and location both on, it calls navigateAway. With
     * permission missing, it shows the permission text and button. With permission granted but
     * location off, it shows the settings text and button. The never-ask-again preference is reset
     * to false whenever permission is granted, even while location is still off.
     */
    private fun updatePermissionState() {

        if (hasFineLocationPermission()) {
            PreferenceHelper.PreferenceUtils.savePreference(
                false,
                "access_location_permission_never_ask_again_state"
            )
            FileLog.debugWithTag("LOCATION", "Location Permission IS Granted")
        }

        if (hasFineLocationPermission() && isLocationEnabled()) {

            // as soon as we have permission and location enabled we can navigate away from here
            navigateAway(startedFromActivity)
            return
        }

        if (!hasFineLocationPermission()) {

            FileLog.debugWithTag("LOCATION", "Location Permission IS NOT Granted")

            // Android 12 and later gets its own list text; older versions use the legacy variant.
            val listSectionText: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Html.fromHtml(
                    getString(
                        R.string.access_location_permission_never_ask_again_list_section
                    ), Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                Html.fromHtml(
                    getString(
                        R.string.access_location_permission_never_ask_again_list_section_below_android_12_legacy
                    ), Html.FROM_HTML_MODE_LEGACY
                )
            }

            binding.listSection.text = listSectionText

            binding.actionButton.setText(R.string.action_button_permission)

            return
        }

        // Reached only with permission granted but the location service off.
        FileLog.debugWithTag("LOCATION", "Location service is not running")

        val listSectionText: Spanned = Html.fromHtml(
            getString(
                R.string.access_location_permission_never_ask_again_list_section_below_android_12
            ), Html.FROM_HTML_MODE_LEGACY
        )

        binding.listSection.text = listSectionText

        binding.actionButton.setText(R.string.action_button_settings)
    }
}
