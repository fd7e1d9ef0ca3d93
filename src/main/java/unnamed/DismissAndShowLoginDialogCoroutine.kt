package unnamed

internal class DismissAndShowLoginDialogCoroutine(
    private val dialog: androidx.appcompat.app.d,
    private val owner: AccessPointLoginDialog,
    private val fragmentManager: androidx.fragment.app.j,
) {
    fun run() {
        dialog.dismiss()

        val loginDialog = LoginDialog.Factory.newInstance(owner.boxInfo, owner.titleResId, owner.dismissOnError)
        // Throws if the owner's rootView is null.
        loginDialog.rootView = owner.rootView!!
        loginDialog.actionHandler = owner
        loginDialog.setRetainInstance(loginDialog.W() != null)
        // The dialog is shown under this tag, and the owner keeps a reference to it.
        loginDialog.T(fragmentManager, "AccessPointLoginDialog")
        owner.loginDialog = loginDialog
    }
}
