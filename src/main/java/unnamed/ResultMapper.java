package unnamed;

public final class ResultMapper
    implements ChainMapper {
  @Override
  public final HttpResponse map(ResponseChain chain)
  {
    // The request is passed on unchanged and the response is returned as is.
    return chain.proceed(chain.request);
  }
}
