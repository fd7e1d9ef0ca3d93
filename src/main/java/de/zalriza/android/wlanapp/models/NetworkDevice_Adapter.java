/*
 * Maps NetworkDevice objects to rows of the NetworkDevice SQLite table and back. The create SQL,
 * the insert SQL, the positional binder, the ContentValues binder and the cursor loader all list
 * the same 21 columns in the same order, from mId to gateway_maca, so a column change must be made
 * in each of them and in NetworkDevice_Table. Writes go from a model through bindToInsertValues or
 * bindToInsertStatement. Reads go from a Cursor through loadFromCursor into a model made by
 * newInstance. Row identity rests only on the maca column: getPrimaryConditionClause builds the
 * condition on it, and exists reuses that condition.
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

/**
 * Holds no fields, so one instance can serve every NetworkDevice row; all per-row data arrives
 * through the model, cursor and statement arguments.
 */
public final class NetworkDevice_Adapter extends i_2<NetworkDevice> {
  /** Constructor for a new adapter. */
  public NetworkDevice_Adapter(d_2 databaseDefinition, c_2 databaseHolder) {
    super(databaseHolder);
  }

  /**
   * {@inheritDoc}
   *
   * @return The {@link a} for the given column, looked up in {@link NetworkDevice_Table}.
   */
  @Override
  public final a getProperty(String columnName) {
    // Resolution is left entirely to NetworkDevice_Table; this adapter adds no lookup or fallback
    // of its own.
    return NetworkDevice_Table.getProperty(columnName);
  }

  /**
   * Returns the array held by NetworkDevice_Table, so adding a column means changing that class as
   * well as the SQL strings and binders here.
   */
  @Override
  public final d.e.a.a.f.f.r.c_2[] getAllColumnProperties() {
    return NetworkDevice_Table.getAllColumnProperties();
  }

  /**
   * {@inheritDoc}
   *
   * @return Always returns {@link NetworkDevice}.
   */
  @Override
  public final Class<NetworkDevice> getModelClass() {
    return NetworkDevice.class;
  }

  /**
   * {@inheritDoc}
   *
   * @return A new {@link e_2} on the primary key column {@code maca}.
   * Think of this as the WHERE SQL statement.
   */
  @Override
  public final e_2 getPrimaryConditionClause(NetworkDevice model) {
    e_2 clause = e_2.H();
    // Equality on maca alone, read through getMacA, so two models with the same maca address the
    // same row whatever their mId or other fields hold.
    clause.D(NetworkDevice_Table.maca.b(model.getMacA()));
    return clause;
  }

  /**
   * {@inheritDoc}
   *
   * @return The query that creates this table.
   */
  @Override
  public final String getCreationQuery() {
    // maca is the only key; mId is an ordinary INTEGER column with no key or autoincrement, so it
    // keeps whatever value the model carries. Booleans, timestamps, counts and bitrates are all
    // INTEGER columns. IF NOT EXISTS makes this a no-op when the table already exists, so a column
    // added here does not reach an existing table through this query.
    return "CREATE TABLE IF NOT EXISTS `NetworkDevice`(`mId` INTEGER,`uuid` TEXT,`friendly_name` TEXT,`model_name` TEXT,`location` TEXT,`maclist` TEXT,`version` TEXT,`is_avm_product` INTEGER,`last_update_check_timestamp` INTEGER,`new_version` TEXT,`last_known_external_ip` TEXT,`external_ip_timestamp` INTEGER,`missing_upnp_answer_count` INTEGER,`is_labor_update_available` INTEGER,`bitrate_wan_downstream` INTEGER,`bitrate_wan_upstream` INTEGER,`link_type` TEXT,`is_link_up` INTEGER,`hardware_id` TEXT,`maca` TEXT,`gateway_maca` TEXT, PRIMARY KEY(`maca`));";
  }

