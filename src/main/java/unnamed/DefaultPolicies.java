/*
 * Holds shared default PolicyProvider and PolicyOptions instances created once at class load.
 */
package unnamed;

public final class DefaultPolicies {
	public static final PolicyProvider DEFAULT_PROVIDER = new PolicyProvider(new PolicyFactory((byte) 2));
	public static final PolicyOptions DEFAULT_OPTIONS = new PolicyOptions(BuildInfo.defaultInfo, true);

}
