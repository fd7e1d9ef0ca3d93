// Stand-in for DBFlow's Where: a SELECT or DELETE with its conditions, run with bound parameters.
package unnamed;

import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class SelectQuery<T> implements Identifiable {
    public final QueryBuilder<T> from;
    public final ConditionGroup conditions = new ConditionGroup();
    /** ORDER BY, in this order. */
    public final ArrayList<OrderClause> orderings = new ArrayList<>();
    /** Below 0 means no LIMIT. */
    public int limit = -1;

    public SelectQuery(QueryBuilder<T> from, Condition... conditions) {
        this.from = from;
        for (Condition condition : conditions) {
            this.conditions.and(condition);
        }
    }

    private String render(List<Object> args) {
        StringUtils query = new StringUtils<>(from.getQuery());
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.render(query, args);
        }
        for (int i = 0; i < orderings.size(); i++) {
            OrderClause ordering = orderings.get(i);
            query.append(i == 0 ? " ORDER BY " : ",").append(ordering.column.getQuery()).append(ordering.ascending ? " ASC" : " DESC");
        }
        if (limit >= 0) {
            query.append(" LIMIT ").append(limit);
        }
        return query.toString();
    }

    /** The SQL with "?" in place of the values. */
    @Override
    public String getQuery() {
        return render(new ArrayList<>());
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(from.table).getWritableConnection();
    }

    public CursorReader query() {
        return query(database());
    }

    public CursorReader query(DatabaseWrapper database) {
        ArrayList<Object> args = new ArrayList<>();
        String sql = render(args);
        String[] textArgs = new String[args.size()];
        for (int i = 0; i < textArgs.length; i++) {
            textArgs[i] = String.valueOf(args.get(i));
        }
        FlowLog.log(FlowLog.Level.V, "Executing query: " + sql, null);
        return database.rawQuery(sql, textArgs);
    }

    public List<T> queryList() {
        return queryList(database());
    }

    public List<T> queryList(DatabaseWrapper database) {
        return FlowManager.getModelAdapter(from.table).loadList(query(database));
    }

    /** The first matching model, or null. */
    public T querySingle() {
        return querySingle(database());
    }

    public T querySingle(DatabaseWrapper database) {
        return FlowManager.getModelAdapter(from.table).loadSingle(query(database));
    }

    /** Number of matching rows. */
    public long count(DatabaseWrapper database) {
        ArrayList<Object> args = new ArrayList<>();
        String sql = "SELECT COUNT(*) FROM (" + render(args) + ")";
        SqlStatement statement = database.compileStatement(sql);
        try {
            bind(statement, args);
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    public boolean hasData(DatabaseWrapper database) {
        return count(database) > 0;
    }

    public void execute() {
        execute(database());
    }

    /** Runs a DELETE (listeners of the table hear DELETE when rows went), or a SELECT whose rows are dropped. */
    public void execute(DatabaseWrapper database) {
        if (!from.isDelete()) {
            query(database).close();
            return;
        }
        ArrayList<Object> args = new ArrayList<>();
        String sql = render(args);
        FlowLog.log(FlowLog.Level.V, "Executing query: " + sql, null);
        SqlStatement statement = database.compileStatement(sql);
        long rows;
        try {
            bind(statement, args);
            rows = statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
        if (rows > 0) {
            FlowManager.getModelNotifier(from.table).notifyByType(from.table, BaseModel.NotifyMode.DELETE);
        }
    }

    private static void bind(SqlStatement statement, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            statement.bindValue(i + 1, args.get(i));
        }
    }
}
