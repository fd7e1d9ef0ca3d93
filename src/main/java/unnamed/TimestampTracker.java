/*
 * Holds the state used to track frame timestamps from a camera source: the source stream, a frame
 * sink, the timebase quirk, a last-timestamp field and a pending frame.
 */
package unnamed;

import androidx.camera.video.internal.compat.quirk.CameraUseInconsistentTimebaseQuirk;

public final class TimestampTracker {
    public final CameraUseInconsistentTimebaseQuirk timebaseQuirk;
    public final SourceStream sourceStream;
    public long lastTimestamp = -1;
    public final FrameTimestamp frameSink;
    public FrameTimestamp pendingFrame;

    /**
     * Only the three final references are set here; lastTimestamp keeps -1 and pendingFrame stays
     * null until they are assigned.
     */
    public TimestampTracker(CameraSourceStream sourceStream, FrameTimestamp frameSink, CameraUseInconsistentTimebaseQuirk timebaseQuirk) {
        this.sourceStream = sourceStream;
        this.frameSink = frameSink;
        this.timebaseQuirk = timebaseQuirk;
    }
}
