/*
 * Parcelable request carrying a version code, an optional accessor binder, an account value and
 * two boolean flags. writeToParcel writes these five fields as numbered entries inside one
 * enclosing header. equals compares two requests only by their account value and by the accessor
 * each binder resolves to. The version code and both flags play no part in equality.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountAccessRequest extends AbstractParcelable {
    /**
     * Creator that Parcel uses to rebuild instances from the numbered layout that writeToParcel
     * produces.
     */
    public static final Parcelable.Creator<AccountAccessRequest> CREATOR = new AccountAccessRequestCreator();
    public final ErrorResult account;
    public final int versionCode;
    public final boolean useDefaultAccount;
    /**
     * May be null. writeToParcel then leaves out entry 2, and equals compares a null accessor for
     * this side.
     */
    public final IBinder accountAccessorBinder;
    public final boolean secondaryFlag;

    public AccountAccessRequest(int versionCode, IBinder accountAccessorBinder, ErrorResult account, boolean useDefaultAccount, boolean secondaryFlag) {
        this.versionCode = versionCode;
        this.accountAccessorBinder = accountAccessorBinder;
        this.account = account;
        this.useDefaultAccount = useDefaultAccount;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public final boolean equals(Object obj) {
        AccountAccessor iAccountAccessor;
        if (obj != null) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AccountAccessRequest)) {
                return false;
            }
            AccountAccessRequest other = (AccountAccessRequest) obj;
            // account is dereferenced directly, so a request with a null account throws
            // NullPointerException here instead of returning false.
            if (!this.account.equals(other.account)) {
                return false;
            }
            IBinder iBinder = this.accountAccessorBinder;
            AccountAccessor otherAccessor = null;
            if (iBinder == null) {
                iAccountAccessor = null;
            } else {
                int i = AccountAccessor.Stub.TRANSACTION;
                // A binder hosted in this process returns its own AccountAccessor from
                // queryLocalInterface. A remote binder does not, so it is wrapped in a proxy, and
                // both cases end as AccountAccessor values that areEqual can compare.
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                if (queryLocalInterface instanceof AccountAccessor) {
                    iAccountAccessor = (AccountAccessor) queryLocalInterface;
                } else {
                    iAccountAccessor = new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
                }
            }
            IBinder iBinder2 = other.accountAccessorBinder;
            if (iBinder2 != null) {
                int i2 = AccountAccessor.Stub.TRANSACTION;
                IInterface queryLocalInterface2 = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                if (queryLocalInterface2 instanceof AccountAccessor) {
                    otherAccessor = (AccountAccessor) queryLocalInterface2;
                } else {
                    otherAccessor = new AccountAccessorProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor");
                }
            }
            // After the account check above, this accessor comparison alone decides the result.
            if (AccountComparisons.areEqual(iAccountAccessor, otherAccessor)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is passed to finishHeader at the end, which closes this enclosing
        // header after all five entries.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Each int entry is written as a header with length 4, the size of one int, followed by
        // the int itself.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        IBinder iBinder = this.accountAccessorBinder;
        if (iBinder != null) {
            // Entry 2 gets its own header and is closed right after the binder, so a null binder
            // writes nothing for this entry.
            int beginHeader2 = ParcelWriter.beginHeader(parcel, 2);
            parcel.writeStrongBinder(iBinder);
            ParcelWriter.finishHeader(parcel, beginHeader2);
        }
        ParcelWriter.writeParcelable(parcel, 3, this.account, i);
        ParcelWriter.writeHeader(parcel, 4, 4);
        // Booleans are stored as ints: 1 for true, 0 for false.
        parcel.writeInt(this.useDefaultAccount ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.secondaryFlag ? 1 : 0);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
