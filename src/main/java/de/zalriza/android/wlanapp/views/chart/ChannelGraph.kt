/*
 * Draws Wi-Fi scan results for one frequency band as signal-height curves over a channel axis,
 * with a dBm grid, band-specific axis labels and, for 5 GHz, shaded DFS/TDWR ranges, hatched gaps
 * and an axis break. Setting the band chooses a BandConfig, builds the axis-drawing lambda,
 * recomputes the layout and reloads results. updateResults stores the old curve heights in
 * bssidLevels, rebuilds and filters scanResults, moves the selected and connected networks to the
 * end and starts the animator. onDraw reads scanResults, bssidLevels and the shared GraphParams to
 * draw each curve, and getChartSavedBitmapUri renders the same drawing into a PNG.
 */
package de.zalriza.android.wlanapp.views.chart

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.net.Uri
import android.net.wifi.ScanResult
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.ColorInt

import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.models.WifiFrequencyBand
import de.zalriza.android.wlanapp.models.frequencyBand
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiUtils

import de.zalriza.android.fundamentals.logger.FileLog
import unnamed.BitmapWriter
import unnamed.GraphParams
import unnamed.MacChecker
import unnamed.OuiRegistry
import unnamed.ScanUtils

/**
 * Square chart view; setFrequencyBand must be called before results show, because the band
 * property starts as unknown with zero channel slots.
 */
class ChannelGraph : View {
    private lateinit var labelPaint: Paint
    private lateinit var dashedPaint: Paint
    private lateinit var gapShaderPaint: Paint
    private lateinit var coordinatePaint: Paint
    private lateinit var dbm100TextBounds: Rect
    private lateinit var curvePaint: Paint
    private lateinit var chartArea: Rect
    private lateinit var curveFillPaint: Paint
    private lateinit var labelTextBounds: Rect
    private lateinit var curvePath: Path
    private lateinit var dfsBackgroundPaint: Paint
    private lateinit var tdwrBackgroundPaint: Paint
    private lateinit var helpLinePaint: Paint
    private lateinit var strokePaint: Paint
    private lateinit var secondLabelPaint: Paint
    private lateinit var xAxisBreakPaint: Paint
    private lateinit var gapShader: BitmapShader
    private lateinit var arrowTop: AxisArrow
    private lateinit var arrowRight: AxisArrow
    private lateinit var metrics: DisplayMetrics
    /**
     * Number of horizontal slots the chart width is split into; replaced by the band's
     * channelSpacing whenever the band is set.
     */
    private var channelCount: Byte = 16
    /**
     * Width of one slot in pixels, from integer division of the chart width by channelCount.
     */
    private var channelWidthPx: Int = 0
    /**
     * Vertical pixels per dB across the 80 dB scale.
     */
    private var pixelsPerDb: Float = 0f
    /**
     * Horizontal shift in pixels, taken from BandConfig.labelStart, added to both axis ticks and
     * curve centres so they stay aligned.
     */
    private var labelStartOffset: Float = 0f
    private lateinit var currentLabel: String
    /**
     * BSSIDs used to highlight and to order networks; changing them only triggers a redraw.
     */
    private var selectedBssid: String? = null
    private var connectedBssid: String? = null
    private var defaultColor: Int = 0
    private var connectedColor = 0
    /**
     * Active filter: 0 keeps all results, 1 the 8 strongest in band, 2 the 16 strongest in band, 3
     * only known networks.
     */
    internal var filter = 2
    /**
     * Curve heights in pixels keyed by BSSID; entries are overwritten on each update and never
     * removed, and signalY prefers them over the current level.
     */
    @JvmField
    internal val bssidLevels = HashMap<String, Bar>()
    /**
     * Current results in draw order; later entries are drawn on top.
     */
    @JvmField
    internal var scanResults = ArrayList<ScanResult>()
    private var leftMargin: Int = 0
    /**
     * Colour per BSSID, assigned once on first sight and kept across updates, so colours stay
     * stable when the filter changes.
     */
    private val bssidColors = HashMap<String?, Int>()
    /**
     * Caches the OuiRegistry lookup per BSSID so the registry is queried at most once per address.
     */
    private val dfsCache = HashMap<String, Boolean>()
    /**
     * One mutable parameter object reused for every curve in onDraw, so its fields are only valid
     * right after they are set for the current result.
     */
    private val graphParams = GraphParams()
    private lateinit var wifiConnector: WifiConnector
    @JvmField
    internal var selectedIndex = -1
    /**
     * Mirrors the view's own visibility and gates drawing in onDraw.
     */
    private var visible = false
    private lateinit var animator: ValueAnimator
    /**
     * Forces onDraw to draw while the chart is rendered into a bitmap, even when the view is
     * hidden.
     */
    private var savingBitmap = false
    /**
     * Lets onDraw draw once while hidden; reset at the end of each full draw.
     */
    internal var needsRedraw = false
    /**
     * Set after each full draw so a later skipped draw calls refreshDrawableState exactly once.
     */
    private var needsRefresh = false
    /**
     * Smaller side of the display in pixels; caps the measured size.
     */
    private var maxSize: Int = 0
    /**
     * Seven 5 GHz band markers, built in computeLayout from channel positions; onDraw dereferences
     * them with !!, so computeLayout must run first.
     */
    private val segments = Array<Segment?>(7) { null }
    private val fileName: String
        get() = "channel_graph_${band.bandName}.png"

