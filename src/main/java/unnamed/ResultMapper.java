/*
 * OkHttp interceptor that forwards each request unchanged and returns the response as received.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ResultMapper
    implements Interceptor {
  @Override
  public final Response intercept(Chain chain) throws IOException
  {
    return chain.proceed(chain.request());
  }
}
