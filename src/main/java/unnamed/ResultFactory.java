/*
 * A factory whose create method picks its result by a kind byte given at construction. Kind 2
 * builds, initializes and returns a new StateStore on every call. Kinds 0 and 1, and any other
 * value, return the shared UnitValue instance.
 */
package unnamed;

public final class ResultFactory implements Action2 {
    public final byte kind;

    public ResultFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        UnitValue unitValue;
        switch (this.kind) {
            case 0:
                unitValue = UnitValue.instance;
                break;
            case 1:
                unitValue = UnitValue.instance;
                break;
            case 2:
                StateStore store = new StateStore(new DefaultFactory((byte) 7));
                // Initialized before it is returned, so callers never see an uninitialized store.
                // No store is shared between calls.
                store.initialize();
                return store;
            default:
                unitValue = UnitValue.instance;
                break;
        }
        return unitValue;
    }
}
