/*
 * Returns the owner's default view-model creation extras when it offers them, and otherwise the
 * fixed fallback vx0.a.b.
 */
package unnamed;

public final class ViewModelExtrasKt {
    public static final vx0 getViewModelExtras(xa6 viewModelStoreOwner) {
        vx0 extras;
        if (viewModelStoreOwner instanceof ExtrasOwner) {
            extras = ((ExtrasOwner) viewModelStoreOwner).getDefaultViewModelCreationExtras();
        } else {
            return vx0.a.b;
        }
        return extras;
    }
}
