/*
 * Feeds a pie chart in which each of mNumValues series is one slice holding a single y value, with
 * x fixed to smallXseries. Each plotGraph overload rebuilds or replaces yvalues and fires a chart
 * data event. Any failure is printed and rethrown as GrapherException.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.cisco.nm.xms.grapher.util.GrapherException;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.data.JCDefaultDataSource;

class PieDataSource extends JCDefaultDataSource implements GraphDataSourceInterface {
    private int nPoints;
    private int mNumValues;
    private int mValueOffset;
    protected boolean dead = false;
    private double pointsPerSecond; 
    private int speed;
    private String[] pointLabels;
    private boolean paused = false;
    protected JCChart chart;

    double smallYseries[][] = {
    {25}, {150}, {10}, {11}
    };

    double smallXseries[][] = {
    {1}
    };

    /**
     * Series labels go into seriesLabels directly rather than through super; reset() starts every
     * slice at 0.
     */
    public PieDataSource(JCChart c, int numvalues, int valueoffset, String[] lbls, String legendTitle) {
    	super(null, null, null, null, "<html><FONT color=\"#000000\"><b>"+legendTitle+"</b></FONT></html>");
	    
        chart = c;
        nPoints = 1;
        mNumValues = numvalues;
        mValueOffset = valueoffset;
        seriesLabels = lbls;
        xvalues = smallXseries;

        reset();
    }

    /**
     * Reads the first mNumValues entries of yvalue from index 0; mValueOffset is not applied here.
     */
    public void plotGraph(double[] yvalue) throws GrapherException {
    	try {
		    double[] tempY = yvalue;
		    
		    yvalues = new double[mNumValues][1];
		    
		    for( int i = 0; i < mNumValues; i++ ) {
		    	yvalues[i][0] = tempY[i];
		    }
		    fireChartDataEvent(12,0,0);
		} catch(Exception e) {
			e.printStackTrace();
			throw new GrapherException("Exception in PieDataSource.plotGraph() : "+e.toString());
		}
    }

    public void plotGraph(double[] xvalue, double[] yvalue) throws GrapherException {
    	try {
	    	plotGraph(yvalue);
    	} catch(GrapherException ge) {
			ge.printStackTrace();
			throw ge;
		}
    }

    /**
     * Takes row mValueOffset and uses its first mNumValues entries as slices: with offset 1 and
     * three values, {{1},{4,6,9}} gives slices 4, 6 and 9.
     */
    public void plotGraph(double[][] xvalue, double[][] yvalue) throws GrapherException {
        try { 
	        double[] tempY = yvalue[mValueOffset];
	        System.out.println("--- tempY length value is "+tempY.length+" ---");
	        
	        yvalues = new double[mNumValues][1];
	        
	        for( int i = 0; i < mNumValues; i++ ) {
	        	System.out.println("--- tempY value is "+tempY[i]+" ---");
	    		yvalues[i][0] = tempY[i];
	    	}
	        fireChartDataEvent(12,0,0);
        } catch(Exception e) {
			e.printStackTrace();
			throw new GrapherException("Exception in PieDataSource.plotGraph() : "+e.toString());
		}
    }
    
    /**
     * Each row of yvalue from mValueOffset on replaces a series by reference; plabels and xvalue
     * are not read.
     */
    public void plotGraph(double[][] xvalue, double[][] yvalue, String[][] plabels) throws GrapherException {
    	try {
	    	for (int i = 0; i < mNumValues; i++) {
		    	yvalues[i] = yvalue[mValueOffset + i];	
		    }
	    	fireChartDataEvent(12,0,0);
    	} catch(Exception e) {
			e.printStackTrace();
			throw new GrapherException("Exception in PieDataSource.plotGraph() : "+e.toString());
		}
    }
    
    private void reset() {
        yvalues = new double[mNumValues][1];

        for (int i = 0; i < mNumValues; i++) {
        	yvalues[i][0] = 0.0;
        }
    }

    /**
     * Only stores the count and fires the event; the data stays as it is.
     */
    public synchronized void setNumPoints(int nPoints) {
        this.nPoints = nPoints;
        fireChartDataEvent(12,0,0);
    }

    public void startDataSource() {
    }
}
