package unnamed;

public final class WlanSoapActionInterceptor implements RequestInterceptor {

  @Override
  public final HttpResponse intercept(InterceptorChain chain) {
    HttpRequest request = chain.request;
    RequestUrl url = request.url;
    String soapAction = request.headers.get("SOAPACTION");

    // Only requests whose header contains the placeholder and whose path contains "wlanconfig" are
    // rewritten; everything else passes through unchanged.
    if (!ServiceLocator.isNullOrEmpty(soapAction)
        && soapAction.contains("WLAN_INTERFACE")
        && url.path().contains("wlanconfig")) {
      // the WLAN interface number is the last character of the URL path
      String wlanIface = String.valueOf(Integer.parseInt(url.path().substring(url.path().length() - 1)));
      // Every occurrence of the placeholder is replaced.
      soapAction = soapAction.replace("WLAN_INTERFACE", wlanIface);
    
      HttpRequest.Builder builder = request.newBuilder();
      // Removed first so that only the rewritten value is sent.
      builder.headers.remove("SOAPACTION");
      builder.headers.set("SOAPACTION", soapAction);
      
      return chain.proceed(builder.build());
    }
    
    return chain.proceed(request);
  }
}
