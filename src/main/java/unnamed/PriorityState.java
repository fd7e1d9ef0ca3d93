/*
 * Parcelable pair of an int priority and an enabled flag, with value equality over both fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PriorityState extends AbstractParcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances read from a Parcel.
     */
    public static final Parcelable.Creator<PriorityState> CREATOR = new PriorityStateCreator();

    public int priority;
    public boolean enabled;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PriorityState)) {
            return false;
        }
        PriorityState other = (PriorityState)obj;
        if (this.priority != other.priority) {
            return false;
        }
        if (!ObjectEquality.equal(this.enabled, other.enabled)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the boxed fields in order: priority first, then enabled.
        return Arrays.hashCode(new Object[]{this.priority, this.enabled});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.S(parcel, 20293);
        int priorityValue = this.priority;
        // Priority is written under field number 2 and enabled under field number 3.
        ParcelWriter.Q(parcel, 2, 4);
        parcel.writeInt(priorityValue);
        // enabled travels as an int: 1 for true, 0 for false.
        int enabledValue = this.enabled ? 1 : 0;
        ParcelWriter.Q(parcel, 3, 4);
        parcel.writeInt(enabledValue);
        ParcelWriter.U(parcel, headerStart);
    }
}
