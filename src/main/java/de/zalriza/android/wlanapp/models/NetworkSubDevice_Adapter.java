/*
 * Maps NetworkSubDevice objects to and from rows of a SQLite table whose primary key is the maca
 * column. On the write side, bindToInsertValues fills ContentValues and bindToInsertStatement
 * fills numbered statement slots; both use the same thirteen columns in the same order as the
 * insert SQL. On the read side, loadFromCursor copies a cursor row back into an existing model.
 * exists and getPrimaryConditionClause both identify a row by its MAC value alone. The remaining
 * members return the table name, the column properties and the SQL text for creating the table and
 * inserting rows.
 */
package de.zalriza.android.wlanapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.d_2;

import d.e.a.a.f.f.e_2;
import d.e.a.a.f.f.j_2;
import d.e.a.a.f.f.o_2;
import d.e.a.a.f.f.r.a;
import d.e.a.a.g.i_2;
import d.e.a.a.g.p.f_2;
import d.e.a.a.g.p.g_2;

public final class NetworkSubDevice_Adapter extends i_2<NetworkSubDevice> {
	public NetworkSubDevice_Adapter(d_2 db, c_2 holderDefinition) {
		super(holderDefinition);
	}

	@Override
	public final boolean exists(NetworkSubDevice model, g_2 wrapper) {
		// The query is narrowed by the maca-only clause from getPrimaryConditionClause, so a model
		// counts as present when any row shares its MAC. A result above zero means it exists.
		return new o_2(j_2.k()).a(NetworkSubDevice.class).p(getPrimaryConditionClause(model)).b(wrapper) > 0;
	}

	@Override
	public final e_2 getPrimaryConditionClause(NetworkSubDevice model) {
		// Only maca goes into the condition, matching PRIMARY KEY(`maca`) in getCreationQuery.
		// Rows that differ in mId or other fields but share a MAC are treated as the same row.
		e_2 clause = e_2.H();
		clause.D(NetworkSubDevice_Table.maca.b(model.getMacA()));
		return clause;
	}

	@Override
	public final void bindToContentValues(ContentValues values, NetworkSubDevice model) {
		// The ContentValues path reuses the insert binding, so every write through it sets all
		// thirteen columns, mId included.
		bindToInsertValues(values, model);
	}

	@Override
	public final void bindToInsertValues(ContentValues values, NetworkSubDevice model) {
		values.put(NetworkSubDevice_Table.mId.a(), model.mId);

		// Null strings are stored as an explicit SQL NULL rather than left out, so an existing
		// value in that column is overwritten.
		if (model.mName != null) {
			values.put(NetworkSubDevice_Table.name.a(), model.mName);
		} else {
			values.putNull(NetworkSubDevice_Table.name.a());
		}

		if (model.getNetworkDeviceMacA() != null) {
			values.put(NetworkSubDevice_Table.network_device_mac_a.a(), model.getNetworkDeviceMacA());
		} else {
			values.putNull(NetworkSubDevice_Table.network_device_mac_a.a());
		}

		values.put(NetworkSubDevice_Table.frequency.a(), model.mFrequency);
		values.put(NetworkSubDevice_Table.channel.a(), model.mChannel);
		// Booleans are stored as 1 or 0. loadFromCursor reads them back with == 1, so any other
		// stored number, for example 2, comes back as false.
		values.put(NetworkSubDevice_Table.is_repeater.a(), model.mIsRepeater ? 1 : 0);
		values.put(NetworkSubDevice_Table.is_guest_wifi.a(), model.mIsGuest ? 1 : 0);
		values.put(NetworkSubDevice_Table.is_5ghz.a(), model.mIs5Ghz ? 1 : 0);
		values.put(NetworkSubDevice_Table.is_unknown_device.a(), model.mIsUnknown ? 1 : 0);

		if (model.mSsid != null) {
			values.put(NetworkSubDevice_Table.ssid.a(), model.mSsid);
		} else {
			values.putNull(NetworkSubDevice_Table.ssid.a());
		}

		// quality is written as stored, with no range check.
		values.put(NetworkSubDevice_Table.quality.a(), model.quality);

		if (model.getMacA() != null) {
			values.put(NetworkSubDevice_Table.maca.a(), model.getMacA());
		} else {
			values.putNull(NetworkSubDevice_Table.maca.a());
		}

		if (model.getGatewayMacA() != null) {
			values.put(NetworkSubDevice_Table.gateway_maca.a(), model.getGatewayMacA());
		} else {
			values.putNull(NetworkSubDevice_Table.gateway_maca.a());
		}
	}

