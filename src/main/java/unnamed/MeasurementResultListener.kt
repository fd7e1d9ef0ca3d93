package unnamed

import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService

/** Keeps the measurer's latest results in the service, where MeasurementSaveTask takes them. */
class MeasurementResultListener(private val service: WifiMeasureService) : MeasurementListener {
    override fun onMeasurement(rate: Long, rssi: Int, linkSpeed: Int) {
        service.bandwidth = rate.toFloat()
        service.rssi = rssi
        service.linkSpeed = linkSpeed
    }

    override fun onPingResult(latency: Long) {
        service.latency = latency
    }
}
