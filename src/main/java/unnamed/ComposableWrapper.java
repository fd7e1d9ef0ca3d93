/*
 * Renders content for a LazyStateHolderViewModel inside a composer group: ContentLambda gets the
 * view model and state derived from its stateHolder, and a RestartLambda holding the same
 * arguments is attached afterwards.
 */
package unnamed;

public final class ComposableWrapper {
    public static final void Content(final LazyStateHolderViewModel lazyStateHolderViewModel, CacheEvent cacheEvent, final int i) {
        int i2;
        q62 composerImplM = cacheEvent.startGroup(1708380277);
        // Adds 4 when composerImplM.i(viewModel) is true, else 2; with i = 0 and a false result i2
        // is 2, so the second argument of y below is false.
        i2 = (composerImplM.i(lazyStateHolderViewModel) ? 4 : 2) | i;
        if (composerImplM.y(i2 & 1, (i2 & 3) != 2)) {
            VisibilityUtils.show(ap0.b(-1943379594, new ContentLambda(lazyStateHolderViewModel, uw1.a(lazyStateHolderViewModel.stateHolder, composerImplM)), composerImplM), composerImplM, 6);
        } else {
            composerImplM.s();
        }
        ScopeInvalidator scopeInvalidatorT2 = composerImplM.T();
        if (scopeInvalidatorT2 != null) {
            scopeInvalidatorT2.content = new RestartLambda(lazyStateHolderViewModel, i, (byte) 2);
        }
    }
}
