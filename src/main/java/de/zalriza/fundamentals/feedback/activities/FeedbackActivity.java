package de.zalriza.fundamentals.feedback.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import de.zalriza.fundamentals.R;

/**
 * The older feedback screen (feedback_form): the user's message above the details that the
 * subclass adds (getFeedbackText, getFooterText), sent as an e-mail through the app the user
 * picks. The form shows once onFeedbackReady calls showContent; a subclass that waits for its
 * details overrides onFeedbackReady.
 */
public abstract class FeedbackActivity extends AppCompatActivity {

    private View content;
    private View progress;

    /** Details sent under the message, or null for none. */
    protected abstract String getFeedbackText();

    /** Text sent last, or null for none. */
    protected abstract String getFooterText();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_form);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.feedback_form_title);
        }
        content = findViewById(R.id.feedback_form_content);
        progress = findViewById(R.id.feedback_form_progress);
        findViewById(R.id.feedback_form_send).setOnClickListener(v -> send());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onFeedbackReady();
    }

    /** Called once the activity is set up; shows the form. */
    protected void onFeedbackReady() {
        showContent();
    }

    /** Shows the form with the current details. */
    protected void showContent() {
        String details = getFeedbackText();
        TextView detailsView = findViewById(R.id.feedback_form_details);
        detailsView.setText(details == null ? "" : details);
        detailsView.setVisibility(details == null ? View.GONE : View.VISIBLE);
        progress.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    /** Appends one "label: value" line. */
    protected void appendEntry(StringBuilder sb, String label, String value) {
        sb.append(label).append(": ").append(value).append('\n');
    }

    /** The mail: the message, then the details and the footer, each after a blank line. */
    public String buildMailText() {
        StringBuilder sb = new StringBuilder(((EditText) findViewById(R.id.feedback_form_message)).getText());
        for (String part : new String[] {getFeedbackText(), getFooterText()}) {
            if (part != null && !part.isEmpty()) {
                sb.append("\n\n").append(part);
            }
        }
        return sb.toString();
    }

    private void send() {
        Intent mail = new Intent(Intent.ACTION_SEND);
        mail.setType("message/rfc822");
        mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_form_subject));
        mail.putExtra(Intent.EXTRA_TEXT, buildMailText());
        startActivity(Intent.createChooser(mail, getString(R.string.feedback_form_chooser)));
    }
}
