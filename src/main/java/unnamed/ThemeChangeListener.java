package unnamed;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import de.zalriza.android.wlanapp.R;

/**
 * Stores the theme chosen in the theme chooser by name under "app_theme_state" (where
 * WlanApplication reads it at start), applies it at once and closes the dialog.
 */
public final class ThemeChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final DialogFragment dialog;

    public ThemeChangeListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        AppThemeState.AppThemeMode mode;
        int nightMode;
        if (checkedId == R.id.theme_chooser_dark) {
            mode = AppThemeState.AppThemeMode.DARK_MODE;
            nightMode = AppCompatDelegate.MODE_NIGHT_YES;
        } else if (checkedId == R.id.theme_chooser_light) {
            mode = AppThemeState.AppThemeMode.LIGHT_MODE;
            nightMode = AppCompatDelegate.MODE_NIGHT_NO;
        } else if (checkedId == R.id.theme_chooser_system) {
            mode = AppThemeState.AppThemeMode.DEFAULT_MODE_FROM_ANDROID_SETTINGS;
            nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        } else {
            // cleared: nothing chosen
            return;
        }
        Context context = group.getContext().getApplicationContext();
        context.getSharedPreferences(context.getPackageName() + "_APP_THEME_PREFERENCES", Context.MODE_PRIVATE)
                .edit().putString("app_theme_state", mode.name()).apply();
        dialog.dismiss();
        ThemeUtil.applyTheme(nightMode);
    }
}
