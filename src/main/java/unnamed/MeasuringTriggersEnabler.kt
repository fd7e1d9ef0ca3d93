package unnamed

import com.raizlabs.android.dbflow.config.FlowManager
import de.zalriza.android.fundamentals.logger.FileLog

suspend fun enableMeasuringTriggers() {
    FileLog.Log2.infoWithTag("Database", "Enabling measurement triggers")
    // The trigger is dropped before it is created, so this can run again without the create
    // clashing with an existing trigger.
    MeasuringPeriod.MeasuringPeriodTriggers.createTrigger().drop()
    val measuringPeriod = MeasuringPeriod.MeasuringPeriodTriggers.createTrigger()
    FlowManager.f(measuringPeriod.database.databaseClass).h().d(measuringPeriod.createSql())
    Measurement.TriggerFactory.createTrigger().drop()
    val measurement = Measurement.TriggerFactory.createTrigger()
    FlowManager.f(measurement.database.databaseClass).h().d(measurement.createSql())
}