    /**
     * The initializer writes the backing field directly, so the setter (which needs wifiConnector)
     * only runs on later assignments such as setFrequencyBand. The setter order matters:
     * bandConfig and channelCount must be set before computeLayout, and computeLayout before
     * updateResults converts levels to pixels.
     */
    var band: WifiFrequencyBand = WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN
        private set(value) {
            field = value
            bandConfig = BAND_CONFIGS.getOrDefault(value, DEFAULT_BAND)
            // Each lambda reads channelCount and labelStartOffset when it draws, not when it is
            // created, so assigning those values after this block is fine.
            axisDrawer = when (value) {
                WifiFrequencyBand.FREQUENCY_BAND_2GHZ -> {
                    { canvas: Canvas ->
                        for (i in 0 until (channelCount - 2)) {
                            // Channel n sits at slot n + 1 via channelX; for example channel 1 at
                            // chartArea.left + 2 * channelWidthPx.
                            val channel = i + 1
                            val x = (channelX(channel) + labelStartOffset).toInt()
                            // With 16 slots the loop runs i = 0..13, but only channels 1 to 13 get
                            // a 5 dp tick and a label 7 dp below the axis.
                            if (i < 13) {
                                currentLabel = (i + 1).toString()
                                labelPaint.getTextBounds(currentLabel, 0, currentLabel.length, labelTextBounds)
                                canvas.drawLine(
                                    x.toFloat(),
                                    chartArea.bottom.toFloat(),
                                    x.toFloat(),
                                    chartArea.bottom + dpToPx(5).toFloat(),
                                    coordinatePaint
                                )
                                canvas.drawText(
                                    currentLabel,
                                    x - labelTextBounds.width() / 2f,
                                    chartArea.bottom + labelTextBounds.height() + dpToPx(7).toFloat(),
                                    labelPaint
                                )
                            }
                        }
                    }
                }

                // Walks odd slot numbers 1, 3, …, 39, one label every two slots.
                WifiFrequencyBand.FREQUENCY_BAND_5GHZ -> {
                    { canvas: Canvas ->
                        var channel = 1
                        while (channel < channelCount - 1) {
                            val x = (channelX(channel) + labelStartOffset).toInt()
                            // Slot 17 gets no label because onDraw draws the axis break there.
                            if (channel != 17) {
                                // Slots up to 15 count from 0x22 and later slots from 0x3e, so
                                // slot 1 gives 36, slot 15 gives 64, slot 19 gives 100 and slot 39
                                // gives 140.
                                currentLabel = when (channel) {
                                    in 0..15 -> ((0x22 + (channel * 2)).toString())
                                    in 16..39 -> ((0x3e + (channel * 2)).toString())
                                    else -> "-1"
                                }
                                labelPaint.getTextBounds(currentLabel, 0, currentLabel.length, labelTextBounds)
                                // Tick length alternates by pair: slots 1, 5, 9 get 5 dp and slots
                                // 3, 7, 11 get 15 dp, so neighbouring labels sit at different
                                // heights and do not overlap.
                                val s = dpToPx(if ((channel shr 1) % 2 == 0) 5 else 15)
                                canvas.drawLine(
                                    x.toFloat(),
                                    chartArea.bottom.toFloat(),
                                    x.toFloat(),
                                    chartArea.bottom + s.toFloat(),
                                    coordinatePaint
                                )
                                canvas.drawText(
                                    currentLabel,
                                    x - labelTextBounds.width() / 2f,
                                    chartArea.bottom + labelTextBounds.height() + s + dpToPx(2).toFloat(),
                                    labelPaint
                                )
                            }
                            channel += 2
                        }
                    }
                }

                // With 96 slots the loop runs i = 0..93, but only labels 1 to 93 are handled.
                WifiFrequencyBand.FREQUENCY_BAND_6GHZ -> {
                    { canvas: Canvas ->
                        for (i in 0 until (channelCount - 2)) {
                            val channel = i + 1
                            val x = (channelX(channel) + labelStartOffset).toInt()
                            if (i < 93) {
                                val label = i + 1
                                // Besides channel 1, only multiples of 5 get a tick.
                                if (i > 0 && label % 5 != 0) {
                                    continue
                                }
                                // Channel 1 and multiples of 10 get a 10 dp tick with a label; the
                                // other multiples of 5 get a bare 5 dp tick.
                                val majorTick = i == 0 || label % 10 == 0
                                val tick = (if (majorTick) 10 else 5)
                                canvas.drawLine(
                                    x.toFloat(),
                                    chartArea.bottom.toFloat(),
                                    x.toFloat(),
                                    chartArea.bottom + dpToPx(tick).toFloat(),
                                    coordinatePaint
                                )
                                if (majorTick) {
                                    val h = dpToPx(tick) + dpToPx(2)
                                    currentLabel = label.toString()
                                    labelPaint.getTextBounds(currentLabel, 0, currentLabel.length, labelTextBounds)
                                    canvas.drawText(
                                        currentLabel,
                                        x - labelTextBounds.width() / 2f,
                                        chartArea.bottom + labelTextBounds.height() + h.toFloat(),
                                        labelPaint
                                    )
                                }
                            }
                        }
                    }
                }

                else -> {
                    {}
                }
            }
            // Byte from BandConfig widened to the same Byte field; 16, 41 and 96 for the known
            // bands and 0 for unknown.
            channelCount = bandConfig.channelSpacing
            labelStartOffset = bandConfig.labelStart.toFloat()
            // Recomputes slot widths for the new channelCount before results are converted to
            // pixels.
            computeLayout()
            // Reloads results with the current filter so curves outside the new band's range are
            // dropped.
            updateResults(filter, wifiConnector.scanResults as MutableList<ScanResult>?)
        }
    private var axisDrawer: (Canvas) -> Unit = {}
    private var bandConfig: BandConfig = DEFAULT_BAND

