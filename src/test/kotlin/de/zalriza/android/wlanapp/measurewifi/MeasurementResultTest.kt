package de.zalriza.android.wlanapp.measurewifi

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import de.zalriza.android.wlanapp.TestEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.github.mikephil.charting.charts.CombinedChart
import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.ChartsAdapter
import unnamed.DeviceInfoBinding
import unnamed.FragmentWifiMeasureResultBinding
import unnamed.ListItemPeriodBinding
import unnamed.SampleBinding
import unnamed.SummaryBinding
import unnamed.ChangeDataSet
import unnamed.ChartDataBase
import unnamed.LatencyChartData
import unnamed.UsageChartController
import unnamed.ChartBitmapExporter
import unnamed.Measurement
import unnamed.MeasurementAggregationTask
import unnamed.MeasurementPeriodTable
import unnamed.MeasuringPeriod
import unnamed.enableMeasuringTriggers

/** A stored measurement, as the measuring service leaves it, loaded into the result's view model. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MeasurementResultTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun startDatabase() {
        TestEnvironment.openDatabase(app, cipher = false)
        runBlocking { enableMeasuringTriggers() }
    }

    @After
    fun tearDown() = TestEnvironment.closeAll()

    private fun period(measurement: Measurement, bssid: String, band: Int, start: Long) = MeasuringPeriod().apply {
        this.measurement = measurement
        this.bssid = bssid
        ssid = "home"
        frequencyBand = band
        accessPointFriendlyName = "AP $bssid"
        timestampStart = start
        save()
    }

    private fun sample(period: MeasuringPeriod, time: Long, bandwidth: Float, dbm: Float, latency: Int, name: String? = null) =
        MeasurementPeriodTable().apply {
            measurementPeriod = period
            timestamp = time
            this.bandwidth = bandwidth
            this.dbm = dbm
            linkSpeed = 144
            this.latency = latency
            this.name = name
            save()
        }

    /** Closes the period the way the service does; the trigger then computes its aggregates. */
    private fun close(period: MeasuringPeriod, end: Long) {
        period.timestampEnd = end
        period.save()
    }

    private fun load(measurementId: Long): ChartBitmapExporter {
        val viewModel = ChartBitmapExporter(measurementId, "Result")
        MeasurementAggregationTask(viewModel, measurementId).executeOnExecutor({ it.run() })
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun shortMeasurementShowsEverySampleItsPeriodsAndSummary() {
        val start = 1_700_000_000_000L
        val measurement = Measurement().apply { name = "Kitchen"; timestampStart = start; save() }
        val first = period(measurement, "aa:aa:aa:aa:aa:01", 2, start)
        sample(first, start + 1000, 10f, -50f, 5)
        sample(first, start + 2000, 20f, -60f, -1, "Measuring point 1")
        sample(first, start + 3000, 30f, -70f, 7)
        close(first, start + 3500)
        val second = period(measurement, "aa:aa:aa:aa:aa:02", 5, start + 4000)
        sample(second, start + 5000, 100f, -40f, 3)
        sample(second, start + 6000, 50f, -45f, 9, "Measuring point 2")
        close(second, start + 6500)
        measurement.timestampEnd = start + 6500
        measurement.save()

        val viewModel = load(measurement.measurementId)

        assertTrue(viewModel.hasData)
        assertTrue(viewModel.loaded.get())
        assertEquals("Kitchen", viewModel.title)
        val result = viewModel.aggregation!!
        // the summary: the triggers averaged each period, then the measurement over its periods
        assertEquals((20f + 75f) / 2, result.measurement.averageBandwidth, 0.01f)
        assertEquals(100f, result.measurement.maxBandwidth, 0.01f)
        assertEquals(3, result.measurement.minLatency)
        // one lost ping of three in the first period (33 %), none in the second
        assertEquals(16.5f, result.measurement.packageLoss, 0.01f)

        val items = result.periodItems!!
        assertEquals(2, items.size)
        assertTrue(items[0].selected)
        assertTrue(items[1].locked)
        assertEquals(500L, items[1].lastSeen)
        assertEquals("Measuring point 1", items[0].entries!!.single().label)
        assertEquals(2, items[1].entries!!.single().index)
        assertTrue(items[1].entries!!.single().last)

        assertEquals(5, result.samples.size)
        assertFalse(result.samples[2].networkChanged)
        assertTrue(result.samples[3].networkChanged)
        assertEquals(2, result.samples[3].periodIndex)
        assertEquals(5, result.samples[3].frequencyBand)
    }

    private fun storeKitchen(): Measurement {
        val start = 1_700_000_000_000L
        val measurement = Measurement().apply { name = "Kitchen"; timestampStart = start; save() }
        val first = period(measurement, "aa:aa:aa:aa:aa:01", 2, start)
        sample(first, start + 1000, 10f, -50f, 5)
        sample(first, start + 2000, 20f, -60f, -1, "Measuring point 1")
        sample(first, start + 3000, 30f, -70f, 7)
        close(first, start + 3500)
        val second = period(measurement, "aa:aa:aa:aa:aa:02", 5, start + 4000)
        sample(second, start + 5000, 100f, -40f, 3)
        sample(second, start + 6000, 50f, -45f, 9, "Measuring point 2")
        close(second, start + 6500)
        measurement.timestampEnd = start + 6500
        measurement.save()
        return measurement
    }

    @Test
    fun resultScreenListsSummaryChartLegendPeriodsAndPoints() {
        val viewModel = ChartBitmapExporter(storeKitchen().measurementId, "Result")
        val binding = FragmentWifiMeasureResultBinding.inflate(LayoutInflater.from(app), null)
        binding.bind(viewModel)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.progressBar.visibility)

        MeasurementAggregationTask(viewModel, viewModel.measurementId).executeOnExecutor({ it.run() })
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()

        assertEquals(View.GONE, binding.progressBar.visibility)
        val adapter = binding.resultList.adapter as ChartsAdapter
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        assertEquals(listOf(ChartsAdapter.TYPE_SUMMARY, ChartsAdapter.TYPE_CHART, ChartsAdapter.TYPE_LEGEND, ChartsAdapter.TYPE_LATENCY_CHART,
            ChartsAdapter.TYPE_PERIOD, ChartsAdapter.TYPE_SAMPLE, ChartsAdapter.TYPE_PERIOD, ChartsAdapter.TYPE_SAMPLE), types)
        // 2.4 GHz (4), 5 GHz (2), two periods (32)
        assertEquals(38, adapter.overlayPadding)

        val parent = FrameLayout(app)
        fun bound(position: Int) = adapter.onCreateViewHolder(parent, types[position]).also { adapter.onBindViewHolder(it, position) }
        val summary = bound(0).binding as SummaryBinding
        assertEquals("Kitchen", summary.titleText.text.toString())
        assertEquals("Throughput: average 48 Mbit/s (10 to 100)", summary.throughputText.text.toString())
        assertEquals("Ping: average 6 ms (3 to 9), 17 % lost", summary.latencyText.text.toString())
        bound(1)
        assertTrue(adapter.combinedChart!!.combinedData!!.entryCount > 0)
        val legend = bound(2).binding as DeviceInfoBinding
        assertEquals(View.VISIBLE, legend.flag4Layout.visibility)
        assertEquals(View.GONE, legend.flag128Layout.visibility)
        bound(3)
        assertEquals(4, adapter.barChart!!.barData.entryCount)
        val period = bound(6).binding as ListItemPeriodBinding
        assertEquals("2. AP aa:aa:aa:aa:aa:02", period.titleText.text.toString())
        assertEquals("home, aa:aa:aa:aa:aa:02, 5 GHz", period.networkText.text.toString())
        val point = bound(7).binding as SampleBinding
        assertEquals("Measuring point 2", point.labelText.text.toString())
        assertEquals("50 Mbit/s, -45 dBm", point.valueText.text.toString())
        assertEquals(View.GONE, point.divider.visibility)

        // the shared chart gets the legend of the bands below it
        val chartBitmap = Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888)
        val shared = ChartBitmapExporter.attachOverlay(app, chartBitmap, adapter.overlayPadding)
        assertEquals(1000, shared.width)
        assertTrue(shared.height > 600)
    }

    @Test
    fun resultChartHasSignalBarsThroughputLatencyLinesAndTheNetworkChange() {
        val start = 1_700_000_000_000L
        val measurement = Measurement().apply { name = "Hall"; timestampStart = start; save() }
        val first = period(measurement, "aa:aa:aa:aa:aa:01", 2, start)
        sample(first, start + 1000, 10f, -50f, 5)
        sample(first, start + 2000, 20f, -120f, -1)
        sample(first, start + 3000, 30f, -70f, 7)
        close(first, start + 3500)
        val second = period(measurement, "aa:aa:aa:aa:aa:02", 5, start + 4000)
        sample(second, start + 5000, 100f, -40f, 3)
        close(second, start + 5500)
        measurement.timestampEnd = start + 5500
        measurement.save()
        val samples = load(measurement.measurementId).aggregation!!.samples

        val chart = CombinedChart(app)
        val controller = UsageChartController(app, chart)
        controller.configure(0)
        val data = LatencyChartData(chart, app, samples, samples.size)
        controller.updateData(data, false)

        val combined = chart.combinedData!!
        val bars = combined.barData.dataSets.single()
        assertEquals(listOf(-50f, -100f, -70f, -40f), bars.entries.map { it.y })
        assertEquals(listOf("1", "2", "3", "4"), bars.entries.map { (it.data as ChartDataBase.Label).text })
        val lines = combined.lineData.dataSets
        assertEquals(listOf(10f, 20f, 30f, 100f), lines.first { it.label == "SPEED DATA" }.entries.map { it.y })
        // the lost ping ends the first latency line
        assertEquals(listOf(listOf(5f), listOf(7f, 3f)), lines.filter { it.label == "LATENCY DATA" }.map { set -> set.entries.map { it.y } })
        val change = lines.filterIsInstance<ChangeDataSet>().single().entries.single()
        assertEquals(3f, change.x)
        assertEquals("2 AP aa:aa:aa:aa:aa:02", (change.data as ChartDataBase.TextLabel).text)

        // the chart draws itself with the measurement's renderers
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 1000, 600)
        val bitmap = Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))
        assertEquals(-100f, chart.axisLeft.axisMinimum, 0f)
        assertEquals("4", chart.xAxis.valueFormatter.getFormattedValue(3f))
        // a narrower chart is shared at 1000 px wide, keeping its aspect ratio
        chart.layout(0, 0, 600, 300)
        val shared = ChartBitmapExporter(measurement.measurementId, "Result").renderChartBitmap(chart)!!
        assertEquals(1000 to 500, shared.width to shared.height)
    }

    @Test
    fun longMeasurementIsAveragedInRunsOfSamples() {
        val start = 1_700_000_000_000L
        val measurement = Measurement().apply { name = "Garden"; timestampStart = start; save() }
        val first = period(measurement, "aa:aa:aa:aa:aa:01", 2, start)
        for (i in 0 until 150) sample(first, start + i * 1000L, 10f, -50f, 4)
        close(first, start + 150_000)
        val second = period(measurement, "aa:aa:aa:aa:aa:02", 5, start + 150_000)
        for (i in 150 until 300) sample(second, start + i * 1000L, 40f, -70f, 8)
        close(second, start + 300_000)
        measurement.timestampEnd = start + 300_000
        measurement.save()

        val samples = load(measurement.measurementId).aggregation!!.samples

        // 300 samples in runs of 3: 100 bars
        assertEquals(100, samples.size)
        assertEquals(3, samples[0].count)
        assertEquals(10f, samples[0].bandwidth, 0.01f)
        assertEquals(-70, samples[99].dbm)
        assertTrue(samples[50].networkChanged)
        assertEquals(2, samples[50].periodIndex)
        assertEquals(1, samples.count { it.networkChanged })
    }

    @Test
    fun measurementThatWasNeverClosedHasNoData() {
        val measurement = Measurement().apply { name = "Open"; save() }
        // timestampEnd stays 0: the service never finished it

        val viewModel = load(measurement.measurementId)

        assertFalse(viewModel.hasData)
        assertNull(viewModel.aggregation)
    }
}
