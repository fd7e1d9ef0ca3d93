/*
 * A BaseController, constructed with the byte 16, that owns two separate StateContainer instances.
 */
package unnamed;

public final class StateHolder2 extends BaseController {
    public final StateContainer firstState = new StateContainer();
    public final StateContainer secondState = new StateContainer();

    public StateHolder2() {
        super((byte) 16);
    }
}
