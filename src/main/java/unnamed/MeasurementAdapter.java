/*
 * Maps Measurement objects to the `Measurement` SQLite table for a DBFlow model adapter. Static
 * Property fields name each column, the query strings and bind methods write rows, and
 * loadFromCursor reads them back, with mId serving as both the autoincrement key and the cache
 * key. Each insert, save, update and load also puts the model into the model cache under its
 * measurementId. Delete removes the model from the cache first, deletes the row, then deletes the
 * model's MeasuringPeriod samples and clears its samples field. The query strings,
 * allColumnProperties and the bind methods share one column order, so changing any one of them
 * means changing the rest.
 */
package unnamed;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;

public final class MeasurementAdapter extends ModelAccessor {

    /**
     * The {@link Property} for {@link Measurement#measurementId} as "mId"
     */
    public static final Property<Long> idProperty = new Property<>(Measurement.class, "mId");

    /**
     * The {@link Property} for {@link Measurement#name} as "name"
     */
    public static final Property<String> nameProperty = new Property<String>(Measurement.class, "name");

    /**
     * The {@link Property} for {@link Measurement#bssid} as "bssid"
     */
    public static final Property<String> bssidProperty = new Property<String>(Measurement.class, "bssid");

    /**
     * The {@link Property} for {@link Measurement#ssid} as "ssid"
     */
    public static final Property<String> ssidProperty = new Property<String>(Measurement.class, "ssid");

    /**
     * The {@link Property} for {@link Measurement#maxBandwidth} as "max_bandwidth"
     */
    public static final Property<Float> maxBandwidthProperty = new Property<>(Measurement.class, "max_bandwidth");

    /**
     * The {@link Property} for {@link Measurement#minBandwidth} as "min_bandwidth"
     */
    public static final Property<Float> minBandwidthProperty = new Property<>(Measurement.class, "min_bandwidth");

    /**
     * The {@link Property} for {@link Measurement#averageBandwidth} as "avg_bandwidth"
     */
    public static final Property<Float> avgBandwidthProperty = new Property<>(Measurement.class, "avg_bandwidth");

    /**
     * The {@link Property} for {@link Measurement#maxLinkspeed} as "max_linkspeed"
     */
    public static final Property<Integer> maxLinkspeedProperty = new Property<>(Measurement.class, "max_linkspeed");

    /**
     * The {@link Property} for {@link Measurement#minLinkspeed} as "min_linkspeed"
     */
    public static final Property<Integer> minLinkspeedProperty = new Property<>(Measurement.class, "min_linkspeed");

    /**
     * The {@link Property} for {@link Measurement#averageLinkspeed} as "avg_linkspeed"
     */
    public static final Property<Float> avgLinkspeedProperty = new Property<>(Measurement.class, "avg_linkspeed");

    /**
     * The {@link Property} for {@link Measurement#timestampStart} as "timestamp_start"
     */
    public static final Property<Long> timestampStartProperty = new Property<>(Measurement.class, "timestamp_start");

    /**
     * The {@link Property} for {@link Measurement#timestampEnd} as "timestamp_end"
     */
    public static final Property<Long> timestampEndProperty = new Property<>(Measurement.class, "timestamp_end");

    /**
     * The {@link Property} for {@link Measurement#maxDbm} as "max_dbm"
     */
    public static final Property<Float> maxDbmProperty = new Property<>(Measurement.class, "max_dbm");

    /**
     * The {@link Property} for {@link Measurement#minDbm} as "min_dbm"
     */
    public static final Property<Float> minDbmProperty = new Property<>(Measurement.class, "min_dbm");

    /**
     * The {@link Property} for {@link Measurement#averageDbm} as "avg_dbm"
     */
    public static final Property<Float> avgDbmProperty = new Property<>(Measurement.class, "avg_dbm");

    /**
     * The {@link Property} for {@link Measurement#maxLatency} as "max_latency"
     */
    public static final Property<Integer> maxLatencyProperty = new Property<>(Measurement.class, "max_latency");

