package unnamed;

import java.util.Set;

/**
 * Supplies a priority (the stored signal level), a key set (BSSIDs) and a ChannelClass config.
 */
public interface ConfigProvider {
    int getPriority();
    Set<String> getKeys();
    ChannelClass getConfig();

}
