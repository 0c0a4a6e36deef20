// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting): a value axis beside the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
