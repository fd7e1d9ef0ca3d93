/*
 * Records one Wi-Fi event (connected, associated, band-steered, disconnected, or Wi-Fi on/off) as
 * a database row with its time and network details, and formats it as display text. The static
 * save methods build an entry from a WifiNetworkInfo and hand it to EntryStore.save. When a
 * CONNECTED entry's SSID matches the one ConnectionTimer holds, the constructor also takes the
 * elapsed time from ConnectionTimer's start time. enableTrigger installs a delete rule on the same
 * table, so rows older than a week are removed. toString(Context, String) joins the date, a
 * localized state label and the network fields into lines for display.
 */
package de.zalriza.android.wlanapp.models;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.raizlabs.android.dbflow.sql.trigger.Trigger;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.storage.EntryStore;
import de.zalriza.android.wlanapp.connection.ConnectionTimer;
import de.zalriza.android.wlanapp.utils.WifiNetworkInfo;
import de.zalriza.fundamentals.text.StringUtils;
import de.zalriza.fundamentals.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConnectionHistoryEntry extends BaseModel {

    /**
     * Run of spaces put in front of continuation lines in toString, so the SSID and exception
     * lines sit indented under the date line.
     */
    private static final String TAB = "                                   ";

    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is computed in int arithmetic and stays
     * below Integer.MAX_VALUE (2,147,483,647); a span of about 25 days or more would overflow it.
     */
    public static final int ONE_WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000;

    /**
     * These names must match the column names in the adapter's SQL, because the raw trigger query
     * builds its WHERE clause from COLUMN_DATE.
     */
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_CONNECT_STATE = "connect_state";
    public static final String COLUMN_SSID = "ssid";
    public static final String COLUMN_BSSID = "bssid";
    public static final String COLUMN_DBM = "dbm";
    public static final String COLUMN_CHANNEL = "channel";
    public static final String COLUMN_BAND = "band";
    public static final String COLUMN_CONNECTION_TIME = "connection_time";

    /**
     * Auto-increment primary key; it stays 0 until the adapter writes back the id SQLite assigned
     * on insert.
     */
    public int mId;

    /**
     * Wall-clock creation time in epoch milliseconds, stored in the "date" column and compared
     * there against the one-week cutoff.
     */
    public long mTimestamp;

    public ConnectState mConnectState;
    public String mSsid;
    public String mBssid;
    public String mDbm;
    public String mChannel;
    public String mBand;
    /**
     * Connect duration in ms; 0 means it was not measured, and the label then shows no duration.
     */
    public long mConnectionTime;

    /**
     * Empty instance that the adapter's newInstance creates before loadFromCursor fills its
     * fields.
     */
    public ConnectionHistoryEntry() {
    }

    /**
     * Used for Wi-Fi on/off events, which have no network; empty strings make the adapter bind
     * empty text rather than NULL for these columns.
     */
    public ConnectionHistoryEntry(final ConnectState connectState) {
        this.mConnectState = connectState;

        this.mSsid = "";
        this.mBssid = "";
        this.mDbm = "";
        this.mChannel = "";
        this.mBand = "";

        this.mTimestamp = System.currentTimeMillis();
    }

    public ConnectionHistoryEntry(final ConnectState connectState, final WifiNetworkInfo wifiNetworkInfo) {
        this.mConnectState = connectState;

        this.mSsid = wifiNetworkInfo.ssid;
        this.mBssid = wifiNetworkInfo.bssid;
        this.mDbm = wifiNetworkInfo.dbm;
        this.mChannel = wifiNetworkInfo.channel;
        this.mBand = wifiNetworkInfo.getBand();

        this.mTimestamp = System.currentTimeMillis();

        // The duration is only set for a CONNECTED event on the SSID the timer is tracking, e.g.
        // start 1,000 and now 3,500 gives mConnectionTime 2,500; otherwise it keeps its default of
        // 0.
        final String ssid = ConnectionTimer.getSsid();
        if (!StringUtils.isEmpty(ssid) && ssid.equals(this.mSsid) && this.mConnectState.equals(ConnectState.CONNECTED)) {
            Logger.debug("Connection time measured: " + (System.currentTimeMillis() - ConnectionTimer.getStartTime()) + " ms");
            this.mConnectionTime = System.currentTimeMillis() - ConnectionTimer.getStartTime();
        }
    }

    /**
     * This save method and the two that follow store an entry only when WifiNetworkInfo.hasSsid
     * accepts the SSID.
     */
    public static void saveBandSteeredHistoryEntry(final WifiNetworkInfo wifiNetworkInfo) {
        if (WifiNetworkInfo.hasSsid(wifiNetworkInfo.ssid)) {
            EntryStore.save(new ConnectionHistoryEntry(ConnectState.STEERED_BAND, wifiNetworkInfo), ConnectionHistoryEntry.class);
        }
    }

    public static void saveAssociatedHistoryEntry(final WifiNetworkInfo wifiNetworkInfo) {
        if (WifiNetworkInfo.hasSsid(wifiNetworkInfo.ssid)) {
            EntryStore.save(new ConnectionHistoryEntry(ConnectState.ASSOCIATED, wifiNetworkInfo), ConnectionHistoryEntry.class);
        }
    }

    public static void saveConnectedHistoryEntry(final WifiNetworkInfo wifiNetworkInfo) {
        if (WifiNetworkInfo.hasSsid(wifiNetworkInfo.ssid)) {
            EntryStore.save(new ConnectionHistoryEntry(ConnectState.CONNECTED, wifiNetworkInfo), ConnectionHistoryEntry.class);
        }
    }

    /**
     * Unlike the three methods above, this one applies no SSID check before saving.
     */
    public static void saveDisconnectedHistoryEntry(final WifiNetworkInfo wifiNetworkInfo) {
        EntryStore.save(new ConnectionHistoryEntry(ConnectState.DISCONNECTED, wifiNetworkInfo), ConnectionHistoryEntry.class);
    }

    public static void saveWifiHistoryEntry(final boolean isEnable) {
        if (isEnable) {
            EntryStore.save(new ConnectionHistoryEntry(ConnectState.WIFI_ENABLED), ConnectionHistoryEntry.class);
        } else {
            EntryStore.save(new ConnectionHistoryEntry(ConnectState.WIFI_DISABLED), ConnectionHistoryEntry.class);
        }
    }

    // Database trigger that removes entries older than one week
    public static void enableTrigger() {
        // strftime('%s','now') gives SQLite's current Unix time in seconds, and * 1000 turns it
        // into ms; rows with date below now minus 604,800,000 are deleted. The table name comes
        // from getSimpleName, so it must stay equal to the adapter's `ConnectionHistoryEntry`
        // table name.
        final String rawQuery = "DELETE FROM " + ConnectionHistoryEntry.class.getSimpleName() + " WHERE " +
            "(" + ConnectionHistoryEntry.class.getSimpleName() + "." + COLUMN_DATE + " < ((select strftime('%s', 'now') * 1000) - " + ONE_WEEK_MILLIS + "))";
        Trigger.a("DateTrigger").b().a(ConnectionHistoryEntry.class).a(new StringQuery(ConnectionHistoryEntry.class, rawQuery)).b();
    }

    /**
     * Maps the state to a string resource; only CONNECTED adds a duration, e.g. mConnectionTime
     * 2,500 gives " [2.5 s]" through division by 1000.0F.
     */
    private String getConnectStateString(final Context context) {
        switch (this.mConnectState) {
            case CONNECTED:
                return context.getString(R.string.connect_state_connected)
                    + (this.mConnectionTime > 0 ? " [" + (this.mConnectionTime / 1000.0F) + " s]" : "");
            case DISCONNECTED:
                return context.getString(R.string.connect_state_disconnected);
            case ASSOCIATED:
                return context.getString(R.string.connect_state_associated);
            case STEERED_BAND:
                return context.getString(R.string.connect_state_wifi_bandsteered);
            case WIFI_ENABLED:
                return context.getString(R.string.connect_state_wifi_enabled);
            case WIFI_DISABLED:
                return context.getString(R.string.connect_state_wifi_disabled);
            default:
                return context.getString(R.string.connect_state_unknown);
        }
    }

    /**
     * mConnectState must be non-null, because Java throws NullPointerException when it switches on
     * a null enum. Network states give a second line with the SSID and signal, plus a third line
     * only when exceptionMessage is non-empty.
     */
    public String toString(final Context context, final String exceptionMessage) {
        String str = "";
        switch (this.mConnectState) {
            case CONNECTED:
            case ASSOCIATED:
            case STEERED_BAND:
                str += getDate(this.mTimestamp) + " - " + getConnectStateString(context) + "\n"
                    + TAB + mSsid + getDbmString()
                    + (StringUtils.isEmpty(exceptionMessage) ? "" : "\n" + TAB + exceptionMessage);
                break;
            case DISCONNECTED:
                str += getDate(this.mTimestamp) + " - " + getConnectStateString(context);
                break;
            case WIFI_ENABLED:
            case WIFI_DISABLED:
                str += getDate(this.mTimestamp) + " - " + getConnectStateString(context);
                break;

            default:
                str += context.getString(R.string.connect_state_unknown);
                break;
        }
        return str;
    }

    /**
     * Returns "" when mDbm is empty, so the band is shown only together with a dBm value, e.g.
     * band "X" and dbm "-60" give " [X, -60]".
     */
    private String getDbmString() {
        return StringUtils.isEmpty(this.mDbm) ? "" : " [" + getBandString() + this.mDbm + "]";
    }

    private String getBandString() {
        return StringUtils.isEmpty(this.mBand) ? "" : this.mBand + ", ";
    }

    /**
     * A new SimpleDateFormat is made on each call in the default locale, so no formatter instance
     * is shared; if formatting throws any exception, the text "xx" is shown in place of the date.
     */
    private String getDate(long timestamp) {
        String str;
        try {
            str = (new SimpleDateFormat("dd MMM HH:mm:ss")).format(new Date(timestamp));
        } catch (Exception e) {
            str = "xx";
        }

        return str;
    }

    /**
     * The adapter stores states by name() and reads them back with valueOf, so renaming a constant
     * makes rows saved under the old name fail to load.
     */
    public enum ConnectState {
        CONNECTED,
        DISCONNECTED,
        ASSOCIATED,
        WIFI_DISABLED,
        WIFI_ENABLED,
        STEERED_BAND
    }
}
