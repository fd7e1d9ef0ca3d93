package de.zalriza.android.tr064.discovery;

import de.zalriza.android.tr064.BoxLog;
import de.zalriza.android.tr064.DeviceInfoBase;
import de.zalriza.android.tr064.util.StringUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;

/**
 * UPnP HTTP device.
 */
public class UpnpDevice implements Cloneable
{
	/** Logger category */
	protected static final BoxLog.LogCategory TAG = BoxLog.LogCategory.UpnpDiscovery;

	/** Default protocol scheme */
	public static final String DEFAULT_SCHEME = "http";

	/** Default port number for HTTP device description file path; the system property "router.port" sets another */
	public static final int	DEFAULT_PORT = Integer.getInteger("router.port", 49000);

	/** Service URN type to UpnpDevice subclass mapping */
	private static HashMap<String, Class<? extends UpnpDevice>> mKnownDeviceTypes = new HashMap<String, Class<? extends UpnpDevice>>();
	/**
	 * To add specific UpnpDevice subclasses for known service URN types, add the associated mapping to mKnownDeviceTypes here and create()
	 * will create them instead of plain UpnpDevice instances.
	 */
	static
	{
		// Keys must match the URN exactly. Each class needs a (String, String, URL, String)
		// constructor for create() and a public static getDescriptionUrl(String, String).
		mKnownDeviceTypes.put("urn:dslforum-org:device:InternetGatewayDevice:1", Tr064Device.class);
		mKnownDeviceTypes.put("urn:schemas-upnp-org:device:InternetGatewayDevice:1", IgdDevice.class);
		mKnownDeviceTypes.put("urn:ses-com:device:SatIPServer:1", SatIpDevice.class);
		mKnownDeviceTypes.put("urn:schemas-upnp-org:device:fritzbox:1", FritzboxDevice.class);
	}

	/** HTTP URL to the device UPnP description file */
	private URL		mLocation;

	/** Service URN type */
	private String	mUrn;

	/** Device UDN unique identifier */
	private String	mUdn;

	/** Server UPnP header */
	private String	mServer	= null;

	/** Baseline time of latest "alive" announcement */
	private long	mTimestamp;

	/**
	 * Base constructor with location argument.
	 * 
	 * @param urn Service URN type
	 * @param udn Device UDN unique identifier
	 * @param location HTTP URL to the device UPnP description file
	 * @param server Server UPnP header
	 */
	protected UpnpDevice(String urn, String udn, URL location, String server)
	{
		// location is required because hashCode, isEqualDevice and toString all dereference it.
		if (location == null)
			throw new IllegalArgumentException("Argument location must not be null");
		mUdn = udn;
		mUrn = urn;
		mLocation = location;
		mServer = server;
		// The timestamp starts at creation, and update() and updateUdn() refresh it.
		mTimestamp = System.currentTimeMillis();
	}

	/**
	 * Create a new UpnpDevice for the supplied URN or return a subclass instance if able.
	 * 
	 * @param urn Service URN type
	 * @param udn Device UDN unique identifier
	 * @param location HTTP URL to the device UPnP description file
	 * @param server Server UPnP header
	 * @return
	 */
	public static UpnpDevice create(String urn, String udn, URL location, String server)
	{
		// If we know of a subclass for this service URN type, create and return that.
		Class<? extends UpnpDevice> cls = mKnownDeviceTypes.get(urn);
		if (cls != null)
		{
			try
			{
				// getDeclaredConstructor also finds protected constructors. If reflection fails,
				// the error is logged and a plain UpnpDevice is created.
				Constructor<? extends UpnpDevice> c = cls.getDeclaredConstructor(String.class, String.class, URL.class, String.class);
				return c.newInstance(urn, udn, location, server);
			}
			catch (Exception e)
			{
				BoxLog.error(TAG, e.getMessage(), e);
			}
		}

		// Default case.
		return new UpnpDevice(urn, udn, location, server);
	}

	/**
	 * Use service type to determine description URL.
	 * 
	 * @param host
	 * @param servicetype
	 * 
	 * @return
	 */
	public static URL getDescriptionUrl(String host, String servicetype)
	{
		// Unknown service types, and lookups that fail and are logged, both return null.
		Class<? extends UpnpDevice> cls = mKnownDeviceTypes.get(servicetype);
		if (cls != null)
		{
			try
			{
				Method castMethod = cls.getMethod("getDescriptionUrl", String.class, String.class);
				return (URL) castMethod.invoke(null, host, servicetype);
			}
			catch (Exception e)
			{
				BoxLog.error(TAG, e.getMessage(), e);
			}
		}

		return null;
	}

