/*
 * Returns a state object that a stream feeds while the lifecycle read from cacheEvent is at least
 * STARTED. Three cached slots are read in a fixed order: collector, then state, then producer.
 * When inputs change, only the collector and producer are rebuilt, and the returned state keeps
 * its identity. runEffect then receives the four keys together with the producer.
 */
package unnamed;

import java.util.Arrays;

public final class LifecycleStateKt {
    public static final no3 a(ValueStream stream, CacheEvent cacheEvent) {
        Object[] keys = new Object[4];
        keys[0] = stream;
        y33 lifecycleOwner = (y33) cacheEvent.read(ConfigHolder2.defaultConfig);
        Object value = stream.getValue();
        LifecycleTracker lifecycle = lifecycleOwner.getLifecycle();
        keys[1] = lifecycle;
        LifecycleTracker.Phase minPhase = LifecycleTracker.Phase.STARTED;
        keys[2] = minPhase;
        EmptyContext context = EmptyContext.INSTANCE;
        keys[3] = context;
        // The non-short-circuit | makes all four isChanged calls run on every pass, whichever one
        // turns true first.
        boolean changed = cacheEvent.isChanged(lifecycle) | cacheEvent.isIntChanged(minPhase.ordinal()) | cacheEvent.isChanged(context) | cacheEvent.isChanged(stream);
        Object collector = cacheEvent.cachedValue();
        Object empty = CacheEvent.Markers.EMPTY;
        if (changed || collector == empty) {
            collector = new LifecycleFlowCollector(lifecycle, minPhase, context, stream, null);
            cacheEvent.storeValue(collector);
        }
        c52 block = (c52) collector;
        Object state = cacheEvent.cachedValue();
        if (state == empty) {
            // This slot is created once, from the stream's value at that moment, and later stream
            // changes do not replace it.
            state = fb4.r(value);
            cacheEvent.storeValue(state);
        }
        no3 result = (no3) state;
        Object[] keysCopy = Arrays.copyOf(keys, 4);
        boolean blockChanged = cacheEvent.isChanged(block);
        Object producer = cacheEvent.cachedValue();
        if (blockChanged || producer == empty) {
            producer = new StateProducer(block, result, null);
            cacheEvent.storeValue(producer);
        }
        EffectRunner.runEffect(keysCopy, (c52) producer, cacheEvent);
        return result;
    }
}
