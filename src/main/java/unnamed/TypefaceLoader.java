/*
 * Controller whose end callback dereferences listener, so listener must be set before onEnd runs
 * or a NullPointerException follows.
 */
package unnamed;

public final class TypefaceLoader extends BaseController {

    public TypefaceListener listener;

    @Override
    public final void onReset() {
        throw null;
    }

    @Override
    public final void onLog(int id, String tag, String message) {
        throw null;
    }

    @Override
    public final void onEnd() {
        listener.getClass();
    }

    public TypefaceLoader(byte flag) {
        super(flag);
    }
}
