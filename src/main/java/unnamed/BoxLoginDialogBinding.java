package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.wlanapp.R;

/**
 * Binding of box_login_dialog: a title, the included login form and the dialog's two buttons. The
 * state goes on to the form; the primary button submits it with the form's check, the secondary
 * one posts the form's second event. While a login runs the primary button shows its progress.
 */
public class BoxLoginDialogBinding extends ActionButtonsHolder {
    public static final IncludedLayouts includes = new IncludedLayouts(5);

    static {
        includes.setIncludes(0, new String[] {"box_login_form"}, new int[] {2}, new int[] {R.layout.box_login_form});
    }

    private final PasswordFormBinding.SubmitClickListener submitListener = new PasswordFormBinding.SubmitClickListener();
    private final PasswordFormBinding.SecondClickListener secondListener = new PasswordFormBinding.SecondClickListener();

    // bit 0: state.loading, bit 1: state, bit 2: everything
    private long dirtyFlags = -1L;

    public BoxLoginDialogBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, includes, null));
    }

    private BoxLoginDialogBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (AvmButton) views[4], (BaseFormBinding) views[2], (AvmButton) views[3], (TextView) views[1]);
        ((View) views[0]).setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        titleView.setTag(null);
        setContainedBinding(options);
        setRootTag(root);
        invalidateAll();
    }

    /** The included form observes the state's LiveData with the same owner. */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        options.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void bindState(LoginFormViewModel state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.state);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.state) {
            bindState((LoginFormViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        options.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return options.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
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
        LoginFormViewModel state = this.state;
        if ((flags & 6L) != 0) {
            options.setViewModel(state);
            submitListener.viewModel = state;
            secondListener.viewModel = state;
            // without a state the buttons do nothing
            primaryButton.setOnClickListener(state == null ? null : submitListener);
            secondaryButton.setOnClickListener(state == null ? null : secondListener);
        }
        if ((flags & 7L) != 0) {
            MutableLiveData<Boolean> loading = state == null ? null : state.loading;
            updateLiveDataRegistration(0, loading);
            boolean busy = safeUnbox(loading == null ? null : loading.getValue());
            primaryButton.setInProgress(busy);
            secondaryButton.setEnabled(!busy);
        }
        executeBindingsOn(options);
    }
}
