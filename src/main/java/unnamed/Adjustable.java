/*
 * Extends a chart data set with a scale and two boolean state flags.
 */
package unnamed;

public interface Adjustable<T extends im1> extends ChartDataSet<T> {

    float getScale();

    boolean isHighlighted();

    boolean isIndeterminate();
}
