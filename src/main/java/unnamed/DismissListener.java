/*
 * Dialog dismiss callback that marks the feedback screen's dialog as no longer shown by setting
 * its view model's dialogShown value to false.
 */
package unnamed;

import android.content.DialogInterface;

import de.zalriza.android.wlanapp.feedback.FeedbackActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final FeedbackActivity activity;

    public DismissListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        FeedbackViewModel feedbackViewModel = this.activity.viewModel;
        // Reading the view model before the activity has set it throws, rather than silently doing
        // nothing.
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ObservableValue dialogShown = feedbackViewModel.dialogShown;
        if (dialogShown != null) {
            dialogShown.setValue(Boolean.FALSE);
        }
    }
}
