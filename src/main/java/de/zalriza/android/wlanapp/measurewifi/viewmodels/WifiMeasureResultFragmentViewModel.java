package de.zalriza.android.wlanapp.measurewifi.viewmodels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.c;

import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.analytics.Analytics;
import de.zalriza.android.wlanapp.database.DatabaseInitializer;
import de.zalriza.android.wlanapp.measurewifi.models.MeasureStatistics;
import de.zalriza.android.wlanapp.measurewifi.models.measurement.ChartData;
import de.zalriza.android.wlanapp.measurewifi.models.measurement.MeasureResult;
import de.zalriza.android.wlanapp.ui.adapters.MeasureResultAdapter;
import de.zalriza.fundamentals.logger.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper view model, that handles the basic logic for loading the data of a measurement.
 * The loading runs in an AsyncTask.
 */
public class WifiMeasureResultFragmentViewModel extends BaseObservable implements Parcelable {

    /**
     * Holds the shareable chart bitmap and result. It is filled by generateShareableChartData and
     * is not written to the parcel.
     */
    private ChartData mChartData;

    private final long mMeasurementId;

    public String mDisplayName;

    private String mTitle;

    private MeasureResult mMeasureResult;

    /**
     * Atomic because it is set from onPostExecute on the main thread and may be read from other
     * threads. Once true, it never goes back to false.
     */
    private AtomicBoolean mReady = new AtomicBoolean(false);
    private boolean mHasData;

    public WifiMeasureResultFragmentViewModel(long measurementId, String displayName) {
        mMeasurementId = measurementId;
        mTitle = "";
        mDisplayName = displayName;
        mChartData = new ChartData();
    }

    protected WifiMeasureResultFragmentViewModel(Parcel in) {
        mMeasurementId = in.readLong();
        mTitle = in.readString();
        mDisplayName = in.readString();
        mChartData = new ChartData();
    }

    /**
     * Appends a legend bitmap based on the given filter below the given bitmap, if a legend is set to be shown
     *
     * @param context         a context to use for resource loading
     * @param sourceBitmap    the bitmap to be appended.
     * @param legendToDisplay an integer bit field consisting of items the legend should display
     * @return the bitmap with appended legend, if the legend is set to be displayed
     */
    private Bitmap appendLegend(Context context, Bitmap sourceBitmap, int legendToDisplay) {
        // The legend is rendered at the chart's width so both parts line up when stacked.
        Bitmap legendBitmap = createLegendBitmap(context, legendToDisplay, sourceBitmap.getWidth());
        if (legendBitmap != null) {
            sourceBitmap = concatBitmaps(sourceBitmap, legendBitmap);
        }
        return sourceBitmap;
    }

