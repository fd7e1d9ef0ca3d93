package unnamed

import de.zalriza.efa.core.soap.tr064.actions.lanconfigsecurity.GetAnonymousLogin
import de.zalriza.efa.core.soap.tr064.actions.lanconfigsecurity.GetUserList

/**
 * How a box wants its login and which users it has, asked without a login over TR-064
 * LANConfigSecurity (X_AVM-DE_GetAnonymousLogin, X_AVM-DE_GetUserList).
 */
object LoginTypeResolver {

    /**
     * PASSWORD when the box lets in without a user name or lists no users, otherwise
     * USER_NAME_AND_PASSWORD.
     */
    @JvmStatic
    fun loginType(client: ConnectionManager): LoginType {
        val core = client.getCore()
        val anonymous = SoapResponses.unwrapResult(core.lanConfigSecurity.getAnonymousLogin(GetAnonymousLogin()).execute(), core.config)
        if (anonymous.isAnonymousLoginEnabled) {
            return LoginType.PASSWORD
        }
        return if (users(client).isEmpty()) LoginType.PASSWORD else LoginType.USER_NAME_AND_PASSWORD
    }

    /** The box's users in its order; the one who logged in last is selected. */
    @JvmStatic
    fun users(client: ConnectionManager): List<SelectableItem> {
        val core = client.getCore()
        val response = SoapResponses.unwrapResult(core.lanConfigSecurity.getUserList(GetUserList()).execute(), core.config)
        return response.userNames.map { SelectableItem(it.name, it.isLastUser, null) }
    }
}
