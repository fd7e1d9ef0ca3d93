/*
 * Reads the WAN FTP port and its lifetime from a RequestFTPServerWANResponse reply, and both
 * elements are required.
 */
package de.zalriza.efa.api.models.storage;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "RequestFTPServerWANResponse", strict = false)
public class FtpWanInfo {

	@Element(name = "NewFTPWANPort")
	private int wanPort;

	@Element(name = "NewFTPWANLifetime")
	private int lifetime;


	/**
	 * The private constructor exists only so Simple XML can create instances by reflection.
	 */
	@SuppressWarnings("unused")
	private FtpWanInfo() {
	}


	@Override
	public String toString() {
		return "FtpWanInfo{"
		       + "wanPort=" + wanPort
		       + ", lifetime=" + lifetime + "}";
	}

}
