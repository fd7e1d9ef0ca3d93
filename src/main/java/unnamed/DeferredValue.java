/*
 * Produces a value on demand, choosing what to compute from kind and casting source to the needed
 * type. Kind 0 turns a list of declared items into resolved options. Kind 1 reads a stored result
 * that must already be set. The other kinds delegate to reflection-style helpers for callers,
 * members, class data and lazily held data.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DeferredValue implements Action2 {
    public final byte kind;
    public final Object source;

    public DeferredValue(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * The list source always selects kind 0; the log event argument is not stored.
     */
    public DeferredValue(
            List registeredApiCallSpecs,
            ListSource logEvent) {
        this.kind = 0;
        this.source = registeredApiCallSpecs;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Iterable<DeclaredItem> iterable = (List<DeclaredItem>) this.source;
                ArrayList<Options> destination = new ArrayList<>();
                for (DeclaredItem element : iterable) {
                    // Each element must be an Options, or the cast throws. Unresolvable entries
                    // (null) are dropped, so the result can be shorter than the input, and empty
                    // for an empty list.
                    Options descriptor = FlowDatabase.resolve((Options) element);
                    if (descriptor != null)
                        destination.add(descriptor);
                }
                return destination;
            }
            case 1: {
                ObjectRef receiver = (ObjectRef) this.source;
                Object value = receiver.element;
                if (value != null) {
                    return (StoredResult) value;
                }
                // An unset result throws an uninitialized-property error named "result" instead of
                // returning null.
                Intrinsics.throwUninitializedPropertyAccessException("result");
                throw null;
            }
            case 2: {
                CallerOwner receiver = (CallerOwner) this.source;
                return receiver.getCaller().getMember();
            }
            case 3: {
                ClassDescriptorHolder receiver = (ClassDescriptorHolder) this.source;
                return receiver.getMembers(receiver.getDescriptor().getMemberScope(), ClassDescriptorHolder.MemberKind.DECLARED);
            }
            case 4: {
                ReflectedClass receiver = (ReflectedClass) this.source;
                return new ReflectedClass.Data<>(receiver);
            }
            case 5: {
                PropertyBase receiver = (PropertyImpl) this.source;
                return CallerFactory.create(receiver, receiver.getPropertyDescriptor());
            }
            default: {
                LazyDataHolder receiver = (LazyDataHolder) this.source;
                return receiver.compute();
            }
        }
    }
}
