/*
 * Holds the timeline's display settings: whether old entries are hidden, which group keys are
 * expanded, and functions for filtering, grouping, sorting and date formatting, plus a color
 * theme. Only the hide flag and the expanded list take part in equals, hashCode, toString and
 * parceling. The functions, the threshold and the colors always come from the constructor, so an
 * instance rebuilt from a Parcel gets these defaults back. Grouping reuses one Calendar per
 * instance, created lazily on first use.
 */
package de.zalriza.fundamentals.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import de.zalriza.fundamentals.timeline.models.TimelineEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Configuration implements Parcelable {

    /**
     * Android looks up this static field when unparceling, and ParcelCreator rebuilds the object
     * from it.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    /**
     * Seven days, which is 604,800,000 ms. There is no setter, so it stays fixed for the
     * instance's life.
     */
    private long thresholdForOldEntriesInMillis;

    private Function1<? super TimelineEntry, Boolean> filterFunction;

    private Function1<? super TimelineEntry, Integer> groupFunction;

    private Function1<? super TimelineEntry, Integer> sortFunction;

    private Function2<? super Integer, ? super Long, String> dateFormatFunction;

    private boolean hideOldEntries;

    /**
     * Stores the caller's list as passed and the getter returns that same list, so outside changes
     * affect equals, hashCode and parceling.
     */
    private final List<Integer> expandedEntries;

    private int[] colorThemeResources;

    public Configuration(boolean hideOldEntries, List<Integer> expandedEntries) {
        super();
        this.hideOldEntries = hideOldEntries;
        this.expandedEntries = expandedEntries;
        this.thresholdForOldEntriesInMillis = TimeUnit.DAYS.toMillis(7);
        this.sortFunction = (Function1<TimelineEntry, Integer>) dt -> {
            TimelineEntry nonHidedentry = dt;
            // Multiplying by -1 turns timestamp minus now into now minus timestamp, so the key is
            // the entry's age. An entry 90,000 ms old gives 90 seconds, and a future timestamp
            // gives a negative key.
            long timeOffsetMillis = (nonHidedentry.getTimestamp() - System.currentTimeMillis()) * -1;
            // The int cast keeps ages up to about 68 years of seconds (Integer.MAX_VALUE) without
            // wrapping.
            int timeOffset = (int) TimeUnit.MILLISECONDS.toSeconds(timeOffsetMillis);
            return Integer.valueOf(timeOffset);
        };
        // The default filter keeps every entry.
        this.filterFunction = it -> true;
        this.calendar = LazyKt.lazy(() -> Calendar.getInstance());
        this.groupFunction = new Function1<TimelineEntry, Integer>() {
            @Override
            public Integer invoke(TimelineEntry timelineEntry) {
                TimelineEntry entry = timelineEntry;
                Calendar calendar = getCalendar();
                // This mutates the shared Calendar on every call. A day of year is at most 366, so
                // keys stay distinct per day and sort by date; day 45 of year Y gives Y*1000+45.
                calendar.setTime(new Date(entry.getTimestamp()));
                // group key: year * 1000 + day of year
                return 1000 * calendar.get(Calendar.YEAR) + calendar.get(Calendar.DAY_OF_YEAR);
            }
        };
        this.dateFormatFunction = new Function2<Integer, Long, String>() {
            @Override
            public String invoke(Integer integer, Long aLong) {
                int group = integer;
                long timeOffset = aLong;
                return "";
            }
        };
        this.colorThemeResources = new int[]{de.zalriza.fundamentals.R.color.primary_dark};
    }

    public Configuration() {
        // The defaults hide old entries and start with no expanded groups.
        this(true, new ArrayList<Integer>());
    }

    public final boolean getHideOldEntries() {
        return hideOldEntries;
    }

    public final void setHideOldEntries(boolean hideOldEntries) {
        this.hideOldEntries = hideOldEntries;
    }

    public final List<Integer> getExpandedEntries() {
        return this.expandedEntries;
    }

    public final long getThresholdForOldEntriesInMillis() {
        return thresholdForOldEntriesInMillis;
    }

    public final Function1<TimelineEntry, Boolean> getFilterFunction() {
        return (Function1<TimelineEntry, Boolean>) filterFunction;
    }

    public final void setFilterFunction(Function1<? super TimelineEntry, Boolean> value) {
        this.filterFunction = value;
    }

    public final Function1<TimelineEntry, Integer> getGroupFunction() {
        return (Function1<TimelineEntry, Integer>) groupFunction;
    }

    public final Function1<TimelineEntry, Integer> getSortFunction() {
        return (Function1<TimelineEntry, Integer>) sortFunction;
    }

    public final Function2<Integer, Long, String> getDateFormatFunction() {
        return (Function2<Integer, Long, String>) dateFormatFunction;
    }

    public final int[] getColorThemeResources() {
        return colorThemeResources;
    }

    private final Lazy<Calendar> calendar;

    private final Calendar getCalendar() {
        return calendar.getValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Configuration)) return false;
        Configuration that = (Configuration) other;
        // Two configurations with different functions or colors still compare equal when these two
        // fields match.
        if ((this.hideOldEntries == that.hideOldEntries) && (Objects.equals(this.expandedEntries, that.expandedEntries))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.hideOldEntries ? 1 : 0;
        // Hashes the same two fields that equals compares, so equal objects share a hash.
        result = result * 31 + (this.expandedEntries != null ? this.expandedEntries.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Configuration(hideOldEntries=" + this.hideOldEntries + ", expandedEntries=" + this.expandedEntries + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the flag as 1 or 0, then the count, then each group int. createFromParcel must
        // read them back in this same order.
        parcel.writeInt(this.hideOldEntries ? 1 : 0);
        Collection expandedEntries = this.expandedEntries;
        parcel.writeInt(expandedEntries.size());
        Iterator expandedEntriesIterator = expandedEntries.iterator();
        while (expandedEntriesIterator.hasNext()) {
            Integer expandedEntryGroup = (Integer) expandedEntriesIterator.next();
            parcel.writeInt(expandedEntryGroup);
        }
    }

    public static final class ParcelCreator
            implements Parcelable.Creator<Configuration> {
        @Override
        public Configuration createFromParcel(Parcel in) {
            Parcel configColumnsCount = in;

            // Any nonzero int is read back as true.
            boolean hideOldEntries = configColumnsCount.readInt() != 0;

            int childGroupsCount = in.readInt();
            // The list is presized to the count written by writeToParcel.
            List configChildGroups = new ArrayList(childGroupsCount);
            for (int i = 0; i < childGroupsCount; i++) {
                configChildGroups.add(in.readInt());
            }
            // The functions and threshold are not parceled, so the constructor sets its defaults
            // again.
            return new Configuration(hideOldEntries, configChildGroups);
        }

        @Override
        public Configuration[] newArray(int size) {
            return new Configuration[size];
        }
    }
}
