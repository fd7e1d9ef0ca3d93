/*
 * A parcelable value holding a list of strings, an enabled flag and an optional title and
 * subtitle. mergeOf builds one from several string providers. Equality and hashing use all four
 * fields, and writeToParcel writes them as numbered fields inside a header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public final class StringListParcel extends AbstractParcelable {

    public static final Parcelable.Creator<StringListParcel> CREATOR = new StringListParcelCreator();
    public final List items;
    public final boolean enabled;
    public final String title;
    public final String subtitle;

    public StringListParcel(ArrayList items, boolean enabled, String title, String subtitle) {
        ArgumentChecks.checkNotNull(items);
        this.items = items;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static StringListParcel mergeOf(List providers, boolean enabled) {
        // The TreeSet sorts with the natural string comparator and drops entries that compare
        // equal. For example, ["b","a"] and ["a","c"] merge to [a, b, c].
        TreeSet treeSet = new TreeSet<>(StringComparators.NATURAL);
        for (StringArrayProvider stringArrayProvider : (List<StringArrayProvider>) providers) {
            Collections.addAll(treeSet, stringArrayProvider.getItems());
        }
        return new StringListParcel(new ArrayList(treeSet), enabled, null, null);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof StringListParcel) {
            StringListParcel stringListParcel = (StringListParcel) object;
            // Null and other types are unequal; lists, titles and subtitles are compared through
            // EqualityUtils.
            return this.enabled == stringListParcel.enabled && EqualityUtils.equal(this.items, stringListParcel.items) && EqualityUtils.equal(this.title, stringListParcel.title) && EqualityUtils.equal(this.subtitle, stringListParcel.subtitle);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Boolean enabledValue = this.enabled;
        String titleValue = this.title;
        String subtitleValue = this.subtitle;
        // Hashes the same four fields that equals compares, so equal parcels hash alike.
        return Arrays.hashCode(new Object[]{enabledValue, this.items, titleValue, subtitleValue});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishHeader after all fields are written.
        int headerPosition = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeList(parcel, 1, this.items);
        // The enabled flag goes out as field 2 with a 4-byte header followed by an int of 1 or 0.
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeString(parcel, 3, this.title);
        ParcelWriter.writeString(parcel, 4, this.subtitle);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }
}
