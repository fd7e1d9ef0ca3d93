package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Opens the system's details page of the app whose package name is given, where a permanently
 * refused permission can still be granted. The result is the settings screen's result code.
 */
public final class ResultContract extends ActivityResultContract<String, Integer> {
    @Override
    public Intent createIntent(Context context, String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }

    @Override
    public Integer parseResult(int resultCode, Intent intent) {
        return resultCode;
    }
}
