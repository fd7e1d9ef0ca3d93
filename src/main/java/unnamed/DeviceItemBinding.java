/*
 * Binds one repeater list entry to a row of views: a device name, a device icon, a position
 * indicator, a position message, a status label and an action button. setItem or invalidateAll
 * sets a bit in dirtyFlags under the object's lock and asks for a rebind. executeBindings then
 * takes and clears those bits and derives every text, icon and visibility from the item. It writes
 * them to the views only when the 1 or 2 bit was pending. The action button's click listener posts
 * the item's repeater to the app event bus.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.wlanapp.utils.WifiUtils;
import de.zalriza.android.wlanapp.views.RepeaterPositionIndicator;

public final class DeviceItemBinding extends DeviceItemBindingBase {
    /**
     * Maps one view id to index 8 of the nine-entry array that mapBindings fills; the constructor
     * reads entries 0 to 7 into typed fields.
     */
    public static final SparseIntArray idVisibilityMap;
    /**
     * Created on the first bind with a non-null item and reused after that; executeBindings points
     * it at the current item.
     */
    public DeviceClickListener clickListener;
    public final AvmButton actionButton;
    /**
     * Pending-change bits guarded by synchronized(this): 1 marks a new item and 2 marks that
     * everything must be rebound. executeBindings adds higher bits only to its local copy.
     */
    public long dirtyFlags;
    public final ImageView iconView;
    public final RepeaterPositionIndicator positionIndicator;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idVisibilityMap = sparseIntArray;
        sparseIntArray.put(2131362588, 8);
    }

    /**
     * Has mapBindings collect the row's views into a nine-entry array, then hands that array to
     * the private constructor, which casts each entry by index.
     */
    public DeviceItemBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewHolderBase.mapBindings(bindingComponent, view, 9, null, idVisibilityMap));
    }

    private DeviceItemBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[3], (ImageView) objArr[2], (TextView) objArr[6], (TextView) objArr[1]);
        // Any nonzero value marks bindings as pending; invalidateAll at the end replaces it with
        // 2.
        this.dirtyFlags = -1;
        // Clears the tag on each bound view, then stores this binding on the root view under a
        // fixed key so it can be found from that view.
        this.deviceName.setTag(null);
        this.iconBackground.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        ImageView imageView = (ImageView) objArr[4];
        this.iconView = imageView;
        imageView.setTag(null);
        RepeaterPositionIndicator repeaterPositionIndicator = (RepeaterPositionIndicator) objArr[5];
        this.positionIndicator = repeaterPositionIndicator;
        repeaterPositionIndicator.setTag(null);
        AvmButton avmButton = (AvmButton) objArr[7];
        this.actionButton = avmButton;
        avmButton.setTag(null);
        this.premiseName.setTag(null);
        this.statusText.setTag(null);
        view.setTag(2131362112, this);
        // Schedules the first pass, so the views get their no-item values (hidden or empty) before
        // any item is set.
        invalidateAll();
    }

    /**
     * Stores the item, then sets bit 1 under the lock, so a running executeBindings either sees it
     * or leaves it for the next pass. After that it notifies the property change and requests a
     * rebind.
     */
    @Override
    public void setItem(RepeaterListItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    /**
     * Derives all view values in one pass. With a null item every view is cleared or hidden, and
     * with neither bit 1 nor bit 2 pending no view is touched.
     */
    @Override
    public void executeBindings() {
        long dirty;
        // Reads and zeroes the pending bits as one step, so a setItem arriving during the pass
        // leads to another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RepeaterListItem item = this.item;
        long changed = dirty & 3L;
        String friendlyName = null;
        DeviceClickListener listener;
        String positionText;
        int positionIcon;
        RepeaterPlacement.Position position;
        int tooFarVisibility;
        int statusVisibility;
        int buttonVisibility;
        int indicatorVisibility;
        int deviceIcon;
        if (changed != 0L) {
            boolean statusVisible;
            boolean showIndicator;
            boolean tooFar;
            boolean showButton;
            if (item != null) {
                statusVisible = item.statusVisible;
                // Keeps one listener per binding and retargets it, so the button always posts
                // whichever item was bound last.
                listener = this.clickListener;
                if (listener == null) {
                    listener = new DeviceClickListener();
                    this.clickListener = listener;
                }
                listener.item = item;
                friendlyName = item.repeater.device.getFriendlyNameIfAvailable();
                deviceIcon = WifiUtils.getDeviceIcon(item.repeater.device, IconSet.Variant.COLORED_SMALL);
                showIndicator = true;
                tooFar = RepeaterPlacement.Position.TOO_FAR == item.repeater.getPosition();
                Context context = root.getContext();
                RepeaterPlacement repeater = item.repeater;
                String label = repeater.getLabel();
                // An empty or null label falls back to the item's name. For example, label "" with
                // fallbackName "Hall" gives "Hall" as the message argument.
                String name = label != null && label.length() != 0 ? label : item.fallbackName;
                RepeaterPlacement.Position current = repeater.getPosition();
                int errorDeviceCount = item.errorDeviceCount;
                // Pick the position message; the error cases depend on how many devices failed
                int textRes = 2131886864;
                // textRes keeps its initial string when no case replaces it: ordinal 4 with a
                // count other than 1, and ordinal 6 with a positive count.
                switch (current.ordinal()) {
                    case 0:
                        textRes = 2131886868;
                        break;
                    case 1:
                        textRes = 2131886869;
                        break;
                    case 2:
                        textRes = 2131886867;
                        break;
                    case 3:
                        textRes = 2131886865;
                        break;
                    case 4:
                        if (errorDeviceCount == 1) {
                            textRes = 2131886866;
                        }
                        break;
                    case 5:
                        if (errorDeviceCount == 0) {
                            textRes = 2131886862;
                            break;
                        }
                        if (errorDeviceCount > 0) {
                            textRes = 2131886863;
                            break;
                        }
                        // A negative count reports an error and returns before any view is
                        // written; the pending bits were already cleared above.
                        Checks.error("Negative number of error devices!");
                        return;
                    case 6:
                        if (errorDeviceCount == 0) {
                            textRes = 2131886866;
                            break;
                        }
                        if (errorDeviceCount > 0) {
                            break;
                        }
                        Checks.error("Negative number of error devices!");
                        return;
                    default:
                        ErrorLog.unreachable();
                        return;
                }
                // The chosen string resource is formatted with the name as its only argument.
                positionText = context.getString(textRes, name);
                positionIcon = item.positionIcon;
                position = item.repeater.getPosition();
                int errorCount = item.errorDeviceCount;
                RepeaterPlacement.Position shownPosition = item.repeater.getPosition();
                RepeaterPlacement.Position errorPosition = RepeaterPlacement.Position.ERROR;
                // The button shows for ERROR with more than one failing device, or for either
                // NOT_FOUND state with at least one. For example, ERROR with errorCount 1 keeps it
                // hidden, while NOT_FOUND with 1 shows it.
                showButton = errorPosition == shownPosition && errorCount > 1
                        || RepeaterPlacement.Position.NOT_FOUND == shownPosition && errorCount > 0
                        || RepeaterPlacement.Position.NOT_FOUND_CREDENTIALS_MISSING == shownPosition && errorCount > 0;
                RepeaterPlacement.Position lastPosition = item.repeater.getPosition();
                // The position indicator is hidden in exactly these three states and shown for
                // every other position.
                if (errorPosition == lastPosition || RepeaterPlacement.Position.NOT_FOUND == lastPosition
                        || RepeaterPlacement.Position.NOT_FOUND_CREDENTIALS_MISSING == lastPosition) {
                    showIndicator = false;
                }
            } else {
                // With no item, texts, listener and position become null, icons become 0 and every
                // flag is false, so all optional views end up hidden.
                positionText = null;
                listener = null;
                friendlyName = null;
                position = null;
                showButton = false;
                showIndicator = false;
                tooFar = false;
                positionIcon = 0;
                statusVisible = false;
                deviceIcon = 0;
            }
            if (changed != 0L) {
                // These higher bits only record which way each flag went on the local copy; the
                // view writes below test just bits 1 and 2.
                dirty |= statusVisible ? 512L : 256L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= tooFar ? 128L : 64L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= showButton ? 32L : 16L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            tooFarVisibility = tooFar ? 0 : 8;
            statusVisibility = statusVisible ? 0 : 8;
            buttonVisibility = showButton ? 0 : 8;
            indicatorVisibility = showIndicator ? 0 : 8;
            dirty = (dirty & 3L) != 0L ? dirty | (showIndicator ? 8L : 4L) : dirty;
        } else {
            // Placeholder values that are never applied, because the view writes need bit 1 or 2.
            positionText = null;
            listener = null;
            position = null;
            indicatorVisibility = 0;
            buttonVisibility = 0;
            tooFarVisibility = 0;
            positionIcon = 0;
            statusVisibility = 0;
            deviceIcon = 0;
        }
        // All views are written together, since every value shares the same two trigger bits.
        if ((dirty & 3L) != 0L) {
            TextBindings.setText(this.deviceName, friendlyName);
            ImageBindings.setImageResource(this.iconBackground, deviceIcon);
            this.iconView.setVisibility(tooFarVisibility);
            this.positionIndicator.setIcon(positionIcon);
            this.positionIndicator.setVisibility(indicatorVisibility);
            this.positionIndicator.setPosition(position);
            this.actionButton.setOnClickListener(listener);
            this.actionButton.setVisibility(buttonVisibility);
            TextBindings.setText(this.premiseName, positionText);
            this.statusText.setVisibility(statusVisibility);
        }
    }

    /**
     * Reports pending work while any bit is set, including the constructor's initial -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets bit 2 alone and drops any other pending bits; executeBindings then rewrites every view
     * just as for a new item.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    /**
     * No observed fields are tracked, so a field change never requests a rebind.
     */
    @Override
    public boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    /**
     * Posts a DeviceClickEvent for the bound item's repeater on the default event bus.
     * executeBindings sets item before it attaches the listener to the button.
     */
    public static final class DeviceClickListener implements View.OnClickListener {
        public RepeaterListItem item;

        @Override
        public final void onClick(View view) {
            RepeaterListItem clickedItem = this.item;
            AppEventBus.getDefault().post(new DeviceClickEvent(clickedItem.repeater));
        }
    }
}
