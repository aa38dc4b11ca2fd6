package com.klg.jclass.chart;

import com.klg.jclass.chart.data.JCDefaultDataSource;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JClass Chart: the data of a chart with its chart type, axes and one series (label
 * and style) per row of the data source.
 */
public class ChartDataView {

    /** Colours of new series, in turn. */
    static final Color[] COLORS = {Color.blue, Color.red, Color.green.darker(), Color.orange, Color.magenta,
        Color.cyan.darker(), Color.gray, Color.pink};

    protected JCChart chart;
    protected JCDefaultDataSource dataSource = null;
    protected int chartType;
    protected JCAxis xAxis = new JCAxis();
    protected JCAxis yAxis = new JCAxis();
    protected ArrayList series = new ArrayList();
    protected Color outlineColor = null;

    ChartDataView(JCChart chart, int chartType) {
        this.chart = chart;
        this.chartType = chartType;
        yAxis.setVertical(true);
        xAxis.view = this;
        yAxis.view = this;
    }

    public JCDefaultDataSource getDataSource() { return dataSource; }

    public void setDataSource(JCDefaultDataSource dataSource) {
        this.dataSource = dataSource;
        updateSeries();
        dataSource.addChartDataListener(new Runnable() {
            public void run() {
                updateSeries();
                chart.repaint();
            }
        });
    }

    /** One series for each row of y values (or series label), keeping the existing ones' styles. */
    void updateSeries() {
        int n = 0;
        if (dataSource != null)
            n = Math.max(dataSource.yvalues == null ? 0 : dataSource.yvalues.length,
                dataSource.seriesLabels == null ? 0 : dataSource.seriesLabels.length);
        while (series.size() < n) {
            JCChartStyle style = new JCChartStyle();
            style.setLineColor(COLORS[series.size() % COLORS.length]);
            ChartDataViewSeries s = new ChartDataViewSeries(this, series.size(), style);
            if (dataSource.seriesLabels != null && series.size() < dataSource.seriesLabels.length)
                s.setLabel(dataSource.seriesLabels[series.size()]);
            series.add(s);
        }
    }

    public int getChartType() { return chartType; }
    public void setChartType(int chartType) { this.chartType = chartType; }
    public JCAxis getXAxis() { return xAxis; }
    public JCAxis getYAxis() { return yAxis; }
    public List getSeries() { return series; }
    public int getNumSeries() { return series.size(); }
    public ChartDataViewSeries getSeries(int i) { return (ChartDataViewSeries) series.get(i); }

    /** The style of a series (of a pie's slice). */
    public JCChartStyle getChartStyle(int i) {
        return getSeries(i).getStyle();
    }

    public Color getOutlineColor() { return outlineColor; }
    public void setOutlineColor(Color c) { outlineColor = c; }
}
