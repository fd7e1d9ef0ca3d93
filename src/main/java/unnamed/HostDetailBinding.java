/*
 * Binds nine observables of a DetailState view model to the labeled text views, footer text and
 * visibilities of a host detail card. Each observable owns one bit of mDirtyFlags: bit n belongs
 * to registration index n, from hostName at 0 to hasDetails at 8. Bit 9 marks a new view model and
 * bit 10 a full invalidation. onFieldChange, setViewModel and invalidateAll only set bits.
 * executeBindings later takes and clears the bits, re-reads and re-registers just the observables
 * whose masks match, and writes only the views those masks guard.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.zalriza.android.wlanapp.views.LabeledTextView;

public final class HostDetailBinding extends ViewDataBinding2 {
    /**
     * Only footer_privacy_info is entered here, under the value 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits; zero means nothing needs rebinding. Every read and write shown happens
     * inside synchronized (this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.footer_privacy_info, 8);
    }

    public HostDetailBinding(BindingComponent bindingComponent, View root, CardView cardView, LabeledTextView hostNameView, LabeledTextView ipAddressView, LabeledTextView macAddressView, LabeledTextView modelView, LabeledTextView nodeNameView, TextView privateInfoFooter, LabeledTextView vendorView) {
        super(bindingComponent, root, cardView, hostNameView, ipAddressView, macAddressView, modelView, nodeNameView, privateInfoFooter, vendorView);
    }

    @Override
    public final boolean getObservablesChanged() {
        // Any nonzero bit counts as a change, including bit 10 from invalidateAll or bit 9 from
        // setViewModel.
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1024 is bit 10, which is part of every mask in executeBindings, so the next pass
            // re-reads all nine observables and rewrites every view.
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the index passed to updateRegistration in executeBindings, and case n
        // sets bit 1 << n; for example, vendorName at index 4 sets 16. Only fieldId 0 counts as a
        // change, and returning true reports that a bit was set. Other field ids, and indexes
        // above 8, leave the flags unchanged and return false.
        switch (localFieldId) {
            case 0: {
                ObservableValue observable = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableValue observable2 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                ObservableValue observable3 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                ObservableValue observable4 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                ObservableValue observable5 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                ObservableValue observable6 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                ObservableValue observable7 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                ObservableValue observable8 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                ObservableValue observable9 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(DetailState viewModel) {
        // Bit 9 (512) is part of every mask, so the next pass re-registers all nine indexes
        // against the new model's observables, or null when the model is null.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String hostNameViewGetValue;
        String ownerViewGetValue;
        boolean hasDetailsGet;
        String modelViewGetValue;
        boolean hasDetailsGet2;
        String ipAddressViewGetValue;
        String macAddressViewGetValue;
        String vendorViewGetValue;
        String nodeNameViewGetValue;
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are being written sets a fresh bit for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // When viewModel is null, every observable read below is null, so each text value is null
        // and NullSafe.isTrue receives null for both visibility values.
        DetailState viewModel = this.mViewModel;
        // 2047 covers bits 0 through 10. When it is zero, every local stays null or false, and
        // every write below is skipped too, since each write's mask lies inside 2047.
        if ((2047 & dirtyFlags) != 0) {
            // Each mask is its observable's bit plus 1536 (bits 9 and 10), so 1537 = 1024 + 512 +
            // 1 for hostName. The same mask guards the matching write below, so a value left null
            // in an else branch is never written to a view. For example, a vendorName change sets
            // 16: only 1552 matches, so only macAddressView's text is rewritten.
            if ((1537 & dirtyFlags) != 0) {
                ObservableValue hostName = viewModel != null ? viewModel.hostName : null;
                // Index 0 here must match case 0 in onFieldChange, so that later hostName changes
                // set bit 1.
                updateRegistration(0, hostName);
                hostNameViewGetValue = hostName != null ? (String) hostName.getValue() : null;
            } else {
                hostNameViewGetValue = null;
            }
            if ((1538 & dirtyFlags) != 0) {
                ObservableValue ipAddress = viewModel != null ? viewModel.ipAddress : null;
                updateRegistration(1, ipAddress);
                ipAddressViewGetValue = ipAddress != null ? (String) ipAddress.getValue() : null;
            } else {
                ipAddressViewGetValue = null;
            }
            if ((1540 & dirtyFlags) != 0) {
                ObservableValue macAddress = viewModel != null ? viewModel.macAddress : null;
                updateRegistration(2, macAddress);
                macAddressViewGetValue = macAddress != null ? (String) macAddress.getValue() : null;
            } else {
                macAddressViewGetValue = null;
            }
            if ((1544 & dirtyFlags) != 0) {
                ObservableValue interfaceType = viewModel != null ? viewModel.interfaceType : null;
                updateRegistration(3, interfaceType);
                nodeNameViewGetValue = interfaceType != null ? (String) interfaceType.getValue() : null;
            } else {
                nodeNameViewGetValue = null;
            }
            if ((1552 & dirtyFlags) != 0) {
                ObservableValue vendorName = viewModel != null ? viewModel.vendorName : null;
                updateRegistration(4, vendorName);
                vendorViewGetValue = vendorName != null ? (String) vendorName.getValue() : null;
            } else {
                vendorViewGetValue = null;
            }
            if ((1568 & dirtyFlags) != 0) {
                ObservableValue modelName = viewModel != null ? viewModel.modelName : null;
                updateRegistration(5, modelName);
                ownerViewGetValue = modelName != null ? (String) modelName.getValue() : null;
            } else {
                ownerViewGetValue = null;
            }
            if ((1600 & dirtyFlags) != 0) {
                ObservableValue isActive = viewModel != null ? viewModel.isActive : null;
                updateRegistration(6, isActive);
                hasDetailsGet = NullSafe.isTrue(isActive != null ? (Boolean) isActive.getValue() : null);
            } else {
                hasDetailsGet = false;
            }
            if ((1664 & dirtyFlags) != 0) {
                ObservableValue nodeName = viewModel != null ? viewModel.nodeName : null;
                updateRegistration(7, nodeName);
                modelViewGetValue = nodeName != null ? (String) nodeName.getValue() : null;
            } else {
                modelViewGetValue = null;
            }
            if ((1792 & dirtyFlags) != 0) {
                ObservableValue hasDetails = viewModel != null ? viewModel.hasDetails : null;
                updateRegistration(8, hasDetails);
                hasDetailsGet2 = NullSafe.isTrue(hasDetails != null ? (Boolean) hasDetails.getValue() : null);
            } else {
                hasDetailsGet2 = false;
            }
        } else {
            hostNameViewGetValue = null;
            ipAddressViewGetValue = null;
            hasDetailsGet = false;
            modelViewGetValue = null;
            hasDetailsGet2 = false;
            macAddressViewGetValue = null;
            nodeNameViewGetValue = null;
            vendorViewGetValue = null;
            ownerViewGetValue = null;
        }
        // Writes follow the observable, not the view's name: ipAddress fills hostNameView,
        // nodeName fills ipAddressView, vendorName fills macAddressView, macAddress fills
        // nodeNameView, interfaceType fills the footer and hostName fills vendorView.
        if ((1538 & dirtyFlags) != 0) {
            this.hostNameView.setValueText(ipAddressViewGetValue);
        }
        if ((dirtyFlags & 1664) != 0) {
            this.ipAddressView.setValueText(modelViewGetValue);
        }
        // hasDetails (bit 8) sets the visibility of both macAddressView and modelView from one
        // computed value.
        if ((dirtyFlags & 1792) != 0) {
            this.macAddressView.setVisibility(VisibilityUtils.toVisibility(hasDetailsGet2));
            this.modelView.setVisibility(VisibilityUtils.toVisibility(hasDetailsGet2));
        }
        if ((1552 & dirtyFlags) != 0) {
            this.macAddressView.setValueText(vendorViewGetValue);
        }
        if ((1568 & dirtyFlags) != 0) {
            this.modelView.setValueText(ownerViewGetValue);
        }
        if ((1600 & dirtyFlags) != 0) {
            // isActive (bit 6) alone decides nodeNameView's visibility.
            this.nodeNameView.setVisibility(VisibilityUtils.toVisibility(hasDetailsGet));
        }
        if ((dirtyFlags & 1540) != 0) {
            this.nodeNameView.setValueText(macAddressViewGetValue);
        }
        if ((dirtyFlags & 1544) != 0) {
            // The footer is a plain TextView, so it goes through TextBindingAdapters.setText
            // rather than setValueText.
            TextBindingAdapters.setText(this.privateInfoFooter, nodeNameViewGetValue);
        }
        if ((dirtyFlags & 1537) != 0) {
            this.vendorView.setValueText(hostNameViewGetValue);
        }
    }
}
