/*
 * Loads one measurement in the background and builds its chart samples and a list of per-period
 * items for a ChartBitmapExporter. doInBackground stores its output in result and returns null,
 * and onPostExecute reads that field, so the two must run in that order. Short measurements use
 * every raw sample. Longer ones are averaged into at most batchSize chunks by raw SQL in one
 * transaction. Each measuring period becomes a MenuItemState holding its named points and, when
 * one of the known devices owns the period's access point, that device's WAN rates and link type.
 */
package unnamed;

import android.database.CursorWrapper;

import com.raizlabs.android.dbflow.config.FlowManager;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.utils.BackgroundTask;
import de.zalriza.android.wlanapp.utils.ExecuteJob;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;

public final class MeasurementAggregationTask extends BackgroundTask {
    /**
     * Set to 100 in the constructor; it is both the span in seconds up to which raw samples are
     * used and the most chunks built above that span.
     */
    public final byte batchSize;
    public final long measurementId;

    /**
     * Written only by doInBackground; null when no usable measurement was found.
     */
    public AggregationResult result;

    public final ChartBitmapExporter callback;

    public MeasurementAggregationTask(ChartBitmapExporter callback, long measurementId) {
        this.callback = callback;
        this.measurementId = measurementId;
        this.batchSize = (byte) 100;
    }

