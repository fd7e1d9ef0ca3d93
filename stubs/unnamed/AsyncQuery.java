// Stand-in for DBFlow's AsyncQuery: runs a query on the database's transaction thread. With a
// callback it loads the first matching model and hands it to the callback on the main thread;
// without one it executes the query (a DELETE deletes).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.FlowManager;

public class AsyncQuery<T> {
    public interface Callback<T> {
        void onResult(T result);
    }

    public final SelectQuery<T> query;
    public Callback<T> callback;

    public AsyncQuery(SelectQuery<T> query) {
        this.query = query;
    }

    public void execute() {
        final Callback<T> resultCallback = callback;
        FlowManager.getDatabaseForTable(query.from.table).connectionHelper.add(() -> {
            if (resultCallback == null) {
                query.execute();
                return;
            }
            T result = query.querySingle();
            new Handler(Looper.getMainLooper()).post(() -> resultCallback.onResult(result));
        });
    }
}
