package unnamed;

import android.content.Context;

import de.zalriza.android.wlanapp.utils.WifiUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes a text as UTF-8 into a shared file. */
public final class TextWriter implements WifiUtils.StreamWriter<String> {
    @Override
    public void write(Context context, String value, FileOutputStream output) throws IOException {
        output.write(value.getBytes(StandardCharsets.UTF_8));
    }
}
