/*
 * Shows a Wi-Fi measurement result. onCreateView binds a ChartBitmapExporter built from the
 * measurement_id argument. onResume registers the share handler and starts loading the measurement
 * on a background executor, and onPause unregisters the handler. A share menu is added for as long
 * as the view lives.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.utils.BackgroundTask
import java.util.Objects
import java.util.concurrent.ExecutorService

class WifiMeasureResultFragment : BaseFragment() {
    lateinit var viewModel: ChartBitmapExporter
    /**
     * Created in onCreate and passed to both register and unregister, so the same instance is used
     * for both calls.
     */
    private lateinit var measureListener: ShareActionHandler

    @JvmField
    var recyclerView: RecyclerView? = null

    override fun getActionBarTitle(): Int {
        return 0
    }

    override fun getFragmentLayoutResId(): Int {
        return 0
    }

    override fun initLayout(view: View, savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        measureListener = ShareActionHandler(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewModel is assigned here, so onResume and onPause must not run before onCreateView.
        // fragment_wifi_measure_result (2131558499), bound without the app's binder mapper
        val binding = FragmentWifiMeasureResultBinding.inflate(LayoutInflater.from(requireContext()), null)
        // Missing arguments or a missing key give 0.
        val measurementId = arguments?.getLong("measurement_id", 0L) ?: 0L
        viewModel = ChartBitmapExporter(
            measurementId,
            Objects.requireNonNull(getString(2131887110))
        )
        binding.bind(viewModel)
        val root = binding.root
        recyclerView = root.findViewById(2131362141)

        return root
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregister(measureListener)
    }

    override fun onResume() {
        super.onResume()
        // Registering here pairs with unregistering in onPause.
        viewModel.register(measureListener)
        val model = viewModel
        FileLog.debugWithTag("WifiMeasureResultFragmentViewModel", "Load measurement from DB")
        // A new task starts on every resume, so returning to the fragment reloads the measurement.
        val task: BackgroundTask<*, *, *> = MeasurementAggregationTask(model, model.measurementId)
        val executor: ExecutorService = ChartBitmapExporter.executor
        task.executeOnExecutor(executor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the menu provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(ShareMenuHandler(this), viewLifecycleOwner)
    }
}
