package unnamed

/** EventBus event: the user left the measuring screen, which stopped the measurement. */
class MeasurementStopEvent
