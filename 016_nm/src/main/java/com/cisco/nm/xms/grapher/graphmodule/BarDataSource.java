package com.cisco.nm.xms.grapher.graphmodule;

import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCValueLabel;
import com.klg.jclass.chart.data.JCDefaultDataSource;

/**
 * Chart data source that holds mNumValues series of nPoints values each, read from the caller's
 * arrays starting at index mValueOffset.
 */
class BarDataSource extends JCDefaultDataSource implements GraphDataSourceInterface {
	private String[] pointLabels;
	private int nPoints;	// total points in the series
	private int mNumValues, mValueOffset, mYMin;
	private double[] ydata;
	private double mMiny, mMaxy;
	private boolean paused = false;
	protected boolean dead = false;
	protected JCChart chart;
	//Variables for the min and max threshold lines
	double mMinTh;
	String mMinThColor;
	double mMaxTh;
	String mMaxThColor;
	double init_time;
	public BarDataSource(JCChart graphChart, 
			int numpoints, 
			int numvalues, 
			int valueoffset, 
			double miny, 
			double maxy, String[] lbls, 
			String legendTitle,
			double minThreshold, 
			double maxThreshold, 
			String minThresholdColor,
			String maxThresholdColor) {
		// The chart gets no data here; reset() builds the arrays afterwards. The legend title is
		// wrapped in HTML so that it shows in bold black.
		super( (double[][])null,
				(double[][])null,
				null,
				null,
				//to make the series title bold
				new StringBuffer("<html><FONT color=\"#000000\"><b>").append(legendTitle).append("</b></FONT></html>").toString());
		chart = graphChart;
		nPoints=numpoints;

		init_time = System.currentTimeMillis();
		mNumValues = numvalues;
		mValueOffset = valueoffset;
		mMiny = miny;
		mMaxy = maxy;
		seriesLabels = lbls;
		mMinTh = minThreshold;
		mMinThColor = minThresholdColor;
		mMaxTh = maxThreshold;
		mMaxThColor = maxThresholdColor;
		// Must run after nPoints and mNumValues are set, because it sizes the x and y arrays from
		// them.
		reset ();

	}

