package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/** Inflates menu items and handles their selection. */
public interface MenuHandler {

  /**
   * Inflates the menu items into the given menu.
   */
  void onCreateMenu(Menu menu, MenuInflater menuInflater);

  /**
   * Default does nothing; override only when needed.
   */
  default void onPrepareMenu(Menu menu) {}

  /**
   * Handles the selection of a menu item.
   *
   * @param menuItem The menu item that is now selected.
   */
  boolean onMenuItemSelected(MenuItem menuItem);

  default void onMenuClosed(Menu menu) {}
}
