package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding of network_device_popup_item: one entry (icon and label) of a device card's menu. */
public class NetworkDevicePopupItemBinding extends ViewsOnlyBinding {
    public final LinearLayout itemLayout;
    public final ImageView iconView;
    public final TextView labelText;

    public NetworkDevicePopupItemBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private NetworkDevicePopupItemBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        itemLayout = (LinearLayout) views[0];
        iconView = (ImageView) views[1];
        labelText = (TextView) views[2];
        finishMapping(root, views);
        invalidateAll();
    }
}
