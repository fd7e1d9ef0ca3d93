/*
 * Converts a drag delta event into a dispatch call on the gesture scope. The packed delta is
 * projected with 1 for a horizontal orientation and 2 otherwise, multiplied by -1 when the event
 * is reversed, and dispatched with the constant 1.
 */
package unnamed;

public final class DragOffsetHandler implements ComposeCallback {
    public final GestureScope drawer;
    public final DragState layoutState;

    public DragOffsetHandler(GestureScope gestureScope, DragState dragState) {
        this.drawer = gestureScope;
        this.layoutState = dragState;
    }

    @Override
    public final Object invoke(Object obj) {
        DragEvents.DragDelta dragDelta = (DragEvents.DragDelta) obj;
        float sign = dragDelta.reversed ? -1 : 1;
        long delta = dragDelta.delta;
        DragState dragState = this.layoutState;
        this.drawer.dispatch(1, PackedOffset.times(dragState.orientation == DragAxis.Horizontal ? PackedOffset.project(1, delta) : PackedOffset.project(2, delta), sign));
        return UnitValue.instance;
    }
}
