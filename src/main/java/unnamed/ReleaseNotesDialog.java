/*
 * Builds a cancelable dialog that shows release notes as HTML in a WebView. buildDialog reads an
 * XML resource and hands each release start tag to parseReleases, which consumes that release's
 * change elements and stores a ReleaseEntry keyed by version code; the entries are then sorted
 * with ScoreDescComparator and rendered as a heading and change list each. The WebView's darkening
 * follows the activity's dark theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ReleaseNotesDialog {

    public final FragmentActivity context;

    public ReleaseNotesDialog(FragmentActivity activity) {
        this.context = activity;
    }

    public final AlertDialog buildDialog() {

        final WebView wv = new WebView(context);
        Context activity = context;
        Resources resources = activity.getResources();

        StringBuilder html = new StringBuilder("<html><head><style type=\"text/css\">h1 { margin-left: 0px; font-size: 1.2em; }\n" +
                "li { margin-left: 0px; }\n" +
                "ul { padding-left: 2em; }</style></head><body>");

        // Try-with-resources closes the parser once the HTML is assembled, also when something not
        // caught below is thrown.
        try (XmlResourceParser xpp = activity.getResources().getXml(2132082688)) {
            SparseArray<ReleaseEntry> entries = new SparseArray();

            try {
                for (int eventType = xpp.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xpp.next()) {
                    // parseReleases leaves the parser on the release's end tag, so the loop's next
                    // call moves past it.
                    if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("release")) {
                        parseReleases(xpp, entries);
                    }
                }
            } catch (IOException | XmlPullParserException e) {
                // A broken file ends the list where it broke; the releases read so far are shown.
                Log.w("ReleaseNotesDialog", "release notes unreadable: " + e.getMessage());
            }

            // SparseArray yields entries in ascending key order; the sort below then sets the
            // display order.
            ArrayList<ReleaseEntry> results = new ArrayList(entries.size());

            for(int i = 0; i < entries.size(); ++i) {
                results.add(entries.get(entries.keyAt(i)));
            }

            results.sort(new ScoreDescComparator());

            for(ReleaseEntry entry : results) {
                Object[] args = new Object[]{entry.versionName};
                // The heading comes from a format string filled with versionName; versionCode is
                // not shown.
                html.append("<h1>").append(resources.getString(2131886284, args)).append("</h1>").append("<ul>");
                for(String change : entry.changes) {
                    html.append("<li>").append(change).append("</li>");
                }
                html.append("</ul>");
            }
            html.append("</body></html>");
        }

        wv.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);

        // A null result from isDarkTheme counts as light.
        boolean isNightMode = UiModes.isDarkTheme(activity) != null && UiModes.isDarkTheme(activity) == Boolean.TRUE;
        // Algorithmic darkening is preferred; FORCE_DARK is used only when it is missing, and with
        // neither the WebView keeps its defaults.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(wv.getSettings(), isNightMode);
        } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (isNightMode) {
                wv.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
            } else {
                wv.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
            }
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        String title = activity.getResources().getString(2131886279);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setView(wv);
        alertDialogBuilder.setCancelable(true);

        // The button only closes the dialog, which an AlertDialog button does by itself.
        alertDialogBuilder.setPositiveButton(activity.getResources().getString(2131886280), null);
        return alertDialogBuilder.create();
    }

    public static boolean parseReleases(XmlResourceParser xpp, final SparseArray<ReleaseEntry> entries) throws IOException, XmlPullParserException {
        String version = xpp.getAttributeValue(null, "version");
        int versionCode;
        try {
            // A missing or non-numeric versioncode becomes -1, so all such releases share one key
            // and only the last one read is kept.
            versionCode = Integer.parseInt(xpp.getAttributeValue(null, "versioncode"));
        } catch (NumberFormatException nfe) {
            versionCode = -1;
        }

        int eventType = xpp.getEventType();
        ArrayList<String> changes = new ArrayList();

        // Runs until the first end tag not named change, normally the release's own; an end tag of
        // any other element nested inside ends the release early, and its remaining changes are
        // then skipped by the outer loop.
        while(eventType != XmlPullParser.END_TAG || xpp.getName().equals("change")) {
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("change")) {
                // Steps onto the change's text before reading it; the loop's own next then moves
                // to the change's end tag, which the condition lets through.
                eventType = xpp.next();
                changes.add(xpp.getText());
            }
            eventType = xpp.next();
        }

        // A later release with the same version code replaces the earlier one.
        entries.put(versionCode, new ReleaseEntry(versionCode, version, changes));
        return false;
    }

    public static final class ReleaseEntry {
        public final int versionCode;
        public final String versionName;
        public final ArrayList<String> changes;

        public ReleaseEntry(int versionCode, String versionName, ArrayList<String> changes) {
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.changes = changes;
        }
    }
}
