/*
 * Implements four callback interfaces on one object; each callback casts the stored target to the
 * type it needs: a surface target, a camera connection in progress, a location-permission fragment
 * or a settings fragment. The surface callback forwards the surface, apply registers a connection
 * waiter and returns a timeout-bounded future, the fragment-result callback routes the location
 * dialog's answer, and e opens FeedbackActivity. A callback whose type doesn't match target throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Surface;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import de.zalriza.android.fundamentals.logger.AppLog;
import de.zalriza.android.wlanapp.feedback.FeedbackActivity;
import de.zalriza.android.wlanapp.permissions.PermissionDialog;

public final class WlanCallbackAdapter implements SurfaceCallback, FutureFunction, FragmentResults.Registry.Listener, Preference.c
{
    public final Object target;

    public WlanCallbackAdapter(Object target)
    {
        this.target = target;
    }

    @Override
    public void onSurface(Surface surface)
    {
        ((SurfaceTarget)target).setSurface(surface);
    }

    @Override
    public ResultFuture apply(Object input)
    {
        CameraConnection.Connecting connecting = (CameraConnection.Connecting)target;
        final Void unused = (Void)input;
        final ExecutorService2 executor = connecting.executor;
        final CameraSessionManager cameraController = connecting.camera;
        TokenLogger logger = new TokenLogger();
        final CameraConnection.Waiter connectionWaiter = new CameraConnection.Waiter(logger);
        // The waiter is registered with the camera controller first, and then a SessionObserver is
        // attached as a listener of the waiter's future, running on the controller's session
        // executor.
        cameraController.addWaiter(connectionWaiter);
        SessionObserver runnable = new SessionObserver(cameraController, connectionWaiter, (byte)0);
        SerialExecutor scheduledExecutorService = cameraController.sessionExecutor;
        FutureAdapter.Completion observer = connectionWaiter.future;
        observer.delegate.addListener(runnable, scheduledExecutorService);
        // The caller receives a future over the waiter's completion, resolved through
        // TimeoutResolver with the connecting executor and 2000.
        return FutureAdapter.getFuture(new TimeoutResolver(observer, executor, 2000L));
    }

    @Override
    public void onFragmentResult(Bundle bundle, String s)
    {
        LocationPermissionFragment locationPermissionFragment = (LocationPermissionFragment)target;
        // Only REQUEST_KEY_LOCATION is handled; any other key is logged as a warning and ignored.
        if (!s.equals("REQUEST_KEY_LOCATION")) {
            final AppLog.Writer log2 = AppLog.writer;
            final StringBuilder sb = new StringBuilder();
            sb.append("Unhandled fragment request key");
            sb.append(s);
            log2.getClass();
            AppLog.Writer.warn("BaseChildFragment", sb.toString());
            return;
        }
        final PermissionDialog.LocationRequestResult result = BundleUtils.getSerializable(bundle, "BUNDLE_KEY_LOCATION", PermissionDialog.LocationRequestResult.class);
        // A missing result maps to -1, which matches no case and reaches the warning below;
        // otherwise the enum ordinal is translated through the switch-map table into one of five
        // actions.
        switch ((result == null) ? -1 : LocationPermissionFragment.DialogTypeSwitchMap.locationResultOrdinals[result.ordinal()]) {
            case 5: {
                final ResultLauncher<String> permissionLauncher = locationPermissionFragment.permissionLauncher;
                permissionLauncher.getClass();
                final String packageName = locationPermissionFragment.requireContext().getPackageName();
                packageName.getClass();
                // The permission launcher takes the app's package name as its input.
                permissionLauncher.launch(packageName);
                return;
            }
            case 4: {
                locationPermissionFragment.showPermissionRationaleDialog();
                return;
            }
            case 3: {
                // The denied dialog shows only once, because the preference is saved as true
                // before it is shown, so later results of this kind return silently.
                if (!WifiPrefs.PreferenceUtils.isLocationServiceDenied()) {
                    WifiPrefs.PreferenceUtils.savePreference(Boolean.TRUE, "location_service_denied");
                    final PermissionDialog dialog = new PermissionDialog();
                    final Bundle arguments = new Bundle();
                    arguments.putSerializable("arg_dialog_type", PermissionDialog.DialogType.LOCATION_SERVICE_DENIED);
                    dialog.setArguments(arguments);
                    dialog.T(locationPermissionFragment.getChildFragmentManager(), "BaseChildFragment");
                    return;
                }
                return;
            }
            case 2: {
                locationPermissionFragment.requestLocationPermission();
                return;
            }
            case 1: {
                final Context context = locationPermissionFragment.requireContext();
                context.getClass();
                locationPermissionFragment.requestLocationUpdates(context);
                return;
            }
        }
        // Reached for a null result or for any mapped value outside 1 to 5.
        final AppLog.Writer log3 = AppLog.writer;
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("Unhandled LocationRequestResult ");
        sb2.append(result);
        log3.getClass();
        AppLog.Writer.warn("BaseChildFragment", sb2.toString());
    }

    @Override
    public void e(Preference preference)
    {
        // Target must be a SettingsFragment, and the intent is built from its hosting activity.
        Fragment fragment = (SettingsFragment)target;
        fragment.startActivity(new Intent(fragment.getActivity(), FeedbackActivity.class));
    }
}
