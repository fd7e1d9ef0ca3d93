package de.zalriza.android.fundamentals;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.ErrorLog;
import unnamed.LogActivityBinding;
import unnamed.LogListEntryBinding;
import unnamed.Messages;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;

public class DataBinderMapperImpl extends ViewHolderFactory {

  @Override
  public final List<ViewHolderFactory> getChildren() {
    final List<ViewHolderFactory> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local codes must stay above 0, because SparseIntArray.get returns 0 for an unknown layout id
   * and the create method treats 0 as "not mine".
   */
  private static final int LAYOUT_LOGACTIVITY = 1;

  private static final int LAYOUT_LOGLISTENTRY = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.log_activity, LAYOUT_LOGACTIVITY);
    layoutIds.put(R.layout.log_list_entry, LAYOUT_LOGLISTENTRY);
  }

  @Override
  public final ViewHolderBase createViewHolder(BindingComponent bindingComponent, View view,
      int layoutId) {
    // Maps the resource layout id to the local code above.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        Messages.warn("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_LOGACTIVITY: {
            // Only the exact tag "layout/log_activity_0" is accepted. Any other tag is reported
            // and yields null.
            if ("layout/log_activity_0".equals(tag)) {
              // Reads four views. Indices 0 to 3 are the root, the list, the app bar and the
              // toolbar, which the casts below rely on.
              Object[] bindings = ViewHolderBase.mapBindings(bindingComponent, view, 4, null,
                  LogActivityBinding.viewsWithIds);
              AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
              RecyclerView logList = (RecyclerView) bindings[1];
              ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
              Toolbar toolbar = (Toolbar) bindings[3];
              LogActivityBinding binding =
                  new LogActivityBinding(bindingComponent, view, logList, rootLayout, toolbar);
              // Setting every bit marks all bindings dirty before the first refresh.
              binding.dirtyFlags = -1L;
              // Clears the layout tags read during mapping on these views.
              binding.logList.setTag(null);
              binding.rootLayout.setTag(null);
              // 2131362112 is the view tag key under which the binding is stored
              view.setTag(2131362112, binding);
              // Runs after the binding is stored on the view, so the refresh happens with the
              // binding already attached.
              binding.invalidateAll();
              return binding;
            }
            ErrorLog.report(Messages.prefixed(tag, "The tag for log_activity is invalid. Received: "));
            return null;
          }
          case  LAYOUT_LOGLISTENTRY: {
            if ("layout/log_list_entry_0".equals(tag)) {
              return new LogListEntryBinding(bindingComponent, view);
            }
            ErrorLog.report(Messages.prefixed(tag, "The tag for log_list_entry is invalid. Received: "));
            return null;
          }
        }
      }
    }
    return null;
  }

  @Override
  public final ViewHolderBase createViewHolders(BindingComponent bindingComponent, View[] view,
      int layoutId) {
    // An empty array yields null instead of failing on view[0].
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
