package unnamed;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of the client's feature classes (WlanConfigClient, DeviceConfigService): runs the calls of
 * its services on the client core, with the core's config.
 */
public abstract class BaseFeature<C> {
    public static final String DEFAULT_CHARSET = "UTF-8";

    /**
     * XML elements whose text is replaced by "***" where request or response bodies are logged.
     */
    public static final Set<String> wipedElements = ConcurrentHashMap.newKeySet();

    public final C context;
    public final ConnectionManager.Config config;
    public final ThreadPoolExecutor executor;

    protected BaseFeature(C context, ConnectionManager.Config config) {
        this.context = context;
        this.config = config;
        this.executor = config.executor;
    }

    /**
     * Runs the call on this thread. An I/O failure is rethrown unchanged (undeclared).
     */
    public final <T> Response<T> execute(Call<T> call) {
        try {
            return call.execute();
        } catch (IOException e) {
            throw BaseFeature.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
