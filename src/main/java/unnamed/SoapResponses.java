/*
 * Turns Retrofit responses into a body or a thrown exception. unwrapResult returns the body of a
 * successful call. For paths ending in .lua it first peeks at a ResponseBody for UPnPError and
 * raises it as a SOAP fault. A failed call gives a SoapException on 500 with a fault, a
 * RestException on 400 with parsed errors, or else an HttpException tagged with the first
 * SOAPACTION header. unwrapHttpResult is the plain form. Checked exceptions leave undeclared
 * through sneakyThrow.
 */
package unnamed;

import de.zalriza.efa.api.exceptions.EmptyHttpBodyException;
import de.zalriza.efa.api.exceptions.HttpException;
import de.zalriza.efa.api.exceptions.RestException;
import de.zalriza.efa.api.exceptions.SoapException;
import de.zalriza.efa.api.models.RestError;

import java.nio.charset.Charset;
import java.util.List;

import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;

public final class SoapResponses {
    public static final <T> T unwrapResult(Response<T> result, ConnectionManager.Config config) {
        try {
            T body = result.body();
            okhttp3.Response response = result.raw();
            Request request = response.request();
            if (response.isSuccessful()) {
                // .lua endpoints can report a SOAP error inside a successful response
                if (request.url().encodedPath().endsWith(".lua")) {
                    String maybeSoapError = null;
                    ResponseBody typedResult = !(body instanceof ResponseBody) ? null : (ResponseBody) body;
                    if (typedResult != null) {
                        // peek() reads from a view of the buffered source, so the body stays
                        // unread for the caller, but readString still pulls the whole body into
                        // memory.
                        String string = typedResult.source().peek().readString(Charset.forName("UTF-8"));
                        if (!string.trim().isEmpty() && string.contains("UPnPError")) {
                            maybeSoapError = string;
                        }
                        if (maybeSoapError != null) {
                            checkSoapFault(maybeSoapError, config);
                        }
                    }
                }
                // A null body on success, as Retrofit gives for 204 or 205, becomes
                // EmptyHttpBodyException instead of a null return.
                if (body == null) {
                    throw new EmptyHttpBodyException();
                }
                return body;
            }
            int statusCode = response.code();
            ResponseBody errorBody = result.errorBody();
            // string() consumes the error body, so it is read once here and the text is reused by
            // every branch below.
            String errorBodyData = errorBody != null ? errorBody.string() : null;
            // checkSoapFault returns normally when the text has no fault, so a 500 without one
            // falls through to the generic HttpException.
            if (statusCode == 500) {
                checkSoapFault(errorBodyData, config);
            }
            if (statusCode == 400) {
                List<RestError> parseErrors = RestError.Companion.parseErrors(errorBodyData);
                // A 400 whose errors parse to null or an empty list also falls through to
                // HttpException.
                if (!(parseErrors == null || parseErrors.isEmpty())) {
                    throw new RestException(parseErrors);
                }
            }
            HttpException httpException = new HttpException(statusCode, response.message(), errorBodyData);
            // Only the first SOAPACTION value is attached (Request.header would give the last).
            List<String> soapActions = request.headers("SOAPACTION");
            String soapAction = soapActions.isEmpty() ? null : soapActions.get(0);
            if (soapAction != null) {
                httpException.addAdditionalInfo("SOAPACTION", soapAction);
            }
            throw httpException;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void checkSoapFault(String message, ConnectionManager.Config callback) throws SoapException {
        SoapFault fault = SoapFault.parse(message);
        if (fault == null) {
            return;
        }
        if (callback != null) {
            // The ternary yields callback only for code "401" with description "invalid action" in
            // any case, so other faults skip the backoff and are just thrown.
            if ((!(fault.getErrorCode().equals("401") && "invalid action".equalsIgnoreCase(fault.getErrorDescription())) ? null : callback) != null) {
                callback.logger.onMessage("Brute Force Protection detected (SOAP Error 401)");
                BruteForceState bruteForceState = callback.backoff;
                // Locking the shared backoff object keeps attempts and lockedUntil consistent when
                // several calls fail at once.
                synchronized (bruteForceState) {
                    bruteForceState.attempts++;
                    long now = System.currentTimeMillis();
                    bruteForceState.lockedUntil = now;
                    // the first hit locks for 5 s, every further one for 129 s
                    if (bruteForceState.attempts == 1) {
                        bruteForceState.lockedUntil = now + 5000L;
                    } else {
                        bruteForceState.lockedUntil = now + 129000L;
                    }
                }
            }
        }
        // Reached whether or not the backoff ran, so every parsed fault ends as a SoapException.
        throw new SoapException(fault.getErrorCode(), fault.getErrorDescription());
    }

    public static final <T> T unwrapHttpResult(Response<T> result) {
        try {
            // A non-2xx response carries its code, message and error body text into HttpException.
            if (!result.isSuccessful()) {
                throw new HttpException(result.code(), result.message(), result.errorBody() != null ? result.errorBody().string() : null);
            }
            T body = result.body();
            if (body == null) {
                throw new EmptyHttpBodyException();
            }
            return body;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes through unchanged. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
