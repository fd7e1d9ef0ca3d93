/*
 * On each invoke, creates a new lazy value bound to the flow from the owner's context holder. Its
 * producer body receives the owner, data source and scope given to the constructor.
 */
package unnamed;

public final class FlowSupplier implements Action2 {
   public final PropertyEntry dataSource;
   public final FlowOwner owner;
   public final ObjectRef scope;

   public FlowSupplier(FlowOwner owner, PropertyEntry dataSource, ObjectRef scope) {
      this.owner = owner;
      this.dataSource = dataSource;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      FlowOwner owner = this.owner;
      final FlowImpl flow = ((ContextHolder) owner.context.holder).flow;
      return new FlowImpl.LazyValue<>(flow, new ProducerBody(owner, this.dataSource, this.scope));
   }
}
