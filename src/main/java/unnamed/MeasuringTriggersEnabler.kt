package unnamed

import de.zalriza.android.fundamentals.logger.FileLog

/**
 * Nothing calls this yet: the Wi-Fi measurement job is to run it once the database is set up.
 */
suspend fun enableMeasuringTriggers() {
    FileLog.Log2.infoWithTag("Database", "Enabling measurement triggers")
    // The trigger is dropped before it is created, so this can run again without the create
    // clashing with an existing trigger.
    MeasuringPeriod.MeasuringPeriodTriggers.createTrigger().drop()
    MeasuringPeriod.MeasuringPeriodTriggers.createTrigger().enable()
    Measurement.TriggerFactory.createTrigger().drop()
    Measurement.TriggerFactory.createTrigger().enable()
}
