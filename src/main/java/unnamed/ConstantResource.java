/*
 * Resource handle around one fixed non-null object: get returns it, the class is its runtime
 * class, the size is always 1 and recycle releases nothing.
 */
package unnamed;

import java.io.File;

public final class ConstantResource implements ResourceHandle {
    public final Object value;

    public ConstantResource(Object value) {
        Arguments.requireNonNull(value, "Argument must not be null");
        this.value = value;
    }

    @Override // unnamed.ResourceHandle
    public final Object get() {
        return this.value;
    }

    @Override // unnamed.ResourceHandle
    public final Class<File> getResourceClass() {
        // The cast is unchecked, so a value that is not a File still returns its own class here.
        return (Class<File>) this.value.getClass();
    }

    @Override // unnamed.ResourceHandle
    public final int getSize() {
        return 1;
    }

    @Override // unnamed.ResourceHandle
    public final void recycle() {
    }
}
