/*
 * Finds UPnP devices for a set of search URNs, by SSDP and optionally by probing given hosts, and
 * keeps a list of the devices present. search merges URNs and hosts and starts a run if none is
 * active. startSearch creates a seven-thread executor whose identity marks the current run and
 * submits the SSDP and manual-probe tasks. Results arrive through onDiscoveryResult and
 * onLostDevice, which edit the device list and post found or lost events to ThreadPool.EXECUTOR. A
 * timer ends the run through cancelSearch, and a LostDevicesTimerTask drops devices whose e is
 * older than its timestamp.
 */
package unnamed;

import de.zalriza.efa.api.models.finder.UpnpDevice;
import de.zalriza.efa.core.soap.scpd.SoapDescDefaults;
import de.zalriza.efa.core.soap.scpd.interfaces.SoapDescService;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class UpnpDeviceFinder implements AvailableCallback, UpdateCallback {
    public static final UpnpDeviceFinder INSTANCE = new UpnpDeviceFinder();

    @Override
    public final void onUpdateFailed(String udn, String urn, URL baseUrl, String name) {
        onLostDevice(new UpnpDevice(urn, udn, baseUrl, name));
    }

    /**
     * Must be non-empty before a run, or the SSDP task throws IllegalStateException; it is also
     * handed to every SoapClient.
     */
    public String hostName;

    /**
     * Used in this class only as a lock guarding executor and searchTimer; when locks nest it is
     * taken before urns, futures or devices.
     */
    public final ArrayList<DeviceListener> listeners = new ArrayList<>();

    /**
     * Known devices, matched by equals; its monitor also guards lostTimer and lostDevicesTask.
     */
    public final ArrayList<UpnpDevice> devices = new ArrayList<>();

    /**
     * Its monitor also guards hosts and dirty; discovery results whose b is not listed here are
     * dropped.
     */
    public final ArrayList<String> urns = new ArrayList<>();

    public final ArrayList<String> hosts = new ArrayList<>();

    /**
     * True once search has added an entry that no run has taken yet; cleared when
     * startPendingSearch snapshots the lists, and on reset.
     */
    public boolean dirty = false;

    /**
     * Last delay passed to search; it feeds the retry timeout and the SoapClient of each manual
     * probe.
     */
    public long delayMs = 0;

    public BaseController logger = new NoOpCallbacks();

    /**
     * Non-null exactly while a run is active; tasks compare their stored executor with it to tell
     * whether their run was cancelled.
     */
    public ExecutorService executor = null;

    /**
     * Futures of the current run's tasks, counted by scheduleRetry to size the timeout.
     */
    public final FutureList futures = new FutureList();

    public Timer searchTimer = null;

    public Timer lostTimer = null;

    public LostDevicesTimerTask lostDevicesTask = null;

    @Override
    public final void onUpdateAvailable(String udn, String urn, URL baseUrl, String name) {
        onDiscoveryResult(new UpnpDevice(urn, udn, baseUrl, name));
    }


    public final void log(String str) {
        this.logger.onMessage(str);
    }
    /**
     * Keeps only results for searched URNs. A device equal to a known one is passed to that
     * entry's a method and sends no event. A new one is added and announced asynchronously after
     * the lock is released.
     */
    public final void onDiscoveryResult(UpnpDevice upnpDevice) {
        log("onDiscoveryResult: ".concat(String.valueOf(upnpDevice)));
        synchronized (this.urns) {
            if (!this.urns.contains(upnpDevice.b)) {
                return;
            }
        }
        synchronized (this.devices) {
            Iterator it = this.devices.iterator();
            while (it.hasNext()) {
                UpnpDevice upnpDevice2 = (UpnpDevice) it.next();
                if (upnpDevice2.equals(upnpDevice)) {
                    upnpDevice2.a(upnpDevice);
                    return;
                }
            }
            this.devices.add(upnpDevice);
        }
        DeviceFoundListener f = new DeviceFoundListener(upnpDevice);
        DelegatingTask task = new DelegatingTask(this, f);
        ThreadPool.EXECUTOR.submit(task);
    }

    public final void onLostDevice(UpnpDevice lost) {
        log("onLostDevice(" + lost + ")");
        boolean removed;
        synchronized (this.devices) {
            // ArrayList.remove tests lost.equals(element); the loop retries with
            // element.equals(lost) for entries where the two directions disagree.
            removed = this.devices.remove(lost);
            int i = 0;
            while (!removed && i < this.devices.size()) {
                UpnpDevice device = (UpnpDevice) this.devices.get(i);
                if (device.equals(lost)) {
                    removed = this.devices.remove(device);
                }
                i++;
            }
        }
        // A lost event is posted only when an entry was actually removed, so repeated reports for
        // one device notify once.
        if (removed) {
            DeviceLostListener f = new DeviceLostListener(lost);
            DelegatingTask task = new DelegatingTask(this, f);
            ThreadPool.EXECUTOR.submit(task);
        }
    }

    /**
     * Null or empty strings and duplicates are skipped, hosts may be null, and delayMs is
     * overwritten on every call. Returns false only when no URN is known at all. Entries added
     * while a run is active wait, with dirty set, for the next run.
     */
    public final boolean search(List<String> seachUrns, List<String> hosts, long j) {
        Checks.notNull("seachUrns", seachUrns);
        synchronized (this.urns) {
            for (String str : seachUrns) {
                if (!ServiceLocator.isNullOrEmpty(str) && !this.urns.contains(str)) {
                    this.urns.add(str);
                    this.dirty = true;
                }
            }
            if (hosts != null) {
                for (String str2 : hosts) {
                    if (!ServiceLocator.isNullOrEmpty(str2) && !this.hosts.contains(str2)) {
                        this.hosts.add(str2);
                        this.dirty = true;
                    }
                }
            }
            this.delayMs = j;
        }
        return startPendingSearch();
    }

    /**
     * The run works on clones of urns and hosts, so later edits to the lists do not reach tasks
     * already submitted.
     */
    public final boolean startPendingSearch() {
        synchronized (this.listeners) {
            if (!isRunning()) {
                ArrayList arrayList;
                List<String> list;
                synchronized (this.urns) {
                    if (this.urns.isEmpty()) {
                        return false;
                    }
                    arrayList = (ArrayList) this.urns.clone();
                    list = (List<String>) this.hosts.clone();
                    this.dirty = false;
                }
                startSearch(arrayList, list);
                return true;
            }
            return true;
        }
    }

    /**
     * Executor creation, the lost-device check and the SSDP task happen once per run; a second
     * call during the same run only repeats the host part.
     */
    public final void startSearch(List<String> urns, List<String> hosts) {
        log("startSearch()");
        synchronized (this.listeners) {
            if (this.executor == null) {
                scheduleLostDevicesCheck();
                // Seven threads, matching the divisor used in scheduleRetry.
                this.executor = Executors.newFixedThreadPool(7);
                this.futures.clear();
                this.futures.add(this.executor.submit(new SsdpDiscoveryRunnable(this.executor, urns)));
            }
            // Without hosts the timeout is set now; with hosts, ManualDiscoveryStarter sets it
            // after submitting its probes.
            if (hosts.isEmpty()) {
                scheduleRetry();
            } else {
                ArrayList arrayList = new ArrayList();
                for (String str : urns) {
                    // Only the first host is checked, on the calling thread; arrayList just
                    // decides whether to submit, and the starter still receives every URN.
                    if (SoapDescDefaults.b(hosts.get(0), str, this.logger) != null) {
                        arrayList.add(str);
                    }
                }
                if (!arrayList.isEmpty()) {
                    synchronized (this.futures) {
                        this.futures.add(this.executor.submit(new ManualDiscoveryStarter(this.executor, urns, hosts, this.delayMs)));
                    }
                }
            }
        }
    }

    /**
     * Replacing a pending task cancels its timer but carries its timestamp over, so restarts
     * within 20 seconds keep measuring from the first start. With no pending task, the new
     * timestamp is the current time.
     */
    public final void scheduleLostDevicesCheck() {
        synchronized (this.devices) {
            LostDevicesTimerTask lostDevicesTimerTask = this.lostDevicesTask;
            if (lostDevicesTimerTask != null) {
                this.lostTimer.cancel();
                this.lostTimer = null;
            }
            if (this.lostTimer == null) {
                this.lostTimer = new Timer();
            }
            this.lostDevicesTask = new LostDevicesTimerTask(lostDevicesTimerTask);
            this.lostTimer.schedule(this.lostDevicesTask, 20000L);
        }
    }

    /**
     * Cancels any earlier timeout so that only one is pending. For example, 10 unfinished futures
     * with delayMs 0 give 3000 × max(16 / 7, 2) = 3000 × 2 = 6000 ms, and 20 futures with delayMs
     * 5000 give 5000 × 3 = 15000 ms.
     */
    public final void scheduleRetry() {
        synchronized (this.listeners) {
            Timer timer = this.searchTimer;
            if (timer != null) {
                timer.cancel();
            }
            FutureList futureList = this.futures;
            int i = 0;
            synchronized (futureList) {
                for (Future future : futureList) {
                    if (!future.isCancelled() && !future.isDone()) {
                        i++;
                    }
                }
            }
            // timeout grows with the number of pending batches on the seven-thread pool
            long jMax = Math.max(3000L, this.delayMs) * Math.max((i + 6) / 7, 2);
            this.searchTimer = new Timer();
            this.searchTimer.schedule(new TimerTask() {
                @Override
                public final void run() {
                    UpnpDeviceFinder.this.cancelSearch();
                }
            }, jMax);
        }
    }

    /**
     * Returns false when no run is active; otherwise stops the run and then posts a CommonUtils
     * event through a DelegatingTask, outside the lock.
     */
    public final boolean cancelSearch() {
        log("cancelSearch()");
        synchronized (this.listeners) {
            if (!stopSearch()) {
                return false;
            }
        }
        CommonUtils cancelled = new CommonUtils();
        DelegatingTask task = new DelegatingTask(this, cancelled);
        ThreadPool.EXECUTOR.submit(task);
        return true;
    }

    /**
     * shutdown lets running tasks finish, and nulling executor makes their isCurrent checks fail,
     * which suppresses their follow-up steps. The lost-device timer keeps running.
     */
    public final boolean stopSearch() {
        synchronized (this.listeners) {
            if (!isRunning()) {
                return false;
            }
            synchronized (this.listeners) {
                Timer timer = this.searchTimer;
                if (timer != null) {
                    timer.cancel();
                    this.searchTimer = null;
                }
            }
            this.executor.shutdown();
            this.executor = null;
            this.futures.clear();
            return true;
        }
    }

    public final boolean isRunning() {
        boolean z;
        synchronized (this.listeners) {
            z = this.executor != null;
        }
        return z;
    }

    /**
     * Stops any run, unregisters from AvailableNotifier and LostNotifier, forgets the URNs, hosts
     * and pending lost check, and clears devices without posting lost events. Returns
     * cancelSearch's result.
     */
    public final boolean reset() {
        boolean next = cancelSearch();
        AvailableNotifier availableNotifier = AvailableNotifier.INSTANCE;
        availableNotifier.unregister(this);
        LostNotifier lostNotifier = LostNotifier.INSTANCE;
        lostNotifier.unregister(this);
        synchronized (this.urns) {
            this.urns.clear();
            this.hosts.clear();
            this.dirty = false;
        }
        synchronized (this.devices) {
            synchronized (this.devices) {
                LostDevicesTimerTask task = this.lostDevicesTask;
                if (task != null || this.lostTimer != null) {
                    this.lostTimer.cancel();
                    this.lostTimer = null;
                    this.lostDevicesTask = null;
                }
            }
            this.devices.clear();
        }
        return next;
    }


    /**
     * Task that resolves the manual hosts on an executor thread and then submits one probe per URN
     * and address.
     */
    public final class ManualDiscoveryStarter extends AbstractDiscoveryRunnable {
        public final List<String> urns;
        public final List<String> hosts;
        public final long delayMs;
        public ManualDiscoveryStarter(Object obj, List<String> list, List<String> list2, long j) {
            super(obj);
            Checks.notNull("urns", list);
            Checks.notNull("hosts", list2);
            this.urns = list;
            this.hosts = list2;
            this.delayMs = j;
        }

        @Override
        public final void run() {
            UpnpDeviceFinder.this.log("ManualDiscoveryStarter.run()");
            LinkedList linkedList = new LinkedList();
            Iterator it = this.hosts.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                try {
                    InetAddress addressR = Descriptors.resolve(str);
                    String hostAddress = addressR.getHostAddress();
                    if (str.equals(hostAddress) || addressR.isSiteLocalAddress()) {
                        if (!linkedList.contains(hostAddress)) {
                            linkedList.add(hostAddress);
                        }
                    } else {
                        UpnpDeviceFinder.this.log("ManualDiscoveryStarter: skip \"" + str + "\" because of non-private IP address " + hostAddress);
                    }
                } catch (UnknownHostException unused) {
                }
            }
            synchronized (UpnpDeviceFinder.this.listeners) {
                // Checked under the listeners lock, so a stop cannot come between this check and
                // the submits.
                if (isCurrent()) {
                    startSearches(linkedList);
                } else {
                    UpnpDeviceFinder.this.log("ManualDiscoveryStarter: discovery has been cancelled.");
                }
            }
        }

        /**
         * For example, 2 URNs and 3 addresses submit 6 ManualDiscoveryRunnable tasks.
         * scheduleRetry runs even when no address survived, so the run still gets a timeout.
         */
        public final void startSearches(LinkedList linkedList) {
            if (!linkedList.isEmpty()) {
                synchronized (UpnpDeviceFinder.this.futures) {
                    Iterator<String> it = this.urns.iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        Iterator<String> it2 = linkedList.iterator();
                        while (it2.hasNext()) {
                            String next2 = it2.next();
                            AbstractCollection abstractCollection = UpnpDeviceFinder.this.futures;
                            UpnpDeviceFinder upnpDeviceFinder = UpnpDeviceFinder.this;
                            abstractCollection.add(upnpDeviceFinder.executor.submit(UpnpDeviceFinder.this.new ManualDiscoveryRunnable(upnpDeviceFinder.executor, next, next2, this.delayMs)));
                        }
                    }
                }
            }
            UpnpDeviceFinder.this.scheduleRetry();
        }
    }

    public static final class FutureList extends LinkedList<Future<?>> {

        public static final int INITIAL_COUNT;

        static {
            int i = 0;
            INITIAL_COUNT = i;
        }
    }

    /**
     * Probes one host for one URN by requesting its description path and reports a device when the
     * response passes a.e().
     */
    public final class ManualDiscoveryRunnable extends AbstractDiscoveryRunnable {
        public final String urn;
        public final String host;
        public final long delayMs;
        public ManualDiscoveryRunnable(Object obj, String str, String str2, long j) {
            super(obj);
            this.urn = str;
            this.host = str2;
            this.delayMs = j;
        }

        @Override
        public final void run() {
            String str = this.urn;
            UpnpDeviceFinder instance = UpnpDeviceFinder.INSTANCE;
            UpnpDeviceFinder.this.log("ManualDiscoveryRunnable.run()");
            URL descUrl = null;
            SoapClient client = null;
            try {
                descUrl = SoapDescDefaults.b(this.host, str, UpnpDeviceFinder.this.logger);
                // Returning here still runs the finally block, so the follow-up post happens even
                // without a URL.
                if (descUrl == null) {
                    return;
                }
                client = new SoapClient(this.host, this.delayMs, UpnpDeviceFinder.this.hostName, UpnpDeviceFinder.this.logger);
                SoapDescService soapDescService = client.serviceFactory.b(SoapDescService.class);
                String path = descUrl.getPath();
                // A path such as /desc.xml is passed on as desc.xml.
                gq4 httpResponseE = soapDescService.c(path.startsWith("/") ? path.substring(1) : path).e();
                if (isCurrent()) {
                    if (httpResponseE.a.e()) {
                        // The found device carries only the URN and description URL, with empty
                        // udn and name.
                        UpnpDeviceFinder.this.onDiscoveryResult(new UpnpDevice(str, "", descUrl, ""));
                    } else {
                        UpnpDeviceFinder.this.log("ManualDiscoveryRunnable: manual discovery failed with HTTP " + httpResponseE.a.p + " on " + descUrl);
                    }
                }
            } catch (Exception e) {
                UpnpDeviceFinder upnpDeviceFinder = UpnpDeviceFinder.this;
                StringBuilder sb = new StringBuilder();
                sb.append("ManualDiscoveryRunnable: manual discovery failed on ");
                sb.append(descUrl);
                sb.append(". ");
                sb.append(e.getMessage());
                upnpDeviceFinder.log(sb.toString());
            } finally {
                if (isCurrent()) {
                    ThreadPool.post(new MultiTaskRunnable(UpnpDeviceFinder.this, (byte) 13));
                } else {
                    UpnpDeviceFinder.this.log("ManualDiscoveryRunnable: discovery has been cancelled. (" + descUrl + ")");
                }
                // The client is closed whether the probe succeeded, failed or was cancelled.
                if (client != null) {
                    client.close();
                }
            }
        }
    }

    /**
     * Task that runs SSDP discovery for the run's URN snapshot, with this finder receiving both
     * available and failed updates.
     */
    public final class SsdpDiscoveryRunnable extends AbstractDiscoveryRunnable {
        public final List<String> urns;


        public SsdpDiscoveryRunnable(Object obj, List<String> list) {
            super(obj);
            this.urns = list;
        }

        @Override
        public final void run() {
            List<String> list = this.urns;
            UpnpDeviceFinder.this.log("SsdpDiscoveryRunnable.run()");
            try {
                // This IllegalStateException is not caught by the IOException handler, so run ends
                // without the follow-up post below.
                if (ServiceLocator.isNullOrEmpty(UpnpDeviceFinder.this.hostName)) {
                    throw new IllegalStateException("BoxFinder instance has not been initalized!");
                }
                for (String str : list) {
                    UpnpDeviceFinder upnpDeviceFinder = UpnpDeviceFinder.this;
                    upnpDeviceFinder.log("  " + str);
                }
                SsdpClient.discover(list, UpnpDeviceFinder.this, UpnpDeviceFinder.this, UpnpDeviceFinder.this.logger);
            } catch (IOException e) {
                if (!ServiceLocator.isNullOrEmpty("SsdpDiscoveryRunnable: failed to discover devices.")) {
                    UpnpDeviceFinder.this.logger.onMessage("SsdpDiscoveryRunnable: failed to discover devices.");
                }
                UpnpDeviceFinder.this.logger.onError(e);
            }
            // Reached after discover returns or fails with an IOException.
            if (isCurrent()) {
                ThreadPool.post(new MultiTaskRunnable(UpnpDeviceFinder.this, (byte) 13));
            } else {
                UpnpDeviceFinder.this.log("SsdpDiscoveryRunnable: discovery has been cancelled.");
            }
        }
    }

    /**
     * Base for run tasks: the executor captured at construction identifies the run that the task
     * belongs to.
     */
    public abstract class AbstractDiscoveryRunnable implements Runnable {
        public final Object executor;
        public AbstractDiscoveryRunnable(Object obj) {
            this.executor = obj;
        }

        /**
         * Compares by identity, so a task from a cancelled run stays non-current even after a new
         * run starts with a new executor.
         */
        public final boolean isCurrent() {
            synchronized (UpnpDeviceFinder.this.listeners) {
                return this.executor == UpnpDeviceFinder.this.executor;
            }
        }
    }

    /**
     * One-shot check that reports as lost each device whose e is below timestamp.
     */
    public final class LostDevicesTimerTask extends TimerTask {
        public final long timestamp;

        /**
         * A null predecessor starts a new window at the current time; otherwise the predecessor's
         * timestamp is inherited.
         */
        public LostDevicesTimerTask(LostDevicesTimerTask lostDevicesTimerTask) {
            if (lostDevicesTimerTask == null) {
                UpnpDeviceFinder.this.log("LostDevicesTimerTask: stop");
                this.timestamp = System.currentTimeMillis();
            } else {
                UpnpDeviceFinder.this.log("LostDevicesTimerTask: start");
                this.timestamp = lostDevicesTimerTask.timestamp;
            }
        }

        @Override
        public final void run() {
            UpnpDeviceFinder.this.log("LostDevicesTimerTask: run");
            ArrayList arrayList = new ArrayList();
            synchronized (UpnpDeviceFinder.this.devices) {
                UpnpDeviceFinder upnpDeviceFinder = UpnpDeviceFinder.this;
                // A task that is no longer the current lostDevicesTask does nothing.
                if (this == upnpDeviceFinder.lostDevicesTask) {
                    upnpDeviceFinder.lostDevicesTask = null;
                    Iterator it = UpnpDeviceFinder.this.devices.iterator();
                    while (it.hasNext()) {
                        UpnpDevice upnpDevice = (UpnpDevice) it.next();
                        long lastSeen;
                        synchronized (upnpDevice) {
                            // e is read under the device's own monitor.
                            lastSeen = upnpDevice.e;
                        }
                        if (lastSeen < this.timestamp) {
                            arrayList.add(upnpDevice);
                        }
                    }
                }
            }
            Iterator it2 = arrayList.iterator();
            // Devices are reported after the devices lock is released; onLostDevice takes it again
            // for each removal.
            while (it2.hasNext()) {
                UpnpDeviceFinder.this.onLostDevice((UpnpDevice) it2.next());
            }
        }
    }

    /**
     * Event delivered to a DeviceListener; DeviceFoundListener and DeviceLostListener implement
     * it.
     */
    public interface Listener {
        void accept(DeviceListener deviceListener);
    }
}
