/*
 * Adapts a three-argument call so that the given content is either rendered through ComposeActions
 * or skipped to its group end.
 */
package unnamed;

public final class ComposableContentWrapper implements Function3 {

    @Override
    public final Object invoke(Object holderArg, Object contentArg, Object changedArg) {
        FutureHolder holder = (FutureHolder) holderArg;
        CacheEvent currentContent = (CacheEvent) contentArg;
        int value = (Integer) changedArg;

        // When neither the 2 bit nor the 4 bit is set, one of them is added based on
        // changed(holder). For example, 0 becomes 4 if the content changed and 2 otherwise.
        if ((value & 6) == 0) {
            if (currentContent.changed(holder)) {
                value |= 4;
            } else {
                value |= 2;
            }
        }

        if (currentContent.shouldCompose(value & 1, (value & 0x13) != 18)) {
            ComposeActions.render(
                    holder,
                    null,
                    null,
                    currentContent,
                    value & 0b1110
            );
        } else {
            currentContent.skipToGroupEnd();
        }

        return UnitValue.instance;
    }
}
