/*
 * Describes an image as input, built either from a media Image with an explicit size and rotation
 * or from a Bitmap whose own size is read and whose rotation is zero. Both constructors validate
 * the rotation through checkRotation before storing it. Image input records format 35 and Bitmap
 * input records -1.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;

public final class InputImage implements ImageInput {
    public InputImage(Image mediaImage, int width, int height, int rotationDegrees) {
        // Only imageWrapper is set at construction and bitmap stays null; the Bitmap constructor
        // does the reverse.
        this.imageWrapper = new ImageHolder(mediaImage);
        this.width = width;
        this.height = height;
        checkRotation(rotationDegrees);
        this.rotationDegrees = rotationDegrees;
        this.format = 35;
    }

    public InputImage(Bitmap bitmap) {
        Checks.checkNotNull(bitmap);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        checkRotation(0);
        this.rotationDegrees = 0;
        this.format = -1;
    }

    public static void checkRotation(int rotation) {
        boolean validRotation;
        // Any other angle is rejected, including equivalents such as 360 or -90.
        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            validRotation = false;
        } else {
            validRotation = true;
        }

        Checks.checkArgument("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", validRotation);
    }

    public final Image.Plane[] getPlanes() {
        // Null for input built from a Bitmap, because no imageWrapper is set then.
        return this.imageWrapper == null ? null : this.imageWrapper.image.getPlanes();
    }

    public volatile ImageHolder imageWrapper;
    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final int format;
    public volatile Bitmap bitmap;

}
