/*
 * Builds the owner's BoxInfo from its params plus a login type and user list read through a
 * FritzBox client, then swaps dialogs on the main dispatcher. owner.boxInfo is set before that
 * swap, since the new LoginDialog is built from it.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import de.zalriza.fundamentals.boxsearch.api.models.BoxInfo
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the access point of [owner] (without a login) how it wants its login and which users it
 * has, then replaces the progress [dialog] with the LoginDialog. Runs off the main thread.
 */
internal class ShowLoginDialogCoroutine(
    private val owner: AccessPointLoginDialog,
    private val forcedLoginType: LoginType?,
    private val dialog: AlertDialog,
    private val fragmentManager: FragmentManager,
)  {

    suspend fun run() {
        val request = owner.params.run {
            // A missing uuid throws here, before any client is made.
            Objects.requireNonNull(uuid)
            HttpRequest2(ip, owner.boxId, null)
        }
        val client = FritzBoxClientManager.INSTANCE.createClient(request)
        // A forced type wins; otherwise the type is read from the box.
        val defaultLoginType = forcedLoginType ?: LoginTypeResolver.loginType(client)
        val wireUsers = LoginTypeResolver.users(client).let {
            // Only for a forced USER_NAME_AND_PASSWORD are users rebuilt as SelectableItems with
            // the flag false.
            if (forcedLoginType != LoginType.USER_NAME_AND_PASSWORD) {
                it
            } else {
                it.map { SelectableItem(it.title, false, it.value) }
            }
        }
        val boxInfo = with(owner.params) {
            BoxInfo(
                macA = owner.boxId,
                friendlyName = Objects.requireNonNull(friendlyName),
                modelName = Objects.requireNonNull(modelName),
                ip = ip,
                loginType = defaultLoginType,
                userList = wireUsers
            )
        }
        // Idle connections are dropped once all box queries are done.
        client.evictIdleConnections()
        owner.boxInfo = boxInfo
        withContext(Dispatchers.Main) {
            DismissAndShowLoginDialogCoroutine(dialog, owner, fragmentManager).run()
        }
    }

}
