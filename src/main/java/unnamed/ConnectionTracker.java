/*
 * Binds and unbinds Android services. b first refuses, with a warning, to bind into a package
 * whose application flags mark it stopped. It then binds with flags 4225, using the executor
 * overload when an executor is given. a unbinds and swallows the exceptions unbindService can
 * raise, for example when the connection is not bound.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class ConnectionTracker {
    @Nullable
    public static volatile ConnectionTracker b;
    public static final Object a = new Object();

    public final boolean b(Context context, String str, Intent intent, Connection connection, @Nullable Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // A package that cannot be found is not treated as stopped, so binding goes ahead and
            // bindService reports the result.
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                if ((AppContexts.forContext(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (!(executor instanceof Executor)) {
            executor = null;
        }
        // This overload of bindService, which takes an Executor, exists only on newer Android API
        // levels.
        if (executor != null) {
            return context.bindService(intent, 4225, executor, connection);
        }
        return context.bindService(intent, connection, 4225);
    }

    public final void a(Context context, Connection connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
        }
    }
}
