package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The pages of the onboarding intro, in order: picture, title, text and background gradient. */
enum class IntroPage(
    @DrawableRes val imageResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val textResId: Int,
    @ColorRes val colorFrom: Int,
    @ColorRes val colorTo: Int,
) {
    WIFI(R.drawable.ic_intro_wifi, R.string.intro_title_wifi, R.string.intro_text_wifi, R.color.intro_wifi_from, R.color.intro_wifi_to),
    NETWORKS(R.drawable.ic_intro_networks, R.string.intro_title_networks, R.string.intro_text_networks, R.color.intro_networks_from, R.color.intro_networks_to),
    MEASURE(R.drawable.ic_intro_measure, R.string.intro_title_measure, R.string.intro_text_measure, R.color.intro_measure_from, R.color.intro_measure_to),
    LOCATION(R.drawable.ic_intro_location, R.string.intro_title_location, R.string.intro_text_location, R.color.intro_location_from, R.color.intro_location_to),
}
