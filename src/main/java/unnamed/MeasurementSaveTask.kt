package unnamed

import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService
import java.util.Calendar

/**
 * Saves the measuring service's latest values (from its MeasurementResultListener) as a sample of
 * the open measuring period, then hands the elapsed seconds to the main thread
 * (MeasureProgressTask). The service runs it once a second on its save executor.
 */
class MeasurementSaveTask(private val responder: WifiMeasureService) : Runnable {
    override fun run() {
        val measurement = responder.currentMeasurement ?: return
        val connection = responder.currentConnection ?: return
        val periodId = connection.measurementPeriodId
        // A status row is saved only for a period with a positive id.
        if (periodId <= 0L) return
        val status = MeasurementPeriodTable()
        status.bandwidth = responder.bandwidth
        status.dbm = responder.rssi.toFloat()
        status.linkSpeed = responder.linkSpeed
        status.latency = responder.latency.toInt()
        status.isDisconnected = responder.waitingForWifi
        // This timestamp is taken once and reused for both the saved row and the step count.
        status.timestamp = Calendar.getInstance().timeInMillis
        status.measurementPeriod = connection
        responder.latestStatus = status
        status.save()
        // Whole seconds since the start: 95000 ms give 95.
        val elapsedSteps = ((status.timestamp - measurement.timestampStart) / responder.shutdownTimeout).toInt()
        // Progress goes through mainHandler, so it runs on that handler's thread.
        responder.mainHandler.post(MeasureProgressTask(responder, elapsedSteps))
    }
}
