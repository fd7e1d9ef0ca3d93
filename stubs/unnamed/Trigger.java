// Stand-in for DBFlow's Trigger, TriggerMethod and CompletedTrigger: a named SQLite trigger that
// runs a statement for each row of a table on INSERT, UPDATE or DELETE.
package unnamed;

import com.raizlabs.android.dbflow.config.FlowManager;

public final class Trigger {
    public final String name;
    /** BEFORE, AFTER or INSTEAD OF */
    public String timing = "AFTER";
    /** INSERT, UPDATE or DELETE */
    public String event = "UPDATE";
    public Class<?> onTable;
    /** The statement run for each row; NEW and OLD name the row. */
    public String statement;

    public Trigger(String name) {
        this.name = name;
    }

    public String createSql() {
        return "CREATE TRIGGER IF NOT EXISTS " + StringUtils.quoteIfNeeded(name) + " " + timing + " " + event
                + " ON " + FlowManager.getTableName(onTable) + " FOR EACH ROW BEGIN " + statement + "; END";
    }

    /** Creates the trigger in the table's database. */
    public void enable() {
        FlowManager.getDatabaseForTable(onTable).getWritableConnection().execSql(createSql());
    }

    public void drop() {
        FlowManager.getDatabaseForTable(onTable).getWritableConnection().execSql("DROP TRIGGER IF EXISTS " + StringUtils.quoteIfNeeded(name));
    }
}
