/*
 * Message class with two int values: static setters write a value and mark its presence bit,
 * getters read the stored ints, and dynamicMethod answers framework requests using the single
 * default instance registered at class load.
 */
package unnamed;

public final class PairProto extends ProtoBase implements MessageInfoBase {
   private static final PairProto DEFAULT_INSTANCE;
   private int bitField0;
   private int firstValue;
   private int secondValue;
   /**
    * Starts at 2, which is neither 0 nor 1; the default branch of dynamicMethod sets it to 1 when
    * other is non-null and to 0 otherwise, and case 1 returns it.
    */
   private byte memoizedIsInitialized = 2;

   static {
      PairProto instance = new PairProto();
      DEFAULT_INSTANCE = instance;
      ProtoBase.registerDefaultInstance(PairProto.class, instance);
   }

   public static PairProtoBuilder newBuilder() {
      return (PairProtoBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public static void setFirstValue(PairProto proto, int value) {
      // Bit 1 of bitField0 marks firstValue as set; setSecondValue uses bit 2, so setting both
      // gives 3.
      proto.bitField0 |= 1;
      proto.firstValue = value;
   }

   public static void setSecondValue(PairProto proto, int value) {
      proto.bitField0 |= 2;
      proto.secondValue = value;
   }

   @Override
   public final Object dynamicMethod(int method, ProtoBase other) {
      switch (method) {
         case 1:
            return this.memoizedIsInitialized;
         case 3:
            Object[] objects = new Object[]{"", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 4:
            return new PairProto();
         case 5:
            return new PairProtoBuilder(DEFAULT_INSTANCE);
         case 6:
            return DEFAULT_INSTANCE;
         default:
            this.memoizedIsInitialized = other == null ? (byte) 0 : (byte) 1;
            return null;
      }
   }

   public final int getFirstValue() {
      return this.firstValue;
   }

   public final int getSecondValue() {
      return this.secondValue;
   }
}
