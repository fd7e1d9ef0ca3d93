package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import androidx.fragment.app.Fragment;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.utils.BackgroundTask;
import de.zalriza.android.wlanapp.utils.ExecuteJob;
import de.zalriza.android.wlanapp.utils.WifiConnector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Runs repeating one-second periods against one address until cancelled. Each period has a
 * reachability ping, then a UDP flood whose received-byte growth gives one rate sample.
 */
public final class WifiMeasureTask extends BackgroundTask {
    public static final long MEASUREMENT_PERIOD;
    public static final long SAMPLE_INTERVAL;
    public static final long PING_TIMEOUT;
    public static final long PING_INTERVAL;
    public static final int LOG_EVERY_N_FAILURES;
    public volatile DatagramSocket socket;
    public DatagramPacket packet;
    public long lastPingTime;
    public volatile boolean rssiLocked;
    public InetAddress address;
    public boolean pingSent;
    public long lastPingAttempt;
    public int failureCount;
    public volatile int rssi;
    /**
     * Its length must match the 1460 used to estimate bytes when the receive counter does not
     * grow.
     */
    public final byte[] payload = new byte[1460];
    public volatile boolean running = true;
    public final Clock clock;
    public final WifiConnector wifiInfo;
    public int linkSpeed;
    public MeasurementListener listener;
    public WeakReference<MeasurementListener> listenerRef;
    public boolean sampleReported;
    public PowerManager.WakeLock wakeLock;
    public final WifiManager.WifiLock wifiLock;

    static {
        MEASUREMENT_PERIOD = TimeUnit.SECONDS.toMillis(1);
        SAMPLE_INTERVAL = TimeUnit.MILLISECONDS.toMillis(250);
        PING_TIMEOUT = TimeUnit.MILLISECONDS.toMillis(250);
        PING_INTERVAL = TimeUnit.MILLISECONDS.toMillis(50);
        // (1000 - 250) / 50 = 15, so every 15th reachability failure is logged. This is used as a
        // modulus and must stay at least 1.
        LOG_EVERY_N_FAILURES = (int) ((MEASUREMENT_PERIOD - SAMPLE_INTERVAL) / PING_INTERVAL);
    }

    public WifiMeasureTask(String s, Context context, MeasurementListener measurementListener) {
        super();
        s.getClass();
        context.getClass();
        this.setTargetAddress(s);
        this.clock = new Clock();
        WifiConnector.InstanceProvider provider = WifiConnector.provider;
        Context context2 = context.getApplicationContext();
        context2.getClass();
        this.wifiInfo = provider.getInstance(context2);
        this.linkSpeed = this.wifiInfo.getConnectionInfo().getLinkSpeed();
        if (measurementListener != null) {
            // Fragments and Activities are held weakly so the running task does not keep them
            // alive. Other listeners are held strongly.
            if (!(measurementListener instanceof Fragment) && !(measurementListener instanceof Activity)) {
                this.listener = measurementListener;
            } else {
                this.listenerRef = new WeakReference<>(measurementListener);
            }
        }
        this.sampleReported = false;
        new Random().nextBytes(this.payload);
        this.openSocket();
        Object object = context.getSystemService("power");
        PowerManager powerManager = object instanceof PowerManager ? (PowerManager) object : null;
        if (powerManager != null) {
            // 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running. It is released in
            // onCancelled or onPostExecute.
            this.wakeLock = powerManager.newWakeLock(1, "WLAN:WifiMeasureTaskWakeLock");
            this.wakeLock.acquire();
        }
        WifiManager wifiManager = this.wifiInfo.wifiManager;
        wifiManager.getClass();
        // 3 is WifiManager.WIFI_MODE_FULL_HIGH_PERF. It is released together with the wake lock
        // when the task ends.
        this.wifiLock = wifiManager.createWifiLock(3, "WLAN:" + "WifiMeasureTaskWifiLock");
        this.wifiLock.acquire();
    }

