package com.klg.jclass.chart;

import java.awt.Color;
import java.awt.Font;

/**
 * Stand-in for JClass Chart (commercial, not served): a region of a chart, such as the plot area
 * or an axis title, with its font, colours and position (-1: laid out by the chart).
 */
public class ChartInteriorRegion {

    protected Font font = null;
    protected Color foreground = Color.black;
    protected Color background = null;
    protected int top = -1;
    protected int left = -1;
    protected boolean visible = true;

    public Font getFont() { return font; }
    public void setFont(Font font) { this.font = font; }
    public Color getForeground() { return foreground; }
    public void setForeground(Color foreground) { this.foreground = foreground; }
    public Color getBackground() { return background; }
    public void setBackground(Color background) { this.background = background; }
    public int getTop() { return top; }
    public void setTop(int top) { this.top = top; }
    public int getLeft() { return left; }
    public void setLeft(int left) { this.left = left; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
}
