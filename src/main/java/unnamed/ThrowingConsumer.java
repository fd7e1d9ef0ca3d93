/*
 * A singleton registrar whose static setup registers a nested type-key format with the registry.
 * Its accept casts the value to a spec entry and then always throws.
 */
package unnamed;

public final class ThrowingConsumer implements Registrar {
   public static final ThrowingConsumer INSTANCE;

   static {
      ThrowingConsumer instance = new ThrowingConsumer();
      INSTANCE = instance;
      Registry.register(StringFormat.of(TypeKey.class, ArgHelper.of(StringFormat.of(TypeKey.class, ArgHelper.of(StringFormat.of(TypeKey.class, new Tag(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object value, Object extra) {
      SpecEntry entry = (SpecEntry) value;
      throw null;
   }
}
