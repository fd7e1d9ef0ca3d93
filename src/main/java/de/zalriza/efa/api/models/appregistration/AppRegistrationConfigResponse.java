/*
 * Holds the permission set from a GetConfigResponse XML body, read by the Simple XML framework.
 * Each element is optional, so a field whose element is missing stays null.
 */
package de.zalriza.efa.api.models.appregistration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false makes the parser ignore response elements that have no matching field here.
 */
@Root(name = "GetConfigResponse", strict = false)
public class AppRegistrationConfigResponse {

	@Element(name = "NewConfigRight", required = false)
	private Permission configPermission;

	@Element(name = "NewAppRight", required = false)
	private Permission appPermission;

	@Element(name = "NewNasRight", required = false)
	private Permission nasPermission;

	@Element(name = "NewPhoneRight", required = false)
	private Permission phonePermission;

	@Element(name = "NewDialRight", required = false)
	private Permission dialPermission;

	@Element(name = "NewHomeautoRight", required = false)
	private Permission homeautoPermission;

	/**
	 * Internet rights are kept as the raw text and not mapped to a Permission, unlike the fields
	 * above.
	 */
	@Element(name = "NewInternetRights", required = false)
	private String internetPermission;
	
	@Element(name = "NewAccessFromInternet", required = false)
	private String accessFromInternet;
	
	/**
	 * The string fields are shown in single quotes, and missing values print as null.
	 */
	@Override
	public final String toString() {
		return 
				"AppRegistrationConfigResponse{configPermission=" + configPermission + 
				", appPermission=" + appPermission + 
				", nasPermission=" + nasPermission + 
				", phonePermission=" + phonePermission + 
				", dialPermission=" + dialPermission + 
				", homeautoPermission=" + homeautoPermission + 
				", internetPermission='" + internetPermission + '\'' + 
				", accessFromInternet='" + accessFromInternet + '\'' + 
				'}';
	}
}
