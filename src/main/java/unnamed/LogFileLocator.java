package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app and device facts that FileLog writes into its support data, each read once on first use.
 */
public final class LogFileLocator {
    public final Context context;
    public final Lazy<String> appName;
    public final Lazy<String> versionName;
    // The version code as text; "" when the package cannot be read.
    public final Lazy<String> appBuild;
    public final Lazy<Configuration> configuration;

    public LogFileLocator(Context context) {
        this.context = context;
        this.appName = LazyKt.lazy(() -> String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
        this.versionName = LazyKt.lazy(() -> DeviceInfoKt.getAppVersionName(context));
        this.appBuild = LazyKt.lazy(() -> {
            try {
                PackageInfo info = DeviceInfoKt.getPackageInfo(context.getPackageManager(), context.getPackageName());
                return String.valueOf(info.getLongVersionCode());
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        });
        this.configuration = LazyKt.lazy(() -> context.getResources().getConfiguration());
    }
}
