package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.IntentCompat;
import androidx.fragment.app.FragmentManager;

/**
 * Registered on the LocalBroadcaster by BaseLocationActivity while started: a "certificateError"
 * broadcast (a router presented a certificate that failed the pin check) opens the
 * SslCertificateDialogFragment over the activity, once at a time.
 */
public final class CertificateErrorReceiver extends BroadcastReceiver {
    public final BaseLocationActivity activity;

    public CertificateErrorReceiver(BaseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String boxId = intent.getStringExtra("deviceId");
        ReleaseRecord fingerprint = IntentCompat.getParcelableExtra(intent, "certificateFingerprint", ReleaseRecord.class);
        if (boxId == null || fingerprint == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String tag = "SslCertificateErrorDialogFragment";
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putString("certificate_error_extra_box_id", boxId);
        arguments.putParcelable("certificate_error_extra_fingerprint", fingerprint);
        arguments.putBoolean("certificate_error_extra_temp_trust", intent.getBooleanExtra("certificateTrustTemporarily", true));
        String message = intent.getStringExtra("certificateErrorMessage");
        if (message != null) {
            arguments.putString("certificate_error_extra_error_message", message);
        }
        SslCertificateDialogFragment dialog = new SslCertificateDialogFragment();
        dialog.setArguments(arguments);
        dialog.show(fragmentManager, tag);
    }
}