    @Override
    public final Object doInBackground(Object[] params, ExecuteJob job) {
        // The service's last writes went through the model caches; the triggers' aggregates are
        // only in the tables, so the caches must not answer.
        FlowManager.getModelAdapter(Measurement.class).getModelCache().clear();
        FlowManager.getModelAdapter(MeasuringPeriod.class).getModelCache().clear();
        long id = this.measurementId;
        byte batchSize = this.batchSize;
        AggregationResult aggregation = new AggregationResult();
        // Counts loads of the measurement; the loop below stops after the third.
        int attempts = 0;
        Measurement measurement;
        Property<Long> idColumn = MeasurementAdapter.idProperty;
        // Reloads the measurement a few times while its end still lies before its start
        while (true) {
            // An id of 0 is not looked up; the row with the highest id is taken instead, through a
            // descending order and querySingle.
            if (id == 0L) {
                FileLog.Log2.errorWithTag("ERR",
                        "Should load invalid measurementId 0, trying highest measurement ID in database instead.");
                SelectQuery<Measurement> query = new SelectQuery<>(new QueryBuilder<>(new ConditionGroup2(), Measurement.class));
                OrderClause orderClause = new OrderClause();
                orderClause.column = idColumn;
                orderClause.ascending = false;
                query.orderings.add(orderClause);
                measurement = query.querySingle();
            } else {
                measurement = new SelectQuery<>(new QueryBuilder<>(new ConditionGroup2(), Measurement.class), idColumn.eq(id)).querySingle();
            }
            if (measurement != null) {
                // Trace for a row whose end stays before its start: loads 1 and 2 continue, load 3
                // fails both tests and falls through, so the measurement counts as missing.
                if (++attempts < 3 && measurement.timestampEnd < measurement.timestampStart) {
                    continue;
                }
                if (measurement.timestampEnd >= measurement.timestampStart) {
                    break;
                }
            }
            // Reached when no row was found, or when the end was still before the start after
            // three loads.
            measurement = null;
            break;
        }

        if (measurement == null) {
            String message = "Could not find data for id " + id + ", empty aggregation";
            FileLog.Log2.errorWithTag("ERR", message);
            // A null aggregation makes onPostExecute report that there is no data.
            aggregation = null;
        } else {
            List<LatencySample> samples;
            // Up to batchSize seconds every sample is a bar; longer measurements are averaged
            // into batchSize runs of samples.
            if ((measurement.timestampEnd - measurement.timestampStart) / 1000L <= batchSize) {
                // Integer division truncates, so a span of 100,999 ms counts as 100 s and still
                // takes this raw path, while 101,000 ms takes the chunked one.
                samples = LatencySample.fromRows(DeviceRepository.querySamples(-1, measurement.measurementId), measurement.loadSamples());
            } else {
                Long[] periodIds = DeviceRepository.getPeriodIds(measurement);
                if (periodIds.length == 0) {
                    // A measurement without periods gets an empty sample list instead of running
                    // any query.
                    samples = new ArrayList<>();
                } else {
                    String tableName = FlowManager.getTableName(MeasurementPeriodTable.class);
                    String periodIdColumn = MeasuringPeriodColumns.measurementPeriodId.getQuery();
                    String idList = DeviceRepository.sqlPlaceholders(periodIds.length);
                    // Each period id becomes one string argument, in periodIds order, to match the
                    // placeholders of idList.
                    String[] idArgs = new String[periodIds.length];
                    for (int i = 0; i < periodIds.length; i++) {
                        idArgs[i] = String.valueOf(periodIds[i]);
                    }
                    DatabaseWrapper connection = FlowManager.getDatabaseForTable(MeasurementPeriodTable.class).getWritableConnection();
                    long rowCount;
                    CursorReader countCursor = connection.rawQuery("SELECT count(*) FROM " + tableName + " WHERE " + periodIdColumn + " IN " + idList, idArgs);
                    try {
                        // An empty cursor counts as zero rows; closing in finally releases the
                        // cursor even if reading throws.
                        rowCount = countCursor.moveToFirst() ? countCursor.getLong(0) : 0L;
                    } finally {
                        countCursor.close();
                    }
                    // Example: 250 rows give ceil(2.5) = 3 rows per chunk, so 84 chunks hold data
                    // and the rest come back empty; 0 rows give 0, and the loop does not run.
                    int chunkSize = (int) Math.ceil((double) rowCount / batchSize);
                    ArrayList<LatencySample> chunks = new ArrayList<>();
                    String periodIdsColumn = DeviceRepository.PERIOD_IDS_COLUMN;
                    // count(*): the samples of the run; their names are null unless they are measuring points
                    String sql = "SELECT avg(dbm), avg(bandwidth), avg(latency), count(*), sum(is_disconnected), "
                            + periodIdsColumn + " FROM (SELECT * FROM " + tableName + " WHERE " + periodIdColumn + " IN " + idList
                            + " ORDER BY timestamp, mId LIMIT ? OFFSET ?)";
                    // The two extra slots at the end take the LIMIT and OFFSET values, rewritten
                    // for each chunk.
                    String[] args = new String[idArgs.length + 2];
                    System.arraycopy(idArgs, 0, args, 0, idArgs.length);
                    // endTransaction in finally runs even if a chunk query throws; the transaction
                    // is marked successful only after every chunk was read.
                    connection.beginTransaction();
                    try {
                        // Averages the samples chunk by chunk
                        for (int chunk = 0; chunk < batchSize && chunkSize > 0; chunk++) {
                            args[idArgs.length] = String.valueOf(chunkSize);
                            // The cast to long keeps chunkSize times chunk from overflowing int
                            // before it becomes the offset.
                            args[idArgs.length + 1] = String.valueOf((long) chunkSize * chunk);
                            CursorReader cursor = connection.rawQuery(sql, args);
                            // Chunks past the last row return a count of 0 and add no sample, so
                            // the list can hold fewer than batchSize entries.
                            if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("count(*)")) > 0) {
                                int dbm = cursor.getInt(cursor.getColumnIndex("avg(dbm)"));
                                float bandwidth = cursor.getFloat(cursor.getColumnIndex("avg(bandwidth)"));
                                int latency = cursor.getInt(cursor.getColumnIndex("avg(latency)"));
                                int count = cursor.getInt(cursor.getColumnIndex("count(*)"));
                                int disconnects = cursor.getInt(cursor.getColumnIndex("sum(is_disconnected)"));
                                String idsText = cursor.getString(cursor.getColumnIndex(periodIdsColumn));
                                // The set drops duplicate ids and keeps the order of first sight,
                                // and empty pieces are skipped: "3,,5,3" yields 3 then 5.
                                LinkedHashSet<Long> parsedIds = new LinkedHashSet<>();
                                if (idsText != null) {
                                    for (String idString : idsText.split(",")) {
                                        if (idString.length() != 0) {
                                            parsedIds.add(Long.parseLong(idString));
                                        }
                                    }
                                }
                                // A chunk without any period ids adds no sample at all.
                                if (!parsedIds.isEmpty()) {
                                    Long[] chunkPeriodIds = parsedIds.toArray(new Long[0]);
                                    SelectQuery<MeasuringPeriod> periodQuery = new SelectQuery<>(new QueryBuilder<>(new ConditionGroup2(), MeasuringPeriod.class),
                                            MeasuringPeriodAdapter.idProperty.in(chunkPeriodIds[0], Arrays.copyOfRange(chunkPeriodIds, 1, chunkPeriodIds.length)));
                                    OrderClause byId = new OrderClause();
                                    byId.column = MeasuringPeriodAdapter.idProperty;
                                    byId.ascending = true;
                                    periodQuery.orderings.add(byId);
                                    chunks.add(new LatencySample(dbm, bandwidth, latency, count, disconnects > 0, periodQuery.queryList()));
                                }
                            }
                            cursor.close();
                        }
                        connection.setTransactionSuccessful();
                    } finally {
                        connection.endTransaction();
                    }
                    // Numbers the chunks and marks those where the period changed
                    LatencySample.numberPeriods(chunks);
                    samples = chunks;
                }
            }