    /**
     * The {@link Property} for {@link Measurement#minLatency} as "min_latency"
     */
    public static final Property<Integer> minLatencyProperty = new Property<>(Measurement.class, "min_latency");

    /**
     * The {@link Property} for {@link Measurement#averageLatency} as "avg_latency"
     */
    public static final Property<Float> avgLatencyProperty = new Property<>(Measurement.class, "avg_latency");

    /**
     * The {@link Property} for {@link Measurement#packageLoss} as "package_loss"
     */
    public static final Property<Float> packageLossProperty = new Property<>(Measurement.class, "package_loss");

    /**
     * All 19 column properties in table order, returned by getAllColumnProperties; it must stay in
     * step with the creation query.
     */
    public static final SelfBound[] allColumnProperties = new SelfBound[] {
        idProperty, nameProperty, bssidProperty, ssidProperty, maxBandwidthProperty, minBandwidthProperty,
        avgBandwidthProperty, maxLinkspeedProperty, minLinkspeedProperty, avgLinkspeedProperty,
        timestampStartProperty, timestampEndProperty, maxDbmProperty, minDbmProperty, avgDbmProperty, maxLatencyProperty,
        minLatencyProperty, avgLatencyProperty, packageLossProperty };

    @Override
    public final long insert(Object object) {
        // The cast assumes only Measurement objects reach this adapter; any other type throws
        // ClassCastException before anything is written.
        Measurement model = (Measurement) object;
        long id = super.insert(model);
        // The model is cached only after the write, keyed by measurementId as it stands once
        // super.insert returns.
        getModelCache().addModel(model.measurementId, model);
        return id;
    }

    @Override
    public final boolean save(Object object) {
        Measurement model = (Measurement) object;
        boolean saved = super.save(model);
        // The model is cached whatever saved is, so a failed save still leaves it in the cache.
        getModelCache().addModel(model.measurementId, model);
        return saved;
    }

    @Override
    public final boolean update(Object object) {
        Measurement model = (Measurement) object;
        boolean updated = super.update(model);
        // As with save, the cache is refreshed even when updated is false.
        getModelCache().addModel(model.measurementId, model);
        return updated;
    }

    @Override
    public final boolean delete(Object object) {
        Measurement model = (Measurement) object;
        ModelCache<Measurement, ?> cache = getModelCache();
        // Boxed to an Object so it matches the Long keys that addModel stores.
        Object id = model.measurementId;
        ((ModelMap)cache).cache.remove(id);
        boolean deleted = super.delete(model);
        model.loadSamples();
        // Deletes the MeasuringPeriod rows that loadSamples returns through their own adapter,
        // then the next line drops the model's reference to them.
        FlowManager.getModelAdapter(MeasuringPeriod.class).deleteAll(model.loadSamples());
        model.samples = null;
        return deleted;
    }

    @Override
    public final void load(Object object, DatabaseWrapper wrapper) {
        Measurement model = (Measurement) object;
        super.load(model, wrapper);
        // The model is cached only after super.load has filled its fields, so the cached copy
        // carries the loaded id.
        getModelCache().addModel(model.measurementId, model);
    }

    @Override
    public final long insert(Object object, DatabaseWrapper wrapper) {
        Measurement model = (Measurement) object;
        long id = super.insert(model, wrapper);
        // Same as insert(Object), but the write runs through the given wrapper.
        getModelCache().addModel(model.measurementId, model);
        return id;
    }

    @Override
    public final boolean delete(Object object, DatabaseWrapper wrapper) {
        Measurement model = (Measurement) object;
        ModelCache<Measurement, ?> cache = getModelCache();
        Object id = model.measurementId;
        ((ModelMap)cache).cache.remove(id);
        // Same order as delete(Object): evict, delete the row, then delete the samples through the
        // same wrapper.
        boolean deleted = super.delete(model, wrapper);
        model.loadSamples();
        FlowManager.getModelAdapter(MeasuringPeriod.class).deleteAll(model.loadSamples(), wrapper);
        model.samples = null;
        return deleted;
    }

