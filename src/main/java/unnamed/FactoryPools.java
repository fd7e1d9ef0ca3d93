/*
 * Object pools that reuse instances from a SimplePool and fall back to a Factory when it is empty;
 * create pairs them with a resetter that does nothing. Objects implementing Poolable get their
 * release flag set on release and cleared on acquire, so that flag tracks whether an instance is
 * currently handed out.
 */
package unnamed;

import android.util.Log;

public final class FactoryPools {
    public static final Resetter<Object> noopResetter = new Resetter<Object>() {
        @Override
        public final void reset(Object o) {
        }
    };

    public static FactoryPool create(int size, Factory factory) {
        SimplePool pool = new SimplePool<>(size);
        return new FactoryPool<>(pool, factory, noopResetter);
    }

    public static final class FactoryPool<T> implements Pool<T> {
        public final SimplePool pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(SimplePool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final boolean release(T resource) {
            // The flag is set before the reset and before the return to the pool. The result is
            // whatever SimplePool.release reports.
            if (resource instanceof Poolable)
                ((Poolable) resource).getState().released = true;
            resetter.reset(resource);
            return pool.release(resource);
        }

        @Override
        public final T acquire() {
            Object object = pool.acquire();
            if (object == null) {
                object = factory.create();
                // Level 2 is Log.VERBOSE, so new allocations are logged only when verbose logging
                // is enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2))
                    Log.v("FactoryPools", "Created new " + object.getClass());
            }
            if (object instanceof Poolable)
                ((Poolable) object).getState().released = false;
            return (T) object;
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        StateVerifier.ReleaseFlag getState();
    }

    public interface Resetter<T> {
        void reset(T object);
    }
}
