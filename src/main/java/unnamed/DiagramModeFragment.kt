/*
 * Shows a live chart of LatencySample lists held by a DiagramViewModel, with a 10-second mode (0)
 * and a one-minute mode (1). onCreateView creates the data binding and a view model, either
 * restored from the saved bundle or new. initLayout then builds the UsageChartController once,
 * draws any samples already held, and applies the mode through setMode. setMode sets the
 * controller's flags so that the next updateChart draws without animation. onStart and onStop
 * register the view model with EventBus and the tick callback. The shading state and mode are kept
 * across recreation in the saved instance state.
 */
package unnamed

import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.BundleCompat
import java.util.Collections
import org.greenrobot.eventbus.EventBus

/**
 * The measuring diagram: live values, start/stop and measuring-point buttons
 * (fragment_wifi_measure_diagram bound to DiagramViewModel) and the chart of the last 10 seconds
 * or minute.
 */
class DiagramModeFragment : BaseFragment() {
    /**
     * Kept across view recreation; it is only inflated when null in onCreateView.
     */
    var binding: WifiMeasureDiagramBinding? = null
    /**
     * Restored from the "viewmodel" parcel when one was saved, otherwise created with the
     * 10-second interval.
     */
    var viewModel: DiagramViewModel? = null

    var chartHelper: UsageChartController? = null
    var screenOffReceiver: ScreenOffReceiver? = null

    /**
     * Copy of the renderer's shadingEnabled, taken in onStop, saved in the bundle and put back in
     * initLayout and onStart.
     */
    var shadingState = false
    /**
     * 0 selects the 10-second window and 1 the one-minute window, as initLayout's setMode calls
     * show.
     */
    var diagramMode = 0

    var chartTimeTickCallback: ChartTimeTickCallback? = null

    var pendingUpdateCount = 0
    /**
     * Copied into the controller's visibleSamples on each update; the values used, 10 and 60, fit
     * in a Byte.
     */
    var refreshIntervalSeconds: Byte = 10

    /**
     * Flags start at 0 and are only set when the mode actually changes, so calling setMode again
     * with the same mode lets the next update animate.
     */
    fun setMode(mode: Int, refreshInterval: Int, intervalMode: DiagramViewModel.Mode?) {
        chartHelper!!.flags = 0
        if (this.diagramMode != mode) {
            // This reads the old mode, because the new one is stored only afterwards: leaving 0
            // sets flags 1, leaving 1 sets flags 2, and any other old mode leaves flags at 0.
            diagramMode.let {
                if (it != 0) {
                    if (it == 1) {
                        chartHelper!!.flags = 2
                    }
                } else {
                    chartHelper!!.flags = 1
                }
            }
        }
        this.diagramMode = mode
        refreshIntervalSeconds = refreshInterval.toByte()
        viewModel!!.setRefreshInterval(intervalMode)
    }

    /**
     * Both exceptions are swallowed and the field is cleared either way, so calling this twice or
     * before registering does no harm.
     */
    fun unregisterScreenOffReceiver() {
        try {
            requireContext().unregisterReceiver(screenOffReceiver)
        } catch (e: IllegalStateException) {
            // fragment is not attached to a context
        } catch (e: IllegalArgumentException) {
            // receiver was not registered
        }
        screenOffReceiver = null
    }

    /**
     * An empty list returns before the chart or the controller is touched, so earlier data stays
     * on screen.
     */
    fun updateChart(refreshInterval: Int, list: List<LatencySample>) {
        if (list.isEmpty()) return

        val helper = chartHelper!!
        val context = helper.context
        helper.diagramMode = diagramMode
        helper.visibleSamples = refreshIntervalSeconds
        val chart = helper.chart
        val data = LatencyChartData(chart, context, list, refreshInterval)
        val animate: Boolean
        // A nonzero flags marks the first update after a mode change. That update is drawn
        // without animation and resets flags to 0, so later updates animate again.
        if (helper.flags.toInt() != 0) {
            val entryCount = data.createBarData().entries.size
            if (helper.flags.toInt() != 0) {
                // remember whether the parity of the entry count changed since the last update
                val parityFlipped =
                    ((helper.previousCount % 2 == 0) xor (entryCount % 2 == 0)) != helper.directionFlipped
                // These values become the baseline for the next mode change. For example, with
                // previousCount 10, entryCount 11 and directionFlipped false, the parities differ,
                // the xor is true, and true != false stores true.
                helper.previousCount = entryCount
                helper.lastDataOffset = data.dataOffset
                helper.directionFlipped = parityFlipped
                helper.flags = 0
            }
            animate = false
        } else {
            animate = true
        }
        helper.updateData(data, animate)

        val size = list.size
        // In mode 1, one label is drawn per five samples plus one, so 60 samples give 13 labels;
        // other modes label every sample.
        val labelCount = if (helper.diagramMode == 1) size / 5 + 1 else size
        chart.xAxis.setLabelCount(labelCount)
        // Equal minimum and maximum pin the visible window to exactly visibleSamples x units.
        chart.setVisibleXRangeMinimum(helper.visibleSamples.toFloat())
        chart.setVisibleXRangeMaximum(helper.visibleSamples.toFloat())
        chart.invalidate()

        // The last sample picks the line colour: LINE_COLORS[1] if its throughput is nonzero,
        // otherwise LINE_COLORS[0].
        val hasValue = list[list.size - 1].bandwidth != 0f
        helper.lineChartRenderer!!.linePaint.color = context.getColor(UsageChartController.LINE_COLORS[if (hasValue) 1 else 0])
        chart.invalidate()
    }

