/*
 * An activity-result contract that opens the system screen for adding Wi-Fi networks with one
 * suggestion built from the given access data. The suggestion always carries the SSID and WPA2
 * passphrase, and it carries the BSSID only when that parses as a MAC address. On a parse failure,
 * the reasons are packed into a long and logged in hex, and the suggestion is still sent without a
 * BSSID. parseResult passes the returned intent through only for result code -1.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.MacAddress;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import de.zalriza.android.wlanapp.models.WifiAccessData;

import java.util.ArrayList;
import java.util.List;

import de.zalriza.android.fundamentals.logger.FileLog;

public final class SuggestionContract extends ActivityResultContract<WifiAccessData, Intent> {

    public WifiAccessData accessData;

    @Override
    public final Intent createIntent(Context context, WifiAccessData data) {
        Intent intent = new Intent("android.settings.WIFI_ADD_NETWORKS");
        Bundle bundle = new Bundle();
        // The access data is kept in a field, so it stays readable after the intent is created.
        accessData = data;
        ArrayList suggestions = new ArrayList();
        WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder().setSsid(accessData.getSsid()).setWpa2Passphrase(accessData.getPassword());
        try {
            // If this throws, the builder keeps no BSSID, but the suggestion below is still added.
            MacAddress macAddress = MacAddress.fromString(accessData.getBssid());
            builder.setBssid(macAddress);
        } catch (IllegalArgumentException illegalArgumentException) {
            // Encodes the reasons why the BSSID was rejected as bit flags for the log message
            String bssid = accessData.getBssid();
            long validateMacAddressString;
            if (bssid == null) {
                // Bit layout: bit 0 means too short and bit 1 too long, with the length in bits
                // 8-15. Bits 2 and 3 mean too few or too many parts, with the part count in bits
                // 16-23. Bit 4 marks an octet out of range and bit 5 a non-hex octet, with the
                // first bad index in bits 24 and up. Bit 7 means null.
                validateMacAddressString = 128;
            } else {
                long length = bssid.length();
                // Anything other than 17 characters, the length of six two-digit groups with
                // colons, sets a length bit.
                if (length < 17) {
                    validateMacAddressString = 1;
                } else if (length > 17) {
                    validateMacAddressString = 2;
                } else {
                    validateMacAddressString = 0;
                }
                if ((3 & validateMacAddressString) != 0) {
                    if (length < 0) {
                        length = 0;
                    } else if (length > 255) {
                        length = 255;
                    }
                    // The length is clamped to 255 so it fits its 8-bit field. For example,
                    // "AA:BB" gives 1 | 5<<8 = 0x501.
                    validateMacAddressString |= length << 8;
                }
                char[] delimiters = new char[1];
                delimiters[0] = ':';
                List splitAddress = kotlin.text.StringsKt.split(bssid, delimiters, false, 0);
                long partCount = splitAddress.size();
                // Continuing "AA:BB": 2 parts set bit 2, giving 0x505.
                if (partCount < 6) {
                    validateMacAddressString |= 4;
                } else if (partCount > 6) {
                    validateMacAddressString |= 8;
                }
                // The octets are checked only when exactly six parts exist. A changed value marks
                // the first bad octet, and its index is recorded just once.
                if (partCount == 6) {
                    int index = 0;
                    boolean positionRecorded = false;
                    for (Object part : splitAddress) {
                        String octet = (String) part;
                        long updated;
                        try {
                            // Parsing hex can yield a negative value, such as "-1", which sets the
                            // out-of-range bit. A non-hex part, such as "GG" at index 5, gives 32
                            // | 5<<24 = 0x5000020.
                            int intValue = Integer.parseInt(octet, 16);
                            if (intValue >= 0 && 255 >= intValue) {
                                updated = validateMacAddressString;
                            } else {
                                updated = validateMacAddressString | 16;
                            }
                        } catch (NumberFormatException numberFormatException) {
                            updated = validateMacAddressString | 32;
                        }
                        // the position of the first invalid part is kept in the bits from 24 on
                        if (validateMacAddressString != updated && !positionRecorded) {
                            long position = index;
                            if (position < 0) {
                                position = 0;
                            } else if (position > 255) {
                                position = 255;
                            }
                            validateMacAddressString = updated | position << 24;
                            positionRecorded = true;
                        } else {
                            validateMacAddressString = updated;
                        }
                        index++;
                    }
                } else {
                    // The part count is clamped to 255 for its 8-bit field. For example, "AA:BB"
                    // ends as 0x505 | 2<<16 = 0x20505.
                    long clampedCount = partCount;
                    if (clampedCount < 0) {
                        clampedCount = 0;
                    } else if (clampedCount > 255L) {
                        clampedCount = 255;
                    }
                    validateMacAddressString = clampedCount << 16 | validateMacAddressString;
                }
            }
            // Logged as lowercase hex without a prefix, for example "20505".
            String reason = Long.toString(validateMacAddressString, 16);
            FileLog.log.getClass();
            FileLog.Companion.errorWithTag("WifiSuggestionContract", "Not a valid MAC address, reason ".concat(reason));
        }
        suggestions.add(builder.build());
        bundle.putParcelableArrayList("android.provider.extra.WIFI_NETWORK_LIST", suggestions);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public final Intent parseResult(int resultCode, Intent intent) {
        // Any result code other than -1 yields null.
        return resultCode != -1 ? null : intent;
    }
}
