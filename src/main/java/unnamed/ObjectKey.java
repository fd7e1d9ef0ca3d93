/*
 * Key that wraps one non-null object: equality and hash code defer to that object, and the digest
 * receives the UTF-8 bytes of its toString.
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
   public final Object object;

   public ObjectKey(Object object) {
      wo0.i(object, "Argument must not be null");
      this.object = object;
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
      // Only toString reaches the digest, so objects with the same text write the same bytes.
      digest.update(this.object.toString().getBytes(Key.CHARSET));
   }

   @Override
   public final boolean equals(Object o) {
      if(o instanceof ObjectKey) {
         ObjectKey other = (ObjectKey)o;
         return this.object.equals(other.object);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.object.hashCode();
   }

   @Override
   public final String toString() {
      return "ObjectKey{object=" + this.object + "}";
   }
}
