package com.klg.jclass.chart;

/** Stand-in for JClass Chart: a point of a chart, by its data view, series and index. */
public class JCDataIndex {

    protected ChartDataView view;
    protected ChartDataViewSeries series;
    protected int seriesIndex;
    protected int point;

    public JCDataIndex(ChartDataView view, ChartDataViewSeries series, int seriesIndex, int point) {
        this.view = view;
        this.series = series;
        this.seriesIndex = seriesIndex;
        this.point = point;
    }
}
