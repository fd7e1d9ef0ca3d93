/*
 * A singleton Registrar whose class initializer registers a nested FieldTag descriptor, built from
 * value 1 and then wrapped at index 2 and index 3, with CoroutineGuard.
 */
package unnamed;

public final class TypeConverter implements Registrar {
  public static final TypeConverter instance = new TypeConverter();

  static {
    Class clazz;
    clazz = FieldTag.class;
    CoroutineGuard.register(StringFormat.attach(FieldTag.class, Strings.withIndex(
            StringFormat.attach(clazz, Strings.withIndex(StringFormat.attach(clazz, new FieldTagValue(1)), 2)),
            3
    )));
  }

  @Override
  public final void accept(Object param1, Object param2) {
      EncodedValue value = (EncodedValue) param1;
      throw null;
  }
}
