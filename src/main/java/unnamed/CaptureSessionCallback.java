/*
 * Callback for a future tied to a capture session. A successful value is ignored. A failure is
 * handled under the session's lock: it calls d.y() and then, for the states checked below, calls
 * m() on the session unless the failure was a cancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CaptureSessionCallback implements d62 {
    public final ve0 session;

    public CaptureSessionCallback(ve0 ve0) {
        this.session = ve0;
    }

    @Override
    public final void h(Object obj) {
        Void voidR = (Void) obj;
    }

    @Override
    public final void i(Throwable th) {
        synchronized (this.session.a_5) {
            this.session.d.y();
            int ordinal = this.session.j.ordinal();
            // Only session states with ordinal 4, 5 or 6 continue. Any other state returns after
            // d.y() without logging.
            if (!(ordinal == 4 || ordinal == 5 || ordinal == 6)) {
                return;
            }
            if (!(th instanceof CancellationException)) {
                k93.h("CaptureSession", "Opening session with fail " + this.session.j, th);
                this.session.m();
            }
        }
    }
}
