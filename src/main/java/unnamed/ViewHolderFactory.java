/*
 * Abstract factory that builds a view holder for one view or for an array of views; a subclass has
 * no child factories unless it overrides getChildren.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class ViewHolderFactory {
    public abstract ViewHolderBase createViewHolder(BindingComponent parent, View view, int flags);

    public List<ViewHolderFactory> getChildren() {
        return Collections.emptyList();
    }

    public abstract ViewHolderBase createViewHolders(BindingComponent parent, View[] views, int flags);
}
