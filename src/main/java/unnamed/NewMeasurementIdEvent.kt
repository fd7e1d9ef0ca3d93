package unnamed

/** EventBus event: the measuring service opened a measurement with this id. */
class NewMeasurementIdEvent(@JvmField val measurementId: Long)
