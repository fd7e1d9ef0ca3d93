/*
 * Stateless singleton handle: dispose does nothing, e always returns false, getParent returns null
 * and toString gives a fixed name.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, ParentHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean e(Throwable th) {
        return false;
    }

    @Override
    public final CancellableJob getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
