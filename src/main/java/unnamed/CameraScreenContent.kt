package unnamed

import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import de.zalriza.android.avm_qr_code_scanner.AvmQrCodeScannerCamera
import de.zalriza.android.avm_qr_code_scanner.AvmQrCodeScannerCameraActivity

/**
 * The scanner screen: the two messages above the camera preview. The camera starts once the
 * camera permission is granted; its results go to the activity.
 */
@Composable
fun CameraScreenContent(
    mainMsgString: String,
    secondaryMsgString: String,
    activity: AvmQrCodeScannerCameraActivity
) {
    val cameraPermissionState = remember { mutableStateOf(CameraPermissionState.DO_UPDATE) }
    var cameraAllowed by remember { mutableStateOf(false) }
    CameraPermissionHandler(activity, cameraPermissionState) { cameraAllowed = true }

    Column(Modifier.fillMaxSize()) {
        Text(mainMsgString, Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
        Text(secondaryMsgString, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.body1)
        if (cameraAllowed) {
            AndroidView(
                factory = { context ->
                    val camera = AvmQrCodeScannerCamera(
                        context, activity, activity::onScanSuccess, activity::onScanFailed
                    )
                    activity.scannerCamera = camera
                    PreviewView(context).apply { controller = camera.cameraController }
                },
                modifier = Modifier.fillMaxSize().padding(top = 16.dp)
            )
        }
    }
}
