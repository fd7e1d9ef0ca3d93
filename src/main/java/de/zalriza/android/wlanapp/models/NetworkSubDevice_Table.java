/*
 * Maps NetworkSubDevice objects to and from a fourteen-column table whose primary key is `maca`,
 * filling in the ModelAccessor hooks for create, insert, update, delete, existence checks and row
 * loading. The static Property fields name each column for building conditions and are exposed
 * through ALL_COLUMN_PROPERTIES and getProperty. The bind methods fill the positional placeholders
 * of the SQL strings returned by the get...Query methods, so the index order in each bind method
 * must match the column order in its matching string. loadFromCursor does the reverse, copying one
 * row into an existing model. Booleans go in as 0/1 integers and come back through getBoolean, and
 * every key lookup uses getMacA().
 */
package de.zalriza.android.wlanapp.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowLog;

import unnamed.BaseDatabase;
import unnamed.CompiledStatement;
import unnamed.Condition;
import unnamed.ConditionGroup;
import unnamed.CursorReader;
import unnamed.DatabaseWrapper;
import unnamed.ConditionGroup2;
import unnamed.ModelAccessor;
import unnamed.Property;
import unnamed.QueryBuilder;
import unnamed.SelectQuery;
import unnamed.SelfBound;
import unnamed.SqlStatement;
import unnamed.StringUtils;

public final class NetworkSubDevice_Table extends ModelAccessor<NetworkSubDevice> {
    /**
     * Each Property carries the bare column name; getProperty matches the backtick-quoted form of
     * the same names.
     */
    public static final Property<Integer> mId = new Property<>(NetworkSubDevice.class, "mId");
    public static final Property<String> name = new Property<>(NetworkSubDevice.class, "name");
    public static final Property<String> network_device_mac_a = new Property<>(NetworkSubDevice.class, "network_device_mac_a");
    public static final Property<Integer> frequency = new Property<>(NetworkSubDevice.class, "frequency");
    public static final Property<Integer> channel = new Property<>(NetworkSubDevice.class, "channel");
    public static final Property<Boolean> is_repeater = new Property<>(NetworkSubDevice.class, "is_repeater");
    public static final Property<Boolean> is_guest_wifi = new Property<>(NetworkSubDevice.class, "is_guest_wifi");
    public static final Property<Boolean> is_5ghz = new Property<>(NetworkSubDevice.class, "is_5ghz");
    public static final Property<Boolean> is_unknown_device = new Property<>(NetworkSubDevice.class, "is_unknown_device");
    public static final Property<String> ssid = new Property<>(NetworkSubDevice.class, "ssid");
    public static final Property<Integer> quality = new Property<>(NetworkSubDevice.class, "quality");
    public static final Property<String> associated_device_mac_address = new Property<>(NetworkSubDevice.class, "associated_device_mac_address");
    public static final Property<String> maca = new Property<>(NetworkSubDevice.class, "maca");
    public static final Property<String> gateway_maca = new Property<>(NetworkSubDevice.class, "gateway_maca");

    /**
     * The order here follows the column order of the CREATE and INSERT strings, mId first and
     * gateway_maca last.
     */
    public static final SelfBound[] ALL_COLUMN_PROPERTIES = { mId, name, network_device_mac_a, frequency, channel, is_repeater, is_guest_wifi, is_5ghz, is_unknown_device, ssid, quality, associated_device_mac_address, maca, gateway_maca };

    public NetworkSubDevice_Table(BaseDatabase baseDatabase) {
        super(baseDatabase);
    }

    /**
     * The DELETE string has a single placeholder, `maca`=?, so only index 1 is bound and it takes
     * getMacA().
     */
    @Override
    public void bindToDeleteStatement(SqlStatement sqlStatement, NetworkSubDevice model) {
        ((CompiledStatement) sqlStatement).bindStringOrNull(1, model.getMacA());
    }

    /**
     * start shifts every placeholder so the caller can place these values after others; with start
     * 0 the indices run 1 to 14 and line up with the fourteen ? in getCompiledStatementQuery.
     */
    @Override
    public void bindToInsertStatement(SqlStatement sqlStatement, NetworkSubDevice model, int start) {
        sqlStatement.bindLong(start + 1, model.getId());
        CompiledStatement statement = (CompiledStatement) sqlStatement;
        statement.bindStringOrNull(start + 2, model.name);
        statement.bindStringOrNull(start + 3, model.getNetworkDeviceMacA());
        sqlStatement.bindLong(start + 4, model.frequency);
        sqlStatement.bindLong(start + 5, model.channel);
        // Boolean fields become 1L for true and 0L for false; for example, a repeater with
        // isRepeater true stores 1 in `is_repeater`.
        sqlStatement.bindLong(start + 6, model.isRepeater ? 1L : 0L);
        sqlStatement.bindLong(start + 7, model.isGuestWifi ? 1L : 0L);
        sqlStatement.bindLong(start + 8, model.is5Ghz ? 1L : 0L);
        sqlStatement.bindLong(start + 9, model.isUnknown ? 1L : 0L);
        statement.bindStringOrNull(start + 10, model.ssid);
        sqlStatement.bindLong(start + 11, model.quality);
        statement.bindStringOrNull(start + 12, model.associatedDeviceMacAddress);
        statement.bindStringOrNull(start + 13, model.getMacA());
        statement.bindStringOrNull(start + 14, model.getGatewayMacA());
    }

