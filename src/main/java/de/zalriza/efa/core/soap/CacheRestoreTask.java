package de.zalriza.efa.core.soap;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

/**
 * Task which restores cached soap descriptions from persister and stores them in the cache.
 * Empty descriptions are stored if nothing could be restored. ClientCore runs it once, on the
 * thread that builds the client, when it creates the cache.
 */
public final class CacheRestoreTask implements Runnable {
    /**
     * Filled by run(); every assignment to its descriptions field below is made while holding the
     * cache's monitor.
     */
    public final SoapDescriptionsCache cache;

    /**
     * @param cache SoapDescriptions cache which is going to be filled (restored) from persister
     */
    public CacheRestoreTask(final SoapDescriptionsCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        // Stays true unless a version 3 description set is installed, and then decides at the end
        // whether an empty set is stored instead.
        boolean isEmpty = true;
        // Every failure path breaks out of this labeled block rather than throwing, so the empty
        // fallback at the end still runs. A read or parse error never leaves run() this way and is
        // only logged when a config exists.
        restore:
        if (cache.persister != null) {
            cache.logInfo("Read from cache persister");
            final String json;
            try {
                json = cache.persister.read();
            } catch (Exception e) {
                if (cache.config != null) {
                    cache.config.logger.onError(e);
                }
                break restore;
            }
            if (json != null && !json.isEmpty()) {
                final SoapDescriptionsCache.SoapDescriptions d;
                try {
                    // JSON mapper with default settings which skips transient and static fields
                    d = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC).create()
                            .fromJson(json, SoapDescriptionsCache.SoapDescriptions.class);
                } catch (Exception e) {
                    if (cache.config != null) {
                        cache.config.logger.onError(e);
                    }
                    break restore;
                }
                // A null or empty result counts as nothing to restore, so the cache receives an
                // empty set.
                if ((d != null) && !SoapDescriptionsCache.SoapDescriptions.isDescriptionsEmpty(d)) {
                    // Only version 3 is accepted. Any other version is logged and discarded, which
                    // leaves isEmpty true.
                    if (SoapDescriptionsCache.SoapDescriptions.getVersion(d) == 3) {
                        synchronized (cache) {
                            cache.descriptions = d;
                            isEmpty = false;
                        }
                    } else {
                        cache.logInfo("Cache version mismatch " +
                                "(version to restore: " + SoapDescriptionsCache.SoapDescriptions.getVersion(d) +
                                ", expected: "
                                + 3);
                    }
                } else {
                    cache.logInfo("Nothing to restore from cache");
                }
            } else {
                cache.logInfo("Nothing read from cache persister");
            }
        }
        // Reached on every path that did not install a restored set, including a null persister.
        // After a normal run the cache therefore always holds a description set.
        if (isEmpty) {
            synchronized (cache) {
                cache.descriptions = new SoapDescriptionsCache.SoapDescriptions();
            }
        }
    }
}
