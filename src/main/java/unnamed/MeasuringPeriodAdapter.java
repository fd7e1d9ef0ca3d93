/*
 * Maps MeasuringPeriod objects to rows of the `MeasuringPeriod` SQLite table and back. It supplies
 * the typed column properties, the SQL text, the parameter binding for each statement and the
 * cursor reading. Insert, save, update and load each call the superclass first and then put the
 * model into the model cache under measurementPeriodId. Both delete methods drop the cache entry
 * first and afterwards delete the rows returned by loadMeasuringSamples. The foreign column
 * mMeasurement_mId is written from model.measurement's id and read back by querying Measurement
 * for that id. Parameters are bound by position, so the column order must match across the query
 * strings, allColumnProperties and every bind method.
 */
package unnamed;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;

// Model adapter for the `MeasuringPeriod` table.
public final class MeasuringPeriodAdapter extends ModelAccessor {

    /**
     * Primary key column, auto-incremented by SQLite. Its value, measurementPeriodId, is also the
     * model cache key and the only condition used in exists and getPrimaryConditionClause.
     */
    public static final Property<Long> idProperty = new Property<>(MeasuringPeriod.class, "mId");
    /**
     * Foreign key column; the creation query makes it reference Measurement's mId with cascading
     * update and delete.
     */
    public static final Property<Long> measurementIdProperty = new Property<>(MeasuringPeriod.class, "mMeasurement_mId");
    public static final Property<String> bssidProperty = new Property<>(MeasuringPeriod.class, "bssid");
    /**
     * The maca column is filled from, and read back into, model.description in every bind and load
     * method below.
     */
    public static final Property<String> macaProperty = new Property<>(MeasuringPeriod.class, "maca");
    public static final Property<String> ssidProperty = new Property<>(MeasuringPeriod.class, "ssid");
    public static final Property<String> channelProperty = new Property<>(MeasuringPeriod.class, "channel");
    public static final Property<Integer> frequencyBandProperty = new Property<>(MeasuringPeriod.class, "frequency_band");
    public static final Property<Long> timestampStartProperty = new Property<>(MeasuringPeriod.class, "timestamp_start");
    public static final Property<Long> timestampEndProperty = new Property<>(MeasuringPeriod.class, "timestamp_end");
    /**
     * These eighteen fields are assigned in the static block rather than at declaration. Java runs
     * static initializers in textual order, so all of them, and the nine declared above, are set
     * before allColumnProperties is built from them.
     */
    public static final Property<Float> maxBandwidthProperty;
    public static final Property<Float> minBandwidthProperty;
    public static final Property<Float> avgBandwidthProperty;
    public static final Property<Float> maxDbmProperty;
    public static final Property<Float> minDbmProperty;
    public static final Property<Float> avgDbmProperty;
    public static final Property<String> apDeviceNameProperty;
    public static final Property<String> apFriendlyNameProperty;
    public static final Property<Integer> maxLinkspeedProperty;
    public static final Property<Integer> minLinkspeedProperty;
    public static final Property<Float> avgLinkspeedProperty;
    public static final Property<Integer> maxLatencyProperty;
    public static final Property<Integer> minLatencyProperty;
    public static final Property<Float> avgLatencyProperty;
    public static final Property<Float> packageLossProperty;
    public static final Property<Integer> mloFlagProperty;
    public static final Property<String> mloModeProperty;
    public static final Property<String> mloFrequenciesProperty;

    /**
     * All 27 column properties, in the same column order as getCompiledStatementQuery and the
     * creation query; keep the three in step when adding a column.
     */
    public static final SelfBound[] allColumnProperties;

