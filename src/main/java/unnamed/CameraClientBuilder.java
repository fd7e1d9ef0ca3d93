/*
 * A client factory whose only override casts the options argument to ClientOptions and then
 * throws, so it never returns a client.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class CameraClientBuilder extends com.google.android.gms.common.api.a.a_2 {
    // Only the options type is checked; building a client always fails.
    @Override
    public final com.google.android.gms.common.api.a.e a(Context context, Looper looper, vk0 clientSettings, Object googleSignInOptions,
            com.google.android.gms.common.api.c.a connectionCallbacks, com.google.android.gms.common.api.c.b connectionFailedListener) {
        // A non-null options object of any other type fails here with ClassCastException.
        ClientOptions options = (ClientOptions) googleSignInOptions;
        throw null;
    }
}
