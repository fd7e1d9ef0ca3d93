/*
 * Base for callbacks tagged with a small code, with hooks to run against a ConnectionManager and
 * to receive connection, failure and Status results.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ResultCallback3 {
    public final byte code;

    public ResultCallback3(int code) {
        // Narrowed to a byte, so codes outside -128..127 wrap; for example, 200 becomes -56.
        this.code = (byte) code;
    }

    public abstract void execute(ConnectionManager execution) throws DeadObjectException;

    public abstract void onConnected(ResultTracker client, boolean success);

    public abstract void onFailure(Exception exception);

    public abstract void onResult(Status result);

    public static Status fromRemoteException(RemoteException exception) {
        StringBuilder sb = new StringBuilder();
        // The message reads "SimpleName: localized message", and a missing message appears as the
        // text null.
        sb.append(exception.getClass().getSimpleName()).append(": ");
        sb.append(exception.getLocalizedMessage());
        return new Status(19, sb.toString(), null, null);
    }
}