	/**
	 * {@inheritDoc}
	 * Invokes {@link super#clone()}; if {@link CloneNotSupportedException} is thrown, it is logged and {@code null} is returned.
	 */
	@Override
	protected Object clone()
	{
		Object dupl = null;
		try
		{
			// Shallow copy, so URL and string fields are shared with the original.
			dupl = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			BoxLog.error(TAG, e.getMessage(), e);
		}
		return dupl;
	}

	/**
	 * Create a copy of this instance.
	 * 
	 * Allows subclasses to implement their {@link super#clone()} methods without having to mask {@link CloneNotSupportedException}. Subclasses that are not
	 * cloneable should still override this method.
	 * 
	 * @return A copy of this instance
	 */
	public Object cloneDeep()
	{
		return this.clone();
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
		// Requires the exact class, so a plain UpnpDevice never equals a subclass instance.
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		return isEqualDevice((UpnpDevice) o);
	}

	/**
	 * Get the HTTP URL to the UPnP device description file.
	 * 
	 * @return
	 */
	public URL getLocation()
	{
		return mLocation;
	}

	/**
	 * Get the Server UPnP header.
	 * 
	 * @return
	 */
	public String getServer()
	{
		return mServer;
	}

	/**
	 * Retrieve the last reported timestamp of last "alive" announcement.
	 * 
	 * @return
	 */
	public synchronized long getTimestamp()
	{
		// Synchronized to match the writers in update() and updateUdn(), because plain long reads
		// and writes are not guaranteed to be atomic.
		return mTimestamp;
	}

	/**
	 * Get the device UDN unique identifier.
	 * 
	 * @return
	 */
	public String getUdn()
	{
		return mUdn;
	}

	/**
	 * Get the service URN type.
	 * 
	 * @return
	 */
	public String getUrn()
	{
		return mUrn;
	}

	/**
	 * Returns whether a UDN is set.
	 * 
	 * @return Whether a UDN was set
	 */
	public boolean hasUdn()
	{
		return !StringUtils.isEmpty(mUdn);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode()
	{
		// Combines URN and location text using the 17/37 scheme: 17, then 37*17+urnHash, and so
		// on. The UDN stays out, as isEqualDevice ignores it when either side has none.
		int result = 17;
		result = 37 * result + mUrn.hashCode();
		result = 37 * result + mLocation.toString().hashCode();
		return result;
	}

	/**
	 * Tests whether another device is equal to this.
	 * 
	 * @param other
	 * 
	 * @return
	 */
	protected boolean isEqualDevice(UpnpDevice other)
	{
		// A different URN never matches. If either UDN is empty, the location decides. Otherwise,
		// differing non-empty locations reject, and the UDN decides.
		if ( !mUrn.equals(other.mUrn))
			return false;

		String loc = mLocation.toString();
		String otherloc = other.mLocation.toString();
		if (StringUtils.isEmpty(mUdn) || StringUtils.isEmpty(other.mUdn))
			return loc.equals(otherloc);

		if ( !StringUtils.isEmpty(loc) && !StringUtils.isEmpty(otherloc) && !loc.equals(otherloc))
			return false;

		return mUdn.equals(other.mUdn);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(hashCode())).append(" {\"");
		// The URN is printed only for plain UpnpDevice, because subclass names already imply it.
		if (UpnpDevice.class.getName().equals(this.getClass().getName()))
			sb.append(this.getUrn()).append("\" \"");
		sb.append(this.getUdn()).append("\" ").append(this.getLocation().toString()).append("}");
		return sb.toString();
	}

	/**
	 * Updates this instance with changes in another instance.
	 * 
	 * @param other
	 */
	public synchronized void update(UpnpDevice other)
	{
		// The timestamp is always refreshed, while UDN and server are filled in only when missing
		// and never overwritten.
		mTimestamp = System.currentTimeMillis();
		if (StringUtils.isEmpty(mUdn) && !StringUtils.isEmpty(other.mUdn))
			mUdn = other.mUdn;
		if (StringUtils.isEmpty(mServer) && !StringUtils.isEmpty(other.mServer))
			mServer = other.mServer;
	}

	/**
	 * Update the UDN if instance was created without it
	 * 
	 * @param udn Device UDN unique identifier
	 */
	public synchronized void updateUdn(String udn)
	{
		mTimestamp = System.currentTimeMillis();
		// A non-empty UDN is adopted only if none is set yet; the timestamp is refreshed either
		// way.
		if ( !StringUtils.isEmpty(udn) && StringUtils.isEmpty(mUdn))
			mUdn = udn;
	}

	/**
	 * Returns device information for this device if available.
	 * 
	 * @return DeviceInfoBase or subclasses, or {@code null} if not available
	 */
	public DeviceInfoBase getDeviceInfo()
	{
		return null;
	}
}
