// Stand-in for MPAndroidChart's Legend: when enabled the chart draws one colour square and label per labelled data set below the axis.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
