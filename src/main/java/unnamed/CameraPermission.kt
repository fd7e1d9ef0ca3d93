/*
 * Drives the camera permission flow from a shared state value. Each change of that value restarts
 * an effect, which either reports the grant, checks and requests the permission, or opens the
 * app's settings page. Callers set DO_UPDATE to start a check. The permission dialog's result is
 * written back as GRANTED or REVOKED, which starts the next run of the effect.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat

@Composable
fun CameraPermissionHandler(
    context: Context,
    cameraPermissionState: MutableState<CameraPermissionState>,
    onCameraPermissionGranted: () -> Unit
) {
    // The dialog result goes back into the shared state and so restarts the effect below; a denial
    // becomes REVOKED and opens the settings page.
    val localLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { success ->
        if (success) {
            cameraPermissionState.value = CameraPermissionState.GRANTED
        } else {
            cameraPermissionState.value = CameraPermissionState.REVOKED
        }
    }

    // Reading through the delegate ties recomposition to the state, so the effect below sees each
    // new value.
    val localCameraPermissionState by cameraPermissionState

    // Keyed on the state, so any change cancels the running block and starts it again for the new
    // value.
    LaunchedEffect(localCameraPermissionState) {
        when (localCameraPermissionState) {
            CameraPermissionState.GRANTED -> {
                logDebug(
                    "CameraPermissionHandler",
                    "CameraPermissionState.GRANTED"
                )
                onCameraPermissionGranted()
            }

            CameraPermissionState.DO_UPDATE -> {
                logDebug(
                    "CameraPermissionHandler",
                    "CameraPermissionState.DO_UPDATE"
                )
                // When the permission is already held, no dialog is shown; GRANTED is set and the
                // next run calls onCameraPermissionGranted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    logDebug(
                        "CameraPermissionHandler",
                        "CameraPermissionState.GRANTED"
                    )
                    cameraPermissionState.value = CameraPermissionState.GRANTED
                } else {
                    localLauncher.launch(Manifest.permission.CAMERA)
                }
            }

            CameraPermissionState.REVOKED -> {
                logDebug(
                    "CameraPermissionHandler",
                    "CameraPermissionState.REVOKED"
                )
                // Opens this app's system details page so the user can change the permission
                // there.
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(this)
                }
            }

            // Nothing happens until a caller sets another state.
            CameraPermissionState.UNKNOWN -> {
                logDebug(
                    "CameraPermissionHandler",
                    "CameraPermissionState.UNKNOWN"
                )
            }
        }
    }
}

// Fails when the logger has not been initialized yet
private fun logDebug(tag: String, message: String) {
    val logger = DeviceMonitor.logger ?: error("Call initialize() first!")
    logger.logDebug(tag, message, null)
}