    @Override
    public final boolean save(Object object, DatabaseWrapper wrapper) {
        Measurement model = (Measurement) object;
        boolean saved = super.save(model, wrapper);
        // The model is cached regardless of the save result, as in save(Object).
        getModelCache().addModel(model.measurementId, model);
        return saved;
    }

    @Override
    public final boolean update(Object object, DatabaseWrapper wrapper) {
        Measurement model = (Measurement) object;
        boolean updated = super.update(model, wrapper);
        // The cache is refreshed after the update through the wrapper, whatever the result.
        getModelCache().addModel(model.measurementId, model);
        return updated;
    }

    @Override
    public final boolean cachingEnabled() {
        // Enables the model cache that the write and load overrides above fill and clear.
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        // The quoted key column for caching; getCachingColumnValueFromCursor reads the same column
        // by its unquoted name.
        return new String[] { "`mId`" };
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        return new ListModelLoaderImpl<>(Measurement.class);
    }

    @Override
    public final ListModelSaver createListModelSaver() {
        // List saving wraps the adapter's single-model saver.
        return new ModelCacheAdapter<>(getModelSaver());
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleModelLoaderImpl<>(Measurement.class);
    }

    @Override
    public final SingleModelSaver<Measurement> createSingleModelSaver() {
        return new SingleModelSaverImpl<>();
    }

    @Override
    public final SelfBound[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Object model) {
        Measurement measurement = (Measurement)model;
        ConditionGroup conditionGroup = new ConditionGroup();
        Long id = measurement.measurementId;
        // Matches by primary key alone; a model with measurementId 7 yields one condition on mId
        // equal to 7.
        conditionGroup.and(idProperty.eq(id));
        return conditionGroup;
    }

    @Override
    public final String getTableName() {
        return "`Measurement`";
    }

    @Override
    public final Class<Measurement> getModelClass() {
        return Measurement.class;
    }

    @Override
    public final Object getCachingColumnValueFromCursor(CursorReader cursor) {
        // Boxed to Long so a row's key matches the keys that addModel stores from measurementId.
        return Long.valueOf(cursor.getLong(cursor.getColumnIndex("mId")));
    }

    @Override
    public final Object getCachingColumnValueFromModel(Object model) {
        // The cache column value, the caching id and the autoincrement id are all the same
        // measurementId.
        return ((Measurement)model).measurementId;
    }

    @Override
    public final Object getCachingId(Object model) {
        return ((Measurement)model).measurementId;
    }

