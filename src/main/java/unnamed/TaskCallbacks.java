/*
 * Callbacks a task reports through: readiness, coded events and errors, loaded names, results, and
 * two requests returning a CompletableTask.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public interface TaskCallbacks {
	void onReady();
	void onEvent(int code, String message);
	void onNamesLoaded(List<String> names);
	void onError(int code);
	CompletableTask request(HashMap params);
	void onResult(int type, int status, String key, String value);
	CompletableTask requestWithResult(int type, int status, String key, String value);
}
