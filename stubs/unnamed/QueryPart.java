// Stand-in for DBFlow's query-part marker: an operator that renders itself as SQL text.
package unnamed;

public interface QueryPart extends Identifiable {
}
