/*
 * Maps the GetExternalIPAddressResponse XML reply to a single address string, which is read
 * through the getter.
 */
package de.zalriza.efa.api.models.remoteaccess;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetExternalIPAddressResponse", strict = false)
public class GetExternalIpAddressResponse {

	@Element(name = "NewExternalIPAddress", required = false)
	private String externalIpAddress;


	/**
	 * Returns null when the reply had no NewExternalIPAddress element.
	 */
	public String getExternalIpAddress() {
		return externalIpAddress;
	}

	@Override
	public String toString() {
		return "GetExternalIpAddressResponse{externalIpAddress='" + externalIpAddress + '\'' + '}';
	}

}
