package de.zalriza.android.wlanapp.wps;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import de.zalriza.android.fundamentals.logger.FileLog;

import java.util.concurrent.Callable;

/**
 * Runs one WPS push-button connection at a time for the whole app. The controller that talks to
 * WifiManager is chosen by API level: the public WPS API from Lollipop on (WpsImpl_L21), the
 * hidden methods of Android 4.2.2, 4.1.2 and 4.0.4 by reflection before that, and WpsImpl_Dummy,
 * which only reports failure, below. A controller sets a result code and then runs the callable
 * it was given; the manager hands the outcome to the run's listener on the main thread.
 */
public class WpsManager {
    private static final String TAG = "WpsManager";

    /** Result codes that the controllers report. */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_CANCELLED = 1;
    public static final int RESULT_FAILED = 2;
    /** Stopped without a cancel call (4.0.4 has none). */
    public static final int RESULT_STOPPED = 3;
    public static final int RESULT_OVERLAP = 4;
    public static final int RESULT_TIMED_OUT = 5;
    public static final int RESULT_ERROR = 6;

    private static WpsManager instance;

    private final Context context;
    private final WpsController controller;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WpsListener listener;
    private boolean active;
    private int result = RESULT_FAILED;

    private final WpsResultListener resultListener = new WpsResultListener() {
        @Override
        public void setResult(int code) {
            synchronized (WpsManager.this) {
                result = code;
            }
        }
    };

    private final Callable<Integer> finished = new Callable<Integer>() {
        @Override
        public Integer call() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliverResult();
            } else {
                mainHandler.post(WpsManager.this::deliverResult);
            }
            return result;
        }
    };

    private WpsManager(Context context) {
        this.context = context;
        this.controller = createController((WifiManager) context.getSystemService(Context.WIFI_SERVICE), context);
    }

    /** The app's manager; made on the main thread at first use (WpsImpl_L21 handles its results there). */
    public static synchronized WpsManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new WpsManager(appContext);
        }
        return instance;
    }

    static WpsController createController(WifiManager wifiManager, Context context) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            return new WpsImpl_L21(wifiManager);
        }
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return new WpsImpl_422(wifiManager);
        }
        if (sdk == Build.VERSION_CODES.JELLY_BEAN) {
            return new WpsImpl_412(wifiManager, context);
        }
        if (sdk >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new WpsImpl_404(wifiManager);
        }
        return new WpsImpl_Dummy(wifiManager);
    }

    public synchronized boolean isActive() {
        return active;
    }

    /**
     * Starts a run whose outcome goes to the listener; false, and nothing started, while another
     * run is active.
     */
    public boolean start(WpsListener wpsListener) {
        synchronized (this) {
            if (active) {
                return false;
            }
            active = true;
            listener = wpsListener;
            result = RESULT_FAILED;
        }
        FileLog.info(TAG, "start with " + controller.getClass().getSimpleName());
        controller.startWps(resultListener, finished);
        return true;
    }

    /**
     * Cancels the active run; its outcome goes to the given listener instead (null: to nobody).
     * Does nothing when no run is active.
     */
    public void cancel(WpsListener wpsListener) {
        synchronized (this) {
            if (!active) {
                return;
            }
            listener = wpsListener;
        }
        controller.cancelWps(resultListener, finished);
    }

    private void deliverResult() {
        WpsListener target;
        int code;
        synchronized (this) {
            // Only the first outcome of a run counts.
            if (!active) {
                return;
            }
            active = false;
            target = listener;
            listener = null;
            code = result;
        }
        FileLog.info(TAG, "result " + code);
        if (target == null) {
            return;
        }
        switch (code) {
            case RESULT_SUCCESS:
                target.onWpsSuccess();
                break;
            case RESULT_CANCELLED:
            case RESULT_STOPPED:
                target.onWpsCancelled();
                break;
            default:
                target.onWpsFailure(code);
                break;
        }
    }

    /** What a screen hears of a run. */
    public interface WpsListener {
        void onWpsSuccess();

        /** errorCode: one of the RESULT_ codes other than success and cancel. */
        void onWpsFailure(int errorCode);

        void onWpsCancelled();
    }

    /** Takes a controller's result code. */
    public interface WpsResultListener {
        void setResult(int result);
    }

    /** Starts and cancels WPS on one platform; each sets a result and then runs the callable. */
    public interface WpsController {
        void startWps(WpsResultListener wpsResult, Callable<Integer> callback);

        void cancelWps(WpsResultListener wpsResult, Callable<Integer> callback);
    }
}