    // Sums columns 10 and 11 of the wlan0 and eth0 rows of /proc/net/dev. The rows begin with
    // blanks, so splitting at blanks gives an empty first column and the interface second:
    // column 10 is then the bytes sent, column 11 the packets sent.
    public static Pair<Long, Long> readNetworkBytes() {
        long txBytes = 0L;
        long rxBytes = 0L;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("cat /proc/net/dev").getInputStream()));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (line.contains("wlan0") || line.contains("eth0")) {
                    String[] tokens = line.split("\\s+");
                    // Only IOException is caught, so a row with too few fields or a non-number
                    // throws out of this method.
                    rxBytes += Long.parseLong(tokens[10]);
                    txBytes += Long.parseLong(tokens[11]);
                }
            }
        } catch (IOException e) {
            FileLog.log.getClass();
            FileLog.Log2.errorWithTagAndThrowable("WifiMeasureTask", "Measure Wifi Traffic failed: " + e.getMessage(), e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
        // First is column 10, second column 11. On IOException the totals read so far are
        // returned.
        return new Pair<>(rxBytes, txBytes);
    }

    @Override
    public final Object doInBackground(Object[] params, ExecuteJob executor) {
        FileLog.log.getClass();
        FileLog.Log2.debugWithTag("WifiMeasureTask", "Start measurement");
        Pair<Long, Long> startStats = readNetworkBytes();
        this.clock.startTime = System.currentTimeMillis();
        InetAddress inetAddress = this.address;
        inetAddress.getClass();
        long sentPackets = 0L;
        // Last two rates, used for a rolling average over three samples.
        long[] samples = new long[2];
        while (true) {
            // Cancellation is the only way out of this loop.
            if (cancelled.get()) {
                break;
            }
            if (!this.running) {
                this.checkTimeout();
            } else {
                // One ping per period. -1 means no reply, a reply slower than PING_TIMEOUT, or a
                // failure.
                if (!this.pingSent) {
                    long pingResult = -1L;
                    try {
                        long pingStart = System.currentTimeMillis();
                        if (inetAddress.isReachable((int) PING_TIMEOUT)) {
                            long elapsed = System.currentTimeMillis() - pingStart;
                            pingResult = elapsed <= PING_TIMEOUT ? elapsed : -1L;
                        }
                    } catch (IOException | NullPointerException e) {
                    }
                    this.reportPing(pingResult);
                }
                // Once the period's sample is in, or with no socket, only probe reachability at
                // most every 50 ms. When the period ends, take a new byte baseline and restart.
                if (this.sampleReported || this.socket == null) {
                    if (this.clock.elapsed() < MEASUREMENT_PERIOD) {
                        if (System.currentTimeMillis() - this.lastPingAttempt > PING_INTERVAL) {
                            try {
                                this.lastPingAttempt = System.currentTimeMillis();
                                inetAddress.isReachable((int) PING_TIMEOUT);
                            } catch (Exception e2) {
                                int count = this.failureCount++;
                                if (count % LOG_EVERY_N_FAILURES == 0) {
                                    FileLog.log.getClass();
                                    FileLog.Log2.errorWithTagAndThrowable("WifiMeasureTask", "isReachable() failed (#" + (count + 1) + ")", e2);
                                }
                            }
                        }
                    } else if (this.clock.elapsed() >= MEASUREMENT_PERIOD) {
                        startStats = readNetworkBytes();
                        this.sampleReported = false;
                        this.pingSent = false;
                        this.clock.startTime = System.currentTimeMillis();
                    }
                } else {
                    try {
                        DatagramSocket datagramSocket = this.socket;
                        datagramSocket.getClass();
                        // Datagrams go out back to back until 250 ms have passed since the ping
                        // was reported.
                        datagramSocket.send(this.packet);
                        sentPackets += 1L;
                        if (this.clock.elapsed() - this.lastPingTime >= SAMPLE_INTERVAL) {
                            Pair<Long, Long> endStats = readNetworkBytes();
                            long rx = endStats.getFirst() - startStats.getFirst();
                            // If the byte counter did not grow, assume every sent packet
                            // carried its 1460-byte payload.
                            long effectiveBytes = rx > 0 ? rx : sentPackets * 1460L;
                            this.linkSpeed = this.wifiInfo.getConnectionInfo().getLinkSpeed();
                            // Cap at two thirds of the link speed, e.g. 866 gives 577.
                            long maxRate = (this.linkSpeed * 2L) / 3L;
                            // Bytes in 250 ms are scaled by 1000/250 to one second, in Mbps:
                            // 3,000,000 bytes gives 96.
                            long mbps = (((effectiveBytes * 8L) * MEASUREMENT_PERIOD) / SAMPLE_INTERVAL) / 1000 / 1000;
                            long avgRate = mbps <= maxRate ? mbps : maxRate;
                            long[] history = samples;
                            long sum = 0;
                            // All-zero history means no sample yet, so both slots are seeded and
                            // the first rate is reported unaveraged. Two stored zeros reseed the
                            // same way.
                            if (history[0] != 0 || history[1] != 0) {
                                sum = (samples[0] + samples[1] + avgRate) / 3;
                                samples[0] = samples[1];
                                samples[1] = avgRate;
                                avgRate = sum;
                            } else {
                                samples[0] = avgRate;
                                samples[1] = avgRate;
                            }
                            // While rssiLocked is set, the RSSI already stored is reported
                            // unchanged.
                            if (!this.rssiLocked) {
                                this.rssi = this.wifiInfo.getConnectionInfo().getRssi();
                                // A non-negative RSSI is treated as invalid and reported as -100.
                                if (this.rssi >= 0) {
                                    this.rssi = -100;
                                }
                            }
                            this.reportResult(this.linkSpeed, avgRate);
                            sentPackets = 0L;
                            // Delays the next reachability probe by at least PING_INTERVAL.
                            this.lastPingAttempt = System.currentTimeMillis();
                        }
                    } catch (IOException e3) {
                        // A failed send still goes through checkTimeout, so the period can roll
                        // over and a zero result can be reported.
                        this.checkTimeout();
                        FileLog.log.getClass();
                        FileLog.Log2.errorWithTag("WifiMeasureTask", e3.getMessage());
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onCancelled() {
        FileLog.log.getClass();
        FileLog.Log2.debugWithTag("WifiMeasureTask", "Measurement stopped by user");
        // Both end paths close the socket and release only locks that are still held.
        this.closeSocket();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    @Override
    public final void onPostExecute(Object value) {
        FileLog.log.getClass();
        FileLog.Log2.debugWithTag("WifiMeasureTask", "Measurement stopped by other reason");
        this.closeSocket();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    public final void closeSocket() {
        if (this.socket != null) {
            DatagramSocket datagramSocket = this.socket;
            datagramSocket.getClass();
            datagramSocket.close();
            this.socket = null;
        }
    }

    public final void setTargetAddress(String string) {
        string.getClass();
        FileLog.log.getClass();
        FileLog.Log2.debugWithTag("WifiMeasureTask", "Measuring wifi with ip ".concat(string));
        try {
            this.address = InetAddress.getByName(string);
            // Port 9 is the standard discard port. If the name fails to resolve, address and
            // packet keep their previous values, which are null on the first call.
            this.packet = new DatagramPacket(this.payload, this.payload.length, this.address, 9);
        } catch (UnknownHostException e) {
            FileLog.log.getClass();
            FileLog.Log2.errorWithTagAndThrowable("WifiMeasureTask", "", e);
        }
    }

    /**
     * Marks the period's sample done before notifying. A live weakly held listener wins over the
     * strong one.
     */
    public final void reportResult(int n, long l) {
        this.sampleReported = true;
        MeasurementListener measurementListener = this.listenerRef != null ? this.listenerRef.get() : null;
        if (measurementListener == null) {
            measurementListener = this.listener;
        }
        if (measurementListener != null) {
            measurementListener.onMeasurement(l, this.rssi, n);
        }
    }

    public final void checkTimeout() {
        // After a full period, reset for the next one. Otherwise report a missing ping as -1, and
        // once 250 ms pass without a sample, report a zero rate with RSSI -100.
        if (this.clock.elapsed() > MEASUREMENT_PERIOD) {
            this.sampleReported = false;
            this.pingSent = false;
            this.clock.startTime = System.currentTimeMillis();
        } else {
            if (!this.pingSent) {
                this.reportPing(-1L);
            }
            if (!this.sampleReported && this.clock.elapsed() - this.lastPingTime > SAMPLE_INTERVAL) {
                this.rssi = -100;
                this.reportResult(0, 0L);
            }
        }
    }

    public final void openSocket() {
        // Any previous socket is closed first. If creation fails, the socket stays null and the
        // loop only probes reachability.
        this.closeSocket();
        try {
            this.socket = new DatagramSocket();
            DatagramSocket datagramSocket = this.socket;
            datagramSocket.getClass();
            // 467200 is 320 packets of 1460 bytes.
            datagramSocket.setSendBufferSize(467200);
            FileLog.log.getClass();
            FileLog.Log2.debugWithTag("WifiMeasureTask", "Updated DatagramSocket");
        } catch (SocketException e) {
            FileLog.log.getClass();
            FileLog.Log2.errorWithTagAndThrowable("WifiMeasureTask", "DatagramSocket creation failed", e);
        }
    }

    public final void reportPing(long l) {
        // Sample timing in doInBackground and checkTimeout is measured from this elapsed time.
        this.lastPingTime = this.clock.elapsed();
        this.pingSent = true;
        MeasurementListener measurementListener = this.listenerRef != null ? this.listenerRef.get() : null;
        if (measurementListener == null) {
            measurementListener = this.listener;
        }
        if (measurementListener != null) {
            measurementListener.onPingResult(l);
        }
    }
}
