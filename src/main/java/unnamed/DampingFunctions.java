/*
 * Holds two shared defaults: a scroll spec built from a kind-0 value mapper, and a damping
 * function that reduces the offset.
 */
package unnamed;

public final class DampingFunctions {
   public static final ScrollSpec defaultSpring = new ScrollSpec<>(new ValueMapper((byte) 0));
   public static final DampingFunction defaultDamper = new DampingFunction() {
      @Override
      public final float apply(float offset, float delta, float size) {
         float distance = Math.abs(delta + offset - offset);
         float fallback = 0.3F * size - 0.0F * distance;
         // Example: size 100, delta 80 gives fallback 30; since 80 <= 100 and 70 < 80, the result
         // is offset minus 20.
         return offset - ((distance <= size ? 1 : 0) != 0 && size - fallback < distance ? size - distance : fallback);
      }
   };
}
