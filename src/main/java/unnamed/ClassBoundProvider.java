/*
 * A provider that keeps the model Class given at construction alongside its base provider context.
 */
package unnamed;

public final class ClassBoundProvider extends BaseProvider implements ProviderMarker {
    public final Class<?> modelClass;

    public ClassBoundProvider(ProviderContext providerContext, Class<?> modelClass) {
        super(providerContext);
        this.modelClass = modelClass;
    }
}
