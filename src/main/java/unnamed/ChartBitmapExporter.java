/*
 * Parcelable, observable model for one measurement. Only the id, description and title are
 * parceled; the loaded result and the share data are rebuilt empty after unparceling.
 * renderChartBitmap turns a chart view into a bitmap at least 1000 px wide. attachOverlay then
 * inflates a legend, shows the rows selected by a bit mask and stacks the legend under a given
 * bitmap into a new bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.BaseObservable;

import com.github.mikephil.charting.charts.Chart;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View model of a measurement's result: loads it (MeasurementAggregationTask), holds what the
 * result list shows, and makes the bitmaps that are shared. Property 0 (everything) changes when
 * the result is loaded, 49 when it is known whether there is data, 84 when the shareable data is
 * ready.
 */
public final class ChartBitmapExporter extends BaseObservable implements Parcelable {
    /**
     * One cached thread pool shared by every instance, because it is static.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final Parcelable.Creator<ChartBitmapExporter> CREATOR = new Parcelable.Creator<ChartBitmapExporter>() {
        @Override
        public ChartBitmapExporter createFromParcel(Parcel parcel) {
            return new ChartBitmapExporter(parcel);
        }

        @Override
        public ChartBitmapExporter[] newArray(int i) {
            return new ChartBitmapExporter[i];
        }
    };
    /** The result and the chart bitmaps to share, filled when the share item is chosen. */
    public final ShareableChartData shareData;
    public final long measurementId;

    /** The measurement's name once it is loaded; empty before. */
    public String description;
    public AggregationResult aggregation;
    /**
     * Starts false in every constructor, including the one used when unparceling.
     */
    public final AtomicBoolean loaded;
    public String title;

    /**
     * Defaults to false until some caller sets it.
     */
    public boolean hasData;

    public ChartBitmapExporter(long j, String str) {
        this.measurementId = j;
        this.title = str;
        this.description = "";
        this.loaded = new AtomicBoolean(false);
        this.shareData = new ShareableChartData();
    }

    private ChartBitmapExporter(Parcel parcel) {
        // Reads in the same order writeToParcel writes: the id as a long, then the description,
        // then the title. The null title passed to the other constructor is overwritten right
        // away.
        this(parcel.readLong(), null);
        this.description = parcel.readString();
        this.title = parcel.readString();
    }

    public final void register(OnPropertyChangedCallback callback) {
        addOnPropertyChangedCallback(callback);
    }

    public final void unregister(OnPropertyChangedCallback callback) {
        removeOnPropertyChangedCallback(callback);
    }

    public final void dispatchEvent(int propertyId) {
        notifyPropertyChanged(propertyId);
    }

    // Charts narrower than 1000 px are redrawn at a width of 1000 px.
    public final Bitmap renderChartBitmap(Chart<?> chart) {
        // A zero width returns null here, before the division on the height that follows.
        if (chart.getWidth() == 0) {
            return null;
        }
        if (chart.getWidth() < 1000) {
            // Fires property 0 before the chart is re-laid out at the larger size.
            notifyPropertyChanged(0);
            try {
                // The height is scaled to keep the aspect ratio. For example, a 500 x 300 chart
                // gives a 1000 x 600 bitmap, since 300 * 1000 / 500 = 600.
                Bitmap createBitmap = Bitmap.createBitmap(1000, chart.getHeight() * 1000 / chart.getWidth(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                // 1073741824 is MeasureSpec.EXACTLY, so the chart is forced to exactly 1000 px by
                // the bitmap's height. It stays measured and laid out at that size after the call.
                chart.measure(View.MeasureSpec.makeMeasureSpec(1000, 1073741824), View.MeasureSpec.makeMeasureSpec(createBitmap.getHeight(), 1073741824));
                chart.layout(0, 0, chart.getMeasuredWidth(), chart.getMeasuredHeight());
                chart.draw(canvas);
                return createBitmap;
            } catch (OutOfMemoryError unused) {
                return chart.getChartBitmap();
            }
        } else {
            // Charts already 1000 px or wider are used as they are.
            return chart.getChartBitmap();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match the reads in the parcel constructor.
        parcel.writeLong(this.measurementId);
        parcel.writeString(this.description);
        parcel.writeString(this.title);
    }

    /**
     * The legend below the chart bitmap; each bit of i shows one row: 2 the 5 GHz band, 4 the
     * 2.4 GHz band, 32 the measuring periods, 64 the unknown band, 128 Wi-Fi lost.
     */
    public static final Bitmap attachOverlay(Context c, Bitmap bitmap, int i) {
        int width = bitmap.getWidth();
        // "layout_inflater" is the standard Context service name for the LayoutInflater.
        Object systemService = c.getSystemService("layout_inflater");
        LayoutInflater layoutInflater = (LayoutInflater) systemService;
        LinearLayout linearLayout = new LinearLayout(c);
        // The layout is inflated into linearLayout and attached to it, so findViewById below
        // searches the new rows.
        layoutInflater.inflate(2131558514, linearLayout, true);
        View findViewById = linearLayout.findViewById(2131362798);
        View findViewById2 = linearLayout.findViewById(2131362227);
        View findViewById3 = linearLayout.findViewById(2131362919);
        View findViewById4 = linearLayout.findViewById(2131362934);
        View findViewById5 = linearLayout.findViewById(2131362345);
        // 0 is VISIBLE and 8 is GONE, so hidden rows take no height. For example, i = 36 (4 + 32)
        // shows the first and fourth rows and hides the other three.
        findViewById.setVisibility(4 == (i & 4) ? 0 : 8);
        findViewById2.setVisibility(2 == (i & 2) ? 0 : 8);
        findViewById3.setVisibility(128 == (i & 128) ? 0 : 8);
        findViewById4.setVisibility(32 == (i & 32) ? 0 : 8);
        findViewById5.setVisibility(64 == (i & 64) ? 0 : 8);
        // The legend is made at least as wide as the chart bitmap, so the two line up when
        // stacked.
        linearLayout.setMinimumWidth(width);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        // The width is fixed exactly to the chart width, while mode 0 (UNSPECIFIED) lets the
        // legend take its natural height.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        linearLayout.measure(makeMeasureSpec, makeMeasureSpec2);
        linearLayout.layout(0, 0, linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight());
        Bitmap createBitmap = Bitmap.createBitmap(linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        linearLayout.draw(new Canvas(createBitmap));
        int width2 = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // The result is the chart width by the chart height plus the legend height. For example, a
        // 1000 x 600 chart with a 120 px legend gives 1000 x 720.
        Bitmap createBitmap2 = Bitmap.createBitmap(width2, createBitmap.getHeight() + height, config);
        Canvas canvas = new Canvas(createBitmap2);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        // The legend is drawn starting at y equal to the chart's height, directly under it.
        canvas.drawBitmap(createBitmap, 0.0f, (float) bitmap.getHeight(), null);
        return createBitmap2;
    }
}
