/*
 * Callable that passes source's field a to d33.c.a and returns the result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SourceCallable implements Callable {

    public final by7 source;

    public SourceCallable(final by7 source) {
        super();
        this.source = source;
    }

    @Override
    public final Object call() {
        return d33.c.a(this.source.a);
    }

}
