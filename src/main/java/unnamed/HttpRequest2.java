package unnamed;

/**
 * What FritzBoxClientManager needs to reach one box: its host, its id (the box's MAC address,
 * which keys the cached clients, the security port and the stored BoxInfo) and, for calls that
 * log in, the user name (first) and password (second).
 */
public final class HttpRequest2 {
    public final String host;
    public final String id;
    public final StringPair2 credentials;

    public HttpRequest2(String host, String id, StringPair2 credentials) {
        this.host = host;
        this.id = id;
        this.credentials = credentials;
    }

    @Override
    public String toString() {
        // The password is left out of logs.
        return "HttpRequest2(host=" + host + ", id=" + id + ", user=" + (credentials == null ? null : credentials.first) + ")";
    }
}
