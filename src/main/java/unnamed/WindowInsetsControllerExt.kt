package unnamed

import android.view.WindowInsetsController

/** Hidden bars come back for a moment on a swipe from the edge and hide again. */
fun WindowInsetsController.applyHiddenBehavior() {
    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

/** Shown bars stay; the default behaviour again. */
fun WindowInsetsController.applyShownBehavior() {
    systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT
}
