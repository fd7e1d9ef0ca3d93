/*
 * Base for callbacks that turn a result into failure reports for a ServiceHost. A nonzero result
 * code, or a zero code with a failed subclass check, moves the host to state 1 and passes an
 * ErrorResult to onFailure. A zero code whose check passes produces no call at all.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public abstract class ActionResultCallback extends BaseHandler {
    public final int resultCode;
    public final Bundle extras;
    public final ServiceHost host;

    public ActionResultCallback(ServiceHost host, int resultCode, Bundle extras) {
        super(host);
        this.host = host;
        this.resultCode = resultCode;
        this.extras = extras;
    }

    @Override
    public final void handle(Object result) {
        Boolean success = (Boolean) result;
        if (this.resultCode != 0) {
            this.host.updateState(1, null);
            // The pending intent is read from the extras under "pendingIntent" and stays null when
            // no extras were supplied.
            PendingIntent intent = extras != null ? (PendingIntent) extras.getParcelable("pendingIntent") : null;
            onFailure(new ErrorResult(resultCode, intent, null));
            return;
        }
        // Only reached with result code 0. A failing isSuccessful check is reported with code 8
        // and no pending intent.
        if (!isSuccessful()) {
            this.host.updateState(1, null);
            onFailure(new ErrorResult(8, null, null));
        }
    }

    public abstract boolean isSuccessful();

    public abstract void onFailure(ErrorResult error);
}
