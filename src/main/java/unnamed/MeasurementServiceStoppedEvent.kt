package unnamed

/** EventBus event: the measuring service has stopped and written or deleted its measurement. */
class MeasurementServiceStoppedEvent
