/*
 * Draws line chart data sets as cubic curves split into colored segments. It also draws circles
 * for labelled entries, a larger highlighted last point with its description, and text labels in
 * boxes along the bottom of the content area. drawLinear walks the visible entries and flushes a
 * segment through fillLine whenever an entry's color index or zero state changes. drawValues
 * handles each data set in turn: circles, then the last-entry highlight, then the bottom labels.
 * Colors come from getEntryColor, which reads isLeftAxis, so both drawing methods set that flag
 * first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import java.util.Iterator;

public final class LineChartRenderer extends DataRenderer {
    /**
     * Shared two-float buffer for one point: values are written in chart units and converted to
     * pixels in place by the transformer, overwriting them each time.
     */
    public final float[] point;
    public final Paint labelPaint;
    public final Paint labelBackgroundPaint;
    public final Paint circleFillPaint;
    public final Paint circleStrokePaint;
    public final TextPaint valueTextPaint;
    /**
     * Radius for ordinary entry circles; lastCircleRadius is the larger radius for the highlighted
     * final entry.
     */
    public final float circleRadius;
    public final float lastCircleRadius;
    /**
     * Added to the measured text height (and labelHorizontalPadding to the width) to size a bottom
     * label's background box.
     */
    public final int labelVerticalPadding;
    public final int labelHorizontalPadding;
    public final int labelCornerRadius;
    /**
     * How far the square lower rectangle reaches above the box's midline, so the two background
     * shapes overlap with no seam.
     */
    public final int labelBottomOverlap;
    /**
     * True while the current data set is bound to the left axis; set by drawValues and drawLinear
     * before any color is chosen for that set.
     */
    public boolean isLeftAxis;
    /**
     * Must hold at least two colors: index 0 for zero values or color index 0, and index 1 for
     * every other color index.
     */
    public final int[] colors;

    public LineChartRenderer(Context context, LineChartDataProvider lineDataProvider, ChartAnimator animator, ViewPortHandler viewPortHandler, int[] colors) {
        super(lineDataProvider, animator, viewPortHandler);
        this.point = new float[2];
        this.labelPaint = new Paint();
        this.labelBackgroundPaint = new Paint();
        this.circleFillPaint = new Paint();
        this.circleStrokePaint = new Paint();
        this.valueTextPaint = new TextPaint();
        this.circleRadius = Utils.convertDpToPixel(4.0f);
        this.lastCircleRadius = Utils.convertDpToPixel(6.0f);
        this.labelVerticalPadding = (int) Utils.convertDpToPixel(10.0f);
        this.labelHorizontalPadding = (int) Utils.convertDpToPixel(6.0f);
        this.labelCornerRadius = (int) Utils.convertDpToPixel(2.0f);
        this.labelBottomOverlap = (int) Utils.convertDpToPixel(2.0f);
        this.labelPaint.setColor(context.getColor(2131099705));
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint.setTextSize(Utils.convertDpToPixel(12.0f));
        this.labelPaint.setAntiAlias(true);
        this.valueTextPaint.setColor(context.getColor(2131099705));
        this.valueTextPaint.setTextAlign(Paint.Align.CENTER);
        this.valueTextPaint.setTextSize(Utils.convertDpToPixel(12.0f));
        this.valueTextPaint.setAntiAlias(true);
        this.labelBackgroundPaint.setColor(context.getColor(2131100683));
        this.labelBackgroundPaint.setAntiAlias(true);
        this.circleFillPaint.setStyle(Paint.Style.FILL);
        this.circleFillPaint.setAntiAlias(true);
        this.circleStrokePaint.setStyle(Paint.Style.STROKE);
        this.circleStrokePaint.setStrokeWidth(Utils.convertDpToPixel(1.0f));
        this.circleStrokePaint.setColor(context.getColor(2131100684));
        this.circleStrokePaint.setAntiAlias(true);
        this.colors = colors;
    }

    /**
     * Exact float comparison, so only a value of exactly zero counts.
     */
    public static boolean isZero(BarEntry barEntry) {
        return barEntry.getY() == 0.0f;
    }

    /**
     * Left-axis sets keep the data set color. Otherwise a zero value forces colors[0], and a
     * non-zero value maps color index 0 to colors[0] and any other index, say 3, to colors[1].
     */
    public final int getEntryColor(int color, ChartDataBase.Label label, boolean zero) {
        if (this.isLeftAxis) {
            return color;
        }
        if (!zero) {
            return this.colors[label.colorIndex != 0 ? 1 : 0];
        }
        return this.colors[0];
    }

    @Override
    public final void drawValues(Canvas c) {
        ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;
        float[] point = this.point;
        point[0] = 0.0f;
        point[1] = 0.0f;
        LineChartDataProvider lineChartDataProvider = this.chart;
        Iterator<ILineDataSet> it = lineChartDataProvider.getLineData().dataSets.iterator();
        while (it.hasNext()) {
            ILineDataSet iLineDataSet = it.next();
            // Must be set before getEntryColor runs for this set's entries.
            this.isLeftAxis = iLineDataSet.getAxisDependency() == Alignment.Axis.LEFT;
            Transformer transformer = lineChartDataProvider.getTransformer(iLineDataSet.getAxisDependency());
            int entryCount = iLineDataSet.getEntryCount();
            for (int index = 0; index < entryCount; index++) {
                BarEntry entry = iLineDataSet.getEntryForIndex(index);
                ChartDataBase.Label label = (ChartDataBase.Label) entry.data;
                // The fill color is updated for every entry, but circles are drawn only for
                // entries whose label text is non-empty.
                this.circleFillPaint.setColor(getEntryColor(iLineDataSet.getColor(), label, isZero(entry)));
                String text = label.text;
                if (text != null && !"".equals(text)) {
                    point[0] = entry.getX() * 1.0f;
                    point[1] = entry.getY() * 1.0f;
                    transformer.pointValuesToPixel(point);
                    c.drawCircle(point[0], point[1], this.circleRadius, this.circleFillPaint);
                    c.drawCircle(point[0], point[1], this.circleRadius, this.circleStrokePaint);
                }
            }
            // Highlight the last entry with a larger circle and its description
            if ((iLineDataSet instanceof ChartData) && ((ChartData) iLineDataSet).drawCircles) {
                ListDataSet listDataSet = (ListDataSet) iLineDataSet;
                int size = listDataSet.entries.size();
                // An empty set has no last entry, so size minus one would be -1.
                if (size > 0) {
                    BarEntry lastEntry = listDataSet.getEntryForIndex(size - 1);
                    int color = ((IBaseDataSet) iLineDataSet).getColor();
                    this.circleFillPaint.setColor(getEntryColor(color, (ChartDataBase.Label) lastEntry.data, isZero(lastEntry)));
                    point[0] = lastEntry.getX() * 1.0f;
                    point[1] = lastEntry.getY() * 1.0f;
                    transformer.pointValuesToPixel(point);
                    float radius = this.lastCircleRadius;
                    c.drawCircle(point[0], point[1], radius, this.circleFillPaint);
                    c.drawCircle(point[0], point[1], radius, this.circleStrokePaint);
                    if (iLineDataSet instanceof LineDataSet) {
                        LineDataSet lineDataSet = (LineDataSet) iLineDataSet;
                        if (lineDataSet.drawValues) {
                            TextPaint textPaint = this.valueTextPaint;
                            textPaint.setColor(lineDataSet.getColor());
                            String description = ((ChartDataBase.Label) lastEntry.data).description;
                            if (description != null && description.length() != 0) {
                                float textWidth = textPaint.measureText(description);
                                float pointX = point[0];
                                float halfWidth = textWidth / 2.0f;
                                // The text is center-aligned, so placing x half the text width
                                // plus the radius left of the point ends the text at the circle's
                                // edge. For a point at 200 px with radius 18 and width 60, x is
                                // 152. If that would cross the content's left edge, the text moves
                                // to the right side at 248.
                                float x = pointX - radius - halfWidth;
                                RectF rectF = viewPortHandler.contentRect;
                                if (x < rectF.left + halfWidth) {
                                    x = pointX + radius + halfWidth;
                                }
                                float pointY = point[1];
                                // The baseline sits one radius above the point; when that reaches
                                // the content top, it moves to two radii below the point.
                                float y = pointY - radius;
                                if (y <= rectF.top) {
                                    y = radius * 2.0f + pointY;
                                }
                                c.drawText(description, x, y, textPaint);
                            }
                        }
                    }
                }
            }
            int entryCount2 = iLineDataSet.getEntryCount();
            int labelEntryCount = iLineDataSet.getEntryCount();
            for (int index = 0; index < labelEntryCount; index++) {
                BarEntry entry = iLineDataSet.getEntryForIndex(index);
                ChartDataBase.Label label2 = (ChartDataBase.Label) entry.data;
                String text = label2.text;
                this.circleFillPaint.setColor(getEntryColor(iLineDataSet.getColor(), label2, isZero(entry)));
                if (text != null && !"".equals(text)) {
                    DisplayMetrics displayMetrics = Utils.metrics;
                    Paint textPaint = this.labelPaint;
                    int labelWidth = ((int) textPaint.measureText(text)) + this.labelHorizontalPadding;
                    int labelHeight = Utils.calcTextHeight(textPaint, text) + this.labelVerticalPadding;
                    point[0] = entry.getX() * 1.0f;
                    point[1] = entry.getY() * 1.0f;
                    transformer.pointValuesToPixel(point);
                    // A set with a single entry has its label centered on the content's left edge
                    // instead of on the entry's x.
                    if (entryCount2 == 1) {
                        point[0] = viewPortHandler.contentRect.left;
                    }
                    int halfLabelWidth = labelWidth / 2;
                    int left = ((int) point[0]) - halfLabelWidth;
                    // The box's bottom edge rests at contentBottom minus the bottom offset, and
                    // the box extends labelHeight pixels upward from there.
                    int top = ((int) viewPortHandler.contentBottom) - labelHeight - ((int) viewPortHandler.getOffsetBottom());
                    int right = ((int) point[0]) + halfLabelWidth;
                    int bottom = ((int) viewPortHandler.contentBottom) - ((int) viewPortHandler.getOffsetBottom());
                    // Vertical center of the box; the rounded shape covers only the upper half.
                    int middle = (bottom - top) / 2 + top;
                    RectF rectF2 = new RectF(left, top, right, middle);
                    float cornerRadius = this.labelCornerRadius;
                    Paint backgroundPaint = this.labelBackgroundPaint;
                    c.drawRoundRect(rectF2, cornerRadius, cornerRadius, backgroundPaint);
                    // Square off the lower corners of the label background
                    c.drawRect(new Rect(left, middle - this.labelBottomOverlap, right, bottom), backgroundPaint);
                    int centerX = (right - left) / 2 + left;
                    float descent = textPaint.descent();
                    // Ascent is negative, so subtracting half of ascent plus descent centers the
                    // glyphs on the middle line; with ascent -11 and descent 3, the baseline is
                    // middle + 4.
                    c.drawText(text, centerX, middle - ((int) (textPaint.ascent() + descent)) / 2, textPaint);
                }
            }
        }
    }

    /**
     * Walks the visible range from xBounds, appending one cubic per pair of neighbours, and
     * flushes the path through fillLine each time a new segment starts. Example: entries 0 to 3
     * with color indexes 0, 0, 1, 1 give one segment over entries 0 to 1 in entry 1's color, then
     * one over 1 to 3 in entry 2's color.
     */
    @Override
    public final void drawLinear(ILineDataSet iLineDataSet) {
        this.isLeftAxis = iLineDataSet.getAxisDependency() == Alignment.Axis.LEFT;
        Alignment.Axis axisDependency = iLineDataSet.getAxisDependency();
        ChartDataView chartDataView = this.chart;
        Transformer transformer = chartDataView.getTransformer(axisDependency);
        XBounds xBounds = this.bounds;
        xBounds.set(chartDataView, iLineDataSet);
        int from;
        int to;
        int segmentColor;
        if (xBounds.count >= 1) {
            BarEntry firstEntry = iLineDataSet.getEntryForIndex(xBounds.from);
            int start = xBounds.from;
            int last = xBounds.count + start;
            int index = start + 1;
            if (index <= last) {
                BarEntry previous = firstEntry;
                from = start;
                boolean first = true;
                int colorIndex = 0;
                boolean zero = false;
                int color = 0;
                while (true) {
                    BarEntry entry = iLineDataSet.getEntryForIndex(index);
                    Path cubicPath = this.cubicPath;
                    // A new segment starts when the color index or the zero state changes
                    boolean startSegment = first;
                    if (!first) {
                        boolean colorChanged = colorIndex != ((ChartDataBase.Label) entry.data).colorIndex;
                        boolean entryZero = isZero(entry);
                        startSegment = colorChanged || zero != entryZero;
                    }
                    if (startSegment) {
                        if (!first) {
                            fillLine(iLineDataSet, transformer, from, index - 1, color);
                            // The new segment starts at the last entry of the finished one, so
                            // consecutive segments share an endpoint and join without a gap.
                            from = index - 1;
                        }
                        ChartDataBase.Label label = (ChartDataBase.Label) entry.data;
                        zero = isZero(entry);
                        colorIndex = label.colorIndex;
                        cubicPath.reset();
                        cubicPath.moveTo(previous.getX(), previous.getY() * 1.0f);
                        // The segment color comes from the entry that triggered the change, not
                        // from the entry the path starts at.
                        color = getEntryColor(iLineDataSet.getColor(), label, zero);
                        this.renderPaint.setColor(color);
                        first = false;
                    }
                    float previousX = previous.getX();
                    // Both control points share the x midway between the neighbours and keep each
                    // end's y, which flattens the curve at every entry; previous x 2 and entry x 6
                    // give a control x of 4.
                    float controlX = (entry.getX() - previous.getX()) / 2.0f + previousX;
                    cubicPath.cubicTo(controlX, previous.getY() * 1.0f, controlX, entry.getY() * 1.0f, entry.getX(), entry.getY() * 1.0f);
                    if (index == last) {
                        break;
                    }
                    index++;
                    previous = entry;
                }
                to = last;
                segmentColor = color;
            } else {
                from = start;
                to = last;
                segmentColor = 0;
            }
        } else {
            // With no visible entries, to is -1, so the final check draws nothing.
            to = -1;
            from = 0;
            segmentColor = 0;
        }
        // Draws the last open segment, which the loop itself never flushes.
        if (from <= to) {
            fillLine(iLineDataSet, transformer, from, to, segmentColor);
        }
    }

    /**
     * Draws the segment held in cubicPath from entry from to entry to. When the set is filled, a
     * copy of the curve is closed down to the fill line at those two entries' x values and painted
     * in the segment color with the set's fill alpha. The curve is then stroked over the fill on
     * bitmapCanvas.
     */
    public final void fillLine(ILineDataSet iLineDataSet, Transformer transformer, int from, int to, int color) {
        boolean filled = iLineDataSet.isFilled();
        Path cubicPath = this.cubicPath;
        if (filled) {
            Path path = this.fillPath;
            path.reset();
            path.addPath(cubicPath);
            Canvas canvas = this.bitmapCanvas;
            float fillY = iLineDataSet.getFillFormatter().getFillLinePosition(iLineDataSet, this.chart);
            path.lineTo(iLineDataSet.getEntryForIndex(to).getX(), fillY);
            path.lineTo(iLineDataSet.getEntryForIndex(from).getX(), fillY);
            path.close();
            transformer.prepareFilter(path);
            PathFillRenderer.drawFilledPath(canvas, path, color, iLineDataSet.getFillAlpha());
        }
        Paint renderPaint = this.renderPaint;
        renderPaint.setStyle(Paint.Style.STROKE);
        transformer.prepareFilter(cubicPath);
        this.bitmapCanvas.drawPath(cubicPath, renderPaint);
        // Clears any path effect so later drawing with this paint is unaffected.
        renderPaint.setPathEffect(null);
    }
}
