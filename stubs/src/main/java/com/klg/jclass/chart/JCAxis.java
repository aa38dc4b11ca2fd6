package com.klg.jclass.chart;

import java.awt.Color;
import java.util.Date;

/**
 * Stand-in for JClass Chart: an axis, its range (from the data unless set), grid, title, value
 * labels and, for the extra axes that mark a threshold, the value of the other axis it is drawn
 * at. Annotation method 2 labels values as times (time unit in ms, format, base).
 */
public class JCAxis extends ChartInteriorRegion {

    public static final int VALUE = 0;
    public static final int TIME_LABELS = 2;

    protected boolean vertical = false;
    protected double min = Double.NaN;
    protected double max = Double.NaN;
    protected double origin = Double.NaN;
    protected boolean gridVisible = false;
    protected JCChartStyle gridStyle = new JCChartStyle();
    protected ChartText title = new ChartText();
    protected int annotationMethod = VALUE;
    protected long timeUnit = 1000L;
    protected String timeFormat = "HH:mm:ss";
    protected Date timeBase = new Date(0);
    protected double tickSpacing = Double.NaN;
    protected double gridSpacing = Double.NaN;
    protected JCValueLabel[] valueLabels = null;
    protected JCAxis placementAxis = null;
    protected double placementValue = 0;
    ChartDataView view = null;

    public boolean isVertical() { return vertical; }
    public void setVertical(boolean vertical) { this.vertical = vertical; }
    /** The axis' minimum: the one set, else the least value of the data it shows. */
    public double getMin() { return Double.isNaN(min) ? dataBound(true) : min; }
    public void setMin(double min) { this.min = min; }
    public double getMax() { return Double.isNaN(max) ? dataBound(false) : max; }
    public void setMax(double max) { this.max = max; }
    public double getOrigin() { return origin; }
    public void setOrigin(double origin) { this.origin = origin; }
    public boolean getGridVisible() { return gridVisible; }
    public void setGridVisible(boolean gridVisible) { this.gridVisible = gridVisible; }
    public JCChartStyle getGridStyle() { return gridStyle; }
    public ChartText getTitle() { return title; }
    public int getAnnotationMethod() { return annotationMethod; }
    public void setAnnotationMethod(int method) { annotationMethod = method; }
    public void setTimeUnit(long unit) { timeUnit = unit; }
    public void setTimeFormat(String format) { timeFormat = format; }
    public Date getTimeBase() { return timeBase; }
    public void setTimeBase(Date base) { timeBase = base; }
    public void setTickSpacing(double spacing) { tickSpacing = spacing; }
    public void setGridSpacing(double spacing) { gridSpacing = spacing; }
    public JCValueLabel[] getValueLabels() { return valueLabels; }
    public void setValueLabels(JCValueLabel[] labels) { valueLabels = labels; }

    private double dataBound(boolean least) {
        double[][] data = view == null || view.getDataSource() == null ? null
            : vertical ? view.getDataSource().yvalues : view.getDataSource().xvalues;
        double bound = Double.NaN;
        if (data != null)
            for (int s = 0; s < data.length; s++)
                for (int p = 0; data[s] != null && p < data[s].length; p++)
                    if (Double.isNaN(bound) || (least ? data[s][p] < bound : data[s][p] > bound))
                        bound = data[s][p];
        return bound;
    }

    /** The side of the chart the axis is drawn on. */
    public void setPlacement(int placement) {
        title.setPlacement(placement);
    }

    /** Draws this axis across the chart at the value of the other axis. */
    public void setPlacement(JCAxis axis, double value) {
        placementAxis = axis;
        placementValue = value;
    }

    public JCAxis getPlacementAxis() { return placementAxis; }
    public double getPlacementValue() { return placementValue; }

    /** The text of an axis value: its value label, a time, or the number. */
    public String format(double value) {
        if (valueLabels != null)
            for (int i = 0; i < valueLabels.length; i++)
                if (valueLabels[i] != null && valueLabels[i].getValue() == value)
                    return valueLabels[i].getText();
        if (annotationMethod == TIME_LABELS)
            return new java.text.SimpleDateFormat(timeFormat).format(new Date(timeBase.getTime() + (long) (value * timeUnit)));
        if (value == Math.rint(value) && Math.abs(value) < 1e12)
            return Long.toString((long) value);
        return String.valueOf(Math.round(value * 100) / 100.0);
    }

    public void setColor(Color c) { setForeground(c); }
}
