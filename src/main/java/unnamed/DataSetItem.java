/*
 * Declares what a chart data set provides: lookup of its entries by index, by x value with a
 * rounding choice or by pixel position; its minimum y value and axis dependency; and styling such
 * as colors, text sizes, form size, line width and dash effect, the value formatter, and the
 * visibility, highlight, value and icon flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据层接口, 与 纯数据 及 绘制信息 相关
 */

public interface DataSetItem<T extends ChartEntry> {

    void calcMinMax(float startX, float endX);

    boolean isHighlightEnabled();

    ChartStyle.ValueType getValueType();

    ArrayList getEntriesForXValue(float f);

    LineDashEffect getFormLineDashEffect();

    float getValueTextSize();

    int getColor(int index);

    float getFormSize();

    String getLabel();

    boolean isDrawValuesEnabled();

    ValueFormatter getValueFormatter();

    boolean isVisible();

    int getCount(int index);

    T getEntryForIndex(int i);

    float getTextSize();

    T getEntryForPixels(float x, float y);

    float getHighlightLineWidth();

    T getEntryForXValue(float x, float closestToY, EntrySearch.Rounding rounding);

    int getEntryCount();

    void setValueFormatter(ValueFormatter f);

    float getYMin();

    boolean isDrawIconsEnabled();

    boolean isDashedLineEnabled();

    int getIndexInEntries(T entry);

    List<Integer> getColors();

    ChartAxis.Dependency getAxisDependency();

    float getFormLineWidth();

    int getEntryIndex();

    float getXOffset();
}
