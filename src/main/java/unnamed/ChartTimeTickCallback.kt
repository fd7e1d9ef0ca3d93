package unnamed

import androidx.databinding.Observable

/** Redraws the diagram's chart when its view model has new samples (property 67, or 0 for all). */
class ChartTimeTickCallback(private val fragment: DiagramModeFragment) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (propertyId != 67 && propertyId != 0) return
        val viewModel = fragment.viewModel ?: return
        val helper = fragment.chartHelper ?: return
        helper.chart.axisRight.setAxisMaximum(viewModel.axisMinimum)
        fragment.updateChart(viewModel.windowSize, viewModel.samples)
    }
}