  /**
   * {@inheritDoc}
   *
   * Binds the model's values to the ContentValues, same as for an insert.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, NetworkDevice model) {
    // Delegating means this path puts the same 21 entries as an insert, including mId and the maca
    // key itself.
    bindToInsertValues(contentValues, model);
  }

  /**
   * {@inheritDoc}
   *
   * Binds the insert values of the model to the ContentValues.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, NetworkDevice model) {
    // Primitive fields are put unconditionally; only the reference fields below need a null check.
    contentValues.put(NetworkDevice_Table.mId.a(), model.mId);
    // A null string is written with putNull rather than skipped, so the column is present in the
    // values and set to NULL instead of being left out.
    if (model.mUUID != null) {
      contentValues.put(NetworkDevice_Table.uuid.a(), model.mUUID);
    } else {
      contentValues.putNull(NetworkDevice_Table.uuid.a());
    }
    if (model.mFriendlyName != null) {
      contentValues.put(NetworkDevice_Table.friendly_name.a(), model.mFriendlyName);
    } else {
      contentValues.putNull(NetworkDevice_Table.friendly_name.a());
    }
    if (model.mModelName != null) {
      contentValues.put(NetworkDevice_Table.model_name.a(), model.mModelName);
    } else {
      contentValues.putNull(NetworkDevice_Table.model_name.a());
    }
    if (model.mLocationUrl != null) {
      contentValues.put(NetworkDevice_Table.location.a(), model.mLocationUrl);
    } else {
      contentValues.putNull(NetworkDevice_Table.location.a());
    }
    if (model.mMacList != null) {
      contentValues.put(NetworkDevice_Table.maclist.a(), model.mMacList);
    } else {
      contentValues.putNull(NetworkDevice_Table.maclist.a());
    }
    if (model.mVersion != null) {
      contentValues.put(NetworkDevice_Table.version.a(), model.mVersion);
    } else {
      contentValues.putNull(NetworkDevice_Table.version.a());
    }
    // Booleans are stored as 1 or 0; loadFromCursor turns them back by comparing the stored value
    // with 1.
    contentValues.put(NetworkDevice_Table.is_avm_product.a(), model.mIsAvmProduct ? 1 : 0);
    contentValues.put(NetworkDevice_Table.last_update_check_timestamp.a(), model.mLastUpdateCheckTimestamp);
    if (model.mNewVersion != null) {
      contentValues.put(NetworkDevice_Table.new_version.a(), model.mNewVersion);
    } else {
      contentValues.putNull(NetworkDevice_Table.new_version.a());
    }
    if (model.mExternalIp != null) {
      contentValues.put(NetworkDevice_Table.last_known_external_ip.a(), model.mExternalIp);
    } else {
      contentValues.putNull(NetworkDevice_Table.last_known_external_ip.a());
    }
    contentValues.put(NetworkDevice_Table.external_ip_timestamp.a(), model.mExternalIpTimestamp);
    contentValues.put(NetworkDevice_Table.missing_upnp_answer_count.a(), model.mMissingUpnpAnswerCount);
    contentValues.put(NetworkDevice_Table.is_labor_update_available.a(), model.mLaborUpdateAvailable ? 1 : 0);
    contentValues.put(NetworkDevice_Table.bitrate_wan_downstream.a(), model.mBitrateWanDownstream);
    contentValues.put(NetworkDevice_Table.bitrate_wan_upstream.a(), model.mBitrateWanUpstream);
    if (model.mLinkType != null) {
      contentValues.put(NetworkDevice_Table.link_type.a(), model.mLinkType);
    } else {
      contentValues.putNull(NetworkDevice_Table.link_type.a());
    }
    contentValues.put(NetworkDevice_Table.is_link_up.a(), model.mIsLinkUp ? 1 : 0);
    if (model.mHardwareId != null) {
      contentValues.put(NetworkDevice_Table.hardware_id.a(), model.mHardwareId);
    } else {
      contentValues.putNull(NetworkDevice_Table.hardware_id.a());
    }
    // The key and the gateway value are read through getters rather than fields, unlike the
    // columns above.
    if (model.getMacA() != null) {
      contentValues.put(NetworkDevice_Table.maca.a(), model.getMacA());
    } else {
      contentValues.putNull(NetworkDevice_Table.maca.a());
    }
    if (model.getGatewayMacA() != null) {
      contentValues.put(NetworkDevice_Table.gateway_maca.a(), model.getGatewayMacA());
    } else {
      contentValues.putNull(NetworkDevice_Table.gateway_maca.a());
    }
  }

  /**
   * {@inheritDoc}
   *
   * Binds all column values of the model, starting after the given offset, to the
   * {@link f_2}.
   */
  @Override
  public final void bindToInsertStatement(f_2 statement, NetworkDevice model,
                                      int start) {
    // Indexes are 1-based and offset by start, following the placeholder order of
    // getInsertStatementQuery. With start 0, mId binds to 1, is_avm_product to 8, maca to 20 and
    // gateway_maca to 21. With start 5, the same columns bind to 6, 13, 25 and 26.
    statement.f(start + 1, model.mId);
    String mUUID;
    // Each string field is read into a local once and then bound by one of two calls, depending on
    // whether it is null. Every position from start+1 to start+21 gets exactly one call.
    if ((mUUID = model.mUUID) != null) {
      statement.b(start + 2, mUUID);
    } else {
      statement.d(start + 2);
    }
    String mFriendlyName;
    if ((mFriendlyName = model.mFriendlyName) != null) {
      statement.b(start + 3, mFriendlyName);
    } else {
      statement.d(start + 3);
    }
    String mModelName;
    if ((mModelName = model.mModelName) != null) {
      statement.b(start + 4, mModelName);
    } else {
      statement.d(start + 4);
    }
    String mLocationUrl;
    if ((mLocationUrl = model.mLocationUrl) != null) {
      statement.b(start + 5, mLocationUrl);
    } else {
      statement.d(start + 5);
    }
    String mMacList;
    if ((mMacList = model.mMacList) != null) {
      statement.b(start + 6, mMacList);
    } else {
      statement.d(start + 6);
    }
    String mVersion;
    if ((mVersion = model.mVersion) != null) {
      statement.b(start + 7, mVersion);
    } else {
      statement.d(start + 7);
    }
    // true binds as 1L and false as 0L, matching the 1 and 0 written by bindToInsertValues.
    statement.f(start + 8, model.mIsAvmProduct ? 1L : 0L);
    statement.f(start + 9, model.mLastUpdateCheckTimestamp);
    String mNewVersion;
    if ((mNewVersion = model.mNewVersion) != null) {
      statement.b(start + 10, mNewVersion);
    } else {
      statement.d(start + 10);
    }
    String mExternalIp;
    if ((mExternalIp = model.mExternalIp) != null) {
      statement.b(start + 11, mExternalIp);
    } else {
      statement.d(start + 11);
    }
    statement.f(start + 12, model.mExternalIpTimestamp);
    statement.f(start + 13, model.mMissingUpnpAnswerCount);
    statement.f(start + 14, model.mLaborUpdateAvailable ? 1L : 0L);
    statement.f(start + 15, model.mBitrateWanDownstream);
    statement.f(start + 16, model.mBitrateWanUpstream);
    String mLinkType;
    if ((mLinkType = model.mLinkType) != null) {
      statement.b(start + 17, mLinkType);
    } else {
      statement.d(start + 17);
    }
    statement.f(start + 18, model.mIsLinkUp ? 1L : 0L);
    String mHardwareId;
    if ((mHardwareId = model.mHardwareId) != null) {
      statement.b(start + 19, mHardwareId);
    } else {
      statement.d(start + 19);
    }
    // maca takes the next-to-last position and gateway_maca the last, mirroring their order at the
    // end of both column lists.
    if (model.getMacA() != null) {
      statement.b(start + 20, model.getMacA());
    } else {
      statement.d(start + 20);
    }
    if (model.getGatewayMacA() != null) {
      statement.b(start + 21, model.getGatewayMacA());
    } else {
      statement.d(start + 21);
    }
  }

