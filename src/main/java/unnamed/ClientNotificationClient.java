/*
 * Exposes a static API descriptor and forwards all constructor arguments unchanged to its
 * superclass. The descriptor is built once, when the class loads, from the name
 * "ClientNotification.API", a ClientNotificationClientBuilder and a new key object.
 */
package unnamed;

import android.content.Context;

public final class ClientNotificationClient extends com.google.android.gms.common.api.b {
    public final static com.google.android.gms.common.api.a API;

    public ClientNotificationClient(Context context, com.google.android.gms.common.api.a api,
            com.google.android.gms.common.api.a.c options, com.google.android.gms.common.api.b.a settings) {
        super(context, api, options, settings);
    }

    static {
        com.google.android.gms.common.api.a.f clientKey = new com.google.android.gms.common.api.a.f<>();
        API = new com.google.android.gms.common.api.a<>("ClientNotification.API", new ClientNotificationClientBuilder(), clientKey);
    }
}
