package unnamed

/**
 * Where a repeater stands for its connection to the node it hangs on, as RepeaterPositionFragment
 * judges it from the signal quality (0..100) that the node reports for the repeater's station.
 */
object RepeaterStatus {
    enum class Position {
        OK, TOO_CLOSE, TOO_FAR, INDETERMINATE, ERROR, NOT_FOUND;

        companion object {
            /** At or above this quality the repeater stands closer than it needs to. */
            const val TOO_CLOSE_FROM = 90

            /** Below this quality the repeater stands too far away. */
            const val TOO_FAR_BELOW = 40

            /**
             * -1 (the node refused the login or could not be read) is ERROR, -2 (the repeater is
             * in no node's association list) NOT_FOUND, any other negative INDETERMINATE.
             */
            @JvmStatic
            fun of(quality: Int): Position = when {
                quality == -1 -> ERROR
                quality == -2 -> NOT_FOUND
                quality < 0 -> INDETERMINATE
                quality >= TOO_CLOSE_FROM -> TOO_CLOSE
                quality < TOO_FAR_BELOW -> TOO_FAR
                else -> OK
            }
        }
    }
}