  /**
   * {@inheritDoc}
   *
   * Binds all values (including non-primary key values) to the {@link f_2}.
   */
  @Override
  public final void bindToStatement(f_2 statement, NetworkDevice model) {
    // Offset zero binds exactly the 21 placeholders of the insert query, with nothing before them.
    bindToInsertStatement(statement, model, 0);
  }

  /**
   * {@inheritDoc}
   *
   * Updates the model with the provided {@link Cursor}.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, NetworkDevice model) {
    // getColumnIndex returns -1 when the cursor lacks the column, so a partial projection is
    // tolerated. Each missing or NULL column resets its field to a default (0, 0L, false or null)
    // instead of keeping the model's earlier value. A model reused across rows therefore carries
    // nothing over from the previous row.
    int index_mId = cursor.getColumnIndex("mId");
    if (index_mId != -1 && !cursor.isNull(index_mId)) {
      model.mId = cursor.getInt(index_mId);
    } else {
      model.mId = 0;
    }
    int index_mUUID = cursor.getColumnIndex("uuid");
    if (index_mUUID != -1 && !cursor.isNull(index_mUUID)) {
      model.mUUID = cursor.getString(index_mUUID);
    } else {
      model.mUUID = null;
    }
    int index_mFriendlyName = cursor.getColumnIndex("friendly_name");
    if (index_mFriendlyName != -1 && !cursor.isNull(index_mFriendlyName)) {
      model.mFriendlyName = cursor.getString(index_mFriendlyName);
    } else {
      model.mFriendlyName = null;
    }
    int index_mModelName = cursor.getColumnIndex("model_name");
    if (index_mModelName != -1 && !cursor.isNull(index_mModelName)) {
      model.mModelName = cursor.getString(index_mModelName);
    } else {
      model.mModelName = null;
    }
    int index_mLocationUrl = cursor.getColumnIndex("location");
    if (index_mLocationUrl != -1 && !cursor.isNull(index_mLocationUrl)) {
      model.mLocationUrl = cursor.getString(index_mLocationUrl);
    } else {
      model.mLocationUrl = null;
    }
    int index_mMacList = cursor.getColumnIndex("maclist");
    if (index_mMacList != -1 && !cursor.isNull(index_mMacList)) {
      model.mMacList = cursor.getString(index_mMacList);
    } else {
      model.mMacList = null;
    }
    int index_mVersion = cursor.getColumnIndex("version");
    if (index_mVersion != -1 && !cursor.isNull(index_mVersion)) {
      model.mVersion = cursor.getString(index_mVersion);
    } else {
      model.mVersion = null;
    }
    int index_mIsAvmProduct = cursor.getColumnIndex("is_avm_product");
    if (index_mIsAvmProduct != -1 && !cursor.isNull(index_mIsAvmProduct)) {
      // Only the exact value 1 reads as true; a stored 0 or 2 both give false.
      model.mIsAvmProduct = cursor.getInt(index_mIsAvmProduct) == 1;
    } else {
      model.mIsAvmProduct = false;
    }
    int index_mLastUpdateCheckTimestamp = cursor.getColumnIndex("last_update_check_timestamp");
    if (index_mLastUpdateCheckTimestamp != -1 && !cursor.isNull(index_mLastUpdateCheckTimestamp)) {
      // Timestamps and bitrates are read with getLong to match their long fields, while mId and
      // the upnp answer count use getInt.
      model.mLastUpdateCheckTimestamp = cursor.getLong(index_mLastUpdateCheckTimestamp);
    } else {
      model.mLastUpdateCheckTimestamp = 0L;
    }
    int index_mNewVersion = cursor.getColumnIndex("new_version");
    if (index_mNewVersion != -1 && !cursor.isNull(index_mNewVersion)) {
      model.mNewVersion = cursor.getString(index_mNewVersion);
    } else {
      model.mNewVersion = null;
    }
    int index_mExternalIp = cursor.getColumnIndex("last_known_external_ip");
    if (index_mExternalIp != -1 && !cursor.isNull(index_mExternalIp)) {
      model.mExternalIp = cursor.getString(index_mExternalIp);
    } else {
      model.mExternalIp = null;
    }
    int index_mExternalIpTimestamp = cursor.getColumnIndex("external_ip_timestamp");
    if (index_mExternalIpTimestamp != -1 && !cursor.isNull(index_mExternalIpTimestamp)) {
      model.mExternalIpTimestamp = cursor.getLong(index_mExternalIpTimestamp);
    } else {
      model.mExternalIpTimestamp = 0L;
    }
    int index_mMissingUpnpAnswerCount = cursor.getColumnIndex("missing_upnp_answer_count");
    if (index_mMissingUpnpAnswerCount != -1 && !cursor.isNull(index_mMissingUpnpAnswerCount)) {
      model.mMissingUpnpAnswerCount = cursor.getInt(index_mMissingUpnpAnswerCount);
    } else {
      model.mMissingUpnpAnswerCount = 0;
    }
    int index_mLaborUpdateAvailable = cursor.getColumnIndex("is_labor_update_available");
    if (index_mLaborUpdateAvailable != -1 && !cursor.isNull(index_mLaborUpdateAvailable)) {
      model.mLaborUpdateAvailable = cursor.getInt(index_mLaborUpdateAvailable) == 1;
    } else {
      model.mLaborUpdateAvailable = false;
    }
    int index_mBitrateWanDownstream = cursor.getColumnIndex("bitrate_wan_downstream");
    if (index_mBitrateWanDownstream != -1 && !cursor.isNull(index_mBitrateWanDownstream)) {
      model.mBitrateWanDownstream = cursor.getLong(index_mBitrateWanDownstream);
    } else {
      model.mBitrateWanDownstream = 0L;
    }
    int index_mBitrateWanUpstream = cursor.getColumnIndex("bitrate_wan_upstream");
    if (index_mBitrateWanUpstream != -1 && !cursor.isNull(index_mBitrateWanUpstream)) {
      model.mBitrateWanUpstream = cursor.getLong(index_mBitrateWanUpstream);
    } else {
      model.mBitrateWanUpstream = 0L;
    }
    int index_mLinkType = cursor.getColumnIndex("link_type");
    if (index_mLinkType != -1 && !cursor.isNull(index_mLinkType)) {
      model.mLinkType = cursor.getString(index_mLinkType);
    } else {
      model.mLinkType = null;
    }
    int index_mIsLinkUp = cursor.getColumnIndex("is_link_up");
    if (index_mIsLinkUp != -1 && !cursor.isNull(index_mIsLinkUp)) {
      model.mIsLinkUp = cursor.getInt(index_mIsLinkUp) == 1;
    } else {
      model.mIsLinkUp = false;
    }
    int index_mHardwareId = cursor.getColumnIndex("hardware_id");
    if (index_mHardwareId != -1 && !cursor.isNull(index_mHardwareId)) {
      model.mHardwareId = cursor.getString(index_mHardwareId);
    } else {
      model.mHardwareId = null;
    }
    int index_MacA = cursor.getColumnIndex("maca");
    if (index_MacA != -1 && !cursor.isNull(index_MacA)) {
      // The key is restored through its setter, matching the getter used when binding.
      model.setMacA(cursor.getString(index_MacA));
    } else {
      model.setMacA(null);
    }
    int index_GatewayMacA = cursor.getColumnIndex("gateway_maca");
    if (index_GatewayMacA != -1 && !cursor.isNull(index_GatewayMacA)) {
      model.setGatewayMacA(cursor.getString(index_GatewayMacA));
    } else {
      model.setGatewayMacA(null);
    }
  }

  /**
   * {@inheritDoc}
   *
   * @return Whether a row with the model's primary key exists in the database.
   */
  @Override
  public final boolean exists(NetworkDevice model, g_2 wrapper) {
    // Builds a query on NetworkDevice, filtered by the same maca condition as
    // getPrimaryConditionClause, and runs it against the given wrapper. Only a positive result
    // counts as existence, so a zero result gives false.
    return new o_2(j_2.k()).a(NetworkDevice.class).p(getPrimaryConditionClause(model)).b(wrapper) > 0;
  }

