package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import de.zalriza.android.fundamentals.logger.FileLog;

/** Base of the app's started services: not bound, and their starts and ends are logged. */
public abstract class BaseService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FileLog.debugWithTag(getClass().getSimpleName(), "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FileLog.debugWithTag(getClass().getSimpleName(), "onStartCommand " + (intent == null ? null : intent.getAction()));
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        FileLog.debugWithTag(getClass().getSimpleName(), "onDestroy");
        super.onDestroy();
    }
}
