/*
 * Shows the connected Wi-Fi's name, band and security, signal and link speed, device and a signal
 * chart, or else a not-connected panel with a status label. updateViews reads the current
 * information from WifiConnector and picks between the two panels. It runs on resume, on the
 * connected event and on scan results while connected. Connection-progress events only change the
 * label text. EventBus delivers the events only between onStart and onStop. The view fields are
 * lateinit and set in initLayout, so no event may arrive before the layout exists.
 */
package de.zalriza.android.wlanapp.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiUtils
import de.zalriza.android.wlanapp.views.chart.WifiSignalStrengthView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.OuiRegistry
import unnamed.ScanResultAvailableEvent
import unnamed.ToolbarLayoutFragment
import unnamed.WifiAuthenticatingEvent
import unnamed.ScanUtils
import unnamed.WifiConnectedEvent
import unnamed.WifiDisconnectedEvent
import unnamed.WifiObtainingIpEvent
import unnamed.WifiSupplicantEvent

/**
 * displays information about the currently connected Wi-Fi
 */
class WifiInfoFragment : ToolbarLayoutFragment() {
    /**
     * The container shows the connection details, and the not-connected panel holds the status
     * label.
     */
    private lateinit var wifiInfoContainer: LinearLayout
    private lateinit var wifiInfoNotConnected: LinearLayout
    private lateinit var wifiNotConnectedLabel: TextView
    private lateinit var ssid: TextView
    private lateinit var wifiSignalStrengthView: WifiSignalStrengthView

    private lateinit var speed: TextView
    private lateinit var bandInfo: TextView
    private lateinit var device: TextView

    override fun getFragmentLayoutResId(): Int = R.layout.fragment_wifi_connection_information

    override fun getActionBarTitle(): Int = 0

    override fun initLayout(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        wifiInfoContainer = view.findViewById(R.id.connected_wifi_info_container)
        wifiInfoNotConnected = view.findViewById(R.id.connected_wifi_info_not_connected)
        wifiNotConnectedLabel = view.findViewById(R.id.connected_wifi_info_not_connected_label)

        ssid = view.findViewById(R.id.connected_wifi_info_ssid)

        bandInfo = view.findViewById(R.id.connected_wifi_info_band)
        speed = view.findViewById(R.id.connected_wifi_info_speed)
        device = view.findViewById(R.id.connected_wifi_info_device)

        wifiSignalStrengthView = view.findViewById(R.id.connected_wifi_info_signal_strength)
    }

    /**
     * The connected event and updateViews call this when a Wi-Fi is connected.
     */
    private fun hideNotConnectedView() {
        wifiInfoContainer.visibility = View.VISIBLE
        wifiInfoNotConnected.visibility = View.GONE
        wifiSignalStrengthView.isEnabled = true
    }

    private fun showNotConnectedView() {
        wifiInfoContainer.visibility = View.GONE
        wifiInfoNotConnected.visibility = View.VISIBLE
        // Resets the label to the plain not-connected text, replacing any progress text an event
        // had set.
        wifiNotConnectedLabel.setText(R.string.info_wifi_not_connected)
        wifiSignalStrengthView.isEnabled = false
        // Clears the FritzBox mark and the signal bars so no marks from the last connection
        // remain.
        wifiSignalStrengthView.setIsFritzBox(false)
        wifiSignalStrengthView.level = WifiSignalStrengthView.NO_SIGNAL
    }

    private fun updateViews() {
        val currentWifiInformation =
            WifiConnector.getInstance(requireContext()).currentWifiInformation

        // If not connected, all detail texts are left as they were, hidden behind the
        // not-connected panel.
        if (currentWifiInformation.isConnected) {
            hideNotConnectedView()
            ssid.text = currentWifiInformation.ssid

            // A frequency text A and a security S are shown as "A - S".
            bandInfo.text = String.format(
                "%s - %s",
                currentWifiInformation.frequencyText,
                currentWifiInformation.security,
            )

            // The signal text and the link-speed text are joined with a comma.
            speed.text = currentWifiInformation.rssiText + ", " + currentWifiInformation.linkSpeedText
            device.text = WifiUtils.getDeviceName(currentWifiInformation.currentDevice)

            wifiSignalStrengthView.level = currentWifiInformation.rssi
            // The lock state shown on the chart comes from the security string through ScanUtils.
            wifiSignalStrengthView.setNetworkSecureState(ScanUtils.getSecurityLevel(currentWifiInformation.security))
            // The FritzBox mark is set only when OuiRegistry knows the OUI of the BSSID.
            wifiSignalStrengthView.setIsFritzBox(OuiRegistry.isKnownOui(currentWifiInformation.bssid))
        } else {
            showNotConnectedView()
        }
    }

    // region Events

    @Subscribe
    fun onWifiStateChangedToConnected(event: WifiConnectedEvent) {
        // Shows the details panel at once; updateViews then fills it, or shows the not-connected
        // panel again if the information does not yet report a connection.
        hideNotConnectedView()
        updateViews()
    }

    @Subscribe
    fun onWifiStateChangedToDisconnected(event: WifiDisconnectedEvent) {
        showNotConnectedView()
    }

    @Subscribe
    fun onWifiStateChangedToObtainingIp(event: WifiObtainingIpEvent) {
        // Only the label changes, and it is visible only while the not-connected panel shows.
        wifiNotConnectedLabel.setText(R.string.info_wifi_getting_ip_address)
    }

    @Subscribe
    fun onWifiStateAuthenticating(event: WifiAuthenticatingEvent) {
        wifiNotConnectedLabel.setText(R.string.info_wifi_connecting)
    }

    @Subscribe
    fun onAuthenticationError(event: WifiSupplicantEvent) {
        wifiNotConnectedLabel.setText(R.string.error_wifi_authentication)
    }

    @Subscribe
    fun onScanResultAvailable(event: ScanResultAvailableEvent) {
        // Only refreshes while connected, so a progress label in the not-connected view is kept.
        if (WifiConnector.getInstance(requireContext()).currentWifiInformation.isConnected) updateViews()
    }

    // endregion

    // The events above reach this screen while it is started.
    override fun onStart() {
        super.onStart()
        // The check skips a second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume because events are not delivered while the fragment is
        // stopped.
        updateViews()
    }
}
