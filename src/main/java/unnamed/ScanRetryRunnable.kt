package unnamed

import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService

/** While the measuring service waits for Wi-Fi, asks for a scan so that the network is found again soon. */
class ScanRetryRunnable(private val service: WifiMeasureService) : Runnable {
    override fun run() {
        if (service.waitingForWifi) {
            service.wifiScanner.startScan()
        }
    }
}
