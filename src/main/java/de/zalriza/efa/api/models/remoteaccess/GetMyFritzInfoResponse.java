/*
 * Maps a GetInfoResponse reply to a dynamic DNS name, enable and registration flags, a port, a
 * state and an email.
 */
package de.zalriza.efa.api.models.remoteaccess;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * GetRemoteAccessInfoResponse and FtpInfo use the same root name, so the class handed to the
 * deserializer, not the XML, decides which mapping applies.
 */
@Root(name = "GetInfoResponse", strict = false)
public class GetMyFritzInfoResponse {

	@Element(name = "NewDynDNSName", required = false)
	private String dynDnsName = "";

	/**
	 * Required, like deviceRegistered and port; if any of them is missing, deserialization fails.
	 */
	@Element(name = "NewEnabled")
	private int isEnabled;

	@Element(name = "NewDeviceRegistered")
	private int deviceRegistered;

	@Element(name = "NewPort")
	private int port;

	@Element(name = "NewState", required = false)
	private String state;

	@Element(name = "NewEmail", required = false)
	private String email;


	@Override
	public String toString() {
		return "GetMyFritzInfoResponse"
		       + "{isEnabled=" + isEnabled
		       + ", port=" + port
		       + ", deviceRegistered=" + deviceRegistered
		       + ", dynDnsName='" + dynDnsName
		       + "', state='" + state
		       + "', email='" + email + "'}";
	}
}
