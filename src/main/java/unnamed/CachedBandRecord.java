package unnamed;

import java.util.Set;

/**
 * One channel class of a network in WifiChannelRegistry: the class, the last signal level reported
 * for it, and the BSSIDs seen in it. Records are immutable; copy makes the changed one.
 */
public final class CachedBandRecord implements ConfigProvider {
    public final ChannelClass channelClass;
    public final int level;
    public final Set<String> bssids;

    public CachedBandRecord(ChannelClass channelClass, int level, Set<String> bssids) {
        this.channelClass = channelClass;
        this.level = level;
        this.bssids = bssids;
    }

    /** The same class with a new level and BSSID set. */
    public static CachedBandRecord copy(CachedBandRecord record, int level, Set<String> bssids) {
        return new CachedBandRecord(record.channelClass, level, bssids);
    }

    @Override
    public int getPriority() {
        return level;
    }

    @Override
    public Set<String> getKeys() {
        return bssids;
    }

    @Override
    public ChannelClass getConfig() {
        return channelClass;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CachedBandRecord)) {
            return false;
        }
        CachedBandRecord other = (CachedBandRecord) o;
        return channelClass == other.channelClass && level == other.level && bssids.equals(other.bssids);
    }

    @Override
    public int hashCode() {
        return (channelClass.hashCode() * 31 + level) * 31 + bssids.hashCode();
    }

    @Override
    public String toString() {
        return "CachedBandRecord(channelClass=" + channelClass + ", level=" + level + ", bssids=" + bssids + ")";
    }
}
