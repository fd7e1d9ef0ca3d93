package unnamed;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.utils.BackgroundTask;
import de.zalriza.android.wlanapp.utils.ExecuteJob;
import de.zalriza.android.wlanapp.utils.HostBean;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sweeps the subnet of the given address (the phone's IP) and hands each reachable host whose
 * address resolves to a name to the adapter. The prefix length comes from the network interfaces,
 * or from the system property "subnet.prefix" when set; a loopback address is swept within its
 * /24 at most (127.0.0.x in runs and tests).
 */
public class IpAddressLookupTask extends BackgroundTask<String, HostBean, Void> {
    private final HomeNetworkDevicesAdapter adapter;

    public IpAddressLookupTask(HomeNetworkDevicesAdapter adapter) {
        this.adapter = adapter;
    }

    public static String formatIp(long address) {
        StringBuilder sb = new StringBuilder();
        // Octets are written high to low. For example, 3232235777 becomes "192.168.1.1.", and the
        // trailing dot is then cut.
        for (int i = 3; -1 < i; i--) {
            sb.append((address >> (i * 8)) & 255);
            sb.append(".");
        }
        String substring = sb.substring(0, sb.length() - 1);
        return substring;
    }

    @Override
    public final Object doInBackground(Object[] params, ExecuteJob executeJob) {
        String address = (String) params[0];
        // split drops trailing empty segments.
        String[] octets = address.split("\\.");
        // At least four numeric segments are required; fewer throw an index error, and non-numeric
        // ones throw NumberFormatException.
        long high = Integer.parseInt(octets[0]) * 16777216L;
        long upper = (Integer.parseInt(octets[1]) * 65536L) + high;
        long ip = (Integer.parseInt(octets[2]) * 256L) + upper + Integer.parseInt(octets[3]);
        // 24 is kept if no interface address has a broadcast address or if the lookup throws.
        short networkPrefixLength = 24;
        try {
            List list = Collections.list(NetworkInterface.getNetworkInterfaces());
            Iterator interfaces = list.iterator();
            boolean found = false;
            while (true) {
                if (!interfaces.hasNext()) {
                    break;
                }
                Iterator<InterfaceAddress> addresses = ((NetworkInterface) interfaces.next()).getInterfaceAddresses().iterator();
                while (true) {
                    if (!addresses.hasNext()) {
                        break;
                    }
                    InterfaceAddress interfaceAddress = addresses.next();
                    // The first address with a broadcast address on any interface supplies the
                    // prefix, regardless of which interface holds the given address.
                    if (interfaceAddress.getBroadcast() != null) {
                        networkPrefixLength = interfaceAddress.getNetworkPrefixLength();
                        found = true;
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
        } catch (Exception e) {
            FileLog.Log2.error("getNetworkPrefixLength failed - returning 24 as default");
        }
        // A set "subnet.prefix" wins over the interfaces.
        Integer prefixSetting = Integer.getInteger("subnet.prefix");
        if (prefixSetting != null && prefixSetting >= 0 && prefixSetting <= 32) {
            networkPrefixLength = prefixSetting.shortValue();
        }
        // The loopback range is swept no wider than its /24.
        if (octets[0].equals("127") && networkPrefixLength < 24) {
            networkPrefixLength = 24;
        }
        int hostBits = 32 - networkPrefixLength;
        FileLog.Log2.infoWithTag("IpAddressNameTask", "Scan in " + formatIp(ip) + "/" + networkPrefixLength);
        long current;
        long last;
        // For /31 and /32 there is no host range, so current and last are both 0 and only address
        // 0 is tried.
        if (networkPrefixLength < 31) {
            current = ((ip >> hostBits) << hostBits) + 1L;
            last = ((1L << hostBits) - 2L) | current;
            FileLog.Log2.infoWithTag("IpAddressNameTask", "Scan from " + formatIp(current) + " to " + formatIp(last));
        } else {
            current = 0L;
            last = 0L;
        }
        // end is one past last, so last itself is scanned.
        long end = last + 1L;
        while (current < end) {
            // Cancellation is checked before each address and ends the scan early.
            AtomicBoolean cancelled = this.cancelled;
            if (cancelled.get()) {
                return null;
            }
            HostBean hostInfo = new HostBean();
            String formatIp = formatIp(current);
            hostInfo.ipAddress = formatIp;
            boolean reachable = false;
            try {
                InetAddress byName = InetAddress.getByName(formatIp);
                hostInfo.hostName = byName.getCanonicalHostName();
                // Each host gets up to 100 ms to answer.
                reachable = byName.isReachable(100);
            } catch (IOException e) {
                String message = e.getMessage();
                FileLog.Log2.errorWithTag("IpAddressNameTask", message);
            } catch (NullPointerException e2) {
                String message2 = e2.getMessage();
                FileLog.Log2.errorWithTag("IpAddressNameTask", message2);
            }
            String hostIp = hostInfo.ipAddress;
            if (hostIp != null) {
                String hostName = hostInfo.hostName;
                // Only reachable hosts whose name resolved to something other than the address are reported.
                if (hostName != null && !hostName.equals(hostIp) && reachable) {
                    // publishProgress checks cancellation again, so nothing is published after a cancel.
                    publishProgress(hostInfo);
                }
            }
            current++;
        }
        return null;
    }

    @Override
    public void onProgressUpdate(Object... values) {
        for (Object value : values) {
            adapter.getItems().add((HostBean) value);
        }
        adapter.refreshData();
    }

    @Override
    public void onPostExecute(Object result) {
        adapter.setLoading(false);
        adapter.refreshData();
    }
}
