/*
 * Builds a message by keeping a working object in instance, which starts as the default instance's
 * dynamicMethod(4, null) result. mergeFrom and ensureMutable swap in a fresh copy through
 * makeMutableCopy when instance.isImmutable() returns false. Merging then goes through the schema
 * that Protobuf.INSTANCE looks up for the object's class. buildPartial returns instance itself, so
 * build, clone and buildChecked all hand out that same object, not a copy.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzgr;

public class AbstractMessageBuilder<MessageType extends ProtoBase<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> extends AbstractBuilder<MessageType, BuilderType> {
   /**
    * Supplies fresh working objects through dynamicMethod(4, null) and new builders through
    * dynamicMethod(5, null).
    */
   public final ProtoBase defaultInstance;
   public ProtoBase instance;

   public AbstractMessageBuilder(MessageType defaultInstance) {
      this.defaultInstance = defaultInstance;
      if (defaultInstance.isImmutable()) {
         ErrorLog.log("Default instance must be immutable.");
         throw null;
      } else {
         this.instance = (ProtoBase)defaultInstance.dynamicMethod(4, (Object)null);
      }
   }

   @Override
   public MessageSchema build() {
      return this.buildPartial();
   }

   @Override
   public final Object clone() {
      AbstractMessageBuilder builder = (AbstractMessageBuilder)this.defaultInstance.dynamicMethod(5, (Object)null);
      // The new builder receives the very object this builder holds, so both builders start out
      // sharing one instance.
      builder.instance = this.buildPartial();
      return builder;
   }

   @Override
   public final boolean isInitialized() {
      return ProtoBase.isInitialized(this.instance, false);
   }

   public final void mergeFrom(ProtoBase other) {
      // Merging the default instance is skipped, since it adds nothing.
      if (!this.defaultInstance.equals(other)) {
         if (!this.instance.isImmutable()) {
            this.makeMutableCopy();
         }

         ProtoBase current = this.instance;
         Protobuf.INSTANCE.schemaFor(current.getClass()).mergeFrom(current, other);
      }

   }

   public final MessageType buildChecked() {
      MessageType result = this.buildPartial();
      // Passes true, unlike isInitialized above, which passes false; a failed check throws zzgr.
      if (!ProtoBase.isInitialized(result, true)) {
         throw new zzgr();
      } else {
         return result;
      }
   }

   public MessageType buildPartial() {
      boolean flag = this.instance.isImmutable();
      ProtoBase current = this.instance;
      if (flag) {
         current.makeImmutable();
         current = this.instance;
      }

      return (MessageType)current;
   }

   public final void ensureMutable() {
      if (!this.instance.isImmutable()) {
         this.makeMutableCopy();
      }

   }

   public void makeMutableCopy() {
      ProtoBase copy = (ProtoBase)this.defaultInstance.dynamicMethod(4, (Object)null);
      ProtoBase current = this.instance;
      // The current data is merged into the fresh object before the swap, so nothing is lost.
      Protobuf.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, current);
      this.instance = copy;
   }
}
