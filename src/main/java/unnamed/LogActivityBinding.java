package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.zalriza.android.wlanapp.R;

/**
 * Binding of log_activity, the log viewer: the list of log lines under an app bar with a toolbar.
 * The list shows the adapter of its view model (viewModel.helper).
 */
public class LogActivityBinding extends ViewDataBinding {
    /** The app bar (slot 2) and the toolbar (slot 3) are found by id. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.log_app_bar, 2);
        viewsWithIds.put(R.id.log_toolbar, 3);
    }

    public final ConstraintLayout constraintRoot;
    public final RecyclerView recyclerView;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;

    protected LoggingComponent viewModel;
    // bit 0: viewModel, bit 1: viewModel.adapter, bit 2: everything
    private long dirtyFlags = -1L;

    public LogActivityBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, viewsWithIds));
    }

    private LogActivityBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 1);
        constraintRoot = (ConstraintLayout) views[0];
        recyclerView = (RecyclerView) views[1];
        appBarLayout = (AppBarLayout) views[2];
        toolbar = (Toolbar) views[3];
        constraintRoot.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LoggingComponent getViewModel() {
        return viewModel;
    }

    /** The binding observes the view model, so a later adapter (property BR.adapter) reaches the list. */
    public void setViewModel(LoggingComponent viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((LoggingComponent) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == BR.adapter) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 7L) != 0) {
            LoggingComponent model = viewModel;
            LogListAdapter adapter = model != null ? model.helper : null;
            // Only a new adapter is set, so a rebind keeps the list's scroll position.
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
