/*
 * Base binder object that registers itself under a descriptor and routes incoming transactions to
 * an overridable handler, which declines every code unless a subclass overrides it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String desc) {
        this.attachInterface(this, desc);
    }

    /**
     * The default returns false for every code, reporting the transaction as unhandled.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;
        // Codes above this bound go to the platform Binder handling first; when it returns false
        // they still fall through to handleTransaction.
        if (code > 16777215) {
            result = super.onTransact(code, data, reply, flags);
            if (result) {
                return true;
            }
        } else {
            // enforceInterface throws if the parcel does not begin with this object's descriptor,
            // so handleTransaction never sees mismatched data for these codes.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        result = this.handleTransaction(code, data, reply);
        return result;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
