// Stand-in for DBFlow's FlowCursor: a Cursor with reads by column name that fall back to a default.
package unnamed;

import android.database.Cursor;
import android.database.CursorWrapper;

public class CursorReader extends CursorWrapper {
    public Cursor cursor;

    public CursorReader(Cursor cursor) {
        super(cursor);
        this.cursor = cursor;
    }

    private int present(String column) {
        int index = getColumnIndex(column);
        return index != -1 && !isNull(index) ? index : -1;
    }

    /** Null when the column is missing or NULL. */
    public String getStringOrDefault(String column) {
        int index = present(column);
        return index != -1 ? getString(index) : null;
    }

    /** "" when the column is missing or NULL. */
    public String getStringOrEmpty(String column) {
        int index = present(column);
        return index != -1 ? getString(index) : "";
    }

    public int getIntOrDefault(String column) {
        int index = present(column);
        return index != -1 ? getInt(index) : 0;
    }

    public long getLongOrDefault(String column) {
        int index = present(column);
        return index != -1 ? getLong(index) : 0L;
    }

    public float getFloatOrDefault(String column) {
        int index = present(column);
        return index != -1 ? getFloat(index) : 0f;
    }

    /** Booleans are stored as 1 and 0. */
    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
