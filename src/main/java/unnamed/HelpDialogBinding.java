package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.zalriza.android.adc.molecules.AvmButton;

/** View binding of layout/help_dialog; its root is the view with id content. */
public final class HelpDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout content;
    public final AvmButton button;

    private HelpDialogBinding(LinearLayout rootView, LinearLayout content, AvmButton button) {
        this.rootView = rootView;
        this.content = content;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HelpDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HelpDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.help_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HelpDialogBinding bind(View rootView) {
        int id = R.id.button;
        AvmButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            LinearLayout content = (LinearLayout) rootView;
            return new HelpDialogBinding(content, content, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
