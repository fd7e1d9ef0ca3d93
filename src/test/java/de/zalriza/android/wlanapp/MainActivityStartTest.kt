package de.zalriza.android.wlanapp

import android.Manifest
import android.app.Application
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import de.zalriza.android.wlanapp.activities.MainActivity
import de.zalriza.android.wlanapp.permissions.LocationPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PreferenceHelper

/**
 * The app starts from its manifest's launcher. With location granted and the onboarding
 * done, the location gate goes on to MainActivity, which shows its three tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MainActivityStartTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // as WlanApplication does at start-up; a new run has a new preferences file
        TestEnvironment.startServices(app, preferences = true)
        PreferenceHelper.PreferenceUtils.savePreference(true, "onboarding_done")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setLocationEnabled(true)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    @Test
    fun launcherGoesOnToMainWithThreeTabs() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LocationPermissionActivity::class.java.name, launcher.component!!.className)

        val gate = Robolectric.buildActivity(LocationPermissionActivity::class.java, launcher).setup()
        val next = shadowOf(gate.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        gate.pause().stop().destroy()

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.get().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(3, tabs.tabCount)
        assertEquals(app.getString(R.string.tab_my_wifi), tabs.getTabAt(0)!!.text)
        assertEquals(app.getString(R.string.tab_wifi_overview), tabs.getTabAt(1)!!.text)
        assertEquals(app.getString(R.string.tab_environment), tabs.getTabAt(2)!!.text)
        assertEquals(3, main.get().pagerAdapter!!.itemCount)
        main.pause().stop().destroy()
    }
}
