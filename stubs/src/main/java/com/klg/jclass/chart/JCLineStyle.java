package com.klg.jclass.chart;

import java.awt.Color;

/** Stand-in for JClass Chart: the colour of a line. */
public class JCLineStyle {

    protected Color color = Color.lightGray;

    public Color getColor() { return color; }
    public void setColor(Color color) { this.color = color; }
}
