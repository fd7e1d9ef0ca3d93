// Stand-in for DBFlow's Migration: work that brings an older database file to a newer version.
package unnamed;

public abstract class Migration {
    public void onPreMigrate() {
    }

    public void migrate(DatabaseWrapper database) {
    }

    public void onPostMigrate() {
    }
}
