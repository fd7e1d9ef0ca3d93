/*
 * Applies one consumer to each collected item, against a database wrapper, in list order. The
 * builder gathers the items and the consumer. The transaction keeps the builder's own list, not a
 * copy, so items added to the builder later are dispatched too.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList2<TModel> implements DatabaseTransaction {
    public final ArrayList items;
    public final ItemConsumer<TModel> consumer;

    public ItemList2(Builder<TModel> builder) {
        this.items = builder.items;
        this.consumer = builder.consumer;
    }

    @Override
    public final void dispatch(SqliteDatabaseWrapper wrapper) {
        ArrayList list = this.items;
        // The size is read once, so items appended during dispatch are not visited in this run.
        int size = list.size();

        for (int i = 0; i < size; ++i) {
            Object target = list.get(i);
            this.consumer.accept(target, wrapper);
        }

    }

    public interface ItemConsumer<TModel> {
        void accept(Object model, SqliteDatabaseWrapper database);
    }

    public static final class Builder<TModel> {
        /**
         * Callers fill this field directly; the builder itself has no method that adds items.
         */
        public final ArrayList items = new ArrayList<>();
        public final ItemConsumer<TModel> consumer;

        public Builder(ItemConsumer<TModel> consumer) {
            this.consumer = consumer;
        }
    }
}
