package unnamed;

import java.util.Set;

/**
 * Supplies an id, a key set and a ChannelClass config.
 */
public interface ConfigProvider {
    int getId();
    Set<String> getKeys();
    ChannelClass getConfig();

}
