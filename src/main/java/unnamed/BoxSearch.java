/*
 * Collects UPnP devices reported by the shared finder b46.n and groups them by host into BoxInfo
 * entries, moving each box through staging lists before it joins boxes. d stages a found device,
 * submits a wf5 task and calls stageBox, which reuses a BoxInfo for the same host or creates one
 * in the staging list and submits a vf5 task. checkBoxReady promotes a box from the ready list
 * into boxes once none of its devices is still staging, then checks whether the search has
 * finished. The boxes monitor guards stagingDevices, the executor and the search flag, while
 * listener callbacks run outside it on a copied array. j registers with the finder and starts a
 * search; k unregisters and clears all state.
 */
package unnamed;

import de.zalriza.efa.api.models.finder.BoxInfo;
import de.zalriza.efa.api.models.finder.BoxInfoList;
import de.zalriza.efa.api.models.finder.UpnpDevice;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BoxSearch extends ty implements c46 {

    /**
     * Supplies the user agent (c), the optional logger (b) and extra search strings (a) used by j.
     */
    public t21 settings = new t21();
    /**
     * Guarded by its own monitor; every notification copies it to an array first, so callbacks may
     * add or remove listeners.
     */
    public final LinkedList<xy> listeners = new LinkedList<>();
    /**
     * Devices from d whose wf5 task was submitted, guarded by the boxes monitor. While it is
     * non-empty, h reports busy and checkSearchDone does not finish.
     */
    public final ArrayList stagingDevices = new ArrayList<>();
    /**
     * Boxes whose staging is complete; also the lock object for stagingDevices, executor and
     * searchPending.
     */
    public final BoxInfoList boxes = new BoxInfoList();
    // staging lists: a = boxes being staged, c = boxes ready, i = further known boxes
    public final s10 boxStaging = new s10((byte) 0);
    /**
     * Created lazily with four threads by d or stageBox, and shut down and nulled by k.
     */
    public ExecutorService executor = null;
    /**
     * Set by a non-peek checkSearchDone call that found staging still in progress. This lets a
     * later peek call from checkBoxReady report completion.
     */
    public boolean searchPending = false;

    @Override
    public final void b() {
        this.checkSearchDone(false);
    }

    @Override
    public final void d(UpnpDevice device) {
        this.logMessage("onDeviceFound()");
        // The wf5 task is built outside the lock and only submitted under it, together with
        // recording the device as staging.
        wf5 task = new wf5(this.settings, device, new vy(this, device, (byte) 0));
        synchronized (this.boxes) {
            this.logMessage("stagingDevice: ".concat(String.valueOf(device)));
            this.stagingDevices.add(device);

            ExecutorService executor = this.executor;
            if (executor == null) {
                executor = Executors.newFixedThreadPool(4);
                this.executor = executor;
            }

            executor.submit(task);
        }

        // Runs after the boxes lock is released; stageBox takes the lock again itself.
        this.stageBox(device);
    }

    @Override
    public final void e(UpnpDevice device) {
        this.logMessage("onDeviceLost()");
        BoxInfo info;
        boolean boxRemoved;
        boolean stagingDevicesRemoved;

        synchronized (this.boxes) {
            URL location = device.c;
            // Boxes are keyed by the host part of the device's location URL.
            info = this.boxes.a(location.getHost());

            // Not a finished box: the ready list c is searched before the staging list a, and a
            // staged box that loses its last device is dropped. No box-level callback follows,
            // because info stays null.
            if (info == null) {
                s10 staging = this.boxStaging;
                synchronized (staging) {
                    String host = device.c.getHost();
                    BoxInfoList list = (BoxInfoList) staging.c;
                    BoxInfo stagedInfo = list.a(host);
                    if (stagedInfo == null) {
                        list = (BoxInfoList) staging.a;
                        stagedInfo = list.a(host);
                    }

                    if (stagedInfo != null) {
                        synchronized (stagedInfo) {
                            stagedInfo.a.remove(device);
                        }
                        int size;
                        synchronized (stagedInfo) {
                            size = stagedInfo.a.size();
                        }
                        // The size is read in a second synchronized block, so another thread may
                        // add a device between the removal and this check.
                        if (size == 0) {
                            list.remove(stagedInfo);
                        }
                    }
                    // box not ready
                    info = null;
                }
                boxRemoved = false;
            } else {
                synchronized (info) {
                    info.a.remove(device);
                }
                int size;
                synchronized (info) {
                    size = info.a.size();
                }
                if (size == 0) {
                    this.boxes.remove(info);
                    boxRemoved = true;
                } else {
                    boxRemoved = false;
                }
            }
            // The result decides whether listeners hear about the lost device at all.
            stagingDevicesRemoved = this.stagingDevices.remove(device);
        }

        // Only devices that were not still in stagingDevices are reported through e.
        if (!stagingDevicesRemoved) {
            xy[] snapshot;
            synchronized (this.listeners) {
                snapshot = this.listeners.toArray(new xy[this.listeners.size()]);
            }
            for (xy listener : snapshot) {
                listener.e(device);
            }
        }

        // For a finished box, losing its last device reports the whole box via a; otherwise c is
        // called with BOX_DEVICE_LOST, the box and the device.
        if (info != null) {
            xy[] snapshot;
            synchronized (this.listeners) {
                snapshot = this.listeners.toArray(new xy[this.listeners.size()]);
            }
            for (xy listener : snapshot) {
                if (boxRemoved) {
                    listener.a(info);
                } else {
                    listener.c(xy.a.BOX_DEVICE_LOST, info, device);
                }
            }
        }
    }

    @Override
    public final void g(xy listener) {
        k56.c(listener, "listener");
        synchronized (this.listeners) {
            // Registering the same listener twice has no effect.
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    @Override
    public final boolean h() {
        synchronized (this.boxes) {
            if (!this.stagingDevices.isEmpty()) {
                return true;
            }
            boolean stagingEmpty;
            synchronized (this.boxStaging) {
                stagingEmpty = ((BoxInfoList) this.boxStaging.a).isEmpty();
            }
            if (!stagingEmpty) {
                return true;
            }
            boolean readyEmpty;
            synchronized (this.boxStaging) {
                readyEmpty = ((BoxInfoList) this.boxStaging.c).isEmpty();
            }
            if (!readyEmpty) {
                return true;
            }
        }
        return b46.n.d();
    }

    @Override
    public final void i(xy listener) {
        k56.c(listener, "listener");
        synchronized (this.listeners) {
            if (this.listeners.contains(listener)) {
                this.listeners.remove(listener);
            }
        }
    }

    @Override
    public final boolean j(List<String> list, List<String> additional) {
        b46 finder = b46.n;

        synchronized (finder.a) {
            if (!finder.a.contains(this)) {
                finder.a.add(this);
            }
        }

        String userAgent = this.settings.c();
        k56.a(userAgent, "userAgent");
        synchronized (finder.a) {
            finder.g = userAgent;
        }

        p82 logger = this.settings.b();
        // Without a configured logger, the finder gets a new rg1 instead.
        finder.h = logger == null ? new rg1() : logger;

        String[] extra = this.settings.a();
        if (extra.length > 0) {
            ArrayList combined = new ArrayList<>();
            if (additional != null) {
                combined.addAll(additional);
            }
            combined.addAll(Arrays.asList(extra));
            return finder.h(list, combined, 30000L);
        }

        // With no extra strings, additional is passed on unchanged and may be null.
        return finder.h(list, additional, 30000L);
    }

    @Override
    public final boolean k() {
        b46 finder = b46.n;

        synchronized (finder.a) {
            finder.a.remove(this);
        }

        synchronized (this.boxes) {
            this.boxes.clear();
            this.stagingDevices.clear();
            s10 staging = this.boxStaging;

            synchronized (staging) {
                ((BoxInfoList) staging.a).clear();
                ((BoxInfoList) staging.c).clear();
                ((BoxInfoList) staging.i).clear();
            }
            ExecutorService executor = this.executor;
            if (executor != null) {
                executor.shutdown();
                this.executor = null;
            }

            this.stagingDevices.clear();
        }

        return finder.n();
    }

    /**
     * Done means no staging devices and empty lists a and c. A peek call stays silent unless an
     * earlier non-peek call set searchPending. For example, b() while one device stages sets the
     * flag and logs waiting; when checkBoxReady later empties the lists, its peek call clears the
     * flag and listeners get b().
     */
    public final void checkSearchDone(boolean peek) {
        synchronized (this.boxes) {
            boolean done = false;
            if (this.stagingDevices.isEmpty()) {
                boolean stagingEmpty;
                synchronized (this.boxStaging) {
                    stagingEmpty = ((BoxInfoList) this.boxStaging.a).isEmpty();
                }

                if (stagingEmpty) {
                    boolean readyEmpty;
                    synchronized (this.boxStaging) {
                        readyEmpty = ((BoxInfoList) this.boxStaging.c).isEmpty();
                    }

                    if (readyEmpty) {
                        if (peek && !this.searchPending) {
                            return;
                        }

                        this.searchPending = false;
                        done = true;
                    }
                }
            }

            if (!done) {
                // Only a non-peek call may start waiting, so a peek that finds work left never
                // turns a search into a pending one.
                if (!peek) {
                    this.searchPending = true;
                }

                // The waiting message is logged only while a search is pending.
                if (this.searchPending) {
                    int size = this.stagingDevices.size();
                    int stagingSize;
                    synchronized (this.boxStaging) {
                        stagingSize = ((BoxInfoList) this.boxStaging.a).size();
                    }

                    int readySize;
                    synchronized (this.boxStaging) {
                        readySize = ((BoxInfoList) this.boxStaging.c).size();
                    }

                    this.logMessage("checkAndHandleSearchDone: waiting for staging (" + size + " devices, "
                            + stagingSize + " boxes, " + readySize + " ready)");
                }

                return;
            }
        }

        // Completion is announced outside the boxes lock to the listeners registered at this
        // moment.
        this.logMessage("checkAndHandleSearchDone: done");
        xy[] snapshot;
        synchronized (this.listeners) {
            snapshot = this.listeners.toArray(new xy[this.listeners.size()]);
        }
        for (xy listener : snapshot) {
            listener.b();
        }
    }

    public final void logMessage(String msg) {
        // Logging is silently skipped when settings return no logger.
        p82 logger = this.settings.b();
        if (logger != null) {
            logger.J(msg);
        }
    }

    /**
     * Promotes a box only if it sits in the ready list c and none of its devices is still in
     * stagingDevices. The box is moved from c into boxes, f is sent to listeners, and then a peek
     * check may announce that the search is done.
     */
    public final void checkBoxReady(BoxInfo boxInfo) {
        synchronized (this.boxes) {
            boolean ready;
            synchronized (this.boxStaging) {
                ready = ((BoxInfoList) this.boxStaging.c).contains(boxInfo);
            }
            if (!ready) {
                this.logMessage("stagingBox:  not ready: ".concat(String.valueOf(boxInfo)));
                return;
            }

            // One device of this box still staging is enough to postpone the promotion; a later
            // call must retry.
            for (UpnpDevice device : (ArrayList<UpnpDevice>) this.stagingDevices) {
                boolean stillStaging = false;
                synchronized (boxInfo) {
                    Iterator<UpnpDevice> iterator = boxInfo.a.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals(device)) {
                            stillStaging = true;
                            break;
                        }
                    }
                }
                if (stillStaging) {
                    this.logMessage("stagingBox:  still waiting for staging of " + device);
                    return;
                }
            }
            this.logMessage("stagingBox:  found box " + boxInfo.b());
            synchronized (this.boxStaging) {
                ((BoxInfoList) this.boxStaging.c).remove(boxInfo);
            }
            this.boxes.add(boxInfo);
        }

        xy[] snapshot;
        synchronized (this.listeners) {
            snapshot = this.listeners.toArray(new xy[this.listeners.size()]);
        }
        for (xy listener : snapshot) {
            listener.f(boxInfo);
        }
        // Peek mode: this reports completion only if an earlier non-peek check left the search
        // pending.
        checkSearchDone(true);
    }

    /**
     * Looks for a box with the device's host in this order: boxes, ready list c, staging list a,
     * then list i. A known box just gains the device through e. An unknown host gets a new BoxInfo
     * in list a and a vf5 task whose nx callback refers to that box.
     */
    public final void stageBox(UpnpDevice device) {
        String host = device.c.getHost();
        synchronized (this.boxes) {
            BoxInfo info = this.boxes.a(host);

            if (info == null) {
                s10 staging = this.boxStaging;
                synchronized (staging) {
                    info = ((BoxInfoList) staging.c).a(host);
                    if (info == null) {
                        info = ((BoxInfoList) staging.a).a(host);
                        if (info == null) {
                            info = ((BoxInfoList) staging.i).a(host);
                        }
                    }
                }
            }

            if (info == null) {
                BoxInfo newInfo;
                synchronized (this.boxStaging) {
                    BoxInfoList stagingList = (BoxInfoList) this.boxStaging.a;
                    // The new box is built and added while holding both the staging monitor and
                    // the list's own monitor.
                    synchronized (stagingList) {
                        newInfo = new BoxInfo();
                        newInfo.e(device);
                        stagingList.add(newInfo);
                    }
                }

                this.logMessage("stagingBox: with ".concat(String.valueOf(device)));
                vf5 task = new vf5(this.settings, device, newInfo, new nx(this, newInfo, (byte) 1));
                ExecutorService executor = this.executor;
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(4);

                    this.executor = executor;
                }

                executor.submit(task);
                return;
            }

            this.logMessage("stagingBox: update known host with ".concat(String.valueOf(device)));
            info.e(device);
        }
    }

}
