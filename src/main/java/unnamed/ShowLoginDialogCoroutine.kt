package unnamed

import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowLoginDialogCoroutine(
    private val dialog: androidx.appcompat.app.d,
    private val fragmentManager: androidx.fragment.app.j,
    private val forcedLoginType: LoginType?,
    private val owner: AccessPointLoginDialog
)  {

    suspend fun run() {
        val config = owner.params.run {
            // requireNonNull throws if the identifier is null, before any client is created.
            ClientConfig(host, Objects.requireNonNull(identifier), null as String?)
        }
        val client = FritzBoxClientManager.createClient(config)
        val defaultLoginType = forcedLoginType ?: LoginTypeResolver.resolve(client).loginType()
        val wireUsers = LoginTypeResolver.users(client).let {
            // A forced USER_NAME_AND_PASSWORD login rebuilds every user with its boolean set to
            // false.
            if (forcedLoginType != LoginType.USER_NAME_AND_PASSWORD) {
                it
            } else {
                it.map { SelectableItem(it.name, false, it.info) }
            }
        }
        val boxInfo = with(owner.params) {
            BoxInfo2(
                host,
                Objects.requireNonNull(name),
                Objects.requireNonNull(model),
                false,
                Objects.requireNonNull(identifier),
                null,
                defaultLoginType,
                wireUsers
            )
        }
        // The client is released before the UI switch. boxInfo is set first, because the next
        // dialog reads owner.boxInfo.
        client.release()
        owner.boxInfo = boxInfo
        withContext(Dispatchers.Main) {
            DismissAndShowLoginDialogCoroutine(dialog, owner, fragmentManager).run()
        }
    }

}
