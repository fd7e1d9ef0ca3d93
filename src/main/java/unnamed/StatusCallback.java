/*
 * Completes a TaskSource from a service status reply: onStatus hands the status and the payload to
 * setResultOrException, which sets either a result or an exception on the callback.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusCallback extends StatusListenerBase {
    public final TaskSource callback;

    public StatusCallback(ServiceConnector connector, TaskSource taskSource) {
        super();
        this.callback = taskSource;
    }

    @Override
    public final void onStatus(Status status, ResultPayload resultPayload) {
        ParcelWriter.setResultOrException(status, resultPayload, this.callback);
    }
}
