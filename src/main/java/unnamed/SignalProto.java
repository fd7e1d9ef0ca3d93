/*
 * Message class holding a nested settings message and a flag; dynamicMethod answers framework
 * requests with a new instance, a builder over the default, the default registered at load, or
 * message info.
 */
package unnamed;

public final class SignalProto extends ProtoBase implements MessageInfoBase {
   private static final SignalProto DEFAULT_INSTANCE;
   private int bitField0;
   private SignalSettings nested;
   private boolean enabled;

   static {
      SignalProto instance = new SignalProto();
      DEFAULT_INSTANCE = instance;
      ProtoBase.registerDefaultInstance(SignalProto.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method, ProtoBase other) {
      switch (method) {
         case 1:
            // Case 1 returns the constant 1 rather than a memoized value.
            return (byte) 1;
         case 3:
            Object[] objects = new Object[]{"", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 4:
            return new SignalProto();
         case 5:
            return new SignalProtoBuilder(DEFAULT_INSTANCE);
         case 6:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
