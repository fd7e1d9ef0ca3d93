/*
 * Reads the Intent stored under "intent_arg" in a bundle, giving null when that key holds no
 * Intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class IntentArgs {
    public static Object getIntent(Bundle bundle) {
        return bundle.getParcelable("intent_arg", Intent.class);
    }
}
