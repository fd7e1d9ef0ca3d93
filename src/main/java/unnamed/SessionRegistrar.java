/*
 * Shared single registrar; loading the class creates INSTANCE and registers MessageType annotated
 * with field tag 1 and then with index 2 through ArgHelper.withIndex.
 */
package unnamed;

public final class SessionRegistrar implements Registrar {
   public static final SessionRegistrar INSTANCE;

   static {
      SessionRegistrar instance = new SessionRegistrar();
      INSTANCE = instance;
      Class<MessageType> type = MessageType.class;
      Registry2.register(CommonUtils.annotate(MessageType.class, ArgHelper.withIndex(CommonUtils.annotate(type, new FieldTag(1)), 2)));
   }

   @Override
   public final void encode(Object value, Object context) {
      SessionRecord record = (SessionRecord) value;
      throw null;
   }
}
