package com.klg.jclass.chart;

import java.awt.Color;

/**
 * Stand-in for JClass Chart: how a series (or an axis grid) is drawn: line, fill and symbol
 * colours and the symbol's size and shape.
 */
public class JCChartStyle {

    protected JCLineStyle lineStyle = new JCLineStyle();
    protected JCSymbolStyle symbolStyle = new JCSymbolStyle();
    protected Color fillColor = null;
    protected Color symbolColor = null;
    protected int symbolSize = 0;
    protected int fillPattern = 0;

    public JCLineStyle getLineStyle() { return lineStyle; }
    public JCSymbolStyle getSymbolStyle() { return symbolStyle; }
    public Color getLineColor() { return lineStyle.getColor(); }
    public void setLineColor(Color c) { lineStyle.setColor(c); }
    public Color getFillColor() { return fillColor != null ? fillColor : lineStyle.getColor(); }
    public void setFillColor(Color c) { fillColor = c; }
    public Color getSymbolColor() { return symbolColor; }
    public void setSymbolColor(Color c) { symbolColor = c; }
    public int getFillPattern() { return fillPattern; }
    public void setFillPattern(int pattern) { fillPattern = pattern; }
    public int getSymbolSize() { return symbolSize; }
    public void setSymbolSize(int size) { symbolSize = size; }
}
