/*
 * Builds a new DependentService on every get call from five dependencies. Config, registry and
 * listener are fetched from their providers right away. The module and executor are passed as Lazy
 * wrappers made by LazyProviders.lazy instead of being fetched.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DependentServiceFactory implements Provider {
    public final Provider<ServiceConfig> configProvider;

    public final DependencyProvider module;

    public final Provider<ServiceRegistry> registryProvider;

    public final Provider<Executor> executorProvider;

    public final Provider<ServiceListener> listenerProvider;

    /**
     * The parameters are raw Provider types; results are cast to the expected types only inside
     * get, so a wrong provider fails there with ClassCastException.
     */
    public DependentServiceFactory(Provider configProvider,
                         DependencyProvider module,
                         Provider registryProvider,
                         Provider executorProvider,
                         Provider listenerProvider) {
        this.configProvider = configProvider;
        this.module = module;
        this.registryProvider = registryProvider;
        this.executorProvider = executorProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        // Providers are called in constructor-argument order on each get, so no result is shared
        // between two services built by this factory unless a provider returns the same object.
        Object config = configProvider.get();
        Lazy lazyModule = LazyProviders.lazy(module);
        Object registry = registryProvider.get();
        Lazy lazyExecutor = LazyProviders.lazy(executorProvider);
        Object listener = listenerProvider.get();
        return new DependentService((ServiceConfig) config, lazyModule, (ServiceRegistry) registry, lazyExecutor, (ServiceListener) listener);
    }
}
