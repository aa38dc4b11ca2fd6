package com.klg.jclass.chart;

/** Stand-in for JClass Chart: the shape of a series' point symbols (0: none). */
public class JCSymbolStyle {

    protected int shape = 0;

    public int getShape() { return shape; }
    public void setShape(int shape) { this.shape = shape; }
}
