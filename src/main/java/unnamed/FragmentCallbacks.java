/*
 * One callback object serves several interfaces, and each method casts the stored fragment object
 * to the type it needs: location settings resolution, an About link, a clamped double transform, a
 * camera flash query and failure forwarding. Only the methods whose cast matches the object passed
 * to the constructor can run; the others throw ClassCastException.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

import de.zalriza.android.wlanapp.fragments.SettingsAboutFragment;

public final class FragmentCallbacks
        implements CompletionListener, ValueSupplier, FailureListener, DoubleTransform, Preference.c {
    public final Object fragment;

    public FragmentCallbacks(Object obj) {
        this.fragment = obj;
    }

    @Override
    public void onTaskResult(ApiTask task) {
        Fragment locationPermissionFragment =
                (LocationPermissionFragment) this.fragment;
        try {
            // getResult() can throw an ApiException it does not declare
            if (false) {
                throw (ApiException) null;
            }
            task.getResult();
        } catch (ApiException exception) {
            // Only status code 6 starts the resolution flow from the fragment's activity; other
            // codes are ignored, and so are a failed send or an exception that is not resolvable.
            if (exception.b() == 6) {
                try {
                    ((ResolvableApiException) exception).c(
                            locationPermissionFragment.requireActivity());
                } catch (IntentSender.SendIntentException | ClassCastException unused) {
                }
            }
        }
    }

    @Override
    public void e(Preference preference) {
        Fragment aboutFragment = (SettingsAboutFragment) this.fragment;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(aboutFragment.getString(2131886126)));
        // A device with no app for the VIEW intent makes the tap do nothing instead of crashing.
        try {
            aboutFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public double apply2(double d) {
        RangeMapping mapping = (RangeMapping) this.fragment;
        // The input is clamped to [lower, upper] before inner sees it; for example, lower 0, upper
        // 1 and input 1.7 give inner.apply2(1.0).
        return mapping.inner.apply2(MathUtils.clamp(d, mapping.lower, mapping.upper));
    }

    @Override
    public Object get() {
        return ((CameraInfoSource) this.fragment).getCharacteristic(CameraCharacteristics.FLASH_INFO_AVAILABLE);
    }

    @Override
    public void onFailure(Exception exc) {
        ((ResultForwarder) this.fragment).target.setException(exc);
    }
}
