/*
 * Preference that, when clicked, opens a dialog with the privacy statement loaded from an app
 * asset file and a checkbox for analytics. The checkbox starts checked unless analytics is opted
 * out. Toggling it stores the inverse as the opt-out setting and posts an AnalyticsChangedEvent
 * carrying the new checked state through EventDispatcher. Both constructors run init, which keeps
 * the context for later clicks, sets the title and registers the preference as its own click
 * listener.
 */
package de.zalriza.fundamentals.views;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import de.zalriza.fundamentals.R;
import de.zalriza.fundamentals.analytics.AnalyticsSettings;
import de.zalriza.fundamentals.bus.EventDispatcher;
import de.zalriza.fundamentals.events.AnalyticsChangedEvent;

/**
 * Preference zum Anzeigen der Datenschutz-Erklärung
 * Ein Click öffnet ein Dialog mit der Datenschutz Erklärung und einer Checkbox
 * zur Abwahl von Tracking
 */
public class PrivacyStatementPreference extends Preference implements Preference.OnPreferenceClickListener {


    /**
     * Checked means tracking is allowed, so opt-out is stored inverted. For example, unchecking
     * stores opt-out true and posts an event with false.
     */
    private static OnCheckedChangeListener createCheckedListener() {
        return new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                AnalyticsSettings.setOptOut(!isChecked);
                EventDispatcher.getInstance().post(new AnalyticsChangedEvent(isChecked));
            }
        };
    }
    /**
     * Stored by init. bindViews uses this field for the file-name lookup, while showPrivacyDialog
     * inflates with its own argument.
     */
    private Context context;

    public PrivacyStatementPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PrivacyStatementPreference(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void showPrivacyDialog(final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.privacy_statement_title);

        final View view = LayoutInflater.from(context).inflate(R.layout.analytics_dialog, null);
        bindViews(view);

        builder.setView(view);
        // The OK button only closes the dialog, because a checkbox change takes effect as soon as
        // it is toggled.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    private void bindViews(final View view) {
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.analytics_checkbox);
        // The initial state is set before the listener is attached, so filling in the checkbox
        // posts no AnalyticsChangedEvent.
        checkBox.setChecked(!AnalyticsSettings.isOptOut());
        checkBox.setOnCheckedChangeListener(createCheckedListener());

        final WebView webView = (WebView) view.findViewById(R.id.privacy_webview);
        // The URL is the Android asset prefix plus the file name taken from the privacy_file
        // string resource.
        webView.loadUrl("file:///android_asset/" + context.getString(R.string.privacy_file));
    }

    private void init(final Context context, final AttributeSet attrs) {
        this.context = context;
        setTitle(R.string.privacy_statement_title);
        setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        showPrivacyDialog(context);
        // Returns false, so the click is reported as not handled by this listener after the dialog
        // is shown.
        return false;
    }
}
