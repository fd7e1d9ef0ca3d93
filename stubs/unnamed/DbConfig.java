// Stand-in for DBFlow's DatabaseConfig: per-database settings handed to FlowManager through FlowConfig.
package unnamed;

public final class DbConfig {
    public final OpenHelperCreator openHelperCreator;
    public final ChangeNotifier modelNotifier;
    /** Null keeps the database's own name. */
    public final String databaseName;
    public final SessionStateCallback sessionCallback;

    public DbConfig(Builder builder) {
        this.openHelperCreator = builder.openHelperCreator;
        this.modelNotifier = builder.modelNotifier;
        this.databaseName = builder.databaseName;
        this.sessionCallback = builder.sessionCallback;
    }

    public static final class Builder {
        public OpenHelperCreator openHelperCreator;
        public ChangeNotifier modelNotifier;
        public String databaseName;
        public SessionStateCallback sessionCallback;
    }
}
