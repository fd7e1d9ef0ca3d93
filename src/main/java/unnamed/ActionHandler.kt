package unnamed

/**
 * What a LoginDialog asks of its owner: the dialog's title, whether an error other than a refused
 * password closes the dialog, and the login itself, called off the main thread.
 */
interface ActionHandler {
    val titleResId: Int
    val dismissOnError: Boolean

    suspend fun login(username: String, password: String, rememberPassword: Boolean): LoginResult

    sealed class LoginResult {
        object Success : LoginResult() {
            override fun toString() = "Success"
        }

        data class Failure(val error: LoginError) : LoginResult()
    }
}
