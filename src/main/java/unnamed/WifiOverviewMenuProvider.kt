package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import de.zalriza.android.wlanapp.R

/** The overview's menu: a band filter (all, 2.4, 5, 6 GHz, known networks) and the sort order. */
class WifiOverviewMenuProvider(private val fragment: WifiOverviewFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_wifi_overview, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        menu.findItem(fragment.currentFilterResId())?.isChecked = true
        menu.findItem(fragment.currentSortResId())?.isChecked = true
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = fragment.onMenuItemId(menuItem.itemId)
}
