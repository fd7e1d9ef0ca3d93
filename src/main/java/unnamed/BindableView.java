/*
 * Abstract view holder that keeps a public binding slot and requires subclasses to fill the view
 * from BindingData.
 */
package unnamed;

import android.view.View;

public abstract class BindableView extends ViewHolderBase {

    public BindingData binding;

    public BindableView(Object object, View view, int indexToMethod) {
        super(object, view, indexToMethod);
    }

    public abstract void bindData(BindingData bindingData);
}
