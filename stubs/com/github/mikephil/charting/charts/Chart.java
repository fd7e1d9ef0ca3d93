// Stand-in for MPAndroidChart's Chart (with BarLineChartBase's axes folded in): a View that draws its data with axes, grid, legend and description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T data;
    protected final ChartAnimator animator = new ChartAnimator();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Legend legend = new Legend();
    protected final Description description = new Description();
    protected final Transformer leftTransformer = new Transformer(viewPortHandler);
    protected final Transformer rightTransformer = new Transformer(viewPortHandler);
    protected final YAxisRenderer axisRendererLeft = new YAxisRenderer(viewPortHandler, axisLeft, leftTransformer);
    protected final YAxisRenderer axisRendererRight = new YAxisRenderer(viewPortHandler, axisRight, rightTransformer);
    protected XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, leftTransformer);
    protected DataRenderer renderer;
    protected String noDataText = "No chart data available.";
    protected boolean touchEnabled = true;
    protected boolean drawBorders;
    protected boolean drawGridBackground;
    protected float extraLeftOffset;
    protected float extraTopOffset;
    protected float extraRightOffset;
    protected float extraBottomOffset;
    protected float visibleXRangeMinimum;
    protected float visibleXRangeMaximum;
    protected final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint gridBackgroundPaint = new Paint();
    protected final Paint borderPaint = new Paint();
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(Utils.convertDpToPixel(12f));
        gridBackgroundPaint.setStyle(Paint.Style.FILL);
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    public void setData(T data) {
        this.data = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Recomputes the data's ranges after entries were added or changed, and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        infoPaint.setColor(color);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    /** Left for LEFT, the right axis' transformer for anything else (null included). */
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            this.renderer = renderer;
        }
    }

    public DataRenderer getRenderer() {
        return renderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    /** The chart has no gestures; the flag is kept for callers that read it. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundPaint.setColor(color);
    }

    /** In dp. */
    public void setExtraLeftOffset(float dp) {
        extraLeftOffset = Utils.convertDpToPixel(dp);
    }

    /** In dp. */
    public void setExtraBottomOffset(float dp) {
        extraBottomOffset = Utils.convertDpToPixel(dp);
    }

    /** The chart cannot be zoomed, so this bound has nothing to limit; it is kept for callers that set it. */
    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
    }

    /** With more x range than this, only the last (newest) part of this width is shown. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    /** The chart as it shows now, drawn on its background (white when it has none). */
    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        draw(canvas);
        return bitmap;
    }

    /** Half a bar width on each side when the chart has bars, so the outer bars are not cut. */
    protected float getXExtraSpace() {
        return 0f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewPortHandler.setChartDimens(getWidth(), getHeight());
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            }
            return;
        }
        calculateRanges();
        calculateOffsets();
        float xMin = xAxis.mAxisMinimum;
        float xRange = xAxis.mAxisRange;
        if (visibleXRangeMaximum > 0f && xRange > visibleXRangeMaximum) {
            xMin = xAxis.mAxisMaximum - visibleXRangeMaximum;
            xRange = visibleXRangeMaximum;
        }
        leftTransformer.prepareMatrixValuePx(xMin, xRange, axisLeft.mAxisRange, axisLeft.mAxisMinimum);
        rightTransformer.prepareMatrixValuePx(xMin, xRange, axisRight.mAxisRange, axisRight.mAxisMinimum);

        if (drawGridBackground) {
            canvas.drawRect(viewPortHandler.getContentRect(), gridBackgroundPaint);
        }
        xAxisRenderer.renderGridLines(canvas);
        axisRendererLeft.renderGridLines(canvas);
        axisRendererRight.renderGridLines(canvas);
        if (renderer != null) {
            int save = canvas.save();
            canvas.clipRect(viewPortHandler.getContentRect());
            renderer.drawData(canvas);
            canvas.restoreToCount(save);
            renderer.drawValues(canvas);
        }
        xAxisRenderer.renderAxisLine(canvas);
        axisRendererLeft.renderAxisLine(canvas);
        axisRendererRight.renderAxisLine(canvas);
        xAxisRenderer.renderAxisLabels(canvas);
        axisRendererLeft.renderAxisLabels(canvas);
        axisRendererRight.renderAxisLabels(canvas);
        if (drawBorders) {
            canvas.drawRect(viewPortHandler.getContentRect(), borderPaint);
        }
        drawLegend(canvas);
        drawDescription(canvas);
    }

    protected void calculateRanges() {
        float extra = getXExtraSpace();
        xAxis.calculate(data.getXMin() - extra, data.getXMax() + extra);
        xAxis.computeEntries();
        float leftMin = data.getYMin(YAxis.AxisDependency.LEFT);
        float leftMax = data.getYMax(YAxis.AxisDependency.LEFT);
        float rightMin = data.getYMin(YAxis.AxisDependency.RIGHT);
        float rightMax = data.getYMax(YAxis.AxisDependency.RIGHT);
        // An axis that no set uses takes the other axis' range.
        boolean noLeft = leftMin == Float.MAX_VALUE;
        boolean noRight = rightMin == Float.MAX_VALUE;
        axisLeft.calculate(noLeft ? rightMin : leftMin, noLeft ? rightMax : leftMax);
        axisRight.calculate(noRight ? leftMin : rightMin, noRight ? leftMax : rightMax);
        axisLeft.computeEntries();
        axisRight.computeEntries();
    }

    protected void calculateOffsets() {
        float min = Utils.convertDpToPixel(10f);
        float left = Math.max(min, axisRendererLeft.getRequiredWidth()) + extraLeftOffset;
        float right = Math.max(min, axisRendererRight.getRequiredWidth()) + extraRightOffset;
        float top = min + extraTopOffset;
        float bottom = min + extraBottomOffset;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float labels = xAxisRenderer.getLabelHeight() + xAxis.getYOffset();
            XAxis.XAxisPosition pos = xAxis.getPosition();
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                top += labels;
            }
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += labels;
            }
        }
        if (legend.isEnabled()) {
            bottom += getLegendHeight();
        }
        viewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private float getLegendHeight() {
        textPaint.setTextSize(legend.getTextSize());
        return Utils.calcTextHeight(textPaint, "Q") + legend.getYOffset() * 2f;
    }

    protected void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        textPaint.setTextSize(legend.getTextSize());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float size = Utils.calcTextHeight(textPaint, "Q");
        float x = viewPortHandler.contentLeft();
        float baseline = getHeight() - legend.getYOffset();
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            if (set == null || set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            textPaint.setColor(set.getColor());
            canvas.drawRect(x, baseline - size, x + size, baseline, textPaint);
            x += size + legend.getXOffset();
            textPaint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, baseline, textPaint);
            x += textPaint.measureText(set.getLabel()) + legend.getXOffset() * 2f;
        }
    }

    protected void drawDescription(Canvas canvas) {
        String text = description.getText();
        if (!description.isEnabled() || text.isEmpty()) {
            return;
        }
        textPaint.setTextSize(description.getTextSize());
        textPaint.setColor(description.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - viewPortHandler.offsetRight() - description.getXOffset(),
                getHeight() - viewPortHandler.offsetBottom() - description.getYOffset(), textPaint);
    }
}
