/*
 * Runs a box search screen. On first creation it reads the flow type and an optional earlier
 * result from the launching intent, then shows a BoxSearchFragment. It then starts either a fresh
 * search or one seeded with that result through the view model. Fragment callbacks are passed to
 * the view model, and the view model's LiveData streams (searching, boxes added or removed,
 * results) are forwarded back to the fragment. A network state observer is registered after the
 * fragment is in place and removed in onDestroy. It turns each network state into view model
 * updates and fragment calls.
 */
package de.zalriza.android.wlanapp.boxsearch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import de.zalriza.android.boxconnectionstate.state.NetworkState
import de.zalriza.android.boxconnectionstate.state.NetworkStateObservable
import de.zalriza.android.boxconnectionstate.state.NetworkStateObserver
import de.zalriza.android.boxconnectionstate.state.NetworkType
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.activities.BaseActivity
import de.zalriza.android.wlanapp.activities.WlanFeedbackActivity
import de.zalriza.android.wlanapp.activities.WifiShareActivity
import de.zalriza.android.wlanapp.repeaterpositioning.activities.RepeaterPositioningActivity
import de.zalriza.android.wlanapp.utils.DeviceUtils
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.fundamentals.boxsearch.api.models.BoxInfo
import de.zalriza.fundamentals.boxsearch.api.models.BoxSearchConfig
import de.zalriza.fundamentals.boxsearch.api.models.UserData
import de.zalriza.fundamentals.logger.Logger
import de.zalriza.fundamentals.search.ui.BoxSearchCallback
import de.zalriza.fundamentals.search.ui.BoxSearchFragment
import de.zalriza.fundamentals.search.ui.login.LoginFailureReason
import de.zalriza.fundamentals.search.ui.login.LoginParameters
import kotlinx.coroutines.launch

/**
 * This activity shows a screen to search for a box in the network.
 * It is abstract and needs to be extended.
 */
abstract class BoxSearchActivity : BaseActivity(), BoxSearchCallback {

    /**
     * Reference to the shown fragment; null until obtained and again after replaceFragment or
     * removeFromBackstack, so every forwarding call below uses a safe call and does nothing while
     * it is null.
     */
    private var boxSearchFragment: BoxSearchFragment? = null
    private var flowType: FlowType? = null
    private var searchResult: BoxSearchResult? = null
    /**
     * Assigned only on the first-creation path of onCreate, before updateFragment reads it there.
     */
    private lateinit var boxSearchConfig: BoxSearchConfig

    /**
     * The factory hands the view model the shared WifiConnector instance.
     */
    private val viewModel: BoxSearchViewModel by viewModels {
        BoxSearchViewModelFactory(WifiConnector.getInstance(this))
    }

    private val wifiConnector: WifiConnector by lazy {
        WifiConnector.getInstance(this)
    }

    /**
     * The various flow types that can be started
     * @property WIFI_SHARING start the WiFi Sharing flow
     * @property REPEATER_POSITIONING start the Repeater Positioning flow
     */
    enum class FlowType {
        WIFI_SHARING,
        REPEATER_POSITIONING
    }

