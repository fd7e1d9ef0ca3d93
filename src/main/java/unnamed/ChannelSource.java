/*
 * Matches paths and names, resolves configs for queries, and lists configs per path.
 */
package unnamed;

import java.util.Collection;

public interface ChannelSource {

  boolean matches(NodePath path, Name name);

  Config resolve(ConfigQuery query);

  Collection<Config> findConfigs(NodePath path);

}
