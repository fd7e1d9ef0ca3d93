/*
 * Binding base class that keeps four views of one layout: a list, a text, a progress bar and a
 * container. A subclass supplies the setter for its one bound variable, and this class never
 * assigns that field itself.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemViewHolder extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final ProgressBar progressBar;
    public final RelativeLayout layout;
    public ChartBitmapExporter chartBitmapExporter;

    public ListItemViewHolder(DataBindingComponent component, View view, RecyclerView recyclerView, TextView textView, ProgressBar progressBar, RelativeLayout layout) {
        // The 1 is ViewDataBinding's count of observed local fields for this binding.
        super(component, view, 1);
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.progressBar = progressBar;
        this.layout = layout;
    }

    public abstract void setChartBitmapExporter(ChartBitmapExporter chartBitmapExporter);
}
