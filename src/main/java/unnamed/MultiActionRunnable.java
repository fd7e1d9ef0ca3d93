/*
 * One Runnable class whose type byte picks one of six unrelated jobs to run on target with
 * argument, so callers can post different small tasks without separate classes. Types 0 to 4 are
 * handled explicitly, and any other value falls to the capture-session surface reset. Each case
 * casts target and argument to the types it expects, so a mismatched pair fails with
 * ClassCastException when run.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class MultiActionRunnable implements Runnable {
    public final byte type;
    public final Object target;
    public final Object argument;

    public MultiActionRunnable(Object target, Object argument, byte type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                CameraController controller = (CameraController) target;
                String useCaseId = (String) argument;
                controller.debugLog("Use case " + useCaseId + " INACTIVE", null);
                LinkedHashMap attachInfoMap = controller.attachState.attachInfoMap;
                // An unknown id is ignored, but the session config is still updated below.
                if (attachInfoMap.containsKey(useCaseId)) {
                    androidx.camera.core.impl.y.a attachInfo = (androidx.camera.core.impl.y.a) attachInfoMap.get(useCaseId);
                    // The entry is removed only when e is also false, so an id stays in the map
                    // while either flag is set.
                    attachInfo.f = false;
                    if (!attachInfo.e) {
                        attachInfoMap.remove(useCaseId);
                    }
                }
                controller.updateSessionConfig();
                return;
            }
            case 1: {
                CaptureRequestEntry entry = (CaptureRequestEntry) target;
                CaptureData data = (CaptureData) argument;
                // Case 1 hands the capture data to the entry's session callback.
                entry.getSession().getCallback().onCapture(data);
                return;
            }
            case 2: {
                CameraExecutor cameraExecutor = (CameraExecutor) target;
                FutureAdapter.Completer completer = (FutureAdapter.Completer) argument;
                // Shutdown order: the worker executor, then the locked delegate under its lock,
                // then the handler thread. Checking isShutdown inside the lock keeps a concurrent
                // caller from shutting it down twice. The completer is set last, so waiters see
                // completion only after every shutdown has been issued; with no handler thread,
                // only the worker executor is shut down.
                cameraExecutor.workerExecutor.shutdown();
                if (cameraExecutor.handlerThread != null) {
                    Executor executor = cameraExecutor.executor;
                    if (executor instanceof LockedExecutor) {
                        LockedExecutor lockedExecutor = (LockedExecutor) executor;
                        synchronized (lockedExecutor.lock) {
                            if (!lockedExecutor.delegate.isShutdown()) {
                                lockedExecutor.delegate.shutdown();
                            }
                        }
                    }
                    cameraExecutor.handlerThread.quit();
                }
                completer.set(null);
                return;
            }
            case 3: {
                ResultSource source = (ResultSource) target;
                ResultObservable.Observer observer = (ResultObservable.Observer) argument;
                try {
                    // keeps the checked exceptions of the catch clause reachable
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // Case 3 pushes the source's current value to the observer; failures go to
                    // onError instead.
                    observer.onNewData(source.result.value);
                } catch (ExecutionException | InterruptedException e) {
                    observer.onError(e);
                }
                return;
            }
            case 4: {
                androidx.fragment.app.c.e transition = (androidx.fragment.app.c.e) target;
                ViewGroup container = (ViewGroup) argument;
                // Case 4 goes through the transition's c_3 entries and, for each operation whose
                // c_3 has a view, passes that view and the container to a_5.a; entries without a
                // view are skipped.
                for (androidx.fragment.app.c.f info : (ArrayList<androidx.fragment.app.c.f>) transition.c_3) {
                    androidx.fragment.app.s.c operation = info.a_5;
                    View view = operation.c_3.getView();
                    if (view != null) {
                        operation.a_5.a(view, container);
                    }
                }
                return;
            }
            default: {
                CaptureSession session = (CaptureSession) target;
                // Reference comparison: the reset happens only if the argument is still the
                // session's current surface, so a task posted for an older surface does nothing.
                if ((DeferrableSurface) argument == session.surface) {
                    session.resetSurface();
                }
            }
        }
    }
}
