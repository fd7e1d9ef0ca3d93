/*
 * Runs one of three deferred actions chosen by kind, casting payload to the type that kind
 * expects, so a mismatched pair throws ClassCastException. Kind 0 gathers camera device-setup
 * sources into a CompositeDeviceSetup, and kind 1 reads a boolean from a FeedbackFragment's
 * arguments. Any other kind opens the Wi-Fi settings panel, logging and retrying the connection if
 * no activity handles it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Build;

import java.util.ArrayList;

public final class DeviceSetupTask implements Action2 {
    public final byte kind;
    public final Object payload;

    public DeviceSetupTask(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object execute() {
        Object result;
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                CameraSetupRequest request = (CameraSetupRequest) payload;
                Context context = request.context;
                // Sources are added in a fixed order: the manifest-declared provider first, then
                // the Camera2 one, which exists only on API level 35 and above.
                CameraDeviceSetupProvider cameraDeviceSetupCompatImpl = null;
                Camera2DeviceSetupProvider camera2DeviceSetupCompat = Build.VERSION.SDK_INT >= 35 ? new Camera2DeviceSetupProvider(context) : null;
                // Breaking out of this labeled block skips the manifest scan when the package
                // lookup fails, which leaves the provider null.
                lookup:
                {
                    PackageInfo packageInfo;
                    try {
                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA | PackageManager.GET_SERVICES);
                    } catch (PackageManager.NameNotFoundException ignored) {
                        break lookup;
                    }
                    ServiceInfo[] serviceInfoArr = packageInfo.services;
                    if (serviceInfoArr != null) {
                        int length = serviceInfoArr.length;
                        String string = null;
                        // Scans the meta-data of every service this app declares. At most one may
                        // name a provider class; a second match calls CheckUtils.illegalState and
                        // returns null from execute.
                        for (int i = 0; i < length; i++) {
                            Bundle bundle = serviceInfoArr[i].metaData;
                            if (bundle != null) {
                                String string2 = bundle.getString("androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY");
                                if (string2 != null) {
                                    if (string != null) {
                                        CheckUtils.illegalState("Multiple Play Services CameraDeviceSetupCompat implementations found in the manifest.");
                                        return null;
                                    }
                                    string = string2;
                                }
                            }
                        }
                        if (string != null) {
                            try {
                                // The named class must have a public constructor taking a Context.
                                // Any reflection or cast failure is rethrown as
                                // IllegalStateException carrying the cause.
                                cameraDeviceSetupCompatImpl = (CameraDeviceSetupProvider) Class.forName(string).getConstructor(Context.class).newInstance(context);
                            } catch (Exception e) {
                                throw new IllegalStateException("Failed to instantiate Play Services CameraDeviceSetupCompat implementation", e);
                            }
                        }
                    }
                }
                String str = request.cameraId;
                ArrayList arrayList = new ArrayList();
                if (cameraDeviceSetupCompatImpl != null) {
                    arrayList.add(cameraDeviceSetupCompatImpl.getDeviceSetup(str));
                }
                if (camera2DeviceSetupCompat != null) {
                    // A Camera2 source that throws UnsupportedOperationException is simply left
                    // out. The list may therefore end up empty, for example below API 35 with no
                    // manifest provider.
                    try {
                        arrayList.add(camera2DeviceSetupCompat.getDeviceSetup(str));
                    } catch (UnsupportedOperationException ignored) {
                    }
                }
                result = new CompositeDeviceSetup(arrayList);
                break;
            }
            case 1: {
                FeedbackFragment fragment = (FeedbackFragment) payload;
                Bundle bundle2 = fragment.getArguments();
                Boolean bool;
                // Missing arguments mean the fragment was built another way, and the result is
                // then null. Bundle.getBoolean yields false when the key is absent.
                if (bundle2 != null) {
                    bool = bundle2.getBoolean("dsliteStatus");
                } else {
                    CheckUtils.illegalState("FeedbackFragment was not created via FeedbackFragment.createInstance(...)");
                    bool = null;
                }
                result = bool;
                break;
            }
            default: {
                WifiAlreadyExistsFragment wifiAlreadyExistsFragment = (WifiAlreadyExistsFragment) payload;
                try {
                    ActivityLauncher<Intent> launcher = wifiAlreadyExistsFragment.intentLauncher;
                    // An unset launcher throws an uninitialized-property error naming
                    // startWifiSettingsForResult, which the catch below does not handle.
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("startWifiSettingsForResult");
                        throw null;
                    }
                    launcher.launch(new Intent("android.settings.panel.action.WIFI"));
                } catch (ActivityNotFoundException e2) {
                    AppLogger appLogger = SharedHelpers.defaultLogger;
                    if (appLogger == null) {
                        CheckUtils.illegalState("Call initialize() first!");
                        return null;
                    }
                    appLogger.logError("WifiAlreadyExistsFragment", "failed to launch wifi settings", e2);
                    wifiAlreadyExistsFragment.retryConnection();
                }
                result = UnitValue.instance;
                break;
            }
        }
        return result;
    }
}
