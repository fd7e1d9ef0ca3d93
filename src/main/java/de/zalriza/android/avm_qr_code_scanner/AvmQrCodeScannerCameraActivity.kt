package de.zalriza.android.avm_qr_code_scanner

import android.os.Bundle
import unnamed.CameraScreenContent
import unnamed.fo0
import unnamed.jo0
import unnamed.m5
import unnamed.zo0

class AvmQrCodeScannerCameraActivity : fo0() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both message extras are required. A missing one ends onCreate early through
        // finishWithNoResult, before any content is set.
        val mainMsgString = this.intent.getStringExtra("INTENT_EXTRA_MAIN_MSG_STRING") ?: return finishWithNoResult()
        val secondaryMsgString = this.intent.getStringExtra("INTENT_EXTRA_SECONDARY_MSG_STRING")
             ?: return finishWithNoResult()
        val content = CameraScreenContent(mainMsgString, secondaryMsgString, this)

        jo0.a(this, zo0(777063649, true, content))
    }

    private fun finishWithNoResult() {
        m5.d()
    }

    companion object {
        const val RESULT_NONE = 0
    }
}
