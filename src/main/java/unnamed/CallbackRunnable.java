/*
 * Runnable that executes one ChannelFilter request on the runner's target and reports the outcome
 * to an f70.a callback: b(null) after a normal return, or d(e) with the exception when a
 * RuntimeException is thrown.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class CallbackRunnable implements Runnable {
    public final Map emptyMap;
    public final f70.a callback;
    public final RequestRunner runner;
    public final ChannelFilter request;

    public CallbackRunnable(RequestRunner requestRunner, ChannelFilter str, f70.a aVar) {
        Map map = Collections.EMPTY_MAP;
        this.runner = requestRunner;
        this.request = str;
        emptyMap = map;
        this.callback = aVar;
    }

    @Override
    public final void run() {
        RequestRunner service = this.runner;
        ChannelFilter str = this.request;
        Map map = Collections.EMPTY_MAP;
        f70.a aVarB = this.callback;
        try {
            service.target.execute(str);
            aVarB.b(null);
        } catch (RuntimeException e) {
            aVarB.d(e);
        }
    }

}
