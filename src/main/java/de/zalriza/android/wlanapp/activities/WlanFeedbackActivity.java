/*
 * Feedback screen that adds the gateway box's name and version to the feedback text. onCreate
 * starts a background download through the presenter and records whether a download task exists.
 * If the base class calls onFeedbackReady before that data arrives, a non-cancelable wait dialog
 * appears. The download callback then stores the result and, if the dialog is showing, calls
 * onFeedbackReady again, which dismisses the dialog and shows the content.
 */
package de.zalriza.android.wlanapp.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.utils.WifiConnector;
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;
import de.zalriza.fundamentals.feedback.activities.FeedbackActivity;
import unnamed.JasonBoxInfoDownloader;

public class WlanFeedbackActivity extends FeedbackActivity implements JasonBoxInfoDownloader.Callback {

    /**
     * True only while a download task exists and no result has come back; the callback and
     * onDestroy clear it.
     */
    private boolean loadingExtendedData;
    private JasonBoxInfo boxInfo = null;
    private Dialog waitDialog;
    private JasonBoxInfoDownloader presenter;

    @Override
    protected String getFeedbackText() {
        final StringBuilder sb = new StringBuilder();

        if (boxInfo != null) {
            appendEntry(sb, boxInfo.getName(), boxInfo.getBoxVersion().toDisplayString());
        }

        if (sb.length() > 0) {
            // Drops the last character of the built text. Null is returned when no box info is
            // present or nothing was appended.
            return sb.subSequence(0, sb.length() - 1).toString();
        }

        return null;
    }

    @Override
    protected String getFooterText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The gateway's box info (name and version) loads in the background.
        presenter = new JasonBoxInfoDownloader(WifiConnector.getInstance(getApplicationContext()), this);
        presenter.downloadJasonBoxInfo();
        loadingExtendedData = presenter.downloadTask != null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingExtendedData = false;
        // Detaches this activity from the presenter so the presenter no longer holds it as its
        // callback.
        presenter.callback = null;
        presenter = null;
    }

    @Override
    public void onJasonBoxInfoReceived(final JasonBoxInfo boxInfo) {
        onBoxInfoLoaded(boxInfo);
    }

    public void onBoxInfoLoaded(final JasonBoxInfo boxInfo) {
        // Cleared even when boxInfo is null, so a null result still ends the wait and lets the
        // content show.
        loadingExtendedData = false;
        this.boxInfo = boxInfo;
        if ((waitDialog != null) && waitDialog.isShowing()) {
            onFeedbackReady();
        }
    }

    // Keeps waiting while extended data is still loading, otherwise shows the content
    @Override
    protected void onFeedbackReady() {
        if ((boxInfo != null) || !loadingExtendedData) {
            if ((waitDialog != null) && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            showContent();
        } else {
            showWaitDialog();
        }
    }

    private void showWaitDialog() {
        waitDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.feedback_wait_dialog_extended_data_title)
                .setCancelable(false)
                .create();
        waitDialog.show();
    }

    public static void start(final Context context) {
        Intent intent = new Intent(context, WlanFeedbackActivity.class);
        context.startActivity(intent);
    }
}
