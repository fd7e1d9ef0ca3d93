/*
 * Receives Wi-Fi state events: connection info responses, scan results together with the current
 * connection info and a band id, and the radio being enabled or disabled.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import de.zalriza.efa.api.models.wlanconfiguration.GetWlanConnectionInfoResponse;

import java.util.List;

public interface WifiStateListener2 {
  void onConnectionInfo(GetWlanConnectionInfoResponse connectionInfo);

  void onScanResults(WifiInfo wifiInfo, List<ScanResult> scanResults, int bandId);

  void onWifiDisabled();

  void onWifiEnabled();
}
