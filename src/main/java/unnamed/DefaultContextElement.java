/*
 * A singleton context element that serves as its own key, so lookups and removals by this key find
 * or drop exactly this element. The get, minusKey and plus methods delegate to the shared element
 * defaults.
 */
package unnamed;

public final class DefaultContextElement implements TaskContext.Element, TaskContext.Key<DefaultContextElement> {
   public static final DefaultContextElement INSTANCE;

   static {
      DefaultContextElement instance = new DefaultContextElement();
      INSTANCE = instance;
   }

   @Override
   public final Object fold(BiCallback operation, Object initial) {
      // Folding applies the operation once, with the accumulated value first and this element
      // second.
      return operation.invoke(initial, this);
   }

   @Override
   public final <E extends TaskContext.Element> E get(TaskContext.Key<E> key) {
      return TaskContext.Element.Defaults.get(this, key);
   }

   @Override
   public final TaskContext minusKey(TaskContext.Key<?> key) {
      return TaskContext.Element.Defaults.minusKey(this, key);
   }

   @Override
   public final TaskContext plus(TaskContext context) {
      return TaskContext.Element.Defaults.plus(this, context);
   }

   @Override
   public final TaskContext.Key<?> getKey() {
      // Returning itself is what makes the element match its own key.
      return this;
   }
}