    @Override
    public final Number getAutoIncrementingId(Object model) {
        return ((Measurement)model).measurementId;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Names are compared in backquoted form, as returned by quoteIfNeeded.
        String key = StringUtils.quoteIfNeeded(columnName);
        switch (key) {
            case "`mId`":
                return idProperty;
            case "`name`":
                return nameProperty;
            case "`bssid`":
                return bssidProperty;
            case "`ssid`":
                return ssidProperty;
            case "`max_bandwidth`":
                return maxBandwidthProperty;
            case "`min_bandwidth`":
                return minBandwidthProperty;
            case "`avg_bandwidth`":
                return avgBandwidthProperty;
            case "`max_linkspeed`":
                return maxLinkspeedProperty;
            case "`min_linkspeed`":
                return minLinkspeedProperty;
            case "`avg_linkspeed`":
                return avgLinkspeedProperty;
            case "`timestamp_start`":
                return timestampStartProperty;
            case "`timestamp_end`":
                return timestampEndProperty;
            case "`max_dbm`":
                return maxDbmProperty;
            case "`min_dbm`":
                return minDbmProperty;
            case "`avg_dbm`":
                return avgDbmProperty;
            case "`max_latency`":
                return maxLatencyProperty;
            case "`min_latency`":
                return minLatencyProperty;
            case "`avg_latency`":
                return avgLatencyProperty;
            case "`package_loss`":
                return packageLossProperty;
            default:
                // Any name that is not one of the 19 columns ends here.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Unquoted, unlike the cache column names in createCachingColumns.
        return "mId";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // A 19-column insert that includes mId; bindToStatement fills it with the id at 1 and the
        // other columns at 2 to 19.
        return "INSERT INTO `Measurement`(`mId`,`name`,`bssid`,`ssid`,`max_bandwidth`,`min_bandwidth`,`avg_bandwidth`,`max_linkspeed`,`min_linkspeed`,`avg_linkspeed`,`timestamp_start`,`timestamp_end`,`max_dbm`,`min_dbm`,`avg_dbm`,`max_latency`,`min_latency`,`avg_latency`,`package_loss`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // mId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when it is left out of
        // the insert. The REAL and INTEGER column types match the bindDouble and bindLong calls
        // below.
        return "CREATE TABLE IF NOT EXISTS `Measurement`(`mId` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `bssid` TEXT, `ssid` TEXT, `max_bandwidth` REAL, `min_bandwidth` REAL, `avg_bandwidth` REAL, `max_linkspeed` INTEGER, `min_linkspeed` INTEGER, `avg_linkspeed` REAL, `timestamp_start` INTEGER, `timestamp_end` INTEGER, `max_dbm` REAL, `min_dbm` REAL, `avg_dbm` REAL, `max_latency` INTEGER, `min_latency` INTEGER, `avg_latency` REAL, `package_loss` REAL)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Its single placeholder is filled by bindToDeleteStatement with measurementId.
        return "DELETE FROM `Measurement` WHERE `mId`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out mId so the database assigns it; its 18 placeholders are filled by
        // bindToInsertStatement at 1 to 18.
        return "INSERT INTO `Measurement`(`name`,`bssid`,`ssid`,`max_bandwidth`,`min_bandwidth`,`avg_bandwidth`,`max_linkspeed`,`min_linkspeed`,`avg_linkspeed`,`timestamp_start`,`timestamp_end`,`max_dbm`,`min_dbm`,`avg_dbm`,`max_latency`,`min_latency`,`avg_latency`,`package_loss`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Has 20 placeholders: 1 to 19 set every column including mId, and 20 is the WHERE key.
        // bindToUpdateStatement fills both 1 and 20 from measurementId.
        return "UPDATE `Measurement` SET `mId`=?,`name`=?,`bssid`=?,`ssid`=?,`max_bandwidth`=?,`min_bandwidth`=?,`avg_bandwidth`=?,`max_linkspeed`=?,`min_linkspeed`=?,`avg_linkspeed`=?,`timestamp_start`=?,`timestamp_end`=?,`max_dbm`=?,`min_dbm`=?,`avg_dbm`=?,`max_latency`=?,`min_latency`=?,`avg_latency`=?,`package_loss`=? WHERE `mId`=?";
    }

    @Override
    public final boolean exists(Object object, DatabaseWrapper wrapper) {
        Measurement model = (Measurement) object;
        // An id of 0 or less counts as not yet stored, so no query runs and false is returned.
        if (model.measurementId > 0L) {
            ConditionGroup2 whereCondition = new ConditionGroup2();
            QueryBuilder queryBuilder = new QueryBuilder<>(whereCondition, Measurement.class);
            Condition[] conditionArray = new Condition[1];
            ConditionGroup conditionGroup = new ConditionGroup();
            Long id = model.measurementId;
            conditionGroup.and(idProperty.eq(id));
            conditionArray[0] = conditionGroup;
            // Selects from Measurement where mId equals the model id; hasData reports whether any
            // row matched.
            SelectQuery selectQuery = new SelectQuery<>(queryBuilder, conditionArray);
            return selectQuery.hasData(wrapper);
        }
        return false;
    }

    @Override
    public final Object newInstance() {
        // Returns a blank model, which loadFromCursor then fills.
        return new Measurement();
    }

    public MeasurementAdapter(BaseDatabase db) {
        super(db);
    }

    /**
     * Puts every column except mId under backquoted keys, for inserts where the database assigns
     * the id.
     */
    public static void putContentValues(ContentValues contentValues, Measurement model) {
        contentValues.put("`name`", model.name);
        contentValues.put("`bssid`", model.bssid);
        contentValues.put("`ssid`", model.ssid);
        contentValues.put("`max_bandwidth`", Float.valueOf(model.maxBandwidth));
        contentValues.put("`min_bandwidth`", Float.valueOf(model.minBandwidth));
        contentValues.put("`avg_bandwidth`", Float.valueOf(model.averageBandwidth));
        contentValues.put("`max_linkspeed`", Integer.valueOf(model.maxLinkspeed));
        contentValues.put("`min_linkspeed`", Integer.valueOf(model.minLinkspeed));
        contentValues.put("`avg_linkspeed`", Float.valueOf(model.averageLinkspeed));
        contentValues.put("`timestamp_start`", Long.valueOf(model.timestampStart));
        contentValues.put("`timestamp_end`", Long.valueOf(model.timestampEnd));
        contentValues.put("`max_dbm`", Float.valueOf(model.maxDbm));
        contentValues.put("`min_dbm`", Float.valueOf(model.minDbm));
        contentValues.put("`avg_dbm`", Float.valueOf(model.averageDbm));
        contentValues.put("`max_latency`", Integer.valueOf(model.maxLatency));
        contentValues.put("`min_latency`", Integer.valueOf(model.minLatency));
        contentValues.put("`avg_latency`", Float.valueOf(model.averageLatency));
        contentValues.put("`package_loss`", Float.valueOf(model.packageLoss));
    }

    // Binds every column except the id, starting after the given index
    public static void bindValues(SqlStatement sqlStatement, Measurement model, int start) {
        String name = model.name;
        SqlStatement statement = sqlStatement;
        // SQLite parameters are 1-based. With start 0, name binds at 1 and package_loss at 18,
        // which fits the insert query. With start 1, they bind at 2 and 19, after the id.
        statement.bindStringOrNull(start + 1, name);
        statement.bindStringOrNull(start + 2, model.bssid);
        statement.bindStringOrNull(start + 3, model.ssid);
        // Float fields widen to double and int fields to long for binding, matching the REAL and
        // INTEGER columns.
        sqlStatement.bindDouble(start + 4, model.maxBandwidth);
        sqlStatement.bindDouble(start + 5, model.minBandwidth);
        sqlStatement.bindDouble(start + 6, model.averageBandwidth);
        sqlStatement.bindLong(start + 7, model.maxLinkspeed);
        sqlStatement.bindLong(start + 8, model.minLinkspeed);
        sqlStatement.bindDouble(start + 9, model.averageLinkspeed);
        sqlStatement.bindLong(start + 10, model.timestampStart);
        sqlStatement.bindLong(start + 11, model.timestampEnd);
        sqlStatement.bindDouble(start + 12, model.maxDbm);
        sqlStatement.bindDouble(start + 13, model.minDbm);
        sqlStatement.bindDouble(start + 14, model.averageDbm);
        sqlStatement.bindLong(start + 15, model.maxLatency);
        sqlStatement.bindLong(start + 16, model.minLatency);
        sqlStatement.bindDouble(start + 17, model.averageLatency);
        sqlStatement.bindDouble(start + 18, model.packageLoss);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Object model) {
        Measurement measurement = (Measurement)model;
        // The same content values as putContentValues, plus mId.
        contentValues.put("`mId`", Long.valueOf(measurement.measurementId));
        putContentValues(contentValues, measurement);
    }

    @Override
    public final void bindToDeleteStatement(SqlStatement sqlStatement, Object model) {
        sqlStatement.bindLong(1, ((Measurement)model).measurementId);
    }

    @Override
    public final void bindToInsertStatement(SqlStatement sqlStatement, Object model, int n) {
        // Always binds from start 0, so the 18 non-id columns take indices 1 to 18 of
        // getInsertStatementQuery.
        bindValues(sqlStatement, (Measurement)model, 0);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Object model) {
        putContentValues(contentValues, (Measurement)model);
    }

    @Override
    public final void bindToStatement(SqlStatement sqlStatement, Object model) {
        Measurement measurement = (Measurement)model;
        // The id is bound at 1 and bindValues with start 1 fills 2 to 19, matching
        // getCompiledStatementQuery.
        sqlStatement.bindLong(1, measurement.measurementId);
        bindValues(sqlStatement, measurement, 1);
    }

    @Override
    public final void bindToUpdateStatement(SqlStatement sqlStatement, Object model) {
        Measurement measurement = (Measurement)model;
        // Index 1 rewrites mId with its own value and index 20 repeats it for the WHERE clause, so
        // the row keeps its key. The columns in between follow bindValues' order shifted by one.
        sqlStatement.bindLong(1, measurement.measurementId);
        String name = measurement.name;
        SqlStatement statement = sqlStatement;
        statement.bindStringOrNull(2, name);
        statement.bindStringOrNull(3, measurement.bssid);
        statement.bindStringOrNull(4, measurement.ssid);
        sqlStatement.bindDouble(5, measurement.maxBandwidth);
        sqlStatement.bindDouble(6, measurement.minBandwidth);
        sqlStatement.bindDouble(7, measurement.averageBandwidth);
        sqlStatement.bindLong(8, measurement.maxLinkspeed);
        sqlStatement.bindLong(9, measurement.minLinkspeed);
        sqlStatement.bindDouble(10, measurement.averageLinkspeed);
        sqlStatement.bindLong(11, measurement.timestampStart);
        sqlStatement.bindLong(12, measurement.timestampEnd);
        sqlStatement.bindDouble(13, measurement.maxDbm);
        sqlStatement.bindDouble(14, measurement.minDbm);
        sqlStatement.bindDouble(15, measurement.averageDbm);
        sqlStatement.bindLong(16, measurement.maxLatency);
        sqlStatement.bindLong(17, measurement.minLatency);
        sqlStatement.bindDouble(18, measurement.averageLatency);
        sqlStatement.bindDouble(19, measurement.packageLoss);
        sqlStatement.bindLong(20, measurement.measurementId);
    }

    @Override
    public final void loadFromCursor(CursorReader cursorReader, Object model) {
        Measurement measurement = (Measurement)model;
        // Each column is read by its unquoted name into the field of the same order in the
        // creation query.
        measurement.measurementId = cursorReader.getLongOrDefault("mId");
        measurement.name = cursorReader.getStringOrDefault("name");
        measurement.bssid = cursorReader.getStringOrDefault("bssid");
        measurement.ssid = cursorReader.getStringOrDefault("ssid");
        measurement.maxBandwidth = cursorReader.getFloatOrDefault("max_bandwidth");
        measurement.minBandwidth = cursorReader.getFloatOrDefault("min_bandwidth");
        measurement.averageBandwidth = cursorReader.getFloatOrDefault("avg_bandwidth");
        measurement.maxLinkspeed = cursorReader.getIntOrDefault("max_linkspeed");
        measurement.minLinkspeed = cursorReader.getIntOrDefault("min_linkspeed");
        measurement.averageLinkspeed = cursorReader.getFloatOrDefault("avg_linkspeed");
        measurement.timestampStart = cursorReader.getLongOrDefault("timestamp_start");
        measurement.timestampEnd = cursorReader.getLongOrDefault("timestamp_end");
        measurement.maxDbm = cursorReader.getFloatOrDefault("max_dbm");
        measurement.minDbm = cursorReader.getFloatOrDefault("min_dbm");
        measurement.averageDbm = cursorReader.getFloatOrDefault("avg_dbm");
        measurement.maxLatency = cursorReader.getIntOrDefault("max_latency");
        measurement.minLatency = cursorReader.getIntOrDefault("min_latency");
        measurement.averageLatency = cursorReader.getFloatOrDefault("avg_latency");
        measurement.packageLoss = cursorReader.getFloatOrDefault("package_loss");
    }

    @Override
    public final void updateAutoIncrement(Object model, Number number) {
        Measurement measurement = (Measurement)model;
        // Stores the given number as the id through longValue, so an Integer 42 becomes 42L.
        measurement.measurementId = number.longValue();
    }
}
