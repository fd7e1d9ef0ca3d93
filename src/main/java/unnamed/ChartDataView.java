/*
 * Contract for a chart provider that exposes its data, its lowest and highest visible x values,
 * and alignment and marker-view hooks.
 */
package unnamed;

public interface ChartDataView extends ChartProvider {
    public abstract void applyAlignment(Alignment.Builder builder);

    public abstract cw5 createMarkerView(Alignment.Builder builder);

    public abstract ir getData();

    public abstract float getHighestVisibleX();

    public abstract float getLowestVisibleX();
}
