/*
 * Holds chart data for a live-updating area chart as one pair of x and y buffers per series,
 * created by reset. Each series i reads input row or index mValueOffset + i, so one sample array
 * can feed several charts. The plotGraph overloads either push one new point per series, dropping
 * the oldest, or replace the series with caller arrays. Every update ends with
 * fireChartDataEvent(12, ...) so the chart redraws.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.data.JCDefaultDataSource;

/* 
  This class extends JCDefaultDataSource & adds the
  functions required by the real time chart generator.
  It also implements the interface GraphDataSourceInterface to plot Area Charts
 */
class AreaDataSource extends JCDefaultDataSource
	implements GraphDataSourceInterface
{
	private int nPoints;	
    /**
     * With offset 2 and 3 values, series 0 to 2 read input rows 2, 3 and 4, so the input must hold
     * at least offset + count entries.
     */
    private int mNumValues;		
    private int mValueOffset;
    
	protected boolean dead = false;	

	private double ydata[];
	private boolean paused = false;
	protected JCChart chart;
    // Threshold Data
    double mMinTh;             
    String mMinThColor;
    double mMaxTh;
    String mMaxThColor; 

    protected final String[] lbls = new String[] { "Test", "Test2" };
    public double[][] xData = new double[][] {{0, 10, 20, 30, 40, 50, 60}};
    public double[][] yData = new double[][] {{3,2,1,1.5,1.45,1.43,1.42}};
    public String[][] pLabels = new String[][] {{"<html><FONT color=\"#000000\" size=\"2\">abc<br></FONT><html>", 
               "<html><FONT color=\"#000000\" size=\"2\"><br>bcd</FONT><html>",
                "<html><FONT color=\"#000000\" size=\"2\">cde<br></FONT><html>", 
               "<html><FONT color=\"#000000\" size=\"2\"><br>xyz</FONT><html>",
               "<html><FONT color=\"#000000\" size=\"2\">uvw<br></FONT><html>", 
               "<html><FONT color=\"#000000\" size=\"2\"><br>fgh</FONT><html>",
                "<html><FONT color=\"#000000\" size=\"2\">ghi<br></FONT><html>", 
               "<html><FONT color=\"#000000\" size=\"2\"><br>hij</FONT><html>",	
               "<html><FONT color=\"#000000\" size=\"2\">ijk<br></FONT><html>", 
               "<html><FONT color=\"#000000\" size=\"2\"><br>jkl</FONT><html>"}};


	/**
	 * In milliseconds; plotGraph subtracts it to get x in seconds, e.g. a sample 2500 ms after
	 * construction gets x = 2.5.
	 */
	double init_time;

	public AreaDataSource(JCChart c, int numpoints, int numvalues, 
			int valueOffset, String[] lbls, String legendTitle,
			double minThreshold, double maxThreshold, String minThresholdColor, 
			String maxThresholdColor)
	{

		// Null arrays are passed because reset allocates zero-filled nPoints buffers right after;
		// the legend title is wrapped in bold black HTML.
		super((double [][])null, (double [][])null, (String [][])null, lbls, 
				"<html><FONT color=\"#000000\"><b>" + legendTitle + "</b></FONT></html>");
		chart = c;
		nPoints = numpoints;
		init_time = System.currentTimeMillis();
		mNumValues = numvalues;
		mValueOffset = valueOffset;
        mMinTh = minThreshold;
        mMinThColor = minThresholdColor;
        mMaxTh = maxThreshold;                         
        mMaxThColor = maxThresholdColor;
		
		
		reset();
	}

	public AreaDataSource(JCChart c, double[][] xd, double[][] yd, 
			int numpoints, int numvalues, int valueOffset, String[] lbls)
	{
		super(xd, yd, (String [][]) null, lbls, "Line Chart");
		chart = c;
		nPoints = numpoints;
		init_time = System.currentTimeMillis();
		mNumValues = numvalues;
		mValueOffset = valueOffset;
		seriesLabels = lbls;
		// reset assigns new zero-filled buffers, so the xd and yd arrays do not stay as the
		// chart's data.
		reset();
	}

	public void pause()
	{
		pause(true);
	}

	/**
	 * Synchronized so notify holds this object's monitor; unpausing wakes one thread waiting on
	 * it.
	 */
	public synchronized void pause(boolean b)
	{
		paused = b;
		if (!b)
		{
			this.notify();
		}
	}

	public void plotGraph(double[] yvalue)
	{
		// An empty x array makes plotGraph use elapsed seconds as the x value.
		plotGraph(new double[0], yvalue);	
	}

	public void plotGraph(double[] xvalue, double[] yvalue)
	{
		for (int i = 0; i < mNumValues; i++)
		{
			// Shifts the buffer left by one, so [1,2,3] with new value 4 becomes [2,3,4].
			System.arraycopy(yvalues[i], 1, yvalues[i], 0, yvalues[i].length - 1);
			int t = yvalues[i].length - 1;
			yvalues[i][yvalues[i].length-1] = yvalue[mValueOffset + i];
			System.arraycopy(xvalues[i], 1, xvalues[i], 0, xvalues[i].length - 1);
			// Here we find the time value from the system and make it into 
			// seconds - this is approximately the time after we 
			// started the chart
			double time = System.currentTimeMillis();
			// A supplied x array is indexed with the same offset as the y values.
			if(xvalue.length != 0)
				xvalues[i][xvalues[i].length - 1] = xvalue[mValueOffset + i];
			else
				xvalues[i][xvalues[i].length - 1] = (time - init_time)/1000;	

			ChartDataViewSeries series = chart.getDataView(0).getSeries(0);
			JCAxis xaxis = chart.getDataView(0).getXAxis();
			int xfirst = series.getX(xaxis.getMin());
			int xlast = series.getX(xaxis.getMax());
			double d = xvalues[i][xfirst];
		}
		// 12: all chart data changed
		fireChartDataEvent(12, 0, 0);
	}


	public void plotGraph(double[][] xvalue, double[][] yvalue)
	{
		int loopLen = 0;
		for (int i = 0; i < mNumValues; i++)
		{
			// Copies at most nPoints values: 100 incoming with nPoints 60 copies 60, while 40
			// incoming leaves slots 40 to 59 unchanged.
			if(nPoints < yvalue[mValueOffset + i].length)
				loopLen = nPoints;
			else
				loopLen = yvalue[mValueOffset + i].length;

			for(int j=0; j< loopLen; j++)
			{
				yvalues[i][j] = yvalue[mValueOffset + i][j];
				// Assigns a reference to the caller's row, so later changes to that array show in
				// the chart and its length may differ from nPoints.
				xvalues[i] = xvalue[mValueOffset + i];

			}
			ChartDataViewSeries series = chart.getDataView(0).getSeries(0);
			JCAxis xaxis = chart.getDataView(0).getXAxis();
			int xfirst = series.getX(xaxis.getMin());
			int xlast = series.getX(xaxis.getMax());
			double d = xvalues[i][xfirst];
		}
		chart.getDataView(0).getXAxis();
		fireChartDataEvent(12, 0, 0);
	}

	public void plotGraph(double[][] xvalue, double[][] yvalue, 
			String[][] plabels)
	{
		// Point labels take effect only after the x axis is switched to annotate with them.
		if(plabels != null)
		{
			JCAxis xaxis = chart.getDataView(0).getXAxis();
			// 3: annotate the x axis with point labels
			xaxis.setAnnotationMethod(3);
		}
		for (int i = 0; i < mNumValues; i++)
		{
			// The caller's arrays replace the buffers, so series length now follows the input, not
			// nPoints.
			yvalues[i] = yvalue[mValueOffset + i];
			for(int h = 0; h < yvalues[i].length; h++)
			{
			}
			xvalues[i] = xvalue[mValueOffset + i];

			ChartDataViewSeries series = chart.getDataView(0).getSeries(0);
			JCAxis xaxis = chart.getDataView(0).getXAxis();
			int xfirst = series.getX(xaxis.getMin());
			int xlast = series.getX(xaxis.getMax());
			double d = xvalues[i][xfirst];
			if(plabels != null)
				pointLabels = plabels[mValueOffset + i];
		}
		fireChartDataEvent(12, 0, 0);

	}

	private void reset()
	{
		int thvalues = 0;	// number of values which are thresholds
		// With thvalues 0 the buffers have exactly mNumValues rows.
		xvalues = new double[mNumValues + thvalues][nPoints];
		yvalues = new double[mNumValues + thvalues][nPoints];
		for(int j = 0; j < mNumValues + thvalues; j++)
		{
			for (int i = 0; i < nPoints; ++i)
			{
				xvalues[j][i] = 0;
				yvalues[j][i] = 0;

			}
		}
	}

	public synchronized void setNumPoints(int nPoints)
	{
		this.nPoints = nPoints;
		// A new length discards all buffered points; the event makes the chart redraw the empty
		// series.
		reset();	// ...and make a new set of buffers
		fireChartDataEvent(12, 0, 0);
	}

	public void startDataSource()
	{
	}

	public void stop()
	{
	}

	public void unpause() 
	{ 
		pause(false); 
	}


}
