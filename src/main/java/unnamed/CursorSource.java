/*
 * Single-method source that returns a Cursor for a given Uri.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface CursorSource {

    Cursor query(Uri uri);
}
