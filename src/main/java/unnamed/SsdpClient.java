package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * SSDP search of the router finder (UpnpDeviceFinder): sends an M-SEARCH for each URN to the SSDP
 * group 239.255.255.250:1900 (the system properties "ssdp.address" and "ssdp.port" set others)
 * and reports every "200 OK" answer for a searched URN once, until no answer came for
 * RECEIVE_TIMEOUT_MS.
 */
public final class SsdpClient {
    public static final int RECEIVE_TIMEOUT_MS = 2000;

    private SsdpClient() {
    }

    public static void discover(List<String> urns, AvailableCallback available, UpdateCallback update, CallbackBase logger) throws IOException {
        InetAddress group = InetAddress.getByName(System.getProperty("ssdp.address", "239.255.255.250"));
        int port = Integer.getInteger("ssdp.port", 1900);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(RECEIVE_TIMEOUT_MS);
            for (String urn : urns) {
                String search = "M-SEARCH * HTTP/1.1\r\n"
                        + "HOST: " + group.getHostAddress() + ":" + port + "\r\n"
                        + "MAN: \"ssdp:discover\"\r\n"
                        + "MX: 1\r\n"
                        + "ST: " + urn + "\r\n\r\n";
                byte[] data = search.getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(data, data.length, group, port));
            }
            Set<String> seen = new HashSet<>();
            byte[] buffer = new byte[4096];
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    return;
                }
                String answer = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8);
                if (!answer.startsWith("HTTP/1.1 200")) {
                    continue;
                }
                String st = header(answer, "st"), location = header(answer, "location");
                if (st == null || location == null || !urns.contains(st) || !seen.add(st + " " + location)) {
                    continue;
                }
                String usn = header(answer, "usn");
                // The UDN is the part of the USN before "::".
                String udn = usn == null ? "" : usn.contains("::") ? usn.substring(0, usn.indexOf("::")) : usn;
                try {
                    available.onUpdateAvailable(udn, st, new URL(location), header(answer, "server"));
                } catch (MalformedURLException e) {
                    logger.onMessage("SSDP: skipping answer with bad LOCATION " + location);
                }
            }
        }
    }

    /** Value of the first header line with this name (any case), trimmed; null when absent. */
    private static String header(String message, String name) {
        for (String line : message.split("\r\n|\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().toLowerCase(Locale.US).equals(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }
}
