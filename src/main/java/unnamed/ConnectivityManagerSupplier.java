/*
 * Supplies the system ConnectivityManager, looked up from the held Context on every get() call and
 * returned as a plain Object.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityManagerSupplier implements ValueSupplier {

  public final Context context;

  public ConnectivityManagerSupplier(Context context) {
    this.context = context;
  }

  @Override
  public final Object get() {
    return (ConnectivityManager)
        context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }
}
