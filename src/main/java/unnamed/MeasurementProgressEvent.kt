package unnamed

/** EventBus event: a sample of the measurement was saved, elapsedSeconds after its start. */
class MeasurementProgressEvent(
    @JvmField val measurementId: Long,
    @JvmField val elapsedSeconds: Int,
    @JvmField val sample: MeasurementPeriodTable,
    @JvmField val period: MeasuringPeriod?
)
