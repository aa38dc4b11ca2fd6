package com.klg.jclass.chart;

/** Stand-in for JClass Chart: one series of a data view, its label and style, and its points. */
public class ChartDataViewSeries {

    protected String label = null;
    protected JCChartStyle style;
    protected ChartDataView view;
    protected int index;

    ChartDataViewSeries(ChartDataView view, int index, JCChartStyle style) {
        this.view = view;
        this.index = index;
        this.style = style;
    }

    /** The index of this series' point whose x value is nearest to the value. */
    public int getX(double value) {
        double[][] x = view.getDataSource() == null ? null : view.getDataSource().xvalues;
        return nearest(x == null || index >= x.length ? null : x[index], value);
    }

    /** The index of this series' point whose y value is nearest to the value. */
    public int getY(double value) {
        double[][] y = view.getDataSource() == null ? null : view.getDataSource().yvalues;
        return nearest(y == null || index >= y.length ? null : y[index], value);
    }

    /** The x value of a point of this series (its index when the data source has no x values). */
    public double getX(int point) {
        return view.getDataSource() == null ? point : JCChart.xValue(view.getDataSource(), index, point);
    }

    public double getY(int point) {
        return view.getDataSource().yvalues[index][point];
    }

    /** The index of this series' last point, -1 when it has none. */
    public int getLastPoint() {
        double[][] y = view.getDataSource() == null ? null : view.getDataSource().yvalues;
        return y == null || index >= y.length || y[index] == null ? -1 : y[index].length - 1;
    }

    private static int nearest(double[] values, double value) {
        int best = 0;
        if (values != null)
            for (int i = 1; i < values.length; i++)
                if (Math.abs(values[i] - value) < Math.abs(values[best] - value))
                    best = i;
        return best;
    }

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public JCChartStyle getStyle() { return style; }
}