	/**
	 * notify() runs only when unpausing, and wakes at most one thread waiting on this object's
	 * monitor.
	 */
	public synchronized void pause (boolean value) {
		paused = value;
		if (paused != true) {
			notify ();
		}
	}
	public void pause (){
		pause (true);
	}
	public void unpause () {
		pause (false);
	}
	public void plotGraph(double[]yvalue){
		double ts[] = new double[0];
		plotGraph(ts,yvalue);
	}
	/**
	 * Each series drops its oldest value and takes the newest at the end. yvalue must hold at
	 * least mValueOffset + mNumValues entries; for example, offset 2 and 3 series read
	 * yvalue[2..4].
	 */
	public void plotGraph(double[] xvalue, double[] yvalue) {
		int i;
		for (i = 0; i < mNumValues; ++i) {
			// We have only one data point
			//			 move each data point back one.
			System.arraycopy (yvalues[i], 1, yvalues[i], 0,yvalues[i].length - 1);
			//			 next point is next value in element array
			yvalues[i][yvalues[i].length - 1] = yvalue[mValueOffset + i];

			double time = System.currentTimeMillis();
			//			 Add time point also
			// move each data point back one.
			System.arraycopy (xvalues[i], 
					1, 
					xvalues[i], 
					0, 
					xvalues[i].length - 1);
			// An empty xvalue, as passed by plotGraph(double[]), stamps each point with seconds
			// since construction; 2500 ms later gives 2.5.
			if (xvalue.length  ==0) {
				// No X values given, use the seconds elapsed since creation
				xvalues[i][xvalues[i].length - 1] = (double)( (time - init_time) / 1000); 
			}else { // Now we assume that user passed the proper X value here
				xvalues[i][xvalues[i].length - 1] = xvalue[mValueOffset + i];
			}
			// Adjust the visible X range to the current data
			ChartDataViewSeries   series   = ((JCChart) chart).getDataView(0).getSeries(0);
			JCAxis xaxis = ((JCChart) chart).getDataView(0).getXAxis();
			// The X range is rebuilt on every point, so the visible window follows the newest
			// data.
			int xfirst = series.getX(xaxis.getMin()); 
			int xlast = series.getX(xaxis.getMax()); 
			// The padding of 10 never pushes the minimum below zero. A first value of 25 gives a
			// minimum of 15, but a first value of 4 stays at 4.
			if ((xvalues[i][xfirst] -10.) > 0.0) { // keep a gap of 10 before the first point
				xaxis.setMin(xvalues[i][xfirst] -10.);
			} else {
				xaxis.setMin(xvalues[i][xfirst]);
			}
			xaxis.setMax(xvalues[i][xlast] + 10.);

			// -1 is the marker for no fixed Y minimum, the same marker GraphingAreaChart uses.
			if (mMiny ==  -1) {
				// No fixed minimum, adjust the Y minimum to the data
				JCAxis yaxis = ((JCChart) chart).getDataView(0).getYAxis();
				int yfirst = series.getY(yaxis.getMin());
				if ((yvalues[i][yfirst] -10.) > 0.0) { // keep a gap of 10 below the first point
					yaxis.setMin(yvalues[i][yfirst] -10.);
					// The origin moves with the minimum so that bars rise from the axis floor and
					// not from 0.
					yaxis.setOrigin(yvalues[i][yfirst] -10.); // Use origin because, if Y MIn > 0 
					// all the bar values comes from 0.
				} else {
					yaxis.setMin(yvalues[i][yfirst]);
					yaxis.setOrigin(yvalues[i][yfirst]);
				}
			}
		}
		// Max and Min Threshold rows, where reset allocates them; the chart draws the lines as markers
		if (mMinTh != -1 && i < yvalues.length){
			// move each data point back one.
			System.arraycopy (yvalues[i], 1, yvalues[i], 0,yvalues[i].length - 1);
			//			 next point is next value in element array
			yvalues[i][yvalues[i].length - 1] = mMinTh;

			// move each data point back one.
			System.arraycopy (xvalues[i], 1, xvalues[i], 0,xvalues[i].length - 1);
			// Add time point also
			double time = System.currentTimeMillis();
			// Threshold points share the seconds-since-creation X scale even when the caller
			// passed X values.
			xvalues[i][xvalues[i].length - 1] = (double)( (time - init_time) / 1000);
			// The max threshold goes into the row after the min threshold.
			i++;
		}
		// -1 turns the max threshold line off.
		if (mMaxTh != -1 && i < yvalues.length){
			// move each data point back one.
			System.arraycopy (yvalues[i], 1, yvalues[i], 0,yvalues[i].length - 1);
			//			 next point is next value in element array
			yvalues[i][yvalues[i].length - 1] = mMaxTh;

			// move each data point back one.
			System.arraycopy (xvalues[i], 1, xvalues[i], 0,xvalues[i].length - 1);
			// Add time point also
			double time = System.currentTimeMillis();
			xvalues[i][xvalues[i].length - 1] = (double)( (time - init_time) / 1000);
		}

		// Listeners are told once, after all series and thresholds are updated.
		fireChartDataEvent(12, 0, 0);




	}
	/**
	 * Copies at most nPoints Y values from each input row. For example, nPoints 60 and a row of
	 * 100 take the first 60. A shorter row leaves the older tail values in place.
	 */
	public void plotGraph(double[][]xvalue, double[][] yvalue) {
		int i;
		for (i = 0; i < mNumValues; ++i) {
			// Only set the values if required to do so
			int loopLen = 0;
			if ( nPoints < yvalue[mValueOffset + i].length) {
				loopLen = nPoints;
			} else {
				loopLen = yvalue[mValueOffset + i].length;
			}
			// For the data sets that has point more the n, only n points are plotted
			for (int j = 0; j < loopLen; j++) {
				yvalues[i][j] = yvalue[mValueOffset + i][j];
				// The X row becomes the caller's own array, not a copy, so later shifting in place
				// also changes that array.
				xvalues[i] = xvalue[mValueOffset + i];
			}

			// Adjust the visible X range to the current data
			ChartDataViewSeries   series   = ((JCChart) chart).getDataView(0).getSeries(0);
			JCAxis xaxis = ((JCChart) chart).getDataView(0).getXAxis();
			int xfirst = series.getX(xaxis.getMin()); 
			int xlast = series.getX(xaxis.getMax()); 
			if ((xvalues[i][xfirst] -10.) > 0.0) { // keep a gap of 10 before the first point
				xaxis.setMin(xvalues[i][xfirst] -10.);
			} else {
				xaxis.setMin(xvalues[i][xfirst]);
			}
			xaxis.setMax(xvalues[i][xlast] + 10.);

			if (mMiny == -1) {
				// No fixed minimum, adjust the Y minimum to the data
				JCAxis yaxis = ((JCChart) chart).getDataView(0).getYAxis();
				int yfirst = series.getY(yaxis.getMin());
				if ((yvalues[i][yfirst] -10.) > 0.0) { // keep a gap of 10 below the first point
					yaxis.setMin(yvalues[i][yfirst] -10.);
					yaxis.setOrigin(yvalues[i][yfirst] -10.); // Use origin because, if Y MIn > 0 
					// all the bar values comes from 0.
				} else {
					yaxis.setMin(yvalues[i][yfirst]);
					yaxis.setOrigin(yvalues[i][yfirst]);
				}
			}
		}










		fireChartDataEvent(12, 0, 0);


	}

