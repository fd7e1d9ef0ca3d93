package de.zalriza.android.wlanapp.measurewifi.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import de.zalriza.android.wlanapp.R;
import de.zalriza.fundamentals.utils.StringUtils;
import de.zalriza.fundamentals.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Groups the samples taken for one measuring point. A sample is kept at most once per period id.
 */
public class MeasuringSampleAggregate implements Parcelable {

    public static final Creator<MeasuringSampleAggregate> CREATOR = new Creator<MeasuringSampleAggregate>() {
        @Override
        public MeasuringSampleAggregate createFromParcel(Parcel source) {
            return new MeasuringSampleAggregate(source);
        }

        @Override
        public MeasuringSampleAggregate[] newArray(int size) {
            return new MeasuringSampleAggregate[size];
        }
    };

    private int id;
    private float value;
    private boolean isFirstSample;
    private boolean isOwnNetwork;
    private volatile int sampleCount = 0;
    //we need a set so entries are only added once (also none-sequential ones)
    private volatile LinkedHashSet<Long> periodIds = new LinkedHashSet<>();
    private List<WifiSampleInfo> samples;
    private volatile boolean hasChanged = false;
    private int sequence = -1;

    public MeasuringSampleAggregate(final int id, final float value, boolean isOwnNetwork, final WifiSampleInfo sampleInfo) {
        this.id = id;
        this.value = value;
        this.isOwnNetwork = isOwnNetwork;
        this.samples = new ArrayList<>();
        this.samples.add(sampleInfo);
        this.periodIds.add(sampleInfo.getPeriodId());
        this.isFirstSample = sampleInfo.firstSample;
    }

    /**
     * The list is stored as passed, not copied, and may hold several samples with one period id.
     * periodIds keeps each id once, in first-seen order. An empty list gives isFirstSample false.
     */
    public MeasuringSampleAggregate(final int id, final float value, int sampleCount, final boolean isOwnNetwork, final List<WifiSampleInfo> samples) {
        this.id = id;
        this.value = value;
        this.isOwnNetwork = isOwnNetwork;
        this.sampleCount = sampleCount;
        this.samples = samples;
        this.isFirstSample = samples.isEmpty() ? false : samples.get(0).firstSample;
        for (final WifiSampleInfo info : samples) {
            this.periodIds.add(info.getPeriodId());
        }
    }

    public MeasuringSampleAggregate(WifiSample sample) {
        this.id = sample.getId();
        this.value = sample.getValue();
        this.isOwnNetwork = sample.isOwnNetwork();
        WifiSampleInfo info = sample.getSampleInfo();
        this.samples = new ArrayList<>(1);
        this.samples.add(info);
        this.periodIds.add(info.getPeriodId());
        this.isFirstSample = info.firstSample;
    }

    /**
     * A sample whose period id is already known is dropped entirely. Only a new period adds the
     * sample and sets the change flag.
     */
    public synchronized void addSample(final WifiSampleInfo info) {
        final long periodId = info.getPeriodId();
        if (!periodIds.contains(periodId)) {
            periodIds.add(periodId);
            samples.add(info);
            hasChanged = true;
        }
    }

    public boolean isFiltered() {
        return isOwnNetwork;
    }

    /**
     * More than one period id counts as a change even if the flag was never set.
     */
    public synchronized boolean hasChanges() {
        return periodIds.size() > 1 || hasChanged;
    }

    public float getValue() {
        return value;
    }

    public int getId() {
        return id;
    }

