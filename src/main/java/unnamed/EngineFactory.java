/*
 * Holds the four arguments needed for an e9 and builds a new e9 from them on each call to a().
 * equals compares context and config with dn2.a, the timeout with h26.a and the store with its own
 * equals. hashCode mixes the same four fields, so factories with equal inputs are interchangeable
 * as map keys.
 */
package unnamed;

import android.content.Context;

public final class EngineFactory implements b24 {
    public final Context context;
    public final f51 config;
    public final long timeoutMillis;
    public final i34 store;

    public EngineFactory(Context context, f51 config, long timeoutMillis, i34 store) {
        this.context = context;
        this.config = config;
        this.timeoutMillis = timeoutMillis;
        this.store = store;
    }

    @Override
    public final e9 a() {
        return new e9(this.context, this.config, this.timeoutMillis, this.store);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // A null other, or an object of any other class, gives false.
            if (!EngineFactory.class.equals(other != null ? other.getClass() : null)) {
                return false;
            }
            other.getClass();
            EngineFactory that = (EngineFactory) other;
            if (!dn2.a(this.context, that.context) || !dn2.a(this.config, that.config)) {
                return false;
            }
            long currentTimeout = this.timeoutMillis;
            int i = am0.h;
            if (h26.a(currentTimeout, that.timeoutMillis)) {
                return this.store.equals(that.store);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts with context, multiplies by 31 and adds config, then multiplies by 31 again. f9.a
        // receives the timeout, this running value and 31, and the store's hash is added last.
        int result = (this.config.hashCode() + (this.context.hashCode() * 31)) * 31;
        int i = am0.h;
        return this.store.hashCode() + f9.a(this.timeoutMillis, result, 31);
    }
}
