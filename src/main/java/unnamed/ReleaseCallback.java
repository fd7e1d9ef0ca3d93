/*
 * One class serves four callback interfaces, and each one casts target to its own type: a release
 * request, a use case or stream observer, a capture session, or transfer parameters. An instance
 * works only through the interface that matches its target. kind chooses between the two
 * applyResult actions.
 */
package unnamed;

public final class ReleaseCallback implements Callback2, Disposable2, CompletableFuture.Resolver, DoubleTransform {
    public final byte kind;
    public final Object target;

    @Override // unnamed.Callback2
    public final ListenableFuture apply(Object obj) {
        ReleaseTracker.Request request = (ReleaseTracker.Request) this.target;
        // A request not marked for release completes at once with an immediate null future instead
        // of calling the controller.
        if (!request.shouldRelease) {
            return ImmediateFutures.NullFuture.INSTANCE;
        }
        return request.owner.controller.release();
    }

    public ReleaseCallback(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // unnamed.Disposable2
    public final Object applyResult(Object obj) {
        switch (this.kind) {
            // Kind 1 stores the new stream spec, then rebuilds the session config, then notifies,
            // in that order. Any other kind marks the observer as streaming.
            case 1: {
                UseCase useCase = (ImageUseCase) this.target;
                useCase.streamSpec = (StreamSpec) obj;
                useCase.updateSessionConfig();
                useCase.notifyState();
                return null;
            }
            default:
                ((StreamStateObserver) this.target).updateState(PreviewDisplay.StreamState.STREAMING);
                return null;
        }
    }

    @Override // unnamed.CompletableFuture.Resolver
    public final Object attachCompleter(CompletableFuture.Completer completer) {
        CaptureSession session = (CaptureSession) this.target;
        // The null check and the assignment run under the session lock, so no other holder of that
        // lock can step in between them. The returned string labels the future.
        synchronized (session.lock) {
            CameraUtil.checkState("Release completer expected to be null", session.releaseCompleter == null);
            session.releaseCompleter = completer;
            return "Release[session=" + session + "]";
        }
    }

    @Override // unnamed.DoubleTransform
    public final double apply2(double d) {
        TransferParameters parameters = (TransferParameters) this.target;
        double scale = parameters.scale;
        double offset = parameters.offset;
        double linearScale = parameters.linearScale;
        double threshold = parameters.threshold;
        double gamma = parameters.gamma;
        // Piecewise curve: a power law at or above threshold and linear below it. With scale 1,
        // offset 0, gamma 2, threshold 0.5 and linearScale 0.25, input 0.8 gives 0.64 and input
        // 0.4 gives 0.1.
        if (d >= threshold) {
            return Math.pow((scale * d) + offset, gamma);
        }
        return linearScale * d;
    }
}
