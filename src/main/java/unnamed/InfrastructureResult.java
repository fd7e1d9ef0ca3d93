/*
 * Immutable pairing of an InetAddress with a duration in milliseconds, exposed through getters and
 * printed by toString.
 */
package unnamed;

import java.net.InetAddress;

public class InfrastructureResult {
    public final InetAddress inetAddress;
    public final long durationInMillis;

    public InfrastructureResult(InetAddress inetAddress, long durationInMillis) {
        this.inetAddress = inetAddress;
        this.durationInMillis = durationInMillis;
    }

    public long getDurationInMillis() {
        return durationInMillis;
    }

    public InetAddress getInetAddress() {
        return inetAddress;
    }

    @Override
    public String toString() {
        // Both values are quoted in the output; a duration of 12 prints as durationInMillis='12'.
        return "InfrastructureResult{" +
                "inetAddress='" + getInetAddress() + '\'' +
                ", durationInMillis='" + getDurationInMillis() + '\'' +
                '}';
    }
}
