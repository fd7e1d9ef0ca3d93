package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.zalriza.android.wlanapp.R;

/** Binding of log_activity, the log viewer: the list of log lines under an app bar with a toolbar. */
public class LogActivityBinding extends ViewsOnlyBinding {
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

    public LogActivityBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, viewsWithIds));
    }

    private LogActivityBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        constraintRoot = (ConstraintLayout) views[0];
        recyclerView = (RecyclerView) views[1];
        appBarLayout = (AppBarLayout) views[2];
        toolbar = (Toolbar) views[3];
        finishMapping(root, views);
        invalidateAll();
    }
}
