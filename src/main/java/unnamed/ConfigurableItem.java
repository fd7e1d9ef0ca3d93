package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Every implementation decides for itself what accepts, isEnabled and isSupported mean.
 */
public interface ConfigurableItem extends WifiStateListener2 {
    boolean accepts(String str);

    ArrayList getOptions();

    List getEntries();

    String getLabel(Context context);

    boolean isEnabled();

    boolean isSupported();
}
