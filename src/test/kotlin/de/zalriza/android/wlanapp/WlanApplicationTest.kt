package de.zalriza.android.wlanapp

import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import com.raizlabs.android.dbflow.config.FlowManager
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.utils.WifiConnector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowWifiManager
import unnamed.AppContextHolder
import unnamed.MathUtil
import unnamed.ServiceLocator
import unnamed.UserAgentHolder

/**
 * The app of the manifest starts under Robolectric: WlanApplication.onCreate runs when a test first
 * asks for the app, after setUp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [WlanApplicationTest.DhcpWifiManagerShadow::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class WlanApplicationTest {
    /**
     * Like the platform's, this Wi-Fi manager always has DHCP data (Robolectric's has none until a
     * test sets it, and the app reads it in onCreate).
     */
    @Implements(WifiManager::class)
    class DhcpWifiManagerShadow : ShadowWifiManager() {
        @Implementation
        override fun getDhcpInfo(): DhcpInfo = super.getDhcpInfo() ?: DhcpInfo()
    }

    private val app: WlanApplication by lazy { ApplicationProvider.getApplicationContext() }

    /**
     * Clears what earlier tests left in the statics the app sets, so the app starts its own log,
     * services and Wi-Fi connector (not one holding an earlier test's Wi-Fi manager).
     */
    @Before
    fun setUp() {
        WifiConnector.instance = null
        FileLog.instance = null
        ServiceLocator.services = null
        MathUtil.cipher = null
        AppContextHolder.context = null
    }

    @After
    fun tearDown() = TestEnvironment.closeAll()

    @Test
    fun startsWithLogDatabaseAndCipher() {
        val app = app
        assertNotNull(FileLog.instance)
        assertTrue(app.getDatabasePath(FlowManager.getAppDatabase().databaseFileName).isFile)
        assertNotNull(MathUtil.cipher)
        assertTrue(UserAgentHolder.userAgent, UserAgentHolder.userAgent.contains(" UPnP/1.0 Android/"))
        assertNotNull(ServiceLocator.getInstance().networkInfoSource)
        // The last step before the database listener: onCreate ran to its end.
        assertEquals(app, AppContextHolder.context)
        // Nothing stored: the theme follows the system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun themeFollowsTheStoredPreference() {
        app.getSharedPreferences(app.packageName + "_APP_THEME_PREFERENCES", Context.MODE_PRIVATE)
            .edit().putString("app_theme_state", "DARK_MODE").commit()
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
