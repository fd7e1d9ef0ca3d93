package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Passes authentication on to a delegate and caches the delegate under a key of the proxy or
 * request it authorized.
 */
public final class AuthenticationInterceptor implements Authenticator {

	public final DelegateAuthenticator delegate;
	public final Map<String, CachingAuthenticator> cache;
	public final AuthCacheKeys digestHelper;

	public AuthenticationInterceptor(final DelegateAuthenticator delegate,
	                          final ConcurrentHashMap<String, CachingAuthenticator> cache) {
		this.digestHelper = new AuthCacheKeys();
		this.delegate = delegate;
		this.cache = cache;
	}

	@Override
	public final Request authenticate(final Route route, final Response response) throws IOException {
		final DelegateAuthenticator delegate = this.delegate;
		// A null from the delegate is returned as it is, and nothing is cached.
		final Request request = delegate.authenticate(route, response);
		if(request != null) {
			final AuthCacheKeys digestHelper = this.digestHelper;
			final String header = digestHelper.isProxy() ?
					request.header("Proxy-Authorization") :
					request.header("Authorization");
			// only update the cache if the request contains an authorization header
			if(header != null) {
				// Proxy keys come from the route's proxy and other keys from the request, so
				// lookups must build keys the same way.
				final String digestCode = digestHelper.isProxy() ?
						digestHelper.keyForProxy(route.proxy()) :
						digestHelper.keyForRequest(request);
				// A later authorization under the same key replaces the cached delegate.
				cache.put(digestCode, delegate);
			}
		}
		return request;
	}
}
