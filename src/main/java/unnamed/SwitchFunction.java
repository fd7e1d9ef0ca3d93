/*
 * Runs one callback chosen by kind, with target cast to the type that branch expects. Kind 0
 * forwards a selected item to a BoxLoginFragment, and kind 1 hands an event to an EventConsumer.
 * Kind 2 appends a restyled copy of a text node's cached layout to a list. Any other kind updates
 * the device stored in a WifiInfoPollingService and announces the change on its event bus.
 */
package unnamed;

import de.zalriza.android.wlanapp.models.BaseNetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.utils.WifiInfoPollingService;

import java.util.List;

public final class SwitchFunction implements ComposeCallback {
    public final byte kind;
    public final Object target;

    public SwitchFunction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutResult layoutResult = null;
        switch (this.kind) {
            case 0:
                BoxLoginFragment boxLoginFragment = (BoxLoginFragment) this.target;
                SelectableItem selectableItem = (SelectableItem) obj;
                // A null selection does nothing; otherwise the item's value and title go to
                // selectItem along with a new ActionDispatcher2 bound to the same fragment.
                if (selectableItem == null) {
                    return UnitValue.instance;
                }
                String value = selectableItem.value;
                String title = selectableItem.title;
                title.getClass();
                boxLoginFragment.selectItem(value, title, new ActionDispatcher2(boxLoginFragment, (byte) 1));
                return UnitValue.instance;
            case 1:
                EventConsumer eventConsumer = (EventConsumer) this.target;
                ConsumerEvent consumerEvent = (ConsumerEvent) obj;
                consumerEvent.getClass();
                eventConsumer.accept(consumerEvent);
                return UnitValue.instance;
            case 2:
                TextNode textNode = (TextNode) this.target;
                List list = (List) obj;
                // Only a cached layout can be restyled; with none cached, nothing is appended and
                // false is returned.
                LayoutResult previous = textNode.getLayoutCache().layoutResult;
                if (previous != null) {
                    LayoutInput input = previous.input;
                    ColorSource colorSource;
                    long size = previous.size;
                    // The new input keeps every field of the previous input except the style. The
                    // style is copied from the node's style, with the color from colorSource or
                    // ColorLong.UNSPECIFIED when there is none, while paragraphs and size are
                    // reused as they are.
                    layoutResult = new LayoutResult(new LayoutInput(input.text,
                            StyleSpec.copy(textNode.style, (colorSource = textNode.colorSource) != null ? colorSource.color() : ColorLong.UNSPECIFIED, 0L, 0L, 0, 0L, 16777214),
                            input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density, input.layoutDirection, input.fontResolver, input.constraints), previous.paragraphs, size);
                    list.add(layoutResult);
                }
                // Returns true exactly when a layout was appended to the list.
                return Boolean.valueOf(layoutResult != null);
            default:
                WifiInfoPollingService wifiInfoPollingService = (WifiInfoPollingService) this.target;
                NetworkDevice networkDevice = (NetworkDevice) obj;
                CoroutineScope2 coroutineScope2 = WifiInfoPollingService.scope;
                networkDevice.getClass();
                BaseNetworkDevice knownDevice = wifiInfoPollingService.networkDevice;
                // An incoming device whose mac getter value and version string both equal the
                // stored device's is ignored; when no device is stored, both stored values count
                // as null. Any difference replaces the stored device and posts ServiceEvent(0).
                if (IntrinsicChecks.areEqual(networkDevice.getMacA$FRITZ_App_WLAN_app_release(), knownDevice != null ? knownDevice.getMacA$FRITZ_App_WLAN_app_release() : null)) {
                    NetworkDevice knownNetworkDevice = wifiInfoPollingService.networkDevice;
                    if (IntrinsicChecks.areEqual(networkDevice.getVersionString(), knownNetworkDevice != null ? knownNetworkDevice.getVersionString() : null)) {
                        return UnitValue.instance;
                    }
                }
                wifiInfoPollingService.networkDevice = networkDevice;
                BusEvent busEvent = wifiInfoPollingService.eventBus;
                // The event bus must be set before a device change arrives; otherwise
                // throwUninitialized reports the missing eventBus.
                if (busEvent == null) {
                    IntrinsicChecks.throwUninitialized("eventBus");
                    throw null;
                }
                busEvent.post(new ServiceEvent(0));
                return UnitValue.instance;
        }
    }
}
