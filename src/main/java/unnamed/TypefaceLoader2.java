/*
 * Loads typefaces after applying a configured weight adjustment and caches the results in a map
 * shared by all loaders, guarded by its monitor. load builds a request from the adjusted weight;
 * loadWithCache checks the cache, loads outside the lock on a miss and stores the result only if
 * it is cacheable and no other entry appeared meanwhile.
 */
package unnamed;

public final class TypefaceLoader2 implements TypefaceSpec.Loader {
    public final FontResolver context;
    public final FontSettings settings;
    public final RequestCache lock;
    public final FontCacheHolder cacheMap;
    public final LoaderLambda loader;

    @Override
    public final TypefaceResult load(TypefaceSpec typeface, Weight weight, int fontStyle, int fontSynthesis) {
        int defaultValue = FontConstants.DEFAULT_VALUE;
        int adjustment = settings.weightAdjustment;
        Weight adjusted;
        // Zero and Integer.MAX_VALUE both mean no adjustment; otherwise the sum is bounded by
        // coerceIn to 1..1000, so weight 400 with adjustment 100 gives 500.
        if (adjustment != 0 && adjustment != Integer.MAX_VALUE) {
            int adjustedValue = Ranges.coerceIn(weight.value + adjustment, 1, 1000);
            adjusted = new Weight(adjustedValue);
        } else {
            adjusted = weight;
        }

        return loadWithCache(new TypefaceRequest(typeface, adjusted, fontStyle, fontSynthesis, null));
    }

    public final TypefaceResult loadWithCache(TypefaceRequest request) {
        RequestCache cache = lock;
        TypefaceLoadFunction loadFunction = new TypefaceLoadFunction(this, request, (byte) 0);

        // A cached entry is returned only while it still reports cacheable; a stale one is
        // removed, so the lookup falls through to a fresh load.
        synchronized ((Monitor2) cache.monitor) {
            TypefaceResult cached = (TypefaceResult) ((LruMap) cache.entries).get(request);
            if (cached != null) {
                if (cached.isCacheable()) {
                    return cached;
                }

                ((LruMap) cache.entries).remove(request);
            }
        }

        // Loading runs outside the lock, so two threads missing on the same request may both load
        // it.
        TypefaceResult loadedResult;
        try {
            loadedResult = (TypefaceResult) loadFunction.apply(new CacheCallback(cache, request, (byte) 2));
        } catch (Exception e) {
            // Any exception from loading is wrapped, so callers see an IllegalStateException with
            // the original cause attached.
            throw new IllegalStateException("Could not load font", e);
        }

        synchronized ((Monitor2) cache.monitor) {
            // An entry put by another thread during the load stays in place, while this thread
            // still returns its own result.
            if (((LruMap) cache.entries).get(request) == null && loadedResult.isCacheable()) {
                ((LruMap) cache.entries).put(request, loadedResult);
            }
        }

        return loadedResult;
    }

    public TypefaceLoader2(FontResolver context, FontSettings settings) {
        super();
        // Every instance takes the same request cache from FontDefaults, so results are reused
        // across loaders.
        RequestCache sharedCache = FontDefaults.typefaceCache;
        FontCacheHolder holder = new FontCacheHolder(FontDefaults.asyncState);
        this.context = context;
        this.settings = settings;
        this.lock = sharedCache;
        this.cacheMap = holder;
        this.loader = new LoaderLambda(this, (byte) 6);
    }
}
