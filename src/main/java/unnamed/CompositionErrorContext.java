/*
 * Coroutine context element, found under the shared KEY, that links a ComposerImpl to error
 * handling. handleError hands the throwable to ParcelWriter.handleThrowable with an
 * ErrorTraceAction built from this context and the recomposer. childrenOf and hasPendingChanges
 * read stack frames and the pending-changes flag straight from the composition.
 */
package unnamed;

import java.util.List;

public final class CompositionErrorContext implements CompositionErrorHandler, StackTraceSource, CoroutineContext.Element2 {
    public final static Key KEY = new Key();
    public final ComposerImpl composition;

    public CompositionErrorContext(ComposerImpl composition) {
        this.composition = composition;
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return KEY;
    }

    /**
     * As a single element, folding applies function2 exactly once, to the initial value and this
     * element.
     */
    @Override
    public final Object fold(Function2 function2, Object object) {
        return function2.invoke(object, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element2.elementOps.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element2.elementOps.plus(this, coroutineContext);
    }

    @Override
    public final <E extends CoroutineContext.Element2> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element2.elementOps.get(this, key);
    }

    @Override
    public final boolean handleError(Object recomposer, Throwable throwable) {
        return ParcelWriter.handleThrowable(throwable, new ErrorTraceAction(this, recomposer, (byte) 0));
    }

    /**
     * The intRef argument is ignored, and every call returns the composition's full frame list.
     */
    @Override
    public final List<ComposeStackTraceFrame> childrenOf(Integer intRef) {
        return composition.stackTraceFrames();
    }

    @Override
    public final boolean hasPendingChanges() {
        return composition.pendingChanges;
    }

    public static final class Key implements CoroutineContext.Key<CompositionErrorContext> {
        @Override
        public final String toString() {
            return "CompositionErrorContext";
        }
    }
}
