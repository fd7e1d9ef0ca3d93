package de.zalriza.android.avm_qr_code_scanner

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executors
import kotlinx.coroutines.e0_2

class AvmQrCodeScannerCamera {

    private val coroutineScope = e0_2.r(SCAN_CACHE)

    /**
     * A single thread means analyzer frames are handled one at a time, in arrival order.
     */
    private val executor = Executors.newSingleThreadExecutor()

    private val cameraController: f1.d_2

    class QrCodeContentNotRecognizedException(message: String): Exception(message)

    companion object {

        /**
         * This lives in the companion object, so every camera instance shares the same cache of
         * 256.
         */
        val SCAN_CACHE = zd.b_2(256)

    }

    constructor(context: Context, lifecycleOwner: LifecycleOwner,
                onScanSuccess: (QrCodeScanResult) -> Unit, onScanFailed: (Throwable) -> Unit) {

        cameraController = f1.d_2(context).apply {
            val analyzer = QrCodeAnalyzer(
                { result -> onScanSuccess(result) }, { error -> onScanFailed(error) })
            // register the analyzer unless the same analyzer and executor are already set
            i0.q_2.a()
            if (f !== analyzer || e !== executor) {
                e = executor
                f = analyzer
                g.J(executor, analyzer)
            }
            // bind the camera to the lifecycle owner and start it
            i0.q_2.a()
            G = lifecycleOwner
            n()
        }

    }
}
