// Stand-in for DBFlow's SQLOperator: one WHERE condition with the separator (AND/OR) in front of it.
package unnamed;

public interface Condition {
    void appendTo(StringUtils query);

    Condition setName(String separator);

    String getName();

    boolean hasName();

    /** The column the condition is on. */
    String getSqlText();

    Object value();

    default Condition withName(String separator) {
        return setName(separator);
    }
}
