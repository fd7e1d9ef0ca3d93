// Stand-in for DBFlow's operand of an operator (its column name).
package unnamed;

public interface SqlOperand extends Identifiable {
    String toSql();
}
