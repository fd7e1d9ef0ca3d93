/*
 * Singleton Registrar whose class initializer registers with Registry2 a descriptor nested from
 * StringFormat.make and ArgHelper.make calls over Marker.class. apply casts its first argument to
 * FailingEvent and then throws.
 */
package unnamed;

public final class FailingOperation implements Registrar {
  public static final FailingOperation INSTANCE;

  static {
    INSTANCE = new FailingOperation();
    Registry2.register(
        StringFormat.make(
            Marker.class,
            ArgHelper.make(
                StringFormat.make(
                    Marker.class,
                    ArgHelper.make(StringFormat.make(Marker.class, new ArgSpec(1)), 2)),
                3)));
  }

  @Override
  public final void apply(Object obj, Object obj2) {
    FailingEvent failingEvent = (FailingEvent) obj;
    throw null;
  }
}
