package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import androidx.databinding.BaseObservable;

import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService;
import de.zalriza.android.wlanapp.utils.WifiConnector;
import de.zalriza.android.wlanapp.utils.WifiState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Collections;
import java.util.List;

/**
 * View model of the measuring diagram (WifiMeasureDiagramBinding, DiagramModeFragment): starts and
 * stops WifiMeasureService for the gateway, and turns the service's events into the live values
 * and the samples of the chart. Its property ids are the ones that the binding tracks: 19 link
 * speed, 20 signal level, 21 throughput, 24 signal, 61 stopped, 79 stop enabled, 87 elapsed time;
 * 67 the samples, 72 the error message.
 */
public final class DiagramViewModel extends BaseObservable implements Parcelable {

    public static final Parcelable.Creator<DiagramViewModel> CREATOR = new Parcelable.Creator<DiagramViewModel>() {
        @Override
        public DiagramViewModel createFromParcel(Parcel source) {
            return new DiagramViewModel(source);
        }

        @Override
        public DiagramViewModel[] newArray(int size) {
            return new DiagramViewModel[size];
        }
    };

    /** The time span the chart shows, and how many samples (one a second) that takes. */
    public enum Mode {
        MODE_10_SEC(10, 11),
        MODE_1_MIN(60, 61);

        public final int periodInSeconds;
        public final int entries;

        Mode(int periodInSeconds, int entries) {
            this.periodInSeconds = periodInSeconds;
            this.entries = entries;
        }

        public int getHistorySize() {
            return entries;
        }
    }

    /** The application context. */
    public final Context context;
    public boolean progressVisible;
    /** Throughput in Mbit/s, -1 while none is known. */
    public long currentRate = -1L;
    public boolean hasData;
    public int rssi;
    public boolean stopEnabled;
    /** No measurement runs: the start button starts one. */
    public boolean measurementStopped = true;
    public int linkSpeed;
    public int elapsedSeconds;
    /** 0 (no signal) to 3 (good), from rssi. */
    public int signalLevel;
    /** The newest saved sample, and the one last named as a measuring point. */
    public MeasurementPeriodTable currentRecord;
    public MeasurementPeriodTable savedRecord;
    /** The number of the last measuring point. */
    public int recordCounter;
    public BoundedStack<LatencySample> history;
    /** The measurement's id; 0 before the service announced it. */
    public long sessionId;
    public Mode settings = Mode.MODE_10_SEC;
    /** The right axis' maximum: 100, grown in steps of 50 to the highest throughput. */
    public float maxValue = 100.0F;
    public long interval = 200L;
    public long lastTimestamp = -1L;
    /** Samples received since the start. */
    public int sampleCount;
    public boolean finished;
    public MeasurementProgressEvent lastResult;
    public String errorMessage;
    public boolean running;
    public WifiState wifiInfo;
    /** The result is to be shown once the service has stopped. */
    public boolean pendingAction;

    public DiagramViewModel(Context context) {
        this.context = context;
        this.history = new BoundedStack<>(settings.getHistorySize());
    }

