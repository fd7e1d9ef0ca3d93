package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import de.zalriza.android.adc.molecules.AvmButton;

/** Views of layout dialog_repeater_info (RepeaterInfoDialogFragment's dialog content). */
public final class DialogRepeaterInfoBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public final AvmButton fullListButton;

    private DialogRepeaterInfoBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = rootLayout.findViewById(R.id.repeater_info_content);
        this.fullListButton = rootLayout.findViewById(R.id.repeater_info_full_list_button);
    }

    /** Inflated without a parent: the dialog attaches the root itself. */
    public static DialogRepeaterInfoBinding inflate(LayoutInflater inflater) {
        return new DialogRepeaterInfoBinding((LinearLayout) inflater.inflate(R.layout.dialog_repeater_info, null, false));
    }
}
