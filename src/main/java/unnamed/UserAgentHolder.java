/*
 * Public, mutable static user-agent string with a fixed default value.
 */
package unnamed;

public final class UserAgentHolder {
	public static String userAgent = "Sample-Client UPnP/1.0 Android";
}
