/*
 * Composable callback that draws a label with an optional icon resource. It passes the stored
 * flags through and then returns the unit value.
 */
package unnamed;

public final class LabelledComposableLambda implements Function2 {
    public final String label;
    public final int changedFlags;
    public final Integer iconRes;
    public final byte defaultFlags;

    public LabelledComposableLambda(String label, Integer iconRes, int changedFlags, int defaultFlags) {
        this.label = label;
        this.iconRes = iconRes;
        this.changedFlags = changedFlags;
        // Only the low eight bits of defaultFlags survive this cast.
        this.defaultFlags = (byte) defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 of the stored changed flags is set before they are converted by
        // updateChangedFlags.
        TextComposables.drawLabel(label, this.iconRes, (CacheEvent) composer, IntUtils.updateChangedFlags(changedFlags | 1), this.defaultFlags);
        return UnitValue.instance;
    }
}
