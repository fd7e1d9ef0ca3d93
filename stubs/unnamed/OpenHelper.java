// Stand-in for DBFlow's OpenHelper: opens the database file and hands out its connection.
package unnamed;

public interface OpenHelper {
    void initialize();

    DatabaseWrapper getDatabase();
}
