/*
 * A property reference whose value is obtained through a lazily created State. The State comes
 * from SharedHelpers.createFactory in PUBLICATION mode with a GetterInitializer. get, getValue,
 * getState and getSyncState all read that same lazy value. copyWith rebuilds the reference with
 * the same owner and scheduler but new options. State points back to its future and delegates
 * getValue to it.
 */
package unnamed;

public class LazyFuture<V> extends y61<V> implements PropertyRef<V> {
   public final LazyValue lazyState;

   @Override
   public CallableRef withOptions(RefOptions options) {
      return copyWith(options);
   }

   @Override
   public final y61.Accessor getSyncState() {
      // Relies on the lazy value always being a LazyFuture.State; any other type fails this cast.
      return (LazyFuture.State)this.lazyState.getValue();
   }

   public LazyFuture<V> copyWith(RefOptions options) {
      return new LazyFuture<>(this.owner, this.getScheduler(), options);
   }

   @Override
   public final PropertyRef.Accessor getState() {
      return (LazyFuture.State)this.lazyState.getValue();
   }

   @Override
   public final V getValue() {
      return this.get();
   }

   @Override
   public final V get() {
      // compute() runs on each call; the State object is created once, but its result is not
      // cached here.
      return (V) ((LazyFuture.State)this.lazyState.getValue()).compute();
   }

   public LazyFuture(Container owner, Scheduler scheduler, RefOptions options) {
      super(owner, scheduler, options);
      GetterInitializer initializer = new GetterInitializer(this, (byte) 1);
      SafetyMode mode = SafetyMode.PUBLICATION;
      this.lazyState = SharedHelpers.createFactory(mode, initializer);
      SharedHelpers.createFactory(mode, new FieldInitializer(this, (byte) 1));
   }

   public LazyFuture(Container owner, String name, String description, Object object) {
      super(owner, name, description, object);
      GetterInitializer initializer = new GetterInitializer(this, (byte) 1);
      SafetyMode mode = SafetyMode.PUBLICATION;
      this.lazyState = SharedHelpers.createFactory(mode, initializer);
      SharedHelpers.createFactory(mode, new FieldInitializer(this, (byte) 1));
   }

   public static final class State<R> extends y61.Accessor<R> implements PropertyRef.Accessor<R> {
      public final LazyFuture<R> future;

      @Override
      public final PropertyView getFuture() {
         return this.future;
      }

      @Override
      public final y61 getAbstractFuture() {
         return this.future;
      }

      @Override
      public final R getValue() {
         // Goes back through the future's get, so both paths yield the same computed value.
         return this.future.get();
      }

      public State(LazyFuture<? extends R> future) {
         // Unchecked cast that lets a future of a subtype serve as a future of R.
         this.future = (LazyFuture<R>) future;
      }
   }
}
