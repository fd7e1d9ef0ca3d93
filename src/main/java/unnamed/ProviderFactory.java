/*
 * Assembles a new ExecutorBundle on each get call, pulling one value from each of five injected
 * sources in constructor order: executor, dispatch queue, scheduler handle, report store and
 * config store. Every call asks every source again, so whether bundles share parts depends
 * entirely on those sources. The scheduler source's value is cast to SchedulerHandle, so a source
 * yielding another type fails there with ClassCastException.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ProviderFactory implements Provider2 {
    public final Provider2<Executor> executorProvider;
    public final Provider2<DispatchQueue> queueProvider;
    public final ContextProvider schedulerSource;
    public final Provider2<ReportStore> reportProvider;
    public final Provider2<ConfigStore> configProvider;

    public ProviderFactory(Provider2 executorProvider, Provider2 queueProvider, ContextProvider schedulerSource, Provider2 reportProvider, Provider2 configProvider) {
        this.executorProvider = executorProvider;
        this.queueProvider = queueProvider;
        this.schedulerSource = schedulerSource;
        this.reportProvider = reportProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        return new ExecutorBundle(
                this.executorProvider.get(),
                this.queueProvider.get(),
                (SchedulerHandle) this.schedulerSource.get(),
                this.reportProvider.get(),
                this.configProvider.get());
    }
}
