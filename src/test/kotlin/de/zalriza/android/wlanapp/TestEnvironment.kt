package de.zalriza.android.wlanapp

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.core.content.FileProvider
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.utils.WifiConnector
import java.io.PrintStream
import java.net.InetAddress
import kotlinx.coroutines.cancelChildren
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import router.RouterStandIn
import unnamed.AppDatabase
import unnamed.AppServices
import unnamed.BoxInfoCache
import unnamed.CipherProvider
import unnamed.DatabaseHelperFactory
import unnamed.DbConfig
import unnamed.DeviceDiscovery
import unnamed.DeviceDiscoveryRunner
import unnamed.DirectNotifier
import unnamed.FritzBoxClientManager
import unnamed.LogFileLocator
import unnamed.MathUtil
import unnamed.PreferenceHelper
import unnamed.ServiceLocator

/**
 * The set-up that the tests share: WlanApplication.onCreate's start-up steps, the router stand-in
 * with the settings that point the app at it, and the tearDown that undoes them.
 */
object TestEnvironment {
    private val out: PrintStream = System.out
    private val err: PrintStream = System.err

    /** FileLog and the database as WlanApplication.onCreate opens them; with [cipher], its password cipher too. */
    @JvmStatic
    @JvmOverloads
    fun openDatabase(app: Application, cipher: Boolean = true) {
        if (FileLog.instance == null) FileLog(app, LogFileLocator(app))
        val flowConfigBuilder = FlowConfig.Builder(app)
        val databaseConfigBuilder = DbConfig.Builder()
        databaseConfigBuilder.openHelperCreator = DatabaseHelperFactory()
        databaseConfigBuilder.modelNotifier = DirectNotifier.getInstance()
        flowConfigBuilder.databaseConfigMap[AppDatabase::class.java] = DbConfig(databaseConfigBuilder)
        FlowManager.init(FlowConfig(flowConfigBuilder))
        if (cipher) MathUtil.cipher = CipherProvider.provide(app)
    }

    /** WlanApplication's services and a new Wi-Fi connector; with [preferences], a new run's preferences first. */
    @JvmStatic
    @JvmOverloads
    fun startServices(app: Application, preferences: Boolean = false) {
        if (preferences) {
            PreferenceHelper.instance = null
            PreferenceHelper.PreferenceUtils.instantiate(app)
        }
        WifiConnector.instance = null
        ServiceLocator.services = AppServices(app)
    }

    /** Forgets the router clients of an earlier test: they point at its stopped stand-in's ports. */
    @JvmStatic
    fun resetRouterClients() {
        FritzBoxClientManager.portCache.clear()
        FritzBoxClientManager.clientCache.clear()
        FritzBoxClientManager.clientsWithCertificate.clear()
    }

    /** Starts the router stand-in and points router.port (with [ssdp], the SSDP search too) at it. */
    @JvmStatic
    @JvmOverloads
    fun startRouter(config: RouterStandIn.Config = RouterStandIn.Config(), ssdp: Boolean = true): RouterStandIn {
        val router = RouterStandIn.start(config)
        System.setProperty("router.port", router.httpPort().toString())
        if (ssdp) {
            System.setProperty("ssdp.address", "127.0.0.1")
            System.setProperty("ssdp.port", router.ssdpPort().toString())
        }
        return router
    }

    /** Stops a device discovery that an earlier test left running, so the next one starts afresh. */
    fun stopDiscovery() {
        DeviceDiscoveryRunner.discoveryScope.coroutineContext.cancelChildren()
        synchronized(DeviceDiscovery) {
            DeviceDiscovery.scope = null
            DeviceDiscovery.pendingCallbacks.clear()
        }
    }

    /** FileProvider keeps each authority's roots (an earlier test's files dir) in a static map. */
    @JvmStatic
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Stops the routers and undoes the rest: database, cipher, services, Wi-Fi connector, login,
     * the router settings, and System.out/err (the router client mutes them for its own prints).
     */
    @JvmStatic
    fun closeAll(vararg routers: RouterStandIn?) {
        routers.forEach { it?.stop() }
        FlowManager.destroy()
        MathUtil.cipher = null
        ServiceLocator.services = null
        WifiConnector.instance = null
        BoxInfoCache.boxInfo = null
        listOf("router.port", "ssdp.address", "ssdp.port").forEach { System.clearProperty(it) }
        System.setOut(out)
        System.setErr(err)
    }

    /** The active network is the Wi-Fi: WifiState counts the phone as connected only then. */
    @JvmStatic
    fun activeNetworkIsWifi(app: Application) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The phone is on HomeNet (the gateway's radio 3c:a6:2f:11:22:34) as 127.0.0.10, behind the gateway 127.0.0.1. */
    @JvmStatic
    fun joinHomeNet(app: Application) {
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("HomeNet")
        shadowOf(info).setBSSID("3c:a6:2f:11:22:34")
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.10"))
        shadowOf(wifiManager).setConnectionInfo(info)
        shadowOf(wifiManager).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007f }) // 127.0.0.1, little-endian
    }

    /** A WPA2 network's scan result. */
    @JvmStatic
    fun scanResult(ssid: String, bssid: String, level: Int, frequency: Int) = ScanResult().apply {
        @Suppress("DEPRECATION")
        SSID = ssid
        BSSID = bssid
        this.level = level
        this.frequency = frequency
        capabilities = "[WPA2-PSK-CCMP][ESS]"
    }

    /** Runs the main looper until [condition] holds (at most 20 s), then asserts it, showing [state]. */
    fun idleUntil(state: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("condition not reached: " + state(), condition())
    }
}
