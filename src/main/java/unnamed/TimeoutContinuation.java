package unnamed;

@i11(c = "androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl$PointerEventHandlerCoroutine", f = "SuspendingPointerInputFilter.kt", l = 890, m = "withTimeout", v = 1)
public final class TimeoutContinuation<T> extends vv0 {
    final zm5.a<Object> this$0;
    Object L$0;
    int label;
    Object result;

    public TimeoutContinuation(zm5.a coroutine, vv0 completion) {
        super(completion);
        this.this$0 = coroutine;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // The sign bit in label marks a resumed call; T receives this continuation with the result
        // stored.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.T(0L, null, this);
    }
}
