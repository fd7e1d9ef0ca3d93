/*
 * Interface combining BaseCallable and TypedFunction, adding getters for external, infix, inline,
 * operator and suspend flags.
 */
package unnamed;

public interface CallableInfo<R> extends BaseCallable<R>, TypedFunction<R> {
    boolean getIsExternal();

    boolean getIsInfix();

    boolean isInline();

    boolean getIsOperator();

    @Override
    boolean getIsSuspend();
}
