package unnamed;

public final class LocationServicesClient extends com.google.android.gms.common.api.b {
    public static final com.google.android.gms.common.api.a API;

    static {
        com.google.android.gms.common.api.a.f clientKey = new com.google.android.gms.common.api.a.f<>();
        // Built once in the static initializer. The API name, client builder and a fresh client
        // key are bound together.
        API = new com.google.android.gms.common.api.a<>("LocationServices.API", new LocationClientBuilder(), clientKey);
    }

    protected LocationServicesClient() {
        super(null, null, null, null);
    }
}
