/*
 * Entry-set view over an owning map. The clear, isEmpty and size methods read or change the owner
 * directly, reaching it by casting the view to the entry-set implementation. Bulk removal and
 * retention first try the shared set operations and fall back to per-element work when those throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public abstract class MapEntrySetView extends AbstractSetBase {
   @Override
   public final void clear() {
      ((EntrySetImpl) this).owner.clear();
   }

   @Override
   public abstract boolean contains(@CheckForNull Object element);

   @Override
   public final boolean isEmpty() {
      return ((EntrySetImpl) this).owner.isEmpty();
   }

   @Override
   public final boolean removeAll(Collection collection) {
      try {
         // A null collection fails with a NullPointerException, which the catch below does not
         // intercept.
         if (collection == null) {
            throw null;
         }
         return SetOperations.removeAllImpl(this, collection);
      } catch (UnsupportedOperationException e) {
         // The fallback removes elements one at a time and reports whether any removal changed the
         // set.
         boolean changed = false;
         Iterator iterator = collection.iterator();
         while (iterator.hasNext()) {
            changed |= this.remove(iterator.next());
         }

         return changed;
      }
   }

   @Override
   public final boolean retainAll(Collection collection) {
      try {
         if (collection == null) {
            throw null;
         }
         return super.retainAll(collection);
      } catch (UnsupportedOperationException e) {
         // Sizes the key set to hold the collection without rehashing: sizes under 3 get one extra
         // slot, and larger ones are divided by 0.75; for example, 10 becomes 14.
         int size = collection.size();
         if (size < 3) {
            if (size < 0) {
               FailureHelper.illegalArgument(ArgHelper.format(size, "expectedSize cannot be negative but was: "));
               return false;
            }

            size++;
         } else if (size < 1073741824) {
            size = (int) Math.ceil(size / 0.75);
         } else {
            size = Integer.MAX_VALUE;
         }

         HashSet keys = new HashSet<>(size);
         for (Object element : collection) {
            if (this.contains(element) && element instanceof Map.Entry) {
               keys.add(((Map.Entry) element).getKey());
            }
         }

         // Retention is applied to the owner's key set using the keys of entries this set
         // contains, which drops every other mapping.
         return ((AbstractSetBase) ((EntrySetImpl) this).owner.keySetView.getView()).retainAll(keys);
      }
   }

   @Override
   public final int size() {
      return ((EntrySetImpl) this).owner.entries.size();
   }
}
