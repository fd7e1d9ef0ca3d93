/*
 * Wraps a camera configuration object and returns it from b(). The nested Builder starts from an
 * empty mutable configuration and can be seeded from an existing configuration through an
 * OptionCopier. build passes that mutable configuration through t.T and wraps the result in a new
 * OptionsConfig.
 */
package unnamed;

public class OptionsConfig implements androidx.camera.core.impl.v {
    public final androidx.camera.core.impl.k config;

    public static final class Builder implements ConfigBuilder<OptionsConfig> {
        public final androidx.camera.core.impl.s mutableConfig = androidx.camera.core.impl.s.U();

        public static Builder from(final androidx.camera.core.impl.k config) {
            Builder builder = new Builder();
            // An OptionCopier bound to both the new builder and the source config is handed to the
            // source, and the builder is returned only after that call completes.
            config.g(new OptionCopier(builder, config));
            return builder;
        }

        public final OptionsConfig build() {
            return new OptionsConfig(androidx.camera.core.impl.t.T(this.mutableConfig));
        }

        @Override
        public final androidx.camera.core.impl.r createDefault() {
            throw null;
        }
    }

    @Override
    public final androidx.camera.core.impl.k b() {
        return this.config;
    }

    public OptionsConfig(androidx.camera.core.impl.k cameraConfig) {
        this.config = cameraConfig;
    }
}
