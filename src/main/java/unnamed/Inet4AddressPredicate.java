/*
 * Tests whether an InetSocketAddress holds an IPv4 address. Any other argument type throws
 * ClassCastException at the cast.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.InetSocketAddress;
import java.util.function.Predicate;

public final class Inet4AddressPredicate implements Predicate {
    public Inet4AddressPredicate(){super();}

    @Override
    public final boolean test(Object addr) {
        return ((InetSocketAddress)addr).getAddress() instanceof Inet4Address;
    }
}
