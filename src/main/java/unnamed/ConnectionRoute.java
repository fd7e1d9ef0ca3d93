/*
 * Value object for one way to reach a host: the target address, the proxy and the resolved socket
 * address. Two routes are equal only when all three parts are equal.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ConnectionRoute {
   public final HostAddress address;
   public final Proxy proxy;
   public final InetSocketAddress socketAddress;

   public ConnectionRoute(HostAddress address, Proxy proxy, InetSocketAddress socketAddress) {
      super();
      this.address = address;
      this.proxy = proxy;
      this.socketAddress = socketAddress;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof ConnectionRoute && ((ConnectionRoute) other).address.equals(this.address) && ((ConnectionRoute) other).proxy.equals(this.proxy) && Equality.areEqual(((ConnectionRoute) other).socketAddress, this.socketAddress)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Uses the usual 17 and 31 scheme: 527 is 17 × 31, and each further field is added after
      // multiplying by 31.
      return ((this.address.hashCode() + 527) * 31 + this.proxy.hashCode()) * 31 + this.socketAddress.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Route{");
      // Only the socket address is printed; the address and the proxy are left out of the text.
      builder.append(this.socketAddress);
      builder.append("}");
      return builder.toString();
   }
}
