package unnamed;

import android.content.Context;

import de.zalriza.android.wlanapp.models.WifiFrequencyBand;

import java.util.List;

import kotlin.Pair;

/**
 * Every implementation decides for itself what hasPermission, isEnabled and isSupported mean.
 */
public interface ConfigurableItem extends WifiStateListener2 {
    boolean hasPermission(String str);

    List<ChannelInfo2> getItems();

    List<Pair<Integer, WifiFrequencyBand>> getEntries();

    String getLabel(Context context);

    boolean isEnabled();

    boolean isSupported();
}
