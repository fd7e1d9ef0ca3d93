package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import de.zalriza.android.wlanapp.utils.WifiUtils;

import java.io.FileOutputStream;

/** Writes a bitmap as PNG into a shared file. */
public final class BitmapWriter implements WifiUtils.StreamWriter<Bitmap> {
    @Override
    public void write(Context context, Bitmap value, FileOutputStream output) {
        value.compress(Bitmap.CompressFormat.PNG, 100, output);
    }
}
