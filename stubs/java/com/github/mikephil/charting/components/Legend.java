// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting): one form and label per data set, drawn by the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { LINE }
    public enum LegendVerticalAlignment { BOTTOM }
    public enum LegendHorizontalAlignment { RIGHT }
    public enum LegendOrientation { HORIZONTAL }

    /**
     * The form starts as LINE and the horizontal alignment as RIGHT, where MPAndroidChart starts
     * with SQUARE and LEFT.
     */
    LegendForm form = LegendForm.LINE;
    LegendVerticalAlignment vertical = LegendVerticalAlignment.BOTTOM;
    LegendHorizontalAlignment horizontal = LegendHorizontalAlignment.RIGHT;
    LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    boolean drawInside;

    public void setForm(LegendForm f) { form = f; }
    public void setVerticalAlignment(LegendVerticalAlignment v) { vertical = v; }
    public void setHorizontalAlignment(LegendHorizontalAlignment h) { horizontal = h; }
    public void setOrientation(LegendOrientation o) { orientation = o; }
    public void setDrawInside(boolean inside) { drawInside = inside; }
    public boolean isDrawInsideEnabled() { return drawInside; }
}
