/*
 * Single shared ValueFactory whose create call returns a new BuildInfo built from
 * BuildInfo.DEFAULT_VALUE each time.
 */
package unnamed;

public final class Factory implements ValueFactory {
    public static final Factory INSTANCE = new Factory();

    @Override
    public final Object create() {
        long value = BuildInfo.DEFAULT_VALUE;
        return new BuildInfo(value);
    }
}
