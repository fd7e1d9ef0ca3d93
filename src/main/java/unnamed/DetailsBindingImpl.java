/*
 * Data-binding class for a support-details screen. It mirrors a SupportDataViewModel's observable
 * values into two switches, an input field, a retry button, status and error texts and a progress
 * bar, and it writes the switches and the input back into the model. Setters and observable
 * callbacks only set bits in dirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits under the same lock and updates just the views whose bits are set. Bit 9, set
 * by invalidateAll, is part of every mask, so a full rebind refreshes every view and is also the
 * only time the listeners are attached.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import java.util.Arrays;

import unnamed.SupportDataViewModel.UiState;

public final class DetailsBindingImpl extends DetailsBinding {

    /**
     * Maps view ids to slots 9 to 14 of the 15-entry array that mapBindings fills for the
     * constructor.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ssidInputText, 9);
        VIEW_IDS.put(R.id.sendLogProgressBar, 10);
        VIEW_IDS.put(R.id.errorTextProgressBar, 11);
        VIEW_IDS.put(R.id.country, 12);
        VIEW_IDS.put(R.id.hintText, 13);
        VIEW_IDS.put(R.id.supportURL, 14);
    }

    /**
     * Reverse half of the two-way binding for firstSwitch: its checked state is written into
     * model.showProgress, and the change is dropped when there is no view model or no showProgress
     * value. Bit 4 carries the value back the other way.
     */
    public final ValueChangeListener firstSwitchListener = new ValueChangeListener() {
        @Override
        public final void onChange() {
            DetailsBinding binding = DetailsBindingImpl.this;
            boolean checked = binding.firstSwitch.isChecked();
            SupportDataViewModel model = binding.viewModel;
            if (model != null) {
                ObservableValue value = model.showProgress;
                if (value != null) {
                    value.setValue(checked);
                }
            }
        }
    };
    /**
     * Copies ssidInput's current text into model.supportDataId on each change; executeBindings
     * writes the text back only under bit 0, 8 or 9.
     */
    public final ValueChangeListener textChangeListener = new ValueChangeListener() {
        @Override
        public final void onChange() {
            DetailsBinding binding = DetailsBindingImpl.this;
            String text = binding.ssidInput.getText().toString();
            SupportDataViewModel model = binding.viewModel;
            if (model != null) {
                ObservableValue value = model.supportDataId;
                if (value != null) {
                    value.setValue(text);
                }
            }
        }
    };
    /**
     * Writes secondSwitch's checked state into model.showError, the same value that bit 2 pushes
     * back into this switch.
     */
    public final ValueChangeListener secondSwitchListener = new ValueChangeListener() {
        @Override
        public final void onChange() {
            DetailsBinding binding = DetailsBindingImpl.this;
            boolean checked = binding.secondSwitch.isChecked();
            SupportDataViewModel model = binding.viewModel;
            if (model != null) {
                ObservableValue value = model.showError;
                if (value != null) {
                    value.setValue(checked);
                }
            }
        }
    };
    // Bits 0-5: view model observables, 6-8: bound variables, 9: listeners on a full rebind.
    public long dirtyFlags = -1L;
    /**
     * The progress bar is not among the base-class views, so this subclass keeps it and sets its
     * visibility under bits 3, 8 and 9.
     */
    public final ProgressBar progressBar;
    public final BindingClickListener onRetryClick;
    public final BindingClickListener onOpenClick;
    public final CheckedChangeHandler onCheckedListener;

    /**
     * Resolves the 15 views of the layout rooted at root and hands the array to the private
     * constructor.
     */
    public DetailsBindingImpl(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 15, null, VIEW_IDS));
    }

    /**
     * Casts array slots to the base class's views in its parameter order, so a layout change that
     * moves a view to another slot must be mirrored in these indices.
     */
    private DetailsBindingImpl(BindingComponent component, View root, Object[] bindings) {
        super(component, root, (SwitchCompat) bindings[2], (TextView) bindings[9], (EditText) bindings[1],
                (TextView) bindings[4], (TextView) bindings[8], (LinearLayoutCompat) bindings[13],
                (TextView) bindings[7], (SwitchCompat) bindings[6], (TextView) bindings[3]);
        firstSwitch.setTag(null);
        ssidInput.setTag(null);
        retryButton.setTag(null);
        errorText.setTag(null);
        statusText.setTag(null);
        secondSwitch.setTag(null);
        openButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        progressBar = (ProgressBar) bindings[5];
        progressBar.setTag(null);
        // Stores this binding on the root view under that tag key.
        root.setTag(2131362112, this);
        // The two click listeners carry the ids 2 and 1; they are attached to retryButton and
        // openButton during executeBindings, not here.
        onRetryClick = new BindingClickListener(this, 2);
        onOpenClick = new BindingClickListener(this, 1);
        onCheckedListener = new CheckedChangeHandler(this);
        // Replaces the initial -1 in dirtyFlags with bit 9 alone and schedules the first pass,
        // which refreshes every view and installs the listeners.
        invalidateAll();
    }

    /**
     * Each of the three setters stores its value, sets its own dirty bit (64, 128 or 256) under
     * the lock, notifies its property id and requests a rebind. showDetails and ssid feed only the
     * status text, while a new view model (bit 256) refreshes every model-driven view.
     */
    @Override
    public final void setShowDetails(Boolean show) {
        showDetails = show;
        synchronized (this) {
            dirtyFlags |= 64L;
        }

        notifyPropertyChanged(51);
        requestRebind();
    }
    @Override
    public final void setSsid(String value) {
        ssid = value;
        synchronized (this) {
            dirtyFlags |= 128L;
        }

        notifyPropertyChanged(65);
        requestRebind();
    }
    @Override
    public final void setViewModel(SupportDataViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 256L;
        }

        notifyPropertyChanged(93);
        requestRebind();
    }
    /**
     * Works in two phases: it first reads each observable the current flags call for, registering
     * it so later changes reach onFieldChange, then writes the views guarded by the same masks.
     * Each mask is the observable's own bit plus bits 8 and 9, so a new view model or a full
     * rebind reads everything.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are being written sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Boolean show = showDetails;
        String newVal = ssid;
        SupportDataViewModel model = viewModel;
        // 962 is bits 1, 6, 7, 8 and 9: the status text depends on the state observable,
        // showDetails, ssid, the view model and a full rebind.
        long statusFlags = flags & 962L;
        boolean showDetailsValue;
        if (statusFlags != 0L) {
            showDetailsValue = BindingBase.safeUnbox(show);
        } else {
            showDetailsValue = false;
        }

        String supportDataIdValue;
        UiState state;
        SupportInfo.SupportMode supportMode;
        boolean retryEnabled;
        boolean retryClickable;
        boolean showErrorValue;
        int progressVisibility;
        boolean showProgressValue;
        int contentVisibility;
        // 1023 covers bits 0 to 9; with none of them set, every derived value falls back to null,
        // false or 0 and no view is touched.
        if ((flags & 1023L) != 0L) {
            if ((flags & 769L) != 0L) {
                ObservableValue idValue;
                if (model != null) {
                    idValue = model.supportDataId;
                } else {
                    idValue = null;
                }

                // Registering under slot 0, and slots 1 to 5 below, ties that observable's changes
                // to dirty bit 1 << slot in onFieldChange.
                updateRegistration(0, idValue);
                if (idValue != null) {
                    supportDataIdValue = (String) idValue.getValue();
                } else {
                    supportDataIdValue = null;
                }
            } else {
                supportDataIdValue = null;
            }

            if (statusFlags != 0L) {
                ObservableValue stateValue;
                SupportRequest request;
                if (model != null) {
                    stateValue = model.state;
                    // createRequest is called on every recompute of the status text only to read
                    // its mode, which selects the LEGACY branch below.
                    request = model.createRequest();
                } else {
                    stateValue = null;
                    request = null;
                }

                updateRegistration(1, stateValue);
                if (stateValue != null) {
                    state = (UiState) stateValue.getValue();
                } else {
                    state = null;
                }

                if (request != null) {
                    supportMode = request.mode;
                } else {
                    supportMode = null;
                }

                // Example: in Idle the retry button and secondSwitch end up enabled, but the
                // button is not clickable; in Completed, Hidden or any Unavailable state both
                // flags are false. Without a model or a state both stay false.
                if ((flags & 770L) != 0L && model != null && state != null) {
                    UiState.Completed completed = UiState.Completed.INSTANCE;
                    retryEnabled = !state.equals(completed) && !state.equals(UiState.Hidden.INSTANCE)
                            && !(state instanceof UiState.Unavailable);
                    retryClickable = !state.equals(completed) && !state.equals(UiState.Hidden.INSTANCE)
                            && !state.equals(UiState.Idle.INSTANCE) && !(state instanceof UiState.Unavailable);
                } else {
                    retryClickable = false;
                    retryEnabled = false;
                }
            } else {
                retryClickable = false;
                retryEnabled = false;
                state = null;
                supportMode = null;
            }

            if ((flags & 772L) != 0L) {
                ObservableValue errorState;
                if (viewModel != null) {
                    errorState = model.showError;
                } else {
                    errorState = null;
                }

                updateRegistration(2, errorState);
                showErrorValue = BindingBase.safeUnbox(errorState != null ? (Boolean) errorState.getValue() : null);
            } else {
                showErrorValue = false;
            }

            long progressFlags = flags & 776L;
            if (progressFlags != 0L) {
                ObservableValue progressState;
                if (model != null) {
                    progressState = model.isInProgress;
                } else {
                    progressState = null;
                }

                updateRegistration(3, progressState);
                boolean isVisible = BindingBase.safeUnbox(progressState != null ? (Boolean) progressState.getValue() : null);
                if (progressFlags != 0L) {
                    flags |= isVisible ? 2048L : 1024L;
                }
                // GONE (8) when isInProgress unboxes to false, VISIBLE (0) when it is true.
                if (!isVisible) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }

            if ((flags & 784L) != 0L) {
                ObservableValue progressState2;
                if (model != null) {
                    progressState2 = model.showProgress;
                } else {
                    progressState2 = null;
                }

                updateRegistration(4, progressState2);
                showProgressValue = BindingBase.safeUnbox(progressState2 != null ? (Boolean) progressState2.getValue() : null);
            } else {
                showProgressValue = false;
            }

            long contentFlags = flags & 800L;
            if (contentFlags != 0L) {
                ObservableValue contentState;
                if (model != null) {
                    contentState = model.isContentVisible;
                } else {
                    contentState = null;
                }

                updateRegistration(5, contentState);
                boolean isVisible = BindingBase.safeUnbox(contentState != null ? (Boolean) contentState.getValue() : null);
                if (contentFlags != 0L) {
                    flags |= isVisible ? 8192L : 4096L;
                }
                // INVISIBLE (4) rather than GONE, so secondSwitch keeps its layout space while
                // hidden.
                if (!isVisible) {
                    contentVisibility = 4;
                } else {
                    contentVisibility = 0;
                }
            } else {
                contentVisibility = 0;
            }
        } else {
            showErrorValue = false;
            progressVisibility = 0;
            supportDataIdValue = null;
            state = null;
            showProgressValue = false;
            supportMode = null;
            retryClickable = false;
            retryEnabled = false;
            contentVisibility = 0;
        }

        // The switch is updated only when it disagrees with showProgress, so a value that came
        // from the switch itself through firstSwitchListener is not written back to it.
        if ((flags & 784L) != 0L) {
            SwitchCompat target = firstSwitch;
            if (target.isChecked() != showProgressValue) {
                target.setChecked(showProgressValue);
            }
        }

        // Listeners are attached only under bit 9. firstSwitch gets just the model-writing
        // listener, secondSwitch gets onCheckedListener chained with secondSwitchListener, and
        // openButton gets its click listener here, while retryButton's is set under the state
        // mask.
        if ((flags & 512L) != 0L) {
            CompoundButton target = firstSwitch;
            ValueChangeListener listener = firstSwitchListener;
            if (listener == null) {
                target.setOnCheckedChangeListener(null);
            } else {
                target.setOnCheckedChangeListener(new ChainedCheckListener(null, listener));
            }

            TextBindingAdapters.setTextWatcher(ssidInput, textChangeListener);
            CompoundButton secondTarget = secondSwitch;

            CheckedChangeHandler handler = onCheckedListener;
            ValueChangeListener secondListener = secondSwitchListener;
            if (secondListener == null) {
                secondTarget.setOnCheckedChangeListener(handler);
            } else {
                secondTarget.setOnCheckedChangeListener(new ChainedCheckListener(handler, secondListener));
            }

            openButton.setOnClickListener(onOpenClick);
        }

        if ((flags & 769L) != 0L) {
            TextBindingAdapters.setText(this.ssidInput, supportDataIdValue);
        }

        // The retry button, the error text and secondSwitch's enabled state follow the state
        // observable. errorText is shown only for RequestSuccessful, with that state's
        // supportDataId formatted into a string resource; otherwise it is hidden and emptied so no
        // earlier id stays behind.
        if ((flags & 770L) != 0L) {
            retryButton.setEnabled(retryEnabled);
            View view = retryButton;
            view.setOnClickListener(onRetryClick);
            view.setClickable(retryClickable);
            TextView errorView = errorText;
            if (state instanceof UiState.RequestSuccessful) {
                errorView.setVisibility(View.VISIBLE);
                String currentValue = errorView.getContext().getString(2131886458);
                errorView.setText(String.format(currentValue,
                        Arrays.copyOf(new Object[]{((UiState.RequestSuccessful) state).supportDataId}, 1)));
            } else {
                errorView.setVisibility(View.GONE);
                errorView.setText("");
            }

            secondSwitch.setEnabled(retryEnabled);
        }

        // LEGACY mode, or a null or Completed state, hides the status text. Otherwise each handled
        // state maps to a text and a color; Loading, Processing or Failed, and RequestSuccessful
        // each pass their own string array together with ssid and showDetails to
        // MessageSelector.select to get the text.
        if ((flags & 962L) != 0L) {
            TextView view = statusText;
            if (supportMode == SupportInfo.SupportMode.LEGACY) {
                view.setVisibility(View.GONE);
            } else if (state == null || state.equals(UiState.Completed.INSTANCE)) {
                view.setVisibility(View.GONE);
            } else {
                Pair pair;
                if (state.equals(UiState.Loading.INSTANCE)) {
                    String[] messageArray = view.getContext().getResources().getStringArray(2130903061);
                    String selected = (String) MessageSelector.select(messageArray, newVal, showDetailsValue, 8);
                    Integer color = view.getContext().getColor(2131100683);
                    pair = new Pair<>(selected, color);
                } else if (state.equals(UiState.Hidden.INSTANCE)) {
                    String string = view.getContext().getString(2131886897);
                    Integer color = view.getContext().getColor(2131100674);
                    pair = new Pair<>(string, color);
                } else if (!state.equals(UiState.Processing.INSTANCE) && !state.equals(UiState.Failed.INSTANCE)) {
                    if (state instanceof UiState.RequestSuccessful) {
                        String[] messageArray = view.getContext().getResources().getStringArray(2130903063);
                        String selected = (String) MessageSelector.select(messageArray, newVal, showDetailsValue, 8);
                        Integer color = view.getContext().getColor(2131100693);
                        pair = new Pair<>(selected, color);
                    } else if (state instanceof UiState.Unavailable) {
                        int color = view.getContext().getColor(2131100674);
                        String string;
                        // Unavailable uses one string when only local use is allowed, and
                        // otherwise the same string as Idle.
                        if (((UiState.Unavailable) state).onlyLocallyAllowed) {
                            string = view.getContext().getString(2131886896);
                        } else {
                            string = view.getContext().getString(2131886898);
                        }
                        Integer color2 = color;
                        pair = new Pair<>(string, color2);
                    } else {
                        // Any other state is logged and ends executeBindings here, so the updates
                        // after this block do not run in this pass.
                        if (!state.equals(UiState.Idle.INSTANCE)) {
                            ErrorLog.logUnreachable();
                            return;
                        }
                        String string = view.getContext().getString(2131886898);
                        Integer color = view.getContext().getColor(2131100683);
                        pair = new Pair<>(string, color);
                    }
                } else {
                    String[] messageArray = view.getContext().getResources().getStringArray(2130903062);
                    String selected = (String) MessageSelector.select(messageArray, newVal, showDetailsValue, 8);
                    Integer color = view.getContext().getColor(2131100683);
                    pair = new Pair<>(selected, color);
                }

                String text = (String) pair.getFirst();
                int textColor = ((Number) pair.getSecond()).intValue();
                view.setText(text);
                view.setTextColor(textColor);
            }
        }

        // Bit 2 pushes showError into secondSwitch, again only when the two differ.
        if ((flags & 772L) != 0L) {
            SwitchCompat target = secondSwitch;
            if (target.isChecked() != showErrorValue) {
                target.setChecked(showErrorValue);
            }
        }

        if ((flags & 800L) != 0L) {
            secondSwitch.setVisibility(contentVisibility);
        }

        if ((flags & 776L) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
    }

    /**
     * Reports any dirty bit, including bits from a rebind that has been requested but has not run
     * yet.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs, so earlier bits are replaced by bit 9 alone; because every mask
     * contains bit 9, no view is left out.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 512L;
        }

        requestRebind();
    }

    /**
     * Maps a change on observable slot fieldId to dirty bit 1 << fieldId (slot 3 gives 8, for
     * example) and returns true. Changes with an id other than 0, and unknown slots, return false
     * and mark nothing.
     */
    @Override
    public final boolean onFieldChange(int fieldId, int id, Object object) {
        switch(fieldId) {
            case 0: {
                MutableLiveValue observable = (MutableLiveValue) object;
                if (id == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                MutableLiveValue observable = (MutableLiveValue) object;
                if (id == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                MutableLiveValue observable = (MutableLiveValue) object;
                if (id == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                MutableLiveValue observable = (MutableLiveValue) object;
                if (id == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                        return true;
                    }
                }
                break;
            }
            case 4: {
                MutableLiveValue observable = (MutableLiveValue) object;
                if (id == 0) {
                    synchronized (this) {
                        dirtyFlags |= 16L;
                        return true;
                    }
                }
                break;
            }
            case 5: {
                MutableLiveValue observable = (MutableLiveValue) object;
                if (id == 0) {
                    synchronized (this) {
                        dirtyFlags |= 32L;
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }
}
