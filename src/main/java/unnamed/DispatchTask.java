/*
 * Runs one of several unrelated jobs on a target object, chosen by the byte tag given at
 * construction. Each branch of run casts the target to the type it expects. The jobs are:
 * advancing animation frame callbacks and posting the next frame, rebuilding an options menu,
 * releasing or marking a stateful resource, loading an emoji font, releasing hover entries,
 * sending lifecycle pause and stop events, handing a job to a main executor, running a pending
 * action, refreshing a model node, and saving measurements.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;

import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch that run takes: values 0 to 8 each have their own case, and every other
     * value falls through to the measurement save.
     */
    public final byte tag;
    /**
     * Cast by run to the type the chosen branch expects, so a target of the wrong type fails with
     * ClassCastException only when the task runs.
     */
    public final Object target;

    public DispatchTask(Object target, byte type) {
        this.tag = type;
        this.target = target;

    }

    /**
     * Brings the tracker up to date first, then, under the pool's lock, releases the entry for
     * each key that is still registered. Keys no longer in the map are skipped.
     */
    private final void applyPendingRemovals() {
        HoverTracker adapter = (HoverTracker) target;
        adapter.update();
        OnHoverListener pool = adapter.hoverListener;
        Set targets = adapter.pendingKeys;
        synchronized (pool.lock) {
            // Without pending keys every registered entry is checked
            Set keys = targets != null ? targets : pool.entries.keySet();

            for (Object element : keys) {
                OnHoverListener.Key key = (OnHoverListener.Key) element;
                if (pool.entries.containsKey(key)) {
                    pool.release((HoverEntry) pool.entries.get(key));
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                FrameAnimationScheduler owner = ((FrameAnimationScheduler) this.target).frameCallback.this$0;
                // Passed to every callback as the frame time; the second reading below is used
                // only to test delayed starts.
                long currentTime = SystemClock.uptimeMillis();
                ArrayList<FrameAnimationScheduler.AnimationFrameCallback> listeners = owner.callbacks;
                long currentTimeValue = SystemClock.uptimeMillis();

                // The size is re-read on each pass. Null slots are skipped here and are removed
                // below only when listDirty is set.
                for (int i = 0; i < listeners.size(); i++) {
                    FrameAnimationScheduler.AnimationFrameCallback callback = listeners.get(i);
                    if (callback != null) {
                        CompactMap<FrameAnimationScheduler.AnimationFrameCallback, Long> startTimes = owner.delayedStartTimes;
                        Long startTime = startTimes.get(callback);
                        if (startTime != null) {
                            // Still delayed: skip this frame
                            if (startTime >= currentTimeValue) {
                                continue;
                            }
                            // Once the start time has passed, the delay entry is dropped so later
                            // frames no longer look it up. For example, a start of 1000 skips the
                            // frame at 1000 and runs at 1001.
                            startTimes.remove(callback);
                        }
                        callback.doAnimationFrame(currentTime);
                    }
                }

                if (owner.listDirty) {
                    // Walks backward so that removing a null slot does not shift the indices still
                    // to be checked.
                    for (int ix = listeners.size() - 1; ix >= 0; --ix) {
                        if (listeners.get(ix) == null) {
                            listeners.remove(ix);
                        }
                    }
                    // On API 33 and up, an empty list also unregisters the duration-scale listener
                    // and clears it on the observer.
                    if (listeners.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        FrameAnimationScheduler.DurationScaleObserver observer = owner.durationScaleObserver;
                        ValueAnimator.unregisterDurationScaleChangeListener(observer.listener);
                        observer.listener = null;
                    }

                    owner.listDirty = false;
                }

                // The owner's frameRunnable is re-posted only while callbacks remain, so the frame
                // loop stops by itself once the list is empty.
                if (listeners.size() > 0) {
                    FrameAnimationScheduler.FrameProvider provider = owner.frameProvider;
                    DispatchTask frameRunnable = owner.frameRunnable;
                    provider.choreographer.postFrameCallback(new ChoreographerCallback(frameRunnable));
                }
                break;
            case 1: {
                    ((HostActivity) this.target).invalidateOptionsMenu();
                    break;
                }
            case 2: {
                StatefulResource att = (StatefulResource) this.target;
                // Branches on the ordinal, so the declaration order of the State constants decides
                // the outcome. Ordinals 0, 1, 2 and 7 release now, 3 to 5 are marked
                // PENDING_RELEASE, 6 and 8 are left alone, and any other value ends in
                // throwIllegalState.
                switch (att.state.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 7:
                        att.release();
                        break;
                    case 3:
                    case 4:
                    case 5:
                        att.setState(StatefulResource.State.PENDING_RELEASE);
                        break;
                    case 6:
                    case 8:
                        break;
                    default:
                        PermissionResultHandler.throwIllegalState(att.state, "Unknown state: ");
                        break;
                }

                break;
            }

            case 3: {
                    androidx.emoji2.text.g.b r = (androidx.emoji2.text.g.b) this.target;
                    Object lock = r.c;
                    synchronized (lock) {
                        // Nothing to do once the loader has no callback
                        if (r.g == null) {
                            return;
                        }
                    }

                    try {
                        FontResult fontInfo = r.c();
                        // Only result code 0 carries on; any other code throws and ends in the
                        // catch below.
                        int resultCode = fontInfo.resultCode;
                        if (resultCode == 2) {
                            synchronized (r.c) {
                            }
                        }

                        if (resultCode != 0) {
                            RuntimeException failure = new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                            throw failure;
                        }

                        androidx.emoji2.text.h loaderState;
                        // Both trace sections end in finally blocks, so they stay balanced even
                        // when loading or metadata parsing throws.
                        try {
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            Typeface typeface = TypefaceFactory.create(r.a, new FontResult[]{fontInfo}, 0);
                            MappedByteBuffer buffer = FontBufferLoader.load(r.a, fontInfo.uri);
                            // A missing buffer and a missing typeface both count as failure.
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }

                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                MetadataList metadata = FlowDatabase.readMetadata(buffer);
                                loaderState = new androidx.emoji2.text.h(typeface, metadata);
                            } finally {
                                Trace.endSection();
                            }
                        } finally {
                            Trace.endSection();
                        }

                        // g is read again under the lock on c and checked for null, as at the
                        // start, before the result goes to its b method. b() then runs.
                        synchronized (r.c) {
                            androidx.emoji2.text.d.i callback = r.g;
                            if (callback != null) {
                                callback.b(loaderState);
                            }
                        }

                        r.b();
                    } catch (Throwable error) {
                        synchronized (r.c) {
                            androidx.emoji2.text.d.i callback = r.g;
                            if (callback != null) {
                                callback.a(error);
                            }
                        }

                        r.b();
                    }

                    break;
            }

            case 4: {
                    // Case 4 delegates to the pending-removal pass above.
                    applyPendingRemovals();
                break;
            }
            case 5: {
                    ProcessLifecycleTracker nav = (ProcessLifecycleTracker) target;
                    LifecycleEventRegistry lifecycleRegistry = nav.registry;
                    int count = nav.resumedCount;
                    // ON_PAUSE is sent when resumedCount is zero, and pauseSent records that it
                    // went out.
                    if (count == 0) {
                        nav.pauseSent = true;
                        lifecycleRegistry.handleEvent(LifecycleSource.Event.ON_PAUSE);
                    }
                    count = nav.startedCount;
                    // ON_STOP needs both a zero startedCount and a pause already sent, so a stop
                    // never goes out before a pause.
                    if (count == 0 && nav.pauseSent) {
                        lifecycleRegistry.handleEvent(LifecycleSource.Event.ON_STOP);
                        nav.stopSent = true;
                    }
                    break;
            }
            case 6: {
                    BackgroundJob job = (BackgroundJob) target;

                    // Case 6 does no work itself; it hands the job to the main executor inside a
                    // DispatchRunnable tagged 7.
                    ScheduledExecutorService executor = ScheduledExecutorServices.getMainExecutor();
                    executor.execute(new DispatchRunnable(job, (byte) 7));
                    break;
            }
            case 7: {
                    PendingAction paint = (PendingAction) target;
                    paint.execute();
                    break;
            }
            case 8: {
                    ModelNode view = (ModelNode) target;
                    // The node is passed to its own refresh method.
                    view.refresh(view);
                    break;
            }
            default: {
                    // Saves the measuring service's latest values as a sample of the open period.
                    new MeasurementSaveTask((WifiMeasureService) target).run();
                break;
            }
        }

    }
}
