// Stand-in for DBFlow's DatabaseConfig.OpenHelperCreator: builds the open helper of a database.
package unnamed;

public interface OpenHelperCreator {
    OpenHelper createHelper(BaseDatabase database, SessionStateCallback listener);
}
