package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import de.zalriza.android.wlanapp.R;

/** View binding of theme_chooser: the three app themes as radio buttons. */
public final class ThemeChooserBinding implements ViewBinding {
    private final View root;
    public final RadioGroup radioGroup;
    /** Follow the system setting. */
    public final RadioButton firstButton;
    /** Dark. */
    public final RadioButton secondButton;
    /** Light. */
    public final RadioButton thirdButton;

    private ThemeChooserBinding(View root) {
        this.root = root;
        radioGroup = root.findViewById(R.id.theme_chooser_group);
        firstButton = root.findViewById(R.id.theme_chooser_system);
        secondButton = root.findViewById(R.id.theme_chooser_dark);
        thirdButton = root.findViewById(R.id.theme_chooser_light);
    }

    public static ThemeChooserBinding inflate(LayoutInflater inflater) {
        return new ThemeChooserBinding(inflater.inflate(R.layout.theme_chooser, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
