/*
 * Holds the fields of a GetDDNSInfoResponse XML reply, which Simple XML fills through the field
 * annotations, and exposes them only through toString. With strict = false the reply may carry
 * elements that are not mapped here.
 */
package de.zalriza.efa.api.models.remoteaccess;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetDDNSInfoResponse", strict = false)
public class GetDdnsInfoResponse {

	/**
	 * Every element is optional. When one is absent, this int stays 0 and the String fields stay
	 * null, which toString prints as null.
	 */
	@Element(name = "NewEnabled", required = false)
	private int enabled;

	@Element(name = "NewProviderName", required = false)
	private String providerName;

	@Element(name = "NewUpdateURL", required = false)
	private String updateUrl;

	@Element(name = "NewDomain", required = false)
	private String domain;

	@Element(name = "NewStatusIPv4", required = false)
	private String statusIPv4;

	@Element(name = "NewStatusIPv6", required = false)
	private String statusIPv6;

	@Element(name = "NewUsername", required = false)
	private String username;

	@Element(name = "NewMode", required = false)
	private String mode;

	@Element(name = "NewServerIPv4", required = false)
	private String serverIPv4;

	@Element(name = "NewServerIPv6", required = false)
	private String serverIPv6;


	@Override
	public String toString() {
		// The output is labelled with the XML root name, not the class name.
		return "GetDDNSInfoResponse"
		     + "{enabled=" + enabled
		     + ", providerName='" + providerName
		     + "', updateUrl='" + updateUrl
		     + "', domain='" + domain
		     + "', statusIPv4='" + statusIPv4
		     + "', statusIPv6='" + statusIPv6
		     + "', username='" + username
		     + "', mode='" + mode
		     + "', serverIPv4='" + serverIPv4
		     + "', serverIPv6='" + serverIPv6 + "'}";
	}
}
