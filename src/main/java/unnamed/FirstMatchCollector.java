/*
 * Stores the first Descriptor2 that the predicate accepts into a shared reference, and tells its
 * caller to stop once that reference is filled.
 */
package unnamed;

public final class FirstMatchCollector extends ResultCollector.Base {

    public final ObjectRef<Descriptor2> result;
    public final ComposeCallback<Descriptor2, Boolean> predicate;

    public FirstMatchCollector(ObjectRef<Descriptor2> result, ComposeCallback<? super Descriptor2, Boolean> predicate) {
        this.result = result;
        this.predicate = (ComposeCallback<Descriptor2, Boolean>) predicate;
    }

    @Override
    public final Object getResult() {
        return (Descriptor2) this.result.element;
    }

    @Override
    public final void accept(Object obj) {
        Descriptor2 descriptor2 = (Descriptor2) obj;

        descriptor2.getClass();
        if (this.result.element == null && ((Boolean) this.predicate.invoke(descriptor2)).booleanValue()) {
            this.result.element = descriptor2;
        }
    }

    @Override
    public final boolean test(Object obj) {
        ((Descriptor2) obj).getClass();
        // Returns false after the first match so iteration can stop; a stored match is never
        // replaced.
        return this.result.element == null;
    }
}
