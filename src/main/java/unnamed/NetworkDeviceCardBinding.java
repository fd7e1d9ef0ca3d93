package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

/** Binding of network_device_card: a home-network device's icon, name and details, and its menu button. */
public class NetworkDeviceCardBinding extends ViewsOnlyBinding {
    public final CardView cardView;
    public final ImageView iconView;
    public final TextView nameText;
    public final TextView detailText;
    public final ImageView menuButton;

    public NetworkDeviceCardBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, null));
    }

    private NetworkDeviceCardBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        cardView = (CardView) views[0];
        iconView = (ImageView) views[1];
        nameText = (TextView) views[2];
        detailText = (TextView) views[3];
        menuButton = (ImageView) views[4];
        finishMapping(root, views);
        invalidateAll();
    }
}
