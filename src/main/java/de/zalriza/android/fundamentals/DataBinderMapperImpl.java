/*
 * Maps this module's two layouts, the log activity and the log list entry, to their generated
 * binding classes. A static table turns a layout resource id into a local constant. The
 * single-view lookup then checks the root view's tag against the expected "layout/..._0" string
 * and builds the matching binding. getLayoutId runs the other way, from tag back to resource id,
 * and dependencies chain only to the base adapters mapper.
 */
package de.zalriza.android.fundamentals;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogActivityBinding;
import unnamed.LogListEntryBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    final List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the id is not one of this module's layouts.
   */
  private static final int LAYOUT_LOGACTIVITY = 1;

  private static final int LAYOUT_LOGLISTENTRY = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.log_activity, LAYOUT_LOGACTIVITY);
    layoutIds.put(R.layout.log_list_entry, LAYOUT_LOGLISTENTRY);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.log_list_entry gives 2 and goes to the second case; any other id gives
    // 0 and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_LOGACTIVITY: {
          // Only the exact tag "layout/log_activity_0" is accepted. The binding maps the root,
          // the list, the app bar and the toolbar (slots 0 to 3) and stores itself on the root.
          if ("layout/log_activity_0".equals(tag)) {
            return new LogActivityBinding(bindingComponent, view);
          }
          // A non-null tag that differs from the expected string, for example another layout's
          // tag, is rejected instead of returning null.
          throw new IllegalArgumentException("The tag for log_activity is invalid. Received: " + tag);
        }
        case LAYOUT_LOGLISTENTRY: {
          if ("layout/log_list_entry_0".equals(tag)) {
            return new LogListEntryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for log_list_entry is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // The multi-view overload never builds a binding; it only requires a tag on the first view
    // when the layout is known.
    if (view.length != 0 && layoutIds.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/log_activity_0".equals(tag)) {
      return R.layout.log_activity;
    }
    // equals is called on the literal, so a null tag returns 0 without an exception, as does any
    // unknown tag.
    return "layout/log_list_entry_0".equals(tag) ? R.layout.log_list_entry : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
