package de.zalriza.efa.core.soap;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import unnamed.FieldExcluder;
import unnamed.FieldNaming;
import unnamed.JsonMapper;
import unnamed.LongPolicy;
import unnamed.NumberStrategy;
import unnamed.ServiceLocator;
import unnamed.SqlTypeSupport;

/**
 * Background task which restores cached soap descriptions from persister and
 * stores them in the cache. Empty descriptions are stored if nothing could be restored.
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
            if (!ServiceLocator.isEmpty(json)) {
                final SoapDescriptionsCache.SoapDescriptions d;
                try {
                    // JSON mapper with default settings which skips transient (128) and static (8) fields
                    final FieldExcluder defaultExcluder = FieldExcluder.DEFAULT;
                    final HashMap instanceCreators = new HashMap<>();
                    final ArrayList factories = new ArrayList<>();
                    final ArrayList hierarchyFactories = new ArrayList<>();
                    final LongPolicy longPolicy = JsonMapper.DEFAULT_LONG_POLICY;
                    final NumberStrategy objectNumberStrategy = JsonMapper.DEFAULT_OBJECT_NUMBER_STRATEGY;
                    final NumberStrategy numberStrategy = JsonMapper.DEFAULT_NUMBER_STRATEGY;
                    final ArrayDeque filters = new ArrayDeque<>();
                    // The bits are OR'ed together, 128 | 8 = 136, so any field carrying either
                    // modifier is skipped during mapping.
                    final int[] excludedModifiers = {128, 8};
                    final FieldExcluder excluder = defaultExcluder.clone();
                    // Cleared first so that only these two modifier bits are excluded, not
                    // whatever the default excluder held.
                    excluder.modifiers = 0;
                    for (int i = 0; i < 2; i++) {
                        excluder.modifiers = excludedModifiers[i] | excluder.modifiers;
                    }
                    final int factoryCount = factories.size();
                    // Both factory lists are empty here, so the capacity comes to 0 + 0 + 3 = 3.
                    final int capacity = hierarchyFactories.size() + factoryCount + 3;
                    final ArrayList allFactories = new ArrayList<>(capacity);
                    allFactories.addAll(factories);
                    // Reversed so that later-registered factories are tried first, with the
                    // hierarchy factories after them. Both lists are empty here, so the order has
                    // no effect yet.
                    Collections.reverse(allFactories);
                    final ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
                    Collections.reverse(reversedHierarchyFactories);
                    allFactories.addAll(reversedHierarchyFactories);
                    final boolean sqlTypesSupported = SqlTypeSupport.SUPPORTED;
                    final FieldNaming fieldNaming = FieldNaming.IDENTITY;
                    d = (SoapDescriptionsCache.SoapDescriptions) new JsonMapper(excluder, fieldNaming,
                            new HashMap<>(instanceCreators), longPolicy, new ArrayList<>(factories),
                            new ArrayList<>(hierarchyFactories), allFactories, objectNumberStrategy,
                            numberStrategy, new ArrayList<>(filters))
                            .deserialize(SoapDescriptionsCache.SoapDescriptions.class, json);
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
