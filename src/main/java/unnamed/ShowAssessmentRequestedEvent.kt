package unnamed

/** Starts the assessment with the logins collected so far; the gateway's comes first. */
class ShowAssessmentRequestedEvent(@JvmField val configs: ArrayList<TrackerRegistry.GatewayConfig>)
