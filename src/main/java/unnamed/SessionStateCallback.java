/*
 * Callbacks for a SqliteDatabaseWrapper session: started, stopped, and two progress calls that
 * carry a percentage and an untilBlocked int.
 */
package unnamed;

public interface SessionStateCallback {
	public void onStarted(SqliteDatabaseWrapper session);

	public void onProgress(SqliteDatabaseWrapper session, int percentage, int untilBlocked);

	public void onPrepared(SqliteDatabaseWrapper session, int percentage, int untilBlocked);

	public void onStopped(SqliteDatabaseWrapper session);
}
