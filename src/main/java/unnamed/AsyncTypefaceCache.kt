package unnamed

/**
 * Caches results of asynchronous typeface loads. Null results are kept in [pending],
 * all other results in the size-limited [cache].
 */
internal class AsyncTypefaceCache {
    val cache = mc3<Key, AsyncTypefaceResult>(16)
    val pending = io3<Key, AsyncTypefaceResult>()
    val lock = LockObject(27.toByte())

    /**
     * Returns the cached result for [font] if there is one; otherwise runs [loader] and
     * caches what it returns.
     */
    suspend fun loadTypeface(
        font: oz1,
        loadingKey: n9,
        loader: nk
    ): Any? {
        // The key ignores loadingKey, so every load of one font shares a single entry.
        val key = Key(font, null)
        synchronized(lock) {
            val cached = cache.a(key) ?: pending.d(key)
            // This checks the wrapper, not its result, so a cached null result returns null
            // without reloading.
            if (cached != null) {
                return cached.result
            }
        }

        // The loader runs outside the lock, so concurrent callers may each load the same font; the
        // last store wins.
        val loadedResult = loader.x()
        synchronized(lock) {
            // Non-null results are never pinned in the permanent map here
            val shouldKeep = false
            if (loadedResult == null) {
                pending.m(key, AsyncTypefaceResult(null))
            } else {
                if (shouldKeep) {
                    pending.m(key, AsyncTypefaceResult(loadedResult))
                } else {
                    cache.b(key, AsyncTypefaceResult(loadedResult))
                }
            }
        }

        return loadedResult
    }

    /**
     * Uses the same placement as loadTypeface: null results go to pending, others to cache.
     */
    fun storeResult(font: oz1, loadingKey: n9, result: Any?) {
        val key = Key(font, null)
        synchronized(lock) {
            if (result == null) {
                pending.m(key, AsyncTypefaceResult(null))
            } else {
                cache.b(key, AsyncTypefaceResult(result))
            }
        }
    }

    @zs2
    data class AsyncTypefaceResult(
        val result: Any?
    )

    data class Key(
        val font: oz1,
        val loaderKey: Any?
    )
}
