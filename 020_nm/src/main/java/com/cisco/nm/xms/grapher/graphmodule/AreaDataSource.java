/*
 * Feeds a JClass chart with a fixed set of series, each held as a row of x values and a row of y
 * values. The constructors size the rows and zero-fill them through reset. Each plotGraph call
 * then copies values for the series starting at mValueOffset from the caller's arrays into those
 * rows and fires one chart data event. The single-array plotGraph scrolls a window of nPoints
 * values, while the two-dimensional forms replace whole series. Pausing only stores a flag and
 * wakes a waiting thread.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.data.JCDefaultDataSource;

class AreaDataSource extends JCDefaultDataSource implements
                                                 GraphDataSourceInterface {

    /**
     * Points kept per series; every row that reset allocates has this length.
     */
    private int nPoints;
    /**
     * mNumValues series are plotted, read from input entries starting at index mValueOffset; e.g.
     * an offset of 2 with 3 values reads input indexes 2, 3 and 4.
     */
    private int mNumValues;
    private int mValueOffset;
    protected boolean dead = false;
    private double[] ydata;

    private boolean paused = false;
    protected JCChart chart;
    double mMinTh;
    String mMinThColor;
    double mMaxTh;
    String mMaxThColor;

    protected  final String[] lbls = { "Test", "Test2" };
    public  double[][] xData = {
                                     { 0, 10, 20, 30, 40, 50, 60 }
                               };
    public  double[][] yData = {
                                     { 3, 2, 1, 1.5, 1.45, 1.43, 1.42 }
                               };
    public  String[][] pLabels = {
                                    {"<html><FONT color=\"#000000\" size=\"2\">abc<br></FONT><html>","<html><FONT color=\"#000000\" size=\"2\"><br>bcd</FONT><html>","<html><FONT color=\"#000000\" size=\"2\">cde<br></FONT><html>","<html><FONT color=\"#000000\" size=\"2\"><br>xyz</FONT><html>","<html><FONT color=\"#000000\" size=\"2\">uvw<br></FONT><html>","<html><FONT color=\"#000000\" size=\"2\"><br>fgh</FONT><html>","<html><FONT color=\"#000000\" size=\"2\">ghi<br></FONT><html>","<html><FONT color=\"#000000\" size=\"2\"><br>hij</FONT><html>","<html><FONT color=\"#000000\" size=\"2\">ijk<br></FONT><html>","<html><FONT color=\"#000000\" size=\"2\"><br>jkl</FONT><html>"
                                 }
                                 };

    /**
     * Construction time in milliseconds, taken as zero when x values are derived from elapsed
     * time.
     */
    double init_time;

    public AreaDataSource(JCChart c, int numpoints, int numvalues, int valueOffset, String[] lbls, String legendTitle, double minThreshold, double maxThreshold, String minThresholdColor, String maxThresholdColor) {
        super(null, null, null, lbls, legendTitle);
        chart = c;
        nPoints  = numpoints;
        init_time = System.currentTimeMillis();
        mNumValues = numvalues;
        mValueOffset = valueOffset;
        mMinTh =  minThreshold;
        mMinThColor = minThresholdColor;
        mMaxTh = maxThreshold;
        mMaxThColor = maxThresholdColor;
        // reset allocates the zero-filled rows that plotGraph writes into, so it must run before
        // any plot.
        reset();
    }

    public AreaDataSource(JCChart c,double[][] xd, double[][] yd, int numpoints, int numvalues, int valueOffset, String[] lbls) {
        super(xd, yd, null, lbls, "Line Chart");
        chart = c;
        nPoints  = numpoints;
        init_time = System.currentTimeMillis();
        mNumValues = numvalues;
        mValueOffset = valueOffset;
        seriesLabels = lbls;
        reset();
    }

    public void stop() {};

    private void reset() {
        // Kept at zero, so rows are allocated for exactly mNumValues series.
        int thvalues =  0;

        xvalues = new double[mNumValues+thvalues][nPoints];
        yvalues = new double[mNumValues+thvalues][nPoints];

        for (int j = 0; j < mNumValues + thvalues; j++)
        for (int i = 0; i < nPoints; i++) {
            xvalues[j][i] = 0;
            yvalues[j][i] = 0;
        }
    }

    /**
     * Changing the window size discards every plotted point, because reset builds new zeroed rows.
     */
    public synchronized void setNumPoints(int nPoints) {
        this.nPoints = nPoints;
        reset();
        fireChartDataEvent(12,0,0);
    }

    /**
     * Pausing updates
     */
    public synchronized void pause(boolean b) {
      paused = b;
      if (!b) {
        // Only unpausing wakes a thread waiting on this object's monitor; pausing just sets the
        // flag.
        notify();
      }
    }
    public void pause() {
      pause(true);
    }
    public void unpause() {
      pause(false);
    }
    public void startDataSource() {
    }
    /**
    * plot the graph
    */
    public void plotGraph(double[] xvalue, double[] yvalue) {

      // Each series scrolls by one place: values shift left and the new value fills the last slot,
      // e.g. the row {1, 2, 3} with new value 4 becomes {2, 3, 4}. Rows must be non-empty, because
      // the last index is length - 1.
      for (int i = 0; i < mNumValues ; i++) {
        System.arraycopy(yvalues[i], 1, yvalues[i], 0, yvalues[i].length - 1);
        int t = yvalues[i].length - 1;
        yvalues[i][yvalues[i].length - 1] = yvalue[mValueOffset+i];
        System.arraycopy(xvalues[i], 1, xvalues[i], 0, xvalues[i].length - 1);
        double time = System.currentTimeMillis();
        // An empty x array means no x values were given, so x becomes the seconds since
        // construction, e.g. 2500 ms elapsed gives 2.5.
        if (xvalue.length != 0) {
            xvalues[i][xvalues[i].length - 1] = xvalue[mValueOffset+i];
        }else {
            xvalues[i][xvalues[i].length - 1] = (time - init_time) / 1000;
        }
        ChartDataViewSeries series = (chart
            .getDataView(0)).getSeries(0);
        JCAxis xaxis = (chart
        .getDataView(0)).getXAxis();
        int xfirst = series.getX(xaxis.getMin());
        int xlast = series.getX(xaxis.getMax());

        if (xvalues[i][xfirst] - 10 > 0) {
        }

      }
      // A single event follows the update of all series, rather than one event per series.
      fireChartDataEvent(12,0,0);
    }

    public void plotGraph( double[] yvalue) {
        // Passing an empty x array selects the elapsed-time x values.
        plotGraph(new double[0],yvalue);
    }

    public void plotGraph(double[][] xvalue, double[][] yvalue) {
        // The input must hold at least mValueOffset + mNumValues rows, or indexing throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mNumValues ; i++) {
            int loopLen =0;
            // At most nPoints y values are copied, so a longer input row is cut short and a
            // shorter one leaves the remaining old values in place.
            if (nPoints < yvalue[mValueOffset+i].length)
                loopLen = nPoints;
            else
                loopLen = yvalue[mValueOffset+i].length;
            for (int j = 0; j < loopLen; j++) {
                yvalues[i][j] = yvalue[mValueOffset+i][j];
                // Once any y value is copied, the x row becomes the caller's own array, not a
                // copy, so later changes to that array reach the chart data and its length may
                // differ from nPoints.
                xvalues[i] = xvalue[mValueOffset+i];
            }
            ChartDataViewSeries series = (chart
                .getDataView(0)).getSeries(0);
            JCAxis xaxis = (chart
            .getDataView(0)).getXAxis();
            int xfirst = series.getX(xaxis.getMin());
            int xlast = series.getX(xaxis.getMax());
            if (xvalues[i][xfirst] - 10 > 0) {
            }
        }
        JCAxis xaxis = (chart.getDataView(0)).getXAxis();
        fireChartDataEvent(12,0,0);
    }
    public void plotGraph(double[][] xvalue, double[][] yvalue, String[][] plabels) {

        // A null label array leaves the x axis annotation and the point labels unchanged.
        if (plabels != null) {
             // annotate the X axis with the point labels
             JCAxis xaxis = (chart.getDataView(0)).getXAxis();
             xaxis.setAnnotationMethod(3);
        }
        for (int i = 0; i < mNumValues ; i++) {
            // Both rows are taken by reference from the caller's arrays, replacing the rows that
            // reset built, whatever their length.
            yvalues[i] = yvalue[mValueOffset+i];
            for( int h=0;h<yvalues[i].length;h++) {
            }
            xvalues[i] = xvalue[mValueOffset+i];
            ChartDataViewSeries series = (chart
                .getDataView(0)).getSeries(0);
            JCAxis xaxis = (chart
            .getDataView(0)).getXAxis();
            int xfirst = series.getX(xaxis.getMin());
            int xlast = series.getX(xaxis.getMax());
            if (xvalues[i][xfirst] - 10 > 0) {
            }

            // pointLabels is reassigned on each pass, so after the loop it holds the labels of the
            // last series plotted.
            if (plabels != null )
                pointLabels = plabels[mValueOffset+i];
        }
        fireChartDataEvent(12,0,0);
    }



}
