/*
 * Action2 whose create opens the held store and returns a StateSupplier. That supplier is built
 * from the opened store, the factory and a Callback tied to the store source.
 */
package unnamed;

public final class SupplierFactory implements Action2 {
    public final StoreSource store;

    public final Factory factory;

    public SupplierFactory(StoreSource store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    @Override
    public final Object create() {
        Object empty = StateSupplier.EMPTY;
        StoreHolder storeSource = this.store;
        Store store = storeSource.open();
        return new StateSupplier(store, this.factory, new Callback(storeSource, (byte) 4));
    }
}
