/*
 * Builds the remembered state holder for a composable screen. It remembers one callback object,
 * then a state initializer tied to that callback, and restores the holder through a saver so the
 * holder survives state saving.
 */
package unnamed;

import java.util.Arrays;

public final class ComposableUtils {

    public static final DurationSpec<Float> durationSpec = new DurationSpec<>(256, null, 6);

    public static final DrawerStateHolder composeScreen(CacheEvent cacheEvent) {
        Object remembered = cacheEvent.rememberedValue();
        Object empty = CacheEvent.Companion.empty;
        // CacheEvent.Companion.empty marks an unfilled slot, so the callback is created only on
        // the first pass and reused afterwards.
        if (remembered == empty) {
            remembered = new ValueMapper2((byte) 1);
            cacheEvent.updateRememberedValue(remembered);
        }
        ComposeCallback composeCallback = (ComposeCallback) remembered;
        Object[] inputs = new Object[0];
        ValueFactory valueFactory = new ValueFactory((byte) 1);
        ValueAction valueAction = new ValueAction(composeCallback, (byte) 2);
        StateSaver saver = new StateSaver(valueFactory, valueAction);
        // The initializer is rebuilt when the callback differs from the last pass or when the slot
        // is unfilled, so it never holds an outdated callback.
        boolean changed = cacheEvent.changed(composeCallback);
        Object state = cacheEvent.rememberedValue();
        if (changed || state == empty) {
            state = new CallbackState(composeCallback);
            cacheEvent.updateRememberedValue(state);
        }
        Action2 init = (Action2) state;
        return (DrawerStateHolder) IntUtils.rememberSaved(Arrays.copyOf(inputs, 0), saver, init, cacheEvent, 384);
    }
}
