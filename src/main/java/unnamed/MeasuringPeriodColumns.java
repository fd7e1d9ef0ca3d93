package unnamed;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Maps MeasurementPeriodTable to its table. The column order is the same in the creation query,
 * the INSERT and UPDATE queries and the bind methods.
 */
public final class MeasuringPeriodColumns extends ModelAccessor<MeasurementPeriodTable> {
    public static final Property<Long> id = new Property<>(MeasurementPeriodTable.class, "mId");
    /** The period a sample belongs to. */
    public static final Property<Long> measurementPeriodId = new Property<>(MeasurementPeriodTable.class, "mMeasuringPeriod_mId");
    public static final Property<Long> timestamp = new Property<>(MeasurementPeriodTable.class, "timestamp");
    public static final Property<Float> bandwidth = new Property<>(MeasurementPeriodTable.class, "bandwidth");
    public static final Property<Float> dbm = new Property<>(MeasurementPeriodTable.class, "dbm");
    public static final Property<Integer> linkSpeed = new Property<>(MeasurementPeriodTable.class, "link_speed");
    public static final Property<Integer> latency = new Property<>(MeasurementPeriodTable.class, "latency");
    public static final Property<String> name = new Property<>(MeasurementPeriodTable.class, "name");
    public static final Property<Boolean> isDisconnected = new Property<>(MeasurementPeriodTable.class, "is_disconnected");

    public static final SelfBound[] ALL_COLUMN_PROPERTIES = {id, measurementPeriodId, timestamp, bandwidth, dbm, linkSpeed, latency, name, isDisconnected};

    public MeasuringPeriodColumns(BaseDatabase database) {
        super(database);
    }

    @Override
    public Class<MeasurementPeriodTable> getModelClass() {
        return MeasurementPeriodTable.class;
    }

    @Override
    public String getTableName() {
        return "`MeasurementPeriodTable`";
    }

    @Override
    public MeasurementPeriodTable newInstance() {
        return new MeasurementPeriodTable();
    }

