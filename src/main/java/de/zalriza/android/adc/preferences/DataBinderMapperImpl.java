/*
 * Serves as the data-binding mapper for a module with no layouts of its own. Its layout map is
 * empty, so both getDataBinder overloads return null without building a binding, and getLayoutId
 * returns 0 for every tag. Its only real output is collectDependencies, which lists eight other
 * mappers, one from androidx and the rest from other modules of the app, whose layouts this module
 * relies on.
 */
package de.zalriza.android.adc.preferences;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Initial capacity 0 and nothing is ever put in it. SparseIntArray.get returns 0 for a missing
   * key, so every lookup in this class reads 0.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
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
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    ViewDataBinding error = null;
    // execute layout lookup only for layouts that exist in current module
    if(DataBinderMapperImpl.layoutIdMap.get(layoutId) > 0) {
        // This point is never reached while the map is empty, so the view is not read and null
        // comes back for any layoutId.
        if(view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return error;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    ViewDataBinding error = null;
    // execute layout lookup only for layouts that exist in current module
    if(views.length == 0) {
      // Returning here keeps views[0] from being read on an empty array, which would throw
      // ArrayIndexOutOfBoundsException.
      return null;
    }
    if(DataBinderMapperImpl.layoutIdMap.get(layoutId) > 0) {
        if(views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return error;
  }

    /** This module has no layouts, so no tag names one of them. */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable ids are named by this module, so every id gives null.
        return null;
    }
}
