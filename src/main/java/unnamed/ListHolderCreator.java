package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ListHolderCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int i = SafeParcelReader.n(parcel);
    ArrayList<String> stringList = null;
    String title = null;
    while (parcel.dataPosition() < i) {
      int i2 = parcel.readInt();
      char c = (char) i2;
      switch (c) {
        case '\u0001':
          int i1 = SafeParcelReader.l(parcel, i2);
            int pos = parcel.dataPosition();
            if (i1 == 0) {
              stringList = null;
            } else {
              stringList = parcel.createStringArrayList();
              parcel.setDataPosition(pos + i1);
            }

          break;

        case '\u0002':
          title = SafeParcelReader.c(parcel, i2);
          break;

        default:
          SafeParcelReader.m(parcel, i2);
          break;
      }
    }
    SafeParcelReader.g(parcel, i);
    return new StringListHolder(title, stringList);
  }

  @Override
  public final Object[] newArray(int i) {
    return new StringListHolder[i];
  }
}
