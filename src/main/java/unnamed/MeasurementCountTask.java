package unnamed;

import android.database.CursorWrapper;

import com.raizlabs.android.dbflow.config.FlowManager;

import de.zalriza.android.wlanapp.utils.BackgroundTask;
import de.zalriza.android.wlanapp.utils.ExecuteJob;

/**
 * Counts the period rows belonging to one measurement, off the main thread.
 */
public final class MeasurementCountTask extends BackgroundTask {

    public final long measurementId;
    public ResultListener listener;

    public MeasurementCountTask(MeasurementCountCallback resultListener, long measurementId) {
        this.listener = resultListener;
        this.measurementId = measurementId;
    }

    @Override
    public final void detach() {
        // After detach, a finished result is dropped instead of delivered.
        listener = null;
    }

    @Override
    public final Object doInBackground(Object[] params, ExecuteJob job) {
        long measurementId = this.measurementId;

        // Ids below 1 are rejected and yield null, so onPostExecute reports nothing.
        if (measurementId >= 1L) {
            Measurement measurement
                    = (Measurement) (new SelectQuery(new QueryBuilder(new ConditionGroup(new SelfBound[0]), Measurement.class), new Condition[]{
                    MeasurementAdapter.idProperty.eq(measurementId)
            })).querySingle();

            // Stays -1 when no measurement matches or the cursor has no rows.
            int count = -1;
            if (measurement != null) {
                String idList = DeviceRepository.toSqlList(DeviceRepository.collectKeys(measurement));
                String tableAsString = FlowManager.j(MeasurementPeriodTable.class);

                // counts the period rows whose key column is in the list built from the measurement
                String sqlQuery = StringFormat.appendAndBuild(
                        new StringBuilder("SELECT count(name) FROM (SELECT * FROM ")
                            .append(tableAsString).append("WHERE ")
                            .append(MeasuringPeriodColumns.keyColumn).append(" IN "), idList, ") ", tableAsString);

                CursorWrapper cursor = ((SqliteDatabaseWrapper) FlowManager.f(MeasurementPeriodTable.class).h()).rawQuery(sqlQuery, null);

                int columnIndex = cursor.getColumnIndex("count(name)");
                // A missing count column aborts with null, so no result reaches the listener.
                if (columnIndex == -1) {
                    ErrorLog.report("Failed requirement.");
                    return null;
                }
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(columnIndex);
                }

                cursor.close();
            }
            return new Integer(count);
        }

        ErrorLog.report("Invalid measurement id");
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
