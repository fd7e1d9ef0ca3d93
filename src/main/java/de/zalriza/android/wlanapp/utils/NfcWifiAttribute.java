package de.zalriza.android.wlanapp.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An attribute of the Wi-Fi credential in an NFC WPS record (a Wi-Fi Simple Configuration TLV:
 * two bytes type, two bytes length, the value). The constants name the kinds; parse gives
 * attributes of those kinds that carry the values read, matched to the kinds by name().
 */
public final class NfcWifiAttribute {
    /** The credential, which holds the attributes below. */
    private static final int CREDENTIAL = 0x100E;

    public static final NfcWifiAttribute SSID = new NfcWifiAttribute("SSID", 0x1045, null);
    public static final NfcWifiAttribute NETWORK_KEY = new NfcWifiAttribute("NETWORK_KEY", 0x1027, null);
    public static final NfcWifiAttribute ENCR_TYPE = new NfcWifiAttribute("ENCR_TYPE", 0x100F, null);
    public static final NfcWifiAttribute AUTH_TYPE = new NfcWifiAttribute("AUTH_TYPE", 0x1003, null);
    public static final NfcWifiAttribute MAC_ADDR = new NfcWifiAttribute("MAC_ADDR", 0x1020, null);

    private static final NfcWifiAttribute[] KINDS = {SSID, NETWORK_KEY, ENCR_TYPE, AUTH_TYPE, MAC_ADDR};

    private final String name;
    private final int type;
    private final byte[] data;

    private NfcWifiAttribute(String name, int type, byte[] data) {
        this.name = name;
        this.type = type;
        this.data = data;
    }

    public String name() {
        return name;
    }

    /** The value read; null for the kind constants. */
    public byte[] getData() {
        return data;
    }

    /** The known attributes of a WPS record payload, also those inside its credential; stops at a cut-off TLV. */
    public static List<NfcWifiAttribute> parse(byte[] payload) {
        List<NfcWifiAttribute> found = new ArrayList<>();
        int i = 0;
        while (i + 4 <= payload.length) {
            int type = ((payload[i] & 0xFF) << 8) | (payload[i + 1] & 0xFF);
            int length = ((payload[i + 2] & 0xFF) << 8) | (payload[i + 3] & 0xFF);
            int start = i + 4;
            if (start + length > payload.length) {
                break;
            }
            byte[] value = Arrays.copyOfRange(payload, start, start + length);
            if (type == CREDENTIAL) {
                found.addAll(parse(value));
            }
            for (NfcWifiAttribute kind : KINDS) {
                if (kind.type == type) {
                    found.add(new NfcWifiAttribute(kind.name, type, value));
                }
            }
            i = start + length;
        }
        return found;
    }
}
