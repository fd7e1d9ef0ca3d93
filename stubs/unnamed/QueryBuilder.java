// Stand-in for DBFlow's From: "<SELECT or DELETE> FROM table", the start of a SelectQuery.
package unnamed;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public final class QueryBuilder<T> implements Identifiable {
    public final Identifiable head;
    public final Class<T> table;

    public QueryBuilder(Identifiable head, Class<T> table) {
        this.head = head;
        this.table = table;
    }

    public boolean isDelete() {
        return head instanceof DeleteOptions;
    }

    @Override
    public String getQuery() {
        return head.getQuery() + " FROM " + FlowManager.getTableName(table);
    }

    public List<T> queryList() {
        return new SelectQuery<>(this).queryList();
    }

    public T querySingle() {
        return new SelectQuery<>(this).querySingle();
    }
}
