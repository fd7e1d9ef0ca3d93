/*
 * Maps WifiAccessData objects, three strings bssid, ssid and password, to and from a table whose
 * primary key is `bssid`. Each bind path, whether statement or ContentValues, writes an empty
 * string in place of a null field, and loadFromCursor reads columns back with getStringOrEmpty.
 * Bind indices must follow the column order in the SQL strings from the get...Query methods.
 * getPrimaryConditionClause and exists find a row by getBssid().
 */
package de.zalriza.android.wlanapp.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowLog;

import unnamed.BaseDatabase;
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

public final class WifiAccessData_Table extends ModelAccessor<WifiAccessData> {
    /**
     * Bare column names; getProperty matches the backtick-quoted form of the same three names.
     */
    public static final Property<String> bssid  = new Property<>(WifiAccessData.class, "bssid");
    public static final Property<String> ssid  = new Property<>(WifiAccessData.class, "ssid");
    public static final Property<String> password  = new Property<>(WifiAccessData.class, "password");

    public static final SelfBound[] ALL_COLUMN_PROPERTIES = { bssid, ssid, password };

    public WifiAccessData_Table(BaseDatabase baseDatabase) {
        super(baseDatabase);
    }

    @Override
    public void bindToDeleteStatement(SqlStatement sqlStatement,  WifiAccessData model) {
        // A null bssid is bound as "", so the delete then targets a row whose `bssid` is the empty
        // string.
        if (model.getBssid() != null) { sqlStatement.bindString(1, model.getBssid()); } else { sqlStatement.bindString(1, ""); };
    }

    /**
     * start shifts the placeholders; with start 0 the values fill indices 1 to 3 of
     * getCompiledStatementQuery, with null fields bound as "".
     */
    @Override
    public void bindToInsertStatement(SqlStatement sqlStatement,  WifiAccessData model,  int start) {
        if (model.getBssid() != null) { sqlStatement.bindString(start + 1, model.getBssid()); } else { sqlStatement.bindString(start + 1, ""); };
        if (model.getSsid() != null) { sqlStatement.bindString(start + 2, model.getSsid()); } else { sqlStatement.bindString(start + 2, ""); };
        if (model.getPassword() != null) { sqlStatement.bindString(start + 3, model.getPassword()); } else { sqlStatement.bindString(start + 3, ""); };
    }

    /**
     * Same null-to-"" rule as the statement binders, with backtick-quoted keys matching the SQL
     * strings.
     */
    @Override
    public void bindToInsertValues(ContentValues contentValues,  WifiAccessData model) {
        contentValues.put("`bssid`", model.getBssid() != null ? model.getBssid() : "");
        contentValues.put("`ssid`", model.getSsid() != null ? model.getSsid() : "");
        contentValues.put("`password`", model.getPassword() != null ? model.getPassword() : "");
    }

    /**
     * Indices 1 to 3 fill the SET list and index 4 fills the WHERE `bssid`=? clause with the same
     * bssid, so a null bssid both sets and matches "".
     */
    @Override
    public void bindToUpdateStatement(SqlStatement sqlStatement,  WifiAccessData model) {
        if (model.getBssid() != null) { sqlStatement.bindString(1, model.getBssid()); } else { sqlStatement.bindString(1, ""); };
        if (model.getSsid() != null) { sqlStatement.bindString(2, model.getSsid()); } else { sqlStatement.bindString(2, ""); };
        if (model.getPassword() != null) { sqlStatement.bindString(3, model.getPassword()); } else { sqlStatement.bindString(3, ""); };
        if (model.getBssid() != null) { sqlStatement.bindString(4, model.getBssid()); } else { sqlStatement.bindString(4, ""); };
    }

    @Override
    public boolean exists(WifiAccessData model, DatabaseWrapper databaseWrapper) {
        QueryBuilder<WifiAccessData> query = new QueryBuilder<>(new ConditionGroup2(), WifiAccessData.class);
        Condition[] conditions = {getPrimaryConditionClause(model)};
        return new SelectQuery<>(query, conditions).hasData(databaseWrapper);
    }

    @Override
    public SelfBound[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public String getCompiledStatementQuery() {
        return "INSERT INTO `WifiAccessData`(`bssid`,`ssid`,`password`) VALUES (?,?,?)";
    }

    @Override
    public String getCreationQuery() {
        // `bssid` is the primary key, so the table holds at most one row per bssid value.
        return "CREATE TABLE IF NOT EXISTS `WifiAccessData`(`bssid` TEXT, `ssid` TEXT, `password` TEXT, PRIMARY KEY(`bssid`))";
    }

    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM `WifiAccessData` WHERE `bssid`=?";
    }

    @Override
    public Class<WifiAccessData> getModelClass() {
        return WifiAccessData.class;
    }

    @Override
    public ConditionGroup getPrimaryConditionClause(WifiAccessData model) {
        ConditionGroup clause = new ConditionGroup();
        // Uses getBssid() as it is, without the "" substitution the bind methods apply.
        clause.and(bssid.eq(model.getBssid()));
        return clause;
    }

    @Override
    public Property getProperty(String columnName) {
        // The name goes through StringUtils.quoteIfNeeded before matching, so the case labels are
        // backtick-quoted; an unknown name is logged and gives null.
        switch (StringUtils.quoteIfNeeded(columnName)) {
            case "`bssid`": { return bssid; }
            case "`ssid`": { return ssid; }
            case "`password`": { return password; }
        }
        FlowLog.log(FlowLog.Level.E, "Invalid column name passed. Ensure you are calling the correct table's column", null);
        return null;
    }

    @Override
    public String getTableName() {
        return "`WifiAccessData`";
    }

    @Override
    public String getUpdateStatementQuery() {
        return "UPDATE `WifiAccessData` SET `bssid`=?,`ssid`=?,`password`=? WHERE `bssid`=?";
    }

    @Override
    public void loadFromCursor(CursorReader cursorReader,  WifiAccessData model) {
        // Each column is read with getStringOrEmpty and passed to its setter, which is the reverse
        // of the bind order.
        model.setBssid(cursorReader.getStringOrEmpty("bssid"));
        model.setSsid(cursorReader.getStringOrEmpty("ssid"));
        model.setPassword(cursorReader.getStringOrEmpty("password"));
    }

    @Override
    public final WifiAccessData newInstance() {
        return new WifiAccessData();
    }
}
