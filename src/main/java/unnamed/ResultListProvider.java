/*
 * Supplies the function list for a function-type owner: a single invoke descriptor chosen by the
 * owner's kind, or nothing.
 */
package unnamed;

import java.util.List;

public final class ResultListProvider extends GivenFunctionsScope {
    public ResultListProvider(StorageContext storageManager, OwnerDescriptor owner) {
        super(storageManager, owner);
    }

    @Override
    public final List<FunctionDescriptor> getFunctions() {
        OwnerDescriptor owner = this.containingClass;
        // The owner must be a FunctionTypeDescriptor, or this cast throws ClassCastException.
        FunctionTypeDescriptor descriptor = (FunctionTypeDescriptor) owner;

        FunctionKind kind = descriptor.kind;
        // The Plain kind creates the descriptor with false and the Suspend kind with true. Any
        // other kind gets an empty list.
        if (Intrinsics.areEqual(kind, FunctionKind.Plain.INSTANCE)) {
            return ListFactory.singletonList(InvokeDescriptor.FACTORY.create(descriptor, false));
        }
        if (Intrinsics.areEqual(kind, FunctionKind.Suspend.INSTANCE)) {
            return ListFactory.singletonList(InvokeDescriptor.FACTORY.create(descriptor, true));
        }
        return EmptyIterable.INSTANCE;
    }
}
