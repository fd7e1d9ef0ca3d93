package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * ContentObserver that forwards every change, whatever the URI or selfChange flag, to the listener
 * as a UnitValue notification, dispatched through the given Handler.
 */
public final class SettingsChangeObserver extends ContentObserver {
  public final ChangeListener listener;

  public SettingsChangeObserver(ChangeListener listener, Handler handler) {
    super(handler);
    this.listener = listener;
  }

  @Override
  public final void onChange(boolean selfChange, Uri uri) {
    listener.notifyChanged(UnitValue.instance);
  }
}