    @Override
    public Property getProperty(String columnName) {
        String quoted = StringUtils.quoteIfNeeded(columnName);
        for (SelfBound property : ALL_COLUMN_PROPERTIES) {
            if (property.getQuery().equals(quoted)) {
                return (Property) property;
            }
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public SelfBound[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `MeasurementPeriodTable`(`mId` INTEGER PRIMARY KEY AUTOINCREMENT, `mMeasuringPeriod_mId` INTEGER, `timestamp` INTEGER, `bandwidth` REAL, `dbm` REAL, `link_speed` INTEGER, `latency` INTEGER, `name` TEXT, `is_disconnected` INTEGER, FOREIGN KEY(`mMeasuringPeriod_mId`) REFERENCES " + FlowManager.getTableName(MeasuringPeriod.class) + "(`mId`) ON UPDATE CASCADE ON DELETE CASCADE)";
    }

    @Override
    public String getCompiledStatementQuery() {
        return "INSERT INTO `MeasurementPeriodTable`(`mId`,`mMeasuringPeriod_mId`,`timestamp`,`bandwidth`,`dbm`,`link_speed`,`latency`,`name`,`is_disconnected`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public String getInsertStatementQuery() {
        return "INSERT INTO `MeasurementPeriodTable`(`mMeasuringPeriod_mId`,`timestamp`,`bandwidth`,`dbm`,`link_speed`,`latency`,`name`,`is_disconnected`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public String getUpdateStatementQuery() {
        return "UPDATE `MeasurementPeriodTable` SET `mId`=?,`mMeasuringPeriod_mId`=?,`timestamp`=?,`bandwidth`=?,`dbm`=?,`link_speed`=?,`latency`=?,`name`=?,`is_disconnected`=? WHERE `mId`=?";
    }

    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM `MeasurementPeriodTable` WHERE `mId`=?";
    }

    /** Binds the columns after mId at start + 1 to start + 8. */
    @Override
    public void bindToInsertStatement(SqlStatement statement, MeasurementPeriodTable model, int start) {
        if (model.measurementPeriod != null) {
            statement.bindLong(start + 1, model.measurementPeriod.measurementPeriodId);
        } else {
            statement.bindNull(start + 1);
        }
        statement.bindLong(start + 2, model.timestamp);
        statement.bindDouble(start + 3, model.bandwidth);
        statement.bindDouble(start + 4, model.dbm);
        statement.bindLong(start + 5, model.linkSpeed);
        statement.bindLong(start + 6, model.latency);
        statement.bindStringOrNull(start + 7, model.name);
        statement.bindLong(start + 8, model.isDisconnected ? 1 : 0);
    }

    @Override
    public void bindToStatement(SqlStatement statement, MeasurementPeriodTable model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public void bindToUpdateStatement(SqlStatement statement, MeasurementPeriodTable model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
        statement.bindLong(10, model.id);
    }

    @Override
    public void bindToDeleteStatement(SqlStatement statement, MeasurementPeriodTable model) {
        statement.bindLong(1, model.id);
    }

    @Override
    public void bindToInsertValues(ContentValues values, MeasurementPeriodTable model) {
        if (model.measurementPeriod != null) {
            values.put("`mMeasuringPeriod_mId`", model.measurementPeriod.measurementPeriodId);
        } else {
            values.putNull("`mMeasuringPeriod_mId`");
        }
        values.put("`timestamp`", model.timestamp);
        values.put("`bandwidth`", model.bandwidth);
        values.put("`dbm`", model.dbm);
        values.put("`link_speed`", model.linkSpeed);
        values.put("`latency`", model.latency);
        values.put("`name`", model.name);
        values.put("`is_disconnected`", model.isDisconnected ? 1 : 0);
    }

    @Override
    public void bindToContentValues(ContentValues values, MeasurementPeriodTable model) {
        values.put("`mId`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public void loadFromCursor(CursorReader cursor, MeasurementPeriodTable model) {
        model.id = cursor.getLongOrDefault("mId");
        int periodIndex = cursor.getColumnIndex("mMeasuringPeriod_mId");
        if (periodIndex != -1 && !cursor.isNull(periodIndex)) {
            // Only the id: loading the whole period for every sample would cost a query per row.
            MeasuringPeriod period = new MeasuringPeriod();
            period.measurementPeriodId = cursor.getLong(periodIndex);
            model.measurementPeriod = period;
        } else {
            model.measurementPeriod = null;
        }
        model.timestamp = cursor.getLongOrDefault("timestamp");
        model.bandwidth = cursor.getFloatOrDefault("bandwidth");
        model.dbm = cursor.getFloatOrDefault("dbm");
        model.linkSpeed = cursor.getIntOrDefault("link_speed");
        model.latency = cursor.getIntOrDefault("latency");
        model.name = cursor.getStringOrDefault("name");
        int disconnectedIndex = cursor.getColumnIndex("is_disconnected");
        model.isDisconnected = disconnectedIndex != -1 && !cursor.isNull(disconnectedIndex) && cursor.getBoolean(disconnectedIndex);
    }

    @Override
    public boolean exists(MeasurementPeriodTable model, DatabaseWrapper database) {
        return model.id > 0
                && new SelectQuery<>(new QueryBuilder<>(new ConditionGroup2(), MeasurementPeriodTable.class), getPrimaryConditionClause(model)).hasData(database);
    }

    @Override
    public ConditionGroup getPrimaryConditionClause(MeasurementPeriodTable model) {
        ConditionGroup clause = new ConditionGroup();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public String getAutoIncrementingColumnName() {
        return "mId";
    }

    @Override
    public Number getAutoIncrementingId(MeasurementPeriodTable model) {
        return model.id;
    }

    @Override
    public void updateAutoIncrement(MeasurementPeriodTable model, Number id) {
        model.id = id.longValue();
    }
}
