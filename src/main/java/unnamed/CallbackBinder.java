/*
 * A fragment that keeps a host, an enabled flag, a threshold and a listener for use by its
 * callbacks. On both start and resume it registers a NodeCallback with tag 3 through ReadObserver.
 */
package unnamed;

public final class CallbackBinder extends BaseFragment implements LifecycleAware, Attachable {
    public final boolean enabled;
    public final Owner host;
    public final Listener listener;
    public final float threshold;

    public Tracker tracker;

    public CallbackBinder(Owner host, boolean enabled, float threshold, Listener listener) {
        this.host = host;
        this.enabled = enabled;
        this.threshold = threshold;
        this.listener = listener;
    }

    @Override
    public final void onStart() {
        ReadObserver.observe(this, new NodeCallback(this, (byte) 3));
    }

    @Override
    public final void onResume() {
        // Repeats the onStart registration, so it also happens each time the fragment resumes.
        ReadObserver.observe(this, new NodeCallback(this, (byte) 3));
    }
}
