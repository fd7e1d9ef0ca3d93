/*
 * Holds the state behind a Wi-Fi measuring diagram: current signal strength, link speed and
 * frequency, elapsed time, the start/stop flags and a stack of MeasuringSampleAggregate bars, and
 * reports each change through notifyPropertyChanged with numeric property ids. Incoming events
 * drive it: each sample goes through recordSample, which pushes one bar per sample or averages
 * several samples into the top bar depending on the DiagramMode, while period events update the
 * device name. setMode must run before samples arrive or getAggregates is called, because only it
 * and the Parcel constructor create the aggregates stack; it also starts background tasks whose
 * listeners fill that stack and clear the loading flag. Starting and stopping go through
 * WifiMeasureService, and a zero measurementId makes every background task skip. The Parcelable
 * form writes the displayed values and counters, while tasks are not written and listeners are
 * recreated on reading.
 */
package de.zalriza.android.wlanapp.measurewifi.viewmodels;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import de.zalriza.android.wlanapp.f.DatabaseInitializer;
import de.zalriza.android.wlanapp.i.MeasurementRequestEvent;
import de.zalriza.android.wlanapp.i.WifiServiceShutdownEvent;
import de.zalriza.android.wlanapp.measurewifi.models.MeasuringSampleAggregate;
import de.zalriza.android.wlanapp.measurewifi.models.WifiSample;
import de.zalriza.android.wlanapp.measurewifi.models.WifiSampleInfo;
import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.p.b.ChartColors;
import de.zalriza.android.wlanapp.p.c.MeasurementStoppedEvent;
import de.zalriza.android.wlanapp.p.c.NewMeasurementIdEvent;
import de.zalriza.android.wlanapp.p.c.MeasuringPeriodEvent;
import de.zalriza.android.wlanapp.p.c.NewMeasuringSampleEvent;
import de.zalriza.android.wlanapp.p.c.WifiFrequencyEvent;
import de.zalriza.android.wlanapp.p.f.SampleAggregationTask;
import de.zalriza.android.wlanapp.p.f.SampleCountTask;
import de.zalriza.android.wlanapp.p.f.SampleLoadTask;
import de.zalriza.android.wlanapp.utils.EventBus;
import de.zalriza.android.wlanapp.utils.LimitedStack;
import de.zalriza.android.wlanapp.utils.WifiConnectionInfo;
import de.zalriza.fundamentals.logger.Logger;
import e.e.a.h_2;

import java.util.Collections;
import java.util.List;

public class WifiMeasureDiagramViewModel extends BaseObservable implements Parcelable {

    /**
     * Rebuilds instances through the protected Parcel constructor, which must read the fields in
     * exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<WifiMeasureDiagramViewModel> CREATOR = new Parcelable.Creator<WifiMeasureDiagramViewModel>() {
        @Override
        public WifiMeasureDiagramViewModel createFromParcel(Parcel source) {
            return new WifiMeasureDiagramViewModel(source);
        }

        @Override
        public WifiMeasureDiagramViewModel[] newArray(int size) {
            return new WifiMeasureDiagramViewModel[size];
        }
    };

    /**
     * Each mode pairs a time span with a number of diagram entries: in the 10 sec and 1 min modes
     * every sample is its own entry (11 or 61), while in the 1 hour and 1 day modes the span is
     * split into 13 or 25 averaged bars.
     */
    public enum DiagramMode {

        MODE_10_SEC(10, 11),
        MODE_1_MIN(60, 61),
        /**
         * In setMode this gives samplesPerAggregate = 3600 / 13 = 276 after integer division.
         */
        MODE_1_HOUR(60 * 60, 13),
        /**
         * In setMode this gives samplesPerAggregate = 86400 / 25 = 3456.
         */
        MODE_1_DAY(60 * 60 * 24, 25);

        private long periodInSeconds;
        private int entries;

        DiagramMode(long periodInSeconds, int entries) {
            this.periodInSeconds = periodInSeconds;
            this.entries = entries;
        }

        public int getEntries() {
            return entries;
        }

        public long getPeriodInSeconds() {
            return periodInSeconds;
        }
    }

    /**
     * Task for retrieving sample count
     */
    private transient SampleCountTask countTask;

