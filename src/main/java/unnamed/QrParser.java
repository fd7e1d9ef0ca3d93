package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.WifiParsedResult;

/**
 * Reads the Wi-Fi network of a QR code's text ("WIFI:S:name;T:WPA;P:secret;;"), with zxing's
 * result parser.
 */
public final class QrParser {
    private QrParser() {
    }

    /** The network of a Wi-Fi QR text; null for any other text. */
    public static QrWifiData parse(String text) {
        if (text == null) {
            return null;
        }
        ParsedResult result = ResultParser.parseResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        if (!(result instanceof WifiParsedResult)) {
            return null;
        }
        WifiParsedResult wifi = (WifiParsedResult) result;
        return new QrWifiData(wifi.getSsid(), wifi.getPassword(), wifi.getNetworkEncryption(), wifi.isHidden());
    }

    /** A network from a QR code; encryption as the code names it ("WPA", "WEP", "nopass" or empty). */
    public static final class QrWifiData implements Parcelable {
        private final String ssid;
        private final String password;
        private final String encryption;
        private final boolean hidden;

        public QrWifiData(String ssid, String password, String encryption, boolean hidden) {
            this.ssid = ssid == null ? "" : ssid;
            this.password = password == null ? "" : password;
            this.encryption = encryption == null ? "" : encryption;
            this.hidden = hidden;
        }

        public String getSsid() {
            return ssid;
        }

        public String getPassword() {
            return password;
        }

        public String getEncryption() {
            return encryption;
        }

        public boolean isHidden() {
            return hidden;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ssid);
            dest.writeString(password);
            dest.writeString(encryption);
            dest.writeInt(hidden ? 1 : 0);
        }

        public static final Creator<QrWifiData> CREATOR = new Creator<QrWifiData>() {
            @Override
            public QrWifiData createFromParcel(Parcel in) {
                return new QrWifiData(in.readString(), in.readString(), in.readString(), in.readInt() != 0);
            }

            @Override
            public QrWifiData[] newArray(int size) {
                return new QrWifiData[size];
            }
        };
    }
}
