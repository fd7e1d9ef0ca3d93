/*
 * Keeps the delegate given to WrapperBase in its own field as well.
 */
package unnamed;

public final class DelegatingWrapper extends WrapperBase {
   public final Delegate delegate;

   public DelegatingWrapper(Delegate delegate) {
      super(delegate);
      this.delegate = delegate;
   }
}
