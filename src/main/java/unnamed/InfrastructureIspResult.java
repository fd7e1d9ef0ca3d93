package unnamed;

/**
 * Immutable result holding an InetAddress, a duration in milliseconds and a TTL in seconds. The
 * address and duration are passed to the InfrastructureResult constructor and also kept in this
 * class's own fields. The overridden getters return those fields.
 */
public final class InfrastructureIspResult extends InfrastructureResult {

  public final java.net.InetAddress address;
  public final long durationMillis;
  public final long ttlSecs;

  public InfrastructureIspResult(
      java.net.InetAddress address, long durationMillis, long ttlSecs) {
    super(address, durationMillis);
    this.address = address;
    this.durationMillis = durationMillis;
    this.ttlSecs = ttlSecs;
  }

  @Override
  public final java.net.InetAddress getInetAddress() {
    return address;
  }

  @Override
  public final long getDurationInMillis() {
    return durationMillis;
  }

  @Override
  public final String toString() {
    // Each value is quoted in single quotes, e.g. durationInMillis='12', ttlInSecs='300'.
    return "InfrastructureResultIsp{"
        + "inetAddress='"
        + address
        + "', "
        + "durationInMillis='"
        + durationMillis
        + "', "
        + "ttlInSecs='"
        + ttlSecs
        + "'}";
  }
}
