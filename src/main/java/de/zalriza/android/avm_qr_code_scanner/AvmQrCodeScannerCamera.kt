package de.zalriza.android.avm_qr_code_scanner

import android.content.Context
import androidx.camera.view.LifecycleCameraController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executors

class AvmQrCodeScannerCamera {

    /**
     * A single thread means analyzer frames are handled one at a time, in arrival order.
     */
    private val executor = Executors.newSingleThreadExecutor()

    val cameraController: LifecycleCameraController

    /** Reads the QR codes in the camera's frames; the camera hands it each frame. */
    val analyzer: QrCodeAnalyzer

    constructor(context: Context, lifecycleOwner: LifecycleOwner,
                onScanSuccess: (QrCodeScanResult) -> Unit, onScanFailed: (Throwable) -> Unit) {

        analyzer = QrCodeAnalyzer(
            { result -> onScanSuccess(result) }, { error -> onScanFailed(error) })
        cameraController = LifecycleCameraController(context).apply {
            // register the analyzer (a no-op when the same analyzer and executor are already set)
            setImageAnalysisAnalyzer(executor, analyzer)
            // bind the camera to the lifecycle owner and start it
            bindToLifecycle(lifecycleOwner)
        }
        // stop the analyzer thread once the lifecycle owner is destroyed
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) executor.shutdown()
        })

    }
}
