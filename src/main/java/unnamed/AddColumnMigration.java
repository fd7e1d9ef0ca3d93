/*
 * Adds queued columns to a model's table and skips any that the table already has. addColumn
 * builds a "name TYPE" definition for each column and records the raw name in a parallel list.
 * migrate builds the ALTER TABLE prefix once, reads the table's current columns, and issues ADD
 * COLUMN only for the missing ones. onPostMigrate then clears all queued state.
 */
package unnamed;

import android.database.CursorWrapper;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;

public class AddColumnMigration<TModel> extends Migration {
    public final Class<TModel> table;
    public StringUtils alterQuery;
    public ArrayList columnDefinitions;
    public ArrayList columnNames;

    public AddColumnMigration(Class<TModel> modelClass) {
        this.table = modelClass;
    }

    /**
     * Both lists are created on the first call, and each definition and name go in at the same
     * index so that migrate can pair them. For example, a column "age" of some type T stores a
     * definition made of the possibly quoted name, a space and T's name, plus the name "age".
     */
    public final void addColumn(ColumnType sqlType, String columnName) {
        if (columnDefinitions == null) {
            columnDefinitions = new ArrayList();
            columnNames = new ArrayList();
        }
        StringUtils def = new StringUtils<>();
        String quotedName = StringUtils.quoteIfNeeded(columnName);
        StringBuilder definition = def.query.append((Object) quotedName);
        def.appendSpace();
        definition.append((Object) sqlType.name());
        columnDefinitions.add(def);
        columnNames.add(columnName);
    }

    @Override
    public final void migrate(DatabaseWrapper database) {

        // The "ALTER TABLE" prefix is built once and cached until onPostMigrate clears it.
        StringUtils alter = this.alterQuery;
        if (alter == null) {
            alter = new StringUtils<>();
            alter.query.append((Object) "ALTER");
            alter.appendSpaced("TABLE");
            this.alterQuery = alter;
        }
        String alterSql = alter.query.toString();

        String tableName = FlowManager.getTableName(this.table);

        if (columnDefinitions != null) {
            // A select limited to zero rows is enough to read the table's current columns.
            ConditionGroup2 select = new ConditionGroup2();
            QueryBuilder builder = new QueryBuilder<>(select, table);
            SelectQuery query = new SelectQuery<>(builder, new Condition[0]);
            query.limit = 0;
            CursorWrapper cursorWrapper = query.query(database);
            // If the query yields no cursor, no columns are added.
            if (cursorWrapper != null) {
                try {
                    String alterTableSql = new StringUtils<>(alterSql).query.append((Object) tableName).toString();

                    for (int i = 0; i < columnDefinitions.size(); i++) {
                        StringUtils def = (StringUtils) columnDefinitions.get(i);
                        String columnName = (String) columnNames.get(i);
                        // Backticks are stripped before the lookup, so a quoted name such as `age`
                        // is looked up as age.
                        if (columnName != null && StringUtils.QUOTE_PATTERN.matcher(columnName).find()) {
                            columnName = columnName.replace("`", "");
                        }
                        // getColumnIndex returns -1 only for an absent column, so rerunning the
                        // migration on a table that already has the column adds nothing.
                        if (cursorWrapper.getColumnIndex(columnName) == -1) {
                            database.execSql(alterTableSql + " ADD COLUMN " + def.query.toString());
                        }
                    }
                } finally {
                    // The cursor is closed even when one of the ALTER statements throws.
                    cursorWrapper.close();
                }
            }
        }
    }

    @Override
    public final void onPostMigrate() {
        // Clearing this state lets a later run start with no queued columns and rebuild the
        // prefix.
        alterQuery = null;
        columnDefinitions = null;
        columnNames = null;
    }
}
