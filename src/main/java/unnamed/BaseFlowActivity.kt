package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.boxsearch.BoxSearchResult
import de.zalriza.android.wlanapp.repeaterpositioning.models.AccessPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the flows that first find the router and log in to it (share Wi-Fi, repeater
 * positioning). It searches the network for boxes (BoxSearchViewModel), logs in to the gateway
 * with the stored login or through the login dialog (AccessPointLoginDialog), then hands the box
 * to [showResultFragment]. A flow started with a box (extra "extra_boxsearchresult") skips the
 * search.
 */
abstract class BaseFlowActivity : BaseLocationActivity() {

    /**
     * The flows that can be started, passed as extra "extra_flow_type".
     */
    enum class ShareFlowType {
        WIFI_SHARING,
        REPEATER_POSITIONING
    }

    companion object {
        const val EXTRA_FLOW_TYPE = "extra_flow_type"
        const val EXTRA_BOX_SEARCH_RESULT = "extra_boxsearchresult"
        private const val TAG = "BaseFlowActivity"

        /**
         * Opens the flow's activity; with [result] the flow logs in to that box without a search.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, flowType: ShareFlowType, result: BoxSearchResult? = null) {
            // Each flow type opens its own subclass.
            val className = when (flowType) {
                ShareFlowType.WIFI_SHARING -> "de.zalriza.android.wlanapp.activities.WifiShareActivity"
                ShareFlowType.REPEATER_POSITIONING -> "de.zalriza.android.wlanapp.repeaterpositioning.activities.RepeaterPositioningActivity"
            }
            val intent = Intent().setClassName(context, className)
            intent.putExtra(EXTRA_FLOW_TYPE, flowType)
            result?.let { intent.putExtra(EXTRA_BOX_SEARCH_RESULT, it) }
            context.startActivity(intent)
        }
    }

    val viewModel: BoxSearchViewModel by viewModels()

    lateinit var flowType: ShareFlowType

    /** A flow screen waiting until fragments may be committed again (after onSaveInstanceState). */
    var pendingStep: Fragment? = null

    val appActionBar: ActionBar?
        get() = actionBar

    /** Shows the flow's first screen for the box that the user is logged in to. */
    abstract fun showResultFragment(boxSearchResult: BoxSearchResult)

    fun showToolbar() {
        setupToolbar()
    }

    /** Replaces the flow's screen; [backStackName] puts the replaced one on the back stack. */
    fun showFlowFragment(fragment: Fragment, backStackName: String?) {
        if (supportFragmentManager.isStateSaved) {
            pendingStep = fragment
            return
        }
        findViewById<View>(R.id.box_search_progress)?.visibility = View.GONE
        replaceFragment(fragment, backStackName, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_layout)
        // The search's progress shows until the flow's first screen replaces it.
        layoutInflater.inflate(R.layout.box_search_progress, findViewById(R.id.content), true)
        // Both start and the callers put this extra. An intent built without it fails here on
        // purpose.
        flowType = IntentCompat.getSerializableExtra(intent, EXTRA_FLOW_TYPE, ShareFlowType::class.java)
            ?: throw IllegalStateException("Pass extra flowType when starting the activity")
        viewModel.searchState.observe(this) {
            if (it == BoxSearchViewModel.SearchState.DONE) {
                onSearchDone()
            }
        }
        viewModel.loginResult.observe(this) {
            if (!viewModel.searchResultShown) {
                onSearchResultReceived(it)
            }
        }
        viewModel.loginError.observe(this) {
            if (it != null) {
                viewModel.loginError.value = null
                onLoginError(it)
            }
        }
        // A recreated activity finds its search, login or screen in the view model or the
        // fragment manager.
        if (viewModel.searchState.value != BoxSearchViewModel.SearchState.IDLE || viewModel.searchResultShown
            || supportFragmentManager.findFragmentById(R.id.content) != null) {
            return
        }
        val result = IntentCompat.getParcelableExtra(intent, EXTRA_BOX_SEARCH_RESULT, BoxSearchResult::class.java)
        if (result != null) {
            viewModel.cachedBox = result
            login(result)
        } else {
            viewModel.startBoxSearch()
        }
    }

    override fun onResume() {
        super.onResume()
        pendingStep?.let {
            pendingStep = null
            showFlowFragment(it, null)
        }
    }

    private fun onSearchDone() {
        if (viewModel.searchResultShown || viewModel.loginHandler != null) {
            return
        }
        val box = viewModel.gateway()
        if (box == null) {
            showNoBoxFound()
        } else {
            login(box)
        }
    }

    private fun showNoBoxFound() {
        AlertDialog.Builder(this)
            .setTitle(R.string.box_search_no_box_title)
            .setMessage(R.string.box_search_no_box_message)
            .setCancelable(false)
            .setPositiveButton(R.string.box_search_again) { _, _ -> viewModel.startBoxSearch() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> finish() }
            .show()
    }

    /**
     * Logs in with the login stored for the box, and asks for one in the login dialog otherwise.
     * The login reports to the view model, so a recreated activity still gets its result.
     */
    fun login(box: BoxSearchResult) {
        val info = box.boxInfo
        val model = viewModel
        val handler = AccessPointLoginDialog(AccessPoint(box.udn, info.modelName, info.friendlyName, info.ip, null), applicationContext)
        handler.boxInfo = info
        handler.listener = ErrorListener { model.loginError.value = it }
        handler.loginCallback = LoginCallback { result, username, password, _ ->
            // The flow's screens log in with this login.
            BoxInfoCache.entries.clear()
            BoxInfoCache.boxInfo = de.zalriza.android.wlanapp.models.BoxInfo(result.boxInfo.macA, username, password, null)
            model.loginResult.value = result
        }
        model.loginHandler = handler
        lifecycleScope.launch {
            val stored = withContext(Dispatchers.IO) { BoxInfoStore.find(handler.boxId)?.also { it.decrypt() } }
            val password = stored?.password
            if (stored != null && password != null) {
                val result = withContext(Dispatchers.IO) { handler.login(stored.getUsername(), password, true) }
                // Only a refused stored login asks for another; any other failure went to
                // onLoginError.
                if (!(result is ActionHandler.LoginResult.Failure && result.error is LoginError.WrongCredentials)) {
                    return@launch
                }
            }
            showLoginDialog(handler)
        }
    }

    private fun showLoginDialog(handler: AccessPointLoginDialog) {
        val progress = AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(false).show()
        handler.scope.launch { ShowLoginDialogCoroutine(handler, null, progress, supportFragmentManager).run() }
    }

    /**
     * The box is logged in to. Subclasses overriding this should call super.
     */
    open fun onSearchResultReceived(boxSearchResult: BoxSearchResult) {
        viewModel.loginHandler = null
        viewModel.cachedBox = boxSearchResult
        showResultFragment(boxSearchResult)
    }

    /**
     * A login failure other than a refused password (the box could not be reached, or its
     * certificate waits for the user's decision): offers to try again.
     */
    open fun onLoginError(e: Exception) {
        FileLog.Log2.errorWithTagAndThrowable(TAG, "Login failed", e)
        viewModel.loginHandler = null
        AlertDialog.Builder(this)
            .setTitle(R.string.Login)
            .setMessage(R.string.box_login_error_generic)
            .setCancelable(false)
            .setPositiveButton(R.string.box_login_again) { _, _ -> retryLogin() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> finish() }
            .show()
    }

    private fun retryLogin() {
        val box = viewModel.cachedBox ?: viewModel.gateway()
        if (box == null) {
            viewModel.startBoxSearch()
        } else {
            login(box)
        }
    }
}
