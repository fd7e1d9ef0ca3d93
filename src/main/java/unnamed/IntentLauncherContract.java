/*
 * Launches the given Intent unchanged and wraps the returned intent and result code in a new b5.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class IntentLauncherContract extends ResultContract<Intent, b5> {

    @Override
    public final Intent createIntent(Context context, Object obj) {
        Intent intent = (Intent) obj;
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int i) {
        return new b5(intent, i);
    }
}
