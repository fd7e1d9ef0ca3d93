/*
 * Contract for a keyed entry whose title and availability depend on a Context.
 */
package unnamed;

import android.content.Context;

public interface NamedConnectionProvider {
    boolean isAvailable(Context context);

    String getTitle(Context context);

    String getKey();
}
