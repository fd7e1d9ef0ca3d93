/*
 * Function0 wrapper that calls the wrapped action only when enabled is true, and returns Unit in
 * both cases, discarding the action's own result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0<Object> {
    public final boolean enabled;
    public final Function0<?> action;

    public ConditionalInvoker(boolean enabled, Function0<?> action) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