    /**
     * Task for loading aggregates of received samples
     */
    private transient SampleLoadTask loadTask;

    /**
     * Task for aggregating transmitted samples
     */
    private transient SampleAggregationTask aggregationTask;

    // shown device name
    private String deviceName;

    // space for error messages, for example "not connected"
    private String errorMessage;

    // whether the signal values are shown
    private boolean valuesVisible = true;

    /**
     * Kept as an int; onNewMeasuringSample truncates the sample's float link speed, so 72.9
     * becomes 72.
     */
    private int linkSpeed;

    /**
     * Zero means no frequency is known: formatFrequency shows "-" for it and
     * onWifiFrequencyChangedEvent hides all values when it receives 0.
     */
    private int frequency = 0;
    private int signalStrength;

    // elapsed measuring time
    private int elapsedSeconds;

    // Upper limit of Diagram
    private float yAxisMax = 50.0f;

    // model for old periods stored inside the diagram
    private LimitedStack<MeasuringSampleAggregate> aggregates;

    // Diagram is empty when loading
    private volatile boolean loading = false;

    // Service requested to stop or has stopped
    private boolean stopRequested = false;

    // State of start/stop button
    private boolean running = true;

    // set once at least two values are shown
    private boolean measuring = false;

    // 10 sec, 1 min, 1hr buttons
    private DiagramMode mode = DiagramMode.MODE_10_SEC;

    // used by AggregationTask, determines how many samples are in one "average bar"
    private int samplesPerAggregate = 1;

    // measuring points 1, 2, ...
    private int sampleNumber = 0;

    // current measurement
    private volatile long measurementId;

    // latest received sample
    private WifiSample latestSample;

    // last sample saved as measuring point
    private WifiSample selectedSample;

    /**
     * Created lazily by getConnectionInfo and reused afterwards; startMeasurement reads this field
     * directly after calling that getter.
     */
    private WifiConnectionInfo connectionInfo = null;

    // averages of the current aggregate
    private float averageLinkSpeed = 0.0f;
    /**
     * Integer average: the long sum is divided with truncation toward zero, so sums of -130 and
     * -131 over 2 samples both give -65.
     */
    private int averageSignalStrength = 0;

    // sum of signal strengths of the samples in the current aggregate
    private long aggregatedSamples = 0;

    // sum of link speeds of the samples in the current aggregate
    private double aggregatedLinkSamples = 0.0d;

    // number of samples in the current aggregate
    private int aggregationCounter = 0;

    // id of the last seen measuring period
    private long lastPeriodId = -1;

    // number of period changes
    private int changeCount = 0;

    /**
     * Transient like the tasks, so it is not parcelled; both constructors create it again because
     * each lambda is bound to its own instance.
     */
    private transient SampleAggregationTask.AggregationListener aggregationListener;

    private transient SampleLoadTask.LoadListener loadListener;

    private transient SampleCountTask.SampleCountListener countListener;

    /**
     * Set by onStopClicked while the service still runs and cleared by
     * onWifiMeasureServiceShutDownEvent, so the deferred request is posted at most once per stop.
     */
    private boolean pendingMeasurementRequest = false;

