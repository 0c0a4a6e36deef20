// Stand-in for MPAndroidChart's IBarDataSet (com.github.mikephil.charting): the type of a bar chart's data sets.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
