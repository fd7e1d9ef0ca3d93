/*
 * WPS controller over the public WifiManager.startWps and cancelWps with push-button setup. Each
 * call first stores the listener, the callable and whether it is a cancel. The platform's
 * callbacks reach a WpsMessageCallback, which turns them into messages for a Handler; the Handler
 * maps each message to a result and runs the stored callable. A later start or cancel replaces the
 * stored pair, so every callback is reported to the most recent listener.
 */
package de.zalriza.android.wlanapp.wps;

import android.annotation.SuppressLint;
import android.net.wifi.WifiManager;
import android.net.wifi.WpsInfo;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Callable;

import de.zalriza.android.fundamentals.logger.FileLog;

@SuppressLint({"InlinedApi", "NewApi"})
public class WpsImpl_L21 extends WpsImpl_Base {
    private static final String TAG = "WpsImpl_L21";
    // Message codes used only between WpsMessageCallback and the handler.
    private static final int WPS_L21_FAILED = 1;
    private static final int WPS_L21_SUCCEEDED = 2;
    private static final int WPS_L21_STARTED = 3;

    private final WpsMessageCallback callback;
    private WpsManager.WpsResultListener wpsResult;
    private Callable<Integer> callable;
    // Set by cancelWps and cleared by startWps; it decides how a success is reported.
    private boolean isCancelling;

    WpsImpl_L21(WifiManager wifiManager) {
        super(wifiManager);
        // A Handler built without a Looper argument binds to the constructing thread's Looper, so
        // this constructor must run on a thread that has one, and results are handled on that
        // thread.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case WPS_L21_FAILED:
                        FileLog.debug(TAG, "WPS error code " + msg.arg1);
                        final int error = msg.arg1;
                        // Example: reason 3 gives result 4, reasons 4 to 6 give 2, reason 7 gives
                        // 5, and any other reason, such as 1, gives 6.
                        switch (error) {
                            case 3:
                                wpsResult.setResult(4);
                                break;
                            case 4:
                            case 5:
                            case 6:
                                wpsResult.setResult(2);
                                break;
                            case 7:
                                wpsResult.setResult(5);
                                break;
                            default:
                                wpsResult.setResult(6);
                                break;
                        }
                        try {
                            WpsImpl_L21.this.callable.call();
                        } catch (Exception e) {
                        }
                        break;
                    case WPS_L21_SUCCEEDED:
                        // cancelWps hands over the same callback object, so a successful cancel
                        // also lands here; isCancelling turns it into 1 instead of 0.
                        wpsResult.setResult(isCancelling ? 1 : 0);
                        try {
                            WpsImpl_L21.this.callable.call();
                        } catch (Exception e) {
                        }
                        break;
                    case WPS_L21_STARTED:
                        // A start is only logged; the result waits for a failure or success
                        // message.
                        FileLog.debug(TAG, "WPS started" + (msg.obj == null ? "" : ", PIN " + msg.obj));
                        break;
                }
            }
        };
        this.callback = new WpsMessageCallback(handler);
    }

    @Override
    public void startWps(WpsManager.WpsResultListener wpsResult, final Callable<Integer> callback) {
        WpsInfo config = new WpsInfo();
        // The flag, listener and callable must be stored before the platform call, because the
        // handler reads them when a callback arrives.
        isCancelling = false;
        this.wpsResult = wpsResult;
        this.callable = callback;
        config.setup = WpsInfo.PBC;
        wifiManager.startWps(config, this.callback);
    }

    @Override
    public void cancelWps(WpsManager.WpsResultListener wpsResult, final Callable<Integer> callback) {
        isCancelling = true;
        this.wpsResult = wpsResult;
        this.callable = callback;
        wifiManager.cancelWps(this.callback);
    }

    // Forwards the WPS callbacks as messages to the handler
    static class WpsMessageCallback extends WifiManager.WpsCallback {
        /**
         * Each callback is posted as a message, so the handler's thread handles it rather than the
         * thread that delivers it; the class is static and keeps no implicit reference to the
         * controller.
         */
        Handler handler;

        WpsMessageCallback(Handler handler) {
            this.handler = handler;
        }

        private void sendResult(int what, int arg1, String obj) {
            Message message = this.handler.obtainMessage(what);

            message.arg1 = arg1;
            message.obj = obj;

            this.handler.sendMessage(message);
        }

        @Override
        public void onFailed(final int reason) {
            sendResult(WPS_L21_FAILED, reason, null);
        }

        @Override
        public void onStarted(final String pin) {
            // -1 fills arg1 where there is no reason; the handler reads arg1 only for failures.
            sendResult(WPS_L21_STARTED, -1, pin);
        }

        @Override
        public void onSucceeded() {
            sendResult(WPS_L21_SUCCEEDED, -1, null);
        }
    }

}
