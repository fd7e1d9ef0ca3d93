/*
 * Computes set differences and unions against a given set. plus, plusElement and minusElement only
 * read that set and fill new LinkedHashSets presized with ArrayCapacity.capacityFor. So the set's
 * iteration order comes first, and any added items follow.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetOperations extends IntUtils {
   public static final LinkedHashSet minusElement(Set set, Object element) {
      LinkedHashSet result = new LinkedHashSet(ArrayCapacity.capacityFor(set.size()));
      boolean removed = false;
      Iterator iterator = set.iterator();

      while(true) {
         while(iterator.hasNext()) {
            Object item = iterator.next();
            // Once one equal item has been skipped, removed stays true and all later items are
            // kept, so only the first match is dropped.
            boolean keep = true;
            if (!removed) {
               if (Intrinsics.areEqual(item, element)) {
                  removed = true;
                  keep = false;
               }
            }

            if (keep) {
               result.add(item);
            }
         }

         return result;
      }
   }

   public static final Set minus(Set set, Iterable elements) {
      Collection other = IterableUtils.asCollection(elements);
      Set result;
      // With nothing to remove, the result is just toSet of the input.
      if (other.isEmpty()) {
         result = CollectionHelper.toSet((Iterable)set);
      } else if (other instanceof Set) {
         Iterable source = (Iterable)set;
         LinkedHashSet remaining = new LinkedHashSet();
         Iterator iterator = source.iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();
            if (!other.contains(item)) {
               remaining.add(item);
            }
         }

         result = (Set)remaining;
      } else {
         LinkedHashSet remaining = new LinkedHashSet((Collection)set);
         remaining.removeAll(other);
         result = (Set)remaining;
      }

      return result;
   }

   public static final LinkedHashSet plus(Set set, Iterable elements) {
      set.getClass();
      elements.getClass();
      Number elementCount;
      if (elements instanceof Collection) {
         elementCount = ((Collection)elements).size();
      } else {
         elementCount = null;
      }

      int expectedSize;
      // A 3-item set plus a 4-item list is sized for 7. A non-collection Iterable instead assumes
      // twice the set size, which is 6 for that set.
      if (elementCount != null) {
         expectedSize = ((Number)elementCount).intValue() + set.size();
      } else {
         expectedSize = set.size() * 2;
      }

      LinkedHashSet result = new LinkedHashSet(ArrayCapacity.capacityFor(expectedSize));
      result.addAll((Collection)set);
      IterableUtils.addAllTo((Collection)result, elements);
      return result;
   }

   public static final LinkedHashSet plusElement(Set set, Object element) {
      set.getClass();
      LinkedHashSet result = new LinkedHashSet(ArrayCapacity.capacityFor(set.size() + 1));
      result.addAll((Collection)set);
      result.add(element);
      return result;
   }
}
