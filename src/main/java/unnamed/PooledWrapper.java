/*
 * Holds one payload object and a kind byte so that one class can serve several roles: a list of
 * trim-path groups, a once-only completable task, an item pool, an array of positioned event
 * values and a session failure callback. Each method casts payload to the type its role needs, so
 * a call on the wrong variant throws ClassCastException. Among the methods, only toString reads
 * kind.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class PooledWrapper implements SourceHolder, ListenerHolder, Event2
{
    // Selects which variant this instance is
    public final byte kind;

    // Variant-specific state
    public final Object payload;

    public PooledWrapper(Object payload, byte kind)
    {
        this.kind = kind;
        this.payload = payload;
    }

    public PooledWrapper(boolean pool)
    {
        kind = 2;
        // Kind 2 wraps an item pool whose factory acquire falls back on when no free item is left.
        payload = new ItemPool<>(pool, new ItemFactory((byte)3));
    }

    public PooledWrapper(final Event ev, final float posX, final float posY)
    {
        kind = 4;
        final int size = ev.size();
        // One PositionedValue per event element, all sharing posX and posY; get(n) indexes this
        // array, so n must be below ev.size().
        final PositionedValue[] eventArray = new PositionedValue[size];
        for (int i = 0; i < size; ++i) {
            eventArray[i] = new PositionedValue(posX, posY, ev.get(i));
        }
        payload = eventArray;
    }

    public PooledWrapper(byte kind)
    {
        this.kind = kind;
        // Kind 5 gets a fresh CompletableTask for setResult and setException; any other kind gets
        // an empty ArrayList, such as the group list applyTrim reads.
        switch (kind) {
            case 5: {
                payload = new CompletableTask<>();
                break;
            }
            default: {
                payload = new ArrayList<>();
            }
        }
    }

    public final void applyTrim(final Path path)
    {
        ArrayList<DependencyGroup> payload = (ArrayList<DependencyGroup>)this.payload;
        // Walks the groups from last to first, skipping null and enabled entries, and trims the
        // path once for each remaining group.
        for (int i = payload.size() - 1; i >= 0; --i) {
            final DependencyGroup group2 = payload.get(i);
            final Matrix none = GraphicsUtils.matrix;
            if (group2 == null) {
                continue;
            }
            if (group2.enabled) {
                continue;
            }
            // Start and end are percentages scaled to 0..1 and offset is degrees scaled to turns:
            // start 25, end 75 and offset 90 pass 0.25, 0.75 and 0.25.
            GraphicsUtils.trimPath(path, group2.start.value() / 100.0f, group2.end.value() / 100.0f, group2.offset.value() / 360.0f);
        }
    }

    public final void setException(final Exception ex)
    {
        final CompletableTask payload = (CompletableTask)this.payload;
        final Object obj = payload.lock;
        // Checking and setting complete under the task lock means only the first of setResult or
        // setException is kept, and later calls return without dispatching; listeners then run
        // outside the lock.
        synchronized (obj) {
            if (payload.complete) {
                return;
            }
            payload.complete = true;
            payload.exception = ex;
        }
        payload.listeners.dispatch(payload);
    }

    public final void setResult(final Object result)
    {
        final CompletableTask payload = (CompletableTask)this.payload;
        final Object obj = payload.lock;
        synchronized (obj) {
            if (payload.complete) {
                return;
            }
            payload.complete = true;
            payload.result = result;
        }
        payload.listeners.dispatch(payload);
    }

    // Takes a free item from the pool, or lets the factory create one
    public final PooledItem acquire()
    {
        final ItemPool pool = (ItemPool)payload;
        ItemDeque freeItems = pool.freeItems;
        Object item = freeItems.isEmpty() ? null : freeItems.removeFirst();
        if (item == null) {
            item = pool.factory.create(pool);
        }

        // Counts every acquire, whether reused or newly created, but only when tracking is on and
        // a counter exists.
        if (pool.trackAcquires) {
            final AtomicLong atomicLong = pool.acquireCount;
            if (atomicLong != null) {
                atomicLong.incrementAndGet();
            }
        }
        return (PooledItem)item;
    }

    @Override
    public final PositionedItem get(final int n) {
        return (PositionedItem)((PositionedValue[])this.payload)[n];
    }

    @Override
    public final void onFailure(Throwable throwable) {
        final ManagedSession session = (ManagedSession)this.payload;
        // After this session is closed, every session listed before it is closed too, and the loop
        // stops at this one, so later sessions stay open; if it isn't listed, all listed sessions
        // are closed.
        session.close();
        final SessionRegistry registry = session.registry;
        ArrayList<Session> byTag = (ArrayList<Session>)registry.getSessions();

        for (Session result : byTag) {
            if (result == session) {
                break;
            }
            result.close();
        }
        Object o = registry.lock;
        synchronized (o) {
            registry.pending.remove(session);
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        // Success needs no action; the cast only rejects a non-null value that isn't a Void.
        final Void unused = (Void)o;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 1: {
                final KeyedStore each = (KeyedStore)payload;
                return each + ": " + ((Map)ImageBindingAdapter.getValue(each.values, KeyedStore.delegatedProperties[0])).keySet();
            }
            default: {
                return super.toString();
            }
        }
    }
}