	@Override
	public final void bindToStatement(f_2 statement, NetworkSubDevice model) {
		// A start of 0 fills positions 1 to 13, the full placeholder list of
		// getInsertStatementQuery.
		bindToInsertStatement(statement, model, 0);
	}

	@Override
	public final void bindToInsertStatement(f_2 statement, NetworkSubDevice model, int start) {
		// Each position is the column's 1-based place in the insert SQL plus start. With start =
		// 0, mId goes to 1, ssid to 10 and gateway_maca to 13. Changing the column order in the
		// SQL requires the same change here.
		statement.f(1 + start, model.mId);

		if (model.mName != null) {
			statement.b(2 + start, model.mName);
		} else {
			statement.d(2 + start);
		}

		if (model.getNetworkDeviceMacA() != null) {
			statement.b(3 + start, model.getNetworkDeviceMacA());
		} else {
			statement.d(3 + start);
		}

		statement.f(4 + start, model.mFrequency);
		statement.f(5 + start, model.mChannel);
		// Uses the same 1/0 boolean encoding as bindToInsertValues, so both write paths store
		// identical values.
		statement.f(6 + start, model.mIsRepeater ? 1 : 0);
		statement.f(7 + start, model.mIsGuest ? 1 : 0);
		statement.f(8 + start, model.mIs5Ghz ? 1 : 0);
		statement.f(9 + start, model.mIsUnknown ? 1 : 0);

		if (model.mSsid != null) {
			statement.b(10 + start, model.mSsid);
		} else {
			statement.d(10 + start);
		}

		statement.f(11 + start, model.quality);

		if (model.getMacA() != null) {
			// start + 12 is the same slot as 12 + start. maca is the twelfth column in the insert
			// SQL.
			statement.b(start + 12, model.getMacA());
		} else {
			statement.d(start + 12);
		}

		if (model.getGatewayMacA() != null) {
			statement.b(start + 13, model.getGatewayMacA());
		} else {
			statement.d(start + 13);
		}
	}

	@Override
	public final void loadFromCursor(Cursor cursor, NetworkSubDevice model) {
		// getColumnIndex returns -1 when the cursor lacks the column. A missing or NULL column
		// resets the field to 0, false or null, so a reused model keeps no value from an earlier
		// row.
		final int indexMId = cursor.getColumnIndex("mId");
		if (indexMId != -1 && !cursor.isNull(indexMId)) {
			model.mId = cursor.getInt(indexMId);
		} else {
			model.mId = 0;
		}

		final int indexMName = cursor.getColumnIndex("name");
		if (indexMName != -1 && !cursor.isNull(indexMName)) {
			model.mName = cursor.getString(indexMName);
		} else {
			model.mName = null;
		}

		final int indexNetworkDeviceMacA = cursor.getColumnIndex("network_device_mac_a");
		if (indexNetworkDeviceMacA != -1 && !cursor.isNull(indexNetworkDeviceMacA)) {
			// The MAC fields are set through their setters, while the other fields are assigned
			// directly.
			model.setNetworkDeviceMacA(cursor.getString(indexNetworkDeviceMacA));
		} else {
			model.setNetworkDeviceMacA(null);
		}

		final int indexMFrequency = cursor.getColumnIndex("frequency");
		if (indexMFrequency != -1 && !cursor.isNull(indexMFrequency)) {
			model.mFrequency = cursor.getInt(indexMFrequency);
		} else {
			model.mFrequency = 0;
		}

		final int indexMChannel = cursor.getColumnIndex("channel");
		if (indexMChannel != -1 && !cursor.isNull(indexMChannel)) {
			model.mChannel = cursor.getInt(indexMChannel);
		} else {
			model.mChannel = 0;
		}

		final int indexMIsRepeater = cursor.getColumnIndex("is_repeater");
		if (indexMIsRepeater != -1 && !cursor.isNull(indexMIsRepeater)) {
			// Only a stored 1 gives true. A NULL or an absent column gives false.
			model.mIsRepeater = cursor.getInt(indexMIsRepeater) == 1;
		} else {
			model.mIsRepeater = false;
		}

		final int indexMIsGuest = cursor.getColumnIndex("is_guest_wifi");
		if (indexMIsGuest != -1 && !cursor.isNull(indexMIsGuest)) {
			model.mIsGuest = cursor.getInt(indexMIsGuest) == 1;
		} else {
			model.mIsGuest = false;
		}

		final int indexMIs5Ghz = cursor.getColumnIndex("is_5ghz");
		if (indexMIs5Ghz != -1 && !cursor.isNull(indexMIs5Ghz)) {
			model.mIs5Ghz = cursor.getInt(indexMIs5Ghz) == 1;
		} else {
			model.mIs5Ghz = false;
		}

		final int indexMIsUnknown = cursor.getColumnIndex("is_unknown_device");
		if (indexMIsUnknown != -1 && !cursor.isNull(indexMIsUnknown)) {
			model.mIsUnknown = cursor.getInt(indexMIsUnknown) == 1;
		} else {
			model.mIsUnknown = false;
		}

		final int indexMSsid = cursor.getColumnIndex("ssid");
		if (indexMSsid != -1 && !cursor.isNull(indexMSsid)) {
			model.mSsid = cursor.getString(indexMSsid);
		} else {
			model.mSsid = null;
		}

		final int indexQuality = cursor.getColumnIndex("quality");
		if (indexQuality != -1 && !cursor.isNull(indexQuality)) {
			model.quality = cursor.getInt(indexQuality);
		} else {
			model.quality = 0;
		}

		// maca is the primary key read back. If the cursor lacks it, the model ends up with a null
		// MAC.
		final int indexMacA = cursor.getColumnIndex("maca");
		if (indexMacA != -1 && !cursor.isNull(indexMacA)) {
			model.setMacA(cursor.getString(indexMacA));
		} else {
			model.setMacA(null);
		}

		final int indexGatewayMacA = cursor.getColumnIndex("gateway_maca");
		if (indexGatewayMacA != -1 && !cursor.isNull(indexGatewayMacA)) {
			model.setGatewayMacA(cursor.getString(indexGatewayMacA));
		} else {
			model.setGatewayMacA(null);
		}
	}

