/*
 * Runs the detector's process call on the request inside a named trace section and closes the
 * section whether processing succeeds or fails. If closing fails after a processing error, the
 * close failure is attached to that error as suppressed and the original error is rethrown.
 */
package unnamed;

import com.google.mlkit.common.MlKitException;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class DetectorTaskWithResource implements Callable {
    public final DetectorImpl source;
    public final fk2 request;

    public DetectorTaskWithResource(DetectorImpl source, fk2 request) {
        this.source = source;
        this.request = request;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws MlKitException {
        DetectorBase detector = this.source;
        fk2 request = this.request;
        HashMap sections = TraceSection.sections;
        TraceSetup.ensureInitialized();
        int level = TraceFlags.value;
        TraceSetup.ensureInitialized();
        TraceSection section;
        // An empty flag always parses to false, so the no-op section is used
        if (!Boolean.parseBoolean("")) {
            section = DisabledTraceSection.INSTANCE;
        } else {
            HashMap registered = TraceSection.sections;
            // The section is created once per name in the shared TraceSection map and reused on
            // later calls.
            if (registered.get("detectorTaskWithResource#run") == null) {
                registered.put("detectorTaskWithResource#run", new TraceSection("detectorTaskWithResource#run"));
            }
            section = (TraceSection) registered.get("detectorTaskWithResource#run");
        }
        section.start();
        List list;
        try {
            list = detector.task.process(request);
        } catch (Throwable e) {
            try {
                section.close();
            } catch (Throwable suppressed) {
                try {
                    // addSuppressed is looked up reflectively; if that call fails, the close
                    // failure is dropped and only the processing error propagates.
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(e, suppressed);
                } catch (Exception ignored) {
                }
            }
            throw e;
        }
        // On success the section is closed here, so an exception thrown by close reaches the
        // caller.
        section.close();
        return list;
    }
}
