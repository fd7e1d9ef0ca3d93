package unnamed;

/** Which rows the legend of a measurement chart shows, as DeviceInfoBinding reads the bits. */
public final class LegendModel {
    public final int flags;

    public LegendModel(int flags) {
        this.flags = flags;
    }
}
