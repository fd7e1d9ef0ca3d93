/*
 * Holds the suspended state of PausableFrameClock.withFrameNanos: the resume result, a state label
 * and one saved value. Resuming stores the result and calls withFrameNanos again, passing this
 * continuation.
 */
package unnamed;

@ContinuationMetadata(c = "androidx.compose.runtime.PausableMonotonicFrameClock", f = "PausableMonotonicFrameClock.kt", l = {61, 62}, m = "withFrameNanos", v = 1)
public final class PausableFrameClockContinuation<R> extends SuspendContinuation {
  Object L$0;

  int label;

  Object result;

  final PausableFrameClock this$0;

  public PausableFrameClockContinuation(PausableFrameClock clock, SuspendContinuation completion) {
    super(completion);
    this.this$0 = clock;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit of the label marks the call to withFrameNanos as a resumption of this
    // continuation rather than a fresh start.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.withFrameNanos(null, this);
  }
}
