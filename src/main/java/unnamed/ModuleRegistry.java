/*
 * A named, numbered holder of several lists and an insertion-ordered map, all empty after
 * construction. It also holds the key of each SupportedType, gathered once when it is constructed.
 * startSection, endSection and id can be reassigned, while the collections are final references
 * whose contents callers change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ModuleRegistry {
   public Section startSection;
   public Section endSection;
   public int id;
   public final String name;
   public final ArrayList items;
   public final ArrayList children;
   public final ArrayList pending;
   public final ArrayList completed;
   public final ArrayList dependencies;
   public final LinkedHashMap lookup;
   public final ArrayList extras;
   public final ArrayList supportedKeys;

   public ModuleRegistry(int id, String name) {
      this.id = id;
      this.name = name;
      this.items = new ArrayList<>(0);
      this.children = new ArrayList<>(0);
      new ArrayList<>(0);
      this.pending = new ArrayList<>();
      this.completed = new ArrayList<>();
      this.dependencies = new ArrayList<>(0);
      this.lookup = new LinkedHashMap<>(0);
      this.extras = new ArrayList<>(0);
      Iterable types = SupportedType.Companion.all();
      ArrayList keys = new ArrayList<>(sl0.a0(types));
      // Keys keep the order in which SupportedType.Companion.all() yields the types.
      for (SupportedType type : (Iterable<SupportedType>) types) {
         keys.add(type.key());
      }
      this.supportedKeys = keys;
   }
}
