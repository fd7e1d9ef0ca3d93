/*
 * Each call() reads the source's current value field and returns what ValueReader.INSTANCE.read
 * makes of it.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final ValueSource source;

    public ValueCallable(ValueSource valueSource) {
        this.source = valueSource;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return ValueReader.INSTANCE.read(this.source.value);
    }
}
