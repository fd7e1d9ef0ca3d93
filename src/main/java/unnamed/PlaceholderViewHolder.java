/*
 * BaseController over the given view that adds no behavior of its own.
 */
package unnamed;

import android.view.View;

public final class PlaceholderViewHolder extends BaseController {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
