/*
 * Wraps another LevelProvider and, per level, keeps only the profiles that
 * HevcProfileTables.isLevelSupported accepts under the given filter. Both hasLevel and getLevel go
 * through loadLevel, which remembers each answer in the cache. A level the delegate reports but
 * whose profiles are all rejected is cached as null, so it is not rebuilt on the next call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class CachingLevelProvider implements LevelProvider {

    /**
     * Keyed by level; a null value means the level was checked and had no accepted profile.
     */
    public final HashMap<Integer, ChannelInfo> cache = new HashMap<>();
    public final LevelProvider delegate;
    public final ChannelFilter filter;

    public CachingLevelProvider(final LevelProvider levelProvider, final ChannelFilter channelFilter) {
        this.delegate = levelProvider;
        this.filter = channelFilter;
    }

    @Override
    public boolean hasLevel(final int level) {
        // A level whose profiles are all filtered out also reports false here.
        return delegate.hasLevel(level) && loadLevel(level) != null;
    }

    @Override
    public ChannelInfo getLevel(final int level) {
        return loadLevel(level);
    }

    public ChannelInfo loadLevel(final int level) {
        // check in store
        if (cache.containsKey(level)) {
            return cache.get(level);
        }

        ChannelInfo channelInfo = null;
        // check if level supported -> load profiles
        if (delegate.hasLevel(level)) {
            ChannelInfo lvl = delegate.getLevel(level);
            if (lvl != null) {
                // check profiles
                ArrayList<ChannelInfo.Profile> profiles = new ArrayList<>();
                for (final ChannelInfo.Profile profile : lvl.getProfiles()) {
                    if (HevcProfileTables.isLevelSupported(profile, filter)) {
                        profiles.add(profile);
                    }
                }
                // Without a surviving profile, channelInfo stays null.
                if (!profiles.isEmpty()) {
                    channelInfo = ChannelInfo.Factory.create(lvl.getDuration(), lvl.getFormat(), lvl.getOtherProfiles(), profiles);
                }
            }
            // store in cache
            cache.put(level, channelInfo);
        }

        return channelInfo;
    }

}