    private DiagramViewModel(Parcel in) {
        this.context = null;
        this.currentRate = in.readLong();
        this.hasData = in.readByte() != 0;
        this.rssi = in.readInt();
        this.stopEnabled = in.readByte() != 0;
        this.measurementStopped = in.readByte() != 0;
        this.linkSpeed = in.readInt();
        this.elapsedSeconds = in.readInt();
        this.signalLevel = in.readInt();
        this.recordCounter = in.readInt();
        this.sessionId = in.readLong();
        this.settings = Mode.values()[in.readInt()];
        this.maxValue = in.readFloat();
        this.sampleCount = in.readInt();
        this.running = in.readByte() != 0;
        this.pendingAction = in.readByte() != 0;
        this.history = new BoundedStack<>(settings.getHistorySize());
        // the samples come back from the database
        loadHistory();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(currentRate);
        dest.writeByte(hasData ? (byte) 1 : (byte) 0);
        dest.writeInt(rssi);
        dest.writeByte(stopEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(measurementStopped ? (byte) 1 : (byte) 0);
        dest.writeInt(linkSpeed);
        dest.writeInt(elapsedSeconds);
        dest.writeInt(signalLevel);
        dest.writeInt(recordCounter);
        dest.writeLong(sessionId);
        dest.writeInt(settings.ordinal());
        dest.writeFloat(maxValue);
        dest.writeInt(sampleCount);
        dest.writeByte(running ? (byte) 1 : (byte) 0);
        dest.writeByte(pendingAction ? (byte) 1 : (byte) 0);
    }

    /** The chart's samples, oldest first. */
    public List<LatencySample> getSamples() {
        return Collections.unmodifiableList(history);
    }

    /** Seconds that the chart spans; its samples are numbered so that the newest is the last second. */
    public int getWindowSize() {
        return settings.periodInSeconds;
    }

    public float getAxisMinimum() {
        return maxValue;
    }

    /** Shrinks the given range (the unit of a value) to 75% of the text size. */
    public static CharSequence styleSuffix(SpannableString text, int start, int end) {
        text.setSpan(new RelativeSizeSpan(0.75f), Math.max(0, start), end, 0);
        return text;
    }

    /**
     * Switches the chart's time span; the samples of the new span come from the database when a
     * measurement is open.
     */
    public void setRefreshInterval(Mode mode) {
        if (mode == null) {
            return;
        }
        settings = mode;
        BoundedStack<LatencySample> resized = new BoundedStack<>(mode.getHistorySize());
        resized.addAll(history);
        while (resized.size() > resized.maxSize) {
            resized.remove(0);
        }
        history = resized;
        notifyPropertyChanged(67);
        loadHistory();
    }

    /** Reads the current measurement's last samples and the number of its measuring points. */
    private void loadHistory() {
        final long id = sessionId;
        if (id < 1L) {
            return;
        }
        final int size = settings.getHistorySize();
        final Handler main = new Handler(Looper.getMainLooper());
        ChartBitmapExporter.executor.execute(() -> {
            Measurement measurement = new Measurement();
            measurement.measurementId = id;
            List<MeasurementPeriodTable> rows = DeviceRepository.querySamples(-1, id);
            List<LatencySample> samples = LatencySample.fromRows(rows.subList(Math.max(0, rows.size() - size), rows.size()), measurement.loadSamples());
            main.post(() -> {
                if (id != sessionId) {
                    return;
                }
                BoundedStack<LatencySample> loaded = new BoundedStack<>(size);
                loaded.addAll(samples);
                history = loaded;
                notifyPropertyChanged(67);
            });
        });
        new MeasurementCountTask(count -> {
            if (id == sessionId) {
                recordCounter = count;
            }
        }, id).executeOnExecutor(ChartBitmapExporter.executor);
    }

    /** Reads the app's Wi-Fi state afresh, to check the connection before a start. */
    public void prepareMeasurement(Context context) {
        wifiInfo = WifiConnector.provider.getInstance(context).currentWifiInformation;
        wifiInfo.refresh();
    }

    public void stopMeasurement(Context context) {
        if (WifiMeasureService.isMeasuring) {
            measurementStopped = true;
            notifyPropertyChanged(61);
            running = false;
            notifyPropertyChanged(60);
            Intent stop = new Intent(context, WifiMeasureService.class);
            stop.setAction(WifiMeasureService.ACTION_STOP_MEASUREMENT_SERVICE);
            context.startService(stop);
        }
    }

    /** The screen goes for good: a measurement still running ends. */
    public void release(Context context) {
        stopMeasurement(context);
    }

    @Subscribe
    public void onNewMeasurementId(NewMeasurementIdEvent event) {
        sessionId = event.measurementId;
        recordCounter = 0;
    }

    @Subscribe
    public void onMeasurementProgress(MeasurementProgressEvent event) {
        if (sessionId == 0L) {
            sessionId = event.measurementId;
        } else if (event.measurementId != sessionId) {
            return;
        }
        MeasurementPeriodTable sample = event.sample;
        lastResult = event;
        currentRecord = sample;
        lastTimestamp = sample.timestamp;
        sampleCount++;
        elapsedSeconds = event.elapsedSeconds;
        currentRate = sample.isDisconnected ? -1L : (long) sample.bandwidth;
        rssi = (int) sample.dbm;
        linkSpeed = sample.linkSpeed;
        signalLevel = sample.isDisconnected || rssi <= -100 ? 0 : WifiManager.calculateSignalLevel(rssi, 4);
        hasData = true;
        stopEnabled = true;
        running = true;
        measurementStopped = false;
        List<MeasuringPeriod> periods = event.period == null ? Collections.emptyList() : Collections.singletonList(event.period);
        history.push(new LatencySample((int) sample.dbm, sample.bandwidth, sample.latency, 1, sample.isDisconnected, periods));
        LatencySample.numberPeriods(history);
        // the right axis grows in steps of 50 to the highest throughput or ping time
        float highest = Math.max(sample.bandwidth, sample.latency);
        if (highest > maxValue) {
            maxValue = (float) Math.ceil(highest / 50f) * 50f;
        }
        notifyPropertyChanged(87);
        notifyPropertyChanged(21);
        notifyPropertyChanged(24);
        notifyPropertyChanged(19);
        notifyPropertyChanged(20);
        notifyPropertyChanged(79);
        notifyPropertyChanged(61);
        notifyPropertyChanged(67);
    }

    @Subscribe
    public void onServiceStopped(MeasurementServiceStoppedEvent event) {
        finished = true;
        running = false;
        measurementStopped = true;
        progressVisible = false;
        notifyPropertyChanged(61);
        notifyPropertyChanged(48);
        if (pendingAction) {
            pendingAction = false;
            EventBus.getDefault().post(new TimestampHolder(sessionId));
        }
    }

    /** The user left the screen, which stopped the measurement. */
    @Subscribe
    public void onMeasurementStopped(MeasurementStopEvent event) {
        measurementStopped = true;
        running = false;
        notifyPropertyChanged(61);
    }
}
