/*
 * Reads and builds scope-keyed maps of value holders. resolveValue falls back to the key's default
 * holder when a key is absent. createState builds a fresh map containing only the overrides it
 * accepts.
 */
package unnamed;

public final class ScopeContextKt {
    public static final <T> T resolveValue(ComposeMeasureState composite, ScopeKey identifier) {
        Object value = composite.get(identifier);
        // An absent key, or one stored with null, uses the key's default holder; the value is then
        // read with the same state passed as context.
        if (value == null) {
            value = identifier.defaultHolder();
        }
        ValueHolder handler = (ValueHolder)value;
        return (T) handler.readValue(composite);
    }

    public static final ComposeMeasureState createState(ScopeValue<?>[] overrides, ComposeMeasureState base, ComposeMeasureState owner) {
        // Starts from the empty map, so entries of base or owner appear in the result only when an
        // override names them.
        ScopeMap keyValues = ScopeMap.EMPTY;
        ScopeMap.Builder builder = new ScopeMap.Builder(keyValues);
        int i = 0;
        while (i < overrides.length) {
            ScopeValue override = overrides[i];
            ScopeKey key = override.key;
            boolean isModifier = override.canOverride;
            // An override is applied when it may replace values or when base lacks the key;
            // otherwise it is dropped.
            if (isModifier || !base.containsKey(key)) {
                Object current = owner.get(key);
                // The key merges the override with owner's current holder, which may be null when
                // owner lacks the key.
                Object existing = key.mergeHolder(override, (ValueHolder)current);
                builder.put(key, existing);
            }
            ++i;
        }
        return builder.build();
    }
}
