/*
 * Maps ConnectionHistoryEntry objects to and from rows of the `ConnectionHistoryEntry` SQLite
 * table for the DBFlow ModelAdapter. Insert paths bind the eight data columns and leave mId to
 * SQLite's AUTOINCREMENT; updateAutoIncrement then writes the new id back. Full-row paths bind mId
 * first and then reuse the insert binding shifted by one position. loadFromCursor reads each
 * column by name, defaulting missing or NULL values to 0 or null. The column order in the SQL
 * strings must match the bind positions and ConnectionHistoryEntry_Table's property list.
 */
package de.zalriza.android.wlanapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.e.a.o;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class ConnectionHistoryEntry_Adapter extends ModelAdapter<ConnectionHistoryEntry> {
    public ConnectionHistoryEntry_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ConnectionHistoryEntry> getModelClass() {
        return ConnectionHistoryEntry.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ConnectionHistoryEntry_Table.getAllColumnProperties();
    }

    /**
     * Receives the row id SQLite assigned after an insert; the int narrowing holds while ids stay
     * within int range.
     */
    @Override
    public final void updateAutoIncrement(ConnectionHistoryEntry connectionHistoryEntry, Number id) {
        connectionHistoryEntry.mId = id.intValue();
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        return ConnectionHistoryEntry_Table.getProperty(columnName);
    }

    @Override
    public final Number getAutoIncrementingId(ConnectionHistoryEntry connectionHistoryEntry) {
        return connectionHistoryEntry.mId;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Must match the key column's name in getCreationQuery and loadFromCursor.
        return "mId";
    }

    /**
     * Leaves out mId so that the AUTOINCREMENT key is assigned by SQLite; strings that are null go
     * in as SQL NULL rather than being skipped.
     */
    public final void bindToInsertValues(ContentValues values, ConnectionHistoryEntry connectionHistoryEntry) {
        values.put(ConnectionHistoryEntry_Table.date.e(), connectionHistoryEntry.mTimestamp);
        // The enum is stored as its constant name, e.g. CONNECTED becomes "CONNECTED", and a null
        // state is written as NULL.
        String connect_state = connectionHistoryEntry.mConnectState != null ? connectionHistoryEntry.mConnectState.name() : null;
        if (connect_state != null) {
            values.put(ConnectionHistoryEntry_Table.connect_state.e(), connect_state);
        } else {
            values.putNull(ConnectionHistoryEntry_Table.connect_state.e());
        }
        if (connectionHistoryEntry.mSsid != null) {
            values.put(ConnectionHistoryEntry_Table.ssid.e(), connectionHistoryEntry.mSsid);
        } else {
            values.putNull(ConnectionHistoryEntry_Table.ssid.e());
        }
        if (connectionHistoryEntry.mBssid != null) {
            values.put(ConnectionHistoryEntry_Table.bssid.e(), connectionHistoryEntry.mBssid);
        } else {
            values.putNull(ConnectionHistoryEntry_Table.bssid.e());
        }
        if (connectionHistoryEntry.mDbm != null) {
            values.put(ConnectionHistoryEntry_Table.dbm.e(), connectionHistoryEntry.mDbm);
        } else {
            values.putNull(ConnectionHistoryEntry_Table.dbm.e());
        }
        if (connectionHistoryEntry.mChannel != null) {
            values.put(ConnectionHistoryEntry_Table.channel.e(), connectionHistoryEntry.mChannel);
        } else {
            values.putNull(ConnectionHistoryEntry_Table.channel.e());
        }
        if (connectionHistoryEntry.mBand != null) {
            values.put(ConnectionHistoryEntry_Table.band.e(), connectionHistoryEntry.mBand);
        } else {
            values.putNull(ConnectionHistoryEntry_Table.band.e());
        }
        values.put(ConnectionHistoryEntry_Table.connection_time.e(), connectionHistoryEntry.mConnectionTime);
    }

    @Override
    public final void bindToContentValues(ContentValues values, ConnectionHistoryEntry connectionHistoryEntry) {
        values.put(ConnectionHistoryEntry_Table.mId.e(), connectionHistoryEntry.mId);
        bindToInsertValues(values, connectionHistoryEntry);
    }

    /**
     * Positions run from i + 1 to i + 8 in the column order of the INSERT queries; with i = 0 they
     * fill the eight placeholders of getInsertStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ConnectionHistoryEntry connectionHistoryEntry, int i) {
        statement.bindLong(i + 1, connectionHistoryEntry.mTimestamp);
        String connParam = connectionHistoryEntry.mConnectState != null ? connectionHistoryEntry.mConnectState.name() : null;
        if (connParam != null) {
            statement.bindString(i + 2, connParam);
        } else {
            statement.bindNull(i + 2);
        }
        if (connectionHistoryEntry.mSsid != null) {
            statement.bindString(i + 3, connectionHistoryEntry.mSsid);
        } else {
            statement.bindNull(i + 3);
        }
        if (connectionHistoryEntry.mBssid != null) {
            statement.bindString(i + 4, connectionHistoryEntry.mBssid);
        } else {
            statement.bindNull(i + 4);
        }
        if (connectionHistoryEntry.mDbm != null) {
            statement.bindString(i + 5, connectionHistoryEntry.mDbm);
        } else {
            statement.bindNull(i + 5);
        }
        if (connectionHistoryEntry.mChannel != null) {
            statement.bindString(i + 6, connectionHistoryEntry.mChannel);
        } else {
            statement.bindNull(i + 6);
        }
        if (connectionHistoryEntry.mBand != null) {
            statement.bindString(i + 7, connectionHistoryEntry.mBand);
        } else {
            statement.bindNull(i + 7);
        }
        statement.bindLong(i + 8, connectionHistoryEntry.mConnectionTime);
    }

    /**
     * mId is bound at position 1 and the rest shift by one (offset 1 gives positions 2 to 9),
     * matching the nine placeholders of getCompiledStatementQuery.
     */
    public final void bindToStatement(DatabaseStatement statement, ConnectionHistoryEntry connectionHistoryEntry) {
        statement.bindLong(1, connectionHistoryEntry.mId);
        bindToInsertStatement(statement, connectionHistoryEntry, 1);
    }

    /**
     * Columns are looked up by name, so a cursor from a partial projection works; a column that is
     * absent (index -1) or NULL resets the field to 0 or null instead of keeping a stale value.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, ConnectionHistoryEntry connectionHistoryEntry) {
        int index_mId = cursor.getColumnIndex("mId");
        if (index_mId != -1 && !cursor.isNull(index_mId)) {
            connectionHistoryEntry.mId = cursor.getInt(index_mId);
        } else {
            connectionHistoryEntry.mId = 0;
        }
        int index_date = cursor.getColumnIndex("date");
        if (index_date != -1 && !cursor.isNull(index_date)) {
            connectionHistoryEntry.mTimestamp = cursor.getLong(index_date);
        } else {
            connectionHistoryEntry.mTimestamp = 0;
        }
        int index_connect_state = cursor.getColumnIndex("connect_state");
        if (index_connect_state != -1 && !cursor.isNull(index_connect_state)) {
            // Enum.valueOf throws IllegalArgumentException if the stored text is not the name of a
            // current ConnectState constant.
            connectionHistoryEntry.mConnectState = ConnectionHistoryEntry.ConnectState.valueOf(cursor.getString(index_connect_state));
        } else {
            connectionHistoryEntry.mConnectState = null;
        }
        int index_ssid = cursor.getColumnIndex("ssid");
        if (index_ssid != -1 && !cursor.isNull(index_ssid)) {
            connectionHistoryEntry.mSsid = cursor.getString(index_ssid);
        } else {
            connectionHistoryEntry.mSsid = null;
        }
        int index_bssid = cursor.getColumnIndex("bssid");
        if (index_bssid != -1 && !cursor.isNull(index_bssid)) {
            connectionHistoryEntry.mBssid = cursor.getString(index_bssid);
        } else {
            connectionHistoryEntry.mBssid = null;
        }
        int index_dbm = cursor.getColumnIndex("dbm");
        if (index_dbm != -1 && !cursor.isNull(index_dbm)) {
            connectionHistoryEntry.mDbm = cursor.getString(index_dbm);
        } else {
            connectionHistoryEntry.mDbm = null;
        }
        int index_channel = cursor.getColumnIndex("channel");
        if (index_channel != -1 && !cursor.isNull(index_channel)) {
            connectionHistoryEntry.mChannel = cursor.getString(index_channel);
        } else {
            connectionHistoryEntry.mChannel = null;
        }
        int index_band = cursor.getColumnIndex("band");
        if (index_band != -1 && !cursor.isNull(index_band)) {
            connectionHistoryEntry.mBand = cursor.getString(index_band);
        } else {
            connectionHistoryEntry.mBand = null;
        }
        int index_connection_time = cursor.getColumnIndex("connection_time");
        if (index_connection_time != -1 && !cursor.isNull(index_connection_time)) {
            connectionHistoryEntry.mConnectionTime = cursor.getLong(index_connection_time);
        } else {
            connectionHistoryEntry.mConnectionTime = 0;
        }
    }

    @Override
    public final boolean exists(ConnectionHistoryEntry connectionHistoryEntry, DatabaseWrapper databaseWrapper) {
        // An mId of 0 or less means the row was never inserted, so the method returns false
        // without running a query; otherwise it selects by the primary-key condition and checks
        // that the result is above zero.
        return connectionHistoryEntry.mId > 0 && new Select(Method.a(new IProperty[0])).from(ConnectionHistoryEntry.class).a(new o[]{getPrimaryConditionClause(connectionHistoryEntry)}).a(databaseWrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(ConnectionHistoryEntry connectionHistoryEntry) {
        // The row is identified by mId alone.
        ConditionGroup where = ConditionGroup.i();
        where.a(ConnectionHistoryEntry_Table.mId.a(connectionHistoryEntry.mId));
        return where;
    }

    @Override
    public final String getTableName() {
        return "`ConnectionHistoryEntry`";
    }

    @Override
    public final ConnectionHistoryEntry newInstance() {
        return new ConnectionHistoryEntry();
    }

    @Override
    public final String getInsertStatementQuery() {
        // Has eight placeholders and no mId column, so SQLite generates the key.
        return "INSERT INTO `ConnectionHistoryEntry`(`date`,`connect_state`,`ssid`,`bssid`,`dbm`,`channel`,`band`,`connection_time`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ConnectionHistoryEntry`(`mId`,`date`,`connect_state`,`ssid`,`bssid`,`dbm`,`channel`,`band`,`connection_time`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // `date` and `connection_time` are INTEGER so they hold epoch ms and durations; the
        // trigger's numeric comparison on `date` depends on this.
        return "CREATE TABLE IF NOT EXISTS `ConnectionHistoryEntry`(`mId` INTEGER PRIMARY KEY AUTOINCREMENT,`date` INTEGER,`connect_state` null,`ssid` TEXT,`bssid` TEXT,`dbm` TEXT,`channel` TEXT,`band` TEXT,`connection_time` INTEGER);";
    }
}
