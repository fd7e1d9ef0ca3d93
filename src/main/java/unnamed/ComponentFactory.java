/*
 * Supplier that builds a new component on each get(), chosen by the type byte: 0 to 3 pick fixed
 * classes, and any other value, negatives included, gives FallbackComponent.
 */
package unnamed;

import java.util.function.Supplier;

public final class ComponentFactory implements Supplier {
   public final byte type;

   public ComponentFactory(byte type) {
      this.type = type;
   }

   @Override
   public final Object get() {
      switch(this.type) {
      case 0:
         return new ComponentGroup.Entry();
      case 1:
         return new BaseComponent();
      case 2:
         return new StandardComponent();
      case 3:
         return new ExtendedComponent();
      default:
         return new FallbackComponent();
      }
   }
}
