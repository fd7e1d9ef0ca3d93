/*
 * Runs one deferred action picked by kind, casting target and argument to that action's types. The
 * actions are: finishing a fragment transition, wiring an output surface into a renderer, dropping
 * a completer or an observer from a collection, merging a scanned device into a device list,
 * reporting a capture failure, and preparing an image request. The caller fixes the kind and both
 * objects in the constructor. A target or argument of the wrong type throws ClassCastException
 * only when run executes.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

import androidx.camera.core.ImageCaptureException;

import de.zalriza.android.wlanapp.models.NetworkDevice;

import java.util.Iterator;
import java.util.Objects;

public final class ArgumentTaskRunnable implements Runnable {

    /**
     * Selects the branch of run: 0 to 5 each have their own case, and any other value falls to the
     * default case.
     */
    public final byte kind;
    public final Object target;
    public final Object argument;

    public ArgumentTaskRunnable(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                // Logs the completion before the transition info is passed to the operation.
                androidx.fragment.app.s.c operation = (androidx.fragment.app.s.c) this.target;
                androidx.fragment.app.c.e transitionInfo = (androidx.fragment.app.c.e) this.argument;
                if (androidx.fragment.app.j.L(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                operation.c(transitionInfo);
                return;
            case 1:
                SurfaceOutputProcessor processor = (SurfaceOutputProcessor) this.target;
                SurfaceOutputHandle output = (SurfaceOutputHandle) this.argument;
                // The close listener is built from both the processor and the output. The surface
                // is registered with the renderer first and then recorded in outputSurfaces under
                // its output.
                Surface surface = output.getSurface(processor.executor, new SurfaceCloseListener(processor, output));
                processor.renderer.registerOutputSurface(surface);
                processor.outputSurfaces.put(output, surface);
                return;
            case 2:
                CaptureSessionManager sessionManager = (CaptureSessionManager) this.target;
                FutureAdapter.Completer completer = (FutureAdapter.Completer) this.argument;
                sessionManager.pendingCompleters.remove(completer);
                return;
            case 3:
                CaptureSessionManager.ObserverRegistry registry = (CaptureSessionManager.ObserverRegistry) this.target;
                ObservableState.Observer observer = (ObservableState.Observer) this.argument;
                registry.observers.remove(observer);
                return;
            case 4:
                MyWifiFragment myWifiFragment = (MyWifiFragment) this.target;
                NetworkDevice networkDevice = (NetworkDevice) this.argument;
                DeviceListAdapter deviceAdapter = myWifiFragment.adapter;
                // With no adapter nothing happens, not even the list refresh. The adapter lock
                // covers the search, the replace or append, the sort and the notify as one step.
                if (deviceAdapter != null) {
                    synchronized (deviceAdapter) {
                        // A device without a MAC is never added, but updateDeviceList still runs
                        // afterwards.
                        if (networkDevice.getMacA() != null) {
                            // Replace the entry with the same MAC address, otherwise append the device
                            Iterator it = deviceAdapter.devices.iterator();
                            // Counts the entries that don't match, and entries with a null MAC
                            // never match. With [A, B, C] and a new device sharing B's MAC, the
                            // loop stops at 1 and B is replaced in place. With no match the index
                            // becomes -1 and the device is appended.
                            int index = 0;
                            while (true) {
                                if (!it.hasNext()) {
                                    index = -1;
                                    break;
                                }
                                NetworkDevice otherDevice = (NetworkDevice) it.next();
                                if (otherDevice.getMacA() != null && ObjectUtils.areEqual(otherDevice.getMacA(), networkDevice.getMacA())) {
                                    break;
                                }
                                index++;
                            }
                            if (index >= 0) {
                                deviceAdapter.devices.remove(index);
                                deviceAdapter.devices.add(index, networkDevice);
                            } else {
                                deviceAdapter.devices.add(networkDevice);
                            }
                            // Sorting follows either path, so the replaced entry keeps its slot
                            // only until the sort.
                            deviceAdapter.sortDevices();
                            deviceAdapter.notifyDevicesChanged();
                        }
                    }
                    myWifiFragment.updateDeviceList();
                    return;
                }
                return;
            case 5:
                ImageProxyHolder imageProxyHolder = (ImageProxyHolder) this.target;
                ImageCaptureException imageCaptureException = (ImageCaptureException) this.argument;
                CaptureRequestCallback callback = imageProxyHolder.requestCallback;
                // Must run on the main thread. A callback that is already marked completed gets no
                // further report.
                ThreadChecks.checkMainThread();
                if (!callback.completed) {
                    // Throws unless the capture completer's future is already done.
                    VisibilityUtils.checkState("onImageCaptured() must be called before onFinalResult()", callback.captureCompleter.future.isDone());
                    callback.markComplete();
                    ThreadChecks.checkMainThread();
                    ImageRequest request = callback.request;
                    // The failure is delivered on the request's own executor, not on this thread.
                    request.getExecutor().execute(new FailureCallbackTask(request, imageCaptureException));
                    return;
                }
                return;
            default:
                // Any kind outside 0 to 5 treats target as an image request and argument as a
                // captured image.
                ImageRequest imageRequest = (ImageRequest) this.target;
                androidx.camera.core.e image = (androidx.camera.core.e) this.argument;
                imageRequest.prepare();
                Objects.requireNonNull(null);
                Objects.requireNonNull(image);
                return;
        }
    }
}
