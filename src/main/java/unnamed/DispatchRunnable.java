/*
 * Runs one of two deferred actions chosen by kind. With kind 0, it hands a Typeface to the D
 * callback of a g16.a owner, and only if that callback is set. With any other kind, it passes an
 * Intent to the b member of a qm6 target. target and payload must have the types that the chosen
 * branch casts to, or run() throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;

public final class DispatchRunnable implements Runnable {
    // Selects which of the two actions run() performs.
    public final byte kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                g16.a owner = (g16.a) this.target;
                Typeface typeface = (Typeface) this.payload;
                dq4.c callback = owner.D;
                if (callback != null) {
                    callback.c(typeface);
                    return;
                }
                return;

            default:
                qm6 receiver = (qm6) this.target;
                Intent intent = (Intent) this.payload;
                receiver.b.a(intent);
                return;
        }
    }
}
