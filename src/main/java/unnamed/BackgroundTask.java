/*
 * Runs one of several small deferred jobs, chosen by the kind byte, and casts the two constructor
 * objects to the types that job expects. Kinds 0 to 4 handle camera work: detaching a camera
 * listener, releasing a surface and its texture, refreshing the camera id list and reporting it to
 * a callback, pushing a camera state update, and reacting to a change in the video source state
 * inside the recorder. Any other kind groups network sub-devices under their parent devices and
 * hands the result to a fragment on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.CameraUnavailableException;
import androidx.fragment.app.Fragment;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkSubDevice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

public final class BackgroundTask implements Runnable {

    /**
     * Selects the branch taken in run(); if kind and objects are paired wrongly, the cast in that
     * branch throws ClassCastException.
     */
    public final byte kind;

    public final Object first;
    public final Object second;

    /**
     * Arguments come in the order first, second, kind; the objects are not checked until run()
     * casts them.
     */
    public BackgroundTask(Object obj1, Object obj2, byte b) {
        this.kind = b;
        this.first = obj1;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = kind;
        Object second = this.second;
        Object first = this.first;
        switch (b) {
            case 0:
                CameraSessionManager cameraSessionManager = (CameraSessionManager) first;
                CameraListener cameraListener = (CameraListener) second;
                CameraSessionManager.CameraListenerRegistry cameraListenerRegistry = cameraSessionManager.registry;
                // The listener is removed from both lists, so it stops whether it was already
                // active or still waiting to be added.
                cameraListenerRegistry.listeners.remove(cameraListener);
                cameraListenerRegistry.pendingListeners.remove(cameraListener);
                break;
            case 1:
                Surface surface = (Surface) first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) second;
                surface.release();
                surfaceTexture.release();
                break;
            case 2:
                CameraListSource cameraListSource = (CameraListSource) first;
                CompletableFuture.Callback callback = (CompletableFuture.Callback) second;
                try {
                    String[] cameraIdList = cameraListSource.cameraManager.getCameraIdList();

                    // Throws NullPointerException if the camera service returned no array.
                    cameraIdList.getClass();
                    // Each id becomes its own identifier wrapping a one-element list, so the ids
                    // "0" and "1" produce two identifiers.
                    ArrayList arrayList = new ArrayList(cameraIdList.length);
                    for (String str : cameraIdList) {
                        String[] strArr = new String[1];
                        strArr[0] = str;

                        ArrayList list = VisibilityUtils.toList(strArr);
                        arrayList.add(new CameraIdentifier(list, null));
                    }
                    Log.d("Camera2PresenceSrc", "[FetchData] Refreshed camera list: " + CollectionHelper.joinToString$default(arrayList, null, null, null, null, 63));
                    // Subscribers are updated before the callback completes, so both see the same
                    // list.
                    cameraListSource.publish(arrayList, null);
                    callback.complete(arrayList);
                } catch (CameraAccessExceptionCompat e) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e);
                    // On an access failure, the same CameraUnavailableException goes to the
                    // subscribers, with a null list, and to the callback.
                    CameraUnavailableException cameraUnavailableException = LockHandle.fromAccessException(e);
                    cameraListSource.publish(null, cameraUnavailableException);
                    callback.fail(cameraUnavailableException);
                    break;
                }
                break;
            case 3:
                CameraStateUpdater.update((CameraStateUpdater) first, (ObservableValue) second);
                break;
            case 4:
                VideoRecorder videoRecorder = (VideoRecorder) first;
                VideoSource.State state = (VideoSource.State) second;

                // The new state is stored before the comparison, so it is recorded even when
                // nothing else changes.
                VideoSource.State state2 = videoRecorder.sourceState;
                videoRecorder.sourceState = state;
                if (state2 == state) {
                    Logger.debug("Recorder", "Video source transitions to the same state: " + state);
                } else {
                    Logger.debug("Recorder", "Video source has transitioned to state: " + state);
                    if (state == VideoSource.State.INACTIVE) {
                        // While a recording is still active, INACTIVE does nothing more here.
                        if (videoRecorder.recording != null) {
                            break;
                        } else {
                            VideoRecorder.PendingTask pendingTask = videoRecorder.pendingTask;
                            if (pendingTask != null) {
                                // A pending task is cancelled at most once; its future is
                                // cancelled without interrupting the thread and is then dropped.
                                if (!pendingTask.canceled) {
                                    pendingTask.canceled = true;
                                    Future future = pendingTask.future;
                                    if (future != null) {
                                        future.cancel(false);
                                        pendingTask.future = null;
                                    }
                                }
                                videoRecorder.pendingTask = null;
                            }
                            // Reached only when no recording exists, after any pending task has
                            // been cleared.
                            videoRecorder.finishRecording();
                            break;
                        }
                    } else if (state == VideoSource.State.ACTIVE_NON_STREAMING) {
                        Future future2 = videoRecorder.sourceFuture;
                        // The surface is released only when this call actually cancelled the
                        // source future, so a future that already finished keeps its surface.
                        if (future2 != null && future2.cancel(false)) {
                            RecorderSurface recorderSurface = videoRecorder.surface;
                            if (recorderSurface != null) {
                                VideoRecorder.releaseSurface(recorderSurface);
                            }
                        }
                        break;
                    }
                }
                break;
            default:
                RepeaterPositionFragment repeaterPositionFragment = (RepeaterPositionFragment) first;
                List list2 = (List) second;

                Reference weakReference = new WeakReference(repeaterPositionFragment);
                ArrayList arrayList2;

                if (list2.isEmpty()) {
                    arrayList2 = new ArrayList();
                } else {
                    // map groups the holders by parent device. map2 caches database lookups by
                    // parent MAC, so each MAC that is found is looked up once per run.
                    HashMap map = new HashMap();
                    HashMap map2 = new HashMap();
                    for (NetworkSubDevice networkSubDevice : (Iterable<NetworkSubDevice>) list2) {
                        String networkDeviceMacA = networkSubDevice.getNetworkDeviceMacA();
                        Object networkDevice = (NetworkDevice) map2.get(networkDeviceMacA);

                        if (networkDevice == null) {
                            DeviceRepository deviceRepository = DeviceRepository.INSTANCE;

                            deviceRepository.getClass();
                            networkDevice = DeviceRepository.findByMac(networkDeviceMacA);

                            // A sub-device whose parent is not in the database is logged and
                            // skipped. The missing MAC is not cached, so the next sub-device with
                            // that MAC triggers another lookup.
                            if (networkDevice == null) {
                                FileLog.Log2 log2 = FileLog.log;
                                String strC = "Ignoring '" + networkSubDevice.getMacA() + "' due to it not being in the database.";

                                log2.getClass();
                                FileLog.Log2.debugWithTag("RP COMPOSE", strC);
                                continue;
                            } else {
                                map2.put(networkDeviceMacA, networkDevice);

                                String message = "Added '" + ((NetworkDevice) networkDevice).getMacA() + "' to Network Device Map.";
                                FileLog.Log2 log25 = FileLog.log;
                                log25.getClass();
                                FileLog.Log2.debugWithTag("RP COMPOSE", message);
                            }
                        }
                        // Example: three sub-devices of one parent give one holder with three OK
                        // statuses.
                        if (!map.containsKey(networkDevice)) {
                            map.put(networkDevice, new DeviceStatusHolder((NetworkDevice) networkDevice));
                        }
                        Object deviceStatusHolder = map.get(networkDevice);
                        // Each sub-device is marked OK, and the holder refreshes after every
                        // addition rather than once at the end.
                        if (deviceStatusHolder != null) {
                            ((DeviceStatusHolder) deviceStatusHolder).statuses.put(networkSubDevice, DeviceStatusHolder.Status.OK);
                            ((DeviceStatusHolder) deviceStatusHolder).refresh();
                        }
                    }
                    // The list follows HashMap iteration order, not the input order.
                    arrayList2 = new ArrayList(map.values());
                }

                Fragment repeaterPositionFragment2 = (RepeaterPositionFragment) weakReference.get();
                Activity activity;
                if (repeaterPositionFragment2 != null && (activity = repeaterPositionFragment2.getActivity()) != null) {
                    // The result is delivered on the UI thread only while the weak reference still
                    // yields the fragment and that fragment is attached to an activity; otherwise
                    // it is discarded.
                    activity.runOnUiThread(new ChangeFragmentRunnable(repeaterPositionFragment2, arrayList2, repeaterPositionFragment, (byte) 3));
                }
                break;
        }
    }
}
