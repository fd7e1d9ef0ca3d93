/*
 * A host that exposes a snapshot, a location string and a root, and accepts an update listener and
 * Resolver observers. The nested interfaces chain together: Resolver.onCreate and Handler2.onBegin
 * return Callbacks, and Callbacks.onSubscribe returns a Handler2, so handlers can be nested level
 * by level.
 */
package unnamed;

public interface ExecutionHost {
    jj0 getSnapshot();
    String getLocation();
    px2 getRoot();
    void setUpdateListener(u update);
    void addObserver(Resolver observer);

    interface Callbacks {
        Callbacks onResolve(jj0 node, fq3 direction);
        void onLink(fq3 node, jj0 src, fq3 direction);
        void onBind(fq3 node, mj0 object);
        void onValue(fq3 node, Object value);
        Handler2 onSubscribe(fq3 parent);
        void onReset();
    }

    interface Handler2 {
        Callbacks onBegin(jj0 node);
        void onAttach(jj0 node, fq3 param);
        void onEmit(Object value);
        void onFinish(mj0 object);
        void onStart();
    }

    interface Resolver {
        Callbacks onCreate(jj0 node, qj4 params);
        void onClose();
    }
}
