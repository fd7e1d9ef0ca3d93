/*
 * ResultAction that, when launched, starts the held intent for a result on the given
 * GoogleApiActivity with request code 2. It does nothing when the intent is null.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class IntentResultAction extends ResultAction {
    public final Intent intent;
    public final GoogleApiActivity activity;

    public IntentResultAction(Intent intent, GoogleApiActivity activity) {
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void launch() {
        if (this.intent != null) {
            this.activity.startActivityForResult(this.intent, 2);
        }
    }
}
