package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs the request line, then either the response line or an error line, plus the XML bodies of
 * SOAP calls. Response bodies are read through peek, so the caller can still consume them.
 */
public final class LoggingInterceptor implements Interceptor
{
    public final CallbackBase logger;

    public LoggingInterceptor(CallbackBase logger)
    {
        this.logger = logger;
    }

    public LoggingInterceptor(ConnectionManager.Config config)
    {
        CallbackBase configLogger = config.logger;
        configLogger.getClass();
        this.logger = configLogger;
    }

    /**
     * Writes a rebuilt request's body into a fresh buffer. A request without a body gives an empty
     * string. A read failure returns a message instead of throwing.
     */
    public static String readRequestBody(Request request) {
        try {
            Buffer sink = new Buffer();
            RequestBody body = request.newBuilder().build().body();
            if (body != null) {
                body.writeTo(sink);
            }
            return sink.readUtf8();
        } catch (IOException e) {
            return "couldn't read body " + e.getMessage();
        }
    }

    /**
     * Replaces the text of the elements named in BaseFeature.wipedElements by "***".
     */
    public static String wipe(String body) {
        for (String name : BaseFeature.wipedElements) {
            String quoted = java.util.regex.Pattern.quote(name);
            body = body.replaceAll("(<" + quoted + ">)[^<]*(</" + quoted + ">)", "$1***$2");
        }
        return body;
    }

    /**
     * A non-empty SOAPACTION header marks a SOAP call; its bodies are logged when they are XML.
     */
    private static boolean isXml(String contentType) {
        return contentType != null && contentType.contains("xml");
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The hashCode pairs the --> and <-- lines but is not unique.
        int requestId = request.hashCode();
        long start = System.currentTimeMillis();
        String soapAction = request.header("SOAPACTION");
        boolean soap = soapAction != null && soapAction.length() > 0;
        String action = soap ? soapAction : "";
        // The last field stays empty, so the line ends in a blank.
        this.logger.onMessage(String.format("--> [%s][%s] %s %s %s", request.method(), requestId, request.url(), action, ""));
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException | RuntimeException error) {
            // On failure the request body is logged first, then the error line with elapsed time
            // and cause message. The same exception is then rethrown.
            logRequestBody(request, soap);
            Throwable cause = error.getCause();
            String causeMessage = cause == null || cause.getMessage() == null ? "no cause" : cause.getMessage();
            logger.onMessage(String.format("?-- ERROR! [%s][%s] %s %s [%sms]\n?--- %s\n?--- %s",
                    request.method(), requestId, request.url(), action, System.currentTimeMillis() - start,
                    error.getMessage(), causeMessage));
            throw error;
        }
        logRequestBody(request, soap);
        logger.onMessage(String.format("<-- [%s][%s] %s %s [StatusCode %s][%sms]", response.request().method(), requestId,
                response.request().url(), action, response.code(), System.currentTimeMillis() - start));
        ResponseBody responseBody = response.body();
        if (soap && responseBody != null && isXml(response.header("Content-Type"))) {
            String text = responseBody.source().peek().readString(Charset.forName("UTF-8"));
            // Empty text produces no log line.
            if (text.length() != 0) {
                this.logger.onMessage("=== RESPONSE BODY ===\n" + wipe(text) + "\n");
            }
        }
        return response;
    }

    public final void logRequestBody(Request request, boolean soap) {
        // The body is logged only for SOAP calls whose request is XML.
        if (soap && isXml(request.header("Content-Type") != null ? request.header("Content-Type")
                : request.body() != null && request.body().contentType() != null ? request.body().contentType().toString() : null)) {
            String body = readRequestBody(request);
            if (body.length() != 0) {
                logger.onMessage("=== REQUEST BODY ===\n" + wipe(body) + "\n");
            }
        }
    }
}
