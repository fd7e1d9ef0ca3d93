package unnamed

import android.content.Context
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.zalriza.android.wlanapp.R

/**
 * Titles of the main screen's tabs: my Wi-Fi, Wi-Fi overview, environment. kind is kept as the
 * callers pass it; positions past the titles get no text.
 */
class TabConfigurator(private val context: Context, val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val titles = intArrayOf(R.string.tab_my_wifi, R.string.tab_wifi_overview, R.string.tab_environment)
        if (position in titles.indices) {
            tab.text = context.getString(titles[position])
        }
    }
}
