/*
 * Device info for descriptions of the fritzbox interface type. create runs the whole base
 * initialize sequence inside the constructor, and applyParsedData then loads the single SCPD
 * matched by FritzboxScpd to set two capability flags. These flags are logged, printed by toString
 * and appended to the parcel after the base fields.
 */
package de.zalriza.android.tr064;

import android.os.Parcel;
import android.os.Parcelable;

import de.zalriza.android.tr064.exceptions.ConfigurationException;
import de.zalriza.android.tr064.parser.FritzboxScpd;

import java.net.URI;

public class FritzboxDeviceinfo extends DeviceInfoBase
{
    private static final BoxLog.LogCategory logCategory = BoxLog.LogCategory.InterfaceParsing;

    /**
     * Blocks on network IO, because the constructor fetches and parses the description and the
     * SCPD before returning.
     */
    public static FritzboxDeviceinfo create(URI uri, int flags)
        throws ConfigurationException
    {
        return new FritzboxDeviceinfo(uri, flags);
    }

    /**
     * Stays false when the description lists no matching SCPD, because loadScpd then returns
     * false.
     */
    private boolean hasLogParam = false;
    private boolean hasMaclist = false;

    @Override
    protected void applyParsedData()
    {
        final FritzboxScpd scpd = new FritzboxScpd();
        // A timeout on both attempts is not caught here; the DescriptionException from
        // parseScpdWithRetry propagates out of initialize and the constructor.
        if (loadScpd(scpd))
        {
            hasLogParam = scpd.hasLogParam();
            hasMaclist = scpd.hasMaclist();
            BoxLog.debug(logCategory, "" + uri.getHost() + " mHasLogParam == " + hasLogParam + ", mHasMaclist == " + hasMaclist);
        }
    }

    @Override
    public String toString()
    {
        StringBuilder str = new StringBuilder();
        str.append("FritzboxDeviceinfo");
        str.append("{");
        str.append("mUri=\"").append(uri).append("\", ");
        str.append("mHasLogParam=").append(hasLogParam).append(", ");
        str.append("mHasMaclist=").append(hasMaclist).append(", ");
        str.append("mUdn=\"").append(udn).append("\", ");
        str.append("mManufacturer=\"").append(manufacturer).append("\", ");
        str.append("mModel=\"").append(model).append("\", ");
        str.append("mFriendlyName=\"").append(friendlyName).append("\"");
        str.append("}");
        return str.toString();
    }

    private  FritzboxDeviceinfo(URI uri, int flags)
            throws ConfigurationException
    {
        super(uri);
        BoxLog.debug(logCategory, "new fritzbox info for " + uri);
        // Called from the constructor body, after the field initializers have run, so the flags
        // set in applyParsedData are not reset to false afterwards.
        initialize("urn:schemas-upnp-org:device:fritzbox:1", flags);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        // The booleans are stored as 0 or 1 after the base fields, in the same order the Parcel
        // constructor reads them.
        dest.writeInt(hasLogParam ? 1 : 0);
        dest.writeInt(hasMaclist ? 1 : 0);
    }

    public static final Parcelable.Creator<FritzboxDeviceinfo> CREATOR = new Parcelable.Creator<FritzboxDeviceinfo>()
    {

        @Override
        public FritzboxDeviceinfo createFromParcel(Parcel source)
        {
            return new FritzboxDeviceinfo(source);
        }

        @Override
        public FritzboxDeviceinfo[] newArray(int size)
        {
            return new FritzboxDeviceinfo[size];
        }
    };

    private FritzboxDeviceinfo(Parcel source)
    {
        super(source);
        hasLogParam = (source.readInt() != 0);
        hasMaclist = (source.readInt() != 0);
    }
}
