package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A wrapper class for loaders that converts http and https {@link Uri}s to {@link WebUrl} and
 * passes calls on to the wrapped loader.
 */
public final class HttpUriLoader<Data> implements DataLoader<Uri, Data> {

	/**
	 * Matching is exact and case-sensitive, so a scheme written "HTTP" is not handled.
	 */
	public static final Set<String> SUPPORTED_SCHEMES =
			Collections.unmodifiableSet(
					new HashSet<>(Arrays.asList(new String[]{"http", "https"})));

	public final DataLoader<WebUrl, Data> loader;

	public HttpUriLoader(final DataLoader<WebUrl, Data> loader) {
		this.loader = loader;
	}

	@Override
	public final boolean canHandle(final Uri model) {
		// A Uri without a scheme returns null here and is rejected, since the set holds no null.
		return SUPPORTED_SCHEMES.contains(model.getScheme());
	}

	@Override
	public final DataLoader.LoadData buildLoadData(final Uri model, final int width, final int height,
	                                            final LoadOptions options) {
		// The full Uri string becomes the WebUrl. Width, height and options pass through
		// unchanged.
		return loader.buildLoadData(new WebUrl(model.toString()), width, height, options);
	}

	/** Factory for producing Uri wrapping loaders from streams. */
	public static final class Factory implements DataLoaderFactory<Uri, InputStream> {
		@Override
		public final DataLoader<Uri, InputStream> build(final MultiLoaderFactory multiFactory) {
			// Uses whatever loader the multi-factory supplies for WebUrl to InputStream.
			return new HttpUriLoader<>(multiFactory.createLoader(WebUrl.class, InputStream.class));
		}
	}
}