    static {
        maxBandwidthProperty = new Property<>(MeasuringPeriod.class, "max_bandwidth");
        minBandwidthProperty = new Property<>(MeasuringPeriod.class, "min_bandwidth");
        avgBandwidthProperty = new Property<>(MeasuringPeriod.class, "avg_bandwidth");
        maxDbmProperty = new Property<>(MeasuringPeriod.class, "max_dbm");
        minDbmProperty = new Property<>(MeasuringPeriod.class, "min_dbm");
        avgDbmProperty = new Property<>(MeasuringPeriod.class, "avg_dbm");
        apDeviceNameProperty = new Property<>(MeasuringPeriod.class, "ap_device_name");
        apFriendlyNameProperty = new Property<>(MeasuringPeriod.class, "ap_friendly_name");
        maxLinkspeedProperty = new Property<>(MeasuringPeriod.class, "max_linkspeed");
        minLinkspeedProperty = new Property<>(MeasuringPeriod.class, "min_linkspeed");
        avgLinkspeedProperty = new Property<>(MeasuringPeriod.class, "avg_linkspeed");
        maxLatencyProperty = new Property<>(MeasuringPeriod.class, "max_latency");
        minLatencyProperty = new Property<>(MeasuringPeriod.class, "min_latency");
        avgLatencyProperty = new Property<>(MeasuringPeriod.class, "avg_latency");
        packageLossProperty = new Property<>(MeasuringPeriod.class, "package_loss");
        mloFlagProperty = new Property<>(MeasuringPeriod.class, "mlo_flag");
        mloModeProperty = new Property<>(MeasuringPeriod.class, "mlo_mode");
        mloFrequenciesProperty = new Property<>(MeasuringPeriod.class, "mlo_frequencies");
        allColumnProperties = new SelfBound[]{MeasuringPeriodAdapter.idProperty, MeasuringPeriodAdapter.measurementIdProperty, MeasuringPeriodAdapter.bssidProperty, MeasuringPeriodAdapter.macaProperty, MeasuringPeriodAdapter.ssidProperty, MeasuringPeriodAdapter.channelProperty, MeasuringPeriodAdapter.frequencyBandProperty, MeasuringPeriodAdapter.timestampStartProperty, MeasuringPeriodAdapter.timestampEndProperty, MeasuringPeriodAdapter.maxBandwidthProperty, MeasuringPeriodAdapter.minBandwidthProperty, MeasuringPeriodAdapter.avgBandwidthProperty, MeasuringPeriodAdapter.maxDbmProperty, MeasuringPeriodAdapter.minDbmProperty, MeasuringPeriodAdapter.avgDbmProperty, MeasuringPeriodAdapter.apDeviceNameProperty, MeasuringPeriodAdapter.apFriendlyNameProperty, MeasuringPeriodAdapter.maxLinkspeedProperty, MeasuringPeriodAdapter.minLinkspeedProperty, MeasuringPeriodAdapter.avgLinkspeedProperty, MeasuringPeriodAdapter.maxLatencyProperty, MeasuringPeriodAdapter.minLatencyProperty, MeasuringPeriodAdapter.avgLatencyProperty, MeasuringPeriodAdapter.packageLossProperty, MeasuringPeriodAdapter.mloFlagProperty, MeasuringPeriodAdapter.mloModeProperty, MeasuringPeriodAdapter.mloFrequenciesProperty};
    }

    /**
     * Writes the row through the superclass, then caches the model under measurementPeriodId. The
     * entry is added whatever value the insert returned, using the id the model holds after the
     * call.
     */
    @Override
    public final long insert(Object object, DatabaseWrapper wrapper) {
        MeasuringPeriod model = (MeasuringPeriod) object;
        long insert = super.insert(model, wrapper);
        getModelCache().addModel(model.measurementPeriodId, model);
        return insert;
    }

    @Override
    public final boolean save(Object object, DatabaseWrapper wrapper) {
        MeasuringPeriod model = (MeasuringPeriod) object;
        boolean save = super.save(model, wrapper);
        getModelCache().addModel(model.measurementPeriodId, model);
        return save;
    }

    @Override
    public final boolean update(Object object, DatabaseWrapper wrapper) {
        MeasuringPeriod model = (MeasuringPeriod) object;
        boolean update = super.update(model, wrapper);
        getModelCache().addModel(model.measurementPeriodId, model);
        return update;
    }

    /**
     * Same steps as delete(Object) further down, but the wrapper is passed to both the row delete
     * and the child deleteAll, so all of them run through the caller's database wrapper.
     */
    @Override
    public final boolean delete(Object object, DatabaseWrapper wrapper) {
        // The cast to ModelMap below assumes the cache is that type. Any other cache type
        // makes delete throw ClassCastException.
        MeasuringPeriod model = (MeasuringPeriod) object;
        // Drop the cached entry, delete the row, then delete the loaded child rows.
        ((ModelMap) getModelCache()).cache.remove(model.measurementPeriodId);
        boolean delete = super.delete(model, wrapper);
        model.loadMeasuringSamples();
        // The child rows are whatever loadMeasuringSamples returns, and they are deleted through
        // the model adapter of MeasurementPeriodTable.
        FlowManager.getModelAdapter(MeasurementPeriodTable.class).deleteAll(model.loadMeasuringSamples(), wrapper);
        // Clears the model's child list field once those rows are deleted.
        model.measuringSamples = null;
        return delete;
    }

