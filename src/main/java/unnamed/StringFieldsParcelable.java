/*
 * Parcelable holder of seven strings that writes each one under its own numbered field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final public class StringFieldsParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<StringFieldsParcelable> CREATOR = new StringFieldsParcelableCreator();
    public final String contentType;
    public final String description;
    public final String email;
    public final String iconUrl;
    public final String name;
    public final String packageName;
    public final String token;

    /**
     * The parameter order (name, description, iconUrl, packageName, contentType, token, email)
     * differs from the order the fields are declared in. All are Strings, so the compiler does not
     * catch a swapped argument.
     */
    public StringFieldsParcelable(String name, String description, String iconUrl, String packageName, String contentType, String token, String email) {
        this.name = name;
        this.description = description;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
        this.contentType = contentType;
        this.token = token;
        this.email = email;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.S(parcel, 20293);
        // Field numbers 1 to 7 follow the constructor order, not the declaration order.
        // Renumbering changes the parcel layout.
        ParcelWriter.M(parcel, 1, this.name);
        ParcelWriter.M(parcel, 2, this.description);
        ParcelWriter.M(parcel, 3, this.iconUrl);
        ParcelWriter.M(parcel, 4, this.packageName);
        ParcelWriter.M(parcel, 5, this.contentType);
        ParcelWriter.M(parcel, 6, this.token);
        ParcelWriter.M(parcel, 7, this.email);
        ParcelWriter.U(parcel, headerStart);
    }
}
