/*
 * Looks up box info for the current Wi-Fi network. downloadJasonBoxInfo records the access point's
 * BSSID in upper case and may start a JasonBoxInfoDownloadTask in the background, giving it this
 * downloader and a host list built from the DHCP gateway address. isBssidChanged compares the
 * recorded BSSID with the current one, so a caller can tell whether the network changed since the
 * last request. The shared static helper fetches box info for one host at a time.
 */
package unnamed;

import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.utils.WifiConnector;
import de.zalriza.android.wlanapp.utils.WifiUtils;
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

public final class JasonBoxInfoDownloader {
    public static final JasonBoxHelper helper = new JasonBoxHelper();
    public JasonBoxInfoDownloadTask downloadTask;
    public String bssid;
    public JasonBoxInfo jasonBoxInfo;
    public final WifiConnector wifiConnector;
    public Callback callback;

    public JasonBoxInfoDownloader(WifiConnector wifiConnector, Callback callback) {
        this.wifiConnector = wifiConnector;
        this.callback = callback;
    }

    public final void downloadJasonBoxInfo() {
        FileLog.debugWithTag("JasonBoxInfoDownload", "Download JasonBoxInfo");
        // When DownloadGuard reports blocked, only the first log line is written and bssid stays
        // as it was.
        if (!DownloadGuard.isBlocked()) {
            WifiConnector wifiConnector = this.wifiConnector;
            WifiInfo connectionInfo = wifiConnector.getConnectionInfo();
            String upperCase;
            // Upper-casing with Locale.ROOT makes the stored value and the one in isBssidChanged
            // compare the same way on any device locale. A null BSSID is stored as null.
            if (connectionInfo.getBSSID() == null) {
                upperCase = null;
            } else {
                upperCase = connectionInfo.getBSSID().toUpperCase(Locale.ROOT);
            }
            // bssid is updated even when a task is already running, so isBssidChanged later
            // compares against this latest reading.
            this.bssid = upperCase;
            // A new task starts only if none is running and the BSSID is non-empty; the task clears
            // downloadTask when it has ended.
            if (this.downloadTask == null && !(upperCase == null || upperCase.length() == 0)) {
                this.downloadTask = new JasonBoxInfoDownloadTask(this);
                String[] gateways = new String[1];
                DhcpInfo dhcpInfo = wifiConnector.getDhcpInfo();
                FileLog.debugWithTag("JasonBoxInfoDownload",
                        "Start JasonBoxInfoDownload including dhcp info (gateway@" + ScanUtils.formatIpAddress(dhcpInfo.gateway) + ")");
                JasonBoxInfoDownloadTask task = this.downloadTask;
                gateways[0] = ScanUtils.formatIpAddress(dhcpInfo.gateway);
                Iterable candidates = Arrays.asList(gateways);
                ArrayList<String> hosts = task.hosts;
                ArrayList<String> validHosts = new ArrayList<>();
                for (Object candidate : candidates) {
                    String host = (String) candidate;
                    if (host.length() > 0 && !"0.0.0.0".equals(host)) {
                        validHosts.add(host);
                    }
                }
                // Hosts are appended to the task's existing list rather than replacing it.
                hosts.addAll(validHosts);
                WifiUtils.executeBackground(task, new Unit[0]);
            }
        }
    }

    public final boolean isBssidChanged() {
        String upperCase;
        WifiInfo connectionInfo = this.wifiConnector.getConnectionInfo();
        if (connectionInfo.getBSSID() == null) {
            upperCase = null;
        } else {
            upperCase = connectionInfo.getBSSID().toUpperCase(Locale.ROOT);
        }
        // Objects.equals treats two nulls as equal, so before any download, with bssid null, this
        // returns true whenever the current BSSID is non-null.
        return !Objects.equals(this.bssid, upperCase);
    }

    /** Told the result of each download, null when no host gave a box info. */
    public interface Callback {
        void onJasonBoxInfoReceived(JasonBoxInfo info);
    }

    public static final class JasonBoxHelper {
        /**
         * Synchronized on the single static helper, so fetches from every downloader run one at a
         * time. The user agent is read from UserAgentHolder on each call.
         */
        public final synchronized JasonBoxInfo fetchBoxInfo(String host) {
            String userAgent = UserAgentHolder.userAgent;
            return JasonBoxLoader.fetchBoxInfo(host, 0L, userAgent, new ComponentProvider("JasonBoxHelper"));
        }
    }
}
