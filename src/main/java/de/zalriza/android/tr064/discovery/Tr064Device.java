package de.zalriza.android.tr064.discovery;

import de.zalriza.android.tr064.BoxLog;
import de.zalriza.android.tr064.DeviceInfoBase;
import de.zalriza.android.tr064.Tr064Boxinfo;

import java.net.URL;

/**
 * UPnP device of the TR-064 device type.
 */
public class Tr064Device extends UpnpDevice
{
	/** Default description file path for TR-064 devices */
	public static final String DEFAULT_FILEPATH = "/tr64desc.xml";

	private Tr064Boxinfo mTr064Boxinfo = null;

	/**
	 * Protected; UpnpDevice.create() reaches it through reflection using the URN mapping.
	 */
	protected Tr064Device(String urn, String udn, URL location, String server)
	{
		super(urn, udn, location, server);
	}

	/**
	 * Get the full URL to the TR-064 device description for a device.
	 * 
	 * @param host Host name or address of the device
	 * @param servicetype
	 * @return The description URL, or {@code null} if it could not be created
	 */
	public static URL getDescriptionUrl(String host, String servicetype)
	{
		try
		{
			return new URL(DEFAULT_SCHEME, host, DEFAULT_PORT, DEFAULT_FILEPATH);
		}
		catch (Exception e)
		{
			BoxLog.error(TAG, "Failed creating URL for \"" + host + "\"", e);
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object cloneDeep()
	{
		// The box info gets its own copy, so the duplicate does not share it; the base fields come
		// from the shallow clone.
		Tr064Device dupl = (Tr064Device) super.cloneDeep();
		if (mTr064Boxinfo != null)
			dupl.mTr064Boxinfo = new Tr064Boxinfo(mTr064Boxinfo);
		return dupl;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		// instanceof admits subclasses, which are then compared by isEqualDevice.
		if ( !(o instanceof Tr064Device))
		{
			return false;
		}

		return isEqualDevice((UpnpDevice) o);
	}

	@Override
	public DeviceInfoBase getDeviceInfo()
	{
		return mTr064Boxinfo;
	}

	public Tr064Boxinfo getTr064Boxinfo()
	{
		return mTr064Boxinfo;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode()
	{
		// The base hash is multiplied by 17; the box info stays out, as equals ignores it.
		int result = super.hashCode() * 17;
		return result;
	}

	public void setTr064Boxinfo(Tr064Boxinfo tr064boxinfo)
	{
		mTr064Boxinfo = tr064boxinfo;
	}
}
