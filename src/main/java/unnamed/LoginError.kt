package unnamed

/**
 * Why a login at a box failed.
 */
sealed class LoginError {
    /**
     * The box refused the user name or password (HTTP 401 or SOAP error 606).
     * [nextAccessLevelIsUser] is true when the box asks for a user name with the password.
     */
    data class WrongCredentials(@JvmField val nextAccessLevelIsUser: Boolean) : LoginError()

    /** Any other failure: the box could not be reached or answered with an error. */
    object Generic : LoginError() {
        override fun toString() = "Generic"
    }
}
