package unnamed

/**
 * What SupportDataFragment asks of its activity: whether the box can send support data, the
 * login (suspends until the user has logged in), and the sending itself, which ends with the id
 * under which the box sent the data.
 */
interface FeedbackActionHandler {
    /** Asks the box over the network: call it off the main thread. */
    fun getConnectivity(): SupportDataFragment.Connectivity

    /** True once the user has logged in to the box. */
    suspend fun awaitLogin(): Any?

    /** The support data id; throws when the box did not send. Blocks on the network. */
    suspend fun fetchSupportDataId(): Any?

    /** The older way for boxes below the minimum version, where a host offers one. */
    fun requestLegacySupportData(): Any?
}
