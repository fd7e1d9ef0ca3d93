package unnamed;

/** A stopwatch in wall-clock milliseconds: elapsed() counts from startTime, which may be reset. */
public final class Clock {
    public long startTime = System.currentTimeMillis();

    public long elapsed() {
        return System.currentTimeMillis() - startTime;
    }
}
