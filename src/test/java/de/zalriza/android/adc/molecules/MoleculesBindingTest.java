package de.zalriza.android.adc.molecules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.zalriza.android.wlanapp.R;

import unnamed.ListItemSwitchWithLabelBindingImpl;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MoleculesBindingTest {
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);

    @Test
    public void switchItemShowsTitleAndStateAndHidesEmptySubtitle() {
        ListItemSwitchWithLabelBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.s4_list_item_switch_with_label, null, false);
        // the included switch layout was bound through the same mapper
        assertNotNull(binding.switchBinding);

        binding.setTitle("Guest Wi-Fi");
        binding.setSubtitle("");
        binding.switchBinding.setChecked(true);
        binding.switchBinding.setLoading(true);
        binding.executePendingBindings();

        assertEquals("Guest Wi-Fi", binding.titleView.getText().toString());
        assertEquals(View.GONE, binding.subtitleView.getVisibility());
        assertTrue(binding.switchBinding.switchView.isChecked());
        assertEquals(View.VISIBLE, binding.switchBinding.progressCycle.getVisibility());
        assertEquals(View.INVISIBLE, binding.switchBinding.switchView.getVisibility());
    }

    @Test
    public void avmButtonBindingSetsLabelAndClickReachesHandler() {
        AvmButton button = new AvmButton(context);
        int[] clicks = {0};
        button.setOnClickListener(v -> {
            assertEquals(button, v);
            clicks[0]++;
        });

        ButtonBindingsKt.bindText(button, null, "Connect");
        ButtonBindingsKt.bindEnabled(button, null, true);
        button.getButtonView().performClick();

        assertEquals("Connect", button.getText().toString());
        assertEquals(1, clicks[0]);

        ButtonBindingsKt.bindText(button, null, null);
        assertEquals(View.GONE, button.getLabelView().getVisibility());
    }
}
