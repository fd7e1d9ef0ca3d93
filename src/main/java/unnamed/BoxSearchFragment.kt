/*
 * Runs the box search flow as a container screen. It shows one child fragment at a time in
 * content_container: a box list, an error screen, onboarding navigation, setup type selection, a
 * Wi-Fi-already-exists screen or a box login screen. The choice follows the display and search
 * states held in an activity-scoped BoxSearchViewModel. onCreate builds the children and restores
 * the screen from the view model. Later calls about search results, box selection, Wi-Fi state and
 * connectivity update displayState and switch the child through changeFragmentTo, which posts each
 * transaction to the main thread.
 */
package unnamed

import android.app.Activity
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlinx.coroutines.launch
import unnamed.BoxInfo2.BoxState
import unnamed.BoxSearchConfig.ConfigType
import unnamed.BoxSearchViewModel.ConnectState
import unnamed.BoxSearchViewModel.DisplayState
import unnamed.BoxSearchViewModel.SearchState
import unnamed.SearchTracker.SearchEvent

class BoxSearchFragment : ActionHandlerFragment() {

    private lateinit var boxSearchConfig: BoxSearchConfig
    /**
     * Activity-scoped, so every fragment of the same activity that asks for SearchTracker this way
     * gets the same instance.
     */
    val viewModelDelegate: Lazy<SearchTracker> = activityViewModels()
    private lateinit var wifiManager: WifiManager
    private var setUpTypeSelectionFragment: ComposeScreenFragment? = null
    /**
     * Chooses the exit animation in changeFragmentTo: forward_enter when true, backward_enter when
     * false.
     */
    private var useAnimation = true
    /**
     * prepareBoxSearchState replaces this with a fresh BoxSearchState each time the list is shown,
     * so readers must not hold an older reference. Several methods lock on whichever instance is
     * current.
     */
    private var onboardingNavigationFragment: BoxSearchState? = null
    private var boxListFragment: BoxListFragment? = null
    private var errorFragment: BoxSelectionFragment? = null
    private lateinit var boxSearchViewModel: BoxSearchViewModel

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = requireNotNull(arguments) { "Can not initialize without bundle" }

        // A missing arguments bundle or config entry throws IllegalArgumentException here, so
        // callers must always supply "config".
        val config = requireNotNull(bundle.getParcelable<BoxSearchConfig>("config")) {
            "Can not initialize without BUNDLE_KEY_CONFIG"
        }

        boxSearchConfig = config
        val activity = requireActivity()

        // Both entries must be present: a missing entry yields null, and the non-null cast then
        // fails.
        val searchState = bundle.getSerializable("searchState") as SearchState
        val displayState = bundle.getSerializable("displayState") as DisplayState

        // Extract the initially loaded boxes from the bundle
        var initiallyLoadedBoxes: Set<BoxInfo2> = LinkedHashSet()
        if (bundle.containsKey("initially_loaded_boxes")) {
            try {
                @Suppress("UNCHECKED_CAST")
                val parcelableArray = bundle.getParcelableArray("initially_loaded_boxes")!!.filterIsInstance<BoxInfo2>()
                initiallyLoadedBoxes = parcelableArray.toMutableSet()
            } catch (e: ClassCastException) {
                // The array does not hold boxes: start with an empty set
            }
        }

        val extras = MutableCreationExtras()
        extras[BoxSearchViewModel.CONFIG_KEY] = boxSearchConfig
        extras[BoxSearchViewModel.SEARCH_STATE_KEY] = searchState
        extras[BoxSearchViewModel.DISPLAY_STATE_KEY] = displayState
        extras[BoxSearchViewModel.INITIALLY_LOADED_BOXES_KEY] = initiallyLoadedBoxes
        // The view model lives in the activity's store, so it outlives this fragment. If an
        // instance already exists, the provider returns it and the factory is not called, so the
        // extras (bundle states and boxes) only take effect on first creation.
        boxSearchViewModel = ViewModelProvider(
            activity.viewModelStore,
            BoxSearchViewModel.FACTORY,
            extras
        )[BoxSearchViewModel::class]

        useAnimation = bundle.getBoolean("use_animation", true)

