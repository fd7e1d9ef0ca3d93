/*
 * Keeps the suspended state for DragState.fling: t saves the resumed value in result, sets the top
 * bit of label and calls fling on the captured DragState again with 0L and itself.
 */
package unnamed;

@i11(c = "androidx.compose.foundation.gestures.ScrollingLogic", f = "Scrollable.kt", l = 857, m = "doFlingAnimation-QWom1Mo", v = 1)
public final class FlingAnimationContinuation extends vv0 {
	Object L$0;
	int label;
	Object result;

	final DragState this$0;

	public FlingAnimationContinuation(DragState dragState, vv0 completion) {
		super(completion);
		this.this$0 = dragState;
	}

	@Override
	public final Object t(Object obj) {
		this.result = obj;
		this.label |= 0x80000000;
		return this.this$0.fling(0L, this);
	}
}