    /**
     * Binds the 26 non-id columns at positions offset+1 to offset+26, in table order. With offset
     * 0 it fills the 26 placeholders of getInsertStatementQuery. bindToStatement binds mId at 1
     * and calls this with offset 1, so bssid lands at 1+2=3 of the 27 placeholders of
     * getCompiledStatementQuery. A null measurement binds NULL to the foreign key.
     */
    public static void bindInsertArgs(SqlStatement statement, MeasuringPeriod model,
                                      int offset) {
        Measurement measurement = model.measurement;
        if (measurement != null) {
            statement.bindLong(offset + 1, measurement.measurementId);
        } else {
            statement.bindNull(offset + 1);
        }
        SqlStatement bindingStatement = statement;
        // Null strings in these four text columns, and in the two access point name columns, are
        // stored as SQL NULL, unlike the two mlo columns further down.
        bindingStatement.bindStringOrNull(offset + 2, model.bssid);
        bindingStatement.bindStringOrNull(offset + 3, model.description);
        bindingStatement.bindStringOrNull(offset + 4, model.ssid);
        bindingStatement.bindStringOrNull(offset + 5, model.channel);
        // The int fields are bound through bindLong, which widens them without loss.
        statement.bindLong(offset + 6, model.frequencyBand);
        statement.bindLong(offset + 7, model.timestampStart);
        statement.bindLong(offset + 8, model.timestampEnd);
        statement.bindFloat(offset + 9, model.maxBandwidth);
        statement.bindFloat(offset + 10, model.minBandwidth);
        statement.bindFloat(offset + 11, model.averageBandwidth);
        statement.bindFloat(offset + 12, model.maxDbm);
        statement.bindFloat(offset + 13, model.minDbm);
        statement.bindFloat(offset + 14, model.averageDbm);
        bindingStatement.bindStringOrNull(offset + 15, model.accessPointDeviceName);
        bindingStatement.bindStringOrNull(offset + 16, model.accessPointFriendlyName);
        statement.bindLong(offset + 17, model.maxLinkSpeed);
        statement.bindLong(offset + 18, model.minLinkSpeed);
        statement.bindFloat(offset + 19, model.averageLinkSpeed);
        statement.bindLong(offset + 20, model.maxLatency);
        statement.bindLong(offset + 21, model.minLatency);
        statement.bindFloat(offset + 22, model.averageLatency);
        statement.bindFloat(offset + 23, model.packageLoss);
        statement.bindLong(offset + 24, model.mloPeriod);
        // A null mlo mode or mlo frequency string is stored as an empty string, so these two
        // columns never receive NULL from this method.
        String string = model.mloModeString;
        if (string != null) {
            statement.bindString(offset + 25, string);
        } else {
            statement.bindString(offset + 25, "");
        }
        String string2 = model.mloFrequencies;
        if (string2 != null) {
            statement.bindString(offset + 26, string2);
        } else {
            statement.bindString(offset + 26, "");
        }
    }

