/*
 * Declares one typed property object per column of the ConnectionHistoryEntry table, for use in
 * queries and in the adapter's binding. getProperty maps a column name to its property, and
 * getAllColumnProperties lists all of them in table order. PROPERTY_CONVERTER exposes the same
 * name lookup through a fromName callback.
 */
package de.zalriza.android.wlanapp.models;

import com.raizlabs.android.dbflow.d.a_2;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ConnectionHistoryEntry_Table {
    /**
     * Forwards every name lookup to getProperty, so it throws for the same unknown names.
     */
    public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
        public IProperty fromName(String name) {
            return ConnectionHistoryEntry_Table.getProperty(name);
        }
    };
    public static final IntProperty mId = new IntProperty(ConnectionHistoryEntry.class, "mId");
    public static final LongProperty date = new LongProperty(ConnectionHistoryEntry.class, "date");
    public static final Property<ConnectionHistoryEntry.ConnectState> connect_state = new Property<>(ConnectionHistoryEntry.class, "connect_state");
    public static final Property<String> ssid = new Property<>(ConnectionHistoryEntry.class, "ssid");
    public static final Property<String> bssid = new Property<>(ConnectionHistoryEntry.class, "bssid");
    public static final Property<String> dbm = new Property<>(ConnectionHistoryEntry.class, "dbm");
    public static final Property<String> channel = new Property<>(ConnectionHistoryEntry.class, "channel");
    public static final Property<String> band = new Property<>(ConnectionHistoryEntry.class, "band");
    public static final LongProperty connection_time = new LongProperty(ConnectionHistoryEntry.class, "connection_time");

    /**
     * The switch compares the result of c_2.c against backtick-quoted names such as "`ssid`". Any
     * name that matches no column throws IllegalArgumentException instead of returning null.
     */
    public static BaseProperty getProperty(String columnName) {
        switch (com.raizlabs.android.dbflow.e.c_2.c(columnName)) {
            case "`mId`":
                return mId;
            case "`date`":
                return date;
            case "`connect_state`":
                return connect_state;
            case "`ssid`":
                return ssid;
            case "`bssid`":
                return bssid;
            case "`dbm`":
                return dbm;
            case "`channel`":
                return channel;
            case "`band`":
                return band;
            case "`connection_time`":
                return connection_time;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * A new array on each call, in the same order as the columns of the creation query: mId first,
     * then the eight data columns.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{mId, date, connect_state, ssid, bssid, dbm, channel, band, connection_time};
    }
}
