package de.zalriza.android.wlanapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.zalriza.android.wlanapp.R;

/** View binding of layout/activity_location_permission. */
public final class ActivityLocationPermissionBinding implements ViewBinding {
    private final ScrollView rootView;
    public final TextView headlineText;
    public final TextView listSection;
    public final Button actionButton;

    private ActivityLocationPermissionBinding(ScrollView rootView, TextView headlineText, TextView listSection, Button actionButton) {
        this.rootView = rootView;
        this.headlineText = headlineText;
        this.listSection = listSection;
        this.actionButton = actionButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityLocationPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLocationPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_location_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLocationPermissionBinding bind(View rootView) {
        int id = R.id.headline_text;
        TextView headlineText = ViewBindings.findChildViewById(rootView, id);
        if (headlineText != null) {
            id = R.id.list_section;
            TextView listSection = ViewBindings.findChildViewById(rootView, id);
            if (listSection != null) {
                id = R.id.action_button;
                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    return new ActivityLocationPermissionBinding((ScrollView) rootView, headlineText, listSection, actionButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
