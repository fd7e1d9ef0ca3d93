/*
 * Wraps a GIF animation drawable as a resource that reports its memory use and hands its buffers
 * back to pools when cleared. getSize adds up the decoder's buffer limit, its block length, four
 * bytes for each color entry and the frame loader's bitmap size. clearResources stops the
 * drawable, drops the frame callbacks and targets, and returns bitmaps and arrays to the loader's
 * and provider's pools. prepare readies the first frame for drawing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * A resource wrapping a {@link GifAnimationDrawable}.
 */
public final class GifResource extends DrawableResourceBase<GifAnimationDrawable> {
  public GifResource(Drawable drawable) {
    super(drawable);
  }

  @Override
  public final Class<GifAnimationDrawable> getResourceClass() {
    return GifAnimationDrawable.class;
  }

  @Override
  public final int getSize() {
    final FrameLoader frameLoader = ((GifAnimationDrawable) this.drawable).state.frameLoader;
    final FrameDecoder decoder = frameLoader.decoder;
    // Counts the buffer's limit, not its capacity. For example, a 4096 limit, a 256-byte block,
    // 256 colors (1024 bytes) and a 40000-byte bitmap give 45376. Call this before clearResources,
    // which nulls the buffer.
    int bytesUsed =
        decoder.buffer.limit() + decoder.block.length;
    int[] colors = decoder.colors;
    bytesUsed += colors.length * 4;
    bytesUsed += frameLoader.bitmapSize;
    return bytesUsed;
  }

  @Override
  public final void clearResources() {
    final GifAnimationDrawable gifDrawable = (GifAnimationDrawable) this.drawable;
    gifDrawable.stop();
    gifDrawable.recycled = true;
    final FrameLoader frameLoader = gifDrawable.state.frameLoader;
    final LoadRequestManager requestManager = frameLoader.requestManager;
    frameLoader.callbacks.clear();
    // The first frame is pooled and then nulled, so a second clear cannot pool it twice.
    Bitmap bitmap = frameLoader.firstFrame;
    if (bitmap != null) {
        frameLoader.bitmapPool.put(bitmap);
        frameLoader.firstFrame = null;
    }
    frameLoader.isRunning = false;
    // The displayed, next and pending targets are each cleared through the request manager and
    // then nulled; null targets are skipped.
    FrameLoader.FrameTarget displayedFrame = frameLoader.displayedFrame;
    if (displayedFrame != null) {
        requestManager.clear(displayedFrame);
        frameLoader.displayedFrame = null;
    }
    FrameLoader.FrameTarget nextFrame = frameLoader.nextFrame;
    if (nextFrame != null) {
        requestManager.clear(nextFrame);
        frameLoader.nextFrame = null;
    }
    FrameLoader.FrameTarget pendingFrame = frameLoader.pendingFrame;
    if (pendingFrame != null) {
        requestManager.clear(pendingFrame);
        frameLoader.pendingFrame = null;
    }
    final FrameDecoder decoder = frameLoader.decoder;
    final FrameSource.Provider provider = decoder.provider;
    decoder.transformation = null;
    final byte[] block = decoder.block;
    // The block, colors and lastBlock arrays go back to the provider's array pool only when both
    // the array and the pool are non-null.
    if (block != null) {
        final SharedArrayPool arrayPool = ((PooledFrameProvider) provider).arrayPool;
        if (arrayPool != null) {
            arrayPool.put(block);
        }
    }
    final int[] colors = decoder.colors;
    if (colors != null) {
        final SharedArrayPool colorPool = ((PooledFrameProvider) provider).arrayPool;
        if (colorPool != null) {
            colorPool.put(colors);
        }
    }
    final Bitmap decodedBitmap = decoder.bitmap;
    if (decodedBitmap != null) {
        ((PooledFrameProvider) provider).bitmapPool.put(decodedBitmap);
    }
    // Bitmap, buffer and lastFrame are nulled here, while block and colors keep their references.
    decoder.bitmap = null;
    decoder.buffer = null;
    decoder.lastFrame = null;
    final byte[] lastBlock = decoder.lastBlock;
    if (lastBlock != null) {
        final SharedArrayPool blockPool = ((PooledFrameProvider) provider).arrayPool;
        if (blockPool != null) {
            blockPool.put(lastBlock);
        }
    }
    frameLoader.recycled = true;
  }

  /**
   * Must run before clearResources, which nulls firstFrame.
   */
  @Override
  public final void prepare() {
    ((GifAnimationDrawable) this.drawable).state.frameLoader.firstFrame.prepareToDraw();
  }
}
