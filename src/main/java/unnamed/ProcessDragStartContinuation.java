/*
 * Resumption frame for DragGestureNode.processDragStart, holding two spilled locals, a state label
 * and the last result.
 */
package unnamed;

@CoroutineDebugInfo(c = "androidx.compose.foundation.gestures.DragGestureNode", f = "Draggable.kt", l = {649, 652}, m = "processDragStart", v = 1)
public final class ProcessDragStartContinuation extends ResumableFrame {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final DragGestureNode this$0;

    public ProcessDragStartContinuation(DragGestureNode node, ResumableFrame completion) {
        super(completion);
        this$0 = node;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result and sets label's sign bit before re-entering processDragStart with
        // this frame.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.processDragStart(null, this);
    }
}
