/*
 * Model loader for URL models that wraps each URL and delegates to a loader for the wrapper type
 * that yields an InputStream. The nested factory obtains that delegate from the multi-model
 * factory.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;

public final class UrlModelLoader implements ModelLoader {
    public final ModelLoader<UrlWrapper, InputStream> urlLoader;

    public UrlModelLoader(ModelLoader<UrlWrapper, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        URL url = (URL) model;
        UrlWrapper wrapper = new UrlWrapper(url);
        // Width, height and options are passed through unchanged.
        return urlLoader.buildLoadData(wrapper, width, height, options);
    }

    @Override
    public final boolean handles(Object model) {
        // Every model is accepted; a model that is not a URL throws ClassCastException from the
        // cast instead of returning false.
        URL url = (URL) model;
        return true;
    }

    public static final class UrlModelLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public final ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlModelLoader(multiFactory.build(UrlWrapper.class, InputStream.class));
        }
    }
}
