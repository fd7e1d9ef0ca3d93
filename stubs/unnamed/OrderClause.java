// Stand-in for DBFlow's OrderBy: one column of a query's ORDER BY, descending unless ascending is set.
package unnamed;

public final class OrderClause {
    public Identifiable column;
    public boolean ascending;
}