    companion object Launcher {

        private const val BOX_SEARCH_ACTIVITY_TAG = "BoxSearchActivity"
        private const val EXTRA_FLOW_TYPE = "extra_flow_type"
        private const val EXTRA_BOX_SEARCH_RESULT = "extra_boxsearchresult"

        /**
         * Launch any of the BoxSearchActivity flows
         * @param context the [Context] from which to start the activity
         * @param flowType launch either the WLAN sharing or the repeater feature
         */
        @JvmStatic
        fun start(context: Context, flowType: FlowType) {
            launch(context, flowType = flowType)
        }

        /**
         * Picks the target class from the flow type: WIFI_SHARING opens WifiShareActivity and
         * REPEATER_POSITIONING opens RepeaterPositioningActivity. The flow type is always added as
         * an extra, but the result only when non-null, so without one onCreate reads null and
         * starts a fresh search.
         */
        fun launch(
            context: Context,
            flowType: FlowType,
            result: BoxSearchResult? = null
        ) {
            val intent = when (flowType) {
                FlowType.WIFI_SHARING ->
                    Intent(context, WifiShareActivity::class.java)
                FlowType.REPEATER_POSITIONING ->
                    Intent(context, RepeaterPositioningActivity::class.java)
            }
            // Enums are Serializable, which is why onCreate reads this back with
            // getSerializableExtra.
            intent.putExtra(EXTRA_FLOW_TYPE, flowType)
            result?.let {
                intent.putExtra(EXTRA_BOX_SEARCH_RESULT, it)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_layout)
        // The one-time setup below runs only while the view model does not report onCreated. A
        // view model from viewModels outlives configuration changes, so the extras are read only
        // while that flag is false. Observers are registered again for every new activity.
        if (viewModel.onCreated) {
            // Re-creation path: the observers are attached to this new activity instance, the
            // fragment is looked up in the fragment manager, and a new network observer is
            // registered, without starting another search.
            observeViewModel()
            boxSearchFragment = BoxSearchFragment.obtain(supportFragmentManager)
            registerNetworkObserver()
            return
        }
        // An intent without the flow type extra aborts creation with IllegalStateException; start
        // and launch always supply it.
        flowType =
            intent.getSerializableExtra(EXTRA_FLOW_TYPE) as FlowType?
                ?: throw IllegalStateException("Pass extra flowType when starting the activity")
        searchResult =
            intent.getParcelableExtra<BoxSearchResult>(EXTRA_BOX_SEARCH_RESULT)
        boxSearchConfig =
            BoxSearchConfig(
                getString(R.string.app_name),
                infoBubble = true
            )
        observeViewModel()
        // The order matters: the fragment is chosen and added before the search starts and before
        // network states are handled, since handleNetworkState and the observers talk to
        // boxSearchFragment.
        lifecycleScope.launch {
            updateFragment(searchResult)
            addBoxSearchFragment()
            // With an earlier result the view model is seeded with it instead of searching from
            // scratch.
            searchResult?.let {
                viewModel.initializeBoxSearchWith(it)
            } ?: viewModel.startBoxSearch()

            registerNetworkObserver()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkObserver()
    }

    override fun onBackPressed() {
        // The fragment gets the back press first; the activity handles it when the fragment
        // returns false or is null (null != true).
        if (boxSearchFragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun searchForBoxes() {
        viewModel.startBoxSearch()
    }

    override fun searchForBoxesByIp(
        boxIp: String,
        onResult: (info: BoxInfo?) -> Unit
    ) {
        viewModel.startSearchForBoxWithGivenIp(boxIp)
    }

    override fun fetchDeviceDetails(
        ipAddress: String,
        onLoginParameters: (loginParams: LoginParameters, users: List<UserData>) -> Unit,
    ) {
        viewModel.getLoginDetails(ipAddress, onLoginParameters)
    }

    override fun login(
        selectedBox: BoxInfo,
        userName: String,
        password: CharSequence,
        onLoginSuccessful: () -> Unit,
        onLoginFailed: (reason: LoginFailureReason) -> Unit,
        shouldRememberLogin: Boolean
    ) {
		// The password arrives as a CharSequence and is passed on as a String.
		viewModel.loginAtBox(
		    selectedBox,
		    userName,
		    password.toString(),
		    onLoginSuccessful,
		    onLoginFailed,
		    shouldRememberLogin
		)
    }

    override fun cancelBoxSearch() {
        viewModel.cancelBoxSearch()
    }

    override fun openHelp() {
        DeviceUtils.openHelp(this)
    }

    override fun turnOnWLAN() {
        // From Android 10 (Q) on, the system Wi-Fi panel is opened for the user to switch Wi-Fi
        // on; on older versions WifiManager enables it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startActivity(Intent(Settings.Panel.ACTION_WIFI))
        } else {
            ContextCompat.getSystemService(applicationContext, WifiManager::class.java)!!
                .isWifiEnabled = true
        }
    }

    override fun sendWlanFeedback() {
        WlanFeedbackActivity.start(context = this)
    }

    override fun removeFromBackstack(fragment: Fragment) {
        // Dropping the reference before the fragment leaves stops later view model and network
        // events from reaching a fragment that is no longer shown.
        boxSearchFragment = null
        super.removeFromBackstack(fragment)
    }

    override fun replaceFragment(fragment: Fragment, name: String) {
        boxSearchFragment = null
        super.replaceFragment(fragment, name)
    }

    override fun openUrl(url: String) {
        try {
            val uri: Uri = Uri.parse("http://$url")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: Exception) {
            Logger.e(
                BOX_SEARCH_ACTIVITY_TAG,
                "",
                e
            )
        }
    }

    override fun confirmRouterConfiguration() {
        // Nothing to do here.
    }

    /**
     * Prefers a fragment the manager already holds. Otherwise, a result gives a fragment built
     * with that single box, e.g. result R gives createBox(config, [R.boxInfo]). With no result, a
     * plain create is used.
     */
    private fun updateFragment(boxSearchResult: BoxSearchResult?) {
        boxSearchFragment = BoxSearchFragment.obtain(supportFragmentManager)
            ?: boxSearchResult?.let {
                BoxSearchFragment.createBox(boxSearchConfig, listOf(it.boxInfo))
            } ?: BoxSearchFragment.create(boxSearchConfig)
    }

    /**
     * Hook that subclasses can override; the base version tells the view model to ignore location
     * states once a result has arrived.
     */
    open fun onSearchResultReceived(boxSearchResult: BoxSearchResult) {
        viewModel.setShouldIgnoreLocationStates(true)
    }

    /**
     * Observers are tied to this activity's lifecycle. The boolean streams act only on true,
     * ignoring false and null, and null box or result values are skipped.
     */
    private fun observeViewModel() {
        viewModel.isSearching.observe(
            this,
            Observer {
                if (it == true) {
                    boxSearchFragment?.foundBoxes()
                }
            }
        )
        viewModel.startNetworkSearch.observe(
            this,
            Observer {
                if (it == true) {
                    boxSearchFragment?.sharingBox()
                }
            }
        )
        viewModel.boxAdded.observe(
            this,
            Observer { it?.let { forwardBoxInfo(it) } }
        )
        viewModel.boxRemoved.observe(
            this,
            Observer { it?.let { forwardBoxInfoRemoval(it) } }
        )
        viewModel.searchResult.observe(
            this,
            Observer { it?.let { onSearchResultReceived(it) } }
        )
    }

    private fun forwardBoxInfo(it: BoxInfo) {
        boxSearchFragment?.receivedBoxInfo(it)
    }

    private fun forwardBoxInfoRemoval(it: BoxInfo) {
        boxSearchFragment?.removedBoxInfo(it)
    }

    private fun addBoxSearchFragment() {
        try {
            // The !! requires updateFragment to have run first. commit throws
            // IllegalStateException once the activity state is saved; that is caught and logged so
            // the coroutine goes on to start the search.
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.activity_content,
                    boxSearchFragment!!,
                    "BoxSearchFragment"
                )
                .commit()
        } catch (e: IllegalStateException) {
            Logger.e(
                BOX_SEARCH_ACTIVITY_TAG,
                "",
                e
            )
        }
    }

    /**
     * The current state is pushed to the view model and handled once before subscribing, so the
     * screen matches the network now rather than waiting for a change. Only WIFI is recorded as a
     * network type; every other type is stored as null.
     */
    private fun registerNetworkObserver() {
        networkObserver =
            object : NetworkStateObserver {
                override fun onNetworkStateChanged(
                    observable: NetworkStateObservable,
                    networkState: NetworkState
                ) {
                    handleNetworkState(networkState)
                }
            }
        networkObservable =
            NetworkStateObservable.getInstance(this.applicationContext)
        when (val networkType = networkObservable!!.getNetworkState().getNetworkType()) {
            NetworkType.WIFI ->
                viewModel.updateNetworkType(networkType)
            else -> viewModel.updateNetworkType(null)
        }
        handleNetworkState(networkObservable!!.getNetworkState())
        networkObservable!!.addObserver(networkObserver!!)
    }

    /**
     * handleChangedState runs, and the type is recorded, only when the view model reports that the
     * connection state changed, so repeated WIFI callbacks do not repeat the fragment call.
     */
    private fun updateConnectionState(
        networkType: NetworkType,
        handleChangedState: () -> Unit
    ) {
        val isStateUpdated = viewModel.updateConnectionState(networkType)
        if (isStateUpdated) {
            viewModel.updateNetworkType(networkType)
            handleChangedState()
        }
    }

    /**
     * Branches are tried in order. Wi-Fi wins regardless of internet. Otherwise: connected without
     * internet gives searchingForBox(false), connected with internet gives connectToBox(true), and
     * disconnected also notifies the view model. E.g. mobile data with internet takes the third
     * branch. The non-Wi-Fi branches do nothing, view model included, while no fragment is held.
     */
    private fun handleNetworkState(networkState: NetworkState) {
        when {
            networkState.getNetworkType() ==
                    NetworkType.WIFI -> {
                updateConnectionState(
                    networkType = networkState.getNetworkType(),
                    handleChangedState = { boxSearchFragment?.searchingForBox(true) }
                )
            }
            networkState.isConnected() && !networkState.hasInternetAccess() -> {
                boxSearchFragment?.let {
                    viewModel.updateNetworkType(null)
                    it.searchingForBox(false)
                }
            }
            networkState.isConnected() -> {
                boxSearchFragment?.let {
                    viewModel.updateNetworkType(null)
                    it.connectToBox(true)
                }
            }
            !networkState.isConnected() -> {
                boxSearchFragment?.let {
                    viewModel.updateNetworkType(null)
                    viewModel.onNetworkDisconnected()
                    it.connectToBox(false)
                }
            }
        }
    }

    /**
     * Both stay null until registerNetworkObserver runs, so unregistering before that does
     * nothing.
     */
    private var networkObservable: NetworkStateObservable? = null
    private var networkObserver: NetworkStateObserver? = null

    private fun unregisterNetworkObserver() {
        networkObserver?.let { networkObservable?.deleteObserver(it) }
    }
}
