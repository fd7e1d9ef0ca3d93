/*
 * Builds a ResultData from a parcel laid out as field headers followed by values. It reads field
 * headers until the position reaches end and keeps the values of the ids it recognises. It then
 * finishes at end and builds the result. Fields that never appear keep their defaults of 0 or
 * null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.n(parcel);
        int code = 0;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        ArrayList items = null;
        ResultData nested = null;

        // The position bounds the loop, so an empty body yields a ResultData with every field at
        // its default.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header
            switch ((char)header) {
                case 1:
                    code = SafeParcelReader.j(parcel, header);
                    break;
                case 2:
                // Ids 2 and 5, and any id not listed, share this branch, so their values never
                // reach the result.
                case 5:
                default:
                    SafeParcelReader.m(parcel, header);
                    break;
                case 3:
                    firstString = SafeParcelReader.c(parcel, header);
                    break;
                case 4:
                    secondString = SafeParcelReader.c(parcel, header);
                    break;
                case 6:
                    thirdString = SafeParcelReader.c(parcel, header);
                    break;
                case 7:
                    nested = SafeParcelReader.b(parcel, header, ResultData.CREATOR);
                    break;
                case 8:
                    // The last case ends the switch without a break.
                    items = SafeParcelReader.f(parcel, header, ResultItem.CREATOR);
            }
        }

        SafeParcelReader.g(parcel, end);
        // If a field id appears more than once, the later value overwrites the earlier one.
        return new ResultData(code, firstString, secondString, thirdString, items, nested);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultData[size];
    }
}
