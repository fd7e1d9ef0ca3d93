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

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChartBitmapExporter extends xs implements Parcelable {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final Parcelable.Creator<ee6> CREATOR = new Parcelable.Creator<ee6>() {
        @Override
        public ee6 createFromParcel(Parcel parcel) {
            return new ee6(parcel);
        }

        @Override
        public ee6[] newArray(int i) {
            return new ee6[i];
        }
    };
    public final j01 lock;
    public final long timestamp;

    public String description;
    public dg3 renderer;
    public final AtomicBoolean started;
    public String title;

    public boolean cancelled;

    public ChartBitmapExporter(long j, String str) {
        this.timestamp = j;
        this.title = str;
        this.description = "";
        this.started = new AtomicBoolean(false);
        this.lock = new j01();
    }

    // Charts narrower than 1000 px are redrawn at a width of 1000 px.
    public final Bitmap renderChartBitmap(gr chart) {
        if (chart.getWidth() == 0) {
            return null;
        }
        if (chart.getWidth() < 1000) {
            e(0);
            try {
                Bitmap createBitmap = Bitmap.createBitmap(1000, chart.getHeight() * (1000 / chart.getWidth()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                chart.measure(View.MeasureSpec.makeMeasureSpec(1000, 1073741824), View.MeasureSpec.makeMeasureSpec(createBitmap.getHeight(), 1073741824));
                chart.layout(0, 0, chart.getMeasuredWidth(), chart.getMeasuredHeight());
                chart.draw(canvas);
                return createBitmap;
            } catch (OutOfMemoryError unused) {
                return chart.getChartBitmap();
            }
        } else {
            return chart.getChartBitmap();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.description);
        parcel.writeString(this.title);
    }

    public static final Bitmap attachOverlay(Context c, Bitmap bitmap, int i) {
        int width = bitmap.getWidth();
        Object systemService = c.getSystemService("layout_inflater");
        LayoutInflater layoutInflater = (LayoutInflater) systemService;
        LinearLayout linearLayout = new LinearLayout(c);
        layoutInflater.inflate(2131558514, linearLayout, true);
        View findViewById = linearLayout.findViewById(2131362798);
        View findViewById2 = linearLayout.findViewById(2131362227);
        View findViewById3 = linearLayout.findViewById(2131362919);
        View findViewById4 = linearLayout.findViewById(2131362934);
        View findViewById5 = linearLayout.findViewById(2131362345);
        findViewById.setVisibility(4 == (i & 4) ? 0 : 8);
        findViewById2.setVisibility(2 == (i & 2) ? 0 : 8);
        findViewById3.setVisibility(128 == (i & 128) ? 0 : 8);
        findViewById4.setVisibility(32 == (i & 32) ? 0 : 8);
        findViewById5.setVisibility(64 == (i & 64) ? 0 : 8);
        linearLayout.setMinimumWidth(width);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        linearLayout.measure(makeMeasureSpec, makeMeasureSpec2);
        linearLayout.layout(0, 0, linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight());
        Bitmap createBitmap = Bitmap.createBitmap(linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        linearLayout.draw(new Canvas(createBitmap));
        int width2 = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap createBitmap2 = Bitmap.createBitmap(width2, createBitmap.getHeight() + height, config);
        Canvas canvas = new Canvas(createBitmap2);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        canvas.drawBitmap(createBitmap, 0.0f, (float) bitmap.getHeight(), null);
        return createBitmap2;
    }
}
