/*
 * Request body for the RegisterApp SOAP action, mapped to XML by the Simple XML framework. It
 * carries the app's identity, login credentials, device MAC and requested permissions. Every
 * element is required, and toString hides the password.
 */
package de.zalriza.efa.api.models.appregistration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "RegisterApp", strict = false)
public class RegisterApp {
	/**
	 * With required = true, Simple XML fails to write this object while any field is null and
	 * fails to read XML that lacks the element.
	 */
	@Element(name = "NewAppId", required = true)
	private String appId;

	@Element(name = "NewAppDisplayName", required = true)
	private String displayName;

	@Element(name = "NewAppDeviceMAC", required = true)
	private String deviceMac;

	@Element(name = "NewAppUsername", required = true)
	private String username;

	@Element(name = "NewAppPassword", required = true)
	private String password;

	/**
	 * Only four Permission rights are sent; config and dial rights, which the config response
	 * reports, are not part of this request.
	 */
	@Element(name = "NewAppRight", required = true)
	private Permission appPermission;

	@Element(name = "NewNasRight", required = true)
	private Permission nasPermission;

	@Element(name = "NewPhoneRight", required = true)
	private Permission phonePermission;

	@Element(name = "NewHomeautoRight", required = true)
	private Permission homeautoPermission;

	/**
	 * Internet rights travel as a plain string, not as a Permission.
	 */
	@Element(name = "NewAppInternetRights", required = true)
	private String internetRights;

	/**
	 * The password is replaced by a fixed placeholder so the credential does not appear in logs or
	 * debug output.
	 */
	@Override
	public final String toString() {
		return 
				"RegisterApp{appId='" + appId + '\'' +
				", displayName='" + displayName + '\'' +
				", deviceMac='" + deviceMac + '\'' +
				", username='" + username + '\'' +
				", password='" + "SECRET" + '\'' +
				", appPermission=" + appPermission + 
				", nasPermission=" + nasPermission + 
				", phonePermission=" + phonePermission + 
				", homeautoPermission=" + homeautoPermission + 
				", internetRights='" + internetRights + '\'' + 
				'}';
	}
}
