/*
 * Binder interface that opens a remote session for a handle and options.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteConnector extends IInterface {
	RemoteSession connect(RemoteObjectHandle handle, RemoteOptions options) throws RemoteException;
}
