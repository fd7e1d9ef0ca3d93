/*
 * Closes the progress dialog and shows a new LoginDialog in its place, built from the owner's box
 * info and settings, with the owner handling its actions; run is called on the main dispatcher.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

internal class DismissAndShowLoginDialogCoroutine(
    private val dialog: AlertDialog,
    private val owner: AccessPointLoginDialog,
    private val fragmentManager: FragmentManager,
) {
    fun run() {
        dialog.dismiss()

        // owner.boxInfo must already be set here, which ShowLoginDialogCoroutine does just before
        // switching to this code.
        val loginDialog = LoginDialog.newInstance(owner.boxInfo, owner.titleResId, owner.dismissOnError)
        loginDialog.actionHandler = owner
        // The retained dialog keeps its action handler across configuration changes.
        @Suppress("DEPRECATION")
        loginDialog.setRetainInstance(loginDialog.arguments != null)
        loginDialog.show(fragmentManager, "AccessPointLoginDialog")
        // The owner keeps the shown dialog so it can reach it later.
        owner.loginDialog = loginDialog
    }
}
