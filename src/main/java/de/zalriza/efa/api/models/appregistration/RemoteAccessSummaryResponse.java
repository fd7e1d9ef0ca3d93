/*
 * Holds a GetAppRemoteInfoResponse XML body, read by the Simple XML framework: local and external
 * addresses plus the dynamic DNS and MyFritz remote-access settings. All elements are optional.
 */
package de.zalriza.efa.api.models.appregistration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetAppRemoteInfoResponse", strict = false)
public class RemoteAccessSummaryResponse {
	/**
	 * The addresses are kept as the strings received; nothing here parses or checks them, and a
	 * missing element leaves null.
	 */
	@Element(name = "NewSubnetMask", required = false)
	private String subnetMask;

	@Element(name = "NewIPAddress", required = false)
	private String localIpAddress;

	@Element(name = "NewExternalIPAddress", required = false)
	private String externalIpV4Address;
	
	@Element(name = "NewExternalIPv6Address", required = false)
	private String externalIpV6Address;

	/**
	 * This is an int, not a boolean, so a missing element leaves 0, the same as a reported 0.
	 */
	@Element(name = "NewRemoteAccessDDNSEnabled", required = false)
	private int dynDnsEnabled;

	@Element(name = "NewRemoteAccessDDNSDomain", required = false)
	private String dynDnsUrl;

	/**
	 * Read like dynDnsEnabled: a missing element reads as 0.
	 */
	@Element(name = "NewMyFritzEnabled", required = false)
	private int myFritzEnabled;

	@Element(name = "NewMyFritzDynDNSName", required = false)
	private String myFritzUrl;
	
	/**
	 * String fields are quoted and the two int flags are printed as numbers.
	 */
	@Override
	public final String toString() {
		return 
				"RemoteAccessSummaryResponse{subnetMask='" + subnetMask + '\'' +
				", localIpAddress='" + localIpAddress + '\'' +
				", externalIpV4Address='" + externalIpV4Address + '\'' +
				", externalIpV6Address='" + externalIpV6Address + '\'' +
				", dynDnsEnabled=" + dynDnsEnabled +
				", dynDnsUrl='" + dynDnsUrl + '\'' +
				", myFritzEnabled=" + myFritzEnabled +
				", myFritzUrl='" + myFritzUrl + '\'' +
				'}';
	}
}
