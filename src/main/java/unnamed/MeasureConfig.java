package unnamed;

import de.zalriza.android.wlanapp.R;

/** Settings that every measuring diagram shares. */
public final class MeasureConfig {
    /** Text colours of the signal levels 0 (none) to 3 (good). */
    public static final int[] levelColors = {R.color.graph_legend_text, R.color.signal_level_weak, R.color.signal_level_fair, R.color.signal_level_good};

    /** How often the diagram expects a sample, in ms; the start of a measurement resets it. */
    public static long measureInterval = 200L;

    private MeasureConfig() {
    }
}
