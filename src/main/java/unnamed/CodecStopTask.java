/*
 * Runs one of two deferred jobs, chosen by kind, with three untyped slots cast to what that job
 * needs. Kind 0 delivers a finished HTTP call to its callback. Any other kind finishes stopping a
 * media encoder. That job stops or flushes the codec, runs the stop callback, and then either
 * releases the encoder or returns it to CONFIGURED. It re-queues a start, and possibly a pause,
 * when one was requested while stopping.
 */
package unnamed;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import java.io.IOException;
import java.util.ArrayList;

public final class CodecStopTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object items;
    public final Object callback;

    public CodecStopTask(Object target, Object items, Object callback, byte kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CallFactory.PendingCall.Dispatch receiver = (CallFactory.PendingCall.Dispatch) this.target;
                ResultCallback responseCallback = (ResultCallback) this.items;
                HttpResponse response = (HttpResponse) this.callback;
                CallFactory.PendingCall call = receiver.outer;
                // A call cancelled after its response arrived is still reported as a failure with
                // an IOException("Canceled"), never as a success.
                if (call.canceller.isCanceled()) {
                    responseCallback.onFailure(call, new IOException("Canceled"));
                } else {
                    responseCallback.onSuccess(call, response);
                }
                break;
            }
            default: {
                MediaEncoder receiver = (MediaEncoder) this.target;
                ArrayList pendingStop = (ArrayList) this.items;
                Runnable onCodecStopped = (Runnable) this.callback;
                // In ERROR state the codec is left untouched, but the stop callback and the state
                // handling below still run.
                if (receiver.state != MediaEncoder.InternalState.ERROR) {
                    if (!pendingStop.isEmpty()) {
                        CameraLog.debug(receiver.tag, "encoded data and input buffers are returned");
                    }

                    // a surface-fed codec is flushed rather than stopped unless stopping is requested
                    if (receiver.encoderInput instanceof MediaEncoder.SurfaceInput && !receiver.sourceStopped && QuirkLookup.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        // Flushing needs four conditions: surface input, a source that is still
                        // running, the quirk being absent and stopInsteadOfFlush being false. Any
                        // other combination stops the codec.
                        if (receiver.stopInsteadOfFlush) {
                            CameraLog.debug(receiver.tag, "mMediaCodec.stop()");
                            receiver.mediaCodec.stop();
                        } else {
                            CameraLog.debug(receiver.tag, "mMediaCodec.flush()");
                            receiver.mediaCodec.flush();
                            // This flag makes the reset below be skipped, so a flushed codec keeps
                            // its configuration.
                            receiver.codecFlushed = true;
                        }
                    } else {
                        CameraLog.debug(receiver.tag, "mMediaCodec.stop()");
                        receiver.mediaCodec.stop();
                    }
                }
                // The callback runs before the state is read, so a state it sets, such as a
                // pending release, takes effect here.
                onCodecStopped.run();
                MediaEncoder.InternalState pendingStartPaused = MediaEncoder.InternalState.PENDING_START_PAUSED;
                MediaEncoder.InternalState pendingState = receiver.state;
                if (pendingState == MediaEncoder.InternalState.PENDING_RELEASE) {
                    receiver.releaseInternal();
                } else {
                    // A stopped codec must be reset before it returns to CONFIGURED; a flushed one
                    // is reused as is.
                    if (!receiver.codecFlushed) {
                        receiver.reset();
                    }

                    receiver.setState(MediaEncoder.InternalState.CONFIGURED);

                    // A start requested while stopping is replayed as a start task stamped with
                    // the current uptime.
                    if (pendingState == MediaEncoder.InternalState.PENDING_START || pendingState == pendingStartPaused) {
                        long startTimeUs = receiver.timeProvider.uptimeUs();

                        receiver.executor.execute(new EncoderStartTask(receiver, startTimeUs, (byte) 0));

                        // For PENDING_START_PAUSED, the pause task is queued after the start task
                        // with its own, later uptime.
                        if (pendingState == pendingStartPaused) {
                            long timeUs = receiver.timeProvider.uptimeUs();
                            receiver.executor.execute(new EncoderPauseTask(receiver, timeUs, (byte) 0));
                        }
                    }
                }
                break;
            }
        }
    }
}
