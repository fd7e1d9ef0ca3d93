/*
 * Turns the views of this module's nine timeline layouts into their binding objects. A static
 * block maps each layout resource id to a local number from 1 to 9. The single-view getDataBinder
 * switches on that number, checks the root view's tag against the expected layout tag, and only
 * then constructs the matching binding. getLayoutId goes the other way, from a tag string back to
 * the resource id. Layout ids the map does not hold give null, and tags it does not know give 0.
 */
package de.zalriza.android.adc.timeline;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.TimelineEntryAppMessageBinding;
import unnamed.TimelineEntryBoxMessageBinding;
import unnamed.TimelineEntryBoxMigrationBinding;
import unnamed.TimelineEntryDateBinding;
import unnamed.TimelineEntryGenericBinding;
import unnamed.TimelineEntrySetupPhonenumbersBinding;
import unnamed.TimelineEntryTamAugmentationBinding;
import unnamed.TimelineEntryWelcomeBinding;
import unnamed.TimelineFilterEntryBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers 1 to 9 must stay positive and distinct. getDataBinder treats 0, the value
   * SparseIntArray returns for a missing key, as a layout that belongs to no entry here.
   */
  private static final int LAYOUT_TIMELINEENTRYAPPMESSAGE = 1;

  private static final int LAYOUT_TIMELINEENTRYBOXMESSAGE = 2;

  private static final int LAYOUT_TIMELINEENTRYBOXMIGRATION = 3;

  private static final int LAYOUT_TIMELINEENTRYDATE = 4;

  private static final int LAYOUT_TIMELINEENTRYGENERIC = 5;

  private static final int LAYOUT_TIMELINEENTRYSETUPPHONENUMBERS = 6;

  private static final int LAYOUT_TIMELINEENTRYTAMAUGMENTATION = 7;

  private static final int LAYOUT_TIMELINEENTRYWELCOME = 8;

  private static final int LAYOUT_TIMELINEFILTERENTRY = 9;

  /**
   * Keys are layout resource ids and values are the local numbers, one entry per layout, which is
   * why the capacity is 9. Each key must equal the id that getLayoutId returns for the same
   * layout, or a tag will map to an id that getDataBinder cannot bind.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(9);

  static {
    layoutIdMap.put(2131558640, LAYOUT_TIMELINEENTRYAPPMESSAGE);
    layoutIdMap.put(2131558641, LAYOUT_TIMELINEENTRYBOXMESSAGE);
    layoutIdMap.put(2131558642, LAYOUT_TIMELINEENTRYBOXMIGRATION);
    layoutIdMap.put(2131558643, LAYOUT_TIMELINEENTRYDATE);
    layoutIdMap.put(2131558644, LAYOUT_TIMELINEENTRYGENERIC);
    layoutIdMap.put(2131558645, LAYOUT_TIMELINEENTRYSETUPPHONENUMBERS);
    layoutIdMap.put(2131558646, LAYOUT_TIMELINEENTRYTAMAUGMENTATION);
    layoutIdMap.put(2131558647, LAYOUT_TIMELINEENTRYWELCOME);
    layoutIdMap.put(2131558648, LAYOUT_TIMELINEFILTERENTRY);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Eight mappers are collected, matching the capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.actioncard.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.atoms_device_icons.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.molecules.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // execute layout lookup only for layouts that exist in current module
    int id = layoutIdMap.get(layoutId);
    // Zero means the layoutId is not mapped here, and the method returns null.
    if (id > 0) {
      // The tag is read once and used three times: for the null check, for the string comparison
      // and in the error message.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each binding maps its own views (the entry's root, its tagged views and those found by
      // id), clears their tags and stores itself on the root.
      switch (id) {
        case LAYOUT_TIMELINEENTRYAPPMESSAGE:
          // Calling equals on the constant means a tag that is not a String never matches and
          // falls through to the throw. A mismatched tag fails too: a view tagged
          // "layout/timeline_entry_date_0" passed with id 2131558640 throws below instead of
          // building a date binding.
          if ("layout/timeline_entry_app_message_0".equals(tag)) {
            return new TimelineEntryAppMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for timeline_entry_app_message is invalid. Received: " + tag);
        case LAYOUT_TIMELINEENTRYBOXMESSAGE:
          if ("layout/timeline_entry_box_message_0".equals(tag)) {
            return new TimelineEntryBoxMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for timeline_entry_box_message is invalid. Received: " + tag);
        case LAYOUT_TIMELINEENTRYBOXMIGRATION:
          if ("layout/timeline_entry_box_migration_0".equals(tag)) {
            return new TimelineEntryBoxMigrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for timeline_entry_box_migration is invalid. Received: " + tag);
        case LAYOUT_TIMELINEENTRYDATE:
          if ("layout/timeline_entry_date_0".equals(tag)) {
            return new TimelineEntryDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for timeline_entry_date is invalid. Received: " + tag);
        case LAYOUT_TIMELINEENTRYGENERIC:
          if ("layout/timeline_entry_generic_0".equals(tag)) {
            return new TimelineEntryGenericBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for timeline_entry_generic is invalid. Received: " + tag);
        case LAYOUT_TIMELINEENTRYSETUPPHONENUMBERS:
          if ("layout/timeline_entry_setup_phonenumbers_0".equals(tag)) {
            return new TimelineEntrySetupPhonenumbersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for timeline_entry_setup_phonenumbers is invalid. Received: " + tag);
        case LAYOUT_TIMELINEENTRYTAMAUGMENTATION:
          if ("layout/timeline_entry_tam_augmentation_0".equals(tag)) {
            return new TimelineEntryTamAugmentationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for timeline_entry_tam_augmentation is invalid. Received: " + tag);
        case LAYOUT_TIMELINEENTRYWELCOME:
          if ("layout/timeline_entry_welcome_0".equals(tag)) {
            return new TimelineEntryWelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for timeline_entry_welcome is invalid. Received: " + tag);
        case LAYOUT_TIMELINEFILTERENTRY:
          if ("layout/timeline_filter_entry_0".equals(tag)) {
            return new TimelineFilterEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for timeline_filter_entry is invalid. Received: " + tag);
      }
    }
    // Only ids missing from the map reach this line. The switch has a case for each value put in
    // the map, so a mapped id always returns a binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The && chain short-circuits, so views[0] is read only when the array is non-empty and the
    // layout belongs here. Even then, a tagged first view still gets null.
    if (views.length != 0 && layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is replaced before the switch, because switching on a null String throws
    // NullPointerException. The replacement matches no case and ends at default.
    switch (tag == null ? "" : tag) {
      case "layout/timeline_entry_app_message_0":
        return 2131558640;
      case "layout/timeline_entry_box_message_0":
        return 2131558641;
      case "layout/timeline_entry_box_migration_0":
        return 2131558642;
      case "layout/timeline_entry_date_0":
        return 2131558643;
      case "layout/timeline_entry_generic_0":
        return 2131558644;
      case "layout/timeline_entry_setup_phonenumbers_0":
        return 2131558645;
      case "layout/timeline_entry_tam_augmentation_0":
        return 2131558646;
      case "layout/timeline_entry_welcome_0":
        // Round trip: this tag gives 2131558647, which layoutIdMap maps to 8, so getDataBinder
        // builds a TimelineEntryWelcomeBinding from it.
        return 2131558647;
      case "layout/timeline_filter_entry_0":
        return 2131558648;
      default:
        // Unknown tags and null both give 0, the same "not found" value layoutIdMap uses.
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable ids are named by this module, so every id gives null.
    return null;
  }
}
