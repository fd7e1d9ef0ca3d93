/*
 * A single callback class whose behaviour is chosen by kind. Kind 0 removes a callback from a
 * StateOwner2, kind 1 passes the argument to two callbacks, and any other value launches a
 * collector coroutine. first, second and the invoke argument are cast differently for each kind,
 * so the constructor arguments must match the kind given.
 */
package unnamed;

public final class TaskDispatcher2 implements ComposeCallback {
    public final Object first;
    public final Object second;
    public final byte kind;

    public TaskDispatcher2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                StateOwner2 stateOwner2 = (StateOwner2) this.first;
                Callback callback = (Callback) this.second;
                Throwable error = (Throwable) obj;
                // Kind 0 needs first to be a StateOwner2 and second a Callback, and it returns the
                // unit value after the removal.
                stateOwner2.removeCallback(callback);
                return UnitValue.instance;
            case 1:
                // Passes the same argument to both callbacks in turn.
                ComposeCallback firstCallback = (ComposeCallback) this.first;
                ComposeCallback secondCallback = (ComposeCallback) this.second;
                // The first callback runs before the second, and if it throws, the second never
                // runs.
                firstCallback.invoke(obj);
                secondCallback.invoke(obj);
                return UnitValue.instance;
            default:
                // Reached for any kind other than 0 or 1, for example 2.
                CoroutineScope scope = (CoroutineScope) this.first;
                StateOwner stateOwner = (StateOwner) this.second;
                // The argument must be an EffectScope or null, or this cast throws.
                EffectScope effectScope = (EffectScope) obj;
                StateOwner$Collector collector = new StateOwner$Collector(stateOwner, null);
                // The collector wrapping stateOwner starts in UNDISPATCHED mode in the given
                // scope. This branch returns a new StateOwner$Result rather than the unit value.
                WithContextKt.launch(scope, null, StartMode.UNDISPATCHED, collector, 1);
                return new StateOwner$Result();
        }
    }
}
