package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;

/**
 * Description: Notifies content observers about changes of tables and rows.
 */
public final class ContentChangeNotifier implements ChangeNotifier {

    /**
     * {@inheritDoc}
     */
    @Override
    public final <T> void notifyTableChanged(Class<T> table, us.a action) {
        if (NotifyState.counter.get() > 0) {
            ContentResolver resolver = FlowManager.getContext().getContentResolver();
            Uri.Builder builder = new Uri.Builder().scheme("dbflow").authority("com.dbflow.authority")
                    .appendQueryParameter("tableName", FlowManager.getTableName(table));
            if (action != null) {
                builder.fragment(action.name());
            }
            // Passing null excludes no observer, and true requests a network sync, per
            // ContentResolver.notifyChange.
            resolver.notifyChange(builder.build(), null, true);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final <T> void notifyRowChanged(T model, ModelAccessor<T> accessor, us.a action) {
        if (NotifyState.counter.get() > 0) {
            ContentResolver resolver = FlowManager.getContext().getContentResolver();
            Class<T> modelClass = accessor.getModelClass();
            // These are the model's primary key conditions, so the uri addresses one row; for
            // example, a key id of 7 adds id=7.
            ArrayList conditions = accessor.getPrimaryConditionClause(model).conditions;
            Uri.Builder builder = new Uri.Builder().scheme("dbflow").authority("com.dbflow.authority")
                    .appendQueryParameter("tableName", FlowManager.getTableName(modelClass));
            builder.fragment(action.name());
            // Each primary key condition becomes a query parameter of the notification uri.
            for (QueryCondition condition : (ArrayList<QueryCondition>) conditions) {
                builder.appendQueryParameter(Uri.encode(condition.columnName()),
                        Uri.encode(String.valueOf(condition.value())));
            }
            resolver.notifyChange(builder.build(), null, true);
        }
    }
}
