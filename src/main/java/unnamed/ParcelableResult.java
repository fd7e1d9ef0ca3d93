/*
 * Parcelable record of an int type and three strings, with CREATOR supplying instances read back
 * from a parcel. writeToParcel writes them as fields numbered 1 to 4 between an opening call and a
 * closing call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends z1 {
   public static final Parcelable.Creator<ParcelableResult> CREATOR = new zx6();
   public final int type;
   public final String name;
   public final String value;
   public final String description;

   public ParcelableResult(int type, String name, String value, String description) {
      this.type = type;
      this.name = name;
      this.value = value;
      this.description = description;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = l38.S(parcel, 20293);
      l38.Q(parcel, 1, 4);
      parcel.writeInt(this.type);
      l38.M(parcel, 2, this.name);
      l38.M(parcel, 3, this.value);
      l38.M(parcel, 4, this.description);
      // Uses the position returned by the opening call, so it must follow every field write.
      l38.U(parcel, start);
   }
}
