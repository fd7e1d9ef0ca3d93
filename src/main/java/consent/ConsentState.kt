package consent

/**
 * What the user agreed to: the licence agreement, crash reports and anonymous usage statistics.
 */
data class ConsentState(
    val eulaAccepted: Boolean,
    val crashService: Boolean,
    val analyticsService: Boolean
)
