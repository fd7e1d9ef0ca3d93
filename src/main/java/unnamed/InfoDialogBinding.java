package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.zalriza.android.adc.molecules.AvmButton;

/** View binding of layout/info_dialog. */
public final class InfoDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout infoRow;
    public final AvmButton actionButton;

    private InfoDialogBinding(LinearLayout rootView, LinearLayout infoRow, AvmButton actionButton) {
        this.rootView = rootView;
        this.infoRow = infoRow;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InfoDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoDialogBinding bind(View rootView) {
        int id = R.id.info_row;
        LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
        if (infoRow != null) {
            id = R.id.action_button;
            AvmButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                return new InfoDialogBinding((LinearLayout) rootView, infoRow, actionButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
