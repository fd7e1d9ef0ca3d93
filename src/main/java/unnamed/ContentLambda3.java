/*
 * Stores the arguments for one StatusIconKt.InfoCard call and replays them each time it is
 * invoked. The first argument becomes the click action, and the second is ignored. The int
 * arguments are narrowed on storage and widened again in invoke.
 */
package unnamed;

public final class ContentLambda3 implements Function2 {
    public final String title;
    public final Modifier2 colors;
    public final CardVariant shape;
    public final boolean enabled;
    public final byte level;
    public final Integer tag;
    public final float weight;
    public final Action2 padding;
    public final short width;
    public final short height;

    public ContentLambda3(String title, Modifier2 colors, CardVariant shape, boolean enabled, int width, Integer tag, float weight, Action2 padding, int height, int i) {
        this.title = title;
        this.colors = colors;
        this.shape = shape;
        this.enabled = enabled;
        // The cast keeps the low 8 bits: 3 stays 3, while 300 becomes 44.
        this.level = (byte) width;
        this.tag = tag;
        this.weight = weight;
        this.padding = padding;
        this.width = (short) height;
        this.height = (short) i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        String title = this.title;
        Modifier2 colors = this.colors;
        CardVariant shape = this.shape;
        boolean enabled = this.enabled;
        int level = this.level;
        Integer tag = this.tag;
        float weight = this.weight;
        Action2 padding = this.padding;
        CacheEvent clickAction = (CacheEvent) arg0;
        // Sets the lowest bit of the stored value before IntUtils.updateFlags; for example, 4
        // becomes 5 and 5 stays 5.
        int i4 = IntUtils.updateFlags(this.width | 1);
        int i5 = this.height;
        StatusIconKt.InfoCard(title, colors, shape, enabled, level, tag, weight, padding, clickAction, i4, i5);
        // The call runs for its effect, so the shared UnitValue instance is returned.
        return UnitValue.instance;
    }
}
