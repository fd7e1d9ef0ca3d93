/*
 * Sets the shared BooleanRef to true when asked to create the element identified by
 * ElementIds.TARGET; it provides no callbacks and does nothing on close.
 */
package unnamed;

public final class ElementFlagListener implements ExecutionHost.Resolver {
    public final BooleanRef flag;

    public ElementFlagListener(BooleanRef flag) {
        this.flag = flag;
    }

    @Override
    public final void onClose() { }

    @Override
    public final ExecutionHost.Callbacks onCreate(ElementId createContext,
                                                  ElementSource coroutineContext) {
        if (createContext.equals(ElementIds.TARGET)) {
            flag.element = true;
        }
        return null;
    }
}
