/*
 * Event that calls onDeviceLost with the captured device on whatever DeviceListener it is given;
 * UpnpDeviceFinder submits it to ThreadPool.EXECUTOR inside a DelegatingTask.
 */
package unnamed;

import de.zalriza.efa.api.models.finder.UpnpDevice;

public final class DeviceLostListener implements UpnpDeviceFinder.Listener {
    public final UpnpDevice device;

    public DeviceLostListener(UpnpDevice upnpDevice) {
        this.device = upnpDevice;
    }

    @Override
    public final void accept(DeviceListener deviceListener) {
        deviceListener.onDeviceLost(this.device);
    }
}
