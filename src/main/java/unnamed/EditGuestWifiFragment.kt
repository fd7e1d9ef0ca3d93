package unnamed

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.models.Encryption
import de.zalriza.efa.api.models.wlanconfiguration.BeaconType
import org.greenrobot.eventbus.EventBus

/**
 * The guest Wi-Fi form: network name, password and encryption. "Switch on" posts an
 * ActivateGuestWifiEvent with them; in change mode (guest Wi-Fi on) the form can also switch it
 * off or go back to the summary (CancelChangeEvent).
 */
class EditGuestWifiFragment : Fragment() {
    var ssidEdit: EditText? = null
    var passwordEdit: EditText? = null
    var cryptoSpinner: Spinner? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val args = requireArguments()
        val cryptoList = BundleCompat.getParcelableArrayList(args, "crypto_list", Encryption::class.java) ?: arrayListOf()
        val changeMode = args.getBoolean("is_change_mode")
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val ssidEdit = EditText(context).apply {
            hint = getString(R.string.guestwifi_ssid)
            setText(args.getString("ssid", ""))
        }
        val passwordEdit = EditText(context).apply {
            hint = getString(R.string.guestwifi_password)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            setText(args.getString("password", ""))
        }
        val cryptoSpinner = Spinner(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, cryptoList.map { it.displayName })
            val index = args.getInt("crypto_index", 0)
            if (index in cryptoList.indices) setSelection(index)
        }
        layout.addView(ssidEdit)
        layout.addView(passwordEdit)
        layout.addView(cryptoSpinner)
        layout.addView(Button(context).apply {
            setText(R.string.guestwifi_switch_on)
            setOnClickListener {
                val position = cryptoSpinner.selectedItemPosition
                val beaconType = if (position in cryptoList.indices) BeaconType.fromString(cryptoList[position].name) else BeaconType.TYPE_11i
                EventBus.getDefault().post(ActivateGuestWifiEvent(true, ssidEdit.text.toString(), passwordEdit.text.toString(), beaconType))
            }
        })
        if (changeMode) {
            layout.addView(Button(context).apply {
                setText(android.R.string.cancel)
                setOnClickListener { EventBus.getDefault().post(CancelChangeEvent()) }
            })
        }
        this.ssidEdit = ssidEdit
        this.passwordEdit = passwordEdit
        this.cryptoSpinner = cryptoSpinner
        return layout
    }
}
