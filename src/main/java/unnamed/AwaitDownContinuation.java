/*
 * Holds the suspended state of SelectionGesturesKt.awaitDown: t stores the resumed value in
 * result, sets the top bit of label and calls awaitDown again with this object.
 */
package unnamed;

@i11(c = "androidx.compose.foundation.text.selection.SelectionGesturesKt", f = "SelectionGestures.kt", l = 340, m = "awaitDown", v = 1)
public final class AwaitDownContinuation extends vv0 {
	Object L$0;
	int label;
	Object result;

	public AwaitDownContinuation(ContinuationConfig completion) {
		super(completion);
	}

	@Override
	public final Object t(Object obj) {
		this.result = obj;
		this.label |= 0x80000000;
		return SelectionGesturesKt.awaitDown(null, this);
	}
}
