/*
 * Describes which channel filters a camera output may target and which outputs each filter offers.
 * Only the target set and the output list must be implemented; both profile lookups return null
 * unless an implementation overrides them.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public interface CameraSurfaceSelector {
    /**
     * Each call returns a new empty collection, so a caller that adds to a result does not change
     * what later calls return.
     */
    public static final CameraSurfaceSelector EMPTY = new CameraSurfaceSelector() {
        @Override // unnamed.CameraSurfaceSelector
        public final Set<ChannelFilter> getAllowedTargets() {
            return new HashSet<>();
        }

        @Override // unnamed.CameraSurfaceSelector
        public final ArrayList getOutputList(ChannelFilter channelFilter) {
            return new ArrayList<>();
        }
    };

    Set<ChannelFilter> getAllowedTargets();

    default SurfaceProfile getProfileForSize(Size size, ChannelFilter channelFilter) {
        return null;
    }

    default SurfaceProfile getProfile(ProfileKey profileKey, ChannelFilter channelFilter) {
        return null;
    }

    ArrayList getOutputList(ChannelFilter channelFilter);
}
