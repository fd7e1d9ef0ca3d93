// Stand-in for DBFlow's Query: anything that renders itself as SQL text.
package unnamed;

public interface Identifiable {
    String getQuery();
}