	@Override
	public final NetworkSubDevice newInstance() {
		// A fresh model starts from the no-argument constructor's defaults until loadFromCursor
		// fills it.
		return new NetworkSubDevice();
	}

	@Override
	public final d.e.a.a.f.f.r.c_2[] getAllColumnProperties() {
		return NetworkSubDevice_Table.getAllColumnProperties();
	}

	@Override
	public final Class<NetworkSubDevice> getModelClass() {
		return NetworkSubDevice.class;
	}

	@Override
	public final String getTableName() {
		// The backtick-quoted name is the same one used in the CREATE and INSERT SQL below.
		return "`NetworkSubDevice`";
	}

	@Override
	public final a getProperty(String columnName) {
		return NetworkSubDevice_Table.getProperty(columnName);
	}

	@Override
	public final String getCompiledStatementQuery() {
		// The text is the same as getInsertStatementQuery: thirteen placeholders in the order
		// bindToInsertStatement fills them.
		return "INSERT INTO `NetworkSubDevice`(`mId`,`name`,`network_device_mac_a`,`frequency`,`channel`,"
				+ "`is_repeater`,`is_guest_wifi`,`is_5ghz`,`is_unknown_device`,`ssid`,`quality`,`maca`,`gateway_maca`) "
				+ "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getCreationQuery() {
		// Only maca is a key, and no column is NOT NULL, so mId may repeat. IF NOT EXISTS leaves
		// an existing table and its rows untouched.
		return "CREATE TABLE IF NOT EXISTS `NetworkSubDevice`(`mId` INTEGER,`name` TEXT,"
				+ "`network_device_mac_a` TEXT,`frequency` INTEGER,`channel` INTEGER,`is_repeater` INTEGER,"
				+ "`is_guest_wifi` INTEGER,`is_5ghz` INTEGER,`is_unknown_device` INTEGER,`ssid` TEXT,"
				+ "`quality` INTEGER,`maca` TEXT,`gateway_maca` TEXT, PRIMARY KEY(`maca`));";
	}

	@Override
	public final String getInsertStatementQuery() {
		// The thirteen ? slots line up one-to-one with the column list, in the order
		// bindToInsertStatement fills them.
		return "INSERT INTO `NetworkSubDevice`(`mId`,`name`,`network_device_mac_a`,`frequency`,`channel`,"
				+ "`is_repeater`,`is_guest_wifi`,`is_5ghz`,`is_unknown_device`,`ssid`,`quality`,`maca`,`gateway_maca`)"
				+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}
}
