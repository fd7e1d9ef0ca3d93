/*
 * Keeps a list of UPnP devices built from SSDP discovery and from direct HTTP probes of configured
 * hosts, and reports each new device, each lost device and the end of each search to registered
 * listeners. A search round creates a fixed thread pool whose identity marks the current round;
 * every worker posts onSearchDone to the main-looper handler when it finishes, and the round ends
 * once all tracked futures are done, the search timer fires, or cancelSearch runs. Devices whose
 * timestamp predates the start of the lost-device timer when it fires, and devices that send a bye
 * notification, are reported lost. Three locks split the state: mListeners for search state,
 * mSearchUrns for the search pattern, and mDevices for the device list and the lost-device timer.
 */
package de.zalriza.android.tr064.discovery;

import android.content.Context;
import android.os.Handler;

import de.zalriza.android.tr064.BoxLog;
import de.zalriza.android.tr064.g.HostResolver;
import de.zalriza.android.tr064.g.HttpClientFactory;
import de.zalriza.android.tr064.k.StringUtils;

import e.a.a.a.j0.s.g_2;
import e.a.a.a.j0.s.i_2;
import e.a.a.a.m0.a;
import e.a.a.a.q0.i.e_2;

import java.io.IOException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Singleton that implements both SSDP result interfaces, so the discovery layer calls back into
 * onDeviceAlive and onDeviceBye on this object.
 */
