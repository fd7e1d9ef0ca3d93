package unnamed

/** Told by a screen whether its content or its permission row is showing. */
interface MainActivityCallbacks {
    fun onContentVisible()

    fun onContentHidden()
}
