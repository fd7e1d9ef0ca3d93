/*
 * Holds the length limits and allowed-character sets that a GetInfoResponse XML body reports for
 * the fields of an app registration, filled by the Simple XML framework. Each entry is optional.
 * The values are stored as received: nothing here checks that a min is at most its max or that
 * input uses the allowed characters.
 */
package de.zalriza.efa.api.models.appregistration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false lets the parser skip elements that have no matching field.
 */
@Root(name = "GetInfoResponse", strict = false)
public class AppRegistrationInfoResponse {
	/**
	 * An int whose element is missing keeps its default 0, so a reported 0 looks the same as a
	 * missing limit.
	 */
	@Element(name = "NewMinCharsAppId", required = false)
	private int minCharactersAppId;

	@Element(name = "NewMaxCharsAppId", required = false)
	private int maxCharactersAppId;
	
	/**
	 * Allowed-character sets stay raw strings; a missing element leaves null, not an empty set.
	 */
	@Element(name = "NewAllowedCharsAppId", required = false)
	private String allowedCharactersAppId;

	@Element(name = "NewMinCharsAppDisplayName", required = false)
	private int minCharactersAppDisplayName;

	@Element(name = "NewMaxCharsAppDisplayName", required = false)
	private int maxCharactersAppDisplayName;

	@Element(name = "NewMinCharsAppUsername", required = false)
	private int minCharactersAppUserName;

	@Element(name = "NewMaxCharsAppUsername", required = false)
	private int maxCharactersAppUserName;

	@Element(name = "NewAllowedCharsAppUsername", required = false)
	private String allowedCharactersAppUserName;

	@Element(name = "NewMinCharsAppPassword", required = false)
	private int minCharactersAppPassword;

	@Element(name = "NewMaxCharsAppPassword", required = false)
	private int maxCharactersAppPassword;

	@Element(name = "NewAllowedCharsAppPassword", required = false)
	private String allowedCharactersAppPassword;

	@Element(name = "NewMinCharsIPSecIdentifier", required = false)
	private int minCharactersIpSecIdentifier;

	@Element(name = "NewMaxCharsIPSecIdentifier", required = false)
	private int maxCharactersIpSecIdentifier;

	@Element(name = "NewAllowedCharsIPSecIdentifier", required = false)
	private String allowedCharactersIpSecIdentifier;

	/**
	 * Crypto algorithms and the address field below have only an allowed-character set and no
	 * length limits.
	 */
	@Element(name = "NewAllowedCharsCryptAlgos", required = false)
	private String allowedCharactersCryptoAlgorithms;

	@Element(name = "NewAllowedCharsAppAVMAddress", required = false)
	private String allowedCharactersAppAvmAddress;

	@Element(name = "NewMinCharsIPSecPreSharedKey", required = false)
	private int minCharactersIpSecPreSharedKey;

	@Element(name = "NewMaxCharsIPSecPreSharedKey", required = false)
	private int maxCharactersIpSecPreSharedKey;

	@Element(name = "NewAllowedCharsIPSecPreSharedKey", required = false)
	private String allowedCharactersIpSecPreSharedKey;

	@Element(name = "NewMinCharsIPSecXauthUsername", required = false)
	private int minCharactersIpSecXauthUserName;

	@Element(name = "NewMaxCharsIPSecXauthUsername", required = false)
	private int maxCharactersIpSecXauthUserName;

	@Element(name = "NewAllowedCharsIPSecXauthUsername", required = false)
	private String allowedCharactersIpSecXauthUserName;

	@Element(name = "NewMinCharsIPSecXauthPassword", required = false)
	private int minCharactersIpSecXauthPassword;

	@Element(name = "NewMaxCharsIPSecXauthPassword", required = false)
	private int maxCharactersIpSecXauthPassword;

	@Element(name = "NewAllowedCharsIPSecXauthPassword", required = false)
	private String allowedCharactersIpSecXauthPassword;

	/**
	 * Unlike the int limits above, the filter limits are Integer, so a missing element stays null
	 * and can be told apart from 0.
	 */
	@Element(name = "NewMinCharsFilter", required = false)
	private Integer minCharactersFilter;

	@Element(name = "NewMaxCharsFilter", required = false)
	private Integer maxCharactersFilter;

	@Element(name = "NewAllowedCharsFilter", required = false)
	private String allowedCharactersFilter;

	/**
	 * String fields are quoted and print as null when absent; int limits print 0 when absent.
	 */
	@Override
	public final String toString() {
		return 
				"AppRegistrationInfoResponse{minCharactersAppId=" + minCharactersAppId + ", maxCharactersAppId=" +
				maxCharactersAppId + ", allowedCharactersAppId='" + allowedCharactersAppId +
				"', minCharactersAppDisplayName=" + minCharactersAppDisplayName + ", maxCharactersAppDisplayName=" +
				maxCharactersAppDisplayName + ", minCharactersAppUserName=" + minCharactersAppUserName +
				", maxCharactersAppUserName=" + maxCharactersAppUserName + ", allowedCharactersAppUserName='" +
				allowedCharactersAppUserName + "', minCharactersAppPassword=" + minCharactersAppPassword +
				", maxCharactersAppPassword=" + maxCharactersAppPassword + ", allowedCharactersAppPassword='" +
				allowedCharactersAppPassword + "', minCharactersIpSecIdentifier=" + minCharactersIpSecIdentifier +
				", maxCharactersIpSecIdentifier=" + maxCharactersIpSecIdentifier + ", allowedCharactersIpSecIdentifier='" +
				allowedCharactersIpSecIdentifier + "', allowedCharactersCryptoAlgorithms='" +
				allowedCharactersCryptoAlgorithms + "', allowedCharactersAppAvmAddress='" +
				allowedCharactersAppAvmAddress + "', minCharactersIpSecPreSharedKey=" + minCharactersIpSecPreSharedKey +
				", maxCharactersIpSecPreSharedKey=" + maxCharactersIpSecPreSharedKey +
				", allowedCharactersIpSecPreSharedKey='" + allowedCharactersIpSecPreSharedKey +
				"', minCharactersIpSecXauthUserName=" + minCharactersIpSecXauthUserName +
				", maxCharactersIpSecXauthUserName=" + maxCharactersIpSecXauthUserName +
				", allowedCharactersIpSecXauthUserName='" + allowedCharactersIpSecXauthUserName +
				"', minCharactersIpSecXauthPassword=" + minCharactersIpSecXauthPassword +
				", maxCharactersIpSecXauthPassword=" + maxCharactersIpSecXauthPassword +
				", allowedCharactersIpSecXauthPassword='" + allowedCharactersIpSecXauthPassword + "', minCharactersFilter=" +
				minCharactersFilter + ", maxCharactersFilter=" + maxCharactersFilter + ", allowedCharactersFilter='" +
				allowedCharactersFilter + '\'' + '}';
	}
}
