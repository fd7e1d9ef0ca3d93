package unnamed;

/**
 * A {@link yd} that wraps another one together with a time value; the spec it creates is the inner
 * spec wrapped into an {@link lg5} with that value.
 */
public final class TimeLimitedSource<T> implements yd<T> {
    public final yd<T> source;
    public final long sourceTime;

    public TimeLimitedSource(nu1 source, long sourceTime) {
        this.source = source;
        this.sourceTime = sourceTime;
    }

    @Override
    public <V extends fe> t76<V> a(v52 converter) {
        // The inner spec is built first. The time value is only attached by the wrapper and never
        // passed to the source.
        t76 inner = source.a(converter);
        return new lg5<>(inner, sourceTime);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TimeLimitedSource)) {
            return false;
        }
        TimeLimitedSource that = (TimeLimitedSource) other;
        // equals and hashCode both depend on source and sourceTime. Change them together.
        return that.sourceTime == sourceTime && dn2.a(that.source, source);
    }

    @Override
    public int hashCode() {
        return 31 * source.hashCode() + Long.hashCode(sourceTime);
    }
}
