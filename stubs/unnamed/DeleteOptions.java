// Stand-in for DBFlow's Delete: the DELETE head of a query.
package unnamed;

public final class DeleteOptions implements Identifiable {
    @Override
    public String getQuery() {
        return "DELETE";
    }
}
