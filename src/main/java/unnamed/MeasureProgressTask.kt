package unnamed

import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService

/** Tells the screens on the bus, on the main thread, about the sample that was just saved. */
class MeasureProgressTask(private val service: WifiMeasureService, private val elapsedSeconds: Int) : Runnable {
    override fun run() {
        val measurement = service.currentMeasurement ?: return
        val sample = service.latestStatus ?: return
        service.eventBus.post(MeasurementProgressEvent(measurement.measurementId, elapsedSeconds, sample, service.currentConnection))
    }
}
