package unnamed

/**
 * Requests the login type of the cached or found box and, if user name and password are required, its users.
 * The result is handed to [onLoginParameters] on [BoxSearchViewModel.workContext].
 */
suspend fun BoxSearchViewModel.RequestLoginTypeCoroutine(ipAddress: String, onLoginParameters: (LoginParameters, List<SelectableItem>?) -> Unit) {
    // Every path below assigns this or returns, so the read after the try never finds it unset.
    lateinit var loginType: BoxLogin.LoginType
    var userData: List<SelectableItem>? = null

    try {
        // The cached box wins over the address lookup. With neither, the function returns without
        // calling onLoginParameters.
        val box = cachedBox ?: boxes[ipAddress] ?: return

        val url = HttpRequest2(box.address, box.boxInfo.baseUrl, null)
        loginType = loginTypeStore.getLoginType(url)
        if (loginType == BoxLogin.LoginType.USER_NAME_AND_PASSWORD) {
            val interrogator = FritzBoxClientManager.create(url)
            userData = BoxLogin.parseUsers(interrogator)
        }
    } catch (ex: Exception) {
        // Any failure, even after the type was read, reports UNKNOWN with no users.
        loginType = BoxLogin.LoginType.UNKNOWN
    }
    withContext(workContext) {
        onLoginParameters(loginType.toLoginParameters(), userData)
    }
}