    /**
     * Keys are backtick-quoted like the column names in the SQL strings, and booleans use the same
     * 1/0 encoding as the insert statement, here as int.
     */
    @Override
    public void bindToInsertValues(ContentValues contentValues, NetworkSubDevice model) {
        contentValues.put("`mId`", model.getId());
        contentValues.put("`name`", model.name);
        contentValues.put("`network_device_mac_a`", model.getNetworkDeviceMacA());
        contentValues.put("`frequency`", model.frequency);
        contentValues.put("`channel`", model.channel);
        contentValues.put("`is_repeater`", model.isRepeater ? 1 : 0);
        contentValues.put("`is_guest_wifi`", model.isGuestWifi ? 1 : 0);
        contentValues.put("`is_5ghz`", model.is5Ghz ? 1 : 0);
        contentValues.put("`is_unknown_device`", model.isUnknown ? 1 : 0);
        contentValues.put("`ssid`", model.ssid);
        contentValues.put("`quality`", model.quality);
        contentValues.put("`associated_device_mac_address`", model.associatedDeviceMacAddress);
        contentValues.put("`maca`", model.getMacA());
        contentValues.put("`gateway_maca`", model.getGatewayMacA());
    }

    /**
     * Indices 1 to 14 fill the SET list in table column order, and index 15 fills the WHERE
     * `maca`=? clause.
     */
    @Override
    public void bindToUpdateStatement(SqlStatement sqlStatement, NetworkSubDevice model) {
        sqlStatement.bindLong(1, model.getId());
        CompiledStatement statement = (CompiledStatement) sqlStatement;
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.getNetworkDeviceMacA());
        sqlStatement.bindLong(4, model.frequency);
        sqlStatement.bindLong(5, model.channel);
        sqlStatement.bindLong(6, model.isRepeater ? 1L : 0L);
        sqlStatement.bindLong(7, model.isGuestWifi ? 1L : 0L);
        sqlStatement.bindLong(8, model.is5Ghz ? 1L : 0L);
        sqlStatement.bindLong(9, model.isUnknown ? 1L : 0L);
        statement.bindStringOrNull(10, model.ssid);
        sqlStatement.bindLong(11, model.quality);
        statement.bindStringOrNull(12, model.associatedDeviceMacAddress);
        statement.bindStringOrNull(13, model.getMacA());
        statement.bindStringOrNull(14, model.getGatewayMacA());
        // The same getMacA() value goes to the SET `maca` and to the WHERE, so the key column is
        // written back unchanged and the row is found by its current key.
        statement.bindStringOrNull(15, model.getMacA());
    }

    /**
     * Builds a select limited by the primary-key clause and returns true when at least one row
     * matches, which, given the key, means one row with that `maca`.
     */
    @Override
    public boolean exists(NetworkSubDevice model, DatabaseWrapper databaseWrapper) {
        QueryBuilder<NetworkSubDevice> query = new QueryBuilder<>(new ConditionGroup2(), NetworkSubDevice.class);
        Condition[] conditions = {this.getPrimaryConditionClause(model)};
        return new SelectQuery<>(query, conditions).hasData(databaseWrapper);
    }

    @Override
    public SelfBound[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public String getCompiledStatementQuery() {
        // Fourteen placeholders in the order bindToInsertStatement fills them; adding a column
        // means changing both together.
        return "INSERT INTO `NetworkSubDevice`(`mId`,`name`,`network_device_mac_a`,`frequency`,`channel`,`is_repeater`,`is_guest_wifi`,`is_5ghz`,`is_unknown_device`,`ssid`,`quality`,`associated_device_mac_address`,`maca`,`gateway_maca`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table as it is, so column changes here do not reach a
        // database that already has the table; `maca` is the primary key, so two devices with the
        // same value cannot both be stored.
        return "CREATE TABLE IF NOT EXISTS `NetworkSubDevice`(`mId` INTEGER, `name` TEXT, `network_device_mac_a` TEXT, `frequency` INTEGER, `channel` INTEGER, `is_repeater` INTEGER, `is_guest_wifi` INTEGER, `is_5ghz` INTEGER, `is_unknown_device` INTEGER, `ssid` TEXT, `quality` INTEGER, `associated_device_mac_address` TEXT, `maca` TEXT, `gateway_maca` TEXT, PRIMARY KEY(`maca`))";
    }

    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM `NetworkSubDevice` WHERE `maca`=?";
    }

    @Override
    public Class<NetworkSubDevice> getModelClass() {
        return NetworkSubDevice.class;
    }

    @Override
    public ConditionGroup getPrimaryConditionClause(NetworkSubDevice model) {
        // A single equality on `maca`; exists uses it to find the row.
        ConditionGroup clause = new ConditionGroup();
        clause.and(maca.eq(model.getMacA()));
        return clause;
    }

    @Override
    public Property getProperty(String columnName) {
        // The incoming name is passed through StringUtils.quoteIfNeeded before matching, which is
        // why every case label is written in backtick-quoted form.
        switch (StringUtils.quoteIfNeeded(columnName)) {
            case "`mId`": {
                return mId;
            }
            case "`name`": {
                return name;
            }
            case "`network_device_mac_a`": {
                return network_device_mac_a;
            }
            case "`frequency`": {
                return frequency;
            }
            case "`channel`": {
                return channel;
            }
            case "`is_repeater`": {
                return is_repeater;
            }
            case "`is_guest_wifi`": {
                return is_guest_wifi;
            }
            case "`is_5ghz`": {
                return is_5ghz;
            }
            case "`is_unknown_device`": {
                return is_unknown_device;
            }
            case "`ssid`": {
                return ssid;
            }
            case "`quality`": {
                return quality;
            }
            case "`associated_device_mac_address`": {
                return associated_device_mac_address;
            }
            case "`maca`": {
                return maca;
            }
            case "`gateway_maca`": {
                return gateway_maca;
            }
        }
        // A name matching no column is logged as an error and null is returned, so callers must
        // handle a null Property.
        FlowLog.log(FlowLog.Level.E, "Invalid column name passed. Ensure you are calling the correct table's column", null);
        return null;
    }

    @Override
    public String getTableName() {
        return "`NetworkSubDevice`";
    }

    @Override
    public String getUpdateStatementQuery() {
        return "UPDATE `NetworkSubDevice` SET `mId`=?,`name`=?,`network_device_mac_a`=?,`frequency`=?,`channel`=?,`is_repeater`=?,`is_guest_wifi`=?,`is_5ghz`=?,`is_unknown_device`=?,`ssid`=?,`quality`=?,`associated_device_mac_address`=?,`maca`=?,`gateway_maca`=? WHERE `maca`=?";
    }

    @Override
    public void loadFromCursor(CursorReader cursorReader, NetworkSubDevice model) {
        // Plain int and String columns go through the OrDefault readers by column name; the
        // boolean columns below are read by index instead.
        model.setId(cursorReader.getIntOrDefault("mId"));
        model.name = cursorReader.getStringOrDefault("name");
        model.setNetworkDeviceMacA(cursorReader.getStringOrDefault("network_device_mac_a"));
        model.frequency = cursorReader.getIntOrDefault("frequency");
        model.channel = cursorReader.getIntOrDefault("channel");
        // An index of -1, which this check treats as the column being absent from the cursor, or a
        // NULL value both leave isRepeater false; otherwise the stored 0/1 is read through
        // getBoolean.
        int index_isRepeater  = cursorReader.getColumnIndex("is_repeater");
        if (index_isRepeater != -1 && !cursorReader.isNull(index_isRepeater)) {
            model.isRepeater = cursorReader.getBoolean(index_isRepeater);
        } else {
            model.isRepeater = false;
        }

        // Same absent-or-NULL rule as is_repeater: either case gives false.
        int index_isGuestWifi  = cursorReader.getColumnIndex("is_guest_wifi");
        if (index_isGuestWifi != -1 && !cursorReader.isNull(index_isGuestWifi)) {
            model.isGuestWifi = cursorReader.getBoolean(index_isGuestWifi);
        } else {
            model.isGuestWifi = false;
        }

        // Same absent-or-NULL rule: either case gives false.
        int index_is5ghz  = cursorReader.getColumnIndex("is_5ghz");
        if (index_is5ghz != -1 && !cursorReader.isNull(index_is5ghz)) {
            model.is5Ghz = cursorReader.getBoolean(index_is5ghz);
        } else {
            model.is5Ghz = false;
        }

        // Same rule again; the column is `is_unknown_device` but the field is isUnknown.
        int index_isUnknownDevice  = cursorReader.getColumnIndex("is_unknown_device");
        if (index_isUnknownDevice != -1 && !cursorReader.isNull(index_isUnknownDevice)) {
            model.isUnknown = cursorReader.getBoolean(index_isUnknownDevice);
        } else {
            model.isUnknown = false;
        }

        model.ssid = cursorReader.getStringOrDefault("ssid");
        model.quality = cursorReader.getIntOrDefault("quality");
        model.associatedDeviceMacAddress = cursorReader.getStringOrDefault("associated_device_mac_address");
        // The key column is read into the model through setMacA, the value
        // getPrimaryConditionClause later matches on.
        model.setMacA(cursorReader.getStringOrDefault("maca"));
        model.setGatewayMacA(cursorReader.getStringOrDefault("gateway_maca"));
    }

    @Override
    public final NetworkSubDevice newInstance() {
        // Gives the base class an empty model, which loadFromCursor then fills.
        return new NetworkSubDevice();
    }
}
