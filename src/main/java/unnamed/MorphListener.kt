package unnamed

/**
 * Host of the main screen's measurement button: brings the action layout back in view or folds
 * it up again. As the tabs' MainActivityCallbacks it shows the button while a tab shows its
 * content and folds it while the tab asks for the location permission.
 */
interface MorphListener : MainActivityCallbacks {
    fun showActionLayout()

    fun hideActionLayout()

    override fun onContentVisible() = showActionLayout()

    override fun onContentHidden() = hideActionLayout()
}
