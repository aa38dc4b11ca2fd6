package com.klg.jclass.chart.data;

import java.util.ArrayList;

/**
 * Stand-in for JClass Chart (commercial, not served): chart data held in arrays, one row of x
 * and y values per series, with the series' and points' labels. A subclass changes the arrays
 * and calls fireChartDataEvent, after which the charts that show it draw the new data.
 */
public class JCDefaultDataSource {

    public static final int RELOAD = 12;

    public double[][] xvalues;
    public double[][] yvalues;
    public String[] pointLabels;
    public String[] seriesLabels;
    public String name;

    protected ArrayList listeners = new ArrayList();

    public JCDefaultDataSource() {
    }

    public JCDefaultDataSource(double[][] xvalues, double[][] yvalues, String[] pointLabels, String[] seriesLabels,
        String name) {
        this.xvalues = xvalues;
        this.yvalues = yvalues;
        this.pointLabels = pointLabels;
        this.seriesLabels = seriesLabels;
        this.name = name;
    }

    public double[][] getXData() { return xvalues; }
    public double[][] getYData() { return yvalues; }
    public String[] getPointLabels() { return pointLabels; }
    public String[] getSeriesLabels() { return seriesLabels; }
    public String getName() { return name; }

    /** A listener (a chart's data view) runs when the data changes. */
    public void addChartDataListener(Runnable listener) {
        listeners.add(listener);
    }

    public void fireChartDataEvent(int type, int series, int point) {
        for (int i = 0; i < listeners.size(); i++)
            ((Runnable) listeners.get(i)).run();
    }
}
