/*
 * Asks the system settings screen to add one WPA2 network, using the pair's first value as the
 * SSID and its second as the passphrase. The result intent is returned only when the activity
 * reports success.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import de.zalriza.android.fundamentals.logger.FileLog;

import java.util.ArrayList;

import kotlin.Pair;

public final class WifiSuggestionContract extends ActivityResultContract<Pair<String, String>, Intent> {
    @Override
    public final Intent createIntent(Context context, Pair<String, String> s) {
        WifiNetworkSuggestion[] suggestions = new WifiNetworkSuggestion[1];
        WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder();
        builder.setSsid(s.getFirst());
        builder.setWpa2Passphrase(s.getSecond());
        suggestions[0] = builder.build();
        // putParcelableArrayList needs an ArrayList, so the single suggestion is wrapped in one.
        ArrayList<WifiNetworkSuggestion> list = new ArrayList<>(java.util.Arrays.asList(suggestions));
        Intent intent = new Intent("android.settings.WIFI_ADD_NETWORKS");
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("android.provider.extra.WIFI_NETWORK_LIST", list);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public final Intent parseResult(int resultCode, Intent intent) {
        FileLog.Log2.debugWithTag("WifiSuggestion", "parseResult resultCode: " + resultCode);
        // -1 is Activity.RESULT_OK; any other result code yields null.
        if (resultCode == -1) {
            return intent;
        }
        return null;
    }
}
