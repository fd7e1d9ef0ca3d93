/*
 * Turns each GlideUrl into load data with a stream fetcher. Equal URLs reuse one cached URL
 * instance, and every loader built by the same factory shares that model cache. The timeout comes
 * from the request options on each load.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class HttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    public static final Option<Integer> TIMEOUT = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>();

        @Override
        public final ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(this.modelCache);
        }
    }

    public HttpUrlLoader(ModelCache<GlideUrl, GlideUrl> cache) {
        this.modelCache = cache;
    }

    @Override
    public final boolean handles(GlideUrl glideUrl) {
        return true;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(GlideUrl glideUrl, int width, int height, Options options) {
        GlideUrl url = glideUrl;
        LruCache lruCache = this.modelCache.cache;
        ModelCache.Key key = ModelCache.Key.obtain(url);
        Object cached = lruCache.get(key);
        // Return the lookup key to the shared pool
        ArrayDeque arrayDeque = ModelCache.Key.QUEUE;
        synchronized (arrayDeque) {
            arrayDeque.offer(key);
        }
        GlideUrl cachedUrl = (GlideUrl) cached;
        if (cachedUrl == null) {
            // A fresh key is obtained because the lookup key has already gone back to the pool and
            // may be reused, while the stored key must stay owned by the cache.
            lruCache.put(ModelCache.Key.obtain(url), url);
        } else {
            url = cachedUrl;
        }
        // The integer value of TIMEOUT from the options is passed to the fetcher.
        return new ModelLoader.LoadData(url, new HttpUrlFetcher(url, options.get(TIMEOUT).intValue()));
    }
}
