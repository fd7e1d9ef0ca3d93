package unnamed

/**
 * EventBus event: a measuring period began, at an access point with this friendly name; for a
 * multi-link connection with the frequencies (MHz) of its links.
 */
class NewMeasurementPeriodEvent(
    @JvmField val isMlo: Boolean,
    @JvmField val frequencies: MutableList<String>,
    @JvmField val friendlyName: String
)
