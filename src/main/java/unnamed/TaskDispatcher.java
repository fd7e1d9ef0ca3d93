/*
 * One BinaryCallback serves five roles chosen by id, each casting target to its own type. Id 0
 * records remembered callbacks, 1 launches a coroutine on a scoped node with two floats, 2 signals
 * a watcher when a changed set touches anything it watches, 3 renders a model, and any other id
 * renders an existing-network message. Case 1 returns TRUE and all other cases return the unit
 * value.
 */
package unnamed;

import java.util.Set;

public final class TaskDispatcher implements BinaryCallback {
    public final byte id;
    public final Object target;

    public TaskDispatcher(Object target, byte id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (id) {
            case 0: {
                RememberTracker tracker = (RememberTracker) this.target;
                ((Integer) first).intValue();
                // The checks are independent, so an object implementing several of these types is
                // handled by each matching branch.
                if (second instanceof NodeCallback) {
                    NodeCallback callback = (NodeCallback) second;
                    ScatterHashSet<NodeCallback> pending = tracker.pendingCallbacks;
                    // The pending set is created lazily on the first callback and stored back on
                    // the tracker.
                    if (pending == null) {
                        pending = ScatterSets.create();
                        tracker.pendingCallbacks = pending;
                    }
                    pending.add(callback);
                    tracker.callbackSink.add(callback);
                }
                if (second instanceof RememberedEntry) {
                    tracker.track((RememberedEntry) second);
                }
                if (second instanceof Resettable) {
                    ((Resettable) second).reset();
                }
                return UnitValue.instance;
            }
            case 1: {
                ScopedNode node = (ScopedNode) this.target;
                float floatValue1 = (Float) first;
                float floatValue2 = (Float) second;
                // The task is launched rather than run here, so this returns TRUE at once without
                // waiting for it.
                Launcher.launch(node.coroutineScope(), null, null, new ScopedNodeTask(node, floatValue1, floatValue2, null), 3);
                return Boolean.TRUE;
            }
            case 2: {
                ChangeWatcher watcher = (ChangeWatcher) this.target;
                Set set = (Set) first;
                SnapshotState it = (SnapshotState) second;
                Signal signal = null;
                // Matching happens under the watcher's lock, but the signal is sent only after the
                // lock is released.
                synchronized (watcher.lock) {
                    ScatterHashSet observers = watcher.watchedSet;
                    // When there is no watched set, containsAny against the plain watched
                    // collection decides.
                    if (observers == null) {
                        if (CollectionUtils.containsAny((Iterable) set, watcher.watched)) {
                            signal = watcher.signal;
                        }
                    } else {
                        Object[] elements = observers.elements;
                        long[] metadata = observers.metadata;
                        int length = metadata.length - 2;
                        if (length >= 0) {
                            int i = 0;
                            scan:
                            while (true) {
                                long word = metadata[i];
                                // skip groups whose slots are all empty or deleted
                                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Full groups scan 8 slots, but the last group scans 7,
                                    // because for i == length the value (~0) >>> 31 is 1. For
                                    // example, metadata of length 3 gives length 1, so group 0
                                    // scans 8 slots and group 1 scans 7.
                                    int slots = 8 - ((~(i - length)) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // A slot is tested only when its low control byte is below
                                        // 128, and the first element found in the changed set
                                        // stops the whole scan.
                                        if ((word & 255) < 128 && set.contains(elements[(i << 3) + slot])) {
                                            signal = watcher.signal;
                                            break scan;
                                        }
                                        word >>= 8;
                                    }
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (i == length) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                }
                if (signal != null) {
                    signal.send(UnitValue.instance);
                }
                return UnitValue.instance;
            }
            case 3: {
                ContentRenderer renderer = ImageBindingAdapter.renderer;
                RenderModel model = (RenderModel) this.target;
                UiComposer composer = (UiComposer) first;
                int flags = (Integer) second;
                // The model renders only when shouldExecute allows; otherwise skipToGroupEnd keeps
                // the composer's slots aligned.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    renderer.render(model, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.instance;
            }
            default: {
                WifiAlreadyExistsFragment wifiAlreadyExistsFragment = (WifiAlreadyExistsFragment) this.target;
                UiComposer composer = (UiComposer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    String str = wifiAlreadyExistsFragment.text;
                    boolean changed = composer.changed(wifiAlreadyExistsFragment);
                    Object value = composer.rememberedValue();
                    // The click action is rebuilt only when the fragment changed or nothing is
                    // remembered yet, so other recompositions reuse the same DeviceSetupTask.
                    if (changed || value == UiComposer.Companion.EMPTY) {
                        value = new DeviceSetupTask(wifiAlreadyExistsFragment, (byte) 2);
                        composer.updateRememberedValue(value);
                    }
                    MessageView.render(str, (Action2) value, composer, 0);
                    return UnitValue.instance;
                }
                composer.skipToGroupEnd();
                return UnitValue.instance;
            }
        }
    }
}
