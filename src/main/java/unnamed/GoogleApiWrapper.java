/*
 * Concrete subclass of the GoogleApi base class; its constructor passes all four arguments
 * unchanged to the base constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class GoogleApiWrapper extends GoogleApi {
    public GoogleApiWrapper(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
