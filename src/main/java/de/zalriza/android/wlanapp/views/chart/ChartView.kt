/*
 * A custom view that plots a history of signal strength readings as a filled line over a fixed dBm
 * grid, with vertical marks for connection events. Callers push samples into rssiValues and
 * connectionValues and then redraw. onSizeChanged must run before onDraw, because it creates the
 * path and chart area and derives the scales from them. The histories survive recreation through a
 * Bundle holding a SavedState, and restoring it starts an animation that lets the line rise into
 * place. chartBitmapUri renders the current drawing to a bitmap and hands it to a shared file
 * helper.
 */
package de.zalriza.android.wlanapp.views.chart

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.models.RssiAverage
import de.zalriza.android.wlanapp.utils.WifiUtils
import kotlin.math.abs
import androidx.core.os.BundleCompat
import unnamed.BitmapWriter
import unnamed.FixedSizeList

class ChartView : View {
    /**
     * Index 0 is drawn at the left edge and each later index one xScale further right; 200 also
     * sets the width divisor in onSizeChanged.
     */
    val rssiValues = FixedSizeList<Int>(200)
    /**
     * onDraw reads these as codes: 1 draws a roaming mark, 2 a disconnected mark and 3 a connected
     * mark; any other value draws nothing.
     */
    val connectionValues = FixedSizeList<Int>(200)

