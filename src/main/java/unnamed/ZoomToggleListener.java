/*
 * Click handler that toggles the clicked view between normal and enlarged. At scale 1 it animates
 * to double size, shifted right, and fades out and disables the owner's two buttons and the
 * caption; at any other scale it animates everything back and re-enables the buttons.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ZoomToggleListener implements View.OnClickListener {

    public final ImageView imageView;
    public final QrCodeFragment owner;
    public final TextView caption;

    public ZoomToggleListener(ImageView imageView, QrCodeFragment fragment, TextView caption) {
        this.imageView = imageView;
        this.owner = fragment;
        this.caption = caption;
    }

    @Override
    public final void onClick(View view) {
        // Exact comparison: partway through the enlarge animation the scale is not 1, so a click
        // then takes the restore branch.
        if (view.getScaleX() == 1.0f) {
            final float FACTOR = 2.0f;
            final float PX_OFS = 62.0f;
            // The shift is 62 density-independent units turned into pixels, for example 124 px at
            // density 2.
            view.animate().scaleX(FACTOR).scaleY(FACTOR).translationX(PX_OFS * imageView.getResources().getDisplayMetrics().density);
            owner.primaryButton.animate().alpha(0);
            owner.secondaryButton.animate().alpha(0);
            caption.animate().alpha(0);
            // The buttons are disabled at once, so they cannot be tapped while faded out; the
            // caption is only faded.
            owner.primaryButton.setEnabled(false);
            owner.secondaryButton.setEnabled(false);
        } else {
            float alpha = 1f;
            view.animate().scaleX(alpha).scaleY(alpha).translationX(0);
            owner.primaryButton.animate().alpha(alpha);
            owner.secondaryButton.animate().alpha(alpha);
            caption.animate().alpha(alpha);
            // Re-enabled right away, even before the fade-in finishes.
            owner.primaryButton.setEnabled(true);
            owner.secondaryButton.setEnabled(true);
        }
    }
}
