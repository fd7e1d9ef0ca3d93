package unnamed

import android.app.Activity
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import de.zalriza.android.wlanapp.R

/**
 * The main screen's hamburger button: opens and closes the drawer from the toolbar and turns its
 * icon into an arrow while the drawer slides.
 */
class DrawerToggleHolder(activity: Activity, drawerLayout: DrawerLayout, toolbar: Toolbar?) :
    ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close)
