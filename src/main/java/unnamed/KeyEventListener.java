/*
 * Extends KeyListenerBase with one callback that takes an Android KeyEvent and returns a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventListener extends KeyListenerBase {

    boolean onKeyEvent(KeyEvent keyEvent);
}
