package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import de.zalriza.fundamentals.boxsearch.api.models.BoxInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The login at one box as a dialog (box_login_dialog): the password, and the box's users in the
 * dropdown when it wants a user name. Submitting hands the input to the [actionHandler]; a refused
 * password is shown in the form and blocks the next try for the box's 10 s wait, any other
 * failure closes the dialog when the handler asks for that.
 */
class LoginDialog : DialogFragment() {
    var actionHandler: ActionHandler? = null

    lateinit var form: LoginFormViewModel
    var binding: BoxLoginDialogBinding? = null
    private var countdown: Job? = null

    companion object Factory {
        private const val ARG_BOX_INFO = "box_info"
        private const val ARG_TITLE = "title_res_id"
        private const val ARG_DISMISS_ON_ERROR = "dismiss_on_error"

        @JvmStatic
        fun newInstance(boxInfo: BoxInfo, titleResId: Int, dismissOnError: Boolean): LoginDialog {
            val dialog = LoginDialog()
            val arguments = Bundle()
            arguments.putParcelable(ARG_BOX_INFO, boxInfo)
            arguments.putInt(ARG_TITLE, titleResId)
            arguments.putBoolean(ARG_DISMISS_ON_ERROR, dismissOnError)
            dialog.arguments = arguments
            return dialog
        }
    }

    private val boxInfo: BoxInfo
        get() = BundleCompat.getParcelable(requireArguments(), ARG_BOX_INFO, BoxInfo::class.java)
            ?: error("LoginDialog needs a box, create it with newInstance")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after the app was stopped, the dialog has no one to log in with.
        if (savedInstanceState != null && actionHandler == null) {
            dismissAllowingStateLoss()
        }
        // The form outlives configuration changes; a repeater's texts differ from a box's.
        form = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LoginFormViewModel(if (boxInfo.modelName?.contains("Repeater") == true) "repeater" else "box") as T
        })[LoginFormViewModel::class.java]
        if (savedInstanceState == null) {
            fillForm(boxInfo)
        }
    }

    /** The users as dropdown entries, the one selected by the box (or the first) chosen. */
    private fun fillForm(box: BoxInfo) {
        form.typeKey.value = form.connectionType
        form.items.clear()
        box.userList.forEach { form.items.add(DropdownItem(it.title, it.title)) }
        form.dropdownVisible.value = box.loginType == LoginType.USER_NAME_AND_PASSWORD && form.items.isNotEmpty()
        val selected = box.userList.indexOfFirst { it.isSelected }
        form.selectedItem.value = form.items.getOrNull(if (selected >= 0) selected else 0)
        form.persistVisible.value = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val binding: BoxLoginDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.box_login_dialog, null, false)
        this.binding = binding
        binding.titleView.setText(requireArguments().getInt(ARG_TITLE))
        binding.lifecycleOwner = this
        binding.bindState(form)

        val dropdown = binding.options.itemDropdown
        dropdown.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, form.items))
        dropdown.setOnItemClickListener { _, _, position, _ -> form.selectedItem.value = form.items[position] }

        form.submitEvent.observe(this) { submit() }
        form.secondEvent.observe(this) { dismiss() }
        return AlertDialog.Builder(context).setView(binding.root).create()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /** Logs in off the main thread with the chosen user (none: the password alone). */
    fun submit() {
        val handler = actionHandler ?: return
        if (form.loading.value == true || form.submitBlocked.value == true) {
            return
        }
        val username = if (form.dropdownVisible.value == true) form.selectedItem.value?.id ?: "" else ""
        val password = form.password.value ?: ""
        val remember = form.persist.value == true
        form.infoVisible.value = false
        form.loading.value = true
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { handler.login(username, password, remember) }
            form.loading.value = false
            when (result) {
                is ActionHandler.LoginResult.Success -> dismissAllowingStateLoss()
                is ActionHandler.LoginResult.Failure -> onLoginFailed(result.error)
            }
        }
    }

    private fun onLoginFailed(error: LoginError) {
        if (error is LoginError.WrongCredentials) {
            form.infoText.value = getString(R.string.AuthenticationFailed)
            form.infoVisible.value = true
            form.password.value = ""
            // A box that now wants a user name gets the dropdown.
            if (error.nextAccessLevelIsUser && form.items.isNotEmpty()) {
                form.dropdownVisible.value = true
            }
            countdown?.cancel()
            countdown = lifecycleScope.launch { bruteForceCountdownJob(System.currentTimeMillis(), form) }
        } else if (requireArguments().getBoolean(ARG_DISMISS_ON_ERROR)) {
            dismissAllowingStateLoss()
        } else {
            form.infoText.value = getString(R.string.box_login_error_generic)
            form.infoVisible.value = true
        }
    }
}
