// Stand-in for MPAndroidChart's LimitLine (com.github.mikephil.charting): only used as a field type.
package com.github.mikephil.charting.components;

/**
 * Empty here, while MPAndroidChart's LimitLine holds a limit value, a label and line styling.
 */
public class LimitLine {
}
