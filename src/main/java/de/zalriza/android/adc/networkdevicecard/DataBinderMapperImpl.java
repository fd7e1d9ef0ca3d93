/*
 * Resolves data-binding objects for the two network-device layouts from their layout id and the
 * root view's tag, and maps those tags back to layout ids. The static table turns a layout id into
 * a code from 1 to 2, and getDataBinder switches on that code, checking the tag against the name
 * expected for the layout. Layouts it does not know give null or 0, and collectDependencies names
 * the other mappers that can be asked about them.
 */
package de.zalriza.android.adc.networkdevicecard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import de.zalriza.android.wlanapp.R;

import unnamed.NetworkDeviceCardBinding;
import unnamed.NetworkDevicePopupItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to an internal code. SparseIntArray.get returns 0 for an unknown key, so 0
   * means this mapper has no binding for it.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(R.layout.network_device_card, 1);
    layoutCodes.put(R.layout.network_device_popup_item, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // The tag must match exactly; a tagged view for a known layout but with a different tag
      // throws IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/network_device_card_0".equals(tag)) {
            return new NetworkDeviceCardBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for network_device_card is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/network_device_popup_item_0".equals(tag)) {
            return new NetworkDevicePopupItemBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for network_device_popup_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and only for null; whenever this
    // method does not throw, it returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added; their layouts are resolved by them, not by this
    // class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.actioncard.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
    result.add(new de.zalriza.android.adc.molecules.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the tag check in getDataBinder. Any other tag, null included, gives 0, since
    // equals on a literal is false for null.
    if ("layout/network_device_card_0".equals(tag)) {
      return R.layout.network_device_card;
    }
    return "layout/network_device_popup_item_0".equals(tag) ? R.layout.network_device_popup_item : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
