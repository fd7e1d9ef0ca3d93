package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;

import de.zalriza.android.adc.molecules.AvmButton;

/** The views of fragment_wifi_measure_diagram and its view model; WifiMeasureDiagramBinding binds them. */
public abstract class WifiMeasureDiagramBindingBase extends ViewDataBinding {
    public final CombinedChart chart;
    public final TextView durationText;
    public final TextView linkSpeedText;
    public final TextView rateText;
    public final TextView rssiText;
    public final TextView signalLevelText;
    public final AvmButton startButton;
    public final AvmButton stopButton;
    public DiagramViewModel viewModel;

    protected WifiMeasureDiagramBindingBase(DataBindingComponent component, View root, CombinedChart chart, TextView durationText,
            TextView linkSpeedText, TextView rateText, TextView rssiText, TextView signalLevelText, AvmButton startButton,
            AvmButton stopButton) {
        super(component, root, 1);
        this.chart = chart;
        this.durationText = durationText;
        this.linkSpeedText = linkSpeedText;
        this.rateText = rateText;
        this.rssiText = rssiText;
        this.signalLevelText = signalLevelText;
        this.startButton = startButton;
        this.stopButton = stopButton;
    }

    public DiagramViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(DiagramViewModel model);
}
