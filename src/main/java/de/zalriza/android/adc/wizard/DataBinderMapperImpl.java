/*
 * Data binding mapper for a module that declares no binding layouts of its own. It chains the base
 * adapters mapper and six sibling module mappers. Its layout table is empty, so both binder
 * lookups only return null.
 */
package de.zalriza.android.adc.wizard;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    final List<DataBinderMapper> result = new ArrayList<>(7);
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
   * Stays empty, so get returns 0 for every id and the tag checks below never throw.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (layoutIds.get(layoutId)>0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // An empty array returns before view[0] would be read.
    if (view.length == 0) {
      return null;
    }
    if (layoutIds.get(layoutId)>0) {
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

    /** This module has no layouts, so no tag names one of them. */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are mapped, so every id gives null.
        return null;
    }
}
