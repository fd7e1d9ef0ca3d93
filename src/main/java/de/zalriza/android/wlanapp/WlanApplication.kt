/*
 * Sets up process-wide state for the app in onCreate, writing into many global holders in a fixed
 * order: user agent, cache directory, log file, database, preference migration, services, cipher,
 * crash handler, WiFi network request, theme and a database change listener. Cache clearing,
 * removal of box records and current-device updates run as coroutines on one IO scope, which
 * onTerminate cancels. If no cipher is provided, onCreate returns early and nothing after that
 * step is set up. The database listener updates the connector's current device whenever the
 * NetworkSubDevice row with the same macA changes.
 */
package de.zalriza.android.wlanapp

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.security.exceptions.CryptographicException
import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.NetworkSubDevice
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiInfoPollingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.AppDatabase
import unnamed.AppLogger
import unnamed.AppServices
import unnamed.AppThemeState
import unnamed.BaseModel
import unnamed.Bits
import unnamed.CameraUtil
import unnamed.CipherProvider
import unnamed.CipherWrapper
import unnamed.CrashHandler
import unnamed.DatabaseHelperFactory
import unnamed.DbConfig
import unnamed.DeviceMonitor
import unnamed.DirectNotifier
import unnamed.EfaCachePersister
import unnamed.Failure
import unnamed.LogFileLocator
import unnamed.MathUtil
import unnamed.NetworkListener
import unnamed.PreferenceKeys
import unnamed.PreferenceHelper
import unnamed.PreferenceHelper.PreferenceUtils
import unnamed.ServiceLocator
import unnamed.ServiceStarter
import unnamed.SharedHelpers
import unnamed.ThemeUtil
import unnamed.UserAgentBuilder
import unnamed.UserAgentHolder
import unnamed.WifiConnectorHolder
import unnamed.WifiPrefs
import unnamed.DeviceInfoKt.getAppVersionName
import unnamed.DeviceInfoKt.getPackageInfo
import java.util.HashMap

class WlanApplication : Application()
{
    /**
     * Kept so that onTerminate can unregister the same callback that onCreate passed to
     * requestNetwork.
     */
    private lateinit var networkListener: NetworkListener

    /**
     * Kept so that onTerminate can remove the exact listener instance that onCreate added to
     * DirectNotifier.
     */
    private lateinit var listener: DirectNotifier.Listener

