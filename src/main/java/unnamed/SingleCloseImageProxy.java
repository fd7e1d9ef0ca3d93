/*
 * An image proxy whose close reaches the wrapped image at most once. getAndSet makes every call
 * after the first do nothing, even when calls run at the same time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleCloseImageProxy extends androidx.camera.core.b {
    public SingleCloseImageProxy(androidx.camera.core.e image) {
        super(image);
    }

    public final AtomicBoolean closed = new AtomicBoolean(false);

    @Override
    public final void close() {
        if (!closed.getAndSet(true)) {
            super.close();
        }
    }
}
