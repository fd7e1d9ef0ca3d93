package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.models.NetworkSubDevice
import de.zalriza.android.wlanapp.views.RepeaterPositionIndicator

/**
 * Shows, for each repeater of the network, the signal quality with which the node it hangs on
 * (gateway or another repeater) reports it, as TrackerRegistry collects it with the logins in
 * "extraConfig" (the gateway's first); "extraSsid" names the Wi-Fi. The menu shares the result as
 * text.
 */
class RepeaterPositionFragment : Fragment(R.layout.fragment_repeater_position), TrackerRegistry.ResultCallback {

    var task: TrackerRegistry? = null

    /** The rows shown: repeater name and what was found for it. */
    val rows = ArrayList<Pair<String, String>>()

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_repeaterposition_fragment, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
            R.id.menu_item_refresh -> {
                startAssessment()
                true
            }
            R.id.menu_item_share -> {
                share()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showSsid(requireArguments().getString("extraSsid"))
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        startAssessment()
    }

    fun startAssessment() {
        val view = view ?: return
        view.findViewById<View>(R.id.repeater_position_progress).visibility = View.VISIBLE
        view.findViewById<View>(R.id.repeater_position_error).visibility = View.GONE
        val configs = BundleCompat.getParcelableArrayList(requireArguments(), "extraConfig", TrackerRegistry.GatewayConfig::class.java)
        task = TrackerRegistry(this).also { it.execute(ArrayList(configs.orEmpty())) }
    }

    /** The phone joined [ssid]: the assessment runs again for it. */
    fun onConnected(ssid: String) {
        showSsid(ssid)
        startAssessment()
    }

    fun onDisconnected() {
        showError(getString(R.string.repeater_position_disconnected))
    }

    private fun showSsid(ssid: String?) {
        view?.findViewById<TextView>(R.id.repeater_position_ssid)?.text = getString(R.string.repeater_position_ssid, ssid ?: "")
    }

    override fun onResult(username: String?, password: String?, results: List<*>?) {
        val view = view ?: return
        view.findViewById<View>(R.id.repeater_position_progress).visibility = View.GONE
        val list = view.findViewById<LinearLayout>(R.id.repeater_position_list)
        list.removeAllViews()
        rows.clear()
        for (subDevice in results.orEmpty().filterIsInstance<NetworkSubDevice>()) {
            val device = DeviceRepository.getNetworkDevice(subDevice.networkDeviceMacA)
            if (device == null || device.isGateway) {
                continue
            }
            val name = device.friendlyNameIfAvailable
            val quality = subDevice.quality
            val text = when {
                quality == -1 -> getString(R.string.repeater_position_login_refused)
                quality < 0 -> getString(R.string.repeater_position_not_found)
                else -> getString(R.string.repeater_position_quality, quality,
                    subDevice.counterpartStationName ?: getString(R.string.repeater_position_node_unknown))
            }
            val row = layoutInflater.inflate(R.layout.repeater_position_item, list, false)
            row.findViewById<TextView>(R.id.repeater_position_item_name).text = name
            row.findViewById<TextView>(R.id.repeater_position_item_quality).text = text
            row.findViewById<RepeaterPositionIndicator>(R.id.repeater_position_item_indicator).apply {
                setIcon(R.drawable.ic_36_mast_illu_repeater)
                setPosition(RepeaterStatus.Position.of(quality))
            }
            list.addView(row)
            rows.add(name to text)
        }
        if (rows.isEmpty()) {
            showError(getString(R.string.repeater_position_none))
        }
    }

    override fun onError(exception: Exception?, reason: String?) {
        showError(getString(R.string.repeater_position_failed))
    }

    private fun showError(text: String) {
        val view = view ?: return
        view.findViewById<View>(R.id.repeater_position_progress).visibility = View.GONE
        view.findViewById<TextView>(R.id.repeater_position_error).apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    /** The text that the share menu sends: one block per repeater. */
    fun shareText(): String = rows.joinToString("") { (name, text) -> "$name\n$text\n\n" }

    private fun share() {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, "Repeaterposition")
            .putExtra(Intent.EXTRA_TEXT, shareText())
        startActivity(Intent.createChooser(send, getString(R.string.repeater_position_share)))
    }
}
