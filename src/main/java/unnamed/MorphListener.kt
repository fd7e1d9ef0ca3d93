package unnamed

/**
 * Host of the main screen's measurement button: brings the action layout back in view or folds
 * it up again.
 */
interface MorphListener {
    fun showActionLayout()

    fun hideActionLayout()
}
