/*
 * Shared single registrar; loading the class creates INSTANCE and registers MessageType annotated
 * with field tag 1 in Registry2.
 */
package unnamed;

public final class LoggingRegistrar implements Registrar {
   public static final LoggingRegistrar INSTANCE;

   static {
      LoggingRegistrar instance = new LoggingRegistrar();
      INSTANCE = instance;
      Registry2.register(CommonUtils.annotate(MessageType.class, new FieldTag(1)));
   }

   @Override
   public final void encode(Object value, Object context) {
      LogRecord record = (LogRecord) value;
      throw null;
   }
}
