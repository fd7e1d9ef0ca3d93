package unnamed;

import de.zalriza.efa.api.exceptions.HttpException;
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.simpleframework.xml.core.Persister;

public final class JasonBoxLoader {
    /**
     * Returns the response body on success and null on any failure, after reporting it through
     * controller.onMessage.
     */
    public static Object loadWithRetry(BaseController controller, Action2 action) {
        // i counts attempts. A second attempt happens only after a connect or timeout failure.
        int i = 1;
        while (true) {
            try {
                HttpResult result = (HttpResult) action.invoke();
                HttpResponse response = result.raw;
                if (response.isSuccessful()) {
                    Object body = result.body;
                    // A successful response with no body throws inside the try. It is then caught,
                    // reported and not retried.
                    if (body == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    return body;
                }
                // A non-success HTTP status is reported once and never retried.
                String message = "ERROR -> Failed to load/parse JASON|JUIS from URL: HTTP " + response.code + ' ' + response.message;
                controller.onMessage(message);
            } catch (Exception e) {
                // One retry on connection problems, but never for a 404
                if (i < 2) {
                    HttpException httpException = (HttpException) BaseController.findCause(e, HttpException.class);
                    // A 404 blocks the retry even if a connect or timeout cause is also present.
                    boolean is404 = httpException != null && httpException.getStatusCode() == 404;
                    if (!is404 &&
                            (BaseController.findCause(e, ConnectException.class) != null ||
                                    BaseController.findCause(e, SocketTimeoutException.class) != null)) {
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

    public static JasonBoxInfo fetchBoxInfo(String host, long timeoutMs, String userAgent, BaseController controller) {
        HttpClient.Builder builder = new HttpClient.Builder();
        // Zero or a negative value becomes 30000 ms, used for each of connect, read and write.
        if (timeoutMs <= 0) {
            timeoutMs = 30000L;
        }
        builder.connectTimeout = DurationUtil.checkDuration(timeoutMs);
        builder.readTimeout = DurationUtil.checkDuration(timeoutMs);
        builder.writeTimeout = DurationUtil.checkDuration(timeoutMs);
        NetworkInterceptor interceptor = new NetworkInterceptor();
        builder.networkInterceptors.add(interceptor);
        // An empty user agent counts as absent, so no UserAgentInterceptor is added.
        if (userAgent.length() == 0) {
            userAgent = null;
        }
        if (userAgent != null) {
            UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(userAgent);
            builder.interceptors.add(userAgentInterceptor);
        }
        ServiceFactory.Builder factoryBuilder = new ServiceFactory.Builder();
        factoryBuilder.baseUrl("http://" + host);
        Persister persister = new Persister();
        XmlConverterFactory factory = new XmlConverterFactory(persister, true);
        factoryBuilder.converterFactories.add(factory);
        factoryBuilder.client = new HttpClient(builder);
        BoxInfoService api = factoryBuilder.build().create(BoxInfoService.class);

        // JUIS is tried first. If it fails or toBoxInfo gives null, the JASON query is used
        // instead.
        Action2 juisCall = new ServiceCallAction(api, (byte) 1);
        BoxInfoResponse juisResponse = (BoxInfoResponse) loadWithRetry(controller, juisCall);
        if (juisResponse != null) {
            JasonBoxInfo info = juisResponse.toBoxInfo(controller);
            if (info != null) {
                return info;
            }
        }
        Action2 jasonCall = new ServiceQueryAction(api, (byte) 2);
        return (JasonBoxInfo) loadWithRetry(controller, jasonCall);
    }
}
