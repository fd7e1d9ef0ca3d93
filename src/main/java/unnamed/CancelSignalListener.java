/*
 * Completes the held ResultSink with null when the CancellationSignal it is registered on gets
 * cancelled.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelSignalListener
    implements CancellationSignal.OnCancelListener {
  public final ResultSink sink;

  public CancelSignalListener(ResultSink sink)
  {
    this.sink = sink;
  }

  @Override
  public final void onCancel()
  {
    this.sink.complete(null);
  }
}
