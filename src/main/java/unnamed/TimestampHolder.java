/*
 * An immutable holder for one time value in nanoseconds.
 */
package unnamed;

public final class TimestampHolder {
    public final long timeNanos;

    public TimestampHolder(long timeNanos) {
        this.timeNanos = timeNanos;
    }
}
