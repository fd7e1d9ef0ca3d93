/*
 * Holds a single Wi-Fi scan result in a final field.
 */
package unnamed;

import android.net.wifi.ScanResult;

public final class ScanResultHolder {

    public final ScanResult scanResult;

    public ScanResultHolder(ScanResult scanResult) {
        this.scanResult = scanResult;
    }
}
