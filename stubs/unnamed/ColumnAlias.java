// Stand-in for DBFlow's NameAlias: a column name, rendered backtick-quoted.
package unnamed;

public final class ColumnAlias implements SqlOperand {
    public final String name;

    public ColumnAlias(String name) {
        this.name = name;
    }

    @Override
    public String getQuery() {
        return StringUtils.quoteIfNeeded(name);
    }

    @Override
    public String toSql() {
        return getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