  /**
   * {@inheritDoc}
   *
   * @return A new, empty model instance.
   */
  @Override
  public final NetworkDevice newInstance() {
    // Fields start at whatever NetworkDevice's no-argument constructor sets; loadFromCursor then
    // overwrites every mapped field, either with a stored value or with a default.
    return new NetworkDevice();
  }

  /**
   * {@inheritDoc}
   *
   * Returns the insert statement for this table.
   */
  @Override
  public final String getInsertStatementQuery() {
    // Twenty-one placeholders, one per column in creation order; bindToInsertStatement fills them
    // at positions 1 to 21 when start is 0. The statement carries no conflict clause, so a
    // duplicate maca falls under SQLite's default handling of a primary key conflict.
    return "INSERT INTO `NetworkDevice`(`mId`,`uuid`,`friendly_name`,`model_name`,`location`,`maclist`,`version`,`is_avm_product`,`last_update_check_timestamp`,`new_version`,`last_known_external_ip`,`external_ip_timestamp`,`missing_upnp_answer_count`,`is_labor_update_available`,`bitrate_wan_downstream`,`bitrate_wan_upstream`,`link_type`,`is_link_up`,`hardware_id`,`maca`,`gateway_maca`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * {@inheritDoc}
   *
   * Returns the compiled insert statement for this table.
   */
  @Override
  public final String getCompiledStatementQuery() {
    // Same text as getInsertStatementQuery, so both statement paths share one placeholder order
    // and one binder.
    return "INSERT INTO `NetworkDevice`(`mId`,`uuid`,`friendly_name`,`model_name`,`location`,`maclist`,`version`,`is_avm_product`,`last_update_check_timestamp`,`new_version`,`last_known_external_ip`,`external_ip_timestamp`,`missing_upnp_answer_count`,`is_labor_update_available`,`bitrate_wan_downstream`,`bitrate_wan_upstream`,`link_type`,`is_link_up`,`hardware_id`,`maca`,`gateway_maca`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * {@inheritDoc}
   *
   * @return The table name this adapter references.
   */
  @Override
  public final String getTableName() {
    // Backquoted like the names in the SQL strings above, so it can be placed into queries as is.
    return "`NetworkDevice`";
  }
}
