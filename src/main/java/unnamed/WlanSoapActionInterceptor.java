package unnamed;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor for requests to wlanconfig paths. It replaces the WLAN_INTERFACE placeholder
 * in the SOAPACTION header with the interface number from the path. Every other request proceeds
 * unchanged.
 */
public final class WlanSoapActionInterceptor implements Interceptor {

  @Override
  public final Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    HttpUrl url = request.url();
    String soapAction = request.header("SOAPACTION");

    // All four conditions must hold; otherwise the original request proceeds untouched.
    if (soapAction != null && !soapAction.isEmpty()
        && soapAction.contains("WLAN_INTERFACE")
        && url.encodedPath().contains("wlanconfig")) {
      String path = url.encodedPath();
      // the WLAN interface number is the last character of the URL path
      String wlanIface = String.valueOf(Integer.parseInt(path.substring(path.length() - 1)));
      // Replaces every occurrence of the placeholder, not just the first.
      soapAction = soapAction.replace("WLAN_INTERFACE", wlanIface);

      Request.Builder builder = request.newBuilder();
      builder.removeHeader("SOAPACTION");
      builder.header("SOAPACTION", soapAction);

      return chain.proceed(builder.build());
    }

    return chain.proceed(request);
  }
}
