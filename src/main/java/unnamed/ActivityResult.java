/*
 * Carries an activity result code and an optional Intent across a Parcel. writeToParcel writes the
 * code, then a 0/1 marker for a missing or present intent, then the intent itself. CREATOR reads
 * the same fields in the same order, so the two must change together.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public final Intent data;
    public final int resultCode;
    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        Intent intent = data;
        // The marker lets a null intent round-trip, because the reader checks it before parsing an
        // Intent.
        if (intent == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            intent.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<ActivityResult> CREATOR = new Parcelable.Creator() {

        @Override
        public ActivityResult createFromParcel(Parcel src) {
            int resultCode = src.readInt();
            final Object data;
            if (src.readInt() == 0) {
                data = null;
            } else {
                data = Intent.CREATOR.createFromParcel(src);
            }
            return new ActivityResult((Intent)data, resultCode);
        }
        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };

    @Override
    public String toString() {
        String resultCode = "RESULT_CANCELED";
        // -1 prints as RESULT_OK and 0 as RESULT_CANCELED; any other code prints as its number,
        // for example 5 prints as "5".
        if (this.resultCode == -1) {
            resultCode = "RESULT_OK";
        } else if (this.resultCode != 0) {
            resultCode = String.valueOf(this.resultCode);
        }
        return "ActivityResult{resultCode=" + "" + resultCode + ", data=" + data + '}';
    }
}
