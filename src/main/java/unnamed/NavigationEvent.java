/*
 * Immutable snapshot of a swipe gesture holding touch position, progress, swipe edge and frame
 * time; it is compared field by field and printed in field order.
 */
package unnamed;

public final class NavigationEvent {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public NavigationEvent() {
        // The no-argument form sets swipeEdge to 2 and every other field to zero.
        this(2, 0.0f, 0.0f, 0.0f, 0L);
    }

    /**
     * Parameter order differs from field order: swipeEdge and progress come before the touch
     * coordinates, so swapped arguments silently store the wrong floats.
     */
    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NavigationEvent that = (NavigationEvent) o;

        // Exact primitive comparison on all five fields, so two events match only when every value
        // is identical.
        return this.touchX == that.touchX &&
                this.touchY == that.touchY &&
                this.progress == that.progress &&
                this.swipeEdge == that.swipeEdge &&
                this.frameTimeMillis == that.frameTimeMillis;
    }

    @Override
    public int hashCode() {
        // The hash starts from touchX times 31 and folds in touchY, progress and swipeEdge through
        // the mix helpers with 31; the frame time's hash is added last without another multiply.
        int result = Float.hashCode(touchX) * 31;
        result = FloatHashes.mix(touchY, result, 31);
        result = FloatHashes.mix(progress, result, 31);
        result = IntHashes.mix(swipeEdge, result, 31);
        return Long.hashCode(frameTimeMillis) + result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("NavigationEvent(");
        sb.append("touchX=").append(touchX).append(", ");
        sb.append("touchY=").append(touchY).append(", ");
        sb.append("progress=").append(progress).append(", ");
        sb.append("swipeEdge=").append(swipeEdge).append(", ");
        sb.append("frameTimeMillis=").append(frameTimeMillis).append(")");
        return sb.toString();
    }
}
