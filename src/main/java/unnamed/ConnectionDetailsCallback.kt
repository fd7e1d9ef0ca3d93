package unnamed

import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.activities.ConnectionDetailsActivity
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo

/**
 * Fills the connection details when the box info download ends: the Wi-Fi's SSID, BSSID, IP,
 * gateway, DNS and link speed, then the router's model and firmware (or a note that the gateway
 * gave none). The rows go into the table and, one per line, into the status text that is shared.
 */
class ConnectionDetailsCallback(private val activity: ConnectionDetailsActivity) :
    JasonBoxInfoDownloader.Callback {

    override fun onJasonBoxInfoReceived(info: JasonBoxInfo?) {
        val rows = wifiRows() + boxRows(info)
        val table = activity.findViewById<TableLayout>(R.id.connection_details_table)
        table.removeAllViews()
        val text = StringBuilder()
        for ((label, value) in rows) {
            val row = TableRow(activity)
            row.addView(TextView(activity).apply { this.text = label; setPadding(0, 0, 24, 8) })
            row.addView(TextView(activity).apply { this.text = value })
            table.addView(row)
            text.append(label).append(": ").append(value).append('\n')
        }
        if (info == null) {
            text.append(activity.getString(R.string.connection_details_no_box)).append('\n')
        }
        activity.statusText.text = text.toString().trimEnd()
        activity.progressBar.visibility = View.GONE
    }

    private fun wifiRows(): List<Pair<String, String>> {
        val connector = WifiConnector.getInstance(activity.applicationContext)
        val wifi = connector.connectionInfo
        val dhcp = connector.dhcpInfo
        val rows = ArrayList<Pair<String, String>>()
        // WifiInfo quotes a UTF-8 SSID; an unknown one has no quotes and is shown as it is.
        wifi.ssid?.let { rows.add(label(R.string.connection_details_ssid) to it.removeSurrounding("\"")) }
        wifi.bssid?.let { rows.add(label(R.string.connection_details_bssid) to it.uppercase()) }
        val ip = if (wifi.ipAddress != 0) wifi.ipAddress else dhcp?.ipAddress ?: 0
        if (ip != 0) rows.add(label(R.string.connection_details_ip) to ScanUtils.formatIpAddress(ip))
        if (dhcp != null && dhcp.gateway != 0) {
            rows.add(label(R.string.connection_details_gateway) to ScanUtils.formatIpAddress(dhcp.gateway))
        }
        if (dhcp != null && dhcp.dns1 != 0) {
            rows.add(label(R.string.connection_details_dns) to ScanUtils.formatIpAddress(dhcp.dns1))
        }
        if (wifi.linkSpeed > 0) rows.add(label(R.string.connection_details_link_speed) to "${wifi.linkSpeed} Mbit/s")
        return rows
    }

    private fun boxRows(info: JasonBoxInfo?): List<Pair<String, String>> {
        if (info == null) return emptyList()
        val rows = arrayListOf(label(R.string.connection_details_model) to info.name)
        // boxVersion throws when the box gave no version; then the row is left out.
        runCatching { info.boxVersion.toDisplayString() }.getOrNull()?.let {
            rows.add(label(R.string.connection_details_firmware) to it)
        }
        return rows
    }

    private fun label(id: Int) = activity.getString(id)
}
