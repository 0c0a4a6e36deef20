// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting): the chart's description switch; the code gives it no text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
