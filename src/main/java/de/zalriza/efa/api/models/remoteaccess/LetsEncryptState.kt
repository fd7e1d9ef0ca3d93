package de.zalriza.efa.api.models.remoteaccess

/**
 * State of the Let's Encrypt certificate.
 */
enum class LetsEncryptState(private val stateName: String) {
    /**
     * Let's Encrypt is not used.
     */
    NOT_USED("not_used"),

    /**
     * Certificate is being retrieved.
     */
    GET("get"),

    /**
     * Certificate is valid.
     */
    VALID("valid"),

    /**
     * Certificate is invalid.
     */
    INVALID("invalid"),

    /**
     * Unknown state.
     */
    UNKNOWN("unknown"),
    ;

    /**
     * Returns the raw state value, so "$state" yields "not_used" rather than NOT_USED.
     */
    override fun toString(): String {
        return stateName
    }

    /**
     * Empty, but it lets extension functions attach to LetsEncryptState itself.
     */
    companion object {}
}
