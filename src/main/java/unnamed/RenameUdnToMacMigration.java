/*
 * Rebuilds the BoxInfo table so that its rows are keyed by a MAC address derived from each row's
 * UDN. migrate reads every old row into memory and keeps one row per formatted MAC. It then
 * renames the old table aside, creates the new schema with maca as primary key, copies the kept
 * rows in and drops the old table. Last, it deletes certificate fingerprints that no BoxInfo row
 * references any more.
 */
package unnamed;

import android.database.CursorWrapper;

import com.raizlabs.android.dbflow.config.FlowManager;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.models.BoxInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class RenameUdnToMacMigration extends Migration {
    @Override // unnamed.Migration
    public final void migrate(DatabaseWrapper databaseWrapper) {
        // All rows are read before the rename below. Every row's mUdn must be non-null, or
        // requireNonNull throws before any schema change.
        CursorWrapper rawQuery = databaseWrapper.rawQuery("SELECT * FROM " + FlowManager.getTableName(BoxInfo.class), new String[0]);
        ArrayList<BoxInfoRow> rows = new ArrayList<>();
        while (rawQuery.moveToNext()) {
            String string = rawQuery.getString(rawQuery.getColumnIndex("mUdn"));
            String string2 = rawQuery.getString(rawQuery.getColumnIndex("username"));
            String string3 = rawQuery.getString(rawQuery.getColumnIndex("password"));
            // certificate_fingerprint is checked with isNull first, so a null column stays null
            // instead of being read as a number.
            rows.add(new BoxInfoRow(Objects.requireNonNull(string), string2, string3, rawQuery.isNull(rawQuery.getColumnIndex("certificate_fingerprint")) ? null : rawQuery.getInt(rawQuery.getColumnIndex("certificate_fingerprint")), rawQuery.getString(rawQuery.getColumnIndex("gateway"))));
        }
        rawQuery.close();
        // Keep one row per MAC address
        ArrayList<BoxInfoRow> uniqueRows = new ArrayList<>();
        Iterator<BoxInfoRow> rowIterator = rows.iterator();
        // Rows are grouped by their MAC formatted with false. A row whose MAC already has a kept
        // row is skipped, so each group is handled once, at its first row.
        nextRow:
        while (rowIterator.hasNext()) {
            BoxInfoRow next = rowIterator.next();
            if (!uniqueRows.isEmpty()) {
                Iterator<BoxInfoRow> keptIterator = uniqueRows.iterator();
                while (keptIterator.hasNext()) {
                    if (DeviceInfoKt.formatMacAddress(keptIterator.next().udn, false).equals(DeviceInfoKt.formatMacAddress(next.udn, false))) {
                        continue nextRow;
                    }
                }
            }
            // Collects the whole group, including next itself, by scanning all rows again.
            ArrayList<BoxInfoRow> sameMacRows = new ArrayList<>();
            Iterator<BoxInfoRow> matchIterator = rows.iterator();
            while (matchIterator.hasNext()) {
                BoxInfoRow candidate = matchIterator.next();
                if (DeviceInfoKt.formatMacAddress(candidate.udn, false).equals(DeviceInfoKt.formatMacAddress(next.udn, false))) {
                    sameMacRows.add(candidate);
                }
            }
            // For example, a group whose passwords are null, "a" and "b" keeps the "b" row, while
            // a group holding only null or empty passwords keeps its first row.
            if (sameMacRows.size() >= 2) {
                // Take the last row that holds a password, else the first of the group
                BoxInfoRow boxInfoRow = null;
                for (BoxInfoRow candidate : sameMacRows) {
                    if (candidate.password != null && candidate.password.length() != 0) {
                        boxInfoRow = candidate;
                    }
                }
                if (boxInfoRow == null) {
                    boxInfoRow = sameMacRows.get(0);
                }
                uniqueRows.add(boxInfoRow);
            } else {
                // A group of one row is kept as it is.
                uniqueRows.addAll(sameMacRows);
            }
        }
        // The old table is only renamed here and is dropped after the copy step.
        databaseWrapper.execSql("ALTER TABLE `BoxInfo` RENAME TO `BoxInfoTmp`");
        databaseWrapper.execSql("CREATE TABLE IF NOT EXISTS `BoxInfo`(`maca` TEXT, `username` TEXT, `password` TEXT, `certificate_fingerprint` INTEGER, `gateway` TEXT, PRIMARY KEY(`maca`), FOREIGN KEY(`certificate_fingerprint`) REFERENCES " + FlowManager.getTableName(CertificateFingerprint.class) + " (`mId`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        SqlStatement insert = databaseWrapper.compileStatement("INSERT INTO `BoxInfo` (`maca`, `username`, `password`, `certificate_fingerprint`, `gateway`) VALUES (?, ?, ?, ?, ?)");
        try {
            Iterator<BoxInfoRow> insertIterator = uniqueRows.iterator();
            while (insertIterator.hasNext()) {
                BoxInfoRow row = insertIterator.next();
                // The key MAC is formatted with true, unlike the grouping key; rows whose MAC
                // formats to an empty string are not inserted.
                String mac = DeviceInfoKt.formatMacAddress(row.udn, true);
                if (!mac.equals("")) {
                    insert.bindString(1, mac);
                    insert.bindStringOrNull(2, row.username);
                    insert.bindStringOrNull(3, row.password);
                    if (row.certificateFingerprint == null) {
                        insert.bindNull(4);
                    } else {
                        // The Integer is unboxed to a long for binding.
                        insert.bindLong(4, row.certificateFingerprint);
                    }
                    insert.bindStringOrNull(5, row.gateway);
                    insert.executeInsert();
                }
            }
        } catch (Exception e) {
            // Any failure ends the copy loop; the warning is logged and the migration still goes
            // on to drop the old table and clean up fingerprints.
            FileLog.Log2.warnWithTagAndException("V35RenameUdnToMacInBoxInfo", "Can't copy data into new table BoxInfo. Just leave it empty", e);
        } finally {
            // The compiled statement is closed whether or not the copy failed.
            insert.close();
        }
        databaseWrapper.execSql("DROP TABLE IF EXISTS `BoxInfoTmp`");
        // Deletes fingerprints whose mId no BoxInfo row references; the IS NOT NULL filter matters
        // because NOT IN against a list containing a null matches no row.
        databaseWrapper.execSql("DELETE FROM " + FlowManager.getTableName(CertificateFingerprint.class) + " WHERE `mId` NOT IN (SELECT `certificate_fingerprint` FROM " + FlowManager.getTableName(BoxInfo.class) + " WHERE `certificate_fingerprint` IS NOT NULL)");
    }

    /** One row of the old BoxInfo table. */
    private static final class BoxInfoRow {
        final String udn;
        final String username;
        final String password;
        /**
         * Null when the old column was null.
         */
        final Integer certificateFingerprint;
        final String gateway;

        BoxInfoRow(String udn, String username, String password, Integer certificateFingerprint, String gateway) {
            this.udn = udn;
            this.username = username;
            this.password = password;
            this.certificateFingerprint = certificateFingerprint;
            this.gateway = gateway;
        }
    }
}
