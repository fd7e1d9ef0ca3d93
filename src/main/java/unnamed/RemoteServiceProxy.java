/*
 * Calls a remote service through BinderProxy. Each method writes a token and a string, then its
 * own extra arguments, into a data parcel. It transacts the parcel with its own code (2, 4, 7 or
 * 8), turns the strong binder read from the reply into a ServiceInterface and recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends BinderProxy {
    public RemoteServiceProxy(final IBinder binder, final String mDescriptor) {
        super(binder, mDescriptor);
    }

    public final ServiceInterface fetchBinderByIndex(final ServiceToken token, final String s, final int i) throws RemoteException {
        Parcel data = super.obtainData();
        ParcelHelper.writeToken(data, token);
        // The write order must match what the remote side reads for this transaction code;
        // changing it shifts every later value.
        data.writeString(s);
        data.writeInt(i);
        final Parcel transact = this.transact(data, 2);
        ServiceInterface result = ServiceInterface.Stub.asInterface(transact.readStrongBinder());
        // The binder must be read before the reply parcel is recycled.
        transact.recycle();
        return result;
    }

    public final ServiceInterface fetchBinder(final ServiceToken token, final String s, final int i) throws RemoteException {
        Parcel data = super.obtainData();
        ParcelHelper.writeToken(data, token);
        data.writeString(s);
        data.writeInt(i);
        final Parcel transact = this.transact(data, 4);
        ServiceInterface result = ServiceInterface.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return result;
    }

    public final ServiceInterface fetchBinderWithFlag(final ServiceToken token, final String s, final boolean b, final long n) throws RemoteException {
        Parcel data = super.obtainData();
        ParcelHelper.writeToken(data, token);
        data.writeString(s);
        // The boolean travels as an int: 1 for true and 0 for false.
        data.writeInt(b ? 1 : 0);
        data.writeLong(n);
        final Parcel transact = this.transact(data, 7);
        ServiceInterface result = ServiceInterface.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return result;
    }

    public final ServiceInterface fetchBinderForUser(final ServiceToken token, final String s, final int i, final ServiceToken token2) throws RemoteException {
        Parcel data = super.obtainData();
        ParcelHelper.writeToken(data, token);
        data.writeString(s);
        data.writeInt(i);
        ParcelHelper.writeToken(data, token2);
        final Parcel transact = this.transact(data, 8);
        ServiceInterface result = ServiceInterface.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return result;
    }
}
