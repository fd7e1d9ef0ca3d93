package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.R
import de.zalriza.efa.api.models.boxconfig.BoxVersion
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The support-data screen (fragment_support_data) of the feedback activity, which must implement
 * [FeedbackActionHandler]. In [Mode.DEFAULT] it asks the host whether the box can send support
 * data, and the send button logs in (when "authenticationRequired") and lets the box send; the id
 * under which the box sent the data is then shown. [Mode.LEGACY] (a box below the minimum
 * version) shows why the app cannot ask this box.
 *
 * Arguments: "mode" ([Mode]), "fos" (the box's version text), "boxModel", "isMeshProduct",
 * "boxConnectivity" ([Connectivity], UNKNOWN: ask the host), "lastKnownError",
 * "authenticationRequired".
 */
class SupportDataFragment : Fragment() {

    enum class Mode { DEFAULT, LEGACY }

    enum class Connectivity { UNKNOWN, REACHABLE, NOT_REACHABLE, NOT_SUPPORTED }

    private var handler: FeedbackActionHandler? = null

    lateinit var mode: Mode
        private set

    /** The id that the box gave for the sent data, once sent. */
    var supportDataId: String? = null
        private set

    private lateinit var statusText: TextView
    private lateinit var idText: TextView
    private lateinit var progress: ProgressBar
    private lateinit var sendButton: Button

    override fun onAttach(context: Context) {
        super.onAttach(context)
        handler = context as? FeedbackActionHandler
            ?: throw IllegalStateException("$context must implement FeedbackActionHandler")
    }

    override fun onDetach() {
        super.onDetach()
        handler = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mode = BundleCompat.getSerializable(requireArguments(), "mode", Mode::class.java) ?: Mode.LEGACY
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_support_data, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        statusText = view.findViewById(R.id.support_data_status)
        idText = view.findViewById(R.id.support_data_id)
        progress = view.findViewById(R.id.support_data_progress)
        sendButton = view.findViewById(R.id.support_data_send)
        val boxModel = args.getString("boxModel").orEmpty()
        // "fos" is the version in full ("154.07.57-105938"); shown as the My Wi-Fi tab shows it ("7.57")
        val fos = args.getString("fos").orEmpty()
        view.findViewById<TextView>(R.id.support_data_box).text =
            if (boxModel.isEmpty()) getString(R.string.support_data_no_box)
            else getString(R.string.support_data_box, boxModel,
                BoxVersion.parse(fos.substringBefore('-'), fos.substringAfter('-', "")).toDisplayString())
        sendButton.setOnClickListener { send() }

        if (mode == Mode.LEGACY) {
            show(getString(R.string.support_data_legacy), busy = false, canSend = false)
            return
        }
        val known = BundleCompat.getSerializable(args, "boxConnectivity", Connectivity::class.java) ?: Connectivity.UNKNOWN
        if (known != Connectivity.UNKNOWN) {
            showConnectivity(known)
            return
        }
        show(getString(R.string.support_data_checking), busy = true, canSend = false)
        viewLifecycleOwner.lifecycleScope.launch {
            val host = handler ?: return@launch
            val connectivity = withContext(Dispatchers.IO) { host.getConnectivity() }
            showConnectivity(connectivity)
        }
    }

    private fun showConnectivity(connectivity: Connectivity) {
        when (connectivity) {
            Connectivity.REACHABLE -> show(getString(R.string.support_data_reachable), busy = false, canSend = true)
            Connectivity.NOT_REACHABLE -> show(getString(R.string.support_data_not_reachable), busy = false, canSend = false)
            else -> show(getString(R.string.support_data_not_supported), busy = false, canSend = false)
        }
    }

    /** Logs in if needed, then lets the box send; shows the id or why it failed. */
    private fun send() {
        val host = handler ?: return
        val loginRequired = requireArguments().getBoolean("authenticationRequired", true)
        show(getString(R.string.support_data_sending), busy = true, canSend = false)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                if (loginRequired && withContext(Dispatchers.IO) { host.awaitLogin() } != true) {
                    show(getString(R.string.support_data_reachable), busy = false, canSend = true)
                    return@launch
                }
                val id = withContext(Dispatchers.IO) { host.fetchSupportDataId() }.toString()
                supportDataId = id
                idText.text = getString(R.string.support_data_sent, id)
                idText.visibility = View.VISIBLE
                show(getString(R.string.support_data_done), busy = false, canSend = false)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                FileLog.e("SupportDataFragment", "Sending support data failed", e)
                show(getString(R.string.support_data_failed), busy = false, canSend = true)
            }
        }
    }

    private fun show(status: String, busy: Boolean, canSend: Boolean) {
        statusText.text = status
        progress.visibility = if (busy) View.VISIBLE else View.GONE
        sendButton.visibility = if (mode == Mode.DEFAULT) View.VISIBLE else View.GONE
        sendButton.isEnabled = canSend
    }
}
