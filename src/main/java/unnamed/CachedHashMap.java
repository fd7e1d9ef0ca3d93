/*
 * Memoizes the map's hash code in cachedHash. Every overridden mutator zeroes it before
 * delegating, so the next hashCode call recomputes it.
 */
package unnamed;

public final class CachedHashMap<K, V> extends BaseHashMap<K, V> {
   /**
    * Zero means not yet computed, so a map whose real hash is 0 is recomputed on every call.
    */
   public int cachedHash;

   @Override
   public final void clear() {
      this.cachedHash = 0;
      super.clear();
   }

   @Override
   public final void putAll(SimpleIndexedMap<? extends K, ? extends V> map) {
      this.cachedHash = 0;
      super.putAll(map);
   }

   @Override
   public final int hashCode() {
      int hash = this.cachedHash;
      if (hash == 0) {
         hash = super.hashCode();
         this.cachedHash = hash;
      }

      return hash;
   }

   @Override
   public final V removeAt(int index) {
      this.cachedHash = 0;
      return super.removeAt(index);
   }

   @Override
   public final V setValueAt(int index, V value) {
      this.cachedHash = 0;
      return super.setValueAt(index, value);
   }

   @Override
   public final V put(K key, V value) {
      this.cachedHash = 0;
      return super.put(key, value);
   }
}
