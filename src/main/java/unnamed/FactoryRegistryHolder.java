/*
 * Holds a cache of decode path chains keyed by class key, plus an atomic reference to a pending
 * key. EMPTY_ENTRY is a shared chain built from Object types, with a single step that wraps a
 * CommonUtils2 instance.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class FactoryRegistryHolder {
    public static final DecodePathChain<?, ?, ?> EMPTY_ENTRY = new DecodePathChain<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodeStep<>(Object.class, Object.class, Object.class, Collections.EMPTY_LIST,
            new CommonUtils2(), null)), null);
    public final ComponentMap<ClassKey, DecodePathChain<?, ?, ?>> cache = new ComponentMap<>();
    public final AtomicReference<ClassKey> pendingKey = new AtomicReference<>();
}
