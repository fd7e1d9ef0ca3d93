package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Logs the request line, then either the response line or an error line, plus bodies for kinds
 * that allow them. Response bodies are read through peek, so the caller can still consume them.
 */
public final class LoggingInterceptor implements Interceptor
{
    public final BaseController logger;

    public LoggingInterceptor(BaseController logger)
    {
        this.logger = logger;
    }

    public LoggingInterceptor(ConnectionManager.Config config)
    {
        config.getClass();
        BaseController configLogger = config.logger;
        configLogger.getClass();
        this.logger = configLogger;
    }

    /**
     * Writes a rebuilt request's body into a fresh buffer. A request without a body gives an empty
     * string. A read failure returns a message instead of throwing.
     */
    public static String readRequestBody(HttpRequest request) {
        try {
            // Keeps the IOException handler reachable for the compiler.
            if (false) {
                throw (IOException) null;
            }
            Buffer2 sink = new Buffer2();
            BodyWriter body = request.newBuilder().build().body;
            if (body != null) {
                body.writeTo(sink);
            }
            return sink.readUtf8();
        } catch (IOException e) {
            return TextConcat.concat("couldn't read body ", e.getMessage());
        }
    }

    @Override
    public final HttpResponse intercept(Chain chain) {
        try {
            HttpRequest request = chain.request;
            // The hashCode pairs the --> and <-- lines but is not unique.
            int requestId = request.hashCode();
            String address = request.url.address;
            HashMap<String, Long> startTimes = RequestTimer.startTimes;
            // Start times are keyed by address, not by request.
            synchronized (RequestTimer.class) {
                RequestTimer.startTimes.put(address, System.currentTimeMillis());
            }
            Pattern restPattern = BodyKind.REST_PATTERN;
            String soapAction = request.headers.get("SOAPACTION");
            String body = null;
            BodyKind bodyKind;
            detect: {
                // A non-empty SOAPACTION header selects SOAP with that action. Otherwise the
                // encoded path must fully match REST_PATTERN to select REST.
                if (soapAction != null) {
                    if (soapAction.length() <= 0) {
                        soapAction = null;
                    }
                    if (soapAction != null) {
                        bodyKind = new BodyKind(BodyKind.Type.SOAP, soapAction);
                        break detect;
                    }
                }
                Matcher matcher = BodyKind.REST_PATTERN.matcher(request.url.encodedPath());
                if ((!matcher.matches() || matcher.start() != 0 ? null : matcher) != null) {
                    bodyKind = new BodyKind(BodyKind.Type.REST, "");
                } else {
                    bodyKind = new BodyKind(BodyKind.Type.UNSPECIFIED, "");
                }
            }
            this.logger.log(String.format("--> [%s][%s] %s %s %s",
                    Arrays.copyOf(new Object[]{request.method, Integer.valueOf(requestId), HttpUtil.describeUrl(request.url), bodyKind.action, ""}, 5)));
            this.logger.getClass();
            this.logger.getClass();
            HttpResponse response;
            try {
                // On failure the request body is logged first, then the error line with elapsed
                // time and cause message. The same exception is then rethrown.
                response = chain.proceed(request);
            } catch (Exception exception) {
                Throwable error = exception;
                long elapsed = RequestTimer.elapsedMillis(request.url.address);
                this.logger.getClass();
                logRequestBody(request, bodyKind);
                Throwable cause = error.getCause();
                BaseController logger = this.logger;
                String method = request.method;
                Integer id = requestId;
                String url = HttpUtil.describeUrl(request.url);
                String action = bodyKind.action;
                Long elapsedMillis = elapsed;
                String message = error.getMessage();
                String causeMessage;
                if (cause == null || (causeMessage = cause.getMessage()) == null) {
                    causeMessage = "no cause";
                }
                logger.log(String.format("?-- ERROR! [%s][%s] %s %s [%sms]\n?--- %s\n?--- %s",
                        Arrays.copyOf(new Object[]{method, id, url, action, elapsedMillis, message, causeMessage}, 7)));
                throw error;
            }
            this.logger.getClass();
            // After success, the request body is logged only if bodyKind accepts this response.
            if (bodyKind.isLoggable(response)) {
                logRequestBody(request, bodyKind);
            }
            Object[] args = new Object[6];
            long elapsed = RequestTimer.elapsedMillis(request.url.address);
            BaseController logger = this.logger;
            args[0] = response.request.method;
            args[1] = requestId;
            args[2] = HttpUtil.describeUrl(response.request.url);
            args[3] = bodyKind.action;
            args[4] = response.code;
            args[5] = elapsed;
            logger.log(String.format("<-- [%s][%s] %s %s [StatusCode %s][%sms]", Arrays.copyOf(args, 6)));
            this.logger.getClass();
            this.logger.getClass();
            if (bodyKind.isLoggable(response) && bodyKind.matchesContentType(HttpResponse.header(response, "Content-Type"))) {
                // Ordinal 1 formats with formatBody and 2 with formatPlain. Any other kind logs no
                // body.
                int ordinal = bodyKind.type.ordinal();
                String formatted;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        formatted = null;
                    } else {
                        ResponseBody responseBody = response.body;
                        String text;
                        if (responseBody != null) {
                            BufferSource source = responseBody.source().peek();
                            Charset charset = Charset.forName("UTF-8");
                            charset.getClass();
                            text = source.readString(charset);
                        } else {
                            text = null;
                        }
                        formatted = HttpUtil.formatPlain(text, BaseFeature.DEFAULT_CHARSET);
                    }
                } else {
                    ResponseBody responseBody = response.body;
                    String text;
                    if (responseBody != null) {
                        BufferSource source = responseBody.source().peek();
                        Charset charset = Charset.forName("UTF-8");
                        charset.getClass();
                        text = source.readString(charset);
                    } else {
                        text = null;
                    }
                    formatted = HttpUtil.formatBody(text, BaseFeature.DEFAULT_CHARSET);
                }
                if (formatted != null) {
                    // Empty formatted text produces no log line.
                    if (formatted.length() != 0) {
                        body = formatted;
                    }
                    if (body != null) {
                        this.logger.log("=== RESPONSE BODY ===\n" + body + "\n");
                    }
                }
            }
            return response;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final void logRequestBody(HttpRequest paramHttpRequest, BodyKind paramBodyKind) {
        // The body is logged only when the request's Content-Type matches the body kind.
        if (paramBodyKind.matchesContentType(paramHttpRequest.headers.get("Content-Type")))
        {
            int ordinal = paramBodyKind.type.ordinal();
            String body = null;
            String formatted;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    formatted = null;
                } else {
                    formatted = HttpUtil.formatPlain(readRequestBody(paramHttpRequest), BaseFeature.DEFAULT_CHARSET);
                }
            } else {
                formatted = HttpUtil.formatBody(readRequestBody(paramHttpRequest), BaseFeature.DEFAULT_CHARSET);
            }
            if (formatted != null) {
                if (formatted.length() != 0) {
                    body = formatted;
                }
                if (body != null) {
                    String str = "=== REQUEST BODY ===\n" + body + "\n";
                    logger.log(str);
                }
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
