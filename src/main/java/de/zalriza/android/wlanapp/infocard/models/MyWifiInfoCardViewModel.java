/*
 * Bindable view model for one Wi-Fi info card. The constructor only stores the connection info.
 * update supplies the connection, sub-device, device and repeater data, copies the validity flag
 * and notifies the binding. Every text getter returns an empty string while that flag is false,
 * and the detail text, detail visibility and icon visibility also depend on whether the
 * connection's detail text is empty. Parceling keeps only the visibility, the three flags and
 * sortOrder.
 */
package de.zalriza.android.wlanapp.infocard.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkSubDevice;
import de.zalriza.android.wlanapp.mywifi.viewmodels.BaseViewModel;
import de.zalriza.android.wlanapp.utils.DeviceUtils;
import de.zalriza.android.wlanapp.utils.WifiConnectionInfo;
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;
import de.zalriza.fundamentals.utils.StringUtils;

public class MyWifiInfoCardViewModel extends BaseViewModel implements Parcelable {

    public static final Creator<MyWifiInfoCardViewModel> CREATOR = new Creator<MyWifiInfoCardViewModel>() {
        @Override
        public MyWifiInfoCardViewModel createFromParcel(Parcel source) {
            return new MyWifiInfoCardViewModel(source);
        }

        @Override
        public MyWifiInfoCardViewModel[] newArray(int size) {
            return new MyWifiInfoCardViewModel[size];
        }
    };
    /**
     * Copied from connectionInfo.valid in update and false before the first update, so a newly
     * built card shows empty texts.
     */
    private boolean isValid;
    private NetworkSubDevice subDevice;
    private NetworkDevice device;
    private NetworkDevice repeaterDevice;
    /**
     * Assigned only when restored from a parcel; otherwise it stays 0, which equals View.VISIBLE.
     */
    private int visibility;
    private boolean isRepeater;
    private int sortOrder;
    private boolean isSelected;

    public MyWifiInfoCardViewModel(
            final WifiConnectionInfo connectionInfo,
            final boolean isRepeater) {

        this.isRepeater = isRepeater;

        setDeviceInfo(connectionInfo);
    }

    /**
     * Checks the detail text rather than the name. It is true when no connection info is set,
     * which hides the detail row and the icon.
     */
    private boolean isNameEmpty() {
        if (connectionInfo == null) {
            return true;
        }
        return StringUtils.isEmpty(connectionInfo.getDetailText());
    }

    public static void setIconResource(ImageView imageView, int resourceId) {
        imageView.setImageResource(resourceId);
    }

    /**
     * The specific icon needs both device and repeaterDevice and is taken from repeaterDevice; if
     * either is null, the unknown-device icon is returned.
     */
    public int getIconResId() {
        if (device == null) {
            return R.drawable.ic_unknown_wlan_device;
        }
        if (repeaterDevice == null) {
            return R.drawable.ic_unknown_wlan_device;
        }
        return DeviceUtils.getIconRes(repeaterDevice);
    }

    public boolean isConnected() {
        return isValid;
    }

    public boolean isRepeater() {
        return isRepeater;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        notifyPropertyChanged(61);
    }

    public void setDeviceInfo(WifiConnectionInfo connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    /**
     * connectionInfo must not be null, because its valid field is read first. The selection is
     * reset without its own notification; the full notification below covers it.
     */
    public void update(final WifiConnectionInfo connectionInfo, final NetworkSubDevice subDevice, final NetworkDevice device, final NetworkDevice repeaterDevice) {
        isValid = connectionInfo.valid;
        this.subDevice = subDevice;
        this.device = device;
        this.repeaterDevice = repeaterDevice;
        this.connectionInfo = connectionInfo;
        this.isSelected = false;

        // inform binding that everything has changed
        notifyPropertyChanged(0);
    }

    public void setBoxInfo(JasonBoxInfo boxInfo) {
        this.boxInfo = boxInfo;

        notifyPropertyChanged(41);
        notifyPropertyChanged(99);
    }

    /**
     * Repeater cards are drawn fully opaque, all others at 30% opacity.
     */
    public float getAlpha() {
        return this.isRepeater ? 1f : 0.3f;
    }

    public String getName() {
        return isValid ? connectionInfo.getName() : "";
    }

    public String getSubtitle() {
        return isValid ? DeviceUtils.getSubDeviceName(subDevice) : "";
    }

    public String getModel() {
        return isValid ? connectionInfo.model : "";
    }

    public int getDeviceIconRes() {
        return DeviceUtils.getIconRes(device);
    }

    public String getSecondaryText() {
        return isValid ? connectionInfo.secondaryText : "";
    }

    public String getDetailText() {
        return isValid && !isNameEmpty() ? connectionInfo.getDetailText() : "";
    }

    public int getDetailVisibility() {
        // Uses the same condition as getDetailText, so an empty detail text is removed from the
        // layout with GONE rather than left as blank space.
        return isValid && !isNameEmpty() ? View.VISIBLE : View.GONE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor. Device data and
     * connection info are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.visibility);
        dest.writeByte(this.isRepeater ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isValid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sortOrder);
    }

    public String getSerial() {
        return isValid ? connectionInfo.serial : "";
    }

    public int getIconVisibility() {
        // Needs a device, a valid connection and a non-empty detail text; only then is the stored
        // visibility used.
        return device != null && isValid && !isNameEmpty() ? visibility : View.GONE;
    }

    public String getTitle() {
        return isValid ? connectionInfo.title : "";
    }

    /**
     * A restored card has null device, sub-device and repeater fields, so getIconResId returns the
     * unknown-device icon until update is called.
     */
    protected MyWifiInfoCardViewModel(Parcel in) {
        this.visibility = in.readInt();
        this.isRepeater = in.readByte() != 0;
        this.isValid = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.sortOrder = in.readInt();
    }
}
