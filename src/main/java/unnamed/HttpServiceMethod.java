/*
 * Turns each call of an interface method into an HTTP call adapted to that method's return type.
 * invoke builds a fresh ServiceCall from the request factory, call factory and response converter
 * plus the instance and arguments, then hands it to a subclass. CallAdapted returns the call
 * adapter's result directly. The two suspend variants take the coroutine continuation from the
 * last argument and await either the converted body or the whole response.
 */
package unnamed;

import javax.annotation.Nullable;

public abstract class HttpServiceMethod<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
  public final RequestFactory requestFactory;
  public final RawCall.Factory callFactory;
  public final Converter2<HttpResponseBody, ResponseT> responseConverter;

  public HttpServiceMethod(RequestFactory requestFactory, RawCall.Factory callFactory,
      Converter2<HttpResponseBody, ResponseT> responseConverter) {
    this.requestFactory = requestFactory;
    this.callFactory = callFactory;
    this.responseConverter = responseConverter;
  }

  @Override
  public final @Nullable ReturnT invoke(Object instance, @Nullable Object[] args) {
    RawCall.Factory callFactory = this.callFactory;
    Converter2<HttpResponseBody, ResponseT> responseConverter = this.responseConverter;
    RequestFactory requestFactory = this.requestFactory;
    ServiceCall call = new ServiceCall<>(requestFactory, instance, args, callFactory, responseConverter);
    return (ReturnT) adapt(call, args);
  }

  /**
   * Gets the original arguments as well, because the suspend variants read their continuation from
   * them.
   */
  public abstract @Nullable Object adapt(ServiceCall call, @Nullable Object[] args);

  public static final class SuspendForBody<ResponseT> extends HttpServiceMethod<ResponseT, Object> {
    public final CallAdapter<ResponseT, Call<ResponseT>> callAdapter;
    /**
     * Chooses awaitNullable over await for the body.
     */
    public final boolean isNullable;

    public SuspendForBody(RequestFactory requestFactory,
        RawCall.Factory callFactory, Converter2<HttpResponseBody, ResponseT> responseConverter,
        CallAdapter<ResponseT, Call<ResponseT>> callAdapter, boolean isNullable) {
      super(requestFactory, callFactory, responseConverter);
      this.callAdapter = callAdapter;
      this.isNullable = isNullable;
    }

    @Override
    public final Object adapt(ServiceCall call, @Nullable Object[] args) {
      // args must be non-null and end with the continuation; that cast and index sit outside the
      // try, so a violation throws straight to the caller.
      Call<ResponseT> call2 = callAdapter.adapt(call);
      // The continuation of a suspend function is its last argument.
      Continuation continuation = (Continuation) args[args.length - 1];
      try {
        return isNullable ?
            RetrofitAwaitKt.awaitNullable(call2, continuation) :
            RetrofitAwaitKt.await(call2, continuation);
      } catch (Throwable t) {
        // Fatal JVM errors are rethrown. Any other throwable is handed to the continuation through
        // dispatchException, and the method returns COROUTINE_SUSPENDED.
        if (t instanceof VirtualMachineError || t instanceof ThreadDeath || t instanceof LinkageError)
          throw t;
        RetrofitAwaitKt.dispatchException(t, continuation);
        return CoroutineState.COROUTINE_SUSPENDED;
      }
    }
  }

  public static final class SuspendForResponse<ResponseT> extends HttpServiceMethod<ResponseT, Object> {
    public final CallAdapter<ResponseT, Call<ResponseT>> callAdapter;

    public SuspendForResponse(RequestFactory requestFactory,
                       RawCall.Factory callFactory, Converter2<HttpResponseBody, ResponseT> responseConverter,
                       CallAdapter<ResponseT, Call<ResponseT>> callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.callAdapter = callAdapter;
    }

    @Override
    public final Object adapt(ServiceCall call, @Nullable Object[] args) {
      Call call2 = callAdapter.adapt(call);
      // The continuation of a suspend function is its last argument.
      Continuation continuation = (Continuation) args[args.length - 1];
      try {
        // The intercepted continuation is wrapped in a cancellable one (mode 1), and a
        // cancellation handler built with the call is registered. The call is then enqueued with a
        // ContinuationCallback holding the wrapper, and getResult is returned.
        SuspendedContinuation suspended = new SuspendedContinuation<>(1, ContinuationUtils.intercepted(continuation));
        suspended.initCancellability();
        suspended.invokeOnCancellation(new CallCancellationHandler(call2));
        call2.enqueue(new ContinuationCallback(suspended, false));
        return suspended.getResult();
      } catch (Exception e) {
        RetrofitAwaitKt.dispatchException(e, continuation);
        return CoroutineState.COROUTINE_SUSPENDED;
      }
    }
  }

  public static final class CallAdapted<ResponseT, ReturnT> extends HttpServiceMethod<ResponseT, ReturnT> {
    public final CallAdapter<ResponseT, ReturnT> callAdapter;

    public CallAdapted(RequestFactory requestFactory,
                RawCall.Factory callFactory, Converter2<HttpResponseBody, ResponseT> responseConverter,
                CallAdapter<ResponseT, ReturnT> callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.callAdapter = callAdapter;
    }

    @Override
    public final Object adapt(ServiceCall call, @Nullable Object[] args) {
      // For non-suspend methods, the adapter's return value is the method's result.
      return callAdapter.adapt(call);
    }
  }
}
