package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.zalriza.android.wlanapp.R;

import java.util.ArrayList;

/** The intent that shares files (content URIs of the FileProvider) with a subject and a text. */
public final class ShareIntents {
    private ShareIntents() {
    }

    public static String defaultSubject(Context context) {
        return context.getString(R.string.wifi_measure_share_subject);
    }

    public static Intent create(String mimeType, String subject, String text, ArrayList<Uri> uris) {
        ArrayList<Uri> streams = new ArrayList<>();
        for (Uri uri : uris) {
            if (uri != null) {
                streams.add(uri);
            }
        }
        Intent intent = new Intent(streams.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (streams.size() > 1) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
        } else if (streams.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, streams.get(0));
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
