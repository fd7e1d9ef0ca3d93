/*
 * Listens on the SSDP port for multicast NOTIFY announcements and passes each to the handlers
 * registered under its NT value. ssdp:alive and ssdp:update reach onDeviceAlive, while ssdp:byebye
 * reaches onDeviceBye. The socket joins the multicast group when created and leaves it before
 * closing. A message is used only if its LOCATION host resolves to the sender's address; otherwise
 * it is logged and skipped.
 */
package de.zalriza.android.tr064.discovery;

import android.content.Context;

import de.zalriza.android.tr064.BoxLog;
import de.zalriza.android.tr064.net.HostResolver;
import de.zalriza.android.tr064.util.StringUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.MulticastSocket;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Locale;

public class SimpleServiceNotifyListener extends SimpleServiceBaseListener<SimpleServiceNotifyResultsHandler>
{
	/** Singleton instance */
	private static SimpleServiceNotifyListener mSingleton;

	protected SimpleServiceNotifyListener(Context context)
	{
		super(context);
	}

	/**
	 * The first call creates the instance with its context; later calls return that same instance
	 * and ignore their argument.
	 */
	public static SimpleServiceNotifyListener getInstance(Context context)
	{
		if (mSingleton == null)
		{
			mSingleton = new SimpleServiceNotifyListener(context);
		}

		return mSingleton;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCloseMulticastSocket(MulticastSocket socket)
	{
		// A failing leaveGroup is ignored, and the finally block still closes the socket.
		try
		{
			socket.leaveGroup(getBroadcastAddress());
		}
		catch (Exception e)
		{}
		finally
		{
			socket.close();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected MulticastSocket onCreateMulticastSocket(InetAddress addr) throws IOException
	{
		MulticastSocket socket = null;
		try
		{
			// NOTIFY messages go to the multicast group on port 1900 (the system property "ssdp.port"
			// sets another), so the socket must bind that port and join the group; on failure it is
			// closed before rethrowing.
			socket = new MulticastSocket(Integer.getInteger("ssdp.port", 1900));
			// A receive waits at most 250 ms before throwing SocketTimeoutException.
			socket.setSoTimeout(250);
			socket.joinGroup(getBroadcastAddress());
			return socket;
		}
		catch (Exception e)
		{
			// Closes the socket before rethrowing, for example when joinGroup fails after the port
			// was bound.
			if (socket != null)
				socket.close();
			throw e;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onReceived(DatagramPacket packet) throws IOException
	{
		InetAddress otherAddress = packet.getAddress();
		String notifyString = new String(packet.getData(), packet.getOffset(), packet.getLength());
		String nt = null;
		boolean alive = false;
		String location = null;
		URL url = null;
		String usn = null;
		String udn = null;
		String maxAge = null;
		String server = null;

		try
		{
			DiscoverHttpResponse r = new DiscoverHttpResponse(notifyString);

			String firstLine = r.getHeader();
			if (firstLine != null && firstLine.startsWith("NOTIFY * HTTP/1.1"))
			{
				// NTS is lower-cased with Locale.US, so "SSDP:ALIVE" matches too and no locale
				// changes the letters. Any other NTS value leaves nt null, and the message is
				// dropped.
				String nts = r.getHTTPHeaderField("nts").trim().toLowerCase(Locale.US);
				if ("ssdp:alive".equals(nts) || "ssdp:update".equals(nts))
				{
					alive = true;
					nt = r.getHTTPHeaderField("nt").trim();
				}
				else if ("ssdp:byebye".equals(nts))
				{
					// Byebye messages also go through the LOCATION check below, so one without a
					// valid, matching LOCATION is skipped.
					alive = false;
					nt = r.getHTTPHeaderField("nt").trim();
				}
			}

			if (StringUtils.isEmpty(nt))
				return;

			location = r.getHTTPHeaderField("location");

			try
			{
				url = new URL(location);

				/*
				 * Make sure device location IP matches discovery message sender IP address.
				 */
				InetAddress devAddr = HostResolver.resolve(url.getHost());
				if (!otherAddress.equals(devAddr))
				{
					throw new IllegalArgumentException("Notify message sender IP " + otherAddress + " does not match device description IP " + devAddr);
				}
			}
			catch (MalformedURLException e)
			{
				throw new IllegalArgumentException("HTTP field location is not a valid URL", e);
			}
			catch (UnknownHostException e)
			{
				throw new IllegalArgumentException("HTTP field location is not a valid URL", e);
			}

			usn = r.getHTTPHeaderField("usn");
			maxAge = r.getHTTPFieldElement("Cache-Control", "max-age");
			server = r.getHTTPHeaderField("server");

			// The UDN is the part of the USN before "::", or the whole USN if it has none.
			int idx = usn.indexOf("::");
			if (idx != -1)
				udn = usn.substring(0, idx);
			else
				udn = usn;
		}
		catch (IllegalArgumentException e)
		{
			BoxLog.warn(TAG, "Skipping SSDP message " + notifyString, e);
			return;
		}

		synchronized (mRegistrationProcessLock)
		{
			// Handlers are found by the exact NT string while mRegistrationProcessLock is held; if
			// none are registered, the message is dropped.
			HashSet<SimpleServiceNotifyResultsHandler> handlerList = mRegisteredHandlers.get(nt);
			if (handlerList != null)
			{
				for (SimpleServiceNotifyResultsHandler h : handlerList)
				{
					// Alive and bye handlers receive the same fields; only the callback differs.
					if (alive)
						h.onDeviceAlive(usn, udn, nt, maxAge, url, server);
					else
						h.onDeviceBye(usn, udn, nt, maxAge, url, server);

				}
			}
		}
	}
}
