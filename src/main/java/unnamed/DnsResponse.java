/*
 * Models a DNS lookup outcome as a status, a lazily created list of RRsets and an authenticated
 * flag. of() returns one of six shared constants for the first three status ordinals and a fresh
 * instance for ordinals 3 to 6. addRRset refuses sealed statuses and otherwise updates the flag
 * from the sets it adds.
 */
package unnamed;

import java.util.ArrayList;

public final class DnsResponse {
    public ArrayList rrsets;
    public final ResponseStatus status;
    public boolean authenticated;

    public static final DnsResponse NXDOMAIN_AUTH;
    public static final DnsResponse NXDOMAIN;
    public static final DnsResponse NXRRSET_AUTH;
    public static final DnsResponse NXRRSET;
    public static final DnsResponse UNKNOWN_AUTH;
    public static final DnsResponse UNKNOWN;

    public static DnsResponse of(ResponseStatus status, RRset entry, boolean authenticated) {
        // The mapping depends on ordinals, so reordering ResponseStatus constants changes which
        // response each status yields.
        switch(status.ordinal()) {
            case 0:
                if (authenticated) {
                    return UNKNOWN_AUTH;
                } else {
                    return UNKNOWN;
                }
            case 1:
                if (authenticated) {
                    return NXDOMAIN_AUTH;
                } else {
                    return NXDOMAIN;
                }
            case 2:
                if (authenticated) {
                    return NXRRSET_AUTH;
                } else {
                    return NXRRSET;
                }
            case 3:
            case 4:
            case 5:
            case 6:
                return new DnsResponse(status, entry, authenticated);
            default:
                // An ordinal outside 0 to 6 is logged and produces null.
                ErrorLog.error("invalid type");
                return null;
        }
    }

    public DnsResponse(ResponseStatus status, RRset rrset, boolean authenticated) {
        this.status = status;
        this.authenticated = authenticated;
        // A null rrset leaves the list null, as for the shared constants.
        if (rrset != null) {
            addRRset(rrset);
        }
    }

    public final void addRRset(RRset rrset) {
        ResponseStatus status = this.status;
        if (status.isSealed()) {
            StateErrors.raise(status, "Attempted to add RRset to sealed response of type ");
            return;
        }
        ArrayList list = this.rrsets;
        if (list == null) {
            list = new ArrayList<>();
            rrsets = list;
            // The first set replaces the flag outright, so a constructor value of false becomes
            // true if that set is authenticated.
            if (rrset instanceof Response.AuthenticatedResponse) {
                authenticated = ((Response.AuthenticatedResponse)rrset).isAuthenticated;
            }
        } else if (rrset instanceof Response.AuthenticatedResponse && authenticated) {
            authenticated = ((Response.AuthenticatedResponse)rrset).isAuthenticated;
        }

        list.add(rrset);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        ResponseStatus status = this.status;
        // When the status has data, this reads the first RRset, so such a response needs at least
        // one set added.
        return builder.append(status).append(status.hasData() ? ": " + rrsets.get(0) : "").toString();
    }

    static {
        // The six shared instances carry no RRsets and differ only by status and authenticated
        // flag.
        UNKNOWN = new DnsResponse(ResponseStatus.UNKNOWN, (RRset)null, false);
        UNKNOWN_AUTH = new DnsResponse(ResponseStatus.UNKNOWN, (RRset)null,  true);
        NXDOMAIN = new DnsResponse(ResponseStatus.NXDOMAIN, (RRset)null,  false);
        NXDOMAIN_AUTH = new DnsResponse(ResponseStatus.NXDOMAIN, (RRset)null,  true);
        NXRRSET = new DnsResponse(ResponseStatus.NXRRSET, (RRset)null,  false);
        NXRRSET_AUTH = new DnsResponse(ResponseStatus.NXRRSET, (RRset)null,  true);
    }
}