        // requested_inset_setup is a bitmask: bit 1 sets first and bit 2 sets second. For example,
        // 3 gives (true, true) and 2 gives (false, true).
        state = Pair(
            bundle.getInt("requested_inset_setup", 0) and 1 != 0,
            bundle.getInt("requested_inset_setup", 0) and 2 != 0
        )
        val insetSetup = InsetSetup(state.first, state.second)

        boxListFragment = BoxListFragment().apply {
            // Re-encodes the same bitmask for the list: second adds 2 and first adds 1, so (true,
            // false) becomes 1.
            arguments = bundleOf(
                "requested_inset_setup" to (if (insetSetup.secondInsetRequested) 2 else 0) + (if (insetSetup.firstInsetRequested) 1 else 0),
                "boxSearchConfig" to boxSearchConfig
            )
        }

        errorFragment = BoxSelectionFragment(insetSetup)
        val navigationFragment = BoxSearchState()
        navigationFragment.boxSearchViewModel = boxSearchViewModel
        navigationFragment.state = insetSetup.toPair()
        onboardingNavigationFragment = navigationFragment
        setUpTypeSelectionFragment = ComposeScreenFragment(insetSetup)

        wifiManager = requireContext().getSystemService(WifiManager::class.java)

        // Restores the screen in priority order: the display states are checked first, then the
        // search state. For example, LIST with SEARCHING falls through to
        // initWithSearchInProgress.
        if (boxSearchViewModel.displayState == DisplayState.SETUP_TYPE_SELECTION) {
            boxSearchViewModel.displayState = DisplayState.SETUP_TYPE_SELECTION
            changeFragmentTo(setUpTypeSelectionFragment, "SetUpTypeSelectionFragment")
        } else if (boxSearchViewModel.displayState == DisplayState.INITIAL_SETUP_ONBOARDING) {
            showOnboarding()
        } else if (boxSearchViewModel.displayState == DisplayState.WIFI_ALREADY_EXISTS) {
            val ssid = boxSearchViewModel.wifiCredentials?.ssid
            showWifiAlreadyExists(ssid)
        } else if (boxSearchViewModel.searchState == SearchState.SEARCHING) {
            initWithSearchInProgress(boxSearchViewModel.boxes)
        } else if (boxSearchViewModel.searchState == SearchState.DONE) {
            val boxes = boxSearchViewModel.boxes
            if (boxes.isEmpty()) {
                // An empty result after the search is read as an error. Which error is shown
                // depends on whether Wi-Fi is currently enabled.
                if (wifiManager.isWifiEnabled) {
                    trackSearchEvent(SearchEvent.NO_BOX_FOUND_AFTER_ONBOARDING)
                    showError(DisplayState.NO_BOX_FOUND)
                } else {
                    trackSearchEvent(SearchEvent.WIFI_DISABLED_AFTER_ONBOARDING)
                    showError(DisplayState.ERROR_NO_WIFI)
                }
            } else {
                // Shows the list with the found boxes, then runs the normal result handling, which
                // may auto-select a single box.
                showBoxList()
                boxListFragment?.setBoxes(boxes, true)
                handleSearchResult2(boxSearchViewModel.boxes)
            }
        } else {
            // When no state above matches, no child fragment is committed here; only the window
            // insets are configured.
            WindowInsetsHelper3.configure(
                this,
                true,
                false,
                R.dimen.dialog_initial_setup_width
            )
        }
        resources.getBoolean(R.bool.is_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_box_search, container, false)
        // Insets are applied to the content container only when bit 2 of requested_inset_setup was
        // set.
        inflate.findViewById<FrameLayout>(R.id.content_container)?.let { layout ->
            if (state.second) {
                AccessibilityHelper.applyInsets(23, layout)
            }
        }
        return inflate
    }

    /**
     * Initialize the fragment with the current search state
     */
    fun initWithSearchInProgress(boxes: Set<BoxInfo2>) {
        // SharedHelpers.logger must be initialized before any method that logs; otherwise error()
        // throws IllegalStateException.
        val logger = SharedHelpers.logger ?: error("Call initialize() first!")
        logger.logDebug(
            "BoxSearchFragment",
            "initWithSearchInProgress: ${boxes.size} boxes found so far.",
            null
        )
        if (boxes.isNotEmpty()) {
            // An empty set leaves the list's current boxes untouched instead of clearing them.
            boxListFragment?.setBoxes(boxes, false)
        }
        // Marks the list as still searching, so it reflects a running search rather than a final
        // result.
        boxListFragment?.getBoxListView()?.config?.isSearchRunning = true

        showBoxList()
    }

    /**
     * Decides the screen from the result count. 0 shows NO_BOX_FOUND. Exactly one box in GATEWAY
     * or NEEDS_SETUP state is auto-selected while searchEnabled is set. Every other case shows the
     * list.
     */
    fun handleSearchResult2(boxes: Set<BoxInfo2>) {
        val logger = SharedHelpers.logger ?: error("Call initialize() first!")
        logger.logDebug(
            "BoxSearchFragment",
            "handleSearchResult(), number of boxes found = ${boxes.size}",
            null
        )

        when (boxes.size) {
            0 -> {
                trackSearchEvent(SearchEvent.NO_BOX_FOUND)
                showError(DisplayState.NO_BOX_FOUND)
            }

            1 -> {

                val box = boxes.first()

                when (box.state) {
                    BoxState.GATEWAY, BoxState.NEEDS_SETUP -> {

                        // Within this class, searchEnabled is set true only by showOnboarding and
                        // cleared by exitOnboarding and onBoxSelected3. So auto-selection happens
                        // only after onboarding was shown and before any box is picked.
                        if (boxSearchViewModel.config.searchEnabled) {
                            // Select the only box found automatically
                            onBoxSelected3(box, false)
                        } else {
                            // Auto-selection of box not allowed -> show list
                            showBoxList()
                        }
                    }

                    else -> {
                        // auto-selection not applicable (wrong box state) -> show list
                        showBoxList()
                    }
                }
            }

            else -> {
                showBoxList()
            }
        }
    }

    /**
     * Each time the list is shown, the connect state is reset and a new navigation fragment is
     * created.
     */
    fun showBoxList() {
        boxSearchViewModel.displayState = DisplayState.LIST
        changeFragmentTo(boxListFragment, "BoxListFragment")
        // Resets connectStateLiveData to CONNECT_TO_WIFI and swaps in a new BoxSearchState that
        // carries the same view model and inset pair.
        prepareBoxSearchState()
    }

    fun exitOnboarding() {
        // reset the searchEnabled flag
        boxSearchViewModel.config.searchEnabled = false

        val logger = SharedHelpers.logger ?: error("Call initialize() first!")
        logger.logDebug(
            "BoxSearchFragment",
            "exitOnboarding - Search State : ${boxSearchViewModel.searchState}",
            null
        )

        // A running search returns to the list in searching mode. Any other search state shows the
        // list as it is.
        when (boxSearchViewModel.searchState) {
            SearchState.SEARCHING -> initWithSearchInProgress(boxSearchViewModel.boxes)
            else -> {
                showBoxList()
            }
        }
    }

    /**
     * Only the first box is tried, and only when it is in GATEWAY or NEEDS_SETUP state and
     * searchEnabled is set. Every other case returns without action.
     */
    fun tryAutoLogin() {
        if (boxSearchViewModel.boxes.isNotEmpty()) {
            val box = boxSearchViewModel.boxes.first()
            when (box.state) {
                BoxState.GATEWAY, BoxState.NEEDS_SETUP -> {

                    // Check if auto-login is allowed
                    val config = boxSearchViewModel.config
                    if (!config.searchEnabled) {
                        return
                    }

                    onboardingNavigationFragment?.let { navigationFragment ->

                        // get stored password of last active box
                        val lastLoggedInPassword = boxSearchViewModel.wifiCredentials?.password
                        val isInitialBoxSetupSupportedByApp = config.isInitialBoxSetupSupportedByApp
                        val boxHost = BoxHost.from(box.host, false, null)

                        // Locks the current navigation fragment so that the autoLoginStarted flag
                        // and the connect call are not interleaved with other methods locking on
                        // it.
                        synchronized(navigationFragment) {
                            if (!lastLoggedInPassword.isNullOrEmpty()) {
                                val logger = SharedHelpers.logger ?: error("Call initialize() first!")
                                logger.logDebug(
                                    "OnboardingNavigationFragment",
                                    "performAutoLogin with password not null",
                                    null
                                )
                                // Set before connectToBox so that the navigation fragment already
                                // knows a login is running when the action reports back.
                                navigationFragment.autoLoginStarted = true
                                navigationFragment.actionHandler?.connectToBox(
                                    box.address,
                                    AutoLoginAction(
                                        box,
                                        navigationFragment,
                                        lastLoggedInPassword,
                                        isInitialBoxSetupSupportedByApp,
                                        boxHost
                                    )
                                )
                            } else {
                                val logger = SharedHelpers.logger ?: error("Call initialize() first!")
                                logger.logDebug(
                                    "OnboardingNavigationFragment",
                                    "Cancel performAutoLogin because password is null or empty",
                                    null
                                )
                                // Without a stored password, the flow falls back to normal result
                                // handling, but only once the search is DONE. For example, one
                                // NEEDS_SETUP box with searchEnabled still true reaches
                                // onBoxSelected3 through handleSearchResult2.
                                if (boxSearchViewModel.searchState == SearchState.DONE) {
                                    val searchLogger = SharedHelpers.logger ?: error("Call initialize() first!")
                                    searchLogger.logDebug(
                                        "BoxSearchFragment",
                                        "Auto login not possible with Null or Empty -> handleSearchResult()",
                                        null
                                    )
                                    handleSearchResult2(boxSearchViewModel.boxes)
                                }
                            }
                        }
                    }

                }

                else -> Unit
            }
        }
    }

    /**
     * The display state is stored before the switch so that errorFragment can read which error to
     * show from the shared view model.
     */
    fun showError(displayState: DisplayState) {
        boxSearchViewModel.displayState = displayState
        changeFragmentTo(errorFragment, "ErrorFragment")
    }

    fun showOnboarding() {
        // Captured before displayState is overwritten below: true only when onboarding is opened
        // from the list.
        onboardingNavigationFragment?.isSearchingInProgress =
            boxSearchViewModel.displayState == DisplayState.LIST

        boxSearchViewModel.displayState = DisplayState.INITIAL_SETUP_ONBOARDING
        // Enables auto-selection for handleSearchResult2 and tryAutoLogin until a box is selected
        // or onboarding is exited.
        boxSearchViewModel.config.searchEnabled = true

        changeFragmentTo(onboardingNavigationFragment, "OnboardingNavigationFragment")
    }

    fun showWifiAlreadyExists(ssid: String?) {
        boxSearchViewModel.displayState = DisplayState.WIFI_ALREADY_EXISTS
        val fragment = WifiAlreadyExistsFragment()
        fragment.arguments = bundleOf("wifi_ssid" to ssid)
        changeFragmentTo(fragment, "WifiAlreadyExistsFragment")
    }

    fun changeFragmentTo(fragment: Fragment?, tag: String) {
        // A null target, for example after onDestroy cleared the child references, makes the
        // switch a no-op.
        if (fragment == null) {
            return
        }
        val mainHandler = Handler(Looper.getMainLooper())
        // Posting defers the transaction to a later main-thread message. lifecycleScope then
        // cancels the work if this fragment's lifecycle is already destroyed.
        mainHandler.post {
            lifecycleScope.launch {
                val animation = if (useAnimation) {
                    R.anim.forward_enter
                } else {
                    R.anim.backward_enter
                }
                val fragmentManager = childFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // The enter animation is always backward_enter; only the exit animation depends on
                // useAnimation. Pop animations are disabled.
                transaction.setCustomAnimations(R.anim.backward_enter, animation, 0, 0)
                transaction.replace(R.id.content_container, fragment, tag)
                // commitNow runs the replacement immediately instead of queuing it, so the new
                // child exists once this coroutine step finishes.
                transaction.commitNow()
            }
        }
    }

    fun prepareBoxSearchState() {
        boxSearchViewModel.connectStateLiveData.value = ConnectState.CONNECT_TO_WIFI
        onboardingNavigationFragment = null
        val navigationFragment = BoxSearchState()
        navigationFragment.boxSearchViewModel = boxSearchViewModel
        navigationFragment.state = Pair(state.first, state.second)
        onboardingNavigationFragment = navigationFragment
    }

    /**
     * Handles the selection of a box, either by the user or automatically
     */
    fun onBoxSelected3(box: BoxInfo2, fromList: Boolean) {
        val isInitialBoxSetupSupportedInBox = box.isInitialBoxSetupSupported

        DebugLog.log("onBoxSelected() byUser = $fromList")
        // Selecting a box, by the user or automatically, ends auto-selection and finalizes the
        // search state. The list's loading indicator follows fromList.
        boxSearchViewModel.config.searchEnabled = false

        if (boxSearchViewModel.searchState != SearchState.DONE) {
            boxSearchViewModel.searchState = SearchState.DONE
            boxListFragment?.setLoading(fromList)
        }

        if (box.state == BoxState.NEEDS_SETUP) {
            DebugLog.log("onBoxSelected: NEEDS_SETUP, isInitialBoxSetupSupportedByBox==$isInitialBoxSetupSupportedInBox, isInitialBoxSetupSupportedByApp==${boxSearchViewModel.config.isInitialBoxSetupSupportedByApp}")
            // Initial box setup needs support from both the box and the app. Then the login screen
            // is opened in INITIAL_BOX_SETUP mode, with configType changed on the shared config.
            if (isInitialBoxSetupSupportedInBox && boxSearchViewModel.config.isInitialBoxSetupSupportedByApp) {

                boxSearchViewModel.displayState = DisplayState.INITIAL_BOX_SETUP
                boxSearchViewModel.config.configType = ConfigType.INITIAL_BOX_SETUP

                // The inset bitmask is re-encoded for the login screen: first adds 1 and second
                // adds 2, so (true, true) gives 3.
                val bundle = bundleOf(
                    "config" to boxSearchViewModel.config,
                    "selectedBox" to box,
                    "requested_inset_setup" to (if (state.first) 1 else 0) + (if (state.second) 2 else 0)
                )
                val fragment = BoxLoginFragment()
                fragment.arguments = bundle
                changeFragmentTo(fragment, "BoxLoginFragment")
            } else {
                // A box that needs setup but cannot be set up here is handed to the action
                // handler, while the list stays visible.
                showBoxList()
                actionHandler?.onBoxNeedsSetup(box.address)

            }
        } else {
            boxSearchViewModel.displayState = DisplayState.LOGIN

            val bundle = bundleOf(
                "config" to boxSearchViewModel.config,
                "selectedBox" to box,
                "requested_inset_setup" to (if (state.first) 1 else 0) + (if (state.second) 2 else 0)
            )
            val fragment = BoxLoginFragment()
            fragment.arguments = bundle
            changeFragmentTo(fragment, "BoxLoginFragment")
        }
    }

    fun handleWifiAlreadyExists() {
        actionHandler?.onWifiConnected()
        // Onboarding opens only if the view model is still in WIFI_ALREADY_EXISTS and Wi-Fi is
        // reported connected; otherwise the list is shown.
        if (boxSearchViewModel.displayState == DisplayState.WIFI_ALREADY_EXISTS && boxSearchViewModel.wifiConnected) {
            showOnboarding()
            configureSystemBars()
        } else {
            showBoxList()
        }
    }


    @Synchronized
    fun configureSystemBars() {
        val view = requireView()
        val window = (view.context as? Activity)?.window
        // Needs an attached view whose context is an Activity, because the window comes from that
        // activity.
        val insetsController = WindowCompat.getInsetsController(window!!, view)
        insetsController.hide(WindowInsetsCompat.Type.statusBars())
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        onboardingNavigationFragment?.let { navigationFragment ->
            synchronized(navigationFragment) {
                // After hiding the system bars, onboarding preparation starts on the current
                // navigation fragment, with listeners bound to that same instance.
                val task = navigationFragment.prepareOnboarding()
                task.subscribe(SuccessListener(navigationFragment, 2), FailureListener(navigationFragment, 1))
            }
        }
    }

    /**
     * Updates the Wifi connected flag and reacts to a lost connection
     *
     * @param wifiConnected Whether the Wifi is connected
     */
    @Synchronized
    fun setWifiConnected(wifiConnected: Boolean) {
        // Must only be called while attached; otherwise it throws IllegalStateException instead of
        // touching the view model.
        if (!isAdded) {
            throw IllegalStateException("The fragment is currently not attached, please check the lifecycle handling of your app")
        }

        boxSearchViewModel.wifiConnected = wifiConnected
        // Connected while not in WIFI_ALREADY_EXISTS goes to onWifiConnected. Being disconnected,
        // or being in WIFI_ALREADY_EXISTS, takes this branch, and the early return below then
        // ignores EMPTY, onboarding and WIFI_ALREADY_EXISTS. For example, false while in LIST
        // shows ERROR_NO_CONNECTION.
        if (!wifiConnected || boxSearchViewModel.displayState == DisplayState.WIFI_ALREADY_EXISTS) {
            if (boxSearchViewModel.displayState == DisplayState.EMPTY || boxSearchViewModel.displayState == DisplayState.INITIAL_SETUP_ONBOARDING || boxSearchViewModel.displayState == DisplayState.WIFI_ALREADY_EXISTS) {
                return
            }

            handleConnectionLost()

        } else {
            actionHandler?.onWifiConnected()
        }
    }

    fun handleConnectionLost() {
        trackSearchEvent(SearchEvent.CONNECTION_LOST_DURING_LOGIN)
        // The event is tracked first. Setup type selection then keeps its screen, and any other
        // state except onboarding shows ERROR_NO_CONNECTION.
        when (boxSearchViewModel.displayState) {

            DisplayState.INITIAL_SETUP_ONBOARDING -> {
                val showConnectionError = onboardingNavigationFragment?.let { navigationFragment ->
                    synchronized(navigationFragment) {
                        // During onboarding, the error is shown only if the connect state has
                        // moved past CONNECT_TO_WIFI.
                        navigationFragment.boxSearchViewModel.connectState.value != ConnectState.CONNECT_TO_WIFI
                    }
                }
                if (showConnectionError!!) {
                    showError(DisplayState.ERROR_NO_CONNECTION)
                }
            }

            DisplayState.SETUP_TYPE_SELECTION -> {
                // do nothing
            }

            else -> {
                showError(DisplayState.ERROR_NO_CONNECTION)
            }
        }
    }

    /**
     * Handle changes in WiFi status
     *
     * @param isOn Whether the Wifi is on
     */
    @Synchronized
    fun onWifiStateChanged(isOn: Boolean) {
        if (!isAdded) {
            throw IllegalStateException("The fragment is currently not attached, please check the lifecycle handling of your app")
        }

        if (!isOn) {

            // Display states are compared by their position in DisplayState
            when (boxSearchViewModel.displayState.ordinal) {
                4, 8 -> {
                    if (boxSearchViewModel.searchState == SearchState.SEARCHING) {
                        trackSearchEvent(SearchEvent.WIFI_LOST_DURING_SEARCH)
                    } else {
                        trackSearchEvent(SearchEvent.WIFI_DISABLED)
                    }

                    showError(DisplayState.ERROR_NO_WIFI)
                }

                else -> {}
            }


            // Every Wi-Fi off event ends with the view model in ERROR_NO_WIFI, even when no error
            // screen was switched to above.
            boxSearchViewModel.displayState = DisplayState.ERROR_NO_WIFI
        } else {

            // Wi-Fi turning on in the states at these ordinals is treated as a lost connection
            // through setWifiConnected(false).
            when (boxSearchViewModel.displayState.ordinal) {
                5, 6, 7 -> {
                    setWifiConnected(false)
                }

                else -> {}
            }
        }
    }

    fun trackSearchEvent(e: SearchEvent) {
        // Tracking runs on the UI thread. When the fragment has no activity, the event is dropped.
        activity?.runOnUiThread(
            ShowErrorRunnable(
                this,
                e,
                0
            )
        )
    }

    override fun onDestroy() {
        // Only the list and error fragment references are dropped, so later changeFragmentTo calls
        // for them become no-ops.
        errorFragment = null
        boxListFragment = null
        super.onDestroy()
        resources.getBoolean(R.bool.is_dialog)
    }

}
