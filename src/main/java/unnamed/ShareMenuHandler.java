package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;

import de.zalriza.android.fundamentals.logger.FileLog;

/**
 * Inflates the share menu of {@link WifiMeasureResultFragment} and prepares the chart bitmaps
 * for sharing when the share item is selected.
 */
public final class ShareMenuHandler implements MenuProvider {

    public final WifiMeasureResultFragment fragment;

    public ShareMenuHandler(WifiMeasureResultFragment wifiMeasureResultFragment) {
        this.fragment = wifiMeasureResultFragment;
    }

    /**
     * Returns true without sharing when the description is empty or no result is loaded. Returns
     * false when there is no adapter or the item id is not the one checked, so the click stays
     * unhandled.
     */
    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        WifiMeasureResultFragment wifiMeasureResultFragment = fragment;
        ChartBitmapExporter currentViewModel = wifiMeasureResultFragment.viewModel;
        // This check runs before the item id test, so while the description is empty every item
        // selected here counts as handled.
        if (currentViewModel.description.length() == 0) {
            return true;
        }
        RecyclerView recyclerView = wifiMeasureResultFragment.recyclerView;
        ChartsAdapter chartsAdapter = (ChartsAdapter) recyclerView.getAdapter();
        if (chartsAdapter == null) {
            return false;
        }
        if (menuItem.getItemId() != 2131362678) {
            return false;
        }
        ChartBitmapExporter viewModel = wifiMeasureResultFragment.viewModel;
        Context context = wifiMeasureResultFragment.requireContext();
        CombinedChart combinedChart = chartsAdapter.combinedChart;
        int overlayPadding = chartsAdapter.overlayPadding;
        BarChart barChart = chartsAdapter.barChart;
        ShareableChartData shareData = viewModel.shareData;
        AggregationResult result = viewModel.aggregation;
        if (result == null) {
            FileLog.debugWithTag("WifiMeasureResultFragmentViewModel", "generateShareableChartData() failed, no data available");
            return true;
        }
        // The result is stored on the share data before either bitmap is built.
        shareData.result = result;
        Bitmap overlay;
        if (combinedChart != null) {
            Bitmap renderedBitmap = viewModel.renderChartBitmap(combinedChart);
            if (renderedBitmap != null) {
                // If attaching the overlay runs out of memory, the chart's own bitmap is used
                // instead. A second OutOfMemoryError is not caught.
                try {
                    overlay = ChartBitmapExporter.attachOverlay(context, renderedBitmap, overlayPadding);
                } catch (OutOfMemoryError unused) {
                    // fall back to the bitmap the chart renders itself
                    Bitmap chartBitmap = combinedChart.getChartBitmap();
                    overlay = ChartBitmapExporter.attachOverlay(context, chartBitmap, overlayPadding);
                }
            } else {
                overlay = null;
            }
        } else {
            overlay = null;
        }
        shareData.chartBitmap = overlay;
        // The bar chart bitmap does not depend on the combined chart result. It is null when there
        // is no bar chart.
        shareData.latencyChartBitmap = barChart != null
                ? viewModel.renderChartBitmap(barChart)
                : null;
        // The event is dispatched even when both bitmaps are null.
        viewModel.dispatchEvent(84);
        return true;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps repeated menu creation from adding the items twice.
        menu.clear();
        inflater.inflate(2131689482, menu);
    }
}
