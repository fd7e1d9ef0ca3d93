/*
 * Callback that takes a view and an insets snapshot and returns an InsetsSnapshot.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    InsetsSnapshot b(View view, InsetsSnapshot insets);
}
