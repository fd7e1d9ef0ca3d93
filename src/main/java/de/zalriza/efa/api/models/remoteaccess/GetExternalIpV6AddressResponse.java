/*
 * Maps the external IPv6 address reply (address, prefix length and two lifetimes) for display
 * through toString.
 */
package de.zalriza.efa.api.models.remoteaccess;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "X_AVM_DE_GetExternalIPv6AddressResponse", strict = false)
public class GetExternalIpV6AddressResponse {

	/**
	 * Optional. When the element is absent, the initializer keeps an empty string instead of null.
	 */
	@Element(name = "NewExternalIPv6Address", required = false)
	private String externalIpV6Address = "";

	/**
	 * This value and both lifetimes are required, so a reply missing any of them fails
	 * deserialization.
	 */
	@Element(name = "NewPrefixLength")
	private int prefixLength;

	@Element(name = "NewValidLifetime")
	private int validLifetime;

	@Element(name = "NewPreferedLifetime")
	private int preferedLifetime;


	@Override
	public String toString() {
		return "GetExternalIpV6AddressResponse{"
		     + "externalIpV6Address='" + externalIpV6Address
		     + "', prefixLength=" + prefixLength
		     + ", validLifetime=" + validLifetime
		     + ", preferedLifetime=" + preferedLifetime + "}";
	}
}
