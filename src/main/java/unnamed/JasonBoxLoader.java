package unnamed;

import de.zalriza.efa.api.exceptions.HttpException;
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import org.simpleframework.xml.core.Persister;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public final class JasonBoxLoader {
    /**
     * Returns the response body on success and null on any failure, after reporting it through
     * controller.onMessage.
     */
    public static Object loadWithRetry(ComponentProvider controller, Callable<? extends Response<?>> action) {
        // i counts attempts. A second attempt happens only after a connect or timeout failure.
        int i = 1;
        while (true) {
            try {
                Response<?> response = action.call();
                if (response.isSuccessful()) {
                    Object body = response.body();
                    // A successful response with no body throws inside the try. It is then caught,
                    // reported and not retried.
                    if (body == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    return body;
                }
                // A non-success HTTP status is reported once and never retried.
                String message = "ERROR -> Failed to load/parse JASON|JUIS from URL: HTTP " + response.code() + ' ' + response.message();
                controller.onMessage(message);
            } catch (Exception e) {
                // One retry on connection problems, but never for a 404
                if (i < 2) {
                    HttpException httpException = (HttpException) findCause(e, HttpException.class);
                    // A 404 blocks the retry even if a connect or timeout cause is also present.
                    boolean is404 = httpException != null && httpException.getStatusCode() == 404;
                    if (!is404 &&
                            (findCause(e, ConnectException.class) != null ||
                                    findCause(e, SocketTimeoutException.class) != null)) {
                        String message2 = "Retry after failing to load/parse JASON|JUIS from URL: " + e.getMessage();
                        controller.onMessage(message2);
                        i++;
                        continue;
                    }
                }
                String message3 = "ERROR -> Failed to load/parse JASON|JUIS from URL: " + e.getMessage();
                controller.onMessage(message3);
            }
            return null;
        }
    }

    /** The first throwable in the cause chain of t that is a cls, or null. */
    static Throwable findCause(Throwable t, Class<? extends Throwable> cls) {
        while (t != null) {
            if (cls.isInstance(t)) {
                return t;
            }
            t = t.getCause();
        }
        return null;
    }

    public static JasonBoxInfo fetchBoxInfo(String host, long timeoutMs, String userAgent, ComponentProvider controller) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Zero or a negative value becomes 30000 ms, used for each of connect, read and write.
        if (timeoutMs <= 0) {
            timeoutMs = 30000L;
        }
        builder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        builder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        // An empty user agent counts as absent, so no User-Agent header is set.
        if (userAgent.length() == 0) {
            userAgent = null;
        }
        if (userAgent != null) {
            final String agent = userAgent;
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("User-Agent", agent).build()));
        }
        // The document is on the box's web server (http://host, port 80); the system property
        // "router.port" points runs and tests at the router stand-in instead.
        Integer standInPort = Integer.getInteger("router.port");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://" + host + (standInPort != null ? ":" + standInPort : "") + "/")
                .addConverterFactory(SimpleXmlConverterFactory.create(new Persister()))
                .client(builder.build())
                .build();
        BoxInfoService api = retrofit.create(BoxInfoService.class);

        // Only the JASON query is made: the JUIS query and its conversion to JasonBoxInfo are not
        // in this tree.
        Callable<Response<JasonBoxInfo>> jasonCall = () -> api.getJasonBoxInfo().execute();
        return (JasonBoxInfo) loadWithRetry(controller, jasonCall);
    }
}
