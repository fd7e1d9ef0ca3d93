/*
 * A path node that pairs a segment with a lazily computed parent. When no parent was given,
 * getParent derives it from the segment, caches it, and fails on the root. Equality compares
 * segments while the hash uses the segment text. The companion builds a path from a name's parent
 * name under the root segment.
 */
package unnamed;

import java.util.Objects;

public final class NodePath {
   public static final NodePath ROOT = new NodePath("");
   /**
    * Cached parent; transient, so it is left out of serialization and rebuilt by getParent on
    * demand.
    */
   public transient NodePath parent;
   public final PathSegment segment;

   public NodePath(PathSegment segment) {
      this.segment = segment;
   }

   public NodePath(PathSegment segment, NodePath parent) {
      this.segment = segment;
      this.parent = parent;
   }

   public NodePath(String path) {
      path.getClass();
      this.segment = new PathSegment(this, path);
   }

   public final NodePath resolveChild(QualifiedName name) {
      name.getClass();
      return new NodePath(this.segment.resolve(name), this);
   }

   public final NodePath getParent() {
      NodePath parent = this.parent;
      if (parent != null) {
         return parent;
      } else {
         PathSegment segment = this.segment;
         if (!segment.isRoot()) {
            parent = new NodePath(segment.getParentSegment());
            this.parent = parent;
            return parent;
         } else {
            // Asking the root for its parent is an error; null is returned only if fail returns.
            Registry.fail("root");
            return null;
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NodePath)) {
         return false;
      } else {
         PathSegment otherSegment = ((NodePath) other).segment;
         return RuntimeChecks.areEqual(this.segment, otherSegment);
      }
   }

   @Override
   public final int hashCode() {
      return this.segment.text.hashCode();
   }

   @Override
   public final String toString() {
      return this.segment.toString();
   }

   public static final class Companion {
      public static NodePath create(QualifiedName name) {
         name.getClass();
         return new NodePath(new PathSegment(Objects.requireNonNull(name.getParentName()), NodePath.ROOT.segment, name));
      }
   }
}
