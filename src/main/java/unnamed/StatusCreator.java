/*
 * Parcelable.Creator that rebuilds an ErrorResult from a parcel. It loops while the parcel
 * position is below the bound from SafeParcelReader.n, reading one int header per field. It
 * switches on the header's low 16 bits, taken by the char cast. Id 1 fills i2, 2 fills i, 3 a
 * PendingIntent, 4 a String and 5 an optional Integer; any other id goes to SafeParcelReader.m.
 * Values reach ErrorResult as i2, i, pendingIntent, str, num, so field 1 comes first.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.n(parcel);
        int i = 0;
        Integer num = null;
        PendingIntent pendingIntent = null;
        String str = null;
        int i2 = 0;
        while (parcel.dataPosition() < n) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != 1) {
                if (c == 2) {
                    i = SafeParcelReader.j(parcel, readInt);
                } else if (c == 3) {
                    pendingIntent = SafeParcelReader.b(parcel, readInt, PendingIntent.CREATOR);
                } else if (c != 4) {
                    if (c != 5) {
                        SafeParcelReader.m(parcel, readInt);
                    } else {
                        // l is checked as a size: 0 leaves num null, 4 reads one int, and anything
                        // else throws ParseException. For example, 8 gives "Expected size 4 got 8
                        // (0x8)".
                        int l = SafeParcelReader.l(parcel, readInt);
                        if (l == 0) {
                            num = null;
                        } else if (l == 4) {
                            num = Integer.valueOf(parcel.readInt());
                        } else {
                            String hexString = Integer.toHexString(l);
                            int capacity = String.valueOf(hexString).length() + (String.valueOf(4).length() + 19 + String.valueOf(l).length() + 4) + 1;
                            String message = StringBuilders.appendAll(new StringBuilder(capacity).append("Expected size ").append(4).append(" got ").append(l), " (0x", hexString, ")");
                            throw new SafeParcelReader.ParseException(message, parcel);
                        }
                    }
                } else {
                    str = SafeParcelReader.c(parcel, readInt);
                }
            } else {
                i2 = SafeParcelReader.j(parcel, readInt);
            }
        }
        SafeParcelReader.g(parcel, n);
        return new ErrorResult(i2, i, pendingIntent, str, num);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ErrorResult[i];
    }
}
