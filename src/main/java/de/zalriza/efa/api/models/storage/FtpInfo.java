/*
 * Maps an FTP GetInfoResponse reply: a status text plus the port and the enable flags for FTP,
 * SMB, WAN access and WAN SSL-only.
 */
package de.zalriza.efa.api.models.storage;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetInfoResponse", strict = false)
public class FtpInfo {

	@Element(name = "NewFTPStatus", required = false)
	private String ftpStatus;

	/**
	 * Every field from here down is required, so a missing element makes deserialization fail; a
	 * missing ftpStatus only leaves null.
	 */
	@Element(name = "NewFTPWANPort")
	private int wanPort;

	@Element(name = "NewFTPEnable")
	private int ftpEnabled;

	@Element(name = "NewSMBEnable")
	private int smbEnabled;

	@Element(name = "NewFTPWANEnable")
	private int wanEnabled;

	@Element(name = "NewFTPWANSSLOnly")
	private int wanSslOnly;


	@Override
	public String toString() {
		return "FtpInfo{"
			   + "ftpStatus='" + ftpStatus + '\''
			   + ", wanPort=" + wanPort
			   + ", ftpEnabled=" + ftpEnabled
			   + ", smbEnabled=" + smbEnabled
			   + ", wanEnabled=" + wanEnabled
			   + ", wanSslOnly=" + wanSslOnly
			   + '}';
	}
}
