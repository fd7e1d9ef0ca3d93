/*
 * Exposes a member scope built on demand. The factory is wrapped in a ScopeThunk and handed to the
 * storage context, and every getWorkerScope call reads the lazy value the context returned.
 */
package unnamed;

public final class LazyValueHolder extends DelegatingMemberScope {
    public final LazyRef<MemberScopeView> lazyValue;

    public LazyValueHolder(StorageContext loopElimination, Action2<? extends MemberScopeView> scopeFactory) {
        this.lazyValue = loopElimination.createLazyValue(new ScopeThunk(scopeFactory, (byte) 8));
    }

    @Override
    public final MemberScopeView getWorkerScope() {
        return this.lazyValue.get();
    }
}
