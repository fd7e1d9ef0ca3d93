package unnamed

import androidx.viewpager2.widget.ViewPager2

/**
 * On every tab change the measurement button is brought back in view and an unfolded action
 * layout folds up again.
 */
class PageSelectionCallback(private val listener: MorphListener) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        listener.showActionLayout()
        listener.hideActionLayout()
    }
}
