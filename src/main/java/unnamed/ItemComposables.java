/*
 * Renders an item row through ItemRow.render. Each of the seven arguments is folded into a dirty
 * bit set, three bits apart, and the click action is wrapped in a remembered ActionWrapper. An
 * ItemRestart holding the original arguments is stored in the scope from composer.T(), when one is
 * returned.
 */
package unnamed;

public final class ItemComposables {
    public static final void renderItem(String str, String str2, int i, Integer num, boolean z, String str3, Action2 action2, CacheEvent cacheEvent, int changed) {
        action2.getClass();
        q62 composer = cacheEvent.startGroup(1270237188);
        int dirty = changed | (composer.H(str) ? 4 : 2) | (composer.H(str2) ? 32 : 16) | (composer.g(i) ? 256 : 128) | (composer.H(num) ? 2048 : 1024) | (composer.b(z) ? 16384 : 8192) | (composer.H(str3) ? 131072 : 65536) | (composer.i(action2) ? 1048576 : 524288);
        // 599186 is the lower value of every slot (2, 16, 128, and so on up to 524288); the body
        // is skipped only when dirty equals it under mask 599187.
        if (composer.y(dirty & 1, (599187 & dirty) != 599186)) {
            boolean actionChanged = (3670016 & dirty) == 1048576;
            Object remembered = composer.f();
            if (actionChanged || remembered == CacheEvent.Markers.EMPTY) {
                remembered = new ActionWrapper(action2, (byte) 3);
                composer.A(remembered);
            }
            // 524286 passes the first six slots but not action2's, because action2 is replaced
            // here by the wrapper.
            ItemRow.render(str, str2, i, num, z, str3, (Action2) remembered, composer, dirty & 524286);
        } else {
            composer.s();
        }
        ScopeInvalidator scope = composer.T();
        if (scope != null) {
            scope.content = new ItemRestart(str, str2, i, num, z, str3, action2, changed);
        }
    }
}
