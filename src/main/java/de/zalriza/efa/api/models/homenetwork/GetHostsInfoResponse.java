/*
 * Holds the length limits and allowed characters for friendly names and host names. All five
 * elements are required, and toString groups each min/max pair through Limits.
 */
package de.zalriza.efa.api.models.homenetwork;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "X_AVM-DE_GetInfoResponse")
public class GetHostsInfoResponse {

    @Element(name = "NewX_AVM-DE_FriendlynameMinChars")
    private int friendlynameMinChars;

    @Element(name = "NewX_AVM-DE_FriendlynameMaxChars")
    private int friendlynameMaxChars;

    @Element(name = "NewX_AVM-DE_HostnameMinChars")
    private int hostnameMinChars;

    @Element(name = "NewX_AVM-DE_HostnameMaxChars")
    private int hostnameMaxChars;

    @Element(name = "NewX_AVM-DE_HostnameAllowedChars")
    private String hostnameAllowedChars;

    @Override
    public final String toString() {
        // String.valueOf gets a non-null Limits here, so it simply returns the result of
        // Limits.toString.
        final String friendlynameLengthLimits =
                String.valueOf(new Limits(friendlynameMinChars, friendlynameMaxChars));
        final String hostnameLengthLimits =
                String.valueOf(new Limits(hostnameMinChars, hostnameMaxChars));
        // The three sections are appended with no separator between them, so a limit is followed
        // directly by the next label.
        return "GetHostsInfoResponse{"
                + "friendlynameLengthLimits="
                + friendlynameLengthLimits
                + "hostnameLengthLimits="
                + hostnameLengthLimits
                + "hostnameAllowedChars="
                + hostnameAllowedChars
                + '}';
    }

    /**
     * Immutable min/max pair, used here for formatting; for example, min 1 and max 63 render as
     * [1,63].
     */
    public static class Limits {

        public final int min;
        public final int max;

        public Limits(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public final String toString() {
            return "[" + min + "," + max + "]";
        }
    }
}
