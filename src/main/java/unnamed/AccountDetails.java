/*
 * Parcelable holder for fourteen public string fields describing a contact and postal address.
 * writeToParcel opens an object header, writes every field under its own fixed id from 2 to 15,
 * then closes the header with the position it got back, while CREATOR handles the reverse
 * direction.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountDetails extends AbstractParcelable {
    public static final Parcelable.Creator<AccountDetails> CREATOR = new AccountDetailsCreator();
    public String addressLine1;
    public String addressLine2;
    public String city;
    public String company;
    public String country;
    public String note;
    public String ownerEmail;
    public String ownerName;
    public String phoneNumber;
    public String postalCode;
    public String reference;
    public String region;
    public String title;
    public String url;

    public AccountDetails() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be passed unchanged to finishObjectHeader below, and every
        // field write has to happen between these two calls.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each id must stay unique and in step with whatever reads this parcel; values are written
        // in id order, not in declaration order.
        ParcelWriter.writeString(parcel, 2, this.ownerName);
        ParcelWriter.writeString(parcel, 3, this.ownerEmail);
        ParcelWriter.writeString(parcel, 4, this.phoneNumber);
        ParcelWriter.writeString(parcel, 5, this.addressLine1);
        ParcelWriter.writeString(parcel, 6, this.addressLine2);
        ParcelWriter.writeString(parcel, 7, this.city);
        ParcelWriter.writeString(parcel, 8, this.region);
        ParcelWriter.writeString(parcel, 9, this.postalCode);
        ParcelWriter.writeString(parcel, 10, this.country);
        ParcelWriter.writeString(parcel, 11, this.company);
        ParcelWriter.writeString(parcel, 12, this.title);
        ParcelWriter.writeString(parcel, 13, this.url);
        ParcelWriter.writeString(parcel, 14, this.note);
        ParcelWriter.writeString(parcel, 15, this.reference);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public AccountDetails(int i) {
    }
}
