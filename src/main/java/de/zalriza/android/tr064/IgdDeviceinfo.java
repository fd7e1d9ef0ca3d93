/*
 * Device info for descriptions of the InternetGatewayDevice interface type. The constructor runs
 * the base initialize sequence, and applyParsedData loads two SCPDs, external IP and common link
 * properties, each setting capability flags. loadScpd is overridden so that a timed-out SCPD only
 * leaves its flags false instead of failing the whole object. All three flags are logged, printed
 * by toString and appended to the parcel after the base fields.
 */
package de.zalriza.android.tr064;

import android.os.Parcel;
import android.os.Parcelable;

import de.zalriza.android.tr064.parser.CommonLinkScpd;
import de.zalriza.android.tr064.parser.ExternalIpScpd;
import de.zalriza.android.tr064.parser.ScpdHandler;
import de.zalriza.android.tr064.util.ExceptionUtils;

import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;

public class IgdDeviceinfo extends DeviceInfoBase
{
    private static final BoxLog.LogCategory logCategory = BoxLog.LogCategory.InterfaceParsing;

    /**
     * Blocks on network IO, because the constructor fetches the description and both SCPDs.
     */
    public static IgdDeviceinfo create(URI uri, int flags) throws URISyntaxException
    {
        return new IgdDeviceinfo(uri, flags);
    }

    private boolean hasGetExternalIpAddress = false;
    private boolean hasGetExternalIpv6Address = false;
    private boolean hasGetCommonLinkProperties = false;

    @Override
    protected void applyParsedData()
    {
        ExternalIpScpd externalIpScpd = new ExternalIpScpd();
        // The two SCPDs are loaded independently, so if the external IP one is missing or times
        // out, the common link one is still attempted.
        if (loadScpd(externalIpScpd))
        {
            hasGetExternalIpAddress = externalIpScpd.hasGetExternalIpAddress();
            hasGetExternalIpv6Address = externalIpScpd.hasGetExternalIpv6Address();
        }

        CommonLinkScpd commonLinkScpd = new CommonLinkScpd();
        if(loadScpd(commonLinkScpd))
            hasGetCommonLinkProperties = commonLinkScpd.hasGetCommonLinkProperties();

        BoxLog.debug(logCategory, "" + uri.getHost() + " mHasGetExternalIPAddress == " + hasGetExternalIpAddress + ", mHasGetExternalIPv6Address == " + hasGetExternalIpv6Address + ", mHasGetCommonLinkProperties == " + hasGetCommonLinkProperties);
    }

    // a socket timeout counts as a missing SCPD
    @Override
    protected boolean loadScpd(ScpdHandler scpdHandler)
    {
        // Starts as false, so a timeout that is swallowed below reports the SCPD as not loaded.
        boolean result = false;
        try {
            // The base call has already retried once. A final timeout reaches the catch wrapped in
            // a DescriptionException, and findCause searches the cause chain for the
            // SocketTimeoutException.
            result = super.loadScpd(scpdHandler);
        } catch (Exception e) {
            SocketTimeoutException socketTimeoutException =
                    ExceptionUtils.findCause(e, SocketTimeoutException.class);
            // Anything without a timeout in its cause chain, including the IllegalStateException
            // from checkContext, is rethrown unchanged.
            if (socketTimeoutException == null)
                throw e;
        }
        return result;

    }

    @Override
    public String toString()
    {
        StringBuilder str = new StringBuilder();
        str.append("IgdDeviceinfo");
        str.append(" {");
        str.append("mUri=\"").append(uri).append("\", ");
        str.append("mHasGetExternalIPAddress=").append(hasGetExternalIpAddress).append(", ");
        str.append("mHasGetExternalIPv6Address=").append(hasGetExternalIpv6Address).append(", ");
        str.append("mHasGetCommonLinkProperties=").append(hasGetCommonLinkProperties).append(", ");
        str.append("mUdn=\"").append(udn).append("\", ");
        str.append("mManufacturer=\"").append(manufacturer).append("\", ");
        str.append("mModel=\"").append(model).append("\", ");
        str.append("mFriendlyName=\"").append(friendlyName).append("\"");
        str.append("}");
        return str.toString();
    }

    private IgdDeviceinfo(URI uri, int flags)
    {
        super(uri);
        BoxLog.debug(logCategory, "new IGD info for " + uri);
        // Runs in the constructor body after the field initializers, so the flags set by
        // applyParsedData keep their values.
        initialize("urn:schemas-upnp-org:device:InternetGatewayDevice:1", flags);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        // Three ints, each 0 or 1, written in the order the Parcel constructor reads them back.
        dest.writeInt(hasGetExternalIpAddress ? 1 : 0);
        dest.writeInt(hasGetExternalIpv6Address ? 1 : 0);
        dest.writeInt(hasGetCommonLinkProperties ? 1 : 0);
    }

    public static final Parcelable.Creator<IgdDeviceinfo> CREATOR = new Parcelable.Creator<IgdDeviceinfo>()
    {

        @Override
        public IgdDeviceinfo createFromParcel(Parcel source)
        {
            return new IgdDeviceinfo(source);
        }

        @Override
        public IgdDeviceinfo[] newArray(int size)
        {
            return new IgdDeviceinfo[size];
        }
    };

    private IgdDeviceinfo(Parcel source)
    {
        super(source);
        hasGetExternalIpAddress = (source.readInt() != 0);
        hasGetExternalIpv6Address = (source.readInt() != 0);
        hasGetCommonLinkProperties = (source.readInt() != 0);
    }
}
