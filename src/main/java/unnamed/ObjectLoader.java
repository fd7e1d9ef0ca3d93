/*
 * Loader task whose createResult, whatever the flag, returns EmptyItems.INSTANCE paired with
 * false.
 */
package unnamed;

public final class ObjectLoader extends LoaderHost.Task<Object> {

    public ObjectLoader(LoaderHost host, Invocation invocation) {
        super(host, invocation);
    }

    @Override
    public LoaderHost.Result<Object> createResult(boolean enabled) {
        return new LoaderHost.Result<>(EmptyItems.INSTANCE, false);
    }
}
