/*
 * Runs a login screen for one selected box. onCreate reads the search config and the chosen box
 * from the arguments bundle, onCreateView builds and binds two view models, and onViewCreated
 * wires the password field, the user dropdown and an optional auto-selection of a single user. A
 * login starts from the keyboard editor action, reads user and password from the form view model,
 * and is passed to actionHandler in a way chosen by the config type. The lateinit fields are set
 * in onCreate and onCreateView, so every later callback depends on that order.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class BoxLoginFragment :
    ActionHandlerFragment(),
    View.OnLayoutChangeListener,
    TextView.OnEditorActionListener,
    BoxLoginErrorDialogListener {

    /**
     * Set from the arguments in onCreate; it decides keepSignedIn, dropdown visibility,
     * auto-selection and which login branch submitLogin takes.
     */
    private lateinit var config: BoxSearchConfig
    private lateinit var selectedBox: BoxInfo2
    private lateinit var boxLoginViewModel: BoxSetupViewModel
    private lateinit var loginFormViewModel: LoginFormViewModel

    /**
     * Holds the binding only between onCreateView and onDestroyView, so callers that use binding!!
     * must run while the view exists.
     */
    private var binding: FragmentBoxLoginBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        // A missing bundle throws at once, because config and selectedBox must be set before
        // onCreateView reads them.
        if (args != null) {
            retainInstance = true
            config = args.getParcelable<BoxSearchConfig>("config")!!
            selectedBox = args.getParcelable<BoxInfo2>("selectedBox")!!
            val requestedInsets = args.getInt("requested_inset_setup", 0)
            // Bit 1 sets the first flag and bit 2 the second, so a value of 3 turns on both and 2
            // turns on only the second, which onCreateView uses for header padding.
            insetSetup = FlagPair((requestedInsets and 1) != 0, (requestedInsets and 2) != 0)
            StatusBarStyle.apply(this, true, false, 2131100764)
        } else {
            throw IllegalArgumentException("Can not initialize without bundle")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = FragmentBoxLoginBinding.inflate(inflater, container, false)
        binding = viewBinding

        // create view model instances
        boxLoginViewModel = BoxSetupViewModel(config, selectedBox, requireContext().resources)

        val context = config.type
        // The remember-login switch starts checked only for INITIAL_BOX_SETUP and unchecked for
        // every other context.
        val keepSignedIn = context == BoxSearchConfig.EnumForking.INITIAL_BOX_SETUP
        val loginFormFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = LoginFormViewModel("box") as T
        }
        // This view model is scoped to the fragment through the provider, while boxLoginViewModel
        // is built anew on each onCreateView.
        val viewModel = ViewModelProvider(this, loginFormFactory)[LoginFormViewModel::class]

        loginFormViewModel = viewModel
        // These three values are written again on each view creation, overwriting whatever the
        // reused view model held before.
        viewModel.persist.setValue(keepSignedIn)
        viewModel.dropdownVisible.setValue(config.showUsername)
        viewModel.persistVisible.setValue(config.showRememberLogin)
        // The box's users fill the dropdown.
        viewModel.items.clear()
        // The list is cleared before this, so a reused view model does not get the users twice;
        // onViewCreated's adapter and auto-selection read this same list.
        selectedBox.userList.forEach { viewModel.items.add(DropdownItem(it.title, it.title)) }
        viewBinding.javaWrapper = boxLoginViewModel
        viewBinding.kotlinWrapper = viewModel
        viewBinding.lifecycleOwner = viewLifecycleOwner

        // Header padding is applied only when bit 2 of requested_inset_setup was set, and only if
        // the layout has a header view.
        if (insetSetup.second) {
            val headerText = viewBinding.headerText
            if (headerText != null) {
                InsetPaddingHelper.apply(29, headerText)
            }
        }

        // All observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again with the next view.
        boxLoginViewModel.mainTransition.observe(viewLifecycleOwner, Observer(RestartFlagHandler(this, 0)))
        boxLoginViewModel.primaryActionEvent.observe(viewLifecycleOwner, Observer(NavigationHandler(this, 3)))
        boxLoginViewModel.secondaryActionEvent.observe(viewLifecycleOwner, Observer(DoneFlagHandler(this, 1)))
        viewModel.loginFlow.observe(viewLifecycleOwner, Observer(LoginStateHandler(this, 0)))
        boxLoginViewModel.actionCallback.observe(viewLifecycleOwner, Observer(LoginFlagHandler(this, 1)))
        boxLoginViewModel.navigationCallback.observe(viewLifecycleOwner, Observer(LoginResultHandler(this, 0)))
        boxLoginViewModel.primaryBias.observe(viewLifecycleOwner, Observer(HelpFlagHandler(this, 0)))
        boxLoginViewModel.secondaryBias.observe(viewLifecycleOwner, Observer(WaitingFlagHandler(this, 0)))
        boxLoginViewModel.primaryContentDescription.observe(viewLifecycleOwner, Observer(TroubleshootFlagHandler(this)))
        boxLoginViewModel.secondaryContentDescription.observe(viewLifecycleOwner, Observer(Notice1Handler(this, 0)))
        boxLoginViewModel.primaryContent.observe(viewLifecycleOwner, Observer(Notice2Handler(this, 0)))
        viewModel.selectedItem.observe(viewLifecycleOwner, Observer(SelectedUserHandler(this, 0)))
        viewModel.autoSelectedUser.observe(viewLifecycleOwner, Observer(AutoSelectHandler(this, 1)))

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("config", config)
        outState.putParcelable("selectedBox", selectedBox)

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val passwordEditText = view.findViewById<TextInputEditText>(R.id.password_edittext)
        val passwordLayout = view.findViewById<TextInputLayout>(R.id.password_layout)
        val usernameDropdown = view.findViewById<AutoCompleteTextView>(R.id.username_dropdown)

        // Marks the field as a password with suggestions turned off.
        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        // Routes keyboard actions to onEditorAction, the only path in this class that starts a
        // login.
        passwordEditText.setOnEditorActionListener(this)
        passwordEditText.setOnFocusChangeListener(FocusChangeHandler(passwordLayout, 0))
        // Layout changes of the root drive the troubleshoot hint in onLayoutChange.
        binding!!.layoutRoot.addOnLayoutChangeListener(this)

        // Set up the username suggestions
        val context = getContext()
        if (context != null) {
            val users = loginFormViewModel.items
            // The adapter is backed by the view model's items list filled in onCreateView.
            val adapter = android.widget.ArrayAdapter(context, android.R.layout.simple_list_item_1, users)
            usernameDropdown.setAdapter(adapter)
            usernameDropdown.setOnItemClickListener(ItemClickHandler(this))
        }

        // Pre-select the only known user when the box state allows it
        if (config.autoSelectBox && BoxInfo2.supportedStates.contains(selectedBox.state)) {
            val viewModel = loginFormViewModel
            val autoSelection = viewModel.autoSelectedUser
            val users = viewModel.items
            if (users.size == 1) {
                val item = users[0]
                if (!item.id.isBlank()) {
                    val name = item.label
                    if (name != null && !name.isBlank()) {
                        viewModel.selectedItem.setValue(item)
                        return
                    }
                }
            }
            autoSelection.setValue(null)
        }
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only action id 6 starts a login and consumes the event; any other action returns false
        // and is left to default handling.
        if (actionId == 6) {
            onLoginClicked()
            return true
        }
        return false
    }

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Zero old bounds mean the first layout and are skipped. Otherwise the hint hides when the
        // bottom shrinks, for example oldBottom 1800 to bottom 1000, and shows when it stays or
        // grows.
        if (oldRight != 0 && oldBottom != 0 && (oldBottom != bottom || oldRight != right)) {
            binding!!.troubleshootHint.setVisibility(if (bottom >= oldBottom) View.VISIBLE else View.GONE)
        }
    }

    private fun onLoginClicked() {
        val model = loginFormViewModel
        // Both fields must hold a value, or no request is sent.
        val username = model.selectedItem.value?.id ?: return
        val password = model.password.value ?: return
        submitLogin(
            username,
            password,
            LoginFailureCallback(1, this, BoxLoginFragment::class.java, "notifyLoginFailed", "notifyLoginFailed(Lde/zalriza/android/adc/boxutils/enums/LoginError;)V", 0, 0)
        )
    }

    private fun submitLogin(username: String, password: String, failureHandler: (LoginError) -> Unit) {
        // A null persist value counts as not remembering the login.
        val rememberMe = loginFormViewModel.persist.value ?: false
        // The done control is hidden and loading is shown before the request is dispatched.
        boxLoginViewModel.doneVisible.setValue(false)
        loginFormViewModel.loading.setValue(true)

        // Branches follow the declaration order of the search contexts
        when (config.type.ordinal) {
            0 -> {
                val user = if (loginFormViewModel.isFritzUser.value == true) "FRITZ! User" else "Custom User"
                // Logging needs AppLog to be initialized first, or this login throws.
                val logger = AppLog.logger ?: throw IllegalStateException("Call initialize() first!")
                logger.log("BoxLoginFragment", "Starting authentication via $user", null)
                val handler = actionHandler ?: return
                handler.login(selectedBox, username, password, ConnectionRequest.UNKNOWN, this::notifyLoginSuccessful, failureHandler, rememberMe)
            }
            1 -> {
                val msg = "Login is not supported for boxSearchContext ${config.type}."
                throw IllegalStateException(msg)
            }
            2 -> actionHandler?.loginForUpdateFlow(selectedBox, username, password, ConnectionRequest.UNKNOWN, this::notifyLoginSuccessful, failureHandler)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * After a successful login the password is marked reset and the stored wrong-password count
     * goes back to 0.
     */
    private fun notifyLoginSuccessful() {
        loginFormViewModel.markPasswordReset(true)
        val ctx = requireContext()
        val prefs = ctx.getSharedPreferences(PreferenceNames.defaultName(ctx), Context.MODE_PRIVATE)
        prefs.edit().putInt("password_input_incorrect_count", 0).apply()
    }

    /**
     * Confirming the login error dialog opens settings if an action handler is present.
     */
    override fun onErrorDialogConfirmed() {
        actionHandler?.openSettings()
    }
}