    /**
     * Both constructors share initialize, which sets up every lateinit paint and helper needed by
     * drawing.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    /**
     * getOrPut keeps the first colour a BSSID got. A BSSID that is connected when first seen gets
     * connectedColor; any other gets the next hue, 12 degrees apart and cycling every 30 entries,
     * with brightness falling by 0.1 per cycle. For example, index 1 gives hue 12 and brightness
     * about 0.897, and index 30 gives hue 0 and brightness 0.8.
     */
    private fun setBssidColor(scanResult: ScanResult) {
        val bssid = scanResult.BSSID
        bssidColors.getOrPut(bssid) {
            if (scanResult.BSSID == connectedBssid) {
                connectedColor
            } else {
                // Index comes from the map size, so colours depend on the order BSSIDs are first
                // seen.
                val index = bssidColors.size + 1
                Color.HSVToColor(
                    floatArrayOf(
                        index % 30 * 12.0f,
                        1.0f,
                        (1.0f - (index / 30.0f * 0.1f + 0.1f)) % 1.0f
                    )
                )
            }
        }
    }

    /**
     * Stroke and fill share the network's colour; the stroke gets a slightly higher alpha than the
     * fill, so overlapping curves stay readable.
     */
    private fun setupPaints(scanResult: ScanResult) {
        val color = colorForBssid(scanResult.BSSID)
        curvePaint.color = color
        curvePaint.alpha = 0x32
        curveFillPaint.color = color
        curveFillPaint.alpha = 0x27
    }

    /**
     * Truncates toward zero, so small dp values at low density can round down to 0 px.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * metrics.density).toInt()
    }

    /**
     * Resets labelPaint's colour because the 5 GHz segment labels leave it set to another colour.
     */
    private fun drawAxes(canvas: Canvas) {
        labelPaint.color = context.getColor(R.color.text_highlighted)

        // Zeichne die X-Achse
        canvas.drawLine(
            chartArea.left.toFloat(),
            chartArea.bottom.toFloat(),
            chartArea.right.toFloat(),
            chartArea.bottom.toFloat(),
            coordinatePaint
        )
        // Arrow is centred vertically on the x axis at the right edge of the chart.
        arrowRight.draw(canvas, chartArea.right, chartArea.bottom - arrowRight.height / 2, coordinatePaint)

        // Skala mit den Zahlen in x-Richtung
        axisDrawer(canvas)
    }

    /**
     * A selected or connected BSSID keeps its own colour. While a selection exists every other
     * network is grey, and without a selection every network uses its own colour. Unknown BSSIDs
     * fall back to the default grey.
     */
    @ColorInt
    fun colorForBssid(bssid: String?): Int {
        if (!selectedBssid.isNullOrEmpty() && bssid == selectedBssid || !connectedBssid.isNullOrEmpty() && bssid == connectedBssid) {
            return bssidColors[bssid] ?: defaultColor
        } else {
            return if (selectedBssid.isNullOrEmpty()) {
                bssidColors[bssid] ?: defaultColor
            } else defaultColor
        }
    }

    /**
     * Slot index 0 is left empty, so index n starts n + 1 slot widths from the chart's left edge.
     */
    private fun channelX(input: Int): Int {
        return chartArea.left + channelWidthPx * (input + 1)
    }

    /**
     * Clamps to -20..-100 dBm and measures upward from the bottom. For example, -60 dBm gives
     * bottom - 40 * pixelsPerDb, -100 or weaker gives bottom, and -20 or stronger gives bottom -
     * 80 * pixelsPerDb. Returns 0 before the first layout so early calls do not touch the lateinit
     * rect.
     */
    fun dbmToY(dbm: Int): Int {
        return if (!this::chartArea.isInitialized) 0 else
            chartArea.bottom + (pixelsPerDb * (-100 - (when {
                (dbm > -20) -> -20
                (dbm < -100) -> -100
                else -> dbm
            }))).toInt()
    }

    /**
     * Uses the stored bar height plus its offset when one exists for the BSSID, otherwise the live
     * level converted with dbmToY.
     */
    private fun signalY(scanResult: ScanResult): Int {
        val bssid = scanResult.BSSID
        return if (bssidLevels.containsKey(bssid)) (bssidLevels[bssid]?.let { it.value + it.offset }?.toInt()
            ?: dbmToY(scanResult.level)) else {
            dbmToY(scanResult.level)
        }
    }

