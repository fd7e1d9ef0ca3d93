package unnamed

import de.zalriza.efa.api.exceptions.HttpException
import de.zalriza.efa.api.exceptions.SoapException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccessPointLoginDialog(
    val params: AccessPointParams,
) : ActionHandler {
    lateinit var loginDialog: LoginDialog
    lateinit var boxInfo: BoxInfo2

    override val titleResId = R.string.ap_login_dialog_title
    override val dismissOnError = true

    // Invoked when login was successful
    var loginCallback: LoginCallback? = null

    var listener: ErrorListener? = null

    val scope =
        CoroutineScope(Dispatchers.IO.plus(ExceptionHandler(this)))

    private suspend fun notifyError(e: Exception) {
        // With no listener the error is dropped.
        val listener = listener ?: return
        withContext(Dispatchers.Main) {
            listener.onError(e)
        }
    }

    override suspend fun login(
        username: String,
        password: String,
        rememberPassword: Boolean,
    ): ActionHandler.LoginResult {
        // An empty username falls back to "dslf-config", and that name is also what the callback
        // receives.
        val actualUserName = username.ifEmpty { "dslf-config" }
        val creds = StringPair2(actualUserName, password)

        // Declared outside the try so the catch blocks can query the login service. If getClient
        // throws, c stays null, c!! throws, and the result is WrongCredentials(false).
        var c: ConnectionManager? = null
        return try {
            c = FritzBoxClientManager.getClient(HttpRequest2(params.host, params.location, creds))
            // Credentials are exercised by this logout call. Any failure it raises is mapped by
            // the catch blocks below.
            c.services().loginService.logout()
            c.close()
            // Invoke login callback if set
            loginCallback?.let { action ->
                withContext(Dispatchers.Main) {
                    // boxInfo must be assigned before a successful login with a callback set.
                    action(BoxTarget(params.host, boxInfo), actualUserName, password, rememberPassword)
                }
            }
            ActionHandler.LoginResult.Success
        } catch (e: HttpException) {
            // A 401 is reported as wrong credentials and the error listener is not notified.
            if (e.b() == 401) {
                ActionHandler.LoginResult.Failure(
                    try { LoginError.WrongCredentials(c!!.services().loginService.nextAccessLevelIsUser()) } catch (e: Exception) { LoginError.WrongCredentials(false) },
                )
            } else {
                notifyError(e)
                ActionHandler.LoginResult.Failure(LoginError.Generic)
            }
        } catch (e: SoapException) {
            // SOAP error 606 is handled like HTTP 401
            if (e.a() == "606") {
                ActionHandler.LoginResult.Failure(
                    try { LoginError.WrongCredentials(c!!.services().loginService.nextAccessLevelIsUser()) } catch (e: Exception) { LoginError.WrongCredentials(false) },
                )
            } else {
                notifyError(e)
                ActionHandler.LoginResult.Failure(LoginError.Generic)
            }
        } catch (e: Exception) {
            de.zalriza.android.fundamentals.logger.b.m.g("AccessPointLoginDialog", "Generic error:", e)
            notifyError(e)
            // loginDialog must be initialized before login, or this path throws.
            loginDialog.I()
            ActionHandler.LoginResult.Failure(LoginError.Generic)
        }
    }
}
