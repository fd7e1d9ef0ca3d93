package unnamed

import de.zalriza.android.wlanapp.boxsearch.BoxSearchResult

/**
 * Told on the main thread that a login succeeded: the box with the user name and password that
 * got in, and whether the user wants to stay logged in.
 */
fun interface LoginCallback {
    operator fun invoke(box: BoxSearchResult, username: String, password: String, rememberPassword: Boolean)
}