    /**
     * Takes the current measurement id from WifiMeasureService; aggregates stays null here until
     * setMode is called.
     */
    public WifiMeasureDiagramViewModel() {
        measurementId = WifiMeasureService.getMeasurementId();
        aggregationListener = createAggregationListener();
        loadListener = createLoadListener();
        countListener = createCountListener();
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isStopRequested() {
        return stopRequested;
    }

    public boolean isMeasuring() {
        return measuring;
    }

    boolean areValuesVisible() {
        return valuesVisible;
    }

    /* ************************************************************************************************************** */
    /* Event Handler                                                                                                  */
    /* ************************************************************************************************************** */

    @h_2
    public void OnMeasurementStoppedViaUserLeavesHint(MeasurementStoppedEvent ev) {
        // Only raises the stop flag; it neither stops the service nor changes running.
        setStopRequested(true);
    }

    /**
     * Stops the measurement and requests the measurement data once the service has shut down
     */
    public void onStopClicked(View v) {
        // stopMeasurement is skipped when a stop was already requested, but the measurement
        // request below is still sent or deferred.
        final Context context = v.getContext();
        if (!stopRequested) {
            stopMeasurement(context);
        }

        // Checked after stopMeasurement, so if the service still reports running right after
        // stopService, the request waits for the shutdown event instead of being posted now.
        if (WifiMeasureService.isRunning()) {
            // remember to send new MeasurementRequestEvent after the WifiMeasureService has stopped
            pendingMeasurementRequest = true;

        } else {
            EventBus.getInstance().post(new MeasurementRequestEvent(measurementId));
        }

    }

    /**
     * Saves latest sample and places a mark where it was taken
     */
    public void onSampleClicked(View v) {

        // Needs a received sample: if latestSample is null, setName throws a NullPointerException.
        // The same WifiSample object is named and saved, so selectedSample and latestSample point
        // to one instance until the next sample arrives.
        selectedSample = latestSample;
        // Numbers measuring points from 1 upward; countListener may overwrite the counter with the
        // count loaded for the measurement.
        sampleNumber++;
        selectedSample.setName(v.getResources().getString(de.zalriza.android.wlanapp.R.string.wifi_measure_measuring_sample_name, sampleNumber));
        selectedSample.save();
        // The mark is counted on the top bar of the stack, which is the newest aggregate.
        aggregates.peek().incrementCount();
        notifyPropertyChanged(55);
    }

    /**
     * Starts or stops the measurement
     */
    public void onToggleClicked(View v) {
        final Context context = v.getContext();
        // stopRequested doubles as the toggle state: true means this click starts.
        // startMeasurement clears it through reset only for a valid connection; otherwise it stays
        // true and the click only sets an error message.
        if (stopRequested) {
            startMeasurement(context);
            // Tracked whether or not startMeasurement actually started the service.
            de.zalriza.android.wlanapp.e.EventTracker.trackEvent("measure_wifi", "start");
        } else {
            stopMeasurement(context);
            de.zalriza.android.wlanapp.e.EventTracker.trackEvent("measure_wifi", "stop");
        }
    }

    public void requestStop() {
        // Same effect as OnMeasurementStoppedViaUserLeavesHint: the flag is set, the service is
        // not stopped.
        setStopRequested(true);
    }

    /* ************************************************************************************************************** */
    /* Bus functions                                                                                                  */
    /* ************************************************************************************************************** */

    public void registerBus() {
        // Registers this instance with the EventBus singleton; unregisterBus removes the same
        // instance.
        EventBus.getInstance().register(this);
    }

    public void unregisterBus() {
        EventBus.getInstance().unregister(this);
    }

    /* ************************************************************************************************************** */
    /* Setter/Getter                                                                                                  */
    /* ************************************************************************************************************** */

    void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
        notifyPropertyChanged(11);
    }

    void setLinkSpeed(int linkSpeed) {
        // True only when exactly one of old and new speed is zero: 0 to 54 gives product 0 and
        // differing values, so true; 54 to 65 gives a non-zero product, so false; 0 to 0 is equal,
        // so false.
        final boolean justConnected = linkSpeed * this.linkSpeed == 0 && linkSpeed != this.linkSpeed; // link speed changed from or to 0

        this.linkSpeed = linkSpeed;
        notifyPropertyChanged(15);

        // On a change to or from zero, id 12 is notified as well, the same id setFrequency fires,
        // so views bound to it refresh on connect and disconnect.
        if (justConnected) {
            notifyPropertyChanged(12);
        }

    }

    void setFrequency(int frequency) {
        // Returns early on an unchanged value so ids 12 and 15 fire only on a real change;
        // setLinkSpeed has no such guard.
        if (this.frequency == frequency) return;

        this.frequency = frequency;
        notifyPropertyChanged(12);
        notifyPropertyChanged(15);
    }

