package unnamed

/**
 * Whether repeater positioning can start on the current Wi-Fi (DetermineAvailabilityJob), and
 * otherwise why not.
 */
enum class RepeaterPositionAvailability {
    AVAILABLE,
    ERROR,
    NO_FRITZ_BOX,
    NO_FRITZ_PRODUCT,
    NO_FRITZ_REPEATER,
    INSUFFICIENT_CAPABILITIES
}

/** Says in a dialog why repeater positioning cannot start; nothing for AVAILABLE. */
fun showUnavailableReason(context: android.content.Context, availability: RepeaterPositionAvailability) {
    val message = when (availability) {
        RepeaterPositionAvailability.AVAILABLE -> return
        RepeaterPositionAvailability.ERROR -> R.string.repeater_assessment_unavailable_error
        RepeaterPositionAvailability.NO_FRITZ_BOX -> R.string.repeater_assessment_unavailable_no_box
        RepeaterPositionAvailability.NO_FRITZ_PRODUCT -> R.string.repeater_assessment_unavailable_no_product
        RepeaterPositionAvailability.NO_FRITZ_REPEATER -> R.string.repeater_assessment_unavailable_no_repeater
        RepeaterPositionAvailability.INSUFFICIENT_CAPABILITIES -> R.string.repeater_assessment_unavailable_capabilities
    }
    androidx.appcompat.app.AlertDialog.Builder(context)
        .setTitle(R.string.repeater_assessment_unavailable_title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