public class UpnpDeviceDiscovery
    implements
        SimpleServiceDiscoveryResultsHandler, SimpleServiceNotifyResultsHandler {
    private static final int MAX_THREADS = 7;
    private static final BoxLog.LogCategory TAG =
        BoxLog.LogCategory.UpnpDiscovery;
    /**
     * Delay in milliseconds before the lost-device check runs after the timer is first started in
     * a chain.
     */
    private static final int TIMEOUT_LOST_DEVICES = 20000;  // 20 sec

    /**
     * Created eagerly; getInstance only supplies the context on first use.
     */
    private static UpnpDeviceDiscovery mInstance = new UpnpDeviceDiscovery();
    /**
     * This list's monitor also guards the search state: mThreadPool, mSearchTimeout and the
     * decision whether a runnable belongs to the current round.
     */
    private final ArrayList<UpnpDeviceDiscoveryListener> mListeners = new ArrayList<UpnpDeviceDiscoveryListener>();
    /**
     * Guarded by its own monitor, which also covers the lost-device timer fields; matching uses
     * UpnpDevice.equals.
     */
    private final ArrayList<UpnpDevice> mDevices = new ArrayList<UpnpDevice>();
  
    /**
     * Accumulated across calls to search until stop clears it; guarded by this list's monitor
     * together with mSearchHosts and mSearchPatternChanged.
     */
    private final ArrayList<String> mSearchUrns = new ArrayList<String>();
    private final ArrayList<String> mSearchHosts = new ArrayList<String>();
    /**
     * Set when search adds a URN or host not seen before; onSearchDone then starts another round
     * instead of notifying listeners.
     */
    private boolean mSearchPatternChanged = false;
    /**
     * Passed to each manual HTTP probe and used in the search-timeout formula; replaced on every
     * call to search.
     */
    private int mSearchHttpTimeout = 0;

    private Context mApplicationContext = null;
    private Handler mHandler = null;
    private ExecutorService mThreadPool = null;
    /**
     * Futures of the current round; an empty list counts as done.
     */
    private final PendingList mPending = new PendingList();

    private Timer mSearchTimeout = null;
    private Timer mLostDevicesTimer = null;
    private LostDevicesTimerTask mLostDevicesTimerTask = null;

    private UpnpDeviceDiscovery() {
        // hidden for singleton
    }

    /**
     * A future counts as outstanding until it is done or cancelled, so finished and cancelled
     * tasks can stay in the list without blocking completion.
     */
    private class PendingList extends LinkedList<Future<?>> {
        public synchronized boolean isDone() {
            for (Future f : this) {
                if (!f.isCancelled() && !f.isDone()) {
                    return false;
                }
            }
            return true;
        }

        public synchronized int pendingCount() {
            int c = 0;
            for (Future f : this) {
                if (!f.isCancelled() && !f.isDone()) {
                    c++;
                }
            }
            return c;
        }
    }

    //
    // LostDevicesTimerTask
    //

    private class LostDevicesTimerTask extends TimerTask {
        /**
         * Start of the current chain of rescheduled tasks, inherited from the previous task so
         * rescheduling never moves it forward.
         */
        private long mStartTime;

        /**
         * A null predecessor starts a new chain with the current time; otherwise the predecessor's
         * start time is kept even if that task was cancelled.
         */
        public LostDevicesTimerTask(LostDevicesTimerTask last) {
            if (last == null) {
                BoxLog.d(TAG, "LostDevicesTimerTask: stop");
                mStartTime = System.currentTimeMillis();
            } else {
                BoxLog.d(TAG, "LostDevicesTimerTask: start");
                mStartTime = last.mStartTime;
            }
        }

        @Override
        public void run() {
            BoxLog.d(TAG, "LostDevicesTimerTask: run");

            ArrayList<UpnpDevice> lostDevices = new ArrayList<UpnpDevice>();
            synchronized (mDevices) {
                // Only the most recently scheduled task may act; a replaced task that still fires
                // returns without reporting anything.
                if (this != mLostDevicesTimerTask) {
                    // if another task has already started, ignore
                    return;
                }

                // Clearing the reference makes the next startDevicesLostTimeout begin a new chain
                // with a fresh start time.
                mLostDevicesTimerTask = null;
                for (UpnpDevice d : mDevices) {
                    if (d.getTimestamp() < mStartTime) {
                        lostDevices.add(d);
                    }
                }
            }

            // Reported outside the lock because onLostDevice takes the mDevices lock again and
            // then calls listeners.
            for (UpnpDevice d : lostDevices) {
                onLostDevice(d);
            }
        }
    }

    //
    // stop/start timers
    //

    private void startDevicesLostTimeout() {
        // Devices not seen again since the first start of this timer are
        // reported as lost after TIMEOUT_LOST_DEVICES milliseconds.

        synchronized (mDevices) {
            // Cancel a pending task together with its timer.
            if (mLostDevicesTimerTask != null) {
                // A cancelled Timer cannot schedule again, so it is dropped here and recreated
                // below.
                mLostDevicesTimer.cancel();
                mLostDevicesTimer = null;
            }

            // A new TimerTask has to be created because a task is used for
            // exactly one scheduled execution.
            if (mLostDevicesTimer == null) {
                mLostDevicesTimer = new Timer();
            }

            // Example: started at t=0 s and restarted at t=15 s, the task fires at t=35 s and
            // reports devices with timestamps before t=0 s.
            mLostDevicesTimerTask = new LostDevicesTimerTask(mLostDevicesTimerTask);
            mLostDevicesTimer.schedule(mLostDevicesTimerTask,
                TIMEOUT_LOST_DEVICES);
        }
    }

    private void stopDevicesLostTimeout() {
        synchronized (mDevices) {
            if (mLostDevicesTimerTask != null) {
                mLostDevicesTimer.cancel();
                mLostDevicesTimer = null;
                mLostDevicesTimerTask = null;
            }
        }
    }

    private void startTimeout() {
        // Pending tasks run in rounds of MAX_THREADS. Time out after enough
        // rounds of thread time are guaranteed.

        synchronized (mListeners) {
            if (mSearchTimeout != null) {
                mSearchTimeout.cancel();
            }

            // Rounds are the ceiling of pending / MAX_THREADS, at least one; example: 15 pending
            // gives (15 + 6) / 7 = 3 rounds, 0 pending is raised to 1.
            int threadRounds = (mPending.pendingCount() + MAX_THREADS - 1) / MAX_THREADS;
            if (threadRounds < 1) {
                threadRounds = 1;
            }

            // The delay is (rounds + 1) times the larger of SSDP_DURATION and the HTTP timeout,
            // e.g. 3 rounds give 4 times that value; when it fires, cancelSearch runs on the timer
            // thread.
            mSearchTimeout = new Timer();
            mSearchTimeout.schedule(new TimerTask() {
                @Override
                public void run() {
                    cancelSearch();
                }
            }, (threadRounds + 1) * Math.max(SimpleServiceDiscovery.SSDP_DURATION, mSearchHttpTimeout));
        }
    }

    private void stopTimeout() {
        synchronized (mListeners) {
            if (mSearchTimeout != null) {
                mSearchTimeout.cancel();
                mSearchTimeout = null;
            }
        }
    }

    //
    // thread runnables
    //

    private class SsdpDiscoveryRunnable implements Runnable {
        /**
         * Pool identity at submission time; compared with mThreadPool to tell whether this
         * runnable still belongs to the current round.
         */
        private Object mRefThreadPool;
        private List<String> mUrns;

        public SsdpDiscoveryRunnable(Object refThreadPool, List<String> urns) {
            mRefThreadPool = refThreadPool;
            mUrns = urns;
        }

        @Override
        public void run() {
            BoxLog.d(TAG, "SsdpDiscoveryRunnable.run()");

            try {
                if (mApplicationContext == null) {
                    throw new IllegalStateException("BoxFinder instance has not been initalized!");
                }

                for (String urn : mUrns) {
                    BoxLog.d(TAG, "  " + urn);
                }

                // Found and departing devices arrive through onDeviceAlive and onDeviceBye on this
                // object.
                SimpleServiceDiscovery.startDiscover(mApplicationContext,
                    mUrns,
                    (SimpleServiceDiscoveryResultsHandler) UpnpDeviceDiscovery.this,
                    (SimpleServiceNotifyResultsHandler) UpnpDeviceDiscovery.this);
            } catch (IOException ex) {
                BoxLog.e(TAG, "SsdpDiscoveryRunnable: failed to discover devices.", ex);
            }

            boolean isCurrent = false;
            synchronized (mListeners) {
                // Read under the mListeners lock because cancelSearch and onSearchDone replace
                // mThreadPool under that lock.
                isCurrent = (mRefThreadPool == mThreadPool);
            }
            if (isCurrent) {
                // release running search if this runnable is still the current search task
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onSearchDone();
                    }
                }, 100);
            }
        }
    }

    private class ManualDiscoveryRunnable implements Runnable {
        private Object mRefThreadPool;
        private String mUrn;
        private String mHost;
        private int mHttpTimeout;

        public ManualDiscoveryRunnable(Object refThreadPool, String urn, String host, int timeout) {
            mRefThreadPool = refThreadPool;
            mUrn = urn;
            mHost = host;
            mHttpTimeout = timeout;
        }

        @Override
        public void run() {
            BoxLog.d(TAG, "ManualDiscoveryRunnable.run()");

            // Held outside the try so the finally block can close it whatever happens.
            e_2 client = null;
            URL descriptionUrl = null;

            try {
                // Check if device supports TR064 at expected location
                descriptionUrl = UpnpDevice.getDescriptionUrl(mHost, mUrn);
                // A null URL means no description location is known for this host and URN, so no
                // request is made and the task just completes.
                if (descriptionUrl != null) {
                    BoxLog.d(TAG, "  " + mHost + ", " + mUrn);

                    client = HttpClientFactory.create();
                    i_2 get = new g_2(descriptionUrl.toString());
                    get.d(HttpClientFactory.createRequestConfig(mHttpTimeout));

                    int statusCode = client.f(get)
                        .U().c();
                    // Any status below 300 counts as found; the device is built with an empty usn
                    // and bootId and passes through the same URN filter as SSDP results.
                    if (statusCode < 300) {
                        onDiscoveryResult(UpnpDevice.create(mUrn, "", descriptionUrl, ""));
                    } else {
                        BoxLog.d(TAG,
                            "ManualDiscoveryRunnable: manual discovery failed with HTTP " +
                                statusCode + " on " + descriptionUrl);
                    }
                }
            } catch (a ex) {
                // Failures of type a are logged at debug level without a stack trace; any other
                // exception is logged as an error with it.
                BoxLog.d(TAG, "ManualDiscoveryRunnable: manual discovery failed on " +
                    descriptionUrl);
            } catch (Exception ex) {
                BoxLog.e(TAG, "ManualDiscoveryRunnable: manual discovery failed on " +
                    descriptionUrl,
                    ex);

            } finally {
                // Done in finally so every outcome, including failures, gives onSearchDone a
                // chance to end the round.
                boolean isCurrent = false;
                synchronized (mListeners) {
                    isCurrent = (mRefThreadPool == mThreadPool);
                }
                if (isCurrent) {
                    // release running search if this runnable is still the current search task
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onSearchDone();
                        }
                    }, 100);
                }

                // Closed after the post, and a failure while closing is ignored, so it cannot stop
                // the round from ending.
                if (client != null) {
                    try {
                        client.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        }
    }

    private class ManualDiscoveryStarter implements Runnable {
        private Object mRefThreadPool;
        private List<String> mUrns;
        private List<String> mHosts;
        private int mHttpTimeout;

        public ManualDiscoveryStarter(Object refThreadPool,
            List<String> urns,
            List<String> hosts,
            int timeout) {
            // Checked up front because run loops over both lists and an empty product of tasks
            // would probe nothing.
            if ((urns == null) || urns.isEmpty()) {
                throw new IllegalArgumentException("Argument urns must not be empty or null");
            }
            if ((hosts == null) || hosts.isEmpty()) {
                throw new IllegalArgumentException("Argument hosts must not be empty or null");
            }

            mRefThreadPool = refThreadPool;
            mUrns = urns;
            mHosts = hosts;
            mHttpTimeout = timeout;
        }

        // 1. Resolve hostnames to IPs.
        // 2. Create new task for each URN and address.
        @Override
        public void run() {
            BoxLog.d(TAG, "ManualDiscoveryStarter.run()");

            LinkedList<String> hosts = new LinkedList<String>();

            for (String host : mHosts) {
                try {
                    // Names are resolved to address strings and deduplicated, so two host names
                    // for one address are probed once; unresolvable names are skipped.
                    String h = HostResolver.resolve(host).getHostAddress();
                    if (!hosts.contains(h)) {
                        hosts.add(h);
                    }
                } catch (UnknownHostException ex) {
                    // ignore error for host;
                }
            }

            synchronized (mListeners) {
                // Resolution ran without the lock; a cancel or new round meanwhile changed
                // mThreadPool, so nothing is submitted for a stale round.
                if (mRefThreadPool != mThreadPool) {
                    // don't do anything if the search has been restarted
                    return;
                }
                if (!hosts.isEmpty()) {
                    synchronized (mPending) {
                        for (String urn : mUrns) {
                            for (String host : hosts) {
                                // One probe per URN and address; example: 2 URNs and 3 addresses
                                // give 6 tasks.
                                mPending.add(mThreadPool.submit(new ManualDiscoveryRunnable(
                                    mThreadPool, urn, host, mHttpTimeout)));
                            }
                        }
                    }
                }

                // Restarted to include the new probes: 6 probes plus this still-running starter
                // make 7 pending, one round, so twice the larger timeout.
                startTimeout();
            }
        }
    }

    //
    // interface handlers
    //

    @Override
    public void onDeviceAlive(String serviceType, String usn, String urn,
        String location, URL locationUrl, String bootId) {
        // An alive announcement is handled like any other discovery result, including the URN
        // filter.
        onDiscoveryResult(UpnpDevice.create(urn, usn, locationUrl, bootId));
    }

    @Override
    public void onDeviceBye(String serviceType, String usn, String urn,
        String location, URL locationUrl, String bootId) {
        // The bye message is turned into a device only to find and remove the matching stored one.
        onLostDevice(UpnpDevice.create(urn, usn, locationUrl, bootId));
    }

    //
    // internal calls
    //

    private void callListeners(ListenersCallback callback) {
        // Listeners are copied under the lock and called without it, so a callback can add or
        // remove listeners.
        UpnpDeviceDiscoveryListener[] listeners;
        synchronized (mListeners) {
            listeners = mListeners.toArray(new UpnpDeviceDiscoveryListener[mListeners.size()]);
        }

        for (UpnpDeviceDiscoveryListener l : listeners) {
            callback.onCallback(l);
        }
    }

    private void onDiscoveryResult(final UpnpDevice device) {
        BoxLog.d(TAG, "onDiscoveryResult: " + device);

        // filter results
        synchronized (mSearchUrns) {
            // Results for URNs not in the current search pattern are dropped without notice.
            if (!mSearchUrns.contains(device.getUrn())) {
                return;
            }
        }

        synchronized (mDevices) {
            for (UpnpDevice d : mDevices) {
                // A device already known is updated in place and listeners are not told again.
                if (d.equals(device)) {
                    d.update(device);
                    return;
                }
            }

            mDevices.add(device);
        }

        // Listeners are called outside the mDevices lock, after the device is stored.
        callListeners(new ListenersCallback() {
            @Override
            public void onCallback(UpnpDeviceDiscoveryListener l) {
                l.onDeviceFound(device);
            }
        });
    }

    private void onSearchDone() {
        synchronized (mListeners) {
            // Returns while any future is outstanding, so only the last finishing task's post ends
            // the round.
            if (!isSearching() || !mPending.isDone()) {
                // if a new search has started or a previous one is still running, don't
                // notify observers
                BoxLog.d(TAG,
                    "onSearchDone: " + (isSearching() ? "still" : "not") + " searching");
                return;
            }
            BoxLog.d(TAG, "onSearchDone: finished");

            // Cancelling the timer, shutting the pool down and setting mThreadPool to null make
            // isSearching false and mark older runnables as stale.
            stopTimeout();
            mThreadPool.shutdown();
            mThreadPool = null;
            mPending.clear();
        }

        // searchAgain takes the new URNs and hosts added during the round; listeners get no
        // onSearchDone when a new round starts.
        if (mSearchPatternChanged && searchAgain()) {
            // if new URNs to search for are pending, start new search
            // do not notify clients because a new search has been started
            return;
        }

        callListeners(new ListenersCallback() {
            @Override
            public void onCallback(UpnpDeviceDiscoveryListener l) {
                l.onSearchDone();
            }
        });
    }

    private void onLostDevice(final UpnpDevice device) {
        BoxLog.d(TAG, "onLostDevice(" + device + ")");

        boolean deviceFound = false;
        // remove compares using the argument's equals; the loop below compares using each stored
        // device's equals instead.
        synchronized (mDevices) {
            // try exact match first
            deviceFound = mDevices.remove(device);

            // fallback
            for (int i = 0; !deviceFound && (i < mDevices.size()); i++) {
                UpnpDevice d = mDevices.get(i);
                if (d.equals(device)) {
                    deviceFound = mDevices.remove(d);
                }
            }
        }

        if (deviceFound) {
            callListeners(new ListenersCallback() {
                @Override
                public void onCallback(UpnpDeviceDiscoveryListener l) {
                    l.onDeviceLost(device);
                }
            });
        }
    }

    private void setContext(Context context) {
        // Null is accepted only after a first call has initialized the instance.
        if ((mApplicationContext == null) && (context == null)) {
            throw new IllegalArgumentException(
                "Argument context must not be null, because instance is not initialized.");
        }

        if (mApplicationContext == null) {
            // Only the first non-null context is used; later calls keep the stored application
            // context and handler.
            mApplicationContext = context.getApplicationContext();
            // The handler is bound to the main looper, so onSearchDone posts from worker threads
            // run on the main thread.
            mHandler = new Handler(context.getMainLooper());
        }
    }

    private void startSearch(List<String> urns, List<String> hosts) {
        BoxLog.d(TAG, "startSearch()");

        synchronized (mListeners) {
            if (mThreadPool == null) {
                // Starting a round also restarts the lost-device chain, keeping the chain's
                // original start time if one is still pending.
                startDevicesLostTimeout();

                // do not create thread pool if it is still running
                mThreadPool = Executors.newFixedThreadPool(MAX_THREADS);
                mPending.clear();

                // add one task for SSDP discovery
                mPending.add(mThreadPool.submit(new SsdpDiscoveryRunnable(mThreadPool, urns)));
            }

            if (!hosts.isEmpty()) {
                // hosts given: search them directly in addition to SSDP

                ArrayList<String> existingUrns = new ArrayList<String>();
                for (String urn : urns) {
                    // only count URNs with a description URL on the first host
                    if(UpnpDevice.getDescriptionUrl(hosts.get(0), urn) != null) {
                        existingUrns.add(urn);
                    }
                }

                if (!existingUrns.isEmpty()) {
                    // add manual discovery starter if at least one URN was supported
                    synchronized (mPending) {
                        // The starter sets the search timeout itself after it has queued the
                        // probes, once the pending count is known.
                        mPending.add(mThreadPool.submit(new ManualDiscoveryStarter(mThreadPool,
                            urns,
                            hosts,
                            mSearchHttpTimeout)));
                    }
                }
            } else {
                // set timeout for SSDP result (no manual devices specified)
                startTimeout();
            }
        }
    }

    //
    // public interface
    //

    public static UpnpDeviceDiscovery getInstance(Context context) {
        // Every call passes the context to setContext, so null is allowed once an earlier call
        // supplied a context.
        mInstance.setContext(context);
        return mInstance;
    }

    public void addListener(UpnpDeviceDiscoveryListener listener) {
        if (listener == null) {
            throw new NullPointerException("Argument listener must not be null");
        }

        synchronized (mListeners) {
            // Adding the same listener twice has no effect.
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    public void removeListener(UpnpDeviceDiscoveryListener listener) {
        if (listener == null) {
            throw new NullPointerException("Argument listener must not be null");
        }

        synchronized (mListeners) {
            if (mListeners.contains(listener)) {
                mListeners.remove(listener);
            }
        }
    }

    public boolean search(List<String> searchUrns, List<String> searchHosts, int httpTimeout) {
        if ((searchUrns == null) || searchUrns.isEmpty()) {
            // Both lists must be non-empty even though blank entries inside them are skipped.
            throw new IllegalArgumentException("Argument seachUrns must not be empty or null");
        }
        if ((searchHosts == null) || searchHosts.isEmpty()) {
            throw new IllegalArgumentException("Argument hosts must not be empty or null");
        }

        synchronized (mSearchUrns) {
            for (String urn : searchUrns) {
                // Blank and already-known entries are skipped; only a real addition sets
                // mSearchPatternChanged.
                if (!StringUtils.isEmpty(urn) &&
                    !mSearchUrns.contains(urn)) {
                    mSearchUrns.add(urn);
                    mSearchPatternChanged = true;
                }
            }

            for (String host : searchHosts) {
                if (!StringUtils.isEmpty(host) &&
                    !mSearchHosts.contains(host)) {
                    mSearchHosts.add(host);
                    mSearchPatternChanged = true;
                }
            }

            mSearchHttpTimeout = httpTimeout;
        }

        // Returns true at once if a round is running; the new pattern is then picked up in
        // onSearchDone.
        return searchAgain();
    }

    public boolean searchAgain() {
        synchronized (mListeners) {
            // A running round is never restarted here; the call only reports that a search is in
            // progress.
            if (isSearching()) {
                return true;
            }

            List<String> urns;
            List<String> hosts;
            synchronized (mSearchUrns) {
                if (mSearchUrns.isEmpty()) {
                    // Returns false, and starts nothing, when search has not yet added any URN or
                    // stop cleared them.
                    return false;
                }
                // Copies give the round a fixed snapshot while search keeps editing the shared
                // lists.
                urns = (List<String>) mSearchUrns.clone();
                hosts = (List<String>) mSearchHosts.clone();
                // Cleared with the snapshot taken, so onSearchDone restarts only for additions
                // made after this point.
                mSearchPatternChanged = false;
            }

            startSearch(urns, hosts);
            return true;
        }
    }

    public boolean cancelSearch() {
        BoxLog.d(TAG, "cancelSearch()");

        synchronized (mListeners) {
            if (!isSearching()) {
                return false;
            }

            // An empty list counts as done, so onSearchDone below shuts the pool down. Tasks
            // already running are not interrupted. Entries added meanwhile start no new search.
            mPending.clear();
            mSearchPatternChanged = false;
        }

        // With mPending empty and the flag cleared, onSearchDone shuts the pool down and notifies
        // listeners instead of starting another round.
        onSearchDone();
        return true;
    }

    public boolean stop() {
        // Cancelling first ends the round so no new tasks are queued while discovery is stopped
        // and the state cleared.
        boolean searchRunning = cancelSearch();

        SimpleServiceDiscovery.stopDiscover(mApplicationContext,
            (SimpleServiceDiscoveryResultsHandler) this,
            (SimpleServiceNotifyResultsHandler) this);

        synchronized (mSearchUrns) {
            mSearchUrns.clear();
            mSearchHosts.clear();
            mSearchPatternChanged = false;
        }

        // Devices are dropped without onDeviceLost callbacks, and the lost-device chain is
        // cancelled with them.
        synchronized (mDevices) {
            stopDevicesLostTimeout();
            mDevices.clear();
        }

        return searchRunning;
    }

    public List<UpnpDevice> getDevices(boolean deepCopy) {
        synchronized (mDevices) {
            List<UpnpDevice> r;
            // A deep copy gives independent device objects; the shallow copy is a new list sharing
            // the stored devices.
            if (deepCopy) {
                r = new ArrayList<UpnpDevice>();
                for (UpnpDevice d : mDevices) {
                    r.add((UpnpDevice) d.cloneDeep());
                }
            } else {
                r = (List<UpnpDevice>) mDevices.clone();
            }

            return r;
        }
    }

    public boolean isSearching() {
        synchronized (mListeners) {
            // A non-null pool is what defines a running search; onSearchDone and cancelSearch set
            // it back to null.
            return mThreadPool != null;
        }
    }

    //
    // helper classes
    //

    private interface ListenersCallback {
        /**
         * Lets callListeners run one listener method per listener over the snapshot it takes.
         */
        public void onCallback(UpnpDeviceDiscoveryListener l);
    }
}
