/*
 * Runs one settle step for a fling scroller. It resumes pending scroll requests from the newest
 * end of the scroller's queue while their bounds are null or already in view. It then stops
 * tracking the focused child once that child's bounds are in view. Finally it writes the
 * scroller's offset for the decay animation into the shared FloatRef.
 */
package unnamed;

public final class FlingSettleTask implements SettleCallback {
    public final FlingScroller scroller;
    public final FloatRef floatRef;
    public final DecayAnimation decay;

    public FlingSettleTask(final FlingScroller n, final FloatRef floatRef, final DecayAnimation decay) {
        this.scroller = n;
        this.floatRef = floatRef;
        this.decay = decay;
    }

    @Override
    public final Object runSettle() {
        FlingScroller flingScroller = scroller;
        RequestQueue queue = flingScroller.requestQueue;
        while (true) {
            MutableVector requests = queue.requests;
            int size = requests.size;
            if (size == 0) {
                break;
            }
            if (size == 0) {
                Errors.noSuchElement("MutableVector is empty.");
                return null;
            }
            size--;
            Bounds bounds = (Bounds) ((FlingScroller.Request) requests.content[size]).bounds.runSettle();
            // Null bounds count as satisfied, so that request is resumed; the first request whose
            // bounds are not in view stops the loop and stays queued.
            if (bounds == null ? false : !FlingScroller.isInView(flingScroller, bounds, 0L, 0L, 3)) {
                break;
            }
            MutableVector remaining = queue.requests;
            ((FlingScroller.Request) remaining.removeAt(remaining.size - 1)).continuation.resume(Unit.INSTANCE);
        }
        if (flingScroller.trackingFocusedChild) {
            Bounds bounds = (Bounds) flingScroller.focusedChildBounds.runSettle();
            if (bounds != null && FlingScroller.isInView(flingScroller, bounds, 0L, 0L, 3)) {
                flingScroller.trackingFocusedChild = false;
            }
        }
        float offset = flingScroller.computeOffset(this.decay, 0L);
        floatRef.value = offset;
        return Unit.INSTANCE;
    }
}
