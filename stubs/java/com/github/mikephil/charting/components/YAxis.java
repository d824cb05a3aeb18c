// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components): a vertical axis, left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mSpacePercent = 10f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }
}
