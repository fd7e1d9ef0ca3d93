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
    public final byte batchSize;
    public final long measurementId;

    public AggregationResult result;

    public final ChartBitmapExporter callback;

    public MeasurementAggregationTask(ChartBitmapExporter callback, long measurementId) {
        this.callback = callback;
        this.measurementId = measurementId;
        this.batchSize = (byte) 100;
    }

    @Override
    public final Object doInBackground(Object[] params, ExecuteJob job) {
        BaseDatabase database = FlowManager.d();
        TableModelAdapter measurementAdapter = (TableModelAdapter) database.modelAdapters.get(Measurement.class);
        ((ModelMap) measurementAdapter.getModelCache()).cache.clear();
        TableModelAdapter periodAdapter = (TableModelAdapter) database.modelAdapters.get(MeasuringPeriod.class);
        ((ModelMap) periodAdapter.getModelCache()).cache.clear();
        long id = this.measurementId;
        byte batchSize = this.batchSize;
        AggregationResult aggregation = new AggregationResult();
        aggregation.scale = -1.0F;
        int attempts = 0;
        Measurement measurement;
        TypedColumn idColumn;
        // Reloads the measurement a few times while its end still lies before its start
        while (true) {
            if (id == 0L) {
                FileLog.Log2.errorWithTag("ERR",
                        "Should load invalid measurementId 0, trying highest measurement ID in database instead.");
                SelfBound[] columns = new SelfBound[0];
                ConditionGroup2 select = new ConditionGroup2(columns);
                QueryBuilder from = new QueryBuilder<>(select, Measurement.class);
                idColumn = MeasurementAdapter.INSTANCE;
                QueryCondition[] conditions = new QueryCondition[0];
                SelectQuery query = new SelectQuery<>(from, conditions);
                ArrayList orderings = query.orderings;
                ColumnProperty column = idColumn.columnName;
                OrderClause orderClause = new OrderClause();
                orderClause.column = column;
                orderings.add(orderClause);
                measurement = (Measurement) query.querySingle();
            } else {
                SelfBound[] columns = new SelfBound[0];
                ConditionGroup2 select = new ConditionGroup2(columns);
                QueryBuilder from = new QueryBuilder<>(select, Measurement.class);
                idColumn = MeasurementAdapter.INSTANCE;
                QueryCondition[] conditions = {idColumn.eq(id)};
                measurement = (Measurement) new SelectQuery<>(from, conditions).querySingle();
            }
            if (measurement != null) {
                if (++attempts < 3 && measurement.timestampEnd < measurement.timestampStart) {
                    continue;
                }
                if (measurement.timestampEnd >= measurement.timestampStart) {
                    break;
                }
            }
            measurement = null;
            break;
        }

        if (measurement == null) {
            String message = "Could not find data for id " + id + ", empty aggregation";
            FileLog.Log2.errorWithTag("ERR", message);
            aggregation = null;
        } else {
            List samples;
            if ((measurement.timestampEnd - measurement.timestampStart) / 1000L <= batchSize) {
                samples = LatencySample.SAMPLER.fromRows(DeviceRepository.querySamples(-1, measurement.measurementId));
            } else {
                long loadedId = measurement.measurementId;
                EmptyCollection empty = EmptyCollection.INSTANCE;
                if (loadedId < 1L) {
                    Util.fail("Invalid measurement id");
                    return null;
                }
                SelfBound[] columns = new SelfBound[0];
                ConditionGroup2 select = new ConditionGroup2(columns);
                QueryBuilder from = new QueryBuilder<>(select, Measurement.class);
                QueryCondition[] conditions = {idColumn.eq(loadedId)};
                Measurement reloaded = (Measurement) new SelectQuery<>(from, conditions).querySingle();
                if (reloaded == null) {
                    samples = empty;
                } else {
                    Long[] periodIds = DeviceRepository.getPeriodIds(reloaded);
                    ConditionGroup2 sampleSelect = Queries.selectAll();
                    QueryBuilder sampleFrom = new QueryBuilder<>(sampleSelect, MeasurementPeriodTable.class);
                    TypedColumn periodColumn = MeasuringPeriodColumns.MEASUREMENT_ID;
                    Long firstPeriodId = periodIds[0];
                    QueryCondition[] sampleConditions = {periodColumn.in(firstPeriodId, Arrays.copyOf(periodIds, periodIds.length))};
                    Queriable sampleQuery = new SelectQuery<>(sampleFrom, sampleConditions);
                    int chunkSize = (int) Math.ceil((double) sampleQuery.count(FlowManager.k(sampleQuery.table)) / batchSize);
                    ArrayList chunks = new ArrayList<>();
                    String tableName = FlowManager.j(MeasurementPeriodTable.class);
                    String idList = DeviceRepository.toSqlList(periodIds);
                    DbConnection connection = FlowManager.e().getWritableDatabase();
                    SqliteDbConnection transaction = (SqliteDbConnection) connection;
                    transaction.beginTransaction();
                    // Averages the samples chunk by chunk
                    for (int chunk = 0; chunk < batchSize; chunk++) {
                        String periodIdsColumn = DeviceRepository.PERIOD_IDS_COLUMN;
                        TypedColumn<Long> periodIdColumn = MeasuringPeriodColumns.MEASUREMENT_ID;
                        String sql = StringConcat.finish(Util.concat("SELECT avg(dbm), avg(bandwidth), avg(latency), count(name), sum(is_disconnected), ",
                                periodIdsColumn, " FROM (SELECT * FROM ", tableName, " WHERE ").append(periodIdColumn).append("").append(idList)
                                .append(" LIMIT ").append(chunkSize).append(" OFFSET ").append((long) (chunkSize * chunk)), ") ", tableName);
                        CursorWrapper cursor = ((SqliteDbConnection) FlowManager.f(MeasurementPeriodTable.class).getWritableDatabase()).rawQuery(sql, null);
                        if (cursor.moveToFirst()) {
                            int firstColumnValue = cursor.getInt(cursor.getColumnIndex(""));
                            float bandwidth = cursor.getFloat(cursor.getColumnIndex("avg(bandwidth)"));
                            int latency = cursor.getInt(cursor.getColumnIndex("avg(latency)"));
                            int count = cursor.getInt(cursor.getColumnIndex("count(name)"));
                            int disconnects = cursor.getInt(cursor.getColumnIndex("sum(is_disconnected)"));
                            String idsText = cursor.getString(cursor.getColumnIndex(periodIdsColumn));
                            Long[] chunkPeriodIds;
                            if (idsText != null && idsText.length() != 0) {
                                LinkedHashSet parsedIds = new LinkedHashSet<>();
                                List parts = new DelimiterSplitter(",").split(idsText);
                                Collection trimmed;
                                // Drops trailing empty parts
                                trim: {
                                    if (!parts.isEmpty()) {
                                        ListIterator iterator = parts.listIterator(parts.size());
                                        while (iterator.hasPrevious()) {
                                            if (((String) iterator.previous()).length() != 0) {
                                                trimmed = ListUtil.take(iterator.nextIndex() + 1, parts);
                                                break trim;
                                            }
                                        }
                                    }
                                    trimmed = empty;
                                }
                                String[] idStrings = (String[]) trimmed.toArray(new String[0]);
                                for (String idString : idStrings) {
                                    parsedIds.add(Long.parseLong(idString));
                                }
                                chunkPeriodIds = new Long[parsedIds.size()];
                                Iterator idIterator = parsedIds.iterator();
                                int index = 0;
                                while (idIterator.hasNext()) {
                                    chunkPeriodIds[index] = ((Number) idIterator.next()).longValue();
                                    index++;
                                }
                            } else {
                                chunkPeriodIds = new Long[0];
                            }
                            if (chunkPeriodIds.length != 0) {
                                SelfBound[] periodColumns = new SelfBound[0];
                                ConditionGroup2 periodSelect = new ConditionGroup2(periodColumns);
                                QueryBuilder periodFrom = new QueryBuilder<>(periodSelect, MeasuringPeriod.class);
                                TypedColumn periodIdProperty = PeriodColumns.ID;
                                Long firstChunkId = chunkPeriodIds[0];
                                QueryCondition[] periodConditions = {periodIdProperty.in(firstChunkId, Arrays.copyOf(chunkPeriodIds, chunkPeriodIds.length))};
                                List periods = new SelectQuery<>(periodFrom, periodConditions).queryList();
                                chunks.add(new LatencySample(firstColumnValue, bandwidth, latency, count, disconnects > 0, periods));
                            }
                        }
                        cursor.close();
                    }
                    transaction.setTransactionSuccessful();
                    transaction.endTransaction();
                    // Numbers the chunks and marks those where the period changed
                    int nextPeriodIndex = 2;
                    LinkedHashSet previousIds = null;
                    for (LatencySample sample : (ArrayList<LatencySample>) chunks) {
                        if (previousIds == null) {
                            previousIds = sample.periodIds;
                            sample.periodIndex = 1;
                            continue;
                        }
                        LinkedHashSet currentIds = sample.periodIds;
                        Long[] currentArray = (Long[]) currentIds.toArray(new Long[0]);
                        if (currentIds.isEmpty()) {
                            FileLog.Log2.error("containsNetworkChange(): Empty period id set passed, returned false");
                        } else if (currentIds.size() <= 1) {
                            int size = previousIds.size();
                            Long[] current = (Long[]) currentIds.toArray(new Long[0]);
                            Long[] previous = (Long[]) previousIds.toArray(new Long[0]);
                            if (size != 0) {
                                if (size != 1) {
                                    long first = current[0];
                                    size--;
                                    if (first != previous[size].longValue()) {
                                        sample.networkChanged = true;
                                        sample.periodIndex = nextPeriodIndex;
                                        nextPeriodIndex += previousIds.contains(currentArray[0]) ? currentIds.size() - 1 : currentIds.size();
                                    }
                                } else if (current[0].longValue() != previous[0].longValue()) {
                                    sample.networkChanged = true;
                                    sample.periodIndex = nextPeriodIndex;
                                    nextPeriodIndex += previousIds.contains(currentArray[0]) ? currentIds.size() - 1 : currentIds.size();
                                }
                            }
                        } else {
                            sample.networkChanged = true;
                            sample.periodIndex = nextPeriodIndex;
                            nextPeriodIndex += previousIds.contains(currentArray[0]) ? currentIds.size() - 1 : currentIds.size();
                        }
                        previousIds = currentIds;
                    }
                    samples = chunks;
                }
            }

            List<MeasuringPeriod> periods = measurement.loadSamples();
            List devices = DeviceRepository.getDevices();
            int size = periods.size();
            int entryIndex = 1;
            MenuItemState item = null;
            MeasuringPeriod previousPeriod = null;
            int next;
            for (int position = 0; position < size; position = next) {
                MeasuringPeriod period = periods.get(position);
                next = position + 1;
                item = new MenuItemState(next, period);
                item.selected = position == 0;
                item.locked = position == periods.size() - 1;
                if (previousPeriod != null && previousPeriod != period) {
                    item.lastSeen = period.timestampStart - previousPeriod.timestampEnd;
                }

                ArrayList entries = new ArrayList<>();
                SelfBound[] columns = new SelfBound[0];
                ConditionGroup2 select = new ConditionGroup2(columns);
                QueryBuilder from = new QueryBuilder<>(select, MeasurementPeriodTable.class);
                QueryCondition[] conditions = {MeasuringPeriodColumns.MEASUREMENT_ID.eq(period.measurementPeriodId)};
                SelectQuery query = new SelectQuery<>(from, conditions);
                SqlExpression expression = MeasuringPeriodColumns.EXPRESSION.newCondition();
                expression.suffix = "!=";
                String linkTypeText = "";
                expression.rawValue = "";
                expression.negated = true;
                query.where.and(expression);
                List rows = query.queryList();
                ChartEntry entry = null;
                for (MeasurementPeriodTable row : (List<MeasurementPeriodTable>) rows) {
                    String label = row.bssid;
                    int rank = row.rank;
                    float quality = row.quality;
                    entry = new ChartEntry();
                    entry.index = -1;
                    entry.label = label != null && label.length() != 0 ? label : null;
                    entry.rank = rank;
                    entry.quality = quality;
                    entry.last = false;
                    entry.index = entryIndex;
                    entries.add(entry);
                    entryIndex++;
                }
                if (entry != null) {
                    entry.last = true;
                }

                item.entries = entries;
                String mac = item.period.bssid;
                Iterator iterator = devices.iterator();
                NetworkDevice device;
                do {
                    if (!iterator.hasNext()) {
                        device = null;
                        break;
                    }
                    device = (NetworkDevice) iterator.next();
                } while (!device.containsSubDeviceMac(mac));

                LongPair bitrates;
                if (device != null && device.isAvmProduct) {
                    Long downstream = device.getWanBitrateDownstream();
                    Long upstream = device.getWanBitrateUpstream();
                    bitrates = new LongPair<>(downstream, upstream);
                } else {
                    bitrates = null;
                }

                if (bitrates != null) {
                    item.downstreamMbit = MathRounding.round(((Number) bitrates.first).doubleValue() / 1E06);
                    item.upstreamMbit = MathRounding.round(((Number) bitrates.second).doubleValue() / 1E06);
                }

                String linkType;
                if (device != null && device.isAvmProduct) {
                    linkType = device.linkType;
                } else {
                    linkType = null;
                }
                if (linkType != null) {
                    linkTypeText = linkType;
                }

                item.linkType = linkTypeText;
                ArrayList items = aggregation.periodItems;
                if (items == null) {
                    items = new ArrayList<>();
                    aggregation.periodItems = items;
                }

                items.add(item);
                previousPeriod = period;
            }

            if (item != null && periods.size() == 1) {
                item.single = true;
            }

            aggregation.measurement = measurement;
            aggregation.samples = samples;
        }

        this.result = aggregation;
        return UnitValue.INSTANCE;
    }

    @Override
    public final void onPostExecute(Object value) {
        AggregationResult result = this.result;
        ChartBitmapExporter callback = this.callback;
        if (result == null) {
            callback.hasData = false;
            callback.notifyPropertyChanged(49);
        } else {
            callback.hasData = true;
            callback.notifyPropertyChanged(49);
            Measurement measurement = result.measurement;
            String name = measurement.name;
            callback.title = name;
            callback.measurementName = name;
            callback.aggregation = result;
            callback.loaded.set(true);
            callback.notifyPropertyChanged(0);
        }

        callback.aggregation = result;
    }
}