    /**
     * Order matters: the metrics field must be set before any dpToPx call, and labelPaint must
     * exist before "-100" is measured.
     */
    private fun initialize(context: Context) {
        // Animator runs from 0 to 99 over one second and reports each step to a listener that
        // holds this view; updateResults restarts it.
        animator = ValueAnimator.ofInt(0, 99).apply {
            addUpdateListener(ChannelGraphAnimationListener(this@ChannelGraph))
            duration = 1000
        }
        // Assigns the metrics field as a side effect so dpToPx works for the paint setup below.
        val metrics = context.resources.displayMetrics.also {
            metrics = it
        }
        // Keeps the smaller display side, so onMeasure never asks for more than fits in either
        // orientation.
        maxSize = if (metrics.widthPixels > metrics.heightPixels) metrics.heightPixels else metrics.widthPixels
        val bitmap = context.resources.run {
            BitmapFactory.decodeResource(this, R.drawable.orange_diagonal_brush)
        }
        // Tiles the brush bitmap in both directions to hatch unused channel ranges.
        gapShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        coordinatePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = metrics.density
            color = context.getColor(R.color.text_highlighted)
        }
        xAxisBreakPaint = Paint().apply {
            strokeWidth = 2.0f * metrics.density
            color = context.getColor(R.color.backgroundDark)
        }
        gapShaderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            shader = gapShader
        }
        dfsBackgroundPaint = Paint().apply {
            color = context.getColor(R.color.background_dfs_channels)
            style = Paint.Style.FILL
        }
        tdwrBackgroundPaint = Paint().apply {
            color = context.getColor(R.color.background_tdwr_channels)
            style = Paint.Style.FILL
        }
        dashedPaint = Paint().apply {
            color = context.getColor(R.color.background_dotted_lines)
            strokeWidth = metrics.density
            pathEffect = DashPathEffect(floatArrayOf(8f, 4f), 0f)
            style = Paint.Style.STROKE
        }
        strokePaint = Paint().apply {
            color = context.getColor(R.color.background_dotted_lines)
            strokeWidth = metrics.density
            style = Paint.Style.FILL_AND_STROKE
        }
        labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = dpToPx(11).toFloat()
            color = context.getColor(R.color.text_highlighted)
            strokeWidth = 0f
            style = Paint.Style.FILL_AND_STROKE
        }
        secondLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = dpToPx(14).toFloat()
            color = context.getColor(R.color.text_highlighted)
            strokeWidth = 0f
            style = Paint.Style.FILL_AND_STROKE
        }
        helpLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.text_main)
            strokeWidth = dpToPx(1).toFloat()
            alpha = 80
        }
        curvePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 3.0f
        }
        curveFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        arrowTop = AxisArrow(metrics)
        arrowRight = AxisArrow(metrics)
        // "-100" is treated as the widest dBm label; its width right-aligns the grid labels and
        // sets the left margin.
        dbm100TextBounds = Rect().apply {
            labelPaint.getTextBounds("-100", 0, 4, this)
        }
        // Left margin leaves room for the dBm labels plus 5 dp before the y axis.
        leftMargin = dbm100TextBounds.width() + dpToPx(5)
        labelTextBounds = Rect()
        curvePath = Path()
        defaultColor = Color.LTGRAY
        connectedColor = context.getColor(R.color.background_connected)
        wifiConnector = WifiConnector.getInstance(context)

    }

    /**
     * Returns null when the view has no size yet.
     */
    fun getChartSavedBitmapUri(): Uri? {
        // Set before drawing so onDraw renders even while the view is hidden.
        savingBitmap = true
        invalidate()
        val oldFilter = filter
        // Filter 0 puts every high-band result into the image; the previous filter is restored
        // afterwards, which restarts the animator again.
        setFilter(0)
        var chartImage: Bitmap? = null
        // draw runs synchronously here, so the bitmap holds a full frame before it is scaled.
        if (width != 0 && height != 0) {
            chartImage = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            ).also {
                draw(Canvas(it))
            }
        }
        var b: Uri? = null
        if (chartImage != null) {
            // onMeasure keeps the view square, so scaling to 640 by 640 keeps the aspect ratio.
            val thumbnail =
                Bitmap.createScaledBitmap(
                    chartImage,
                    640,
                    640,
                    true
                )
            b = WifiUtils.getSharedFileUri(
                context,
                thumbnail,
                fileName,
                BitmapWriter()
            )
        }
        // Restoring the filter and clearing savingBitmap here, after the bitmap is made, returns
        // the view to its normal state.
        setFilter(oldFilter)
        savingBitmap = false
        return b
    }

    /**
     * Must run after any change of size, channel count or band, because every x and y position is
     * derived from these values.
     */
    private fun computeLayout() {
        // Leaves 10 dp at the top, 7 dp at the right and 30 dp at the bottom for the axis labels
        // and ticks.
        chartArea = Rect(
            leftMargin,
            dpToPx(10),
            width - dpToPx(7),
            height - dpToPx(30)
        )
        val range = SCALE_RANGE
        // The top 20 dp of the chart are left above the -20 dBm line; for example, a 340 px chart
        // with 20 dp = 40 px gives 300 / 80 = 3.75 px per dB.
        pixelsPerDb = (chartArea.height() - dpToPx(20)) / range.toFloat()
        // Integer division; the remainder stays unused at the right edge. The unknown band has no
        // slots, and so no width.
        channelWidthPx = if (channelCount > 0) chartArea.width() / channelCount else 0
        graphParams.slotWidth = channelWidthPx
        graphParams.labelStep = bandConfig.labelStep
        // 5 GHz marker positions in slot indices; for 2.4 and 6 GHz they are computed but not
        // drawn.
        val simpleX = channelX(9)
        val startTQX = channelX(16)
        val startTDW2X = channelX(18)
        val startTDW2Y = channelX(29)
        val startTDW3X = channelX(29)
        val startTDW3Y = channelX(34)
        val endTQX = channelX(34)
        val endTQY = channelX(40)
        // Labeled ranges: 9 to 16 and 18 to 29 are DFS, 29 to 34 is TDWR, and 34 to 40 is DFS
        // again.
        segments[0] = Segment(simpleX, true, startTQX)
        segments[1] = Segment(startTDW2X, true, startTDW2Y)
        segments[2] = Segment(startTDW3X, false, startTDW3Y)
        segments[3] = Segment(endTQX, true, endTQY)
        // Unlabeled markers only use start and draw a dashed divider at slots 9, 29 and 34.
        segments[4] = Segment(simpleX)
        segments[5] = Segment(startTDW3X)
        segments[6] = Segment(endTQX)
    }

    /**
     * Keeps the first targetSize results inside the band's frequency range; because the list is
     * sorted strongest first, these are the strongest. Out-of-range results do not count toward
     * the limit.
     */
    private fun limitScanResults(targetSize: Int) {
        val results = ArrayList<ScanResult>()
        for (result in scanResults) {
            // Once the limit is reached, the remaining results are still walked but skipped.
            if (results.size < targetSize) {
                val r = bandConfig.range
                if (result.frequency in r) {
                    results.add(result)
                }
            }
        }
        scanResults = results
    }

    /**
     * Steps run in a fixed order: snapshot the old heights, rebuild, sort, filter, assign colours,
     * move the highlighted networks to the end and animate. A null result list empties the chart.
     */
    fun updateResults(newFilter: Int, results: MutableList<ScanResult>?) {
        // Backup previous levels
        for (result in scanResults) {
            // Runs over the previous list, so each BSSID shown before keeps its last height in
            // bssidLevels as the animation start.
            val bssid = result.BSSID
            // Uses dbmToY, which returns 0 before the first layout.
            val val0 = dbmToY(result.level).toFloat()
            bssidLevels[bssid] = Bar().apply {
                value = val0
                offset = 0.0f
            }
        }
        // Only results whose frequency maps to a channel entry flagged isHighBand are kept;
        // unmapped frequencies are dropped.
        val lastHighChannels = ArrayList<ScanResult>()
        if (results != null) {
            val highChannels = ArrayList<ScanResult>()
            for (result in results) {
                ScanUtils.channelInfoMap[result.frequency]?.takeIf { it.isHighBand }
                    ?.let { highChannels.add(result) }
            }
            lastHighChannels.addAll(highChannels)
        }
        // The list is replaced, not edited, so a caller holding the old list does not see changes.
        scanResults = lastHighChannels
        // Sorting must come before filters 1 and 2 so the limits keep the strongest networks.
        scanResults.sortWith(SCAN_RESULT_ORDER)
        // Filter 0 skips the band range check; onDraw still drops results from other bands.
        when (newFilter) {
            0 -> {}
            1 -> limitScanResults(8)
            2 -> limitScanResults(16)
            3 -> {
                val newList = ArrayList<ScanResult>()
                scanResults.forEach {
                    if (wifiConnector.isKnownNetwork(it)) {
                        newList.add(it)
                    }
                }
                scanResults = newList
            }
            else -> {
                // An unknown filter leaves the sorted but unfiltered list in place and returns
                // before colours are assigned or the animator starts.
                FileLog.error("ChannelGraph", "Unknown filter specification: $newFilter")
                // The early return also skips moving the selected and connected networks to the
                // end.
                return
            }
        }
        // Make sure there's a color for every BSSID before we prioritize by it
        var selectedResult: ScanResult? = null
        // Selected and connected results are looked up in the full input list, compared
        // case-insensitively, so they are found even when the filter dropped them.
        var connectedResult: ScanResult? = null
        if (results != null) {
            for (result in results) {
                // Colours are assigned for every input result, not just the filtered ones, so a
                // network keeps its colour when a filter change brings it back.
                setBssidColor(result)
                if (!selectedBssid.isNullOrEmpty() && selectedBssid?.equals(result.BSSID, true) == true) {
                    selectedResult = result
                }
                if (!connectedBssid.isNullOrEmpty() && connectedBssid?.equals(result.BSSID, true) == true) {
                    connectedResult = result
                }
            }
        }
        // remove returns false when the filter had dropped the result, and add appends it anyway,
        // so the selected network is always drawn, on top of the others. The connected network is
        // moved after it and so ends up on top of everything; if both are the same, it ends up at
        // the end only once.
        selectedResult?.let { scanResults.remove(it); scanResults.add(it) }
        connectedResult?.let { scanResults.remove(it); scanResults.add(it) }
        // Each update restarts the animation, even when nothing changed.
        animator.start()
    }

    /**
     * Skips drawing while hidden unless a bitmap is being saved or a redraw was requested.
     */
    override fun onDraw(canvas: Canvas) {
        // While nothing needs drawing, refresh the drawable state once and skip drawing
        if (!visible && !savingBitmap && !needsRedraw) {
            // Runs once after each full draw, then stays idle until the next full draw sets the
            // flag again.
            if (needsRefresh) {
                refreshDrawableState()
                needsRefresh = false
            }
            return
        }
        // Everything below uses chartArea and the segments, which exist only after computeLayout
        // has run.
        super.onDraw(canvas)
        // Draw Y-axis
        val y = chartArea.bottom
        val x = chartArea.left
        // Y axis starts 5 px from the top so the arrow head above it stays visible.
        canvas.drawLine(x.toFloat(), 5f, x.toFloat(), y.toFloat(), coordinatePaint)
        arrowTop.draw(canvas, chartArea.left - arrowTop.width / 2, 0, coordinatePaint)

        // Draw order matters: shaded backgrounds and hatching first, then axes over them, then the
        // axis break over the axis.
        if (band == WifiFrequencyBand.FREQUENCY_BAND_5GHZ) {
            // Sonderoptik für DFS/TDWR-Channel im 5Ghz Spektrum
            val extendedTop = chartArea.top + dpToPx(6)
            // One bounds rect is reused for all segment labels.
            val bounds = Rect()
            // All seven entries are set by computeLayout, which onSizeChanged and the band setter
            // call.
            segments.forEach {
                // end is only meaningful for labeled segments; unlabeled ones use start alone.
                val end = it!!.end
                val dfs = it.dfs
                val start = it.start

                // Labeled segments fill from 6 dp below the chart top down to the axis, with the
                // DFS or TDWR text centred.
                if (it.labeled) {
                    val bgPaint = if (dfs) dfsBackgroundPaint else tdwrBackgroundPaint
                    // Draw bg
                    canvas.drawRect(
                        start.toFloat(),
                        extendedTop.toFloat(),
                        end.toFloat(),
                        chartArea.bottom.toFloat(),
                        bgPaint
                    )
                    // Draw label
                    val sequence = if (dfs) "DFS" else "TDWR"
                    labelPaint.getTextBounds(sequence, 0, sequence.length, bounds)
                    // Centres the text in the segment; for example, a start of 100, an end of 170
                    // and a text width of 20 give x = 125.
                    val xPosSeq = start + (end - start) / 2 - bounds.width() / 2
                    // labelPaint's colour is left changed here; drawAxes and the grid step below
                    // reset it before drawing other labels.
                    labelPaint.color = context.getColor(R.color.background_dotted_lines)
                    canvas.drawText(
                        sequence,
                        xPosSeq.toFloat(),
                        extendedTop + dpToPx(11).toFloat(),
                        labelPaint
                    )

                } else {
                    // Unlabeled dividers are dashed lines.
                    canvas.drawLine(
                        start.toFloat(),
                        extendedTop.toFloat(),
                        start.toFloat(),
                        chartArea.bottom.toFloat(),
                        dashedPaint
                    )
                }
            }

            // Lücken im Kanalraster schraffieren
            var x = chartArea.left
            // Hatches slot 0, the empty slot before channel slot 1.
            canvas.drawRect(
                x.toFloat(),
                extendedTop.toFloat(),
                (x + channelWidthPx).toFloat(),
                chartArea.bottom.toFloat(),
                gapShaderPaint
            )
            canvas.drawLine(
                (x + channelWidthPx).toFloat(),
                extendedTop.toFloat(),
                (x + channelWidthPx).toFloat(),
                chartArea.bottom.toFloat(),
                strokePaint
            )
            // Hatches slots 16 to 18, the gap where the axis break and the skipped label 17 sit.
            x = channelX(16); val d = channelX(18)
            canvas.drawRect(x.toFloat(), extendedTop.toFloat(), d.toFloat(), chartArea.bottom.toFloat(), gapShaderPaint)
            canvas.drawLine(x.toFloat(), extendedTop.toFloat(), x.toFloat(), chartArea.bottom.toFloat(), strokePaint)
            canvas.drawLine(d.toFloat(), extendedTop.toFloat(), d.toFloat(), chartArea.bottom.toFloat(), strokePaint)
            // Hatches from slot 41, which equals channelX(40), to the right edge, including the
            // pixels left over by the integer slot width.
            x = chartArea.left + channelWidthPx * 41
            canvas.drawRect(x.toFloat(), extendedTop.toFloat(), chartArea.right.toFloat(), chartArea.bottom.toFloat(), gapShaderPaint)
            canvas.drawLine(x.toFloat(), extendedTop.toFloat(),x.toFloat(), chartArea.bottom.toFloat(), strokePaint)

            // Axes are drawn after the backgrounds so the shading does not cover them.
            drawAxes(canvas)

            // X-Achsen-Bruch
            val ofs = channelX(17)
            // Half of a 5 dp gap; the thick line in the background colour erases that much of the
            // axis around slot 17 before two slanted strokes mark the break.
            val offsetX = dpToPx(5) / 2
            canvas.drawLine((ofs - offsetX).toFloat(), chartArea.bottom.toFloat(), (ofs + offsetX).toFloat(), chartArea.bottom.toFloat(), xAxisBreakPaint)
            // Each stroke runs from 5 dp above the axis to 5 dp below it, offset by 5 dp from each
            // other.
            canvas.drawLine((ofs).toFloat(), (chartArea.bottom - dpToPx(5)).toFloat(), (ofs - dpToPx(5)).toFloat(), (chartArea.bottom + dpToPx(5)).toFloat(), coordinatePaint)
            canvas.drawLine((ofs + dpToPx(5)).toFloat(), (chartArea.bottom - dpToPx(5)).toFloat(), (ofs).toFloat(), (chartArea.bottom + dpToPx(5)).toFloat(), coordinatePaint)
        } else {
            drawAxes(canvas)
        }

        // Horizontal lines
        labelPaint.color = context.getColor(R.color.text_highlighted)
        // Grid lines for -20 to -90 dBm in 10 dB steps; -100 dBm coincides with the x axis and is
        // not drawn.
        for (i in 0..7) {
            // i = 0 gives -20 and i = 7 gives -90.
            val dbm = -20 - (i * 10)
            val height = dbmToY(dbm).toFloat()
            currentLabel = dbm.toString()
            labelPaint.getTextBounds(currentLabel, 0, currentLabel.length, labelTextBounds)
            // Right-aligned to the width of "-100" and shifted down by half a text height to sit
            // on the line.
            canvas.drawText(
                currentLabel,
                (dbm100TextBounds.width() - labelTextBounds.width()).toFloat(),
                dbm100TextBounds.height() / 2f + height,
                labelPaint
            )
            canvas.drawLine(
                chartArea.left.toFloat(),
                height,
                chartArea.right.toFloat(),
                height,
                helpLinePaint
            )
        }

        // Frequenz Text
        secondLabelPaint.textSize = dpToPx(14).toFloat()
        // The title comes from the band's resource; the unknown band uses the 2.4 GHz title.
        currentLabel = resources.getString(bandConfig.titleResId)
        secondLabelPaint.getTextBounds(currentLabel, 0, currentLabel.length, labelTextBounds)
        // Drawn with its baseline on the chart top.
        canvas.drawText(
            currentLabel,
            (chartArea.left + labelTextBounds.height()).toFloat(),
            chartArea.top.toFloat(),
            secondLabelPaint
        )

        // "Kanal" Text
        currentLabel = resources.getString(R.string.label_channel)
        secondLabelPaint.textSize = dpToPx(12).toFloat()
        secondLabelPaint.getTextBounds(currentLabel, 0, currentLabel.length, labelTextBounds)
        // The axis name is right-aligned just above the x axis.
        canvas.drawText(
            currentLabel,
            (chartArea.right - labelTextBounds.width()).toFloat(),
            (chartArea.bottom - labelTextBounds.height()).toFloat(),
            secondLabelPaint
        )

        val labelBounds = Rect()
        // Curves and SSID labels are clipped to the chart area, so wide or clamped curves do not
        // spill into the margins.
        canvas.save()
        canvas.clipRect(chartArea)

        // Channels
        for (result in scanResults) {
            // Needed because filter 0 and the highlighted networks can bring in results from other
            // bands.
            if (result.frequencyBand() != band) continue
            val params = graphParams
            val cWidth = result.channelWidth
            val band = result.frequencyBand()
            // 6 GHz results find their slot from width-specific tables of frequency ranges; other
            // bands pass a channel number to GraphParams.update.
            if (band == WifiFrequencyBand.FREQUENCY_BAND_6GHZ) {
                val f = result.frequency
                val slots = when (result.channelWidth) {
                    ScanResult.CHANNEL_WIDTH_40MHZ -> ScanUtils.slots40MHz
                    ScanResult.CHANNEL_WIDTH_80MHZ -> ScanUtils.slots80MHz
                    ScanResult.CHANNEL_WIDTH_160MHZ -> ScanUtils.slots160MHz
                    ScanResult.CHANNEL_WIDTH_320MHZ -> ScanUtils.slots320MHz
                    else -> ScanUtils.slots20MHz
                }
                // The first range containing the frequency wins; with no match the empty slot is
                // used.
                val entry = (slots as Map<*, *>).entries.firstOrNull { f in (it.key as IntRange) }
                val slotKey = (entry?.value ?: ScanUtils.emptySlot) as ScanUtils.ChannelSlot
                // Uses the same slot-plus-one convention as channelX, measured from
                // chartArea.left.
                params.centerX = ((slotKey.channelInfo.channelNumber + 1) * params.slotWidth).toFloat()
                params.doublePeak = false
                params.halfWidth = params.halfWidthFor(result.channelWidth, WifiFrequencyBand.FREQUENCY_BAND_6GHZ)
                // The flat top is narrower than the base by slotWidth * 4 / labelStep; with
                // labelStep 5 and 10 px slots that is 8 px.
                params.topHalfWidth = params.halfWidth - (params.slotWidth * 4f / params.labelStep)
            } else if (cWidth != 0 && band == WifiFrequencyBand.FREQUENCY_BAND_2GHZ) { // Kanal breiter als 20 MHz
                // A 2.4 GHz result whose width is not the 20 MHz constant (0) is centred on
                // centerFreq0 instead of its primary frequency.
                params.update(ScanUtils.getChannelNumber(result.centerFreq0), cWidth, band)
            } else {
                // After update, only centerX, halfWidth, topHalfWidth and doublePeak are read
                // below.
                params.update(ScanUtils.getChannelNumber(result.frequency), cWidth, band)
            }
            setupPaints(result)
            // Adds the band's label offset so curves line up with the axis ticks.
            val localOffset = params.centerX + labelStartOffset
            val cx = chartArea.left + localOffset
            val cy = signalY(result).toFloat()
            val h = params.halfWidth
            val bw = params.topHalfWidth

            // Two trapezoids share a dip down to the baseline at the centre.
            if (params.doublePeak) {
                val inner = h - bw
                curvePath.reset()
                curvePath.moveTo(cx - h, chartArea.bottom.toFloat())
                curvePath.lineTo(cx - inner, cy)
                curvePath.lineTo(cx - bw, cy)
                curvePath.lineTo(cx, chartArea.bottom.toFloat())
                curvePath.lineTo(cx + inner, cy)
                curvePath.lineTo(cx + bw, cy)
                curvePath.lineTo(cx + h, chartArea.bottom.toFloat())
                // The outline is stroked before close so no line runs along the axis; the closed
                // path is then filled.
                canvas.drawPath(curvePath, curvePaint)
                curvePath.close()
                canvas.drawPath(curvePath, curveFillPaint)
            }
            else {
                // Only 2.4 GHz results can get the bell shape.
                var legacyFix = false
                if (band == WifiFrequencyBand.FREQUENCY_BAND_2GHZ) {
                    legacyFix = true
                    // A missing or invalid BSSID keeps the bell shape.
                    if (!result.BSSID.isNullOrEmpty() && MacChecker.isValidMac(result.BSSID)) {
                        // Caches the lookup per BSSID on first sight; the cache is never cleared.
                        if (!dfsCache.containsKey(result.BSSID)) {
                            dfsCache[result.BSSID] =
                                OuiRegistry.isKnownOui(result.BSSID)
                        }
                        // A known OUI or any channel width other than 20 MHz switches to the
                        // trapezoid.
                        if (dfsCache[result.BSSID] == true || result.channelWidth != 0) legacyFix = false
                    }
                }
                // Bell shapes are only drawn for 2.4 GHz results that stay legacyFix after the
                // BSSID check.
                if (legacyFix) {
                    // Glockenkurve für 20-MHz-Netze im 2,4-GHz-Band
                    curvePath.reset()
                    curvePath.moveTo(cx - h, chartArea.bottom.toFloat())
                    // A quadratic curve reaches the midpoint of its endpoints and control point,
                    // so a control y of 2 * signalY - bottom puts the apex exactly at signalY. The
                    // two halves divide by integers, so an odd bottom such as 301 subtracts 300.
                    curvePath.quadTo(
                        cx,
                        (signalY(result) * 2 - chartArea.bottom / 2 - chartArea.bottom / 2).toFloat(),
                        cx + h,
                        chartArea.bottom.toFloat()
                    )
                    canvas.drawPath(curvePath, curvePaint)
                    curvePath.close()
                    canvas.drawPath(curvePath, curveFillPaint)
                } else {
                    // Trapezoid used for every other non-double-peak curve.
                    curvePath.reset()
                    curvePath.moveTo(cx - h, chartArea.bottom.toFloat())
                    curvePath.lineTo(cx - bw, cy)
                    curvePath.lineTo(cx + bw, cy)
                    curvePath.lineTo(cx + h, chartArea.bottom.toFloat())
                    canvas.drawPath(curvePath, curvePaint)
                    curvePath.close()
                    canvas.drawPath(curvePath, curveFillPaint)
                }
            }

            // With a selection active, only the selected and connected networks get an SSID label;
            // without one, every network does.
            if (!selectedBssid.isNullOrEmpty() && result.BSSID != selectedBssid && (connectedBssid.isNullOrEmpty() || result.BSSID != connectedBssid)) {
                continue
            }
            // Label colour follows the same highlight rules as the curve.
            labelPaint.color = colorForBssid(result.BSSID)

            val ssid = result.SSID
            labelPaint.getTextBounds(ssid, 0, ssid.length, labelBounds)
            // Centres the SSID on the curve, then clamps it inside the chart; for example, cx =
            // left + 5 with a 60 px text would start at left - 25 and is moved to left.
            var lx = cx - labelBounds.width() / 2f
            // Text wider than the chart is clamped to the left edge and then clipped at the right.
            if (lx < chartArea.left) {
                lx = chartArea.left.toFloat()
            } else if (lx + labelBounds.width() > chartArea.right) {
                lx = (chartArea.right - labelBounds.width()).toFloat()
            }
            canvas.drawText(
                ssid,
                lx,
                signalY(result) - dpToPx(2).toFloat(),
                labelPaint
            )
        }

        // Balances the save before clipRect so later drawing is not clipped.
        canvas.restore()

        // These flags make the next skipped draw refresh the drawable state once and stop further
        // forced draws.
        needsRefresh = true
        needsRedraw = false
    }

    /**
     * Always measures a square view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        var measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        // With both sizes non-zero the smaller one wins; with one of them zero the non-zero one
        // wins. For example, 1080 by 600 gives 600, and 1080 by 0 gives 1080.
        val size = if (if (measuredHeight != 0 && measuredWidth != 0) measuredWidth > measuredHeight else measuredWidth < measuredHeight) measuredHeight else measuredWidth
        // Capped at the smaller display side.
        if (size > maxSize) measuredHeight = maxSize else measuredHeight = size
        // Both dimensions use the capped size to keep the view square.
        setMeasuredDimension(measuredHeight, measuredHeight)
    }

    /**
     * Runs before the first real draw, so chartArea and segments exist by then.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputes every pixel position for the new size.
        computeLayout()
        arrowRight.setDirection(AxisArrow.Direction.RIGHT)
        arrowTop.setDirection(AxisArrow.Direction.TOP)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only the view's own visibility is stored; any other visibility falls through as not
        // visible.
        visible = visibility == VISIBLE
    }

    /**
     * Only redraws; draw order in scanResults changes at the next updateResults.
     */
    fun setBssidSelected(selected: String?) {
        selectedBssid = selected
        invalidate()
    }

    /**
     * Only redraws. The connected colour is used only for a BSSID first seen while it is
     * connected, because colours are kept once assigned.
     */
    fun setConnectedBssid(connected: String?) {
        connectedBssid = connected
        invalidate()
    }

    /**
     * Applies the filter right away by reloading from the connector.
     */
    fun setFilter(filter: Int) {
        this.filter = filter
        updateResults(filter, wifiConnector.scanResults as MutableList<ScanResult>?)
    }

    fun setFrequencyBand(band: WifiFrequencyBand) {
        this.band = band
    }

    /**
     * Height in pixels plus an offset added by signalY.
     */
    internal class Bar {
        @JvmField
        var value = 0.0f
        @JvmField
        var offset = 0.0f
    }

    /**
     * Int arguments are narrowed to Byte, so labelStart, labelStep and channelSpacing must stay
     * within -128..127.
     */
    class BandConfig(
        labelStart: Int, labelStep: Int, channelSpacing: Int,
        range: IntRange, titleResId: Int
    ) {
        /**
         * Pixel offset for 6 GHz (24) that shifts ticks and curves right.
         */
        val labelStart: Byte = labelStart.toByte()
        val labelStep: Byte = labelStep.toByte()
        val channelSpacing: Byte = channelSpacing.toByte()
        val range: IntRange = range
        val titleResId: Int = titleResId
    }

    /**
     * A 5 GHz marker that is either a labeled shaded range (start to end) or a bare dashed divider
     * at start.
     */
    private class Segment {
        val labeled: Boolean
        val dfs: Boolean
        val start: Int
        val end: Int

        /**
         * Divider form; end stays 0 and is not used.
         */
        constructor(startTQX: Int) {
            this.labeled = false
            this.dfs = false
            this.start = startTQX
            this.end = 0
        }

        /**
         * Labeled form; dfs chooses the DFS or TDWR paint and label.
         */
        constructor(startTDW2X: Int, dfs: Boolean, endTQX: Int) {
            this.dfs = dfs
            this.labeled = true
            this.start = startTDW2X
            this.end = endTQX
        }
    }

    companion object {
        /**
         * Strongest signal first, so the band limits of filters 1 and 2 keep the strongest networks.
         */
        private val SCAN_RESULT_ORDER = Comparator<ScanResult> { a, b -> b.level.compareTo(a.level) }
        /**
         * Spans the -20 to -100 dBm range that dbmToY clamps to.
         */
        private const val SCALE_RANGE = 80
        /**
         * Zero slots and an empty range, so nothing is drawn or kept for an unknown band.
         */
        private val DEFAULT_BAND = BandConfig(0, 0, 0, IntRange(0, 0), R.string.band_name_2ghz)
        /**
         * The band setter looks up this map and falls back to DEFAULT_BAND for any band not in it.
         */
        val BAND_CONFIGS = mutableMapOf(
            WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN to DEFAULT_BAND,
            WifiFrequencyBand.FREQUENCY_BAND_2GHZ to BandConfig(0, 5, 16, ScanUtils.range2GhzFrequencies, R.string.band_name_2ghz),
            WifiFrequencyBand.FREQUENCY_BAND_5GHZ to BandConfig(0, 10, 41, ScanUtils.range5GhzFrequencies, R.string.band_name_5ghz),
            WifiFrequencyBand.FREQUENCY_BAND_6GHZ to BandConfig(24, 5, 96, ScanUtils.range6GhzFrequencies, R.string.band_name_6ghz)
        )
    }
}
