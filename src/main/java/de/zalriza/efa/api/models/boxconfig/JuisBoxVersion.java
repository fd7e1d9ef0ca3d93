/*
 * Holds a box version as numeric parts plus its build type and version text, with value equality
 * over all of them and a serialized form pinned by a fixed UID.
 */
package de.zalriza.efa.api.models.boxconfig;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

public class JuisBoxVersion implements Serializable {
    private static final long serialVersionUID = -4445477426188464358L;
    /**
     * MAJOR needs one or more digits, MINOR also accepts empty text, and PATCH accepts empty text
     * or digits with an optional leading minus, such as -3.
     */
    private static final Pattern MAJOR_REGEX = Pattern.compile("^(\\d+)$");
    private static final Pattern MINOR_REGEX = Pattern.compile("^(\\d+)?$");
    private static final Pattern PATCH_REGEX = Pattern.compile("^(([-]?)(\\d+))?$");

    private long major;
    private long minor;
    private long patch;
    private long buildNumber;


    private long buildType;
    private String buildTypeString;
    private String versionString;

    @Override
    public final String toString() {
        // a build number of -1 means none is known
        return versionString + (buildNumber == -1 ? "" : "." + buildNumber);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        // The exact class must match, so a subclass instance never equals this class; hashCode
        // uses the same seven fields, keeping the two consistent.
        if (o == null || getClass() != o.getClass()) return false;
        final JuisBoxVersion that = (JuisBoxVersion) o;
        return major == that.major && minor == that.minor && patch == that.patch && buildNumber == that.buildNumber && buildType == that.buildType && Objects.equals(buildTypeString, that.buildTypeString) && Objects.equals(versionString, that.versionString);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(major, minor, patch, buildNumber, buildType, buildTypeString, versionString);
    }
}