    /**
     * Holds the same column set and null rules as bindInsertArgs, keyed by backquoted column names
     * instead of positions. mId is left out: bindToContentValues puts it in before calling here,
     * and bindToInsertValues does not.
     */
    public static void buildContentValues(ContentValues values, MeasuringPeriod model) {
        Measurement measurement = model.measurement;
        if (measurement != null) {
            values.put("`mMeasurement_mId`", Long.valueOf(measurement.measurementId));
        } else {
            values.putNull("`mMeasurement_mId`");
        }
        values.put("`bssid`", model.bssid);
        values.put("`maca`", model.description);
        values.put("`ssid`", model.ssid);
        values.put("`channel`", model.channel);
        values.put("`frequency_band`", model.frequencyBand);
        values.put("`timestamp_start`", model.timestampStart);
        values.put("`timestamp_end`", model.timestampEnd);
        values.put("`max_bandwidth`", model.maxBandwidth);
        values.put("`min_bandwidth`", model.minBandwidth);
        values.put("`avg_bandwidth`", model.averageBandwidth);
        values.put("`max_dbm`", model.maxDbm);
        values.put("`min_dbm`", model.minDbm);
        values.put("`avg_dbm`", model.averageDbm);
        values.put("`ap_device_name`", model.accessPointDeviceName);
        values.put("`ap_friendly_name`", model.accessPointFriendlyName);
        values.put("`max_linkspeed`", model.maxLinkSpeed);
        values.put("`min_linkspeed`", model.minLinkSpeed);
        values.put("`avg_linkspeed`", model.averageLinkSpeed);
        values.put("`max_latency`", model.maxLatency);
        values.put("`min_latency`", model.minLatency);
        values.put("`avg_latency`", model.averageLatency);
        values.put("`package_loss`", model.packageLoss);
        values.put("`mlo_flag`", model.mloPeriod);

        String mloModeString = model.mloModeString;
        // propertyValue is reused for both mlo columns; each value is replaced by "" when it is
        // null.
        String propertyValue = (mloModeString == null) ? "" : mloModeString;
        values.put("`mlo_mode`", propertyValue);

        String mloFrequencies = model.mloFrequencies;
        propertyValue = (mloFrequencies == null) ? "" : mloFrequencies;
        values.put("`mlo_frequencies`", propertyValue);
    }

    /**
     * Puts mId first, then every other column via buildContentValues.
     */
    @Override
    public final void bindToContentValues(ContentValues value, Object object) {
        MeasuringPeriod model = (MeasuringPeriod) object;
        value.put("`mId`", model.measurementPeriodId);
        buildContentValues(value, model);
    }

    /**
     * Binds the row id as the single parameter of getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(SqlStatement statement,
                                            Object object) {
        statement.bindLong(1, ((MeasuringPeriod) object).measurementPeriodId);
    }

    /**
     * Fills the 26 placeholders of getInsertStatementQuery starting at position 1, through
     * bindInsertArgs with offset 0.
     */
    @Override
    public final void bindToInsertStatement(SqlStatement statement, Object object,
                                            int start) {
        bindInsertArgs(statement, (MeasuringPeriod) object, 0);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Object object) {
        buildContentValues(values, (MeasuringPeriod) object);
    }

    /**
     * Binds all 27 placeholders of getCompiledStatementQuery: the id at 1, and the other columns
     * at 2 to 27 through bindInsertArgs with offset 1.
     */
    @Override
    public final void bindToStatement(SqlStatement statement, Object object) {
        MeasuringPeriod model = (MeasuringPeriod) object;
        statement.bindLong(1, model.measurementPeriodId);
        bindInsertArgs(statement, model, 1);
    }

    /**
     * Binds the 28 placeholders of getUpdateStatementQuery: the 27 SET values at positions 1 to 27
     * in table order, then the id again at 28 for the WHERE clause. Positions match
     * bindToStatement, so bssid is at 3 and mlo_frequencies at 27. The null rules are the same as
     * in bindInsertArgs.
     */
    @Override
    public final void bindToUpdateStatement(SqlStatement statement, Object object) {
        MeasuringPeriod model = (MeasuringPeriod) object;
        statement.bindLong(1, model.measurementPeriodId);
        Measurement measurement = model.measurement;
        if (measurement != null) {
            statement.bindLong(2, measurement.measurementId);
        } else {
            statement.bindNull(2);
        }
        SqlStatement bindingStatement = statement;
        bindingStatement.bindStringOrNull(3, model.bssid);
        bindingStatement.bindStringOrNull(4, model.description);
        bindingStatement.bindStringOrNull(5, model.ssid);
        bindingStatement.bindStringOrNull(6, model.channel);
        statement.bindLong(7, model.frequencyBand);
        statement.bindLong(8, model.timestampStart);
        statement.bindLong(9, model.timestampEnd);
        statement.bindFloat(10, model.maxBandwidth);
        statement.bindFloat(11, model.minBandwidth);
        statement.bindFloat(12, model.averageBandwidth);
        statement.bindFloat(13, model.maxDbm);
        statement.bindFloat(14, model.minDbm);
        statement.bindFloat(15, model.averageDbm);
        bindingStatement.bindStringOrNull(16, model.accessPointDeviceName);
        bindingStatement.bindStringOrNull(17, model.accessPointFriendlyName);
        statement.bindLong(18, model.maxLinkSpeed);
        statement.bindLong(19, model.minLinkSpeed);
        statement.bindFloat(20, model.averageLinkSpeed);
        statement.bindLong(21, model.maxLatency);
        statement.bindLong(22, model.minLatency);
        statement.bindFloat(23, model.averageLatency);
        statement.bindFloat(24, model.packageLoss);
        statement.bindLong(25, model.mloPeriod);
        String mloModeString = model.mloModeString;
        if (mloModeString != null) {
            statement.bindString(26, mloModeString);
        } else {
            statement.bindString(26, "");
        }
        String mloFrequencies = model.mloFrequencies;
        if (mloFrequencies != null) {
            statement.bindString(27, mloFrequencies);
        } else {
            statement.bindString(27, "");
        }
        // This second use of the id selects the row to update; the SET of mId at position 1 writes
        // back the same value.
        statement.bindLong(28, model.measurementPeriodId);
    }

