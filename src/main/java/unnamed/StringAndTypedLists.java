/*
 * Parcelable pair of lists: a string list and a typed list whose items are read with
 * androidx.fragment.app.b.CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StringAndTypedLists
    implements Parcelable {
  public static final Parcelable.Creator<StringAndTypedLists> CREATOR = new Parcelable.Creator()
  {
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
      return new StringAndTypedLists(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
      return new StringAndTypedLists[i];
    }
  };
  public final ArrayList strings;
  public final ArrayList typedItems;

  /**
   * Reads in the same order writeToParcel writes, strings first; swapping either side would
   * misread the parcel. Android writes a null list as a marker that reads back as null.
   */
  public StringAndTypedLists(Parcel parcel)
  {
    this.strings = parcel.createStringArrayList();
    this.typedItems = parcel.createTypedArrayList(androidx.fragment.app.b.CREATOR);
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i)
  {
    parcel.writeStringList(this.strings);
    parcel.writeTypedList(this.typedItems);
  }
}
