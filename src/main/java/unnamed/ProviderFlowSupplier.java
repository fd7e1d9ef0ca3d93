/*
 * Captures a component, a config and a provider scope. Each create call builds a fresh
 * ProviderFlowConfig from them and pairs it with the factory reached through
 * component.holder.source.
 */
package unnamed;

/** Functor for instantiating a ProviderFlow */
public final class ProviderFlowSupplier implements Action2 {

        public final ComponentHolder component;
        public final Context2 config;
        public final Scope providers;

        public ProviderFlowSupplier(
                ComponentHolder component,
                Context2 config,
                Scope providers) {
            this.component = component;
            this.config = config;
            this.providers = providers;
        }

        @Override
        public final Object create() {
            final ComponentHolder cmp = component;
            // The factory is read at create time rather than at construction, so it follows
            // whatever source the holder has then.
            final ProviderFlowFactory factory = cmp.holder
                    .source
                    .factory;
            final ProviderFlowConfig flowConfig = new ProviderFlowConfig(cmp, config, providers);
            // Every call returns a new ProviderFlow; nothing is cached between calls.
            return new ProviderFlowFactory.ProviderFlow<>(factory, flowConfig);
        }
}
