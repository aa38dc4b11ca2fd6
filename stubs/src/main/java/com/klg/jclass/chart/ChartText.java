package com.klg.jclass.chart;

/**
 * Stand-in for JClass Chart: a text of a chart (an axis title), its rotation (0: none, 3: read
 * bottom to top) and placement.
 */
public class ChartText extends ChartInteriorRegion {

    protected String text = "";
    protected int rotation = 0;
    protected int placement = 0;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getRotation() { return rotation; }
    public void setRotation(int rotation) { this.rotation = rotation; }
    public int getPlacement() { return placement; }
    public void setPlacement(int placement) { this.placement = placement; }
}
