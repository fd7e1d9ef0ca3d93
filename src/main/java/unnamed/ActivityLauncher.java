/*
 * Single-method contract for starting an Intent whose result comes back tagged with requestCode.
 */
package unnamed;

import android.content.Intent;

public interface ActivityLauncher {
    void launchForResult(Intent intent, int requestCode);
}
