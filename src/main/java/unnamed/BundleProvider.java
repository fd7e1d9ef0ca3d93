/*
 * Gives the state registry a new empty Bundle, calling the host's prepareSave before returning it.
 */
package unnamed;

import android.os.Bundle;

public final class BundleProvider implements StateRegistry.BundleSource {
  public final ComponentHost host;

  public BundleProvider(ComponentHost host) {
    this.host = host;
  }

  @Override
  public final Bundle buildBundle() {
    Bundle bundle = new Bundle();
    host.prepareSave();
    return bundle;
  }
}
