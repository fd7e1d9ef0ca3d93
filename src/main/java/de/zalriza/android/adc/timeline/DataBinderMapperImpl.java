package de.zalriza.android.adc.timeline;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import de.zalriza.android.adc.actioncard.ActionCardView;
import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.adc.timeline.views.TimelineContainerLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.ErrorLog;
import unnamed.Messages;
import unnamed.TimelineEntryAppMessageBinding;
import unnamed.TimelineEntryBoxMessageBinding;
import unnamed.TimelineEntryBoxMigrationBinding;
import unnamed.TimelineEntryDateBinding;
import unnamed.TimelineEntryGenericBinding;
import unnamed.TimelineEntrySetupPhonenumbersBinding;
import unnamed.TimelineEntryTamAugmentationBinding;
import unnamed.TimelineEntryWelcomeBinding;
import unnamed.TimelineFilterEntryBinding;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;

/**
 * Maps the nine timeline layouts to their bindings. Any layoutId that is not in layoutIdMap yields
 * null.
 */
public class DataBinderMapperImpl extends ViewHolderFactory {
  /**
   * Case constants start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 is
   * read as "not in this module".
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
   * Initial capacity 9 matches the nine entries put in the static block.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(9);

  static {
    // Keys are the layoutId values that callers pass in. Values are the case constants above, each
    // used exactly once, so every layout reaches its own case.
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
  public final List<ViewHolderFactory> getChildren() {
    // Capacity 8 matches the eight child factories added below.
    ArrayList<ViewHolderFactory> result = new ArrayList<ViewHolderFactory>(8);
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
  public final ViewHolderBase createViewHolder(BindingComponent component, View view, int layoutId) {
    ViewHolderBase error = null;
    // execute layout lookup only for layouts that exist in current module
    int id = DataBinderMapperImpl.layoutIdMap.get(layoutId);
    // Zero means the layoutId is not mapped here, and the method falls through to return null.
    if(id > 0) {
        if(view.getTag() == null) {
            Messages.report("view must have a tag");
        } else {
            // Every case returns from both of its branches, so no case falls through into the
            // next.
            switch (id) {
                case  LAYOUT_TIMELINEENTRYAPPMESSAGE 
                    : 
                    if ("layout/timeline_entry_app_message_0".equals(view.getTag())) {
                    // The count of 2 is the number of slots in bindings. Index 0 is cast as the
                    // container root and index 1 as the action card.
                    Object[] bindings = ViewHolderBase.mapBindings(component, view, 2, null, null);
                    ActionCardView BUTTONVIEW = (ActionCardView)bindings[1];
                    TimelineEntryAppMessageBinding binding = new TimelineEntryAppMessageBinding(component, view, BUTTONVIEW);
                    // -1L has all 64 bits set, so every dirty flag starts set before invalidateAll
                    // runs.
                    binding.dirtyFlags = -1L;
                    // The tag of view is compared above, before these calls clear the tags of the
                    // mapped views.
                    binding.actionCard.setTag(null);
                    ((TimelineContainerLayout)bindings[0]).setTag(null);
                    // Stores the binding on the view under this key, where getTag with the same
                    // key returns it.
                    view.setTag(2131362112, binding);
                    binding.invalidateAll();
                    return binding;
                } else {
                    ErrorLog.log(Messages.concat(view.getTag(),"The tag for timeline_entry_app_message is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_TIMELINEENTRYBOXMESSAGE 
                    : 
                    if ("layout/timeline_entry_box_message_0".equals(view.getTag())) {
                    // Seven slots. Index 0 is cast as the container root, and indices 2, 1 and 3
                    // are passed to the constructor in that order.
                    Object[] bindings = ViewHolderBase.mapBindings(component, view, 7, null, TimelineEntryBoxMessageBinding.viewsWithIds);
                    ImageView ALERTICON = (ImageView)bindings[2];
                    CardView BUTTONVIEW = (CardView)bindings[4];
                    TextView DATE = (TextView)bindings[1];
                    RelativeLayout DELETE$LAYOUT = (RelativeLayout)bindings[5];
                    TextView MESSAGE = (TextView)bindings[3];
                    ImageView REMOVEICON = (ImageView)bindings[6];
                    TimelineEntryBoxMessageBinding binding = new TimelineEntryBoxMessageBinding(component, view, ALERTICON, 
                        DATE, MESSAGE);
                    binding.dirtyFlags = -1L;
                    ((ImageView)binding.alertIconView).setTag(null);
                    binding.dateView.setTag(null);
                    ((TimelineContainerLayout)bindings[0]).setTag(null);
                    ((TextView)binding.messageView).setTag(null);
                    view.setTag(2131362112, binding);
                    binding.invalidateAll();
                    return binding;
                } else {
                    ErrorLog.log(Messages.concat(view.getTag(),"The tag for timeline_entry_box_message is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_TIMELINEENTRYBOXMIGRATION 
                    : 
                    if ("layout/timeline_entry_box_migration_0".equals(view.getTag())) {
                    Object[] bindings = ViewHolderBase.mapBindings(component, view, 2, null, null);
                    ActionCardView BUTTONVIEW = (ActionCardView)bindings[1];
                    TimelineEntryBoxMigrationBinding binding = new TimelineEntryBoxMigrationBinding(component, view, BUTTONVIEW);
                    binding.dirtyFlags = -1L;
                    binding.actionCard.setTag(null);
                    ((TimelineContainerLayout)bindings[0]).setTag(null);
                    view.setTag(2131362112, binding);
                    binding.invalidateAll();
                    return binding;
                } else {
                    ErrorLog.log(Messages.concat(view.getTag(),"The tag for timeline_entry_box_migration is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_TIMELINEENTRYDATE 
                    : 
                    if ("layout/timeline_entry_date_0".equals(view.getTag())) {
                    // This layout and the generic one get a binding without mapBindings, dirty
                    // flags or tag clearing.
                    return new TimelineEntryDateBinding(component, view);
                } else {
                    ErrorLog.log(Messages.concat(view.getTag(),"The tag for timeline_entry_date is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_TIMELINEENTRYGENERIC 
                    : 
                    if ("layout/timeline_entry_generic_0".equals(view.getTag())) {
                    return new TimelineEntryGenericBinding(component, view);
                } else {
                    ErrorLog.log(Messages.concat(view.getTag(),"The tag for timeline_entry_generic is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_TIMELINEENTRYSETUPPHONENUMBERS 
                    : 
                    if ("layout/timeline_entry_setup_phonenumbers_0".equals(view.getTag())) {
                    // Six slots. Index 2 is passed to the constructor before index 1, and index 0
                    // is cast as the container root.
                    Object[] bindings = ViewHolderBase.mapBindings(component, view, 6, null, TimelineEntrySetupPhonenumbersBinding.viewsWithIds);
                    AvmButton AVMBUTTONL2VIEW = (AvmButton)bindings[2];
                    AvmButton AVMBUTTONL2VIEW1 = (AvmButton)bindings[1];
                    TextView ATOMVIEWTEXT = (TextView)bindings[4];
                    ImageView ICONVIEW = (ImageView)bindings[3];
                    TextView TEXT = (TextView)bindings[5];
                    TimelineEntrySetupPhonenumbersBinding binding = new TimelineEntrySetupPhonenumbersBinding(component, view, AVMBUTTONL2VIEW, 
                        AVMBUTTONL2VIEW1);
                    binding.dirtyFlags = -1L;
                    ((AvmButton)binding.firstButton).setTag(null);
                    ((AvmButton)binding.secondButton).setTag(null);
                    ((TimelineContainerLayout)bindings[0]).setTag(null);
                    view.setTag(2131362112, binding);
                    binding.invalidateAll();
                    return binding;
                } else {
                    ErrorLog.log(Messages.concat(view.getTag(),"The tag for timeline_entry_setup_phonenumbers is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_TIMELINEENTRYTAMAUGMENTATION 
                    : 
                    if ("layout/timeline_entry_tam_augmentation_0".equals(view.getTag())) {
                    // Eight slots. Here the root at index 0 is a LinearLayout, not a
                    // TimelineContainerLayout as in the other entries.
                    Object[] bindings = ViewHolderBase.mapBindings(component, view, 8, null, TimelineEntryTamAugmentationBinding.viewsWithIds);
                    ImageView BUTTONVIEW = (ImageView)bindings[1];
                    RelativeLayout DELETE$LAYOUT = (RelativeLayout)bindings[7];
                    RelativeLayout DELETE$LAYOUT1 = (RelativeLayout)bindings[6];
                    AppCompatSeekBar FILTERSEEKBARTAM = (AppCompatSeekBar)bindings[4];
                    ProgressBar PROGRESSBARBUSY = (ProgressBar)bindings[2];
                    TextView SETUPV2ERROR = (TextView)bindings[3];
                    TextView TITLE = (TextView)bindings[5];
                    TimelineEntryTamAugmentationBinding binding = new TimelineEntryTamAugmentationBinding(component, view, BUTTONVIEW, FILTERSEEKBARTAM, 
                        PROGRESSBARBUSY, SETUPV2ERROR, TITLE);
                    binding.dirtyFlags = -1L;
                    binding.buttonView.setTag(null);
                    ((LinearLayout)bindings[0]).setTag(null);
                    binding.filterSeekBar.setTag(null);
                    binding.progressBar.setTag(null);
                    binding.errorText.setTag(null);
                    binding.titleText.setTag(null);
                    view.setTag(2131362112, binding);
                    binding.invalidateAll();
                    return binding;
                } else {
                    ErrorLog.log(Messages.concat(view.getTag(),"The tag for timeline_entry_tam_augmentation is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_TIMELINEENTRYWELCOME 
                    : 
                    if ("layout/timeline_entry_welcome_0".equals(view.getTag())) {
                    // Nine slots. Indices 1, 4, 3 and 2 are passed to the constructor in that
                    // order, and the root is at index 0.
                    Object[] bindings = ViewHolderBase.mapBindings(component, view, 9, null, TimelineEntryWelcomeBinding.viewsWithIds);
                    ImageView BUTTONVIEW = (ImageView)bindings[1];
                    AvmButton DELETE = (AvmButton)bindings[4];
                    TextView ID = (TextView)bindings[6];
                    RelativeLayout LAYOUT = (RelativeLayout)bindings[5];
                    ImageView MACROICONVIEWPICTURELEFT = (ImageView)bindings[8];
                    RelativeLayout MESSAGEBODY = (RelativeLayout)bindings[7];
                    TextView NAME = (TextView)bindings[3];
                    TextView SUBTITLE = (TextView)bindings[2];
                    TimelineEntryWelcomeBinding binding = new TimelineEntryWelcomeBinding(component, view, BUTTONVIEW, DELETE, NAME, 
                        SUBTITLE);
                    binding.dirtyFlags = -1L;
                    binding.iconView.setTag(null);
                    binding.deleteButton.setTag(null);
                    ((TimelineContainerLayout)bindings[0]).setTag(null);
                    binding.nameText.setTag(null);
                    binding.subtitleText.setTag(null);
                    view.setTag(2131362112, binding);
                    binding.invalidateAll();
                    return binding;
                } else {
                    ErrorLog.log(Messages.concat(view.getTag(),"The tag for timeline_entry_welcome is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_TIMELINEFILTERENTRY 
                    : 
                    if ("layout/timeline_filter_entry_0".equals(view.getTag())) {
                    // Three slots with no separate root cast. Index 0 is the card itself and is
                    // handed to the constructor.
                    Object[] bindings = ViewHolderBase.mapBindings(component, view, 3, null, null);
                    CardView BUTTONVIEW = (CardView)bindings[0];
                    ImageView COLORIMAGE = (ImageView)bindings[1];
                    TextView TIMELINEFILTERNAME = (TextView)bindings[2];
                    TimelineFilterEntryBinding binding = new TimelineFilterEntryBinding(component, view, BUTTONVIEW, COLORIMAGE, 
                        TIMELINEFILTERNAME);
                    binding.dirtyFlags = -1L;
                    ((CardView)binding.cardView).setTag(null);
                    ((ImageView)binding.colorImage).setTag(null);
                    binding.filterName.setTag(null);
                    view.setTag(2131362112, binding);
                    binding.invalidateAll();
                    return binding;
                } else {
                    ErrorLog.log(Messages.concat(view.getTag(),"The tag for timeline_filter_entry is invalid. Received: "));
                    return null;
                }
                // None of the nine mapped constants reach this branch. It leads to the null return
                // below.
                default:
                    break;
            }
        }
    }
    return error;
  }

  @Override
  public final ViewHolderBase createViewHolders(BindingComponent component, View[] views, int layoutId) {
    ViewHolderBase error = null;
    // execute layout lookup only for layouts that exist in current module
    if(views.length == 0) {
      return null;
    }
    // Only the tag of views[0] is checked, and every path returns null.
    if(DataBinderMapperImpl.layoutIdMap.get(layoutId) > 0) {
        if(views[0].getTag() == null) {
            Messages.report("view must have a tag");
        }
    }
    return error;
  }

}
