// Router stand-in's documents: service table, device descriptions, SCPDs and the box-info XML.
package router;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RouterDocs {
    static final String TR64_DEVICE = "urn:dslforum-org:device:InternetGatewayDevice:1";
    static final String IGD_DEVICE = "urn:schemas-upnp-org:device:InternetGatewayDevice:1";

    private static final String WLAN_SPEC =
            "GetInfo>NewEnable,NewStatus,NewMaxBitRate,NewChannel,NewSSID,NewBeaconType,"
                    + "NewX_AVM-DE_PossibleBeaconTypes,NewMACAddressControlEnabled,NewStandard,NewBSSID,"
                    + "NewBasicEncryptionModes,NewBasicAuthenticationMode,NewMaxCharsSSID,NewMinCharsSSID,"
                    + "NewAllowedCharsSSID,NewMinCharsPSK,NewMaxCharsPSK,NewAllowedCharsPSK,NewX_AVM-DE_FrequencyBand;"
                    + "SetEnable<NewEnable;SetSSID<NewSSID;SetBeaconType<NewBeaconType;"
                    + "GetSecurityKeys>NewWEPKey0,NewWEPKey1,NewWEPKey2,NewWEPKey3,NewPreSharedKey,NewKeyPassphrase;"
                    + "SetSecurityKeys<NewWEPKey0,NewWEPKey1,NewWEPKey2,NewWEPKey3,NewPreSharedKey,NewKeyPassphrase;"
                    + "X_AVM-DE_GetWLANExtInfo>NewX_AVM-DE_APEnabled,NewX_AVM-DE_APType,NewX_AVM-DE_TimeoutActive,"
                    + "NewX_AVM-DE_Timeout,NewX_AVM-DE_TimeRemain,NewX_AVM-DE_NoForcedOff,NewX_AVM-DE_UserIsolation,"
                    + "NewX_AVM-DE_EncryptionMode,NewX_AVM-DE_LastChangedStamp;"
                    + "!X_AVM-DE_GetWLANConnectionInfo>NewAssociatedDeviceMACAddress,NewSSID,NewBSSID,NewBeaconType,"
                    + "NewChannel,NewStandard,NewX_AVM-DE_AutoChannelEnabled,NewX_AVM-DE_FrequencyBand,"
                    + "NewX_AVM-DE_ChannelWidth,NewX_AVM-DE_SignalStrength,NewX_AVM-DE_Speed,NewX_AVM-DE_SpeedRX,"
                    + "NewX_AVM-DE_SpeedMax,NewX_AVM-DE_SpeedRXMax;"
                    + "GetTotalAssociations>NewTotalAssociations;"
                    + "GetGenericAssociatedDeviceInfo<NewAssociatedDeviceIndex>NewAssociatedDeviceMACAddress,"
                    + "NewAssociatedDeviceIPAddress,NewAssociatedDeviceAuthState,NewX_AVM-DE_Speed,NewX_AVM-DE_SignalStrength";
    private static final String HOST_OUT = "NewIPAddress,NewAddressSource,NewLeaseTimeRemaining,NewMACAddress,"
            + "NewInterfaceType,NewActive,NewHostName";

    /** One TR-064/UPnP service: where it lives and its actions ("!" marks actions that need no login). */
    static final class Svc {
        final String key, type, id, control, scpd, device;
        final Map<String, String[]> ins = new LinkedHashMap<>(), outs = new LinkedHashMap<>();
        final Set<String> anonymous = new LinkedHashSet<>();

        Svc(String device, String key, String type, String control, String scpd, String spec) {
            this.device = device;
            this.key = key;
            this.type = type;
            this.id = type.replaceAll("^urn:[^:]+:service:([^:]+):(\\d+)$", "urn:$1-com:serviceId:$1$2");
            this.control = control;
            this.scpd = scpd;
            Matcher m = Pattern.compile("(!?)([^<>;!]+)(?:<([^<>;]*))?(?:>([^<>;]*))?").matcher(spec);
            while (m.find()) {
                String name = m.group(2);
                ins.put(name, split(m.group(3)));
                outs.put(name, split(m.group(4)));
                if (!m.group(1).isEmpty()) {
                    anonymous.add(name);
                }
            }
        }

        private static String[] split(String s) {
            return s == null || s.isEmpty() ? new String[0] : s.split(",");
        }
    }

    /** The services of one instance; the repeater has no IGD (WAN) part. */
    static List<Svc> services(boolean repeater) {
        List<Svc> l = new ArrayList<>();
        String ds = "urn:dslforum-org:service:";
        l.add(new Svc("root", "deviceinfo", ds + "DeviceInfo:1", "/upnp/control/deviceinfo", "/deviceinfoSCPD.xml",
                "GetInfo>NewManufacturerName,NewManufacturerOUI,NewModelName,NewDescription,NewProductClass,"
                        + "NewSerialNumber,NewSoftwareVersion,NewHardwareVersion,NewSpecVersion,NewProvisioningCode,"
                        + "NewUpTime,NewDeviceLog;!GetSecurityPort>NewSecurityPort"));
        l.add(new Svc("root", "deviceconfig", ds + "DeviceConfig:1", "/upnp/control/deviceconfig", "/deviceconfigSCPD.xml",
                "X_AVM-DE_SendSupportData<NewX_AVM-DE_SupportDataMode;X_AVM-DE_GetSupportDataInfo>"
                        + "NewX_AVM-DE_SupportDataMode,NewX_AVM-DE_SupportDataID,NewX_AVM-DE_SupportDataTimestamp,"
                        + "NewX_AVM-DE_SupportDataStatus;!X_AVM-DE_GetSupportDataEnable>NewX_AVM-DE_SupportDataEnabled;"
                        + "X_AVM-DE_CreateUrlSID>NewX_AVM-DE_UrlSID"));
        l.add(new Svc("root", "lanconfigsecurity", ds + "LANConfigSecurity:1", "/upnp/control/lanconfigsecurity",
                "/lanconfigsecuritySCPD.xml",
                "!GetInfo>NewMaxCharsPassword,NewMinCharsPassword,NewAllowedCharsPassword,NewAllowedCharsUsername,"
                        + "NewX_AVM-DE_IsDefaultPasswordActive;!X_AVM-DE_GetAnonymousLogin>"
                        + "NewX_AVM-DE_AnonymousLoginEnabled,NewX_AVM-DE_ButtonLoginEnabled;"
                        + "!X_AVM-DE_GetUserList>NewX_AVM-DE_UserList"));
        for (int i = 1; i <= 3; i++) {
            l.add(new Svc("lan", "wlan" + i, ds + "WLANConfiguration:" + i, "/upnp/control/wlanconfig" + i,
                    "/wlanconfigSCPD.xml", WLAN_SPEC));
        }
        l.add(new Svc("lan", "hosts", ds + "Hosts:1", "/upnp/control/hosts", "/hostsSCPD.xml",
                "GetHostNumberOfEntries>NewHostNumberOfEntries;GetGenericHostEntry<NewIndex>" + HOST_OUT
                        + ";GetSpecificHostEntry<NewMACAddress>" + HOST_OUT));
        if (!repeater) {
            String us = "urn:schemas-upnp-org:service:";
            l.add(new Svc("igd", "l3f", us + "Layer3Forwarding:1", "/igdupnp/control/layer3forwarding", "/igdl3fSCPD.xml",
                    "!GetDefaultConnectionService>NewDefaultConnectionService"));
            l.add(new Svc("wan", "wancommon", us + "WANCommonInterfaceConfig:1", "/igdupnp/control/WANCommonIFC1",
                    "/igdicfgSCPD.xml",
                    "!GetCommonLinkProperties>NewWANAccessType,NewLayer1UpstreamMaxBitRate,NewLayer1DownstreamMaxBitRate,"
                            + "NewPhysicalLinkStatus;!GetAddonInfos>NewByteSendRate,NewByteReceiveRate,"
                            + "NewTotalBytesSent,NewTotalBytesReceived,NewDNSServer1,NewDNSServer2,"
                            + "NewX_AVM_DE_TotalBytesSent64,NewX_AVM_DE_TotalBytesReceived64"));
            l.add(new Svc("wanconn", "wanip", us + "WANIPConnection:1", "/igdupnp/control/WANIPConn1", "/igdconnSCPD.xml",
                    "!GetExternalIPAddress>NewExternalIPAddress;!GetStatusInfo>NewConnectionStatus,"
                            + "NewLastConnectionError,NewUptime"));
        }
        return l;
    }

    static String scpd(Svc s) {
        boolean upnp = s.type.startsWith("urn:schemas-upnp-org");
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\"?>\n<scpd xmlns=\"urn:")
                .append(upnp ? "schemas-upnp-org" : "dslforum-org")
                .append(":service-1-0\">\n<specVersion><major>1</major><minor>0</minor></specVersion>\n<actionList>\n");
        Set<String> vars = new LinkedHashSet<>();
        for (String action : s.ins.keySet()) {
            b.append("<action><name>").append(action).append("</name><argumentList>");
            for (int dir = 0; dir < 2; dir++) {
                for (String arg : (dir == 0 ? s.ins : s.outs).get(action)) {
                    String var = arg.startsWith("New") ? arg.substring(3) : arg;
                    vars.add(var);
                    b.append("<argument><name>").append(arg).append("</name><direction>")
                            .append(dir == 0 ? "in" : "out").append("</direction><relatedStateVariable>")
                            .append(var).append("</relatedStateVariable></argument>");
                }
            }
            b.append("</argumentList></action>\n");
        }
        b.append("</actionList>\n<serviceStateTable>\n");
        for (String v : vars) {
            b.append("<stateVariable sendEvents=\"no\"><name>").append(v).append("</name><dataType>string</dataType></stateVariable>\n");
        }
        return b.append("</serviceStateTable>\n</scpd>\n").toString();
    }

    /** tr64desc.xml (TR-064, dslforum) or igddesc.xml (UPnP IGD) of one instance. */
    static String description(RouterStandIn r, List<Svc> services, boolean igd) {
        String udnBase = udn(r.config, igd);
        String ns = igd ? "urn:schemas-upnp-org:device-1-0" : "urn:dslforum-org:device-1-0";
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\"?>\n<root xmlns=\"").append(ns)
                .append("\">\n<specVersion><major>1</major><minor>0</minor></specVersion>\n");
        if (igd) {
            device(b, r, services, IGD_DEVICE, udnBase, "igd",
                    () -> device(b, r, services, "urn:schemas-upnp-org:device:WANDevice:1", udnBase + "-1", "wan",
                            () -> device(b, r, services, "urn:schemas-upnp-org:device:WANConnectionDevice:1",
                                    udnBase + "-2", "wanconn", null)));
        } else {
            device(b, r, services, TR64_DEVICE, udnBase, "root",
                    () -> device(b, r, services, "urn:dslforum-org:device:LANDevice:1", udnBase + "-1", "lan", null));
        }
        return b.append("</root>\n").toString();
    }

    /** UDN of the TR-064 root device or of the IGD root device; embedded devices append -1, -2. */
    static String udn(RouterStandIn.Config c, boolean igd) {
        return "uuid:" + (igd ? "75802409" : "739f2409") + "-bccb-40e7-8e6c-" + c.mac.replace(":", "").toLowerCase();
    }

    private static void device(StringBuilder b, RouterStandIn r, List<Svc> services, String type, String udn,
                               String group, Runnable children) {
        RouterStandIn.Config c = r.config;
        String base = r.baseUrl();
        b.append("<device>\n<deviceType>").append(type).append("</deviceType>\n<friendlyName>")
                .append(RouterStandIn.esc(c.friendlyName)).append("</friendlyName>\n<manufacturer>AVM</manufacturer>\n")
                .append("<manufacturerURL>").append(base).append("</manufacturerURL>\n<modelDescription>")
                .append(RouterStandIn.esc(c.modelName)).append("</modelDescription>\n<modelName>")
                .append(RouterStandIn.esc(c.modelName)).append("</modelName>\n<modelNumber>")
                .append(c.repeater ? "repeater" : "avm").append("</modelNumber>\n<modelURL>").append(base)
                .append("</modelURL>\n<UDN>").append(udn).append("</UDN>\n<serviceList>\n");
        for (Svc s : services) {
            if (s.device.equals(group)) {
                b.append("<service><serviceType>").append(s.type).append("</serviceType><serviceId>").append(s.id)
                        .append("</serviceId><controlURL>").append(s.control).append("</controlURL><eventSubURL>")
                        .append(s.control.replace("/control/", "/event/")).append("</eventSubURL><SCPDURL>")
                        .append(s.scpd).append("</SCPDURL></service>\n");
            }
        }
        b.append("</serviceList>\n");
        if (children != null) {
            b.append("<deviceList>\n");
            children.run();
            b.append("</deviceList>\n");
        }
        if (group.equals("root") || group.equals("igd")) {
            b.append("<presentationURL>").append(base).append("</presentationURL>\n");
        }
        b.append("</device>\n");
    }

    /** jason_boxinfo.xml, matching JasonBoxInfo (namespace http://jason.zalriza.de/updatecheck/). */
    static String jasonBoxInfo(RouterStandIn.Config c) {
        String[] v = {"Name", c.modelName, "HW", c.hardware, "Version", c.firmware, "Revision", c.revision,
                "Serial", c.mac.replace(":", ""), "OEM", "avm", "Lang", "en", "Annex", "B", "Lab", "",
                "Country", "049", "Flag", c.repeater ? "mesh_repeater" : "mesh_master", "UpdateConfig", "2"};
        return boxInfo("j", "http://jason.zalriza.de/updatecheck/", v, "");
    }

    /** juis_boxinfo.xml, matching JuisBoxInfo (namespaces e=updateinfo, q=request). */
    static String juisBoxInfo(RouterStandIn.Config c) {
        String[] parts = c.firmware.split("\\.");
        String[] v = {"Name", c.modelName, "HW", c.hardware, "Major", parts[0], "Minor", parts[1],
                "Patch", parts.length > 2 ? parts[2] : "0", "Buildnumber", c.revision, "Buildtype", "1001000",
                "Serial", c.mac.replace(":", ""), "OEM", "avm", "Lang", "en", "Annex", "B", "Country", "049",
                "Flag", c.repeater ? "mesh_repeater" : "mesh_master", "UpdateConfig", "2",
                "Provider", "oem", "ProviderName", ""};
        return boxInfo("e", "http://juis.zalriza.de/updateinfo", v, " xmlns:q=\"http://juis.zalriza.de/request\"");
    }

    private static String boxInfo(String p, String ns, String[] v, String extraNs) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<").append(p)
                .append(":BoxInfo xmlns:").append(p).append("=\"").append(ns).append('"').append(extraNs).append(">\n");
        for (int i = 0; i < v.length; i += 2) {
            b.append('<').append(p).append(':').append(v[i]).append('>').append(RouterStandIn.esc(v[i + 1]))
                    .append("</").append(p).append(':').append(v[i]).append(">\n");
        }
        return b.append("</").append(p).append(":BoxInfo>\n").toString();
    }
}
