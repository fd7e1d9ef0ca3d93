package unnamed

import kotlinx.coroutines.withContext

/**
 * Requests the login type of the cached or found box and, if user name and password are required, its users.
 * The result is handed to [onLoginParameters] on [BoxSearchViewModel.workContext].
 */
suspend fun BoxSearchViewModel.RequestLoginTypeCoroutine(ipAddress: String, onLoginParameters: (LoginType, List<SelectableItem>?) -> Unit) {
    // Every path below assigns this or returns, so the read after the try never finds it unset.
    lateinit var loginType: LoginType
    var userData: List<SelectableItem>? = null

    try {
        // The cached box wins over the address lookup. With neither, the function returns without
        // calling onLoginParameters.
        val box = cachedBox ?: boxes[ipAddress] ?: return

        val request = HttpRequest2(box.boxInfo.ip, box.boxInfo.macA, null)
        val interrogator = FritzBoxClientManager.INSTANCE.getClient(request)
        loginType = LoginTypeResolver.loginType(interrogator)
        if (loginType == LoginType.USER_NAME_AND_PASSWORD) {
            userData = LoginTypeResolver.users(interrogator)
        }
    } catch (ex: Exception) {
        // Any failure, even after the type was read, reports UNKNOWN with no users.
        loginType = LoginType.UNKNOWN
    }
    withContext(workContext) {
        onLoginParameters(loginType, userData)
    }
}
