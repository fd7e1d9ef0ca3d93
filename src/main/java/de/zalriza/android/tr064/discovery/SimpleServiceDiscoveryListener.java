/*
 * Sends SSDP M-SEARCH requests and turns the "HTTP/1.1 200 OK" replies into onDeviceAlive calls on
 * handlers registered under the reply's ST value. The overridden hooks create and close the socket
 * and handle each received packet, and getInstance hands out one shared instance. A reply is used
 * only if its LOCATION host resolves to the sender's address; otherwise it is logged and skipped.
 * Handler lookup in onReceived and sending in sendSearch both hold mRegistrationProcessLock.
 */
package de.zalriza.android.tr064.discovery;

import android.content.Context;

import de.zalriza.android.tr064.BoxLog;
import de.zalriza.android.tr064.net.HostResolver;
import de.zalriza.android.tr064.util.StringUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.MulticastSocket;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;

public class SimpleServiceDiscoveryListener extends SimpleServiceBaseListener<SimpleServiceDiscoveryResultsHandler>
{
	/** Singleton instance */
	private static SimpleServiceDiscoveryListener mSingleton;

	protected SimpleServiceDiscoveryListener(Context context)
	{
		super(context);
	}

	/**
	 * The first call creates the instance with its context; later calls return that same instance
	 * and ignore their argument.
	 */
	public static SimpleServiceDiscoveryListener getInstance(Context context)
	{
		if (mSingleton == null)
		{
			mSingleton = new SimpleServiceDiscoveryListener(context);
		}

		return mSingleton;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCloseMulticastSocket(MulticastSocket socket)
	{
		socket.close();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected MulticastSocket onCreateMulticastSocket(InetAddress ip) throws IOException
	{
		MulticastSocket socket = null;
		try
		{
			// The socket is bound to any free local port, and replies to a search come back to
			// that port. TTL 4 limits how far the request travels, and a receive waits at most 250
			// ms before throwing SocketTimeoutException.
			socket = new MulticastSocket();
			socket.setBroadcast(true);
			socket.setTimeToLive(4);
			socket.setSoTimeout(250);
			return socket;
		}
		catch (Exception e)
		{
			// Closes the partly configured socket before rethrowing so it is not left open.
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
		String responseString = new String(packet.getData(), packet.getOffset(), packet.getLength());
		String st = null;
		String location = null;
		URL url = null;
		String usn = null;
		String udn = null;
		String maxAge = null;
		String server = null;

		try
		{
			DiscoverHttpResponse r = new DiscoverHttpResponse(responseString);

			String firstLine = r.getHeader();
			// Any first line other than a 200 OK status leaves st null, so the empty check below
			// drops the message.
			if (firstLine != null && firstLine.startsWith("HTTP/1.1 200 OK"))
				st = r.getHTTPHeaderField("st").trim();

			if (StringUtils.isEmpty(st))
				return;

			location = r.getHTTPHeaderField("location");

			try
			{
				url = new URL(location);

				/*
				 * Make sure device location IP matches discovery message sender IP address.
				 */
				InetAddress devAddr = HostResolver.resolve(url.getHost());
				// A reply whose LOCATION names a host that resolves to a different address than
				// the packet's sender is rejected here and then skipped.
				if (!otherAddress.equals(devAddr))
				{
					throw new IllegalArgumentException("Discovery message sender IP " + otherAddress + " does not match device description IP " + devAddr);
				}
			}
			catch (MalformedURLException e)
			{
				// Both URL errors become IllegalArgumentException, so the outer catch logs the
				// message and skips it.
				throw new IllegalArgumentException("HTTP field location is not a valid URL", e);
			}
			catch (UnknownHostException e)
			{
				throw new IllegalArgumentException("HTTP field location is not a valid URL", e);
			}

			usn = r.getHTTPHeaderField("usn");
			maxAge = r.getHTTPFieldElement("Cache-Control", "max-age");
			server = r.getHTTPHeaderField("server");

			// The UDN is the part of the USN before "::", so "uuid:x::urn:y" gives "uuid:x"; a USN
			// without "::" is used whole.
			int idx = usn.indexOf("::");
			if (idx != -1)
				udn = usn.substring(0, idx);
			else
				udn = usn;
		}
		catch (IllegalArgumentException e)
		{
			BoxLog.warn(TAG, "Skipping SSDP message " + responseString, e);
			return;
		}

		synchronized (mRegistrationProcessLock)
		{
			// Handlers are found by the exact ST string; if none are registered, the reply is
			// dropped without notice.
			HashSet<SimpleServiceDiscoveryResultsHandler> handlerList = mRegisteredHandlers.get(st);
			if (handlerList != null)
			{
				for (SimpleServiceDiscoveryResultsHandler h : handlerList)
					h.onDeviceAlive(usn, udn, st, maxAge, url, server);
			}
		}
	}

	/**
	 * Send an SSDP search request to tell all devices of search target
	 * 
	 * @param searchTarget
	 * 
	 * @throws IOException
	 */
	public void sendSearch(final String searchTarget) throws IOException
	{
		// HOST names the SSDP multicast address and port (239.255.255.250:1900; the system
		// properties "ssdp.address" and "ssdp.port" set others); MX: 1 lets devices delay their
		// reply by up to one second.
		int ssdpPort = Integer.getInteger("ssdp.port", 1900);
		// Lines end in CRLF, and a blank line ends the header block, as the HTTP-over-UDP format
		// of SSDP requires.
		String searchstring = "M-SEARCH * HTTP/1.1\r\n" +
		"HOST: " + System.getProperty("ssdp.address", "239.255.255.250") + ":" + Integer.toString(ssdpPort) + "\r\n" +
		"MAN: \"ssdp:discover\"\r\n" +
		"MX: 1\r\n" +
		"ST: " + searchTarget + "\r\n" +
		"\r\n";

		byte[] searchData = searchstring.getBytes();
		DatagramPacket searchRequest = new DatagramPacket(searchData, searchData.length, new InetSocketAddress(this.getBroadcastAddress(), ssdpPort));

		synchronized (mRegistrationProcessLock)
		{
			// If no socket is available, the request is not sent and no error is raised.
			MulticastSocket mss = getMulticastSocket();
			if (mss != null)
				mss.send(searchRequest);
		}
	}
}
