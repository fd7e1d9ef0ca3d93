/*
 * Wraps a camera2 DynamicRangeProfiles object and turns its long profile values into ChannelFilter
 * ranges through the DynamicRangeConverter lookup table. getSupportedRanges and
 * getConstraintRanges both go through toDynamicRanges, which logs and drops profiles with no
 * mapping. getConstraintRanges first maps the range back to a profile and rejects ranges that have
 * none.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Provides the dynamic ranges described by a {@link DynamicRangeProfiles} instance.
 */
public final class DynamicRangeCompatImpl implements DynamicRangesCompat.DynamicRangeCompat {
    public final DynamicRangeProfiles mProfiles;

    public DynamicRangeCompatImpl(Object profiles) {
        // The argument is typed Object, so anything other than a DynamicRangeProfiles fails here
        // with ClassCastException.
        mProfiles = (DynamicRangeProfiles) profiles;
    }

    /**
     * Converts the given profile values to dynamic ranges. Values that cannot be converted are
     * logged and left out.
     */
    public static Set<ChannelFilter> toDynamicRanges(
            Set<Long> profileSet) {
        // An empty input returns the shared immutable empty set without allocating.
        Set<ChannelFilter> outputSet = Collections.EMPTY_SET;

        if (!profileSet.isEmpty()) {
            final int profileSetSize = profileSet.size();
            // Sized to the input because each profile yields at most one range.
            outputSet = new HashSet<>(profileSetSize);
            for (long profile : profileSet) {
                ChannelFilter range =
                        (ChannelFilter) DynamicRangeConverter.PROFILE_TO_DYNAMIC_RANGE.get(profile);
                if (range == null) {
                    VisibilityUtils.warn("DynamicRangesCompatApi33Impl",
                            "Dynamic range profile cannot be converted to a DynamicRange object: "
                                    + profile);
                }
                if (range != null) {
                    outputSet.add(range);
                }
            }
            // For example, input {a, b} where only a has a mapping yields an unmodifiable
            // {range(a)}, after a warning for b.
            outputSet = Collections.unmodifiableSet(outputSet);
        }

        return outputSet;
    }

    @Override
    public final Set<ChannelFilter> getSupportedRanges() {
        return toDynamicRanges(mProfiles.getSupportedProfiles());
    }

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        return mProfiles;
    }

    @Override
    public final Set<ChannelFilter> getConstraintRanges(ChannelFilter range) {
        Long profile = DynamicRangeConverter.fromDynamicRange(range, mProfiles);
        // A null profile means the converter found no profile for this range, so the check fails
        // before any constraints are queried.
        CommonUtils.checkArgument("DynamicRange is not supported: " + range, profile != null);
        return toDynamicRanges(mProfiles.getProfileCaptureRequestConstraints(profile));
    }
}
