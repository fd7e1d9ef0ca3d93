/*
 * Deprecated sub-interface of y33 that redeclares getLifecycle with the return type a43.
 */
package unnamed;

@Deprecated
public interface LifecycleOwnerDeprecated extends y33 {
    @Override
    a43 getLifecycle();
}
