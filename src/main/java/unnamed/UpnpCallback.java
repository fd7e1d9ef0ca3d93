/*
 * Callback with two behaviours chosen by a type byte. Type 0 finishes staging one discovered UPnP
 * device for a box search: under the search's box lock it removes the device from the staging set
 * and looks up its host, first in the staged box list and then among the known boxes; outside the
 * lock it notifies listeners and checks whether the search is done. Any other type forwards a
 * non-empty string value to a receiver, together with the stored name.
 */
package unnamed;

import de.zalriza.efa.api.models.finder.BoxInfo;
import de.zalriza.efa.api.models.finder.BoxInfoList;
import de.zalriza.efa.api.models.finder.UpnpDevice;

import java.net.URL;
import java.util.LinkedList;

public final class UpnpCallback implements ComposeCallback {
    @Override
    public final Object apply(Object value) {
        switch (this.type) {
            case 0: {
                BoxSearch search = (BoxSearch) target;
                UpnpDevice device = (UpnpDevice) argument;
                boolean success = (Boolean) value;
                boolean found;
                BoxInfo inverseBoxInfo;
                BoxInfo keyBoxInfo;
                // Both lookups happen while holding search.boxes, so the staging removal and the
                // box match are seen together; the staged list's own lock is taken inside it.
                synchronized (search.boxes) {
                    found = search.stagingDevices.remove(device);
                    // remove reports whether the device was still staged; when it was not, only
                    // the final done check runs.
                    if (found) {
                        URL boxUrl = device.location;
                        StreamFactoryHolder staging = search.boxStaging;
                        String host = boxUrl.getHost();
                        synchronized (staging) {
                            keyBoxInfo = ((BoxInfoList) staging.second).findByKey(host);
                        }

                        // A host match in the staged list takes precedence, and the known-box
                        // lookup runs only when that misses, so at most one of the two results is
                        // non-null.
                        if (keyBoxInfo == null) {
                            inverseBoxInfo = search.boxes.findBox(boxUrl.getHost());
                        } else {
                            inverseBoxInfo = null;
                        }
                    } else {
                        inverseBoxInfo = null;
                        keyBoxInfo = null;
                    }
                }

                // Listener arrays are copied under the listeners lock and called after releasing
                // it, so the loop walks a fixed snapshot even if the list changes.
                if (found) {
                    search.stageBox(device);
                    search.logMessage("stagingDevice:  done staging " + device.getClass().getSimpleName() + ", success == " + success);
                    BoxSearchListener[] listeners;
                    synchronized (search.listeners) {
                        LinkedList list = search.listeners;
                        listeners = (BoxSearchListener[]) list.toArray(new BoxSearchListener[list.size()]);
                    }

                    for (BoxSearchListener listener : listeners) {
                        listener.onDeviceStaged(device);
                    }
                }

                // A known-box match is reported to listeners as BOX_DEVICE_FOUND with the device;
                // a staged-list match goes to onBoxStaged instead.
                if (inverseBoxInfo != null) {
                    BoxSearchListener[] listeners;
                    synchronized (search.listeners) {
                        LinkedList list = search.listeners;
                        listeners = (BoxSearchListener[]) list.toArray(new BoxSearchListener[list.size()]);
                    }

                    for (int index = 0; index < listeners.length; ++index) {
                        listeners[index].onBoxEvent(BoxSearchListener.EventType.BOX_DEVICE_FOUND, inverseBoxInfo, device);
                    }
                } else if (keyBoxInfo != null) {
                    search.onBoxStaged(keyBoxInfo);
                }

                // This runs on every call, even when the device was no longer staged.
                search.checkSearchDone(true);
                return null;
            }
            default: {
                StringReceiver sink = (StringReceiver) target;
                String name = (String) argument;
                String token = (String) value;
                // Null or empty tokens are dropped, and the unit value is returned either way.
                if (token != null && token.length() != 0) {
                    sink.receive(token, name);
                }

                return UnitValue.instance;
            }
        }
    }

    public final Object target;
    public final Object argument;
    public final byte type;

    public UpnpCallback(Object target, Object argument, byte type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
}
