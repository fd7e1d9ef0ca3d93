/*
 * Binds a WifiBandStateModel.BandState to a row of views: texts, visibility flags, an
 * active-dependent background color, a click handler for the permission icon and a signal level
 * view. Changes are recorded as bits in dirtyFlags under the object's lock: 1 for the level
 * observable, 2 for a new model and 4 for a full invalidation. setModel, onFieldChange and
 * invalidateAll set bits and request a rebind. executeBindings then takes and clears the bits and
 * updates only the views those bits cover. The icon's listener turns a click into a permission
 * request on the model's parent.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.permissions.PermissionHandler;
import de.zalriza.android.wlanapp.views.chart.WifiSignalStrengthView;

public final class WifiSignalItemBinding extends ViewBindingBase {
    /**
     * Maps one extra view id to index 8 of the nine-entry array built by mapBindings.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public PermissionClickListener clickHandler;
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final TextView titleText;
    public final ImageView signalIcon;
    public final FrameLayout indicatorFrame;

    static {
        VIEW_ID_TO_INDEX.put(2131362358, 8);
    }

    public WifiSignalItemBinding(BindingComponent component, View view) {
        this(component, view, DataBindingBase.mapBindings(component, view, 9, null, VIEW_ID_TO_INDEX));
    }

    private WifiSignalItemBinding(BindingComponent component, View view, Object[] objArr) {
        super(component, view, (TextView) objArr[3], (TextView) objArr[6], (TextView) objArr[4], (WifiSignalStrengthView) objArr[2]);
        // Each bound view has its tag cleared, and the binding then stores itself on the root view
        // under its own tag key.
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.container = (LinearLayout) objArr[0];
        this.container.setTag(null);
        this.titleText = (TextView) objArr[1];
        this.titleText.setTag(null);
        this.signalIcon = (ImageView) objArr[5];
        this.signalIcon.setTag(null);
        this.indicatorFrame = (FrameLayout) objArr[7];
        this.indicatorFrame.setTag(null);
        this.infoText.setTag(null);
        this.signalStrengthView.setTag(null);
        view.setTag(2131362112, this);
        // Schedules the first full bind once every view field is assigned.
        invalidateAll();
    }

    @Override
    public final void setModel(WifiBandStateModel.BandState bandState) {
        this.model = bandState;
        synchronized (this) {
            // Bit 2 sends the next executeBindings through the model branch.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(93);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WifiBandStateModel.BandState bandState = this.model;
        Integer defaultLevel = null;
        String value = null;
        int backgroundColor = 0;
        String label;
        PermissionClickListener permissionClickListener;
        String title;
        String info;
        int containerVisibility;
        int frameVisibility;
        int signalLevel;
        int iconVisibility;
        // Mask 7 covers any change; mask 6 (new model or invalidateAll) recomputes every text and
        // visibility, while bit 1 alone only rereads the level.
        if ((dirty & 7L) != 0L) {
            long modelDirty = dirty & 6L;
            if (modelDirty != 0L) {
                boolean visible;
                boolean active;
                boolean showIcon;
                if (bandState != null) {
                    label = bandState.label;
                    permissionClickListener = this.clickHandler;
                    // The listener is created once and reused; each bind only points it at the
                    // current model.
                    if (permissionClickListener == null) {
                        permissionClickListener = new PermissionClickListener();
                        this.clickHandler = permissionClickListener;
                    }
                    permissionClickListener.model = bandState;
                    value = bandState.value;
                    visible = bandState.visible;
                    active = bandState.active;
                    showIcon = bandState.showIcon;
                    title = bandState.title;
                    info = bandState.info;
                } else {
                    title = null;
                    info = null;
                    label = null;
                    permissionClickListener = null;
                    value = null;
                    visible = false;
                    active = false;
                    showIcon = false;
                }
                if (modelDirty != 0L) {
                    dirty |= visible ? 256L : 128L;
                }
                if ((dirty & 6L) != 0L) {
                    dirty |= active ? 1088L : 544L;
                }
                if ((dirty & 6L) != 0L) {
                    dirty |= showIcon ? 16L : 8L;
                }
                // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE; the inactive frame uses
                // INVISIBLE so it keeps its space in the layout.
                containerVisibility = visible ? 0 : 8;
                backgroundColor = this.container.getContext().getColor(active ? 2131100808 : 2131100809);
                frameVisibility = active ? 0 : 4;
                iconVisibility = showIcon ? 0 : 8;
            } else {
                title = null;
                info = null;
                label = null;
                permissionClickListener = null;
                value = null;
                containerVisibility = 0;
                frameVisibility = 0;
                backgroundColor = 0;
                iconVisibility = 0;
            }
            ObservableValue<Integer> levelObservable = bandState != null ? bandState.level : null;
            // Registering the level as local field 0 routes its later changes to onFieldChange,
            // which sets bit 1; registering again on each pass follows a model that brings a
            // different observable.
            updateRegistration(0, levelObservable);
            signalLevel = DataBindingBase.safeUnbox(levelObservable != null ? levelObservable.get() : defaultLevel);
        } else {
            title = null;
            info = null;
            label = null;
            permissionClickListener = null;
            iconVisibility = 0;
            containerVisibility = 0;
            frameVisibility = 0;
            signalLevel = 0;
        }
        // Views fed from the model are written only when bit 2 or 4 was set; the level view is
        // written on any set bit.
        if ((dirty & 6L) != 0L) {
            TextViewBindings.setText(this.valueText, value);
            TextViewBindings.setText(this.labelText, label);
            this.container.setBackground(new ColorDrawable(backgroundColor));
            this.container.setVisibility(containerVisibility);
            TextViewBindings.setText(this.titleText, title);
            this.signalIcon.setOnClickListener(permissionClickListener);
            this.signalIcon.setVisibility(iconVisibility);
            this.indicatorFrame.setVisibility(frameVisibility);
            TextViewBindings.setText(this.infoText, info);
        }
        if ((dirty & 7L) != 0L) {
            this.signalStrengthView.setLevel(signalLevel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every flag with 4, which masks 6 and 7 both include, so the next pass
            // rebuilds everything.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only local field 0 with property id 0 marks the binding dirty; any other combination
        // sets no bit and returns false.
        if (localFieldId == 0) {
            ObservableValue observableInt = (ObservableValue) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    public static final class PermissionClickListener implements View.OnClickListener {
        /**
         * Assigned in executeBindings before the listener is attached to the icon.
         */
        public WifiBandStateModel.BandState model;

        @Override
        public final void onClick(View view) {
            // The checks run in a fixed order, and the first one that fails chooses the request:
            // permanently denied, then missing permission, then location service off. Each sets
            // permissionRequest and notifies property 92.
            WifiBandStateModel parent = this.model.this$0;
            boolean neverAskAgain = parent.neverAskAgain;
            if (neverAskAgain) {
                parent.permissionRequest = PermissionHandler.RequestType.LOCATION_PERMISSION_REQUEST_WHEN_PERMANENTLY_DENIED;
                parent.notifyPropertyChanged(92);
                return;
            }
            boolean hasLocation = parent.hasLocation;
            if (!hasLocation) {
                parent.permissionRequest = PermissionHandler.RequestType.LOCATION_PERMISSION_REQUEST;
                parent.notifyPropertyChanged(92);
                return;
            }
            boolean hasLocationService = parent.hasLocationService;
            if (!hasLocationService) {
                parent.permissionRequest = PermissionHandler.RequestType.LOCATION_SERVICE;
                parent.notifyPropertyChanged(92);
                return;
            }
            // Reaching this point means all three checks passed, so the click only logs the state.
            String str = "Location permission icon was clicked but it was not handled: neverAskAgain=" + neverAskAgain
                    + "|hasLocation=" + hasLocation + "|hasLocationService=" + hasLocationService;
            FileLog.Logger.error(str);
        }
    }
}
