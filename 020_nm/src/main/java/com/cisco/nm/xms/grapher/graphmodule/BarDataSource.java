/*
 * Keeps a sliding window of x and y values for each series and pushes it to a JClass chart. The
 * constructor stores the chart and the sizes, then reset allocates mNumValues rows of nPoints
 * zeros. Each plotGraph call reads its rows from the incoming arrays starting at column
 * mValueOffset. It then refits the x axis, and the y axis when no minimum is fixed, using series 0
 * of data view 0, and fires one chart data event after all rows are done.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCValueLabel;
import com.klg.jclass.chart.data.JCDefaultDataSource;

class BarDataSource extends JCDefaultDataSource implements
        GraphDataSourceInterface {
    /**
     * The chart must be set before any plotGraph call, since every overload reads its data view
     * and axes.
     */
    public BarDataSource(JCChart c, int numpoints, int numvalues, int valueoffset, double miny, double maxy, String lbls[], String legendtitle, double minthreshold, double maxthreshold, String minthresholdcolor, String maxthresholdcolor)
    {
        super(null, null, null, null, legendtitle);
        chart = c;
        dead = false;
        nPoints = numpoints;
        // Baseline for elapsed time: a sample plotted 2500 ms after construction without x values
        // gets x = 2.5.
        init_time = System.currentTimeMillis();
        mNumValues = numvalues;
        mValueOffset = valueoffset;
        mMiny = miny;
        mMaxy = maxy;
        seriesLabels = lbls;
        mMinTh = minthreshold;
        mMinThColor = minthresholdcolor;
        mMaxTh = maxthreshold;
        mMaxThColor = maxthresholdcolor;
        reset();

    }

    public void stop()
    {
    }

    private void reset()
    {
        int thvalues = 0;

        // thvalues is 0, so no rows exist for threshold lines; the chart draws them as marker axes.
        xvalues = new double[mNumValues + thvalues][nPoints];
        yvalues = new double[mNumValues + thvalues][nPoints];
        for (int j = 0; j < mNumValues + thvalues; j++)
            for (int i = 0; i < nPoints; i++)
            {
                xvalues[j][i] = 0.0D;
                yvalues[j][i] = 0.0D;
            }

    }

    /**
     * Resizing goes through reset, so all plotted values are discarded rather than kept or
     * truncated.
     */
    public synchronized void setNumPoints(int nPoints)
    {
        this.nPoints = nPoints;
        reset();
        fireChartDataEvent(12, 0, 0);
    }

    /**
     * Synchronized because notify needs this object's monitor; unpausing wakes one thread waiting
     * on it, if any.
     */
    public synchronized void pause(boolean isPaused)
    {
        paused = isPaused;
        if (!isPaused)
            notify();
    }

    public void pause()
    {
        pause(true);
    }

    public void unpause()
    {
        pause(false);
    }

    public void startDataSource()
    {
    }

    /**
     * Appends one sample per series; newyvalues, and newxvalues when not empty, need at least
     * mValueOffset + mNumValues entries.
     */
    public void plotGraph(double newxvalues[], double newyvalues[])
    {
        int i = 0;
        for (i = 0; i < mNumValues; i++)
        {
            // Drops the oldest value and makes room at the end: with nPoints 3, row [1, 2, 3] plus
            // a new 4 becomes [2, 3, 4].
            System.arraycopy(yvalues[i], 1, yvalues[i], 0, yvalues[i].length - 1);
            yvalues[i][yvalues[i].length - 1] = newyvalues[mValueOffset + i];

            double time = System.currentTimeMillis();
            System.arraycopy(xvalues[i], 1, xvalues[i], 0, xvalues[i].length - 1);


            if(newxvalues.length != 0)
                xvalues[i][xvalues[i].length - 1] = newxvalues[mValueOffset + i];
            else
                xvalues[i][xvalues[i].length - 1] = (time - init_time) / 1000D;

            ChartDataViewSeries series = chart.getDataView(0).getSeries(0);
            JCAxis xaxis = chart.getDataView(0).getXAxis();
            // The series indices found at the current axis bounds pick the first and last x values
            // used to refit the axis.
            int xfirst = series.getX(xaxis.getMin());
            int xlast = series.getX(xaxis.getMax());
            // The x axis gets 10 units of padding below unless that would reach zero or less: a
            // first x of 25 gives a minimum of 15, while a first x of 4 stays 4.
            if(xvalues[i][xfirst] - 10D > 0.0D)
                xaxis.setMin(xvalues[i][xfirst] - 10D);
            else
                xaxis.setMin(xvalues[i][xfirst]);
            xaxis.setMax(xvalues[i][xlast] + 10D);
            // A mMiny of -1 means no fixed y minimum, so the y axis follows the lowest value with
            // the same 10-unit padding, or starts at zero.
            if(mMiny == -1D)
            {
                JCAxis yaxis = chart.getDataView(0).getYAxis();
                // the lowest value of the rows so far, so that no bar is below the axis
                double low = lowest(i);
                // For example, a lowest value of 35 gives 25, 6 gives 0, and -3 gives -3.
                if(low - 10D > 0.0D)
                {
                    yaxis.setMin(low - 10D);
                    yaxis.setOrigin(low - 10D);
                } else
                {
                    yaxis.setMin(Math.min(low, 0D));
                    yaxis.setOrigin(Math.min(low, 0D));
                }
            }
        }

        fireChartDataEvent(12, 0, 0);
    }

    /** The least value of rows 0 to last. */
    private double lowest(int last)
    {
        // Starting at Double.MAX_VALUE lets the first element win; a larger last covers more rows,
        // so later series widen the search.
        double low = Double.MAX_VALUE;
        for (int j = 0; j <= last; j++)
            for (int k = 0; k < yvalues[j].length; k++)
                low = Math.min(low, yvalues[j][k]);
        return low;
    }

    public void plotGraph(double newyvalues[])
    {
        double dummyxvalue[] = new double[0];
        plotGraph(dummyxvalue,newyvalues);
    }

    /**
     * Overwrites the leading y values of each row instead of shifting. The x rows become the
     * caller's own arrays, so later changes by the caller show through. If a y row is empty, the
     * loop does not run and the old x row stays.
     */
    public void plotGraph(double newxvalues[][], double newyvalues[][])
    {
        int i = 0;
        for (i = 0; i < mNumValues; i++)
        {
            int arrLen = 0;

            // arrLen is the smaller of nPoints and the row length: with nPoints 60, a row of 100
            // values copies 60, and a row of 40 leaves slots 40 to 59 holding old data.
            if(nPoints < newyvalues[mValueOffset + i].length)
                arrLen = nPoints;
            else
                arrLen = newyvalues[mValueOffset + i].length;


            for (int j = 0; j < arrLen; j++)
            {
                yvalues[i][j] = newyvalues[mValueOffset + i][j];
                xvalues[i] = newxvalues[mValueOffset + i];
            }

            ChartDataViewSeries series = chart.getDataView(0).getSeries(0);
            JCAxis xaxis = chart.getDataView(0).getXAxis();
            int xfirst = series.getX(xaxis.getMin());
            int xlast = series.getX(xaxis.getMax());

            if(xvalues[i][xfirst] - 10D > 0.0D)
                xaxis.setMin(xvalues[i][xfirst] - 10D);
            else
                xaxis.setMin(xvalues[i][xfirst]);
            xaxis.setMax(xvalues[i][xlast] + 10D);

            if(mMiny == -1D)
            {
                JCAxis yaxis = chart.getDataView(0).getYAxis();
                // the lowest value of the rows so far, so that no bar is below the axis
                double low = lowest(i);

                if(low - 10D > 0.0D)
                {
                    yaxis.setMin(low - 10D);
                    yaxis.setOrigin(low - 10D);
                } else
                {
                    yaxis.setMin(Math.min(low, 0D));
                    yaxis.setOrigin(Math.min(low, 0D));
                }
            }
        }

        fireChartDataEvent(12, 0, 0);
    }

    /**
     * Rows become the caller's arrays as a whole, so their length is no longer tied to nPoints.
     * All rows share one x axis, so when pointlabels is given, the labels of the last row are the
     * ones left on the axis. Each label row must not be longer than its x row.
     */
    public void plotGraph(double newxvalues[][], double newyvalues[][], String pointlabels[][])
    {
        int i = 0;
        for (i = 0; i < mNumValues; i++)
        {
            yvalues[i] = newyvalues[mValueOffset + i];
            for (int h = 0; h < yvalues[i].length; h++);
            xvalues[i] = newxvalues[mValueOffset + i];
            ChartDataViewSeries series = chart.getDataView(0).getSeries(0);
            JCAxis xaxis = chart.getDataView(0).getXAxis();

            int xfirst = series.getX(xaxis.getMin());
            series.getX(xaxis.getMax());
            if(xvalues[i][xfirst] - 10D > 0.0D);

            if(pointlabels != null)
            {
                JCValueLabel alabel[] = new JCValueLabel[pointlabels[mValueOffset + i].length];
                for(int k = 0; k < pointlabels[mValueOffset + i].length; k++)
                    alabel[k] = new JCValueLabel(newxvalues[mValueOffset + i][k], pointlabels[mValueOffset + i][k], xaxis);

                xaxis.setAnnotationMethod(1);
                xaxis.setValueLabels(alabel);
            } else
            {
                xaxis.setAnnotationMethod(0);
            }
        }

        fireChartDataEvent(12, 0, 0);
    }

    protected boolean dead;
    private int nPoints;
    private int mNumValues;
    private int mValueOffset;
    private int mYMin;
    private double ydata[];
    private String pointLabels[];
    double init_time;
    private double mMiny;
    private double mMaxy;
    private boolean paused;
    protected JCChart chart;
    double mMinTh;
    String mMinThColor;
    double mMaxTh;
    String mMaxThColor;
}