    /**
     * Changes Diagram and triggers loading values when buttons 10sec, 1min or 1hr are clicked
     */
    public void setMode(DiagramMode mode) {
        // Called for the 10 sec, 1 min and 1 hour buttons and whenever the diagram must be
        // refilled for the chosen mode.
        this.mode = mode;

        final int numOfAggregates = mode.getEntries();

        // Replaces the stack, dropping the bars of the previous mode; the listeners later fill
        // this new stack.
        this.aggregates = new LimitedStack<>(numOfAggregates);

        notifyPropertyChanged(24);

        switch (this.mode) {
            case MODE_10_SEC:
            case MODE_1_MIN:
                samplesPerAggregate = 1;
                startLoad(numOfAggregates);
                break;
            case MODE_1_HOUR:
            case MODE_1_DAY:
                // The cast applies to the long before the division, so 1 hour gives 3600 / 13 =
                // 276 and 1 day gives 86400 / 25 = 3456 samples per bar.
                samplesPerAggregate = (int) this.mode.getPeriodInSeconds() / numOfAggregates;
                // The aggregation task receives the whole period in seconds, not the number of
                // entries.
                startAggregation((int) this.mode.getPeriodInSeconds());
                break;
            default:
                throw new AssertionError("Unknown diagram mode");
        }

        // The sample count is loaded in every mode, after the load or aggregation task has been
        // started.
        startSampleCount();
    }

