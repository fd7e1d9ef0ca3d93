/*
 * Action2 wrapper. Whatever the mode value, execute calls the wrapped action once and returns
 * UnitValue.instance.
 */
package unnamed;

public final class ModeSwitchInvoker implements Action2 {
    public final byte mode;
    public final Action2 action;

    public ModeSwitchInvoker(Action2 action2, byte mode) {
        this.mode = mode;
        this.action = action2;
    }

    @Override
    public final Object execute() {
        byte b = this.mode;
        Action2 action = this.action;
        switch (b) {
            case 0:
                action.execute();
                return UnitValue.instance;
            default:
                action.execute();
                return UnitValue.instance;
        }
    }
}
