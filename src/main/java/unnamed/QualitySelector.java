/*
 * Immutable pairing of an ordered list of preferred video qualities with a fallback strategy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QualitySelector {

    public final List<VideoQualities> preferredQualities;

    public final RuleStrategy fallbackStrategy;

    public QualitySelector(final List<VideoQualities> preferredQualities, final RuleStrategy fallbackStrategy) {
        // Rejects only an empty list combined with NoFallback.instance; either one alone is
        // accepted.
        VisibilityUtils.check("No preferred quality and fallback strategy.", !preferredQualities.isEmpty() || fallbackStrategy != NoFallback.instance);
        // Copies before wrapping, so later changes to the caller's list do not show here.
        this.preferredQualities = Collections.unmodifiableList(new ArrayList<VideoQualities>(preferredQualities));
        this.fallbackStrategy = fallbackStrategy;
    }

    @Override
    public final String toString() {
        return "QualitySelector{preferredQualities=" + preferredQualities + ", fallbackStrategy=" + fallbackStrategy + "}";
    }
}