    /**
     * Drawing never reads this; it is created in init, replaced by restoreHistory and written into
     * SavedState.
     */
    var rssiAverage: RssiAverage? = null
    private lateinit var arrowRight: AxisArrow
    private lateinit var arrowTop: AxisArrow
    private lateinit var coordinatePaint: Paint
    private lateinit var labelPaint: Paint
    private lateinit var chartLinePaint: Paint
    private lateinit var helpLinePaint: Paint
    private lateinit var chartFillPaint: Paint
    private lateinit var chartPath: Path
    private lateinit var chartArea: Rect
    private lateinit var dbm100TextBounds: Rect
    private lateinit var labelTextBounds: Rect
    private lateinit var metrics: DisplayMetrics
    private lateinit var animator: ValueAnimator
    private lateinit var roamingLinePaint: Paint
    private lateinit var connectedLinePaint: Paint
    private lateinit var disconnectedLinePaint: Paint
    /**
     * Right end of the filled area, set by recalculate from the current sample count.
     */
    private var xEnd = 0f
    private var xScale = 0f
    private var yScale = 0f
    private var gridStep = 0
    private var leftMargin = 0
    /**
     * Offset added to every plotted point. It rests at 10 and is animated from 200 down to 10
     * after a restore.
     */
    private var yOffset = 0f

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * The result truncates toward zero, so at density 2.75 a value of 5 dp gives 13 px rather than
     * 14.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp.toFloat() * metrics.density).toInt()
    }

    /**
     * This creates fresh paint objects with their enabled colors, so setEnabled(true) calls it
     * again to undo the disabled color.
     */
    private fun initPaints() {
        val context = context
        coordinatePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        coordinatePaint.strokeWidth = 1f * metrics.density
        coordinatePaint.color = context.getColor(R.color.chart_axis_color)
        helpLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        helpLinePaint.color = context.getColor(R.color.chart_helpline_color)
        helpLinePaint.strokeWidth = 1f * metrics.density
        labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        labelPaint.textSize = dpToPx(10).toFloat()
        labelPaint.color = context.getColor(R.color.chart_axis_color)
        labelPaint.strokeWidth = 0f
        labelPaint.style = Paint.Style.FILL_AND_STROKE
        chartLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        chartLinePaint.color = context.getColor(R.color.Accent_1_400)
        chartLinePaint.style = Paint.Style.STROKE
        chartLinePaint.pathEffect = CornerPathEffect(2f)
        chartLinePaint.strokeWidth = 3f
        chartFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        chartFillPaint.style = Paint.Style.FILL
        chartFillPaint.color = context.getColor(R.color.chart_area_fill)

        roamingLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        roamingLinePaint.color = context.getColor(R.color.chart_conn_state_roamming)
        roamingLinePaint.strokeWidth = 1f * metrics.density
        connectedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        connectedLinePaint.color = context.getColor(R.color.chart_conn_state_connected)
        connectedLinePaint.strokeWidth = 1f * metrics.density

        disconnectedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        disconnectedLinePaint.color = context.getColor(R.color.chart_conn_state_disconnected)
        disconnectedLinePaint.strokeWidth = 1f * metrics.density
    }


    private fun init() {
        // metrics must be set first, because initPaints and dpToPx both read the density.
        metrics = context.resources.displayMetrics
        initPaints()
        arrowRight = AxisArrow(metrics)
        arrowTop = AxisArrow(metrics)
        dbm100TextBounds = Rect()
        labelPaint.getTextBounds("-100", 0, 4, dbm100TextBounds)
        // The margin is the width of the widest label, "-100", plus 5 dp, so every grid label fits
        // left of the y axis.
        leftMargin = dbm100TextBounds.width() + dpToPx(5)
        labelTextBounds = Rect()
        yOffset = 10f
        rssiAverage = RssiAverage()
        // Moves yOffset from 200 to 10 over one second and invalidates on each frame; only
        // restoreHistory starts it.
        animator = ValueAnimator.ofFloat(
            200f,
            10f
        ).apply {
            addUpdateListener { value ->
                val linePos = (value.animatedValue as Float)
                yOffset = linePos
                invalidate()
            }
            duration = 1000
        }
    }

    fun restoreHistory(state: Parcelable) {
        // Anything that is not a SavedState is ignored. Samples are pushed onto the existing
        // lists, which are not cleared first.
        if (state is SavedState) {
            val savedState = state
            rssiAverage = savedState.average
            savedState.primaryValues.forEach { rssiValues.push(it) }
            savedState.connectionValues.forEach { connectionValues.push(it) }
            animator.start()
        }
    }

    fun recalculate() {
        // Before the first size change there is no left edge, so xEnd stays unchanged. For
        // example, left 40, xScale 1.5 and 101 samples give xEnd = 40 + 1.5 * 100 = 190, the x of
        // the last point.
        if (::chartArea.isInitialized)
            xEnd = chartArea.left.toFloat() + xScale * (rssiValues.size - 1)
    }

    val chartBitmapUri: Uri?
        get() {
            // ensure, we have something to draw
            if (width == 0 || height == 0) {
                return null
            }
            // The view draws itself into a bitmap of its current size. The zero check above
            // matters because createBitmap rejects a zero dimension.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            return WifiUtils.getSharedFileUri(context, bitmap, "wifi_chart.png", BitmapWriter())
        }

    // draw axis and labels
    // draw grid and labels
    // draw rssi
    // draw conn state
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw grid
        for (i in 1 until GRID_COUNT + 1) {
            val label = (GRID_INTERVAL_START_VALUE - 20 * (i - 1)).toString()
            labelPaint.getTextBounds(label, 0, label.length, labelTextBounds)

            // text box is centered onto the line
            val yLine = 10.toFloat() + gridStep * i
            // Each label's right edge lines up with the right edge of the -100 text, which
            // right-aligns the column.
            canvas.drawText(
                label,
                dbm100TextBounds.width() - labelTextBounds.width().toFloat(),
                yLine + dbm100TextBounds.height().toFloat() / 2,
                labelPaint
            )
            // draw grid line
            canvas.drawLine(
                chartArea.left.toFloat(),
                yLine,
                chartArea.right.toFloat(),
                yLine,
                helpLinePaint
            )
        }

        // bottom right arrow
        val bottomY = chartArea.bottom.toFloat()
        canvas.drawLine(chartArea.left.toFloat(), bottomY, chartArea.right.toFloat(), bottomY, coordinatePaint)

        // Subtracting half the arrow height centers it vertically on the x axis line.
        arrowRight.draw(
            canvas,
            chartArea.right,
            chartArea.bottom - arrowRight.height / 2,
            coordinatePaint
        )

        // top left arrow
        canvas.drawLine(chartArea.left.toFloat(), 5f, chartArea.left.toFloat(), chartArea.bottom.toFloat(), coordinatePaint)
        // The arrow is centered horizontally on the y axis, at the top of the view.
        arrowTop.draw(
            canvas,
            chartArea.left - arrowTop.width / 2,
            0,
            coordinatePaint
        )

        // A line needs at least two samples. A disabled view shows only the axes and grid.
        if (isEnabled && rssiValues.size >= 2) {
            // xEnd is recomputed here only while it still sits on the left edge. Otherwise the
            // value from the last size change or sample is kept.
            if (xEnd == chartArea.left.toFloat()) {
                recalculate()
            }
            chartPath.reset()
            for (i in 0 until rssiValues.size) {
                val pixelX = chartArea.left.toFloat() + xScale * i
                // A reading of -20 maps to yOffset, and every 20 dBm lower moves one gridStep
                // down. With gridStep 80, so yScale 4, and yOffset 10, a reading of -60 gives 10 +
                // 4 * 40 = 170, which lands on the -60 grid line.
                var pixelY = yOffset + yScale * abs(rssiValues[i] + 20)
                // Points below the axis are clamped onto it, so weak readings stay inside the
                // chart area.
                if (pixelY > chartArea.bottom) {
                    pixelY = chartArea.bottom.toFloat()
                }
                if (i == 0) {
                    chartPath.moveTo(pixelX, pixelY)
                } else {
                    chartPath.lineTo(pixelX, pixelY)
                }
            }
            canvas.drawPath(chartPath, chartLinePaint)
            // fill area below path
            chartPath.lineTo(xEnd, chartArea.bottom.toFloat())
            chartPath.lineTo(chartArea.left.toFloat(), chartArea.bottom.toFloat())
            chartPath.close()
            canvas.drawPath(chartPath, chartFillPaint)

            // now zip through the connection history
            for (i in 1 until connectionValues.size) {
                val pixelX = chartArea.left + xScale * i
                val topY = chartArea.top.toFloat()
                val bottomY = chartArea.bottom.toFloat()
                when (connectionValues[i]) {
                    1 -> canvas.drawLine(
                        pixelX,
                        topY,
                        pixelX,
                        bottomY,
                        roamingLinePaint
                    )

                    2 -> canvas.drawLine(
                        pixelX,
                        topY,
                        pixelX,
                        bottomY,
                        disconnectedLinePaint
                    )

                    3 -> canvas.drawLine(
                        pixelX,
                        topY,
                        pixelX,
                        bottomY,
                        connectedLinePaint
                    )
                }
            }
        }
    }

    /**
     * This expects the Bundle built by onSaveInstanceState. The chart history under BUNDLE_KEY is
     * restored first, then the framework state under superState is passed on. Any other Parcelable
     * goes to the superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        var stateToSave: Parcelable? = state
        if (stateToSave is Bundle) {
            restoreHistory(
                BundleCompat.getParcelable(
                    stateToSave,
                    BUNDLE_KEY,
                    Parcelable::class.java
                )!!
            )
            stateToSave = BundleCompat.getParcelable(stateToSave, "superState", Parcelable::class.java)
        }
        super.onRestoreInstanceState(stateToSave)
    }

    public override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // Both entries are needed: onRestoreInstanceState reads this one for the history and
        // superState for the framework state.
        bundle.putParcelable(BUNDLE_KEY, savedState)
        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    val savedState: SavedState
        get() {
            // The lists are copied into new ArrayLists, so later pushes do not change the
            // snapshot.
            return SavedState().apply {
                primaryValues = ArrayList(rssiValues)
                connectionValues = ArrayList(this@ChartView.connectionValues)
                average = rssiAverage
            }
        }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        chartPath = Path()
        // The insets leave room for the labels on the left, plus 10 dp on top, 7 dp on the right
        // and 3 dp at the bottom.
        chartArea = Rect(
            leftMargin,
            dpToPx(10),
            width - dpToPx(7),
            height - dpToPx(3)
        )
        recalculate()
        // For example, a 400 x 300 px view at density 2 with leftMargin 40 gives Rect(40, 20, 386,
        // 294). That makes gridStep 274 / 4 = 68, xScale 346 / 200 = 1.73 and yScale 68 / 20 =
        // 3.4, so one grid step equals 20 dBm.
        gridStep = chartArea.height() / GRID_COUNT
        xScale = chartArea.width().toFloat() / 200f
        yScale = gridStep.toFloat() / 20f

        // point the axis arrows
        arrowRight.setDirection(AxisArrow.Direction.RIGHT)
        arrowTop.setDirection(AxisArrow.Direction.TOP)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabling only recolors the axis, grid and label paints to one disabled color; the data
        // is hidden by the isEnabled check in onDraw.
        if (enabled) {
            initPaints()
        } else {
            val disabledColor = -0x333334
            coordinatePaint.color = disabledColor
            helpLinePaint.color = disabledColor
            labelPaint.color = disabledColor
        }
    }

    /**
     * A Parcelable snapshot of both histories and the average. writeToParcel and createFromParcel
     * must use the same order: samples, then connection codes, then the average.
     */
    class SavedState() : Parcelable {
        var primaryValues: ArrayList<Int> = ArrayList()
        var connectionValues: ArrayList<Int> = ArrayList()
        var average: RssiAverage? = null
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeList(primaryValues as List<Int?>)
            parcel.writeList(connectionValues as List<Int?>)
            parcel.writeParcelable(average, 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
                override fun createFromParcel(parcel: Parcel): SavedState? {
                    val savedState = SavedState()
                    savedState.primaryValues = ArrayList()
                    savedState.connectionValues = ArrayList()
                    savedState.primaryValues = ArrayList()
                    savedState.connectionValues = ArrayList()
                    parcel.readList(
                        savedState.primaryValues,
                        MutableList::class.java.classLoader
                    )
                    parcel.readList(
                        savedState.connectionValues,
                        MutableList::class.java.classLoader
                    )
                    savedState.average = parcel.readParcelable(RssiAverage::class.java.classLoader)
                    return savedState
                }

                override fun newArray(i: Int): Array<SavedState?> = arrayOfNulls(i)
            }
        }
    }

    companion object {
        /**
         * Label of the top grid line; each further line is 20 lower.
         */
        private const val GRID_INTERVAL_START_VALUE = -40
        /**
         * Number of grid lines, which also divides the chart height into gridStep.
         */
        private const val GRID_COUNT = 4
        /**
         * Bundle key under which onSaveInstanceState stores the chart history and
         * onRestoreInstanceState reads it back.
         */
        private const val BUNDLE_KEY = "chartViewState"
    }
}
