package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Keys of the digest login cache: scheme, host and port of the request (or of the proxy).
 */
public final class AuthCacheKeys {

    /** Logins are made to the box itself, never to a proxy. */
    public boolean isProxy() {
        return false;
    }

    public String keyForRequest(Request request) {
        HttpUrl url = request.url();
        return url.scheme() + ":" + url.host() + ":" + url.port();
    }

    public String keyForProxy(Proxy proxy) {
        InetSocketAddress address = (InetSocketAddress) proxy.address();
        return "proxy:" + address.getHostString() + ":" + address.getPort();
    }
}
