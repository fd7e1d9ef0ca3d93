/*
 * Shows a guest Wi-Fi's name, password and encryption, and renders them as a QR code. onCreate
 * copies the arguments into fields, and initLayout must run after it, because it reads those
 * fields to fill the texts, pick the hints, animate the header and draw the QR bitmap. Both
 * buttons only post events on the default EventBus.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import de.zalriza.android.adc.molecules.AvmButton
import de.zalriza.efa.api.models.wlanconfiguration.BeaconType
import org.greenrobot.eventbus.EventBus
import net.glxn.qrgen.core.exception.QRGenerationException

class QrCodeFragment : LocationPermissionFragment() {

    /**
     * Set in initLayout and forced non-null by the header animation, so the layout must contain
     * this view.
     */
    private var headerImage: ImageView? = null

    @JvmField
    var primaryButton: AvmButton? = null

    @JvmField
    var secondaryButton: AvmButton? = null

    /**
     * Filled in onCreate; each field falls back to an empty string when its key is absent, and
     * stays null when there are no arguments.
     */
    private var ssid: String? = null
    private var password: String? = null
    private var model: String = ""
    private var cryptoType: String? = null
    private var cryptoName: String? = null

    private var qrImage: ImageView? = null

    override fun getFragmentLayoutResId(): Int {
        return 2131558492
    }

    override fun initLayout(view: View, savedInstanceState: Bundle?) {
        headerImage = view.findViewById(2131362251)
        val linearLayout = view.findViewById<LinearLayout>(2131362248)
        val modelTxv = view.findViewById<TextView>(2131362252)
        val modelNameRef = resources.getStringArray(2130903045)
        // Shows the looked-up name, or the raw model value when the lookup returns null.
        modelTxv.setText(ArrayLookup.lookup(modelNameRef, model) ?: model)

        val ssidTxv = view.findViewById<TextView>(2131362259)
        ssidTxv.setText(ssid)

        val passwordTxv = view.findViewById<TextView>(2131362257)
        val qrImage = view.findViewById<ImageView>(2131362256)
        if (qrImage != null) {
            qrImage.setBackgroundColor(view.context.getColor(2131100766))
            qrImage.setOnClickListener(ZoomToggleListener(qrImage, this, passwordTxv))
        }
        this.qrImage = qrImage

        val passwordTitleTxv = view.findViewById<TextView>(2131362255)
        passwordTitleTxv.setText(getString(2131886425, password))

        val webAppHintTxv = view.findViewById<TextView>(2131362254)
        // The hint appears only for the two OWE types; a null cryptoType hides it.
        if (cryptoType != null && oweTypes.contains(cryptoType)) {
            webAppHintTxv.visibility = View.VISIBLE
        } else {
            webAppHintTxv.visibility = View.GONE
        }

        // The password title is hidden for the unencrypted case as well as for both OWE types.
        if (cryptoType == BeaconType.NONE.toString() || (cryptoType != null && oweTypes.contains(
                cryptoType
            ))
        ) {
            passwordTitleTxv.visibility = View.GONE
        }

        val msgTxv = view.findViewById<TextView>(2131362250)
        msgTxv.setText(getString(2131886423, cryptoName))

        val primaryButton = view.findViewById<AvmButton>(2131362249)
        if (primaryButton != null) {
            primaryButton.setOnClickListener(PrimaryClickListener())
        }
        this.primaryButton = primaryButton

        val secondaryButton = view.findViewById<AvmButton>(2131362247)
        if (secondaryButton != null) {
            secondaryButton.setOnClickListener(SecondaryClickListener())
        }
        this.secondaryButton = secondaryButton

        val imageView = headerImage!!

        imageView.alpha = 0f
        imageView.animate().alpha(1f).setDuration(200L).setStartDelay(200L)

        // The header starts transparent and 60 px above its place, then after a 200 ms delay it
        // fades in and slides down over 200 ms.
        imageView.alpha = 0f
        imageView.translationY = -60f
        imageView.animate().translationY(0f).alpha(1f).setStartDelay(200L).setDuration(200L)

        val resources = resources
        // 150 dp in pixels; for example, density 2.0 requests a 300 px square.
        val size = (resources.displayMetrics.density * 150.0f).toInt()
        // OWE networks are encoded with an empty password and the flag false. The others use the
        // stored password, and the flag is false only for NONE. Both branches need ssid, and the
        // second also needs password, set by onCreate.
        val textToEncode = if (oweTypes.contains(cryptoType)) {
            StringUtils2.buildWifiString(ssid!!, "", false)
        } else {
            StringUtils2.buildWifiString(ssid!!, password!!, cryptoType != BeaconType.NONE.toString())
        }

        // Shrinks the quiet zone around the code to 1.
        val hints = mapOf(EncodeHintType.MARGIN to 1)

        val qrImageView = this.qrImage!!

        val bitmap: Bitmap = try {
            val bitMatrix = QRCodeWriter().encode(textToEncode, BarcodeFormat.QR_CODE, size, size, hints)
            // The size is read back from the matrix rather than reused, because the writer may
            // return a matrix larger than requested.
            val bitMatrixWidth = bitMatrix.width
            val bitMatrixHeight = bitMatrix.height
            val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)

            // Set modules become black pixels, all others white.
            for (y in 0 until bitMatrixHeight) {
                // Row-major index: with width 300, pixel (5, 2) lands at 2 * 300 + 5 = 605.
                val offset = y * bitMatrixWidth

                for (x in 0 until bitMatrixWidth) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) -16777216 else -1
                }
            }
            // ARGB_8888 matches the packed ARGB ints, and the stride equals the width because the
            // rows are contiguous.
            Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight) }
        } catch (e: WriterException) {
            // An encoding error leaves initLayout as this exception before any image is set.
            throw QRGenerationException(
                "Failed to create QR image from text due to underlying exception", e
            )
        }

        qrImageView.setImageBitmap(bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            ssid = getString("ssid", "")
            password = getString("password", "")
            model = getString("model", "")!!
            cryptoType = getString("crypto", "")
            cryptoName = getString("crypto_name", "")
        }
    }

    /** Change: opens the edit form. */
    inner class PrimaryClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            EventBus.getDefault().post(ChangeEvent())
        }
    }

    /** Switch off: the guest Wi-Fi goes off, keeping its name, password and encryption. */
    inner class SecondaryClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Sends the current values with false. Null fields become empty strings, and a null
            // cryptoType is parsed from an empty string.
            EventBus.getDefault().post(ActivateGuestWifiEvent(false, ssid ?: "", password ?: "", BeaconType.fromString(cryptoType ?: "")))
        }
    }

    companion object {

        /**
         * String forms of the OWE types, compared against the cryptoType string taken from the
         * arguments.
         */
        val oweTypes = listOf(BeaconType.OWE_TRANS.toString(), BeaconType.OWE.toString())
    }
}
