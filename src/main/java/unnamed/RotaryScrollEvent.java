/*
 * Immutable value describing one rotary scroll input: vertical and horizontal scroll in pixels,
 * the uptime of the event and the source device id, with field-by-field equality, hashing and a
 * readable toString.
 */
package unnamed;

public final class RotaryScrollEvent {
    public final float verticalScrollPixels;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;
    public final int deviceId;

    /**
     * The parameter order puts deviceId before uptimeMillis, unlike the field order, so callers
     * must pass the int and the long arguments in this order.
     */
    public RotaryScrollEvent(
            float verticalScrollPixels,
            float horizontalScrollPixels,
            int deviceId,
            long uptimeMillis) {

        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;

        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object other) {
        // Floats are compared with Float.compare, so two NaN values count as equal while 0.0f and
        // -0.0f do not, which matches Float.hashCode.
        if (other instanceof RotaryScrollEvent) {
            RotaryScrollEvent event = (RotaryScrollEvent) other;
            if (Float.compare(event.verticalScrollPixels, verticalScrollPixels) == 0) {
                if (Float.compare(event.horizontalScrollPixels, horizontalScrollPixels) == 0) {
                    if (event.uptimeMillis == uptimeMillis) {
                        if (event.deviceId == deviceId) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the vertical value times 31 and then folds in the remaining fields
        // in declaration order.
        int result = Float.hashCode(verticalScrollPixels) * 31;
        int withHorizontal = FloatHashing.mix(horizontalScrollPixels, result, 31);
        int withUptime = LongHashing.mix(uptimeMillis, withHorizontal, 31);

        return Integer.hashCode(deviceId) + withUptime;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RotaryScrollEvent(verticalScrollPixels=");
        builder.append(verticalScrollPixels);
        builder.append(",horizontalScrollPixels=");
        builder.append(horizontalScrollPixels);
        builder.append(",uptimeMillis=");
        builder.append(uptimeMillis);
        builder.append(",deviceId=");

        return StringBuilderHelper.appendClosing(builder, deviceId, ')');
    }
}
