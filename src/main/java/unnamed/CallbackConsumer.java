/*
 * Dispatches a single consumed object to one of two behaviors, chosen by kind, with target as the
 * receiver. Kind 0 reacts to a configuration change on a fragment activity. Any other kind handles
 * a video surface that may now be closed.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.Surface;

public final class CallbackConsumer implements ObjectConsumer {
    public final byte kind;
    public final Object target;

    public CallbackConsumer(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                androidx.fragment.app.FragmentActivity receiver = (androidx.fragment.app.FragmentActivity) this.target;
                Configuration newConfig = (Configuration) obj;
                // The new configuration itself is not consulted; the fragment controller is only
                // told that its state is no longer saved.
                receiver.mFragments.noteStateNotSaved();
                break;
            }
            default: {
                EncoderSession receiver = (EncoderSession) this.target;
                SurfaceRequestInfo.Result request = (SurfaceRequestInfo.Result) obj;
                CameraLog.debug("VideoEncoderSession", "Surface can be closed: " + request.getSurface().hashCode());
                Surface requestedSurface = request.getSurface();
                // Only the session's active surface ends the session: it is cleared, the encoder
                // completes the released future and the session terminates. Any other surface is
                // just released.
                if (requestedSurface == receiver.activeSurface) {
                    receiver.activeSurface = null;
                    receiver.releasedCompleter.set(receiver.videoEncoder);
                    receiver.terminateNow();
                } else {
                    requestedSurface.release();
                }
                break;
            }
        }
    }
}
