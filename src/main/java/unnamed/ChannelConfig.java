/*
 * Mutable holder for an enabled flag and a primary and secondary channel, each with its flow.
 */
package unnamed;

public final class ChannelConfig {

  public boolean enabled;
  public Flow<Channel> primaryFlow;
  public Channel primary;
  public Flow<Channel> secondaryFlow;
  public Channel secondary;

}
