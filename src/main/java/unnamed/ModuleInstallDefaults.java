/*
 * Holds one ResultItem, built from 7L and "moduleinstall", both on its own and as a one-element
 * array.
 */
package unnamed;

public final class ModuleInstallDefaults {
    public static final ResultItem MODULE_INSTALL;
    public static final ResultItem[] MODULES;

    static {
        MODULE_INSTALL = new ResultItem(7L, "moduleinstall");
        MODULES = new ResultItem[]{MODULE_INSTALL};
    }
}