    void setElapsedSeconds(int elapsedSeconds) {
        this.elapsedSeconds = elapsedSeconds;
        notifyPropertyChanged(83);
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    void setValuesVisible(boolean valuesVisible) {
        this.valuesVisible = valuesVisible;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getLinkSpeed() {
        return linkSpeed;
    }

    public List<MeasuringSampleAggregate> getAggregates() {
        // A read-only view over the live stack, so later pushes show through; before setMode has
        // run aggregates is null and Collections.unmodifiableList throws a NullPointerException.
        return Collections.unmodifiableList(aggregates);
    }

    public float getYAxisMax() {
        return yAxisMax;
    }

    /* ************************************************************************************************************** */
    /* Event Handler                                                                                                  */
    /* ************************************************************************************************************** */

    @h_2
    public void onNewMeasurementId(NewMeasurementIdEvent ev) {

        // A null event is ignored and the previous id is kept.
        if (ev == null) {
            return;
        }
        // Only the id changes; no task is restarted, so data for the new id is loaded on the next
        // setMode.
        measurementId = ev.getMeasurementId();

    }

    @h_2
    public void onNewMeasuringPeriod(MeasuringPeriodEvent ev) {
        handleMeasuringPeriod(ev);
    }

    @h_2
    public void onNewMeasuringSample(NewMeasuringSampleEvent ev) {
        if (ev == null || ev.getSample() == null) {
            return;
        }

        // Samples that arrive while a load or aggregation task is filling the stack are dropped,
        // not buffered.
        if (loading) {
            return;
        }

        latestSample = ev.getSample();

        final int tick = ev.getElapsedSeconds();

        // _frequency holds the sample's signal strength. Values are shown when it is at least -100
        // or the link speed is positive: -105 with speed 0 hides them, -105 with speed 6 shows
        // them.
        final int _frequency = latestSample.getSignalStrength();
        final float _linkSpeed = latestSample.getLinkSpeed();

        // Checked for every accepted sample, before the setters notify the bound views.
        updateYAxisMax(_linkSpeed);

        // This uses the link speed of the new sample. No notification fires here; the setters
        // below notify the bound views.
        setValuesVisible((_frequency >= -100) || _linkSpeed > 0);

        setSignalStrength(_frequency);
        setLinkSpeed((int) _linkSpeed);

        // The elapsed time comes from the event and is not counted locally.
        setElapsedSeconds(tick);

        int valuesShown = recordSample(latestSample);

        // measuring is switched on only here and switched off only by reset, so once two entries
        // are shown it stays true until the next start.
        if (!isMeasuring() && valuesShown >= 2)
            setMeasuring(true); // measuring once at least 2 values are shown

        // Id 24 fires after each recorded sample, the same id fired when the stack is replaced or
        // filled by a task.
        notifyPropertyChanged(24);
    }

    @h_2
    public void onWifiFrequencyChangedEvent(WifiFrequencyEvent ev) {
        // A frequency of 0 hides the values; visibility is set before setFrequency so its
        // notifications already see the new visibility.
        setValuesVisible(ev.getFrequency() != 0);
        setFrequency(ev.getFrequency());
    }


    @h_2
    public void onWifiMeasureServiceShutDownEvent(WifiServiceShutdownEvent ev) {
        // Acts only when onStopClicked deferred a request; other shutdown events are ignored.
        if (!pendingMeasurementRequest) {
            return;
        }
        pendingMeasurementRequest = false;

        // Send new MeasurementRequestEvent that has been put on hold by onStopClicked
        EventBus.getInstance().post(new MeasurementRequestEvent(measurementId));
    }

    /* ************************************************************************************************************** */
    /* Getter                                                                                                         */
    /* ************************************************************************************************************** */

    public String getFormattedElapsedText() {
        // formatElapsedTime gives minutes and seconds, adding hours when needed: 75 becomes
        // "01:15" and 3725 becomes "1:02:05".
        return DateUtils.formatElapsedTime(elapsedSeconds);
    }

    public WifiSample getSelectedSample() {
        return selectedSample;
    }

    public int getSampleNumber() {
        return sampleNumber;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /* ************************************************************************************************************** */
    /* Private Stuff & Logic Implementation                                                                           */
    /* ************************************************************************************************************** */

    private void startAggregation(int period) {

        // Zero means no measurement yet; reset sets it, so tasks skip until onNewMeasurementId
        // supplies a new id.
        if (measurementId == 0) {
            Logger.info("WifiMeasureDiagramVM", "Skipping data aggregation, measurement id is 0");
            return;
        }

        // loading is set before any task starts and cleared by aggregationListener.
        setLoading(true);

        if (aggregationTask != null) {
            // Both earlier tasks are cancelled, since either could fill the stack that setMode has
            // just replaced.
            aggregationTask.cancel(true);
        }

        if (loadTask != null) {
            loadTask.cancel(true);
        }

        aggregationTask = new SampleAggregationTask(aggregationListener, measurementId, period, samplesPerAggregate);

        aggregationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void startLoad(int numberOfEntries) {

        if (measurementId == 0) {
            Logger.info("WifiMeasureDiagramVM", "Skipping data loading, measurement id is 0");
            return;
        }

        setLoading(true);

        // Only an earlier load task is cancelled here; a running aggregation task is left as it
        // is.
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        loadTask = new SampleLoadTask(loadListener, measurementId, numberOfEntries);

        // THREAD_POOL_EXECUTOR runs tasks in parallel instead of one after another, so the load
        // and count tasks can overlap.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    private void startSampleCount() {

        if (measurementId == 0) {
            Logger.info("WifiMeasureDiagramVM", "Skipping loading sample count, measurement id is 0");
            return;
        }

        // Cancelling the earlier count task keeps repeated setMode calls from starting several
        // counts at once.
        if (countTask != null) {
            countTask.cancel(true);
        }

        countTask = new SampleCountTask(countListener, measurementId);

        countTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Clears all state for a new measurement
    private void reset() {
        // With a zero id the load, aggregation and count tasks skip until a new id arrives.
        measurementId = 0;
        aggregates = new LimitedStack<>(mode.getEntries());
        // Starts at 1, but the stack is empty, so the next sample in the 1 hour or 1 day mode
        // opens a new bar anyway.
        aggregationCounter = 1;
        aggregatedSamples = 0;
        aggregatedLinkSamples = 0;
        averageSignalStrength = 0;
        averageLinkSpeed = 0;
        yAxisMax = 50.0f;
        lastPeriodId = -1;
        changeCount = 0;

        if (countTask != null) {
            countTask.cancel(true);
        }

        if (aggregationTask != null) {
            aggregationTask.cancel(true);
        }

        if (loadTask != null) {
            loadTask.cancel(true);
        }

        // Clearing stopRequested makes the next toggle click stop the measurement.
        setLoading(false);
        setMeasuring(false);
        setStopRequested(false);
        // Cleared so the first period event of the new measurement again only sets the flag.
        hasSeenPeriod = false;
        errorMessage = null;
        deviceName = null;

        notifyPropertyChanged(24);
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        // Each of these setters fires its own property id right after storing the value.
        notifyPropertyChanged(40);
    }

    private void setMeasuring(boolean flag) {
        this.measuring = flag;
        notifyPropertyChanged(67);
    }

    private void setStopRequested(boolean now) {
        this.stopRequested = now;
        notifyPropertyChanged(50);
    }

    private void setRunning(boolean running) {
        this.running = running;
        notifyPropertyChanged(49);
    }


    private void updateYAxisMax(float value) {

        if (value > yAxisMax) {

            // Rounds up to a multiple of 50: 130 / 50 = 2.6, ceiling 3, so 150; exactly 100 gives
            // 2, so 100. Values not above the current maximum change nothing, so the axis only
            // grows until reset restores 50.
            yAxisMax = (int) Math.ceil(value / 50) * 50;  // round up to next multiple of 50

            // Save value to database
            DatabaseInitializer.saveYAxisMax(measurementId, yAxisMax);
            // The new maximum is saved under the current measurement id before the views are
            // notified.
            notifyPropertyChanged(46);
        }
    }

    private SampleAggregationTask.AggregationListener createAggregationListener() {
        // Pushes the bars in list order, then notifies and clears loading.
        return aggregates -> {
            for (MeasuringSampleAggregate aggregate : aggregates) {
                WifiMeasureDiagramViewModel.this.aggregates.push(aggregate);
            }
            notifyPropertyChanged(24);
            setLoading(false);
        };
    }


    private SampleLoadTask.LoadListener createLoadListener() {
        return samples -> {
            // Loaded samples become bars through fromSamples and are appended with addAll rather
            // than push.
            final List<MeasuringSampleAggregate> list = MeasuringSampleAggregate.fromSamples(samples);
            aggregates.addAll(list);
            notifyPropertyChanged(24);
            setLoading(false);
        };
    }

    private SampleCountTask.SampleCountListener createCountListener() {
        // Only stores the count; no property is notified here.
        return sampleNumber -> {
            this.sampleNumber = sampleNumber;
        };
    }

    /**
     * Synchronized lazy creation; the context passed on the first call is the one kept.
     */
    synchronized private WifiConnectionInfo getConnectionInfo(Context context) {
        if (connectionInfo == null) {
            connectionInfo = new WifiConnectionInfo(context);
        }
        return connectionInfo;
    }

    private void startMeasurement(Context context) {

        WifiConnectionInfo wifiConnection = getConnectionInfo(context);

        // Refreshes the connection data before connected and isValid are checked.
        wifiConnection.update();

        if (wifiConnection.connected && wifiConnection.isValid()) {
            // reset runs before the service starts, so the old bars, id and flags are cleared
            // first.
            reset();
            setRunning(true);

            context.startService(WifiMeasureService.createStartIntent(context, connectionInfo.gateway));
        } else {
            Logger.error("WifiMeasureDiagramVM", "wifi connection: " + connectionInfo.connected + ", GW:" + connectionInfo.gateway);
            // The message is shown through id 60; running and stopRequested stay unchanged.
            errorMessage = context.getString(de.zalriza.android.wlanapp.R.string.wifi_measure_not_connected);
            notifyPropertyChanged(60);
        }
    }

    public void stopMeasurement(Context context) {

        // Does nothing when the service is not running: stopRequested and running keep their
        // values.
        if (WifiMeasureService.isRunning()) {
            setStopRequested(true);
            setRunning(false);
            context.stopService(WifiMeasureService.createStopIntent(context));
        }
    }

    /**
     * Adds the sample to the diagram data and returns the number of shown aggregates
     */
    private int recordSample(final WifiSample sample) {

        WifiSampleInfo sampleInfo = sample.getSampleInfo();
        int signalStrength = sample.getSignalStrength();
        float linkSpeed = sample.getLinkSpeed();
        boolean assumed = sample.isAssumed();

        boolean changeDetected = false;

        // A differing period id counts as a change; after reset lastPeriodId is -1, so the first
        // sample counts as one unless handleMeasuringPeriod already set the id.
        if (lastPeriodId != sampleInfo.getPeriodId()) {
            // a new measuring period started
            lastPeriodId = sampleInfo.getPeriodId();
            changeCount++;
            changeDetected = true;
        }

        if (mode == DiagramMode.MODE_10_SEC || mode == DiagramMode.MODE_1_MIN) {
            // no aggregation, records every sample
            MeasuringSampleAggregate msa = new MeasuringSampleAggregate(signalStrength, linkSpeed, assumed, sampleInfo);
            msa.setChanged(changeDetected);
            // Sequence is changeCount + 1, so after the first change (changeCount 1) bars carry
            // sequence 2.
            msa.setSequence(changeCount + 1);

            aggregates.push(msa);

            return aggregates.size();
        }

        // Several samples are averaged into one bar of the diagram
        aggregationCounter += 1;

        // averaging
        if (aggregates.isEmpty() || aggregationCounter >= samplesPerAggregate) {

            // Completed aggregation counter for this stacked bar, start the sums for the next bar with this sample

            aggregationCounter = 1;
            // The sums restart with this sample alone, so the new bar's first average equals the
            // sample itself.
            aggregatedSamples = signalStrength;
            aggregatedLinkSamples = linkSpeed;
            averageSignalStrength = signalStrength;
            averageLinkSpeed = linkSpeed;

            MeasuringSampleAggregate msa = new MeasuringSampleAggregate(signalStrength, linkSpeed, assumed, sampleInfo);
            msa.setChanged(changeDetected);
            msa.setSequence(changeCount + 1);

            aggregates.push(msa);

        } else {

            // Incomplete aggregation counter, continue to add signal strength to this stacked bar

            aggregatedSamples += signalStrength;
            aggregatedLinkSamples += (double) linkSpeed;

            // Averaging over the counter: sums -120 and 36.0 over 2 samples give -60 and 18.0.
            averageSignalStrength = (int) (aggregatedSamples / aggregationCounter);
            averageLinkSpeed = (float) (aggregatedLinkSamples / aggregationCounter);

            // The top bar is updated in place: the average link speed goes into setValue and the
            // average signal strength into setId.
            MeasuringSampleAggregate previous = aggregates.peek();

            previous.setValue(averageLinkSpeed);
            previous.setId(averageSignalStrength);
            previous.addSample(sampleInfo);
        }

        return aggregates.size();
    }

    /**
     * False until the first MeasuringPeriodEvent after construction or reset.
     */
    private boolean hasSeenPeriod = false;

    void handleMeasuringPeriod(MeasuringPeriodEvent ev) {

        final WifiSampleInfo sampleInfo = ev.getSampleInfo();

        // lastPeriodId is only taken when unset, so a period event that arrives before the first
        // sample keeps recordSample from counting that period as a change.
        if (lastPeriodId == -1 && sampleInfo != null) {
            lastPeriodId = sampleInfo.getPeriodId();
        }

        // The first period event only sets the flag; the device name is updated from the second
        // event on.
        if (hasSeenPeriod) {
            if (sampleInfo != null) {
                updateDeviceName(sampleInfo);
            }
        } else {
            hasSeenPeriod = true;
        }
    }

    private void updateDeviceName(WifiSampleInfo sampleInfo) {

        final NetworkDevice device = DatabaseInitializer.findNetworkDevice(sampleInfo.getMacAddress());

        // The name is the network name plus a space, then the friendly name for a device whose
        // isAvmProduct() is true, or the MAC address otherwise.
        String newDeviceName = sampleInfo.getNetworkName() + " ";
        if (device != null && device.isAvmProduct()) {
            newDeviceName += device.getFriendlyNameIfAvailable();
        } else {
            newDeviceName += sampleInfo.getMacAddress();
        }

        deviceName = newDeviceName;
        notifyPropertyChanged(57);
    }

    private CharSequence setRelativeSize(SpannableString spannableString, int start, int end) {
        // Shrinks the given range to 75 % of the surrounding text size, with span flags 0.
        spannableString.setSpan(new RelativeSizeSpan(0.75f), start, end, 0);
        return spannableString;
    }


    /**
     * Returns the chart color for the given index
     */
    public int getColor(Context context, int i) {
        // i must be a valid index into ChartColors.COLORS, or an ArrayIndexOutOfBoundsException
        // follows.
        int colorId = i;

        if (linkSpeed == 0) {
            // When linkSpeed is 0, index 0 is used whatever i is.
            colorId = 0; // first color when the link speed is 0
        }

        return ContextCompat.getColor(context, ChartColors.COLORS[colorId]);
    }

    public CharSequence formatDbm(Context context, int l) {

        if (areValuesVisible()) {
            // The formatted string is turned into a Spanned through d.g.i.b.a, and its last four
            // characters are drawn smaller; the text must hold at least four characters or setSpan
            // throws.
            final Spanned dbm = d.g.i.b.a(context.getString(de.zalriza.android.wlanapp.R.string.wifi_measure_info_dbm, l), 0);
            final SpannableString spannableString = new SpannableString(dbm);
            setRelativeSize(spannableString, spannableString.length() - 4,
                    spannableString.length());
            return spannableString;
        } else {
                return "-";

        }
    }

    public CharSequence formatFrequency(Context context, int i) {

        // When the values are hidden or the frequency is 0, a dash is shown.
        if (areValuesVisible() && i != 0) {
            final int frequencyRes;

            // Only the value 2 selects the 5 GHz string; every other non-zero value selects the 2
            // GHz string.
            if (i == 2) {
                frequencyRes = de.zalriza.android.wlanapp.R.string.wifi_measure_frequency_5ghz;
            } else {
                frequencyRes = de.zalriza.android.wlanapp.R.string.wifi_measure_frequency_2ghz;
            }

            final Spanned frequency = d.g.i.b.a(context.getString(frequencyRes), 0);
            final SpannableString spannableString = new SpannableString(frequency);
            setRelativeSize(spannableString, spannableString.length() - 4,
                    spannableString.length());

            return spannableString;
        } else {

            return "-";

        }

    }

    public CharSequence formatSpeed(Context context, int i) {
        if (areValuesVisible()) {
            final Spanned speed = d.g.i.b.a(context.getString(de.zalriza.android.wlanapp.R.string.wifi_measure_info_speed, i), 0);
            final SpannableString spannableString = new SpannableString(speed);
            // Here the last seven characters are drawn smaller, so the text must hold at least
            // seven.
            setRelativeSize(spannableString, spannableString.length() - 7,
                    spannableString.length());
            return spannableString;
        } else {
            return "-";
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the order the Parcel constructor reads them; booleans go in
        // as single bytes.
        dest.writeByte(valuesVisible ? (byte) 1 : (byte) 0);
        dest.writeInt(this.linkSpeed);
        dest.writeInt(this.frequency);
        dest.writeInt(this.signalStrength);
        dest.writeInt(this.elapsedSeconds);
        dest.writeFloat(this.yAxisMax);
        dest.writeParcelable(this.aggregates, flags);
        dest.writeByte(stopRequested ? (byte) 1 : (byte) 0);
        // A null mode is written as -1, which the Parcel constructor maps back to null.
        dest.writeInt(this.mode == null ? -1 : this.mode.ordinal());
        dest.writeLong(this.measurementId);
        dest.writeInt(this.sampleNumber);
        dest.writeFloat(this.averageLinkSpeed);
        dest.writeInt(this.averageSignalStrength);
        // sampleNumber is written a second time, matching the second read in the Parcel
        // constructor; changing only one side shifts every later field.
        dest.writeInt(this.sampleNumber);
        dest.writeLong(this.lastPeriodId);
        dest.writeInt(this.changeCount);
    }

    protected WifiMeasureDiagramViewModel(Parcel in) {
        this.valuesVisible = in.readByte() != 0;
        this.linkSpeed = in.readInt();
        this.frequency = in.readInt();
        this.signalStrength = in.readInt();
        this.elapsedSeconds = in.readInt();
        this.yAxisMax = in.readFloat();
        // Uses the class loader of LimitedStack to recreate the parcelled stack.
        this.aggregates = in.readParcelable(LimitedStack.class.getClassLoader());
        this.stopRequested = in.readByte() != 0;
        int tmpMode = in.readInt();
        // The mode is restored by ordinal, so reordering the DiagramMode constants changes which
        // mode is restored.
        this.mode = tmpMode == -1 ? null : DiagramMode.values()[tmpMode];
        this.measurementId = in.readLong();
        this.sampleNumber = in.readInt();
        this.averageLinkSpeed = in.readFloat();
        this.averageSignalStrength = in.readInt();
        this.sampleNumber = in.readInt();
        this.lastPeriodId = in.readLong();
        this.changeCount = in.readInt();
        // Only the listeners are recreated here; tasks, connectionInfo, deviceName, errorMessage,
        // running, loading and measuring keep their field defaults.
        this.aggregationListener = createAggregationListener();
        this.loadListener = createLoadListener();
        this.countListener = createCountListener();
    }

}