            // entryIndex numbers the measuring points across all periods, starting at 1.
            List<MeasuringPeriod> periods = measurement.loadSamples();
            List<NetworkDevice> devices = DeviceRepository.devices();
            int size = periods.size();
            int entryIndex = 1;
            MenuItemState item = null;
            MeasuringPeriod previousPeriod = null;
            int next;
            for (int position = 0; position < size; position = next) {
                MeasuringPeriod period = periods.get(position);
                next = position + 1;
                item = new MenuItemState(next, period);
                // The first period is selected and the last locked; a single period gets both.
                item.selected = position == 0;
                item.locked = position == periods.size() - 1;
                if (previousPeriod != null && previousPeriod != period) {
                    // The gap from the previous period's end to this one's start; for example, an
                    // end of 1000 and a start of 1500 give 500. The first period leaves it unset.
                    item.lastSeen = period.timestampStart - previousPeriod.timestampEnd;
                }

                // The named samples of the period are its measuring points
                ArrayList<MeasuringPoint> entries = new ArrayList<>();
                SelectQuery<MeasurementPeriodTable> query = new SelectQuery<>(new QueryBuilder<>(new ConditionGroup2(), MeasurementPeriodTable.class),
                        MeasuringPeriodColumns.measurementPeriodId.eq(period.measurementPeriodId));
                // The name condition built from suffix, rawValue and negated is ANDed onto the
                // period filter; rows come back in timestamp order.
                SqlOperation<String> expression = MeasuringPeriodColumns.name.createOperator();
                expression.suffix = "!=";
                // Reset for each period, so a period without a device link type gets the empty
                // text and not the previous period's value.
                String linkTypeText = "";
                expression.rawValue = "";
                expression.negated = true;
                query.conditions.and(expression);
                OrderClause byTime = new OrderClause();
                byTime.column = MeasuringPeriodColumns.timestamp;
                byTime.ascending = true;
                query.orderings.add(byTime);
                List<MeasurementPeriodTable> rows = query.queryList();
                MeasuringPoint entry = null;
                for (MeasurementPeriodTable row : rows) {
                    String label = row.name;
                    entry = new MeasuringPoint();
                    // An empty or null name becomes a null label.
                    entry.label = label != null && label.length() != 0 ? label : null;
                    entry.dbm = (int) row.dbm;
                    entry.bandwidth = row.bandwidth;
                    entry.last = false;
                    entry.index = entryIndex;
                    entries.add(entry);
                    entryIndex++;
                }
                // Only the period's final point is marked last; a period without named rows keeps
                // an empty list.
                if (entry != null) {
                    entry.last = true;
                }

                item.entries = entries;
                // The router that the period's access point belongs to
                String mac = item.sourceData.bssid;
                NetworkDevice device = null;
                if (mac != null) {
                    // The first device whose sub-device MACs include the period's BSSID is used; a
                    // null BSSID matches none.
                    for (NetworkDevice candidate : devices) {
                        if (candidate.containsSubDeviceMac(mac)) {
                            device = candidate;
                            break;
                        }
                    }
                }

                if (device != null && device.isAvmProduct) {
                    // Rates are divided by one million and rounded; for example, 250,000,000
                    // becomes 250.
                    item.downstreamMbit = Math.round(device.getWanBitrateDownstream() / 1E06);
                    item.upstreamMbit = Math.round(device.getWanBitrateUpstream() / 1E06);
                }

                String linkType;
                if (device != null && device.isAvmProduct) {
                    linkType = device.linkType;
                } else {
                    linkType = null;
                }
                // Without a matching device, or when its product flag is false, the link type
                // stays empty.
                if (linkType != null) {
                    linkTypeText = linkType;
                }

                item.linkType = linkTypeText;
                ArrayList<MenuItemState> items = aggregation.periodItems;
                // Created on first use, so periodItems stays null for a measurement without
                // periods.
                if (items == null) {
                    items = new ArrayList<>();
                    aggregation.periodItems = items;
                }

                items.add(item);
                previousPeriod = period;
            }

            // Set only when exactly one period was loaded.
            if (item != null && periods.size() == 1) {
                item.single = true;
            }

            aggregation.measurement = measurement;
            aggregation.samples = samples;
        }

        this.result = aggregation;
        return null;
    }

    @Override
    public final void onPostExecute(Object value) {
        AggregationResult result = this.result;
        ChartBitmapExporter callback = this.callback;
        if (result == null) {
            callback.hasData = false;
            // Notifies property id 49 after the hasData change, in both branches.
            callback.notifyPropertyChanged(49);
        } else {
            callback.hasData = true;
            callback.notifyPropertyChanged(49);
            Measurement measurement = result.measurement;
            String name = measurement.name;
            callback.title = name;
            callback.description = name;
            callback.aggregation = result;
            // loaded is set before property id 0 is notified.
            callback.loaded.set(true);
            callback.notifyPropertyChanged(0);
        }

        // Assigned in both branches, so a failed load also replaces any earlier aggregation with
        // null.
        callback.aggregation = result;
    }
}
