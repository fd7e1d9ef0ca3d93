package de.zalriza.android.adc.wizard;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.Messages;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;

/**
 * Every mapper in this module's binding hierarchy is reached through this class, but it owns no
 * layouts itself.
 */
public class DataBinderMapperImpl extends ViewHolderFactory {

  @Override
  public final List<ViewHolderFactory> getChildren() {
    // Each call builds a new list of the seven child mappers.
    final List<ViewHolderFactory> result = new ArrayList<>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.animation.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.fds_symbols.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.molecules.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Empty, so a lookup always yields 0 and both create methods always return null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final ViewHolderBase createViewHolder(BindingComponent bindingComponent, View view,
      int layoutId) {
    if (layoutIds.get(layoutId)>0) {
      if (view.getTag() == null) {
        Messages.warn("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewHolderBase createViewHolders(BindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Return before reading view[0] so an empty array does not throw.
    if (view.length == 0) {
      return null;
    }
    if (layoutIds.get(layoutId)>0) {
      if (view[0].getTag() == null) {
        Messages.warn("view must have a tag");
      }
    }
    return null;
  }
}
