package unnamed;

import android.view.Choreographer;

/**
 * Frame callback that runs a frame function and resumes a continuation with its result,
 * or with a failure if the function throws.
 */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback  {
    public final CancellableContinuation2 callback;
    public final ComposeCallback<Long, Object> frameFunction;

    public FrameCallbackAdapter(CancellableContinuation2 callback, UiFrameClock cont, ComposeCallback function) {
        this.callback = callback;
        this.frameFunction = function;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Dispatch the result of the user callback to the delegate Continuation
        Object userFrameCallbackResult;
        // Any Throwable, errors included, becomes a Failure result. So the continuation is resumed
        // once for every frame, whether the function returns or throws.
        try {
            userFrameCallbackResult = frameFunction.invoke(Long.valueOf(frameTimeNanos));
        } catch (Throwable throwable) {
            userFrameCallbackResult = new CallResult.Failure(throwable);
        }
        callback.resume(userFrameCallbackResult);
    }

}
