package unnamed;

import android.graphics.Bitmap;

public final class jw implements mp4, jj2 {

    public final Bitmap bitmap;
    public final hw bitmapPool;

    /** @param bitmapPool Cant be null */
    public jw(hw bitmapPool, Bitmap bitmap) {
        Bitmap checkedBitmap = bitmap;
        wo0.i(checkedBitmap, "Bitmap must not be null");
        this.bitmap = checkedBitmap;
        wo0.i(bitmapPool, "BitmapPool must not be null");
        this.bitmapPool = bitmapPool;
    }

    /**
     * Returns a new {@link jw} wrapping the given {@link Bitmap} if the {@link Bitmap}
     * is non-null or null if the given {@link Bitmap} is null.
     *
     * @param bitmapPool Cant be null
     * @param bitmap Can be null
     */
    public static jw create(hw bitmapPool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        } else {
            return new jw(bitmapPool, bitmap);
        }
    }

    /**
     * @return Always {@link Bitmap}
     */
    @Override
    public final Class<Bitmap> j() {
        return Bitmap.class;
    }

    @Override
    public final void a() {
        bitmap.prepareToDraw();
    }

    @Override
    public final Object get() {
        return bitmap;
    }

    @Override
    public final int h() {
        return a56.c(bitmap);
    }

    @Override
    public final void i() {
        bitmapPool.d(bitmap);
    }
}
