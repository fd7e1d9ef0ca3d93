package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagSettingCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.n(parcel);
        int i1 = 0;
        boolean flag = false;
        while (parcel.dataPosition() < i) {
            int i2 = parcel.readInt();
            char c = (char) i2;
            switch (c) {
                case '\u0001':
                    i1 = SafeParcelReader.j(parcel, i2);
                    break;
                case '\u0002':
                    flag = SafeParcelReader.h(parcel, i2);
                    break;
                default:
                    SafeParcelReader.m(parcel, i2);
                    break;
            }
        }
        SafeParcelReader.g(parcel, i);
        return new FlagSetting(i1, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlagSetting[i];
    }
}
