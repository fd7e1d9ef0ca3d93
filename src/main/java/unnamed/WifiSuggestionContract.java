package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Bundle;

import de.zalriza.android.fundamentals.logger.FileLog;

import java.util.ArrayList;

/**
 * Opens the system add-networks screen with one WPA2 suggestion. The pair's first value is the
 * SSID and its second is the passphrase.
 */
public final class WifiSuggestionContract extends ActivityResultContract<NameValuePair<? extends String, ? extends String>, Intent> {
    @Override
    public final Intent createIntent(Context context, NameValuePair<? extends String, ? extends String> s) {
        WifiNetworkSuggestion[] suggestions = new WifiNetworkSuggestion[1];
        WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder();
        builder.setSsid((String) s.getFirst());
        builder.setWpa2Passphrase((String) s.getSecond());
        UnitValue unit = UnitValue.instance;
        suggestions[0] = builder.build();
        ArrayList list = VisibilityUtils.toList(suggestions);
        // The action and extra key must match these platform strings exactly.
        Intent intent = new Intent("android.settings.WIFI_ADD_NETWORKS");
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("android.provider.extra.WIFI_NETWORK_LIST", list);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public final Intent parseResult(Intent intent, int resultCode) {
        FileLog.Log2.debugWithTag("WifiSuggestion", "parseResult resultCode: " + resultCode);
        // -1 is Activity.RESULT_OK; any other result, cancel included, yields null.
        if (resultCode == -1) {
            return intent;
        }
        return null;
    }
}
