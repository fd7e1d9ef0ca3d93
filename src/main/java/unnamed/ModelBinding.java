package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What data binding generates for a layout with one model variable, shared by the measurement
 * result's bindings: setting the model marks it dirty, and a rebind hands a set model to bind.
 */
public abstract class ModelBinding<T> extends ViewDataBinding {
    protected T model;
    // bit 0: the model, bit 1: everything
    private long dirtyFlags = -1L;

    protected ModelBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }

    protected void setModel(T model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    /** Shows the model's values in the views. */
    protected abstract void bind(T model);

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        T m = model;
        if ((flags & 3L) != 0 && m != null) {
            bind(m);
        }
    }
}