    /**
     * This is not the sample list's size. It only grows through the constructor value and
     * incrementCount.
     */
    public int getCount() {
        return sampleCount;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Returns the live set. Adding to it changes hasChanges() and the sequence logic.
     */
    public LinkedHashSet<Long> getPeriodIds() {
        return periodIds;
    }

    public List<WifiSampleInfo> getSamples() {
        return samples;
    }

    public synchronized void incrementCount() {
        sampleCount++;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setChanged(boolean isChanged) {
        this.hasChanged = isChanged;
    }

    public void setSequence(int sequence) { this.sequence = sequence; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only value, id, count, period ids and the change flag are written. A restored instance
        // has sequence -1, both network flags false and an empty sample list.
        dest.writeFloat(this.value);
        dest.writeInt(this.id);
        dest.writeInt(this.sampleCount);
        dest.writeSerializable(this.periodIds);
        dest.writeByte(this.hasChanged ? (byte) 1 : (byte) 0);
    }

    protected MeasuringSampleAggregate(Parcel in) {
        this.value = in.readFloat();
        this.id = in.readInt();
        this.sampleCount = in.readInt();
        this.periodIds = (LinkedHashSet<Long>) in.readSerializable();
        this.hasChanged = in.readByte() != 0;
        this.samples = new ArrayList<>();
    }

    /** Convenience method to create a list of {@link MeasuringSampleAggregate}
     *
     * @param samples source sample array
     * @return list of {@link MeasuringSampleAggregate}
     */
    public static List<MeasuringSampleAggregate> fromSamples(List<WifiSample> samples) {
        // The empty list is immutable, so callers must not add to it.
        if (samples == null || samples.isEmpty()) {
            return Collections.emptyList();
        }

        List<MeasuringSampleAggregate> aggregates = new ArrayList<>(samples.size());

        // The first aggregate gets 1. Each later one whose period differs from the one before gets
        // the next number from 2 on and is marked changed; the rest keep -1. Example: periods
        // 7,7,9,9,4 give 1,-1,2,-1,3.
        int sequence = 2;
        long lastPeriod = 0;
        //there's always a sequence for the first entry
        for (WifiSample sample : samples) {
            final MeasuringSampleAggregate aggregate = new MeasuringSampleAggregate(sample);
            final long currentPeriod = sample.getSampleInfo().getPeriodId();

            // Period 0 also means "none seen yet". So while leading periods are 0, each sample up
            // to the first nonzero one also gets sequence 1.
            if (lastPeriod == 0) {
                aggregate.setSequence( 1 );
                lastPeriod = currentPeriod;
            } else if (currentPeriod != lastPeriod) {
                aggregate.setChanged( true );
                lastPeriod = currentPeriod;
                aggregate.setSequence( sequence );
                sequence++;
            }

            // Samples without a network name are not counted, so an aggregate can report a count
            // of 0.
            if ( !StringUtils.isEmpty( sample.getNetworkName() ) ) {
                aggregate.incrementCount();
            }

            aggregates.add( aggregate );
        }

        return aggregates;
    }

    /**
     * Builds the label text for the given list of {@link WifiSampleInfo}, one entry after
     * another separated by a line break.
     * <p>
     * The first sample info is skipped when its period id is part of {@code periodIds}. When
     * {@code count} is greater than 2 every entry is prefixed with an index and model names are
     * shortened.
     * </p>
     *
     * @param context     context used to resolve strings
     * @param sampleInfos list of sample infos
     * @param periodIds   list of period ids to compare with, may be null
     * @param startIndex  index of the first labelled entry
     * @param count       number of entries deciding whether indices are shown
     * @return the label text
     */
    public static String buildLabels(final Context context, List<WifiSampleInfo> sampleInfos,
                                     final Set<Long> periodIds, final int startIndex,
                                     final int count) {
        final StringBuilder builder = new StringBuilder();

        final Iterator<WifiSampleInfo> iterator = sampleInfos.iterator();

        // sampleInfos must not be empty when periodIds is given. If the only entry is skipped, the
        // result is "".
        if(periodIds != null && periodIds.contains( sampleInfos.get( 0 ).getPeriodId() )) {
            //first sample should be ignored
            iterator.next();
        }

        // Index mode depends on the caller's count, not on the number of infos. Example:
        // startIndex 3 and three entries give prefixes [3], [4] and [5].
        boolean indexMode = count > 2;
        int index = startIndex;
        while (iterator.hasNext()) {
            WifiSampleInfo nextInfo = iterator.next();
            if(indexMode) {
                builder.append( "[" ).append( index ).append( "] " );
                index++;
            }
            appendSampleLabel( context, builder, nextInfo, indexMode );

            if( iterator.hasNext() ) {
                builder.append( "\n" );
            }
        }
        return builder.toString();
    }

    /**
     * Assigns sequence numbers to a list of {@link MeasuringSampleAggregate} and marks the
     * aggregates whose period ids indicate a network change as changed.
     *
     * @param aggregates list of measuring samples
     */
    public static void assignSequence(List<MeasuringSampleAggregate> aggregates) {

        // A changed aggregate takes the current number. The counter then moves on by the number of
        // its periods not seen in the previous aggregate. Example: after {5}, {5,8,9} takes s and
        // the next change gets s+2. Unchanged aggregates keep the sequence they already had.
        LinkedHashSet<Long> previousPeriods = null;
        int sequence = 2;
        for ( MeasuringSampleAggregate aggregate : aggregates ) {
            if(previousPeriods == null) {
                previousPeriods = aggregate.getPeriodIds();
                aggregate.setSequence(1);
            } else {

                LinkedHashSet<Long> currentPeriods = aggregate.getPeriodIds();
                // Only the first element is used, which is the earliest period added. An empty set
                // is never indexed, because the check below returns false for it.
                Long[] currentPeriodArray = currentPeriods.toArray( new Long[currentPeriods.size()] );

                if (containsNetworkChange2(currentPeriods, previousPeriods)) {
                    aggregate.setChanged( true );
                    aggregate.setSequence( sequence );
                    final int advanceBy = previousPeriods.contains( currentPeriodArray[0] ) ? currentPeriods.size() - 1 : currentPeriods.size();
                    sequence += advanceBy;
                }
                previousPeriods = currentPeriods;
            }
        }
    }

    private static void appendSampleLabel(final Context context, final StringBuilder builder,
                                          final WifiSampleInfo sampleInfo, final boolean indexMode) {
        if ( !StringUtils.isEmpty( sampleInfo.getModelName() ) ) {
            if ( indexMode ) {
                builder.append( shortenModelName( sampleInfo.getModelName() ) );
            } else {
                builder.append( sampleInfo.getModelName() );
            }
        } else if ( !StringUtils.isEmpty( sampleInfo.getProductName() ) ) {
            if ( indexMode ) {
                builder.append( shortenModelName( sampleInfo.getProductName() ) );
            } else {
                builder.append( sampleInfo.getProductName() );
            }
        } else {
            builder.append( context.getString( R.string.my_wifi_unknown_model_name ) );
        }
        builder.append( "\n" );
        if ( sampleInfo.is5Ghz() ) {
            builder.append( context.getString( R.string.wifi_measure_frequency_5ghz ) );
        } else {
            builder.append( context.getString( R.string.wifi_measure_frequency_2ghz ) );
        }

    }

    /**
     * Checks whether a change within the box had occured. It does not check if it's the same or
     * a different wlan network id.
     * When the set contains more than one id it contains a change regardless of the other values.
     *
     * @param currentPeriodIds  current period id set
     * @param previousPeriodIds previous period id set
     * @return whether the given set refers to a box change or not
     */
    private static boolean containsNetworkChange2(final Set<Long> currentPeriodIds, final Set<Long> previousPeriodIds) {

        // A single current id is compared with the most recently added previous id. Example: after
        // {3,4}, {4} is no change but {3} is one. An empty previous set never counts as a change.
        if (currentPeriodIds.isEmpty()) {
            Logger.warn( "containsNetworkChange(): Empty period id set passed, returned false" );
            return false;
        } else if (currentPeriodIds.size() > 1) {
            return true;
        }

        final int previousElements = previousPeriodIds.size();

        final Long[] currentPeriodArray = currentPeriodIds.toArray( new Long[currentPeriodIds.size()] );
        final Long[] previousPeriodArray = previousPeriodIds.toArray( new Long[previousPeriodIds.size()] );
        if(previousElements == 0) {
            return false;
        } else if(previousElements == 1) {
            return !currentPeriodArray[0].equals( previousPeriodArray[0] );
        }
        return !currentPeriodArray[0].equals( previousPeriodArray[ previousElements - 1]);
    }

    private static String shortenModelName( String name ) {
        String newName = name;
        // The longer prefix must be tested before the shorter one it begins with, or part of it
        // would stay in the name.
        if ( name.startsWith( "FRITZ!Box Fon WLAN " ) ) {
            newName = name.substring( "FRITZ!Box Fon WLAN ".length() );
        } else if ( name.startsWith( "FRITZ!Box " ) ) {
            newName = name.substring( "FRITZ!Box ".length() );
        } else if ( name.startsWith( "FRITZ!WLAN Repeater " ) ) {
            newName = name.substring( "FRITZ!WLAN Repeater ".length() );
        } else if ( name.startsWith( "FRITZ!Repeater " ) ) {
            newName = name.substring( "FRITZ!Repeater ".length() );
        } else if ( name.startsWith( "FRITZ!Powerline " ) ) {
            newName = name.substring( "FRITZ!Powerline ".length() );
        }
        // A name that equals a prefix would become empty, so the full name is kept.
        return StringUtils.isEmpty( newName ) ? name : newName;
    }

    public boolean isFirstSample() {
        return isFirstSample;
    }
}
