/*
 * Adapts a bound method reference: x casts its argument to CallbackArgument, passes it to the
 * receiver's handle, and returns u26.a.
 */
package unnamed;

public final class ViewModelCallbackRef extends w5 implements o42 {
    @Override
    public final Object x(Object obj) {
        CallbackArgument argument = (CallbackArgument) obj;
        ((CallbackTarget) this.receiver).handle(argument);
        return u26.a;
    }

    public ViewModelCallbackRef(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
