/*
 * State provider that flushes a handle's live values into its own value map and then packs that
 * map into a Bundle. It first copies each flow's current value and each nested provider's saved
 * state under their keys, so the bundle holds both alongside the plain entries.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateSaver implements StateRegistry.StateProvider {
    public final StateHandle registry;

    public SavedStateSaver(StateHandle registry) {
        this.registry = registry;
    }

    @Override
    public final Bundle saveState() {
        StateHandle registry = this.registry;
        // The loop runs over a copy of the map, so it does not see changes made by the calls
        // inside it.
        for (Object item : MapPutAll.copyOf(registry.flows).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            registry.put(((ValueHolder) entry.getValue()).getValue(), key);
        }

        // Providers are saved after flows, so when both use the same key the provider's state is
        // the one written last.
        for (Object item : MapPutAll.copyOf(registry.providers).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            registry.put(((StateRegistry.StateProvider) entry.getValue()).saveState(), key);
        }

        KeyValue[] pairs;
        LinkedHashMap values = registry.values;
        // An empty map yields a zero-length array, so Bundles.of receives no pairs.
        if (values.isEmpty()) {
            pairs = new KeyValue[0];
        } else {
            ArrayList list = new ArrayList(values.size());

            for (Object item : values.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                String key = (String) entry.getKey();
                // The pairs follow the map's insertion order.
                list.add(new KeyValue(key, entry.getValue()));
            }
            pairs = (KeyValue[]) list.toArray(new KeyValue[0]);
        }

        return Bundles.of(Arrays.copyOf(pairs, pairs.length));
    }
}
