package de.zalriza.android.wlanapp.permissions

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import de.zalriza.android.wlanapp.R
import unnamed.PermissionDeniedListener

/**
 * Explains a missing location permission or a switched-off location service. The type comes in
 * the argument "arg_dialog_type"; a button's choice goes back to the host as the fragment result
 * "REQUEST_KEY_LOCATION" with the [LocationRequestResult] under "BUNDLE_KEY_LOCATION".
 */
class LocationPermissionDialog : DialogFragment() {

    enum class DialogType {
        LOCATION_PERMISSION_DENIED,
        LOCATION_PERMISSION_REQUEST_WHEN_PERMANENTLY_DENIED,
        LOCATION_SERVICE_DENIED,
        LOCATION_MORE_INFORMATION_PERMISSION,
        LOCATION_MORE_INFORMATION_SERVICE,
    }

    /** What the host is to do next. */
    enum class LocationRequestResult {
        /** check the location settings and offer to switch location on */
        REQUEST_SERVICE,
        /** ask for the location permission */
        REQUEST_PERMISSION,
        /** the user keeps location off */
        REQUEST_SERVICE_DENIED,
        /** the user keeps the permission refused */
        REQUEST_PERMISSION_DENIED,
        /** open the app's page in the system settings */
        OPEN_APP_SETTINGS,
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val type = requireArguments().let {
            BundleCompat.getSerializable(it, "arg_dialog_type", DialogType::class.java)
        } ?: error("arg_dialog_type missing")
        val builder = AlertDialog.Builder(requireContext())
        when (type) {
            DialogType.LOCATION_PERMISSION_DENIED -> builder
                .setTitle(R.string.location_dialog_permission_denied_title)
                .setMessage(R.string.location_dialog_permission_denied_message)
                .setPositiveButton(R.string.location_dialog_ask_again) { _, _ ->
                    finishWith(LocationRequestResult.REQUEST_PERMISSION)
                }
                .setNegativeButton(android.R.string.cancel, null)

            DialogType.LOCATION_PERMISSION_REQUEST_WHEN_PERMANENTLY_DENIED -> builder
                .setTitle(R.string.location_dialog_permanently_denied_title)
                .setMessage(R.string.location_dialog_permanently_denied_message)
                .setPositiveButton(R.string.location_dialog_app_settings) { _, _ ->
                    finishWith(LocationRequestResult.OPEN_APP_SETTINGS)
                }
                .setNegativeButton(R.string.location_dialog_not_now) { _, _ ->
                    finishWith(LocationRequestResult.REQUEST_PERMISSION_DENIED)
                }

            DialogType.LOCATION_SERVICE_DENIED -> builder
                .setTitle(R.string.location_dialog_service_denied_title)
                .setMessage(R.string.location_dialog_service_denied_message)
                .setPositiveButton(R.string.location_dialog_turn_on) { _, _ ->
                    finishWith(LocationRequestResult.REQUEST_SERVICE)
                }
                .setNegativeButton(android.R.string.cancel, null)

            DialogType.LOCATION_MORE_INFORMATION_PERMISSION -> builder
                .setTitle(R.string.location_dialog_more_information_permission_title)
                .setMessage(R.string.location_dialog_more_information_permission_message)
                .setPositiveButton(R.string.location_dialog_allow) { _, _ ->
                    finishWith(LocationRequestResult.REQUEST_PERMISSION)
                }
                .setNegativeButton(R.string.location_dialog_not_now, null)

            DialogType.LOCATION_MORE_INFORMATION_SERVICE -> builder
                .setTitle(R.string.location_dialog_more_information_service_title)
                .setMessage(R.string.location_dialog_more_information_service_message)
                .setPositiveButton(R.string.location_dialog_turn_on) { _, _ ->
                    finishWith(LocationRequestResult.REQUEST_SERVICE)
                }
                .setNegativeButton(R.string.location_dialog_not_now, PermissionDeniedListener(this))
        }
        return builder.create()
    }

    /** Hands the choice to the host that showed this dialog and closes it. */
    fun finishWith(result: LocationRequestResult) {
        parentFragmentManager.setFragmentResult(
            "REQUEST_KEY_LOCATION",
            bundleOf("BUNDLE_KEY_LOCATION" to result),
        )
        dismiss()
    }
}