    /**
     * Concatenates two bitmaps vertically
     *
     * @param upperBitmap first bitmap in result
     * @param lowerBitmap second bitmap in result
     * @return the concatenated bitmap
     */
    private Bitmap concatBitmaps(Bitmap upperBitmap, Bitmap lowerBitmap) {
        // The result takes the upper bitmap's width. The lower bitmap is drawn starting at the
        // upper one's bottom edge. Example: a 1000x600 chart and a 1000x120 legend give a 1000x720
        // bitmap.
        Bitmap result = Bitmap.createBitmap(
                upperBitmap.getWidth(),
                upperBitmap.getHeight() + lowerBitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(upperBitmap, 0f, 0f, null);
        canvas.drawBitmap(lowerBitmap, 0f, upperBitmap.getHeight(), null);

        return result;
    }

    /**
     * Creates a configured view from the layout and converts it into a bitmap for sharing.
     *
     * @param legendView the view to convert
     * @param targetWidth a width the view should be adapted to
     * @return the view transformed to a bitmap.
     */
    private Bitmap layoutToBitmap(LinearLayout legendView, int targetWidth) {
        legendView.setMinimumWidth(targetWidth);
        legendView.setLayoutParams(
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        );

        // The width is fixed to the target and the height is left unspecified, so the legend takes
        // its natural height for that width.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        legendView.measure(widthMeasureSpec, heightMeasureSpec);
        // The view has no parent, so measure and layout must run here before draw. Without them it
        // has no size to draw into.
        legendView.layout(0, 0, legendView.getMeasuredWidth(), legendView.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(legendView.getMeasuredWidth(), legendView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        legendView.draw(canvas);

        return bitmap;
    }

    /**
     * Creates a view, that displays to the user which bands had been measured.
     * Can be hidden by using the filter parameter
     *
     * @param context          a context to use from resource loading
     * @param shouldBeDisplayed an integer bit field of the legend items to show
     * @param chartWidth       the width of the chart bitmap, as the bitmap of the legend must match the chart's
     * @return a view with band colors and description
     */
    private Bitmap createLegendBitmap(Context context, int shouldBeDisplayed, int chartWidth) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //layout inflater should never return null
        //NOOP if it ever happens
        if (inflater == null) return null;

        LinearLayout legendView = new LinearLayout(context);

        // Inflating with attachToRoot set to true puts the rows inside legendView, so the lookups
        // below can find them there.
        inflater.inflate(R.layout.list_item_legend_for_bitmap, legendView, true);

        LinearLayout twoGHzContainer = legendView.findViewById(R.id.two_gigahertz_band_for_bitmap);
        LinearLayout fiveGHzContainer = legendView.findViewById(R.id.five_gigahertz_band_for_bitmap);
        LinearLayout unknownFrequencyContainer = legendView.findViewById(R.id.frequency_unknown_container_for_bitmap);
        LinearLayout wifiLostContainer = legendView.findViewById(R.id.wifi_lost_container_for_bitmap);
        LinearLayout periodsContainer = legendView.findViewById(R.id.wifi_period_container_for_bitmap);

        // Each bit of the filter shows one row: 2 the unknown frequency, 4 the 2.4 GHz band, 8 the
        // 5 GHz band, 16 wifi lost, and 32 the periods row. Example: 12 shows only the two band
        // rows.
        twoGHzContainer.setVisibility(visibilityFor(shouldBeDisplayed, 4));
        fiveGHzContainer.setVisibility(visibilityFor(shouldBeDisplayed, 8));
        unknownFrequencyContainer.setVisibility(visibilityFor(shouldBeDisplayed, 2));
        wifiLostContainer.setVisibility(visibilityFor(shouldBeDisplayed, 16));
        periodsContainer.setVisibility(visibilityFor(shouldBeDisplayed, 32));

        return layoutToBitmap(legendView, chartWidth);
    }

    private static int visibilityFor(int legendFilter, int expectedItem) {
        // All bits of expectedItem must be set in the filter. For the single-bit values used
        // above, this is a plain bit test.
        return expectedItem == (legendFilter & expectedItem) ? View.VISIBLE : View.GONE;
    }

    private static int MAX_WIDTH = 1000;


    private Bitmap createChartBitmap(Context context, c chart, int legendToDisplay) {

        if (chart == null) return null;
        // Charts narrower than MAX_WIDTH are re-rendered at that width. Wider charts are used as
        // they are.
        if (chart.getWidth() < MAX_WIDTH) {
            notifyPropertyChanged(0);

            // draw the chart again with a width of MAX_WIDTH, keeping its aspect ratio
            try {

                int requestedWidth = MAX_WIDTH;
                // The float cast keeps the scale fractional, so the aspect ratio is preserved.
                // Example: a 500x300 chart becomes 1000x600, and a 600x300 chart becomes 1000x500.
                int requestedHeight = (int) (chart.getHeight() * (requestedWidth / (float) chart.getWidth()));

                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(requestedWidth, View.MeasureSpec.EXACTLY);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(requestedHeight, View.MeasureSpec.EXACTLY);

                // generating the bitmap
                Bitmap bitmapForChart = Bitmap.createBitmap(requestedWidth, requestedHeight, Bitmap.Config.ARGB_8888);
                Canvas canvasForChart = new Canvas(bitmapForChart);

                // This re-measures and lays out the chart view itself at the requested size before
                // drawing it into the bitmap.
                chart.measure(widthMeasureSpec, heightMeasureSpec);
                chart.layout(0, 0, chart.getMeasuredWidth(), chart.getMeasuredHeight());
                chart.draw(canvasForChart);
                return appendLegend(context, bitmapForChart, legendToDisplay);
            } catch (OutOfMemoryError ex) {
                // If the larger bitmap does not fit in memory, the chart's own bitmap at its
                // current size is used instead.
                return appendLegend(context, chart.getChartBitmap(), legendToDisplay);
            }

        } else {
            Bitmap sourceBitmap = chart.getChartBitmap();
            return appendLegend(context, sourceBitmap, legendToDisplay);
        }
    }


    public void generateShareableChartData(Context context, c chart, int legendToDisplay) {
        // Without a loaded result this is a logged no-op, and the chart data stays unchanged.
        if (mMeasureResult == null) {
            Logger.log("WifiMeasure", "generateShareableChartData() failed, no data available");
            return;
        }
        mChartData.setMeasureResult(mMeasureResult);

        // A null chart clears the bitmap but still updates the result and notifies observers.
        if(chart != null){
            mChartData.setChartBitmap(createChartBitmap(context, chart, legendToDisplay));
        } else {
            mChartData.setChartBitmap(null);
        }
        mChartData.setMeasureResult(mMeasureResult);

        notifyPropertyChanged(77);
    }

    public MeasureResult getMeasureResult() {
        return mMeasureResult;
    }

    public String getTitle() {
        return mTitle;
    }

    public ChartData getChartData() {
        return mChartData;
    }

    public boolean isReady() {
        return mReady.get();
    }

    public boolean hasData() {
        return mHasData;
    }

    private void setHasData(boolean hasData) {
        mHasData = hasData;
        notifyPropertyChanged(48);
    }


    /**
     * notifies an update of the displayed name of the measurement
     *
     * @param displayName the name of the displayed measurement
     */
    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
        notifyPropertyChanged(27);
    }

    /**
     * A null result only clears the data flag. The previous result, title and ready state are
     * kept.
     */
    public void setMeasureResult(MeasureResult measureResult) {
        if (measureResult == null) {
            setHasData(false);
        } else {
            setHasData(true);
            // The title and the display name are both replaced by the result's name.
            mDisplayName = mTitle = measureResult.getName();
            mMeasureResult = measureResult;
            mReady.set(true);
            // Property id 0 makes data binding refresh every bound property.
            notifyPropertyChanged(0); // update all
        }
    }


    /**
     * Static, so the task holds no hidden reference to the outer class. The view model is passed
     * in explicitly.
     */
    private static class LoadMeasurementTask extends AsyncTask<Void, Void, Void> {

        WifiMeasureResultFragmentViewModel viewModel;
        final long measurementId;
        final int index;
        MeasureResult mMeasureResult;

        LoadMeasurementTask(WifiMeasureResultFragmentViewModel viewModel, long measurementId, int index) {
            this.viewModel = viewModel;
            this.measurementId = measurementId;
            this.index = index;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The database is initialised on the worker thread before the load, because load reads
            // from it.
            DatabaseInitializer.init();
            mMeasureResult = MeasureResult.load(measurementId, index);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs on the main thread, so the result and its change notifications
            // are delivered there.
            viewModel.setMeasureResult(mMeasureResult);
            super.onPostExecute(aVoid);
        }
    }


    public void loadMeasurement(int index) {
        Logger.log("[WiFi-Measure-Result]", "Load measurement from DB");
        LoadMeasurementTask loadMeasurementTask = new LoadMeasurementTask(this, mMeasurementId, index);
        // The thread pool runs loads in parallel. If several are started, the one that finishes
        // last sets the result.
        loadMeasurementTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reading constructor. The loaded result and
        // chart data are not written and must be loaded again.
        dest.writeLong(mMeasurementId);
        dest.writeString(mTitle);
        dest.writeString(mDisplayName);
    }

    public static final Parcelable.Creator<WifiMeasureResultFragmentViewModel> CREATOR = new Parcelable.Creator<WifiMeasureResultFragmentViewModel>() {
        @Override
        public WifiMeasureResultFragmentViewModel createFromParcel(Parcel in) {
            return new WifiMeasureResultFragmentViewModel(in);
        }

        @Override
        public WifiMeasureResultFragmentViewModel[] newArray(int size) {
            return new WifiMeasureResultFragmentViewModel[size];
        }
    };

    public static void setupAdapter(RecyclerView target, MeasureResult measureResult) {

        if (measureResult != null) {
            MeasureStatistics summary = measureResult.getStatistics();
            if (summary != null) {
                // The event is sent only when both the result and its statistics exist. The
                // average throughput is truncated to a long.
                Analytics.trackEvent("measure_wifi", "average_throughput", (long) summary.getAverageThroughput());
            }
        }

        // The adapter is created even for a null result.
        MeasureResultAdapter adapter = new MeasureResultAdapter(target.getContext(), measureResult);
        target.setAdapter(adapter);
    }


}
