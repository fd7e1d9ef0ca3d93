/*
 * Base for two-argument lambdas built on a continuation: getArity always reports 2, and toString
 * renders through the reflection factory when there is no completion, otherwise deferring to the
 * superclass.
 */
package unnamed;

public abstract class BinaryLambdaBase extends ContinuationBase implements FunctionBase<Object> {
    private final int arity;

    public BinaryLambdaBase(Continuation continuation) {
        super(continuation);
        this.arity = 2;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    public final String toString() {
        return getCompletion() == null ? Reflection.factory.renderLambdaToString(this) : super.toString();
    }
}
