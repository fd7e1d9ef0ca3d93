/*
 * Parcelable result carrying a version code, an Account, a session id and a GoogleSignInAccount,
 * written in the safe-parcel layout that its CREATOR reads back.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountResult extends AbstractParcelable {
    public static final Parcelable.Creator<SignInAccountResult> CREATOR = new SignInAccountResultCreator();
    public final int sessionId;
    public final Account signInAccount;
    public final int versionCode;

    public final GoogleSignInAccount account;

    public SignInAccountResult(int i, Account account, int i2, GoogleSignInAccount googleSignInAccount) {
        this.versionCode = i;
        this.signInAccount = account;
        this.sessionId = i2;
        this.account = googleSignInAccount;
    }

    @Override // unnamed.AbstractParcelable, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObjectHeader needs the returned position to write the object's total length once
        // all fields are written.
        int iBeginObjectHeader = Updater.beginObjectHeader(parcel, 20293);
        // Int fields use an explicit header with their id and a size of 4, while the parcelables
        // use ids 2 and 4. Ids 1 to 4 must match the ids the creator expects.
        Updater.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        Updater.writeParcelable(parcel, 2, this.signInAccount, i);
        Updater.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.sessionId);
        Updater.writeParcelable(parcel, 4, this.account, i);
        Updater.finishObjectHeader(parcel, iBeginObjectHeader);
    }
}
