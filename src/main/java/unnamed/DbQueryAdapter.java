/*
 * Base for adapters that run a raw SQL string and hand the resulting cursor to a subclass's
 * execute, closing the cursor whether or not execute throws. The same object also lazily caches a
 * model adapter looked up by the class in clazz. It likewise caches wrappers for support menu
 * items and submenus, built with clazz as a Context, so each support item maps to one wrapper.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import com.raizlabs.android.dbflow.config.FlowManager;

public abstract class DbQueryAdapter {
    public Object menuItemCache;
    public Object subMenuCache;
    /**
     * Used as a Class for the model-adapter lookup and as a Context when building wrappers, so its
     * real type must suit whichever methods are called.
     */
    public final Object clazz;

    public DbQueryAdapter(Object obj) {
        this.clazz = obj;
    }

    /**
     * Returns the cached adapter when present; otherwise it looks the adapter up through
     * FlowManager and stores it for later calls.
     */
    public ModelTableAdapter getModelAdapter() {
        ModelTableAdapter modelAdapter = (ModelTableAdapter) this.subMenuCache;
        if (modelAdapter != null) {
            return modelAdapter;
        }
        ModelTableAdapter modelAdapterG = FlowManager.g((Class) this.clazz);
        this.subMenuCache = modelAdapterG;
        return modelAdapterG;
    }

    /**
     * Items that are not SupportMenuItem come back unchanged. For the rest, the map is created on
     * first use, and repeated calls with the same item return the same wrapper.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
        WrapperMap wrapperMap = (WrapperMap) this.menuItemCache;
        if (wrapperMap == null) {
            wrapperMap = new WrapperMap<>();
            this.menuItemCache = wrapperMap;
        }
        MenuItem menuItem2 = (MenuItem) wrapperMap.get(supportMenuItem);
        if (menuItem2 == null) {
            menuItem2 = new MenuItemWrapper((Context) this.clazz, supportMenuItem);
            ((WrapperMap) this.menuItemCache).put(supportMenuItem, menuItem2);
        }
        return menuItem2;
    }

    public SubMenu wrapSubMenu(SubMenu subMenu) {
        if (!(subMenu instanceof SupportSubMenu)) {
            return subMenu;
        }
        SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
        WrapperMap wrapperMap = (WrapperMap) this.subMenuCache;
        if (wrapperMap == null) {
            wrapperMap = new WrapperMap<>();
            this.subMenuCache = wrapperMap;
        }
        SubMenu subMenu2 = (SubMenu) wrapperMap.get(supportSubMenu);
        if (subMenu2 == null) {
            subMenu2 = new SubMenuWrapper((Context) this.clazz, supportSubMenu);
            ((WrapperMap) this.subMenuCache).put(supportSubMenu, subMenu2);
        }
        return subMenu2;
    }

    public abstract Object execute(CursorReader cursorReader, Object obj);

    public Object queryString(DatabaseWrapper databaseWrapper, String str) {
        return queryStringWith(databaseWrapper, str, null);
    }

    public Object queryStringWith(DatabaseWrapper databaseWrapper, String str, Object obj) {
        // The cast accepts only AndroidDatabaseWrapper instances; any other wrapper fails with
        // ClassCastException. No selection arguments are bound.
        return executeAndClose(((AndroidDatabaseWrapper) databaseWrapper).rawQuery(str, null), obj);
    }

    /**
     * The finally block closes the cursor after a normal return and when execute throws, so
     * execute must not keep the cursor for later use.
     */
    public Object executeAndClose(CursorReader cursorReader, Object obj) {
        try {
            return execute(cursorReader, obj);
        } finally {
            cursorReader.close();
        }
    }
}
