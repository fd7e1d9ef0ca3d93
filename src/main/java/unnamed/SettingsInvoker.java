package unnamed;

/**
 * Holds the arguments for one SettingsRunner.compose call and replays them each time E runs.
 */
public final class SettingsInvoker implements c52 {
    public final String key;
    public final String value;
    public final int option;
    public final Integer limit;
    public final boolean enabled;
    public final String tag;
    public final Action2 policy;
    public final int bits;

    public SettingsInvoker(String key, String value, int option, Integer limit, boolean enabled, String tag, Action2 policy, int bits) {
        this.key = key;
        this.value = value;
        this.option = option;
        this.limit = limit;
        this.enabled = enabled;
        this.tag = tag;
        this.policy = policy;
        this.bits = bits;
    }

    @Override
    public final Object E(Object second, Object third) {
        CacheEvent cacheEvent = (CacheEvent) second;
        third.getClass();
        // Bit 0 of bits is always set before adjustFlags. The third argument only has to be
        // non-null.
        SettingsRunner.compose(this.key, this.value, this.option, this.limit, this.enabled, this.tag, this.policy, cacheEvent, IntUtils.adjustFlags(this.bits | 1));
        return UnitValue.instance;
    }
}
