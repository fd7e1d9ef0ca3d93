package unnamed;

public final class ConditionalInvoker implements Action2 {
    public final boolean enabled;
    public final Action2 action;

    public ConditionalInvoker(boolean enabled, Action2 action) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object execute() {
        // The action runs only when enabled. The unit value is returned either way.
        if (this.enabled) {
            this.action.execute();
        }
        return UnitValue.instance;
    }
}
