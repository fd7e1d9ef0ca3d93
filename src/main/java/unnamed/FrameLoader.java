/*
 * Steps through the frames of a multi-frame image with Glide. loadNextFrame advances the
 * FrameDecoder and requests the decoded bitmap into a new FrameTarget, which posts itself to the
 * main-thread handler when the frame is due. onFrameLoaded then swaps current, notifies listeners
 * and calls loadNextFrame again, so the two methods form a loop gated by isRunning and
 * isLoadingFrame. Targets that are replaced or arrive after destruction are cleared through
 * handler message 2; a frame that arrives while stopped is parked in pending. firstFrame is kept
 * until the first decoded frame replaces it and is then returned to the bitmap pool.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

public final class FrameLoader {
    public boolean isRunning;
    public boolean isLoadingFrame;
    public FrameTarget current;
    public boolean isDestroyed;
    public FrameTarget next;
    public Bitmap firstFrame;
    public BitmapTransformation<Bitmap> transformation;
    public FrameTarget pending;
    public int frameSize;
    public int width;
    public int height;
    /**
     * Listeners are notified from last to first each time a new frame becomes current.
     */
    public final ArrayList callbacks;
    public final RequestManager requestManager;
    public final BitmapPool bitmapPool;
    public final Handler handler;
    public RequestBuilder<Bitmap> requestBuilder;
    public final FrameDecoder frameDecoder;

    /**
     * The builder skips the disk and memory caches, uses the animation pool and fixes the output
     * to width by height. setFrameTransformation must run last because it adds the transform to
     * the builder built here.
     */
    public FrameLoader(Glide glide, FrameDecoder frameDecoder, int width, int height, BitmapFrameTransformation transformation, Bitmap firstFrame) {
        BitmapPool bitmapPool = glide.a;
        ContextWrapper glideContext = glide.i;
        RequestManager requestManager = Glide.c(glideContext.getBaseContext());
        RequestManager bitmapRequestManager = Glide.c(glideContext.getBaseContext());
        RequestBuilder builder = new RequestBuilder<>(bitmapRequestManager.glide, bitmapRequestManager, Bitmap.class, bitmapRequestManager.context).apply(RequestManager.BITMAP_OPTIONS)
                .apply(((RequestOptions) RequestOptions.diskCacheStrategyOf(DiskCacheStrategies.NONE).useAnimationPool(true)
                .skipMemoryCache(true)).override(width, height));
        this.callbacks = new ArrayList<>();
        this.requestManager = requestManager;
        // Bound to the main looper, so frame swaps and target clearing always run on the main
        // thread.
        Handler handler = new Handler(Looper.getMainLooper(), new MainThreadCallback());
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = builder;
        this.frameDecoder = frameDecoder;
        setFrameTransformation(transformation, firstFrame);
    }

    public final void loadNextFrame() {
        // Does nothing when stopped or while a load is in flight, so at most one target is loading
        // at a time.
        if (this.isRunning && !this.isLoadingFrame) {
            // A frame that was parked while stopped is shown first, instead of decoding another.
            FrameTarget frameTarget = this.pending;
            if (frameTarget != null) {
                this.pending = null;
                onFrameLoaded(frameTarget);
                return;
            }
            this.isLoadingFrame = true;
            FrameDecoder decoder = this.frameDecoder;
            FrameHeader header = decoder.header;
            int frameCount = header.frameCount;
            int index;
            int delay;
            // The delay belongs to the frame shown before advance. For example, with delays [100,
            // 40] and index 0, the next target is due 100 ms from now. No frames or a negative
            // index gives 0, and an index at or past frameCount gives -1.
            if (frameCount > 0 && (index = decoder.currentFrameIndex) >= 0) {
                delay = index >= 0 && index < frameCount ? ((FrameInfo) header.frames.get(index)).delay : -1;
            } else {
                delay = 0;
            }
            // uptimeMillis is the clock Handler.sendMessageAtTime uses, so targetTime can be
            // passed to it directly.
            long targetTime = SystemClock.uptimeMillis() + delay;
            decoder.advance();
            this.next = new FrameTarget(this.handler, decoder.currentFrameIndex, targetTime);
            // A random signature makes every request distinct, so Glide never returns an earlier
            // frame's result for the same decoder.
            RequestBuilder<Bitmap> builder = this.requestBuilder.apply(RequestOptions.signatureOf(new ObjectKey(Math.random()))).load(decoder);
            builder.into(this.next, builder);
        }
    }

    public final void onFrameLoaded(FrameTarget frameTarget) {
        // The flag is cleared first so the loadNextFrame call at the end can start the next frame.
        this.isLoadingFrame = false;
        Handler handler = this.handler;
        // After destruction, an arriving target is only released, through message 2.
        if (this.isDestroyed) {
            handler.obtainMessage(2, frameTarget).sendToTarget();
            return;
        }
        // While stopped, the frame waits in pending, and the next loadNextFrame shows it.
        if (!this.isRunning) {
            this.pending = frameTarget;
            return;
        }
        // A target whose bitmap was cleared is not shown, but the loop still moves on to the next
        // frame.
        if (frameTarget.resource != null) {
            // The first-frame bitmap is pooled only once, when the first decoded frame replaces
            // it.
            Bitmap bitmap = this.firstFrame;
            if (bitmap != null) {
                this.bitmapPool.put(bitmap);
                this.firstFrame = null;
            }
            FrameTarget previous = this.current;
            this.current = frameTarget;
            ArrayList listeners = this.callbacks;
            for (int size = listeners.size() - 1; size >= 0; size--) {
                ((FrameReadyListener) listeners.get(size)).onFrameReady();
            }
            // The old current target is cleared only after listeners have been told about the new
            // one.
            if (previous != null) {
                handler.obtainMessage(2, previous).sendToTarget();
            }
        }
        loadNextFrame();
    }

    /**
     * Both arguments must be non-null. The transform is added to the request builder, and the
     * first frame sets frameSize (its byte size), width and height.
     */
    public final void setFrameTransformation(BitmapTransformation<Bitmap> transformation, Bitmap firstFrame) {
        ArgumentChecks.checkNotNull(transformation, "Argument must not be null");
        this.transformation = transformation;
        ArgumentChecks.checkNotNull(firstFrame, "Argument must not be null");
        this.firstFrame = firstFrame;
        this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(transformation));
        this.frameSize = BitmapUtils.getByteSize(firstFrame);
        this.width = firstFrame.getWidth();
        this.height = firstFrame.getHeight();
    }

    /**
     * Message 1 delivers a due frame to onFrameLoaded; message 2 clears a target through the
     * request manager. Only message 1 returns true.
     */
    public final class MainThreadCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message msg) {
            int what = msg.what;
            FrameLoader loader = FrameLoader.this;
            if (what == 1) {
                loader.onFrameLoaded((FrameTarget) msg.obj);
                return true;
            }
            if (what == 2) {
                FrameTarget frameTarget = (FrameTarget) msg.obj;
                loader.requestManager.clear(frameTarget);
            }
            return false;
        }
    }

    /**
     * Glide target for one frame, holding its decoder index and the uptime at which it should be
     * shown.
     */
    public static final class FrameTarget extends CustomTarget {
        public Bitmap resource;
        public final Handler handler;
        public final int index;
        public final long targetTime;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public final void onLoadCleared(Drawable placeholder) {
            // Dropping the bitmap here makes onFrameLoaded skip a target cleared before its
            // message ran.
            this.resource = null;
        }

        @Override
        public final void onResourceReady(Object resource, Transition transition) {
            this.resource = (Bitmap) resource;
            Handler handler = this.handler;
            // Delivery waits until targetTime, so when a frame appears depends on the frame delay,
            // not on how fast it was decoded.
            handler.sendMessageAtTime(handler.obtainMessage(1, this), this.targetTime);
        }
    }

    public interface FrameReadyListener {
        void onFrameReady();
    }
}
