/*
 * Holds one captured object and acts as one of two two-argument functions, chosen by a byte.
 * Variant 0 treats the arguments as a composer and flags, and shows content built around the
 * captured IconPreference. Any other variant is a fold step over a coroutine context: it checks
 * each element against the captured SafeCollector's collectContext and counts the matches.
 */
package unnamed;

import de.zalriza.android.adc.preferences.screen.IconPreference;

public final class ContentLambda2 implements Function2 {
    /**
     * 0 selects the composable branch, and every other value selects the context check.
     */
    public final byte switching_field;

    public ContentLambda2(Object captured, byte variant) {
        this.switching_field = variant;
        this.captured = captured;
    }

    public final Object captured;

    @Override
    public final Object invoke(Object first, Object second) {
        byte variant = this.switching_field;
        Object capturedValue = this.captured;
        switch (variant) {
            case 0:
                IconPreference iconPreference = (IconPreference) capturedValue;
                CacheEvent cacheEvent = (CacheEvent) first;
                int intValue = ((Integer) second).intValue();
                if (cacheEvent.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The inner ContentLambda is remembered under a fixed key and built with
                    // variant 2 and the captured preference.
                    VisibilityUtils.showContent(LambdaMemo.rememberLambda(1109289929, new ContentLambda(iconPreference, (byte) 2), cacheEvent), cacheEvent, 6);
                } else {
                    cacheEvent.skipToGroupEnd();
                }
                return UnitValue.instance;
            default:
                SafeCollector safeCollector = (SafeCollector) capturedValue;
                int count = ((Integer) first).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = safeCollector.collectContext.get(key);
                // For the job element, the emitting job is walked up through ScopeCoroutine
                // parents until it equals the collector's job, becomes null or is not a
                // ScopeCoroutine.
                if (key == CancellableJob.Key.KEY) {
                    CancellableJob parent = (CancellableJob) collectElement;
                    CancellableJob unwrapped = (CancellableJob) element;
                    while (true) {
                        CancellableJob ancestor = null;
                        if (unwrapped == null) {
                            unwrapped = null;
                            break;
                        } else if (unwrapped == parent) {
                            break;
                        } else if (!(unwrapped instanceof ScopeCoroutine)) {
                            break;
                        } else {
                            ScopeCoroutine scopeCoroutine = (ScopeCoroutine) unwrapped;
                            // The parent handle is read with a volatile read at its field offset,
                            // so a handle set on another thread is visible here.
                            ParentHandle parentHandle = (ParentHandle) UnsafeAccess.UNSAFE.getObjectVolatile(scopeCoroutine, JobFields.parentHandleOffset);
                            if (parentHandle != null) {
                                ancestor = parentHandle.getParent();
                            }
                            unwrapped = ancestor;
                        }
                    }
                    // Stopping anywhere but the collector's job means the emission came from a
                    // different coroutine, so the check throws; a matching non-null job adds one
                    // to the count.
                    if (unwrapped != parent) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + unwrapped + ", expected child of " + parent + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    } else if (parent != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // A non-job element that differs from the collect context's element returns
                    // Integer.MIN_VALUE instead of a count.
                    return Integer.MIN_VALUE;
                }
                else {
                    count++;
                }
                return Integer.valueOf(count);
        }
    }
}
