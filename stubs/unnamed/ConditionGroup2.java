// Stand-in for DBFlow's Select: the SELECT head of a query, all columns when none are given.
package unnamed;

public final class ConditionGroup2 implements Identifiable {
    public final SelfBound[] columns;

    public ConditionGroup2(SelfBound... columns) {
        this.columns = columns;
    }

    @Override
    public String getQuery() {
        if (columns.length == 0) {
            return "SELECT *";
        }
        StringBuilder query = new StringBuilder("SELECT ");
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                query.append(",");
            }
            query.append(columns[i].getQuery());
        }
        return query.toString();
    }
}
