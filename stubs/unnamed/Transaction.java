// Stand-in for DBFlow's ITransaction: work run inside one database transaction.
package unnamed;

public interface Transaction {
    void run(DatabaseWrapper database);
}
