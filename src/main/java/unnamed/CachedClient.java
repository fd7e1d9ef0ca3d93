package unnamed;

/**
 * A router client of FritzBoxClientManager with the credentials it was built with; a request with
 * other credentials gets a new client.
 */
public final class CachedClient {
    public final ConnectionManager client;
    public final StringPair2 credentials;

    public CachedClient(ConnectionManager client, StringPair2 credentials) {
        this.client = client;
        this.credentials = credentials;
    }
}
