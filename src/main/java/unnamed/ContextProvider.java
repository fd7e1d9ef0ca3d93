/*
 * Builds a new ContextHelper on each get() call by asking three stored providers for a Context, an
 * AppConfig and an AppSettings; nothing is cached between calls. The fields are typed Object so
 * the other constructors can fill them with other values, and get() casts them back.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ContextProvider implements Provider2 {
    public Object contextProvider;
    public Object configProvider;
    public Object settingsProvider;

    public ContextProvider(Object contextProvider, Object configProvider, Object settingsProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    // The same fields also hold a source, its entries and a parent instance.
    public ContextProvider(EntrySource source, List entries, ContextProvider parent) {
        this.contextProvider = source;
        this.configProvider = entries;
        this.settingsProvider = parent;
    }

    @Override
    public Object get() {
        // The first two fields must hold Provider2 instances, while the third must be an
        // InstanceProvider, or these casts throw ClassCastException.
        Context context = (Context) ((Provider2) this.contextProvider).get();
        AppConfig config = (AppConfig) ((Provider2) this.configProvider).get();
        AppSettings settings = (AppSettings) ((InstanceProvider) this.settingsProvider).get();
        return new ContextHelper(context, config, settings);
    }

    /**
     * Leaves all three fields null, so they must be assigned before get() is called.
     */
    public ContextProvider() {}
}
