// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data): the data sets a LineChart draws.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {

    private final List<LineDataSet> mDataSets;

    public LineData() {
        mDataSets = new ArrayList<>();
    }

    public LineData(LineDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public LineData(List<LineDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public void addDataSet(LineDataSet set) {
        mDataSets.add(set);
    }

    public boolean removeDataSet(LineDataSet set) {
        return mDataSets.remove(set);
    }

    public LineDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }

    public void addEntry(Entry e, int dataSetIndex) {
        LineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null) {
            set.addEntry(e);
        }
    }

    public void notifyDataChanged() {
        for (LineDataSet set : mDataSets) {
            set.calcMinMax();
        }
    }

    public void setDrawValues(boolean enabled) {
        for (LineDataSet set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void clearValues() {
        mDataSets.clear();
    }

    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) {
            min = Math.min(min, set.getXMin());
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) {
            max = Math.max(max, set.getXMax());
        }
        return max;
    }

    public float getYMin() {
        return getYMin(null);
    }

    public float getYMax() {
        return getYMax(null);
    }

    /** Smallest y of the sets on the given axis (all sets for null). */
    public float getYMin(YAxis.AxisDependency axis) {
        // With no set on the given axis this stub returns Float.MAX_VALUE (getYMax gives
        // -Float.MAX_VALUE); the library falls back to the other axis's value, which LineChart
        // here does itself.
        float min = Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) {
            if (axis == null || set.getAxisDependency() == axis) {
                min = Math.min(min, set.getYMin());
            }
        }
        return min;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) {
            if (axis == null || set.getAxisDependency() == axis) {
                max = Math.max(max, set.getYMax());
            }
        }
        return max;
    }
}
