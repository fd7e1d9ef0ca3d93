/*
 * Preview implementation that shows a surface request in a TextureView placed in the parent
 * FrameLayout. e builds a new TextureView sized to the request, swaps it into the container,
 * releases the old callback when the old request's d() is true, and calls provideSurface.
 * provideSurface returns early until the size, the SurfaceTexture and the request are all set.
 * Once they are, it wraps the texture in a Surface and registers a release task on that Surface's
 * future. c puts back a texture kept in detachedSurfaceTexture, and g returns a future whose
 * completer is stored in completerRef.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewImpl extends ua4 {

    /**
     * A SurfaceTexture kept aside, which c() puts back into the view once surfaceAttached is true.
     */
    public SurfaceTexture detachedSurfaceTexture;
    public SurfaceTexture surfaceTexture;
    /**
     * Set by d() and cleared by c() after the texture is put back.
     */
    public boolean surfaceAttached;
    public TextureView textureView;
    public f70.d surfaceFuture;
    public hm5 surfaceRequest;
    public SurfaceCallback surfaceCallback;
    public AtomicReference<f70.a<Void>> completerRef;

    @Override
    public final View a() {
        return this.textureView;
    }

    @Override
    public final Bitmap b() {
        TextureView tv = this.textureView;
        // Returns null instead of calling getBitmap when no view exists yet or its surface is not
        // available.
        if (tv == null || !tv.isAvailable())
            return null;
        return this.textureView.getBitmap();
    }

    @Override
    public final void c() {
        if (this.surfaceAttached && this.detachedSurfaceTexture != null) {
            SurfaceTexture detached = this.textureView.getSurfaceTexture();
            SurfaceTexture detachedSurfaceTexture = this.detachedSurfaceTexture;
            // The texture is put back only if the view does not already hold it. Otherwise both
            // fields keep their values.
            if (detached != detachedSurfaceTexture) {
                this.textureView.setSurfaceTexture(detachedSurfaceTexture);
                this.detachedSurfaceTexture = null;
                this.surfaceAttached = false;
            }
        }
    }

    @Override
    public final void d() {
        this.surfaceAttached = true;
    }

    @Override
    public final void e(hm5 request, SurfaceCallback callback) {
        // The request's b value goes into a, which the layout params and provideSurface read as a
        // Size. getClass rejects a null value.
        this.a = request.b;
        this.a.getClass();
        final FrameLayout container = this.b;
        TextureView tv1 = new TextureView(container.getContext());
        this.textureView = tv1;
        tv1.setLayoutParams(new FrameLayout.LayoutParams(this.a.getWidth(), this.a.getHeight()));
        this.textureView.setSurfaceTextureListener(new SurfaceTextureListenerImpl(this));
        // Earlier views are removed, so the container holds only the new TextureView.
        container.removeAllViews();
        container.addView(this.textureView);
        hm5 surfaceRequest = this.surfaceRequest;
        // The old callback is released only when the old request's d() returns true. Otherwise it
        // is simply replaced below.
        if (surfaceRequest != null && surfaceRequest.d()) {
            SurfaceCallback surfaceCallback = this.surfaceCallback;
            if (surfaceCallback != null) {
                surfaceCallback.release();
                this.surfaceCallback = null;
            }
        }
        this.surfaceRequest = request;
        this.surfaceCallback = callback;
        Executor mainexecutor = this.textureView.getContext().getMainExecutor();
        SurfaceRequestTask task = new SurfaceRequestTask(this, request, (byte) 8);
        request.l.a(task, mainexecutor);
        provideSurface();
    }

    @Override
    public final k63<Void> g() {
        // The completer and its future are wired by hand. If storing the completer in completerRef
        // throws, the future fails with that exception.
        f70.a completer = new f70.a<>();
        final f70.d futureImpl = new f70.d<>(completer);
        completer.b = futureImpl;
        completer.a = PermissionResultHandler.class;
        try {
            this.completerRef.set(completer);
            completer.a = "textureViewImpl_waitForNextFrame";
        } catch (Exception e) {
            futureImpl.b(e);
        }
        return futureImpl;
    }

    public final void provideSurface() {
        Size size = this.a;
        if (size == null) {
            return;
        }
        if (this.surfaceTexture == null || this.surfaceRequest == null) {
            return;
        }
        // The texture's buffer is sized to the requested width and height before a Surface wraps
        // it.
        this.surfaceTexture.setDefaultBufferSize(size.getWidth(), this.a.getHeight());
        final Surface surface = new Surface(this.surfaceTexture);
        final hm5 surfaceRequest = this.surfaceRequest;
        final f70.d futureImpl = f70.a(new SurfaceResolver(this, surface));
        this.surfaceFuture = futureImpl;
        // The release task holds the Surface, its future and the request, and is registered on
        // futureImpl.c with the main executor.
        final SurfaceReleaseTask surfaceReleaseTask = new SurfaceReleaseTask(this, surface, futureImpl, surfaceRequest);
        Executor mainexecutor = this.textureView.getContext().getMainExecutor();
        futureImpl.c.a(surfaceReleaseTask, mainexecutor);
        // d is set and f() is called only after a Surface and its future are set up.
        this.d = true;
        f();
    }

    public TextureViewImpl(FrameLayout layout, PreviewTransform transform) {
        super(layout, transform);
    }
}
