// Router stand-in (a device): TR-064/UPnP gateway or repeater on 127.0.0.1 with descriptions, box info, SOAP, digest login, TLS and SSDP.
package router;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Plain stand-in for the home router, for runs and tests. Everything listens on 127.0.0.1 only.
 *
 * <pre>
 * RouterStandIn gw = RouterStandIn.start(0);                        // gateway, free HTTP/TLS/SSDP ports
 * RouterStandIn rep = RouterStandIn.start(RouterStandIn.Config.repeater());
 * gw.addSsdpPeer(rep);                                              // gateway's SSDP port also announces rep
 * gw.httpPort(); gw.tlsPort(); gw.ssdpPort(); gw.baseUrl(); gw.descriptionUrl(); gw.certificate();
 * gw.wlan(3).enabled; gw.hosts(); gw.config.users.put("user", "pw"); gw.stop();
 * java -cp ... router.RouterStandIn [httpPort [ssdpPort]] [--with-repeater]   // prints ports, runs until killed
 * </pre>
 *
 * HTTP port (the app's 49000): GET /tr64desc.xml, /igddesc.xml (gateway only), the SCPDs named there
 * (/deviceinfoSCPD.xml, /deviceconfigSCPD.xml, /lanconfigsecuritySCPD.xml, /wlanconfigSCPD.xml, /hostsSCPD.xml,
 * /igdl3fSCPD.xml, /igdicfgSCPD.xml, /igdconnSCPD.xml), /jason_boxinfo.xml and /juis_boxinfo.xml.
 * POST SOAP (HTTP and, same handlers, TLS port = GetSecurityPort); the action is the Body's first element,
 * the SOAPACTION header is not needed. "(anon)" = no login, all others need HTTP digest (realm
 * "F!Box SOAP-Auth", MD5, qop=auth) unless Config.anonymousLogin:
 * <ul>
 * <li>/upnp/control/deviceinfo (DeviceInfo:1): GetInfo, GetSecurityPort (anon)</li>
 * <li>/upnp/control/deviceconfig (DeviceConfig:1): X_AVM-DE_SendSupportData, X_AVM-DE_GetSupportDataInfo
 *     (status preparing, creating, ok; id set after preparing), X_AVM-DE_GetSupportDataEnable (anon),
 *     X_AVM-DE_CreateUrlSID</li>
 * <li>/upnp/control/lanconfigsecurity (LANConfigSecurity:1): GetInfo, X_AVM-DE_GetAnonymousLogin,
 *     X_AVM-DE_GetUserList (all anon)</li>
 * <li>/upnp/control/wlanconfig1..3 (WLANConfiguration:1..3; 1 = 2.4 GHz, 2 = 5 GHz, 3 = guest): GetInfo,
 *     SetEnable, SetSSID, SetBeaconType, GetSecurityKeys, SetSecurityKeys, X_AVM-DE_GetWLANExtInfo,
 *     X_AVM-DE_GetWLANConnectionInfo (anon), GetTotalAssociations, GetGenericAssociatedDeviceInfo</li>
 * <li>/upnp/control/hosts (Hosts:1): GetHostNumberOfEntries, GetGenericHostEntry, GetSpecificHostEntry</li>
 * <li>gateway only, all anon: /igdupnp/control/WANCommonIFC1 GetCommonLinkProperties, GetAddonInfos;
 *     /igdupnp/control/WANIPConn1 GetExternalIPAddress, GetStatusInfo;
 *     /igdupnp/control/layer3forwarding GetDefaultConnectionService</li>
 * </ul>
 * SSDP (UDP, ssdpPort): answers M-SEARCH for ssdp:all, upnp:rootdevice, the device and service types, with
 * LOCATION http://127.0.0.1:httpPort/tr64desc.xml (dslforum types) or /igddesc.xml (schemas-upnp-org types).
 */
public final class RouterStandIn {
    public static final String REALM = "F!Box SOAP-Auth";
    static final String POSSIBLE_BEACONS = "None,11i,WPAand11i,11iandWPA3";
    static final String ALLOWED_CHARS = " !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`"
            + "abcdefghijklmnopqrstuvwxyz{|}~";

    /** Start options. Ports 0 pick free ports. */
    public static final class Config {
        public String host = "127.0.0.1";
        public int httpPort, tlsPort, ssdpPort;
        public boolean repeater;
        public String modelName = "FRITZ!Box 7590", friendlyName = "FRITZ!Box 7590";
        public String mac = "3C:A6:2F:11:22:33";
        public String hardware = "226", firmware = "154.07.57", revision = "105938";
        /** MAC that the app's own Wi-Fi reports; X_AVM-DE_GetWLANConnectionInfo answers for this station. */
        public String clientMac = "02:00:00:00:00:00";
        /** Digest users (name to password); the first is the default user. */
        public final Map<String, String> users = new LinkedHashMap<>();
        /** When true, X_AVM-DE_GetAnonymousLogin reports 1 and no action asks for a login. */
        public boolean anonymousLogin;
        /** Duration of each of the support-data phases "preparing" and "creating". */
        public long supportDataStepMillis = 1000;

        public Config() {
            users.put("admin", "secret");
        }

        public Config httpPort(int port) {
            httpPort = port;
            return this;
        }

        public static Config repeater() {
            Config c = new Config();
            c.repeater = true;
            c.modelName = c.friendlyName = "FRITZ!Repeater 3000";
            c.mac = "3C:A6:2F:44:55:66";
            c.hardware = "236";
            c.firmware = "181.07.57";
            return c;
        }
    }

    /** One WLANConfiguration instance. Change fields under synchronized (router). */
    public static final class Wlan {
        public final int index;
        public boolean enabled = true;
        public String ssid, beaconType = "11i", passphrase, band, apType = "normal", standard, bssid;
        public int channel, changedStamp = (int) (System.currentTimeMillis() / 1000);
        public final List<Station> stations = new CopyOnWriteArrayList<>();

        Wlan(int index, String band, int channel, String standard, String ssid, String passphrase) {
            this.index = index;
            this.band = band;
            this.channel = channel;
            this.standard = standard;
            this.ssid = ssid;
            this.passphrase = passphrase;
        }
    }

    /** A Wi-Fi station associated with a WLAN. */
    public static final class Station {
        public String mac, ip;
        public int signal, speed;

        public Station(String mac, String ip, int signal, int speed) {
            this.mac = mac;
            this.ip = ip;
            this.signal = signal;
            this.speed = speed;
        }
    }

    /** A home-network host for the Hosts service. */
    public static final class Host {
        public String name, ip, mac, interfaceType;
        public boolean active;

        public Host(String name, String ip, String mac, String interfaceType, boolean active) {
            this.name = name;
            this.ip = ip;
            this.mac = mac;
            this.interfaceType = interfaceType;
            this.active = active;
        }
    }

    public final Config config;
    private final Map<Integer, Wlan> wlans = new LinkedHashMap<>();
    private final List<Host> hosts = new CopyOnWriteArrayList<>();
    private final List<RouterDocs.Svc> services;
    private final Map<String, RouterDocs.Svc> byControl = new HashMap<>();
    private final Map<String, String> documents = new HashMap<>();
    private final Set<String> nonces = ConcurrentHashMap.newKeySet();
    private final List<RouterStandIn> ssdpTargets = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final long startedAt = System.currentTimeMillis();
    private HttpServer http;
    private HttpsServer https;
    private DatagramSocket ssdp;
    private ExecutorService executor;
    private SelfSignedCert cert;
    private String lastUser;
    private long supportStart = -1;
    private String supportId = "", supportMode = "unknown";

    private RouterStandIn(Config config) {
        this.config = config;
        this.services = RouterDocs.services(config.repeater);
        String ssid = "HomeNet";
        wlans.put(1, new Wlan(1, "2400", 6, "n", ssid, "home-network-42"));
        wlans.put(2, new Wlan(2, "5000", 36, "ax", ssid, "home-network-42"));
        Wlan guest = new Wlan(3, "2400", 6, "n", "HomeNet Guest", "guest-access-2024");
        guest.apType = "guest";
        guest.enabled = false;
        wlans.put(3, guest);
        for (Wlan w : wlans.values()) {
            w.bssid = macPlus(config.mac, w.index);
        }
        if (config.repeater) {
            wlans.get(1).stations.add(new Station("AA:BB:CC:00:00:13", "127.0.0.13", 55, 144));
            hosts.add(new Host("tablet", "127.0.0.13", "AA:BB:CC:00:00:13", "802.11", true));
        } else {
            wlans.get(1).stations.add(new Station("AA:BB:CC:00:00:11", "127.0.0.11", 62, 144));
            wlans.get(2).stations.add(new Station(config.clientMac, "127.0.0.10", 78, 866));
            wlans.get(2).stations.add(new Station(Config.repeater().mac, "127.0.0.2", 70, 1200));
            hosts.add(new Host("android-phone", "127.0.0.10", config.clientMac, "802.11", true));
            hosts.add(new Host("laptop", "127.0.0.11", "AA:BB:CC:00:00:11", "802.11", true));
            hosts.add(new Host("fritz.repeater", "127.0.0.2", Config.repeater().mac, "802.11", true));
            hosts.add(new Host("printer", "127.0.0.12", "AA:BB:CC:00:00:12", "Ethernet", false));
        }
    }

    public static RouterStandIn start(int httpPort) throws IOException {
        return start(new Config().httpPort(httpPort));
    }

    public static RouterStandIn start(Config config) throws IOException {
        RouterStandIn r = new RouterStandIn(config);
        r.startServers();
        return r;
    }

    private void startServers() throws IOException {
        InetAddress addr = InetAddress.getByName(config.host);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "router-stand-in");
            t.setDaemon(true);
            return t;
        });
        try {
            cert = new SelfSignedCert(config.host);
            http = HttpServer.create(new InetSocketAddress(addr, config.httpPort), 0);
            https = HttpsServer.create(new InetSocketAddress(addr, config.tlsPort), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(cert.sslContext()));
            ssdp = new DatagramSocket(new InetSocketAddress(addr, config.ssdpPort));
        } catch (IOException e) {
            stop();
            throw e;
        } catch (Exception e) {
            stop();
            throw new IOException("TLS setup failed", e);
        }
        for (RouterDocs.Svc s : services) {
            byControl.put(s.control, s);
            documents.put(s.scpd, RouterDocs.scpd(s));
        }
        documents.put("/tr64desc.xml", RouterDocs.description(this, services, false));
        if (!config.repeater) {
            documents.put("/igddesc.xml", RouterDocs.description(this, services, true));
        }
        documents.put("/jason_boxinfo.xml", RouterDocs.jasonBoxInfo(config));
        documents.put("/juis_boxinfo.xml", RouterDocs.juisBoxInfo(config));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this::handle);
            server.setExecutor(executor);
            server.start();
        }
        ssdpTargets.add(this);
        Thread t = new Thread(this::ssdpLoop, "router-stand-in-ssdp");
        t.setDaemon(true);
        t.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (https != null) {
            https.stop(0);
        }
        if (ssdp != null) {
            ssdp.close();
        }
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int tlsPort() {
        return https.getAddress().getPort();
    }

    public int ssdpPort() {
        return ssdp.getLocalPort();
    }

    public String baseUrl() {
        return "http://" + config.host + ":" + httpPort();
    }

    public String descriptionUrl() {
        return baseUrl() + "/tr64desc.xml";
    }

    /** The self-signed certificate of the TLS port (for pinning in tests). */
    public X509Certificate certificate() {
        return cert.certificate;
    }

    public Wlan wlan(int index) {
        return wlans.get(index);
    }

    public List<Host> hosts() {
        return hosts;
    }

    /** The id of the last X_AVM-DE_SendSupportData ("" before any), as GetSupportDataInfo hands it out once prepared. */
    public synchronized String supportDataId() {
        return supportId;
    }

    /** Lets this instance's SSDP port also answer with the other instance's description (gateway + repeater). */
    public void addSsdpPeer(RouterStandIn other) {
        ssdpTargets.add(other);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("POST")) {
                soap(ex, path);
            } else if (!method.equals("GET") && !method.equals("HEAD")) {
                send(ex, 405, "text/plain", "Method not allowed");
            } else if (documents.containsKey(path)) {
                send(ex, 200, "text/xml; charset=\"utf-8\"", documents.get(path));
            } else {
                send(ex, 404, "text/plain", "Not found");
            }
        }
    }

    private void soap(HttpExchange ex, String path) throws IOException {
        RouterDocs.Svc svc = byControl.get(path);
        if (svc == null) {
            send(ex, 404, "text/plain", "Not found");
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String action;
        Map<String, String> in = new HashMap<>();
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newDefaultInstance(); // the JDK's own parser
            f.setNamespaceAware(true);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Node bodyNode = f.newDocumentBuilder().parse(new ByteArrayInputStream(body))
                    .getElementsByTagNameNS("*", "Body").item(0);
            Element el = firstElement(bodyNode == null ? null : bodyNode.getFirstChild());
            action = el.getLocalName();
            for (Element arg = firstElement(el.getFirstChild()); arg != null; arg = firstElement(arg.getNextSibling())) {
                in.put(arg.getLocalName(), arg.getTextContent().trim());
            }
        } catch (Exception e) {
            action = null; // e.g. the empty first request of a digest client: challenge it before anything else
        }
        boolean mayPass = config.anonymousLogin || (action != null && svc.anonymous.contains(action));
        if (!mayPass && !authorized(ex)) {
            String nonce = hex(8);
            nonces.add(nonce);
            ex.getResponseHeaders().set("WWW-Authenticate", "Digest realm=\"" + REALM + "\", nonce=\"" + nonce
                    + "\", algorithm=MD5, qop=\"auth\"");
            send(ex, 401, "text/html", "<html><body>401 Unauthorized</body></html>");
            return;
        }
        if (action == null || !svc.ins.containsKey(action)) {
            fault(ex, action == null ? 402 : 401, action == null ? "Invalid Args" : "Invalid Action");
            return;
        }
        Map<String, String> out = new HashMap<>();
        try {
            synchronized (this) {
                call(svc, action, in, out);
            }
        } catch (Fault e) {
            fault(ex, e.code, e.getMessage());
            return;
        }
        StringBuilder b = new StringBuilder("<u:").append(action).append("Response xmlns:u=\"").append(svc.type).append("\">\n");
        for (String name : svc.outs.get(action)) {
            if (out.containsKey(name)) {
                b.append('<').append(name).append('>').append(esc(out.get(name))).append("</").append(name).append(">\n");
            }
        }
        send(ex, 200, "text/xml; charset=\"utf-8\"", envelope(b.append("</u:").append(action).append("Response>").toString()));
    }

    private static Element firstElement(Node n) {
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private boolean authorized(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Digest ", 0, 7)) {
            return false;
        }
        Map<String, String> p = new HashMap<>();
        Matcher m = Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|([^,\\s]*))").matcher(h.substring(7));
        while (m.find()) {
            p.put(m.group(1).toLowerCase(), m.group(2) != null ? m.group(2) : m.group(3));
        }
        String user = p.get("username"), nonce = p.get("nonce"), uri = p.get("uri"), qop = p.get("qop");
        String password = user == null ? null : config.users.get(user);
        if (password == null || nonce == null || uri == null || !nonces.contains(nonce) || !REALM.equals(p.get("realm"))
                || !uri.contains(ex.getRequestURI().getPath())) {
            return false;
        }
        String ha1 = md5(user + ":" + REALM + ":" + password), ha2 = md5(ex.getRequestMethod() + ":" + uri);
        String expected = qop == null ? md5(ha1 + ":" + nonce + ":" + ha2)
                : md5(ha1 + ":" + nonce + ":" + p.get("nc") + ":" + p.get("cnonce") + ":" + qop + ":" + ha2);
        if (!expected.equalsIgnoreCase(p.get("response"))) {
            return false;
        }
        synchronized (this) {
            lastUser = user;
        }
        return true;
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\"?>\n<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n<s:Body>\n" + body + "\n</s:Body>\n</s:Envelope>\n";
    }

    private static void fault(HttpExchange ex, int code, String text) throws IOException {
        send(ex, 500, "text/xml; charset=\"utf-8\"", envelope("<s:Fault>\n<faultcode>s:Client</faultcode>\n"
                + "<faultstring>UPnPError</faultstring>\n<detail>\n<UPnPError xmlns=\"urn:dslforum-org:control-1-0\">\n"
                + "<errorCode>" + code + "</errorCode>\n<errorDescription>" + esc(text) + "</errorDescription>\n"
                + "</UPnPError>\n</detail>\n</s:Fault>"));
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    // ---------------------------------------------------------------- actions

    private static final class Fault extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Fault(int code, String text) {
            super(text);
            this.code = code;
        }
    }

    private void call(RouterDocs.Svc s, String a, Map<String, String> in, Map<String, String> o) throws Fault {
        Config c = config;
        String serial = c.mac.replace(":", "");
        long up = (System.currentTimeMillis() - startedAt) / 1000;
        switch (s.key + "#" + a) {
            case "deviceinfo#GetSecurityPort" -> put(o, "NewSecurityPort", tlsPort());
            case "deviceinfo#GetInfo" -> put(o, "NewManufacturerName", "AVM", "NewManufacturerOUI", serial.substring(0, 6),
                    "NewModelName", c.modelName, "NewDescription", c.modelName + " " + c.firmware,
                    "NewProductClass", c.repeater ? "FRITZ!Repeater" : "FRITZ!Box", "NewSerialNumber", serial,
                    "NewSoftwareVersion", c.firmware, "NewHardwareVersion", c.modelName, "NewSpecVersion", "1.0",
                    "NewProvisioningCode", "", "NewUpTime", up, "NewDeviceLog", "");
            case "deviceconfig#X_AVM-DE_SendSupportData" -> {
                supportMode = in.getOrDefault("NewX_AVM-DE_SupportDataMode", "normal");
                supportStart = System.currentTimeMillis();
                supportId = hex(8).toUpperCase();
            }
            case "deviceconfig#X_AVM-DE_GetSupportDataInfo" -> {
                long elapsed = System.currentTimeMillis() - supportStart;
                String status = supportStart < 0 ? "unknown" : elapsed < c.supportDataStepMillis ? "preparing"
                        : elapsed < 2 * c.supportDataStepMillis ? "creating" : "ok";
                put(o, "NewX_AVM-DE_SupportDataMode", supportMode,
                        "NewX_AVM-DE_SupportDataID", status.equals("preparing") || status.equals("unknown") ? "" : supportId,
                        "NewX_AVM-DE_SupportDataTimestamp",
                        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(Math.max(supportStart, 0))),
                        "NewX_AVM-DE_SupportDataStatus", status);
            }
            case "deviceconfig#X_AVM-DE_GetSupportDataEnable" -> put(o, "NewX_AVM-DE_SupportDataEnabled", 1);
            case "deviceconfig#X_AVM-DE_CreateUrlSID" -> put(o, "NewX_AVM-DE_UrlSID", "sid=" + hex(8));
            case "lanconfigsecurity#GetInfo" -> put(o, "NewMaxCharsPassword", 32, "NewMinCharsPassword", 0,
                    "NewAllowedCharsPassword", ALLOWED_CHARS, "NewAllowedCharsUsername", ALLOWED_CHARS,
                    "NewX_AVM-DE_IsDefaultPasswordActive", 0);
            case "lanconfigsecurity#X_AVM-DE_GetAnonymousLogin" -> put(o,
                    "NewX_AVM-DE_AnonymousLoginEnabled", c.anonymousLogin ? 1 : 0, "NewX_AVM-DE_ButtonLoginEnabled", 0);
            case "lanconfigsecurity#X_AVM-DE_GetUserList" -> {
                StringBuilder b = new StringBuilder("<List>");
                String last = lastUser != null ? lastUser : c.users.keySet().stream().findFirst().orElse("");
                for (String user : c.users.keySet()) {
                    b.append("<Username last_user=\"").append(user.equals(last) ? 1 : 0).append("\">")
                            .append(esc(user)).append("</Username>");
                }
                put(o, "NewX_AVM-DE_UserList", b.append("</List>"));
            }
            case "hosts#GetHostNumberOfEntries" -> put(o, "NewHostNumberOfEntries", hosts.size());
            case "hosts#GetGenericHostEntry" -> host(hosts.get(index(in.get("NewIndex"), hosts.size())), o);
            case "hosts#GetSpecificHostEntry" -> host(hosts.stream()
                    .filter(h -> h.mac.equalsIgnoreCase(in.getOrDefault("NewMACAddress", ""))).findFirst()
                    .orElseThrow(() -> new Fault(714, "NoSuchEntryInArray")), o);
            case "wancommon#GetCommonLinkProperties" -> put(o, "NewWANAccessType", "DSL",
                    "NewLayer1UpstreamMaxBitRate", 40_000_000, "NewLayer1DownstreamMaxBitRate", 100_000_000,
                    "NewPhysicalLinkStatus", "Up");
            case "wancommon#GetAddonInfos" -> put(o, "NewByteSendRate", 12_000, "NewByteReceiveRate", 250_000,
                    "NewTotalBytesSent", (1_000_000 + up * 12_000) % 4_294_967_296L,
                    "NewTotalBytesReceived", (9_000_000 + up * 250_000) % 4_294_967_296L,
                    "NewDNSServer1", "127.0.0.1", "NewDNSServer2", "127.0.0.1",
                    "NewX_AVM_DE_TotalBytesSent64", 1_000_000 + up * 12_000,
                    "NewX_AVM_DE_TotalBytesReceived64", 9_000_000 + up * 250_000);
            case "wanip#GetExternalIPAddress" -> put(o, "NewExternalIPAddress", "203.0.113.7");
            case "wanip#GetStatusInfo" -> put(o, "NewConnectionStatus", "Connected",
                    "NewLastConnectionError", "ERROR_NONE", "NewUptime", up);
            case "l3f#GetDefaultConnectionService" -> put(o, "NewDefaultConnectionService", RouterDocs.udn(c, true)
                    + "-2:WANConnectionDevice:1,urn:upnp-org:serviceId:WANIPConn1");
            default -> wlan(wlans.get(Integer.parseInt(s.key.substring(4))), a, in, o);
        }
    }

    private void wlan(Wlan w, String a, Map<String, String> in, Map<String, String> o) throws Fault {
        switch (a) {
            case "GetInfo" -> put(o, "NewEnable", w.enabled ? 1 : 0, "NewStatus", w.enabled ? "Up" : "Disabled",
                    "NewMaxBitRate", "Auto", "NewChannel", w.channel, "NewSSID", w.ssid, "NewBeaconType", w.beaconType,
                    "NewX_AVM-DE_PossibleBeaconTypes", POSSIBLE_BEACONS, "NewMACAddressControlEnabled", 0,
                    "NewStandard", w.standard, "NewBSSID", w.bssid, "NewBasicEncryptionModes", "None",
                    "NewBasicAuthenticationMode", "None", "NewMaxCharsSSID", 32, "NewMinCharsSSID", 1,
                    "NewAllowedCharsSSID", ALLOWED_CHARS, "NewMinCharsPSK", 8, "NewMaxCharsPSK", 63,
                    "NewAllowedCharsPSK", ALLOWED_CHARS, "NewX_AVM-DE_FrequencyBand", w.band);
            case "SetEnable" -> w.enabled = flag(in.get("NewEnable"));
            case "SetSSID" -> w.ssid = checked(in.get("NewSSID"), 1, 32);
            case "SetBeaconType" -> {
                String type = in.get("NewBeaconType");
                if (type == null || !List.of(POSSIBLE_BEACONS.split(",")).contains(type)) {
                    throw new Fault(402, "Invalid Args");
                }
                w.beaconType = type;
            }
            case "SetSecurityKeys" -> w.passphrase = checked(in.get("NewKeyPassphrase"), 8, 63);
            case "GetSecurityKeys" -> put(o, "NewWEPKey0", "", "NewWEPKey1", "", "NewWEPKey2", "", "NewWEPKey3", "",
                    "NewPreSharedKey", "", "NewKeyPassphrase", w.passphrase);
            case "X_AVM-DE_GetWLANExtInfo" -> put(o, "NewX_AVM-DE_APEnabled", w.enabled ? 1 : 0, "NewX_AVM-DE_APType",
                    w.apType, "NewX_AVM-DE_TimeoutActive", 0, "NewX_AVM-DE_Timeout", 0, "NewX_AVM-DE_TimeRemain", 0,
                    "NewX_AVM-DE_NoForcedOff", 0, "NewX_AVM-DE_UserIsolation", w.apType.equals("guest") ? 1 : 0,
                    "NewX_AVM-DE_EncryptionMode", w.beaconType, "NewX_AVM-DE_LastChangedStamp", w.changedStamp);
            case "X_AVM-DE_GetWLANConnectionInfo" -> {   // the app's own station, on whichever WLAN it is associated
                for (Wlan on : wlans.values()) {
                    for (Station st : on.stations) {
                        if (on.enabled && st.mac.equalsIgnoreCase(config.clientMac)) {
                            boolean slow = on.band.equals("2400");
                            put(o, "NewAssociatedDeviceMACAddress", st.mac, "NewSSID", on.ssid, "NewBSSID", on.bssid,
                                    "NewBeaconType", on.beaconType, "NewChannel", on.channel, "NewStandard", on.standard,
                                    "NewX_AVM-DE_AutoChannelEnabled", 1, "NewX_AVM-DE_FrequencyBand", on.band,
                                    "NewX_AVM-DE_ChannelWidth", slow ? 20 : 80, "NewX_AVM-DE_SignalStrength", st.signal,
                                    "NewX_AVM-DE_Speed", st.speed, "NewX_AVM-DE_SpeedRX", st.speed,
                                    "NewX_AVM-DE_SpeedMax", slow ? 288 : 2400, "NewX_AVM-DE_SpeedRXMax", slow ? 288 : 2400);
                            return;
                        }
                    }
                }
                throw new Fault(714, "NoSuchEntryInArray");
            }
            case "GetTotalAssociations" -> put(o, "NewTotalAssociations", w.enabled ? w.stations.size() : 0);
            case "GetGenericAssociatedDeviceInfo" -> {
                Station st = w.stations.get(index(in.get("NewAssociatedDeviceIndex"), w.enabled ? w.stations.size() : 0));
                put(o, "NewAssociatedDeviceMACAddress", st.mac, "NewAssociatedDeviceIPAddress", st.ip,
                        "NewAssociatedDeviceAuthState", 1, "NewX_AVM-DE_Speed", st.speed, "NewX_AVM-DE_SignalStrength", st.signal);
            }
            default -> throw new Fault(401, "Invalid Action");
        }
        if (a.startsWith("Set")) {
            w.changedStamp = (int) (System.currentTimeMillis() / 1000);
        }
    }

    private static void host(Host h, Map<String, String> o) {
        put(o, "NewIPAddress", h.ip, "NewAddressSource", "DHCP", "NewLeaseTimeRemaining", h.active ? 864000 : 0,
                "NewMACAddress", h.mac, "NewInterfaceType", h.interfaceType, "NewActive", h.active ? 1 : 0,
                "NewHostName", h.name);
    }

    private static void put(Map<String, String> o, Object... nameValue) {
        for (int i = 0; i < nameValue.length; i += 2) {
            o.put((String) nameValue[i], String.valueOf(nameValue[i + 1]));
        }
    }

    private static int index(String value, int size) throws Fault {
        try {
            int i = Integer.parseInt(value == null ? "" : value.trim());
            if (i >= 0 && i < size) {
                return i;
            }
        } catch (NumberFormatException ignored) {
            throw new Fault(402, "Invalid Args");
        }
        throw new Fault(713, "SpecifiedArrayIndexInvalid");
    }

    private static boolean flag(String v) throws Fault {
        if ("1".equals(v) || "true".equalsIgnoreCase(v)) {
            return true;
        }
        if ("0".equals(v) || "false".equalsIgnoreCase(v)) {
            return false;
        }
        throw new Fault(402, "Invalid Args");
    }

    private static String checked(String v, int min, int max) throws Fault {
        if (v == null || v.length() < min || v.length() > max) {
            throw new Fault(402, "Invalid Args");
        }
        return v;
    }

    // ---------------------------------------------------------------- SSDP

    private void ssdpLoop() {
        byte[] buf = new byte[4096];
        while (!ssdp.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                ssdp.receive(p);
                String msg = new String(p.getData(), p.getOffset(), p.getLength(), StandardCharsets.UTF_8);
                Matcher st = Pattern.compile("(?im)^ST:\\s*(\\S+)\\s*$").matcher(msg);
                if (!msg.startsWith("M-SEARCH") || !st.find()) {
                    continue;
                }
                for (RouterStandIn r : ssdpTargets) {
                    for (String reply : r.ssdpReplies(st.group(1))) {
                        byte[] data = reply.getBytes(StandardCharsets.UTF_8);
                        ssdp.send(new DatagramPacket(data, data.length, p.getSocketAddress()));
                    }
                }
            } catch (IOException e) {
                if (!ssdp.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** SSDP answers of this instance for one search target: [ST, USN-uuid, description path] per match. */
    List<String> ssdpReplies(String searchTarget) {
        List<String[]> targets = new ArrayList<>();
        String tr = RouterDocs.udn(config, false), igd = RouterDocs.udn(config, true);
        targets.add(new String[]{"upnp:rootdevice", tr, "/tr64desc.xml"});
        targets.add(new String[]{RouterDocs.TR64_DEVICE, tr, "/tr64desc.xml"});
        if (!config.repeater) {
            targets.add(new String[]{"upnp:rootdevice", igd, "/igddesc.xml"});
            targets.add(new String[]{RouterDocs.IGD_DEVICE, igd, "/igddesc.xml"});
            targets.add(new String[]{"urn:schemas-upnp-org:device:WANDevice:1", igd + "-1", "/igddesc.xml"});
            targets.add(new String[]{"urn:schemas-upnp-org:device:WANConnectionDevice:1", igd + "-2", "/igddesc.xml"});
        }
        boolean all = searchTarget.equals("ssdp:all");
        for (RouterDocs.Svc s : services) {
            boolean upnp = s.type.startsWith("urn:schemas-upnp-org");
            if (!all && s.type.equals(searchTarget)) {
                targets.add(new String[]{s.type, upnp ? igd : tr, upnp ? "/igddesc.xml" : "/tr64desc.xml"});
            }
        }
        List<String> replies = new ArrayList<>();
        for (String[] t : targets) {
            if (all || t[0].equals(searchTarget)) {
                replies.add("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nLOCATION: " + baseUrl() + t[2]
                        + "\r\nSERVER: " + config.modelName + " UPnP/1.0 AVM " + config.modelName + " " + config.firmware
                        + "\r\nEXT:\r\nST: " + t[0] + "\r\nUSN: " + t[1] + "::" + t[0] + "\r\n\r\n");
            }
        }
        return replies;
    }

    // ---------------------------------------------------------------- helpers

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String macPlus(String mac, int add) {
        long v = Long.parseLong(mac.replace(":", ""), 16) + add;
        String h = String.format("%012X", v & 0xFFFFFFFFFFFFL);
        return h.replaceAll("(..)(?!$)", "$1:");
    }

    public static void main(String[] args) throws Exception {
        Config c = new Config();
        boolean withRepeater = false;
        int positional = 0;
        for (String a : args) {
            if (a.equals("--with-repeater")) {
                withRepeater = true;
            } else if (positional++ == 0) {
                c.httpPort = Integer.parseInt(a);
            } else {
                c.ssdpPort = Integer.parseInt(a);
            }
        }
        List<RouterStandIn> started = new ArrayList<>();
        RouterStandIn gateway = start(c);
        started.add(gateway);
        if (withRepeater) {
            RouterStandIn repeater = start(Config.repeater());
            gateway.addSsdpPeer(repeater);
            started.add(repeater);
        }
        for (RouterStandIn r : started) {
            System.out.println((r.config.repeater ? "repeater" : "gateway") + " http=" + r.httpPort() + " tls=" + r.tlsPort()
                    + " ssdp=" + r.ssdpPort() + " desc=" + r.descriptionUrl() + " users=" + r.config.users);
        }
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> started.forEach(RouterStandIn::stop)));
        Thread.currentThread().join();
    }
}
