/*
 * Runs a count query in doInBackground and hands the number to a listener in onPostExecute.
 * doInBackground loads the measurement by id, collects its period ids, and counts the rows of the
 * period table that belong to those periods. It returns -1 when the measurement is absent, and
 * null for an id below 1 or a missing count column. onPostExecute forwards only non-null results.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.FlowManager;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.utils.BackgroundTask;
import de.zalriza.android.wlanapp.utils.ExecuteJob;

/**
 * Counts the named samples (measuring points) of one measurement, off the main thread.
 */
public final class MeasurementCountTask extends BackgroundTask {

    public final long measurementId;
    public ResultListener listener;

    public MeasurementCountTask(ResultListener resultListener, long measurementId) {
        this.listener = resultListener;
        this.measurementId = measurementId;
    }

    /**
     * After this call, onPostExecute delivers nothing, because it checks listener for null.
     */
    public final void detach() {
        listener = null;
    }

    @Override
    public final Object doInBackground(Object[] params, ExecuteJob job) {
        long measurementId = this.measurementId;

        // Ids below 1 are logged and give a null result, which onPostExecute ignores.
        if (measurementId >= 1L) {
            Measurement measurement
                    = new SelectQuery<>(new QueryBuilder<>(new ConditionGroup2(), Measurement.class),
                    MeasurementAdapter.idProperty.eq(measurementId)).querySingle();

            // -1 marks a missing measurement, so it can be told apart from a real count of 0.
            int count = -1;
            if (measurement != null) {
                Long[] periodIds = DeviceRepository.getPeriodIds(measurement);
                // There is one argument per period id, plus a last one for the name comparison,
                // matching the order of the ? marks in the query. For example, 3 ids give 4
                // arguments.
                String[] args = new String[periodIds.length + 1];
                for (int i = 0; i < periodIds.length; i++) {
                    args[i] = String.valueOf(periodIds[i]);
                }
                args[periodIds.length] = "";
                String tableAsString = FlowManager.getTableName(MeasurementPeriodTable.class);

                // counts the named rows of the measurement's periods (count skips NULL names)
                String sqlQuery = "SELECT count(name) FROM (SELECT * FROM " + tableAsString + " WHERE "
                        + MeasuringPeriodColumns.measurementPeriodId.getQuery() + " IN " + DeviceRepository.sqlPlaceholders(periodIds.length)
                        + " AND name != ?) " + tableAsString;

                CursorReader cursor = FlowManager.getDatabaseForTable(MeasurementPeriodTable.class).getWritableConnection().rawQuery(sqlQuery, args);

                // The column is looked up by its expression text, which is how the SELECT names
                // it.
                int columnIndex = cursor.getColumnIndex("count(name)");
                if (columnIndex == -1) {
                    FileLog.errorWithTag("MeasurementCountTask", "Failed requirement.");
                    cursor.close();
                    return null;
                }
                // If there is no row, count stays -1.
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(columnIndex);
                }

                // The cursor is also closed on the early return above, so it is closed on every
                // path after rawQuery.
                cursor.close();
            }
            return Integer.valueOf(count);
        }

        FileLog.errorWithTag("MeasurementCountTask", "Invalid measurement id");
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        Integer number = (Integer) result;

        if (number != null && listener != null) {
            listener.onResult(number);
        }
    }

    public interface ResultListener {
        void onResult(int number);
    }

}
