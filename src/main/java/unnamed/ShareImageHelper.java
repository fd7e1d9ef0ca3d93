package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/** The URIs of the images that one share collects; the share clears them before and after. */
public final class ShareImageHelper {
    public static final ArrayList<Uri> sharedUris = new ArrayList<>();

    private ShareImageHelper() {
    }

    public static void addUri(Uri uri) {
        if (uri != null) {
            sharedUris.add(uri);
        }
    }
}