    /**
     * With SupervisorJob, one failing coroutine does not cancel the others; all of them run on the
     * IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate()
    {
        super.onCreate()

        val packageManager = packageManager
        val packageInfo = packageManager?.getPackageInfo(packageName, 0)

        // Every package and build value falls back to an empty string or 0, so the user agent
        // steps below never get null.
        val appName = packageInfo?.applicationInfo?.loadLabel(packageManager)?.toString() ?: ""
        val bundleID = packageInfo?.packageName ?: ""
        val bundleVersion = packageInfo?.versionName ?: ""
        val bundleVersionCode = packageInfo?.longVersionCode ?: 0L

        val androidVersion = android.os.Build.VERSION.RELEASE ?: ""
        val manufacturer = android.os.Build.MANUFACTURER ?: ""
        val deviceModel = android.os.Build.MODEL ?: ""

        try
        {
            // Appends, in order, the app product and version (the package name stands in when the
            // label is empty), the version code comment only when it is above 0, UPnP 1.0, the
            // Android release, and the manufacturer and model comment. Any exception is logged,
            // and UserAgentHolder.userAgent keeps its previous value.
            val userAgentBuilder = UserAgentBuilder(0)
            userAgentBuilder.appendProduct(if (appName.isEmpty()) bundleID else appName, bundleVersion)
            if (bundleVersionCode > 0)
                userAgentBuilder.appendComments(bundleVersionCode.toString())
            userAgentBuilder.appendProduct("UPnP", "1.0")
            userAgentBuilder.appendProduct("Android", androidVersion)
            userAgentBuilder.appendComments(manufacturer, deviceModel)
            UserAgentHolder.userAgent = userAgentBuilder.builder.toString()
        }
        catch (e: Exception)
        {
            FileLog.errorWithTagAndThrowable("HttpUserAgent", "", e)
        }

        // A directory that is already set is kept; this must run before the launch below, because
        // clearCacheCoroutine fails when no directory is set.
        if (EfaCachePersister.cacheDirectory == null)
            EfaCachePersister.cacheDirectory = cacheDir

        scope.launch { clearCacheCoroutine() }

        NetworkDevice.defaultDeviceName = getString(R.string.wlan_default_device_name)

        // Locking on the class object means two threads cannot both see a null instance and each
        // create a FileLog; the !! throws if the instance is still null after construction.
        synchronized(FileLog::class.java)
        {
            if (FileLog.instance == null)
                FileLog(this, LogFileLocator(this))
            FileLog.instance!!
        }

        // Registers AppDatabase with its helper factory and DirectNotifier as the model notifier,
        // which is what later drives the listener added at the end of onCreate.
        val flowConfigBuilder = FlowConfig.Builder(this)
        val databaseConfigBuilder = DbConfig.Builder()
        databaseConfigBuilder.openHelperCreator = DatabaseHelperFactory()
        databaseConfigBuilder.modelNotifier = DirectNotifier.getInstance()
        flowConfigBuilder.databaseConfigMap[AppDatabase::class.java] = DbConfig(databaseConfigBuilder)
        FlowManager.init(FlowConfig(flowConfigBuilder))

        // Launched only after FlowManager.init, because this coroutine runs a delete query on the
        // database.
        scope.launch { loadBoxInfoCoroutine() }

        val context = applicationContext
        // The version block is framed by two identical lines written before and after it.
        FileLog.info("\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")
        // Both a null package manager and NameNotFoundException give a version code of 0, so the
        // log line is always written.
        val versionCode : Long = try
        {
            context.packageManager?.let { getPackageInfo(it, context.packageName).longVersionCode } ?: 0
        }
        catch (e: PackageManager.NameNotFoundException)
        {
            0
        }

        val versionInfo = "Version: ${getAppVersionName(context.applicationContext)}. Code $versionCode"
        FileLog.info(versionInfo)
        FileLog.info("Android: ${android.os.Build.VERSION.RELEASE} SDK ${android.os.Build.VERSION.SDK_INT}")
        FileLog.info("Fingerprint: ${android.os.Build.FINGERPRINT}")
        FileLog.info("Build: ${android.os.Build.DISPLAY}")
        FileLog.info("\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")

        PreferenceUtils.instantiate(this)
        val currentPreferences = PreferenceHelper.preferences
        // Runs when no preferences object exists yet or the migrated flag is missing or false; the
        // flag saved at the end makes later starts skip this block.
        if (currentPreferences == null || !currentPreferences.getBoolean("is_shared_preferences_migrated", false))
        {
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            val cipher = getSharedPreferences("cipher_shared_preferences", Context.MODE_PRIVATE)

            // Copy the stored values into the cipher preferences
            val editor = cipher.edit()
            // Every default preference value is stored as its toString() text, whatever its
            // original type.
            for ((key, value) in prefs.all)
            {
                editor.putString(key, value.toString())
            }
            editor.apply()
            // Maps five old key names to their current keys; four of them are then loaded from the
            // "settings" file with the given types.
            PreferenceKeys.keyMap = HashMap()
            PreferenceKeys.keyMap!!["wlan:scan_interval"] = getString(R.string.pref_key_wlan_rescan_interval)
            PreferenceKeys.keyMap!!["wlan:connect_mode"] = getString(R.string.pref_key_wlan_connect_mode)
            PreferenceKeys.keyMap!!["wlan:update_name"] = getString(R.string.pref_key_wlan_update_name)
            PreferenceKeys.keyMap!!["tracking_opt_out"] = getString(R.string.pref_key_privacy_tracking_opt_out)
            PreferenceKeys.keyMap!!["wlan:last_run_on"] = "pref_key_last_run_on"

            val settings = getSharedPreferences("settings", Context.MODE_PRIVATE)
            PreferenceUtils.loadPreference("wlan:connect_mode", settings, Boolean::class.java)
            PreferenceUtils.loadPreference("wlan:scan_interval", settings, Int::class.java)
            PreferenceUtils.loadPreference("tracking_opt_out", settings, Boolean::class.java)
            PreferenceUtils.loadPreference("wlan:update_name", settings, Boolean::class.java)
            PreferenceUtils.savePreference(true, "is_shared_preferences_migrated")
        }

        // Throws if PreferenceUtils.instantiate and the migration still leave
        // PreferenceHelper.preferences null.
        val preferences = PreferenceHelper.preferences!!
        val prefEditor = preferences.edit()

        // Cleanup last_version setting
        if (preferences.contains("last_version"))
        {
            // The editor is applied only when the key exists, so a start without it writes
            // nothing.
            prefEditor.remove("last_version")
            prefEditor.apply()
        }

        ServiceLocator.services = AppServices(this)

        // The holder is created only once per process, but its connector is assigned again on
        // every onCreate.
        var connectorHolder = WifiConnectorHolder.instance
        if (connectorHolder == null)
        {
            connectorHolder = WifiConnectorHolder()
            WifiConnectorHolder.instance = connectorHolder
        }
        connectorHolder.connector = WifiConnector.getInstance(applicationContext)

        var cipherWrapper: CipherWrapper? = null
        // A null result from provide() stops start-up. If an exception is caught,
        // cipherWrapper stays null and start-up stops as well.
        var cipherProvided = false
        try
        {
            cipherWrapper = CipherProvider.provide(this)
            cipherProvided = cipherWrapper != null
        }
        catch (e: IllegalArgumentException)
        {
            Log.e("mi0", "Casting to a CipherWrapper variant failed.", e)
        }
        catch (e: CryptographicException)
        {
            Log.e("mi0", "Casting to a CipherWrapper variant failed.", e)
        }
        // Returning here also skips the crash handler, the network request, the service start, the
        // theme and the model listener.
        if (!cipherProvided)
        {
            Failure.fail("Argument type not supported")
            return
        }
        // Reached only when provide() returned a non-null wrapper.
        MathUtil.cipher = cipherWrapper

        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())

        // Asks for a network with WiFi transport; networkListener receives its callbacks until
        // onTerminate unregisters it.
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkListener = NetworkListener(connectivityManager)
        connectivityManager.requestNetwork(builder.build(), networkListener)

        // The service starter runs on its own thread, and only when no WiFi measurement is already
        // running.
        if (!WifiMeasureService.isMeasuring)
            Thread(ServiceStarter(this)).start()

        // One SharedHelpers instance is shared by DeviceMonitor, Bits, CameraUtil and WifiPrefs.
        val appLogger = AppLogger()
        val sharedHelpers = SharedHelpers(0)
        DeviceMonitor.logger = appLogger
        DeviceMonitor.helpers = sharedHelpers
        Bits.helpers = sharedHelpers
        CameraUtil.helpers = sharedHelpers
        WifiPrefs.helpers = sharedHelpers

        // refresh() runs before isConnected is read, so the saved state is 1 when connected and 0
        // otherwise.
        val wifiInformation = WifiConnector.getInstance(applicationContext).currentWifiInformation
        wifiInformation.refresh()
        PreferenceUtils.savePreference(if (wifiInformation.isConnected) 1 else 0, "wifi_connected_state")

        val themeContext = applicationContext
        // The file name is the package name followed by "_APP_THEME_PREFERENCES"; a missing file
        // or key falls back to following the system setting.
        val themePreferences = themeContext?.getSharedPreferences(
                themeContext.applicationContext.packageName + "_APP_THEME_PREFERENCES", Context.MODE_PRIVATE)
        val themeState = themePreferences?.getString("app_theme_state", "DEFAULT_MODE_FROM_ANDROID_SETTINGS")
        // valueOf throws IllegalArgumentException when the stored text matches no AppThemeMode
        // constant.
        val defaultTheme = AppThemeState.AppThemeMode.valueOf(themeState ?: "DEFAULT_MODE_FROM_ANDROID_SETTINGS")

        // The light and dark modes force the night mode off or on; the default mode lets AppCompat
        // follow the system setting.
        when (defaultTheme)
        {
            AppThemeState.AppThemeMode.LIGHT_MODE ->
            {
                ThemeUtil.applyTheme(AppCompatDelegate.MODE_NIGHT_NO)
            }
            AppThemeState.AppThemeMode.DARK_MODE ->
            {
                ThemeUtil.applyTheme(AppCompatDelegate.MODE_NIGHT_YES)
            }
            AppThemeState.AppThemeMode.DEFAULT_MODE_FROM_ANDROID_SETTINGS ->
            {
                ThemeUtil.applyTheme(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            else->
            {
                Failure.unreachable()
                return
            }
        }

        AppContextHolder.context = applicationContext

        // Registered only for NetworkSubDevice, so the cast in onEvent receives only that model
        // type.
        listener = object : DirectNotifier.Listener
        {
            override fun onTableChanged(mode: BaseModel.NotifyMode)
            {
                // Table-wide changes need no handling
            }

            override fun onEvent(model: Any, mode: BaseModel.NotifyMode)
            {
                val application = this@WlanApplication

                val networkSubDevice = model as NetworkSubDevice
                // Only UPDATE events are handled; other modes and a null current device are
                // ignored.
                if (mode == BaseModel.NotifyMode.UPDATE)
                {
                    val context = application.applicationContext
                    val currentDevice = WifiConnector.getInstance(context).currentWifiInformation.currentDevice
                    if (currentDevice != null)
                    {
                        // macA values that differ only in letter case, such as "aB" and "Ab",
                        // count as the same device.
                        if (networkSubDevice.macA.equals(currentDevice.macA, ignoreCase = true))
                            // The current device is replaced on the IO scope rather than on the
                            // thread that delivered the notification.
                            scope.launch { deviceModelUpdateCoroutine(application, networkSubDevice) }
                    }
                }
            }
        }

        DirectNotifier.getInstance().addListener(NetworkSubDevice::class.java, listener)
    }

    override fun onTerminate()
    {   
        super.onTerminate()

        // Cancelling first stops any coroutines that are still pending before the database they
        // may use is destroyed.
        scope.cancel()

        // Stops the polling service, then undoes the registrations made in onCreate: the model
        // listener, the database, the process network binding and the WiFi network callback.
        stopService(Intent(this, WifiInfoPollingService::class.java))
        DirectNotifier.getInstance().removeListener(NetworkSubDevice::class.java, listener)
        FlowManager.destroy()
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.bindProcessToNetwork(null)
        connectivityManager.unregisterNetworkCallback(networkListener)
    }
}