	/**
	 * Y and X rows are replaced by the caller's arrays, so their lengths no longer follow nPoints.
	 */
	public void plotGraph(double[][] xvalue, double[][] yvalue, String [][] plabels) {
		int i;
		for (i=0; i<mNumValues; i++) {

			yvalues[i]=yvalue[mValueOffset + i];
			for (int h=0; h<yvalues[i].length; h++) {
			}
			xvalues[i]=xvalue[mValueOffset + i];

			ChartDataViewSeries   series   = ((JCChart) chart).getDataView(0).getSeries(0);
			JCAxis xaxis = ((JCChart) chart).getDataView(0).getXAxis();
			int xfirst = series.getX(xaxis.getMin()); 
			int xlast = series.getX(xaxis.getMax()); 
			double firstValue = xvalues[i][xfirst];
			if (plabels!= null) {
				// Labels pair with X values by index, so each label row may not be longer than its
				// X row.
				JCValueLabel[] value_labels = new JCValueLabel[plabels[mValueOffset + i].length];
				for (int k=0;k< plabels[mValueOffset + i].length; k++) {
					value_labels[k] = new JCValueLabel(xvalue[mValueOffset + i][k], plabels[mValueOffset + i][k], xaxis);
				}
				// The annotation method is switched with the presence of labels; a null plabels
				// clears the label mode for the axis.
				xaxis.setAnnotationMethod(1);
				xaxis.setValueLabels(value_labels);
			} else {
				xaxis.setAnnotationMethod(0);
			}
		}
		fireChartDataEvent(12, 0, 0);
	}
	/**
	 * thvalues 0 adds no extra rows beyond the data series.
	 */
	private void reset () {
		int thvalues=0;
		xvalues = new double[mNumValues+thvalues][nPoints];
		yvalues = new double[mNumValues+thvalues][nPoints];
		for (int j = 0; j < mNumValues+thvalues; j++)
			for (int i = 0; i < nPoints; i++) 
				xvalues[j][i] = yvalues[j][i] = 0.0;
	}

	/**
	 * Changing the point count discards all plotted data and redraws from zeros.
	 */
	public synchronized void setNumPoints (int nPoints) {
		this.nPoints = nPoints;
		reset ();
		fireChartDataEvent(12, 0, 0);
	}

	/**
	 * Nothing to stop: data arrives only through plotGraph calls.
	 */
	public void stop () {
	}

	public void startDataSource () {
	}
}
