/*
 * Parses firmware version text such as "7.07.29-12345M" into an immutable, comparable value and
 * formats it back. The companion's parse functions fill a mutable Builder, where -1 marks an
 * absent number, first from the version string and then from a separate revision string, and copy
 * the result into the constructor. Ordering and display then work only on these stored numbers and
 * flags.
 */
package de.zalriza.efa.api.models.boxconfig

import java.io.Serializable
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern

class BoxVersion(
        private val model: Long,
        private val major: Long,
        private val minor: Long,
        private val revision: Long,
        val isRelease: Boolean,
        private val isModified: Boolean,
        private val isPrivateBuild: Boolean
) : Serializable {

    /**
     * Model and isRelease are ignored here, so versions differing only in those compare as 0 even
     * when equals says they differ.
     */
    operator fun compareTo(that: BoxVersion): Int {
        if (this.major < that.major) {
            return -1
        }
        if (this.major > that.major) {
            return 1
        }
        if (this.minor < that.minor) {
            return -1
        }
        if (this.minor > that.minor) {
            return 1
        }
        // With either revision unknown (-1), equal major and minor already give 0; e.g. 7.29 and
        // 7.29-12345 compare equal.
        if (this.revision != -1L && that.revision != -1L) {
            if (this.revision < that.revision) {
                return -1
            }
            if (this.revision > that.revision) {
                return 1
            }
            if (this.isModified != that.isModified) {
                return if (this.isModified) 1 else -1
            }
            if (this.isPrivateBuild != that.isPrivateBuild) {
                return if (this.isPrivateBuild) 1 else -1
            }
        }
        return 0
    }

    fun toFormattedString(leadingZeros: Boolean, showRevision: Boolean, showRevisionSuffix: Boolean) = buildString {
        // The model is printed only with leadingZeros and a known model, and then major is
        // zero-padded too: model 7, major 7, minor 29 gives "7.07.29", otherwise "7.29".
        val printModel = leadingZeros && model != -1L
        if (printModel) {
            append(model)
            append('.')
        }
        append(String.format(Locale.US, if (printModel) "%02d.%02d" else "%d.%02d", major, minor))
        // Revision appears only when known; "M" marks a modified build, e.g. "-12345M".
        if (showRevision && revision != -1L) {
            append('-')
            append(revision)
            if (showRevisionSuffix && isModified) {
                append("M")
            }
        }
    }

    /**
     * Returns version to display to user (no leading zeros).
     */
    fun toDisplayString() = toFormattedString(false, !isRelease, !isRelease)

    /**
     * Unlike compareTo, equality and hashCode include model; isRelease is in neither.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is BoxVersion) {
            return (this.model == other.model &&
                    this.major == other.major &&
                    this.minor == other.minor &&
                    this.revision == other.revision &&
                    this.isModified == other.isModified &&
                    this.isPrivateBuild == other.isPrivateBuild)
        }
        return false
    }

    override fun hashCode() = Objects.hash(model, major, minor, revision, isModified, isPrivateBuild)

    override fun toString() = toFormattedString(true, true, true)

    class Builder {
        var model: Long = -1
        var major: Long = -1
        var minor: Long = -1
        var revision: Long = -1
        var isRelease = false
        var isModified = false
        var isPrivateBuild = false
    }

    companion object {
        private val serialVersionUID = -8558218426920327752L
        /**
         * Three dotted numbers are model.major.minor, two are major.minor; a revision needs
         * leading digits, with optional letters captured in group 2.
         */
        private val VERSION_PATTERN = Pattern.compile("^(\\d+)\\.(\\d+)(\\.(\\d+))?$")
        private val REVISION_PATTERN = Pattern.compile("^(\\d+)([A-Za-z]+)?.*")

        /**
         * Overflow is rethrown as IllegalArgumentException, the same type require throws for a
         * negative value.
         */
        private fun parseNumber(number: String) = try {
            number.toLong().also { require(it >= 0) }
        } catch (ex: NumberFormatException) {
            throw IllegalArgumentException("Number $number", ex)
        }

        private fun parseVersionPart(builder: Builder, versionPart: String) {
            // Only the text before the first dash must match the version pattern, and only the
            // token after it is read as a revision; later dash tokens are ignored.
            val tokens = versionPart.split("-").toTypedArray()
            val versionMatcher = VERSION_PATTERN.matcher(tokens[0])
            require(versionMatcher.matches()) {"Version ${Arrays.toString(tokens)}[0]"}
            val subMinor = versionMatcher.group(4)
            if (subMinor.isNullOrEmpty()) {
                builder.model = -1
                builder.major = parseNumber(versionMatcher.group(1))
                builder.minor = parseNumber(versionMatcher.group(2))
            } else {
                builder.model = parseNumber(versionMatcher.group(1))
                builder.major = parseNumber(versionMatcher.group(2))
                builder.minor = parseNumber(subMinor)
            }
            if (tokens.size > 1) {
                parseRevision(builder, tokens[1])
            }
        }

        private fun parseRevision(builder: Builder, revisionPart: String) {
            if (revisionPart.isNullOrEmpty()) {
                return
            }
            if (revisionPart[0].isDigit()) {
                val revisionMatcher = REVISION_PATTERN.matcher(revisionPart)
                require(revisionMatcher.matches()) {"Revision $revisionPart"}
                // A revision already taken from the version string is not replaced by a later one.
                if (builder.revision == -1L) {
                    builder.revision = parseNumber(revisionMatcher.group(1))
                }
                if (revisionMatcher.groupCount() > 1) {
                    // isModified is reassigned on every digit-led revision, so the last one parsed
                    // decides it; no letters means false.
                    builder.isModified = "M".equals(revisionMatcher.group(2), ignoreCase = true)
                }
            } else {
                // A revision starting with a non-digit marks a private build and sets no number.
                builder.isPrivateBuild = true
            }
        }

        /**
         * isRelease means the version text has no dash. Example: parse("7.29", "12345") gives
         * major 7, minor 29, revision 12345, release; parse("7.29-12345M", "") gives revision
         * 12345, modified, not release.
         */
        fun parse(version: String, revision: String): BoxVersion {
            val builder = Builder()
            builder.isRelease = !version.contains("-")
            parseVersionPart(builder, version)
            parseRevision(builder, revision)
            return BoxVersion(
                    model = builder.model,
                    major = builder.major,
                    minor = builder.minor,
                    revision = builder.revision,
                    isRelease = builder.isRelease,
                    isModified = builder.isModified,
                    isPrivateBuild = builder.isPrivateBuild
            )
        }

        /**
         * isRelease keeps the Builder default false, so toDisplayString shows any parsed revision.
         */
        fun parseVersionOnly(version: String): BoxVersion {
            val builder = Builder()
            parseVersionPart(builder, version)
            return BoxVersion(
                    model = builder.model,
                    major = builder.major,
                    minor = builder.minor,
                    revision = builder.revision,
                    isRelease = builder.isRelease,
                    isModified = builder.isModified,
                    isPrivateBuild = builder.isPrivateBuild
            )
        }

        /**
         * Yields major 6, minor 20, no model or revision; it displays as "6.20".
         */
        val DEFAULT_VERSION = parseVersionOnly("6.20")

    }
}
