package de.zalriza.android.adc.preferences;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.Messages;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;

/**
 * This module's layoutIdMap has no entries, so both create methods only ever return null.
 */
public class DataBinderMapperImpl extends ViewHolderFactory {
  public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  @Override
  public final List<ViewHolderFactory> getChildren() {
    // Capacity 8 matches the eight child factories added below.
    ArrayList<ViewHolderFactory> result = new ArrayList<ViewHolderFactory>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.atoms_device_icons.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.fds_symbols.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.molecules.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewHolderBase createViewHolder(BindingComponent component, View view, int layoutId) {
    ViewHolderBase error = null;
    // execute layout lookup only for layouts that exist in current module
    if(DataBinderMapperImpl.layoutIdMap.get(layoutId) > 0) {
        if(view.getTag() == null) {
            Messages.report("view must have a tag");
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
    if(DataBinderMapperImpl.layoutIdMap.get(layoutId) > 0) {
        if(views[0].getTag() == null) {
            Messages.report("view must have a tag");
        }
    }
    return error;
  }

}
