package de.zalriza.android.adc.utils;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.Messages;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;

/**
 * This module's layoutIdMap is empty, so get always returns 0 and both create methods only return
 * null.
 */
public class DataBinderMapperImpl extends ViewHolderFactory {
  public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  @Override
  public final List<ViewHolderFactory> getChildren() {
    // Capacity 2 matches the two child factories added below.
    ArrayList<ViewHolderFactory> result = new ArrayList<ViewHolderFactory>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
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
