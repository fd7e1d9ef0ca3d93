package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Passes authentication on to a delegate and caches the delegate under a key of the proxy or
 * request it authorized.
 */
public final class AuthenticationInterceptor implements HttpAuthenticator {

	public final DelegateAuthenticator delegate;
	public final Map<String, CachingAuthenticator> cache;
	public final AuthCacheKeys digestHelper;

	public AuthenticationInterceptor(final DelegateAuthenticator delegate,
	                          final ConcurrentHashMap cache) {
		this.digestHelper = new AuthCacheKeys();
		this.delegate = delegate;
		this.cache = cache;
	}

	@Override
	public final HttpRequest authenticate(final ConnectionRoute route, final HttpResponse response) {
		final DelegateAuthenticator delegate = this.delegate;
		// A null from the delegate is returned as it is, and nothing is cached.
		final HttpRequest request = delegate.authenticate(route, response);
		if(request != null) {
			final AuthCacheKeys digestHelper = this.digestHelper;
			final String header = digestHelper.isProxy() ?
					request.headers.get("Proxy-Authorization") :
					request.headers.get("Authorization");
			// only update the cache if the request contains an authorization header
			if(header != null) {
				// Proxy keys come from the route's proxy and other keys from the request, so
				// lookups must build keys the same way.
				final String digestCode = digestHelper.isProxy() ?
						digestHelper.keyForProxy(route.proxy) :
						digestHelper.keyForRequest(request);
				// A later authorization under the same key replaces the cached delegate.
				cache.put(digestCode, delegate);
			}
		}
		return request;
	}
}
