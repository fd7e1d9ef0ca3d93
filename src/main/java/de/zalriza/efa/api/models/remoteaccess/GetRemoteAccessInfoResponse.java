/*
 * Maps a remote access GetInfoResponse reply: enable flag, port, user name, and the Let's Encrypt
 * flag and state.
 */
package de.zalriza.efa.api.models.remoteaccess;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetInfoResponse", strict = false)
public class GetRemoteAccessInfoResponse {

	@Element(name = "NewEnabled")
	private int enabled;

	@Element(name = "NewPort")
	private int port;

	@Element(name = "NewUsername", required = false)
	private String userName = "";

	/**
	 * Uses Integer instead of int, so an absent element leaves null, which is printed as null
	 * rather than 0.
	 */
	@Element(name = "NewLetsEncryptEnabled", required = false)
	private Integer letsEncryptEnabled;

	@Element(name = "NewLetsEncryptState", required = false)
	private String letsEncryptState;


	@Override
	public String toString() {
		// Prints the XML root name rather than the class name.
		return "GetInfoResponse"
			   + "{enabled=" + enabled
			   + ", port=" + port
			   + ", userName='" + userName
			   + "', letsEncryptEnabled=" + letsEncryptEnabled
			   + ", letsEncryptState='" + letsEncryptState + "'}";
	}
}
