package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import de.zalriza.android.fundamentals.logger.FileLog;

/**
 * Outcome of the location-settings check: when location is off and Play services can switch it
 * on, the system dialog for that opens over the activity; its answer comes back to
 * BaseLocationActivity.onActivityResult with request code 2.
 */
public final class LocationUpdateCallback implements OnCompleteListener<LocationSettingsResponse> {
    public static final int REQUEST_CHECK_SETTINGS = 2;

    public final Activity activity;

    public LocationUpdateCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
        resolve(activity, task);
    }

    static void resolve(Activity activity, Task<LocationSettingsResponse> task) {
        if (task.isSuccessful()) {
            return;
        }
        Exception e = task.getException();
        if (e instanceof ResolvableApiException && activity != null && !activity.isFinishing()) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException sendError) {
                FileLog.errorWithTagAndThrowable("LOCATION", "Location settings dialog could not be opened", sendError);
            }
        } else if (e instanceof ApiException) {
            FileLog.errorWithTagAndThrowable("LOCATION", "Location settings cannot be changed here", e);
        }
    }
}