    /**
     * Returns true, matching the cache calls in the write, load and delete methods here.
     */
    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    /**
     * The one caching column is the backquoted primary key, the same value getCachingId returns
     * and the cache calls use as key.
     */
    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`mId`"};
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        return new ListModelLoaderImpl<>(MeasuringPeriod.class);
    }

    /**
     * For list saves, wraps getModelSaver() in a ModelCacheAdapter.
     */
    @Override
    public final ListModelSaver createListModelSaver() {
        return new ModelCacheAdapter<>(getModelSaver());
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleModelLoaderImpl<>(MeasuringPeriod.class);
    }

    @Override
    public final SingleModelSaver<MeasuringPeriod> createSingleModelSaver() {
        return new SingleModelSaverImpl<>();
    }

    /**
     * Follows the same order as the wrapped delete: the cache entry is removed, the row is
     * deleted, the child rows from loadMeasuringSamples are deleted, and then measuringSamples is
     * cleared.
     */
    @Override
    public final boolean delete(Object object) {
        MeasuringPeriod model = (MeasuringPeriod) object;
        ((ModelMap) getModelCache()).cache.remove(model.measurementPeriodId);
        boolean delete = super.delete(model);
        model.loadMeasuringSamples();
        FlowManager.getModelAdapter(MeasurementPeriodTable.class).deleteAll(model.loadMeasuringSamples());
        model.measuringSamples = null;
        return delete;
    }

    /**
     * Returns true only when the model has a positive id and a select on mId finds a row. A model
     * that was never inserted, with id 0, returns false without running any query.
     */
    @Override
    public final boolean exists(Object object, DatabaseWrapper wrapper) {
        MeasuringPeriod model = (MeasuringPeriod) object;
        // Only rows that already got an id can exist in the table.
        if (model.measurementPeriodId > 0L) {
            ConditionGroup2 select = new ConditionGroup2();
            QueryBuilder from = new QueryBuilder<>(select, MeasuringPeriod.class);
            ConditionGroup conditionGroup = new ConditionGroup();
            conditionGroup.and(MeasuringPeriodAdapter.idProperty.eq(model.measurementPeriodId));
            Condition[] conditions = {conditionGroup};
            if (new SelectQuery<>(from, conditions).hasData(wrapper)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final SelfBound[] getAllColumnProperties() {
        return allColumnProperties;
    }

    /**
     * The name is unquoted here, while createCachingColumns uses the backquoted form.
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "mId";
    }

    @Override
    public final Number getAutoIncrementingId(Object object) {
        return ((MeasuringPeriod) object).measurementPeriodId;
    }

    /**
     * Reads the id from the cursor by its unquoted column name, the counterpart of
     * getCachingColumnValueFromModel for a model.
     */
    @Override
    public final Object getCachingColumnValueFromCursor(CursorReader cursorReader) {
        return cursorReader.getLong(cursorReader.getColumnIndex("mId"));
    }

    @Override
    public final Object getCachingColumnValueFromModel(Object object) {
        return ((MeasuringPeriod) object).measurementPeriodId;
    }

    @Override
    public final Object getCachingId(Object object) {
        return ((MeasuringPeriod) object).measurementPeriodId;
    }

    /**
     * Lists 27 columns including mId; bindToStatement binds its placeholders.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `MeasuringPeriod`(`mId`,`mMeasurement_mId`,`bssid`,`maca`,`ssid`,`channel`,`frequency_band`,`timestamp_start`,`timestamp_end`,`max_bandwidth`,`min_bandwidth`,`avg_bandwidth`,`max_dbm`,`min_dbm`,`avg_dbm`,`ap_device_name`,`ap_friendly_name`,`max_linkspeed`,`min_linkspeed`,`avg_linkspeed`,`max_latency`,`min_latency`,`avg_latency`,`package_loss`,`mlo_flag`,`mlo_mode`,`mlo_frequencies`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * The referenced table name comes from FlowManager each time the query is built. When SQLite
     * foreign keys are enabled, deleting a Measurement deletes its rows here, and changing its mId
     * updates mMeasurement_mId.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `MeasuringPeriod`(`mId` INTEGER PRIMARY KEY AUTOINCREMENT, `mMeasurement_mId` INTEGER, `bssid` TEXT, `maca` TEXT, `ssid` TEXT, `channel` TEXT, `frequency_band` INTEGER, `timestamp_start` INTEGER, `timestamp_end` INTEGER, `max_bandwidth` REAL, `min_bandwidth` REAL, `avg_bandwidth` REAL, `max_dbm` REAL, `min_dbm` REAL, `avg_dbm` REAL, `ap_device_name` TEXT, `ap_friendly_name` TEXT, `max_linkspeed` INTEGER, `min_linkspeed` INTEGER, `avg_linkspeed` REAL, `max_latency` INTEGER, `min_latency` INTEGER, `avg_latency` REAL, `package_loss` REAL, `mlo_flag` INTEGER, `mlo_mode` TEXT, `mlo_frequencies` TEXT, FOREIGN KEY(`mMeasurement_mId`) REFERENCES " + FlowManager.getTableName(Measurement.class) + "(`mId`) ON UPDATE CASCADE ON DELETE CASCADE);";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MeasuringPeriod` WHERE `mId`=?";
    }

    /**
     * Leaves out mId so that SQLite assigns it through AUTOINCREMENT; bindToInsertStatement fills
     * the 26 placeholders.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `MeasuringPeriod`(`mMeasurement_mId`,`bssid`,`maca`,`ssid`,`channel`,`frequency_band`,`timestamp_start`,`timestamp_end`,`max_bandwidth`,`min_bandwidth`,`avg_bandwidth`,`max_dbm`,`min_dbm`,`avg_dbm`,`ap_device_name`,`ap_friendly_name`,`max_linkspeed`,`min_linkspeed`,`avg_linkspeed`,`max_latency`,`min_latency`,`avg_latency`,`package_loss`,`mlo_flag`,`mlo_mode`,`mlo_frequencies`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final Class<MeasuringPeriod> getModelClass() {
        return MeasuringPeriod.class;
    }

    /**
     * Identifies the row by mId alone, using the same property as exists.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(Object object) {
        MeasuringPeriod model = (MeasuringPeriod) object;
        ConditionGroup conditionGroup = new ConditionGroup();
        conditionGroup.and(idProperty.eq(model.measurementPeriodId));
        return conditionGroup;
    }

    /**
     * Looks up a column property by name. The cases are backquoted column names, and the name
     * passes through quoteIfNeeded before matching. Each of the 27 columns has a case, and any
     * other name reaches the exception.
     */
    @Override
    public final Property getProperty(String name) {
        String fieldName = StringUtils.quoteIfNeeded(name);
        switch (fieldName) {
            case "`max_linkspeed`": {
                return maxLinkspeedProperty;
            }
            case "`bssid`": {
                return MeasuringPeriodAdapter.bssidProperty;
            }
            case "`min_linkspeed`": {
                return MeasuringPeriodAdapter.minLinkspeedProperty;
            }
            case "`maca`": {
                return macaProperty;
            }
            case "`ssid`": {
                return ssidProperty;
            }
            case "`max_dbm`": {
                return maxDbmProperty;
            }
            case "`ap_friendly_name`": {
                return apFriendlyNameProperty;
            }
            case "`ap_device_name`": {
                return apDeviceNameProperty;
            }
            case "`max_bandwidth`": {
                return maxBandwidthProperty;
            }
            case "`mMeasurement_mId`": {
                return measurementIdProperty;
            }
            case "`channel`": {
                return channelProperty;
            }
            case "`mlo_frequencies`": {
                return mloFrequenciesProperty;
            }
            case "`avg_latency`": {
                return avgLatencyProperty;
            }
            case "`avg_linkspeed`": {
                return avgLinkspeedProperty;
            }
            case "`mId`": {
                return idProperty;
            }
            case "`avg_dbm`": {
                return avgDbmProperty;
            }
            case "`min_bandwidth`": {
                return minBandwidthProperty;
            }
            case "`timestamp_start`": {
                return timestampStartProperty;
            }
            case "`package_loss`": {
                return packageLossProperty;
            }
            case "`mlo_flag`": {
                return mloFlagProperty;
            }
            case "`mlo_mode`": {
                return mloModeProperty;
            }
            case "`min_dbm`": {
                return minDbmProperty;
            }
            case "`max_latency`": {
                return maxLatencyProperty;
            }
            case "`avg_bandwidth`": {
                return avgBandwidthProperty;
            }
            case "`frequency_band`": {
                return frequencyBandProperty;
            }
            case "`min_latency`": {
                return minLatencyProperty;
            }
            case "`timestamp_end`": {
                return timestampEndProperty;
            }
        }
        // Any column name not listed above is refused.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public final String getTableName() {
        return "`MeasuringPeriod`";
    }

    /**
     * The SET list covers all 27 columns, including mId, and the WHERE clause uses mId;
     * bindToUpdateStatement binds the 28 parameters.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `MeasuringPeriod` SET `mId`=?,`mMeasurement_mId`=?,`bssid`=?,`maca`=?,`ssid`=?,`channel`=?,`frequency_band`=?,`timestamp_start`=?,`timestamp_end`=?,`max_bandwidth`=?,`min_bandwidth`=?,`avg_bandwidth`=?,`max_dbm`=?,`min_dbm`=?,`avg_dbm`=?,`ap_device_name`=?,`ap_friendly_name`=?,`max_linkspeed`=?,`min_linkspeed`=?,`avg_linkspeed`=?,`max_latency`=?,`min_latency`=?,`avg_latency`=?,`package_loss`=?,`mlo_flag`=?,`mlo_mode`=?,`mlo_frequencies`=? WHERE `mId`=?";
    }

    /**
     * Follows the same pattern as the insert that takes a wrapper: superclass insert, then the
     * model is cached under its id.
     */
    @Override
    public final long insert(Object object) {
        MeasuringPeriod model = (MeasuringPeriod) object;
        long insert = super.insert(model);
        getModelCache().addModel(model.measurementPeriodId, model);
        return insert;
    }

    /**
     * Loads through the superclass, then caches the model under the id it holds afterwards.
     */
    @Override
    public final void load(Object object, DatabaseWrapper wrapper) {
        MeasuringPeriod model = (MeasuringPeriod) object;
        super.load(model, wrapper);
        getModelCache().addModel(model.measurementPeriodId, model);
    }

    /**
     * Reads the columns by unquoted name. A missing or NULL mMeasurement_mId leaves measurement
     * null. Otherwise a separate select runs for the Measurement with that mId, so each loaded row
     * that has a parent costs one extra query.
     */
    @Override
    public final void loadFromCursor(CursorReader cursor, Object object) {
        MeasuringPeriod model = (MeasuringPeriod) object;
        model.measurementPeriodId = cursor.getLongOrDefault("mId");
        int columnIndex = cursor.getColumnIndex("mMeasurement_mId");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            // Load the referenced measurement by its id.
            SelfBound[] properties = new SelfBound[0];
            ConditionGroup2 select = new ConditionGroup2(properties);
            QueryBuilder from = new QueryBuilder<>(select, Measurement.class);
            Condition[] conditions = new Condition[0];
            SelectQuery where = new SelectQuery<>(from, conditions);
            // Matches the Measurement's id column against the long value stored in this row.
            SqlOperation<Long> condition = MeasurementAdapter.idProperty.eq(cursor.getLong(columnIndex));
            where.conditions.and(condition);
            model.measurement = (Measurement) where.querySingle();
        } else {
            model.measurement = null;
        }
        model.bssid = cursor.getStringOrDefault("bssid");
        model.description = cursor.getStringOrDefault("maca");
        model.ssid = cursor.getStringOrDefault("ssid");
        model.channel = cursor.getStringOrDefault("channel");
        model.frequencyBand = cursor.getIntOrDefault("frequency_band");
        model.timestampStart = cursor.getLongOrDefault("timestamp_start");
        model.timestampEnd = cursor.getLongOrDefault("timestamp_end");
        model.maxBandwidth = cursor.getFloatOrDefault("max_bandwidth");
        model.minBandwidth = cursor.getFloatOrDefault("min_bandwidth");
        model.averageBandwidth = cursor.getFloatOrDefault("avg_bandwidth");
        model.maxDbm = cursor.getFloatOrDefault("max_dbm");
        model.minDbm = cursor.getFloatOrDefault("min_dbm");
        model.averageDbm = cursor.getFloatOrDefault("avg_dbm");
        model.accessPointDeviceName = cursor.getStringOrDefault("ap_device_name");
        model.accessPointFriendlyName = cursor.getStringOrDefault("ap_friendly_name");
        model.maxLinkSpeed = cursor.getIntOrDefault("max_linkspeed");
        model.minLinkSpeed = cursor.getIntOrDefault("min_linkspeed");
        model.averageLinkSpeed = cursor.getFloatOrDefault("avg_linkspeed");
        model.maxLatency = cursor.getIntOrDefault("max_latency");
        model.minLatency = cursor.getIntOrDefault("min_latency");
        model.averageLatency = cursor.getFloatOrDefault("avg_latency");
        model.packageLoss = cursor.getFloatOrDefault("package_loss");
        // The mlo_flag column is read into mloPeriod, the same field the bind methods write to it.
        model.mloPeriod = cursor.getIntOrDefault("mlo_flag");
        // The two mlo columns are read with getStringOrEmpty, unlike the other text columns.
        model.mloModeString = cursor.getStringOrEmpty("mlo_mode");
        model.mloFrequencies = cursor.getStringOrEmpty("mlo_frequencies");
    }

    @Override
    public final Object newInstance() {
        return new MeasuringPeriod();
    }

    /**
     * Repeats only the Measurement lookup from loadFromCursor and leaves every other field of the
     * model unchanged.
     */
    @Override
    public final void reloadRelationships(Object object, CursorReader cursor) {
        MeasuringPeriod model = (MeasuringPeriod) object;
        int columnIndex = cursor.getColumnIndex("mMeasurement_mId");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            SelfBound[] properties = new SelfBound[0];
            ConditionGroup2 select = new ConditionGroup2(properties);
            QueryBuilder from = new QueryBuilder<>(select, Measurement.class);
            Condition[] conditions = new Condition[0];
            SelectQuery where = new SelectQuery<>(from, conditions);
            SqlOperation<Long> condition = MeasurementAdapter.idProperty.eq(cursor.getLong(columnIndex));
            where.conditions.and(condition);
            model.measurement = (Measurement) where.querySingle();
        } else {
            model.measurement = null;
        }
    }

    /**
     * Same cache step as the other writes: the superclass save runs first, then the model is
     * cached under measurementPeriodId.
     */
    @Override
    public final boolean save(Object object) {
        MeasuringPeriod model = (MeasuringPeriod) object;
        boolean save = super.save(model);
        getModelCache().addModel(model.measurementPeriodId, model);
        return save;
    }

    /**
     * Caches after the superclass update, whatever boolean it returned.
     */
    @Override
    public final boolean update(Object object) {
        MeasuringPeriod model = (MeasuringPeriod) object;
        boolean update = super.update(model);
        getModelCache().addModel(model.measurementPeriodId, model);
        return update;
    }

    /**
     * Stores the given id as a long in measurementPeriodId, the field that the cache key, the
     * WHERE bindings and exists all read.
     */
    @Override
    public final void updateAutoIncrement(Object object, Number number) {
        ((MeasuringPeriod) object).measurementPeriodId = number.longValue();
    }

    /**
     * Passes the database to ModelAccessor.
     */
    public MeasuringPeriodAdapter(BaseDatabase database) {
        super(database);
    }
}
