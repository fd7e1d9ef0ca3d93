/*
 * Resolves this module's data binding layouts. getDataBinder turns a layout id and an inflated
 * root view into the matching binding object, getLayoutId turns a root view's tag back into a
 * layout id, and collectDependencies names further mappers to consult as well. A layout id is
 * first translated through the static layoutIds table into an index, and the switch on that index
 * checks the view's tag before constructing a binding. Only box_login_fragment and
 * box_search_error_fragment have landscape variants, so only they map one id to two binding
 * classes.
 */
package de.zalriza.fundamentals;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.DataBindingIds;

import java.util.ArrayList;
import java.util.List;

import bindings.BoxListItemBinding;
import bindings.BoxLoginDialogBinding;
import bindings.BoxLoginFormBinding;
import bindings.BoxLoginFragmentBinding;
import bindings.BoxLoginFragmentLandBinding;
import bindings.BoxSearchErrorFragmentBinding;
import bindings.BoxSearchErrorFragmentLandBinding;
import bindings.ListItemSwitchWithLabelBigBinding;
import bindings.ListItemSwitchWithLabelBinding;
import bindings.LogActivityBinding;
import bindings.LogListEntryBinding;
import bindings.MessageBarFragmentBinding;
import bindings.S4SwitchWithProgressCycleBinding;
import bindings.TimelineEntryAppMessageBinding;
import bindings.TimelineEntryBoxMessageBinding;
import bindings.TimelineEntryBoxMigrationBinding;
import bindings.TimelineEntryDateBinding;
import bindings.TimelineEntryGenericBinding;
import bindings.TimelineEntryShowOldEntriesButtonBinding;
import bindings.TimelineEntryTamAugmentationBinding;
import bindings.TimelineEntryWelcomeBinding;
import bindings.TimelineFilterEntryBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout resource ids to local indexes 1 to 20. SparseIntArray.get returns 0 for unknown
     * keys, so indexes start at 1 and 0 means the layout is not handled here. Capacity 20 matches
     * the entry count. A new layout needs an entry here and a case in both methods below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(20);

    static {
        // Indexes follow the alphabetical order of the layout names. Example:
        // DataBindingIds.log_activity reads index 8 here and reaches case 8 in getDataBinder.
        layoutIds.put(DataBindingIds.box_list_item, 1);
        layoutIds.put(DataBindingIds.box_login_dialog, 2);
        layoutIds.put(DataBindingIds.box_login_form, 3);
        layoutIds.put(DataBindingIds.box_login_fragment, 4);
        layoutIds.put(DataBindingIds.box_search_error_fragment, 5);
        layoutIds.put(DataBindingIds.list_item_switch_with_label, 6);
        layoutIds.put(DataBindingIds.list_item_switch_with_label_big, 7);
        layoutIds.put(DataBindingIds.log_activity, 8);
        layoutIds.put(DataBindingIds.log_list_entry, 9);
        layoutIds.put(DataBindingIds.message_bar_fragment, 10);
        layoutIds.put(DataBindingIds.s4_switch_with_progress_cycle, 11);
        layoutIds.put(DataBindingIds.timeline_entry_app_message, 12);
        layoutIds.put(DataBindingIds.timeline_entry_box_message, 13);
        layoutIds.put(DataBindingIds.timeline_entry_box_migration, 14);
        layoutIds.put(DataBindingIds.timeline_entry_date, 15);
        layoutIds.put(DataBindingIds.timeline_entry_generic, 16);
        layoutIds.put(DataBindingIds.timeline_entry_show_old_entries_button, 17);
        layoutIds.put(DataBindingIds.timeline_entry_tam_augmentation, 18);
        layoutIds.put(DataBindingIds.timeline_entry_welcome, 19);
        layoutIds.put(DataBindingIds.timeline_filter_entry, 20);
    }

    /**
     * Builds a new list on every call, so changes to the returned list do not carry over.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 10 fits the ten mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        // The androidx base adapters mapper comes first, followed by one mapper for each of the
        // nine adc modules.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new de.zalriza.android.adc.actioncard.DataBinderMapperImpl());
        result.add(new de.zalriza.android.adc.animation.DataBinderMapperImpl());
        result.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        result.add(new de.zalriza.android.adc.feedback.DataBinderMapperImpl());
        result.add(new de.zalriza.android.adc.hintcard.DataBinderMapperImpl());
        result.add(new de.zalriza.android.adc.molecules.DataBinderMapperImpl());
        result.add(new de.zalriza.android.adc.networkdevicecard.DataBinderMapperImpl());
        result.add(new de.zalriza.android.adc.preferences.DataBinderMapperImpl());
        result.add(new de.zalriza.android.adc.utils.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root view; the tag picks the orientation variant and
     * rejects a view inflated from another layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id missing from the table reads 0, which skips the switch and returns null:
        // this mapper has no binding for it.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root view without a tag fails for any of this module's layouts; ids outside the
            // table never reach this check.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case either returns a binding or throws, so nothing falls through; there is no
            // default, because the table yields only 1 to 20.
            switch (localizedLayoutId) {
                case 1:
                    // The tag must equal this exact string; a tag from another layout, or a tag
                    // that is not a String, fails equals and throws below.
                    if ("layout/box_list_item_0".equals(tag)) {
                        return new BoxListItemBinding(bindingComponent, view);
                    }
                    // The message names the layout and the tag received, so a mismatch shows both.
                    throw new IllegalArgumentException("The tag for box_list_item is invalid. Received: " + tag);
                case 2:
                    if ("layout/box_login_dialog_0".equals(tag)) {
                        return new BoxLoginDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for box_login_dialog is invalid. Received: " + tag);
                case 3:
                    if ("layout/box_login_form_0".equals(tag)) {
                        return new BoxLoginFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for box_login_form is invalid. Received: " + tag);
                // Example: a root tagged layout-land/box_login_fragment_0 gets the landscape
                // binding class, and one tagged layout/box_login_fragment_0 gets the portrait one.
                case 4:
                    if ("layout-land/box_login_fragment_0".equals(tag)) {
                        return new BoxLoginFragmentLandBinding(bindingComponent, view);
                    }
                    if ("layout/box_login_fragment_0".equals(tag)) {
                        return new BoxLoginFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for box_login_fragment is invalid. Received: " + tag);
                // Same two-variant handling as case 4, for box_search_error_fragment.
                case 5:
                    if ("layout-land/box_search_error_fragment_0".equals(tag)) {
                        return new BoxSearchErrorFragmentLandBinding(bindingComponent, view);
                    }
                    if ("layout/box_search_error_fragment_0".equals(tag)) {
                        return new BoxSearchErrorFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for box_search_error_fragment is invalid. Received: " + tag);
                // From here on each layout has only the layout/ variant, so exactly one tag is
                // accepted per case.
                case 6:
                    if ("layout/list_item_switch_with_label_0".equals(tag)) {
                        return new ListItemSwitchWithLabelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_switch_with_label is invalid. Received: " + tag);
                case 7:
                    if ("layout/list_item_switch_with_label_big_0".equals(tag)) {
                        return new ListItemSwitchWithLabelBigBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_switch_with_label_big is invalid. Received: " + tag);
                case 8:
                    if ("layout/log_activity_0".equals(tag)) {
                        return new LogActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for log_activity is invalid. Received: " + tag);
                case 9:
                    if ("layout/log_list_entry_0".equals(tag)) {
                        return new LogListEntryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for log_list_entry is invalid. Received: " + tag);
                case 10:
                    if ("layout/message_bar_fragment_0".equals(tag)) {
                        return new MessageBarFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for message_bar_fragment is invalid. Received: " + tag);
                case 11:
                    if ("layout/s4_switch_with_progress_cycle_0".equals(tag)) {
                        return new S4SwitchWithProgressCycleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for s4_switch_with_progress_cycle is invalid. Received: " + tag);
                case 12:
                    if ("layout/timeline_entry_app_message_0".equals(tag)) {
                        return new TimelineEntryAppMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for timeline_entry_app_message is invalid. Received: " + tag);
                case 13:
                    if ("layout/timeline_entry_box_message_0".equals(tag)) {
                        return new TimelineEntryBoxMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for timeline_entry_box_message is invalid. Received: " + tag);
                case 14:
                    if ("layout/timeline_entry_box_migration_0".equals(tag)) {
                        return new TimelineEntryBoxMigrationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for timeline_entry_box_migration is invalid. Received: " + tag);
                case 15:
                    if ("layout/timeline_entry_date_0".equals(tag)) {
                        return new TimelineEntryDateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for timeline_entry_date is invalid. Received: " + tag);
                case 16:
                    if ("layout/timeline_entry_generic_0".equals(tag)) {
                        return new TimelineEntryGenericBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for timeline_entry_generic is invalid. Received: " + tag);
                case 17:
                    if ("layout/timeline_entry_show_old_entries_button_0".equals(tag)) {
                        return new TimelineEntryShowOldEntriesButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for timeline_entry_show_old_entries_button is invalid. Received: " + tag);
                case 18:
                    if ("layout/timeline_entry_tam_augmentation_0".equals(tag)) {
                        return new TimelineEntryTamAugmentationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for timeline_entry_tam_augmentation is invalid. Received: " + tag);
                case 19:
                    if ("layout/timeline_entry_welcome_0".equals(tag)) {
                        return new TimelineEntryWelcomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for timeline_entry_welcome is invalid. Received: " + tag);
                case 20:
                    if ("layout/timeline_filter_entry_0".equals(tag)) {
                        return new TimelineFilterEntryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for timeline_filter_entry is invalid. Received: " + tag);
            }
        }
        // Reached only for ids outside the table, since every case returns or throws.
        return null;
    }

    /**
     * Handles a layout inflated into several root views, judging by the first view's tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the table is read.
        if (views == null || views.length == 0) {
            return null;
        }
        // For a known layout only the first view's tag is checked, and a null tag throws; apart
        // from that, this overload returns null for every layout id.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /** The layout id of a root view's tag, as getDataBinder accepts it; 0 for any other tag. */
    @Override
    public int getLayoutId(String tag) {
        // Switching on a null String throws NullPointerException, so null becomes the empty
        // string, which matches no case and yields 0.
        switch (tag == null ? "" : tag) {
            case "layout/box_list_item_0":
                return DataBindingIds.box_list_item;
            case "layout/box_login_dialog_0":
                return DataBindingIds.box_login_dialog;
            case "layout/box_login_form_0":
                return DataBindingIds.box_login_form;
            // Both orientation tags map to the same id; getDataBinder later picks the binding
            // class from the tag itself.
            case "layout-land/box_login_fragment_0":
            case "layout/box_login_fragment_0":
                return DataBindingIds.box_login_fragment;
            case "layout-land/box_search_error_fragment_0":
            case "layout/box_search_error_fragment_0":
                return DataBindingIds.box_search_error_fragment;
            case "layout/list_item_switch_with_label_0":
                return DataBindingIds.list_item_switch_with_label;
            case "layout/list_item_switch_with_label_big_0":
                return DataBindingIds.list_item_switch_with_label_big;
            case "layout/log_activity_0":
                return DataBindingIds.log_activity;
            case "layout/log_list_entry_0":
                return DataBindingIds.log_list_entry;
            case "layout/message_bar_fragment_0":
                return DataBindingIds.message_bar_fragment;
            case "layout/s4_switch_with_progress_cycle_0":
                return DataBindingIds.s4_switch_with_progress_cycle;
            case "layout/timeline_entry_app_message_0":
                return DataBindingIds.timeline_entry_app_message;
            case "layout/timeline_entry_box_message_0":
                return DataBindingIds.timeline_entry_box_message;
            case "layout/timeline_entry_box_migration_0":
                return DataBindingIds.timeline_entry_box_migration;
            case "layout/timeline_entry_date_0":
                return DataBindingIds.timeline_entry_date;
            case "layout/timeline_entry_generic_0":
                return DataBindingIds.timeline_entry_generic;
            case "layout/timeline_entry_show_old_entries_button_0":
                return DataBindingIds.timeline_entry_show_old_entries_button;
            case "layout/timeline_entry_tam_augmentation_0":
                return DataBindingIds.timeline_entry_tam_augmentation;
            case "layout/timeline_entry_welcome_0":
                return DataBindingIds.timeline_entry_welcome;
            case "layout/timeline_filter_entry_0":
                return DataBindingIds.timeline_filter_entry;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
