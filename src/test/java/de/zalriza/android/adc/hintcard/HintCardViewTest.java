package de.zalriza.android.adc.hintcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.zalriza.android.wlanapp.R;

import unnamed.HintCardBindingImpl;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HintCardViewTest {
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);

    @Test
    public void boundCardShowsMessageAndPassesClicks() {
        HintCardView card = new HintCardView(context);
        // inflated through DataBindingUtil, so the hint card module's mapper made the binding
        assertTrue(card.getViewBinding() instanceof HintCardBindingImpl);
        assertFalse(card.getViewBinding().cardView.isClickable());

        card.setText("Router not found");
        int[] clicks = {0};
        card.setOnHintClickListener(v -> clicks[0]++);

        assertEquals("Router not found", card.getViewBinding().hintText.getText().toString());
        card.getViewBinding().cardView.performClick();
        assertEquals(1, clicks[0]);
    }
}