    override fun getActionBarTitle(): Int {
        return 0
    }

    override fun getFragmentLayoutResId(): Int {
        return 0
    }

    /**
     * Shading and mode are read from the bundle before the controller is built, so setMode applies
     * the restored mode. On later calls, only the shading is reapplied.
     */
    override fun initLayout(view: View, savedInstanceState: Bundle?) {
        val chart = binding!!.chart
        if (savedInstanceState != null) {
            shadingState = savedInstanceState.getBoolean("shading_state", false)
            diagramMode = savedInstanceState.getInt("diagram_mode", 0)
        }
        if (chartHelper == null) {
            chartHelper = UsageChartController(
                view.context.applicationContext,
                chart
            ).apply { configure(0) }
            // Samples already held by a restored view model are drawn at once, and the right axis
            // maximum is set from the view model's axisMinimum.
            val first = Collections.unmodifiableList(viewModel!!.samples)
            if (first.isNotEmpty()) {
                val tmpData = Collections.unmodifiableList(viewModel!!.samples)
                updateChart(viewModel!!.windowSize, tmpData)
                val helperChart = chartHelper!!.chart
                helperChart.axisRight.setAxisMaximum(viewModel!!.axisMinimum)
                helperChart.invalidate()
            }
            // For any mode other than 0 or 1, setMode is not called.
            if (diagramMode == 0) {
                setMode(0, 10, DiagramViewModel.Mode.MODE_10_SEC)
            } else if (diagramMode == 1) {
                setMode(1, 60, DiagramViewModel.Mode.MODE_1_MIN)
            }
        }
        chartHelper!!.lineChartRenderer!!.shadingEnabled = shadingState
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The receiver is dropped here; the next onStart registers a new one.
        unregisterScreenOffReceiver()
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen stays on from creation until onDestroy clears the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Attached to the view model's property changes in onStart and detached in onStop.
        chartTimeTickCallback = ChartTimeTickCallback(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (binding == null) {
            // fragment_wifi_measure_diagram, bound without the app's binder mapper
            binding = WifiMeasureDiagramBinding.inflate(LayoutInflater.from(requireContext()), null)
        }
        // The parcel is read only when no view model is held in memory.
        if (viewModel == null && savedInstanceState != null && savedInstanceState.containsKey(
                "viewmodel"
            )
        ) {
            viewModel = BundleCompat.getParcelable(
                savedInstanceState,
                "viewmodel",
                DiagramViewModel::class.java
            )
        }
        if (viewModel == null) {
            viewModel = DiagramViewModel(
                requireContext().applicationContext
            ).apply { setRefreshInterval(DiagramViewModel.Mode.MODE_10_SEC) }
        }
        if (binding!!.viewModel == null) {
            binding!!.setViewModel(viewModel)
        }
        // Pushes the view model's values into the views now, before the root is returned.
        binding!!.executePendingBindings()
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterScreenOffReceiver()
        // The view model is not released while the activity is changing configurations.
        if (viewModel != null && activity?.isChangingConfigurations != true) {
            viewModel!!.release(requireContext())
        }
        // Puts the shared static animation duration back to 200 ms for later charts.
        UsageChartController.animationDurationMs = 200L
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("viewmodel", viewModel)
        outState.putBoolean("shading_state", shadingState)
        outState.putInt("diagram_mode", diagramMode)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Each registration here has a matching removal in onStop.
        viewModel!!.let {
            EventBus.getDefault().register(it)
            it.addOnPropertyChangedCallback(chartTimeTickCallback!!)
        }
        chartHelper!!.lineChartRenderer!!.shadingEnabled = shadingState
        // The receiver of an earlier start stays registered while stopped, so it sees the screen
        // go off; it is replaced here.
        unregisterScreenOffReceiver()
        screenOffReceiver = ScreenOffReceiver(this)
        val filter = IntentFilter().apply { addAction(Intent.ACTION_SCREEN_OFF) }
        requireContext().registerReceiver(screenOffReceiver, filter)
    }

    override fun onStop() {
        super.onStop()
        // Taken before stopping, so a shading toggle made while visible survives the next start
        // and the saved bundle.
        shadingState = chartHelper!!.lineChartRenderer!!.shadingEnabled
        viewModel?.let {
            it.removeOnPropertyChangedCallback(chartTimeTickCallback!!)
            EventBus.getDefault().unregister(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the menu entries go away together with the view.
        val menuProvider = MenuProviderCallback(this)
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
    }
}
