/*
 * Receives the callbacks of SampleSource.load and turns them into chart entries on the owning
 * NetworkSpeedChartData. index is the shared x position: onEvent adds latency and speed entries at
 * it and then advances it, while onSamples and onEnd place markers at its current value. Period
 * ids from onSamples collect in labelBuilder, and finish stores them as the owner's description.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public final class LabelBuilderCallback extends SampleSource.Callback {
    public final Context context;
    public final SampleSource dataSource;
    public final NetworkSpeedChartData owner;
    /**
     * Taken from the flag of the latest onEvent and set by onEnd; onEnd adds its marker only while
     * this is false.
     */
    public boolean finished;
    public Long lastTime;
    public final StringBuilder labelBuilder;
    public int seriesIndex;
    public int labelCount;
    public int index;

    public LabelBuilderCallback(SampleSource source, NetworkSpeedChartData networkSpeedChartData, Context context) {
        this.dataSource = source;
        this.owner = networkSpeedChartData;
        this.context = context;
        this.labelBuilder = new StringBuilder();
        this.seriesIndex = -1;
    }

    @Override
    public final void finish() {
        StringBuilder sb = this.labelBuilder;
        int length = sb.length();
        if (length > 0) {
            // Drops the trailing comma: ids 7 and 9 give 7,9, with a final comma, which ends as
            // 7,9.
            sb.deleteCharAt(length - 1);
        }
        this.owner.description = sb.toString();
    }

    @Override
    public final void onSamples(List measuringPeriods, LinkedHashSet colorsUsed, int weightHint) {
        MeasuringPeriod last = (MeasuringPeriod) measuringPeriods.get(measuringPeriods.size() - 1);
        // A null last period appends the text null.
        Long lastId = last != null ? Long.valueOf(last.periodId) : null;
        this.labelBuilder.append(lastId).append(',');
        // Count the active samples once, on the first call.
        if (this.seriesIndex == -1) {
            this.seriesIndex = 0;
            List<LatencySample> list = this.dataSource.samples;
            for (LatencySample latencySample : list) {
                if (latencySample.isActive()) {
                    this.seriesIndex++;
                }
            }
        }
        String label = LatencySample.Companion.describe(this.context, measuringPeriods, colorsUsed, weightHint, this.seriesIndex);
        ChartDataBase.ChangeLabel changeLabel = new ChartDataBase.ChangeLabel(label, 0);
        NetworkSpeedChartData networkSpeedChartData = this.owner;
        float f = 0.0f;
        networkSpeedChartData.networkEntries.add(new ChartEntry(this.index, f, changeLabel));
    }

    @Override
    public final void onEnd() {
        if (!this.finished) {
            ChartDataBase.EndLabel endLabel = new ChartDataBase.EndLabel(null, 5);
            NetworkSpeedChartData networkSpeedChartData = this.owner;
            float f = 0.0f;
            networkSpeedChartData.networkEntries.add(new ChartEntry(this.index, f, endLabel));
            this.finished = true;
        }
    }

    @Override
    public final void onEvent(int i, int i2, float f, long j, int i3, boolean z) {
        String string;
        if (i3 == 1) {
            // One item takes the next number and n items take a range: with labelCount 3 and i3 4
            // the label is 4-7 and labelCount ends at 7; an i3 of zero or less leaves an empty
            // label and the count unchanged.
            int i4 = this.labelCount + 1;
            this.labelCount = i4;
            string = String.valueOf(i4);
        } else if (i3 > 1) {
            int i5 = this.labelCount + 1;
            this.labelCount = i5;
            int i6 = (i3 + i5) - 1;
            this.labelCount = i6;
            string = i5 + "-" + i6;
        } else {
            string = "";
        }
        ChartDataBase.SampleLabel sampleLabel = new ChartDataBase.SampleLabel(string, i2);
        NetworkSpeedChartData networkSpeedChartData = this.owner;
        // Clamp the value into [-100, 0].
        if (i < -100) {
            i = -100;
        } else if (i >= 0) {
            i = 0;
        }
        // After the clamp, -120 is stored as -100 and 5 as 0.
        networkSpeedChartData.latencyEntries.add(new im1(this.index, i, sampleLabel));
        this.owner.speedEntries.add(new im1(this.index, f, sampleLabel));
        NetworkSpeedChartData networkSpeedChartData2 = this.owner;
        // appendLatency receives the previous event's time, which is null before the first event,
        // so lastTime is updated only after this call.
        networkSpeedChartData2.appendLatency(networkSpeedChartData2.latencySeries, j, this.lastTime, this.index, sampleLabel);
        this.index++;
        this.lastTime = Long.valueOf(j);
        this.finished = z;
    }
}
