/*
 * Holds five descriptive strings for one access point, filled either from a NetworkDevice or from
 * explicit values, and carries them between Android components as a Parcelable. All fields are
 * final, so an instance never changes after construction. writeToParcel and the Parcel constructor
 * exchange the values purely by position, so both must keep the same order: uuid, modelName,
 * friendlyName, ip, gatewayMac.
 */
package de.zalriza.android.wlanapp.repeaterpositioning.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.zalriza.android.wlanapp.models.NetworkDevice;

public class AccessPoint implements Parcelable {
    private final String uuid;
    private final String modelName;
    private final String friendlyName;
    private final String ip;
    private final String gatewayMac;

    public static final Parcelable.Creator<AccessPoint> CREATOR = new Parcelable.Creator<AccessPoint>() {
        public AccessPoint createFromParcel(Parcel in) {
            return new AccessPoint(in);
        }

        public AccessPoint[] newArray(int size) {
            return new AccessPoint[size];
        }
    };

    /**
     * Copies the device's values once, so later changes to the device's fields do not reach this
     * object; the gateway MAC is taken from getGatewayMacA.
     */
    public AccessPoint(final NetworkDevice networkDevice) {
        uuid = networkDevice.uuid;
        friendlyName = networkDevice.friendlyName;
        modelName = networkDevice.modelName;
        ip = networkDevice.getIp();
        gatewayMac = networkDevice.getGatewayMacA();
    }

    /** An access point found otherwise, for example a box of the box search. */
    public AccessPoint(String uuid, String modelName, String friendlyName, String ip, String gatewayMac) {
        this.uuid = uuid;
        this.modelName = modelName;
        this.friendlyName = friendlyName;
        this.ip = ip;
        this.gatewayMac = gatewayMac;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getGatewayMac() {
        return gatewayMac;
    }

    public String getIp() {
        return ip;
    }

    public String getModelName() {
        return modelName;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings go into the parcel without names, so this sequence must match the reads below;
        // swapping two writes would silently swap those values on the receiving side.
        parcel.writeString(uuid);
        parcel.writeString(modelName);
        parcel.writeString(friendlyName);
        parcel.writeString(ip);
        parcel.writeString(gatewayMac);
    }

    /**
     * Called by CREATOR and reads in exactly the order writeToParcel wrote.
     */
    protected AccessPoint(Parcel in) {
        uuid = in.readString();
        modelName = in.readString();
        friendlyName = in.readString();
        ip = in.readString();
        gatewayMac = in.readString();
    }
}
