// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): colour key of the labelled data sets, under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
