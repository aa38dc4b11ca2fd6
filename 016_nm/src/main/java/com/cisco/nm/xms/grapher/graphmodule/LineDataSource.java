/*
 * Feeds a line chart with a sliding window of at most nPoints samples for each of mNumValues
 * series, read from caller arrays starting at index mValueOffset. The constructors set this state
 * and call reset(), which fills every series with nPoints zeros. The first constructor also sets
 * _firstInvoke, so the first plotGraph call throws those zeros away. The one-sample plotGraph
 * overloads append one value per series, growing each row until it holds nPoints and then shifting
 * left, while the two-dimensional overloads replace whole rows. Every data change ends by firing a
 * chart data event.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.data.JCDefaultDataSource;

class LineDataSource extends JCDefaultDataSource implements GraphDataSourceInterface {
    /**
     * Window size, the most points any series keeps; setNumPoints changes it and clears the data.
     */
    private int nPoints;
    private int mNumValues;
    /**
     * Index in the caller's arrays of the first value that belongs to this source; series i reads
     * element mValueOffset + i.
     */
    private int mValueOffset;
    protected boolean dead = false;
    private double[] ydata;
    private boolean paused = false;
    protected JCChart chart;
    double mMinTh;
    String mMinThColor;
    double mMaxTh;
    String mMaxThColor;
    boolean _firstInvoke = false;
    protected final String[] lbls = {
        "Test",
        "Test2"
    };
    public double[][] xData = {
        {
            0, 10, 20, 30, 40, 50, 60
        }    
    };
    public double[][] yData = {              
    	{
    		3, 2, 1, 1.5, 1.45, 1.43, 1.42
    	}
   };
    public String[][] pLabels = {
    		{"<html><FONT color=\"#000000\" size=\"2\">abc<br></FONT><html>","<html><FONT color=\"#000000\" size=\"2\"><br>bcd</FONT><html>",
    		"<html><FONT color=\"#000000\" size=\"2\">cde<br></FONT><html>","<html><FONT color=\"#000000\" size=\"2\"><br>xyz</FONT><html>",
    		"<html><FONT color=\"#000000\" size=\"2\">uvw<br></FONT><html>","<html><FONT color=\"#000000\" size=\"2\"><br>fgh</FONT><html>",
    		"<html><FONT color=\"#000000\" size=\"2\">ghi<br></FONT><html>","<html><FONT color=\"#000000\" size=\"2\"><br>hij</FONT><html>",
    		"<html><FONT color=\"#000000\" size=\"2\">ijk<br></FONT><html>","<html><FONT color=\"#000000\" size=\"2\"><br>jkl</FONT><html>"}
    };
    
    // Start time, used to derive x values when none are passed
    double init_time;

     /**
      * The legend title is wrapped in HTML bold markup; the data arrays start null and reset()
      * replaces them with zeros.
      */
     public LineDataSource(JCChart c, int numpoints, int numvalues, int valueOffset, String[] lbls, String legendTitle, double minThreshold, double maxThreshold, String minThresholdColor, String maxThresholdColor) {
        super(null, null, null, lbls,"<html><FONT color=\"#000000\"><b>"+legendTitle+"</b></FONT></html>");
        chart = c;
        nPoints = numpoints;
        init_time = (System.currentTimeMillis());
        mNumValues = numvalues;
        mValueOffset = valueOffset;
        mMinTh = minThreshold;
        mMinThColor = minThresholdColor;
        mMaxTh = maxThreshold;
        mMaxThColor = maxThresholdColor;
        reset();
        _firstInvoke = true;
     }
     
     /**
      * super sets xvalues and yvalues from xd and yd, then they are set from xData and yData, and
      * reset() at the end replaces both with zero arrays. _firstInvoke stays false here, so new
      * samples shift in behind those nPoints zeros rather than replacing them.
      */
     public LineDataSource(JCChart c, double[][] xd, double[][] yd, int numpoints, int numvalues, int valueOffset, String[] lbls) {
        super(xd, yd, null, lbls,"Line Chart");
        chart = c;
        nPoints = numpoints;
        init_time = (System.currentTimeMillis());
        mNumValues = numvalues;
        mValueOffset = valueOffset;
        seriesLabels = lbls;
        xvalues = xData;
        yvalues = yData;
        reset();
     }

    public void pause() {
        pause(true);
    }

    /**
     * Synchronized so that notify() holds this object's monitor; resuming wakes one thread waiting
     * on it.
     */
    public synchronized void pause(boolean b) {
        paused = b;

        if (!b) {
            notify();
        }
    }

    public void plotGraph(double[] yvalue) {
        plotGraph(new double[0], yvalue);
    }

    /**
     * yvalue must hold at least mValueOffset + mNumValues entries, and so must xvalue unless it is
     * empty. Example with nPoints 3 and one series: successive values 5, 6 and 7 give {5}, {5,6}
     * and {5,6,7}, and an 8 then shifts the row to {6,7,8}.
     */
    public void plotGraph(double[] xvalue, double[] yvalue) {
    	// On the first call drop the placeholder data created by reset()
    	if(_firstInvoke) {
    	 	_firstInvoke = false;
    	 	yvalues = null;
    	 	xvalues = null;
    	}
            
    	if (yvalues == null) {
     		yvalues = new double[mNumValues][1];
    		
     		for(int j = 0; j < mNumValues; j++) {
    			yvalues[j][0] = yvalue[mValueOffset + j];    			
    		}
     	} else {
    		for (int i = 0; i < mNumValues; i++) {
    			if (yvalues[i].length >= nPoints) {
    				System.arraycopy(yvalues[i], 1, yvalues[i], 0, yvalues[i].length - 1);
    				yvalues[i][yvalues[i].length - 1] = yvalue[mValueOffset + i];
    			} else {
    				double[] nyvalues = new double[yvalues[i].length + 1];
    				System.arraycopy(yvalues[i], 0, nyvalues, 0, yvalues[i].length);
    				nyvalues[yvalues[i].length] = yvalue[mValueOffset + i];
    				yvalues[i] = nyvalues;
    			}
    		}
     	}

        // Read once, so every series gets the same time-based x for this sample; 2500 ms after
        // construction gives x = 2.5.
        double time = System.currentTimeMillis();
        if(xvalues == null) {
        	xvalues = new double[mNumValues][1];
            for(int j = 0 ; j < mNumValues ; j++){
	    		if(xvalue.length!=0) {
	    			xvalues[j][0] = xvalue[mValueOffset + j];
	    		} else {
	    			// no x values given: use seconds since construction
	    			xvalues[j][0] = ((time-init_time)/1000);
	    		}
    		}
    	} else {
	 	for (int i = 0; i < mNumValues; i++) {
	    		if (xvalues[i].length >= nPoints) {
	    		// keep at most nPoints values: shift left and append
	    		System.arraycopy(xvalues[i], 1, xvalues[i], 0, xvalues[i].length - 1);
	    		if(xvalue.length!=0)
	    			xvalues[i][xvalues[i].length - 1] = xvalue[mValueOffset + i];
	    		else {
	    			xvalues[i][xvalues[i].length - 1] = ((time-init_time)/1000);
	    		}
	    	} else {// fewer than nPoints values so far: grow the array
	    		double[] nxvalues = new double[xvalues[i].length + 1];
	    		System.arraycopy(xvalues[i], 0, nxvalues, 0, xvalues[i].length);
	    		if( xvalue.length != 0 )
	    			nxvalues[xvalues[i].length] = xvalue[mValueOffset + i];
	    		else {
	    			nxvalues[xvalues[i].length] = ((time-init_time)/1000);
	    		}
	    		xvalues[i] = nxvalues;
	    	}
    	}
    	}

        fireChartDataEvent(12,0,0);
    }

    //yvalue is indexed [series][point]
    public void plotGraph(double[][] xvalue, double[][] yvalue) {
    	for (int i = 0; i < mNumValues; i++) {
    		int loopLen = 0;
    		if( nPoints < yvalue[mValueOffset+i].length )
    			loopLen = nPoints;
    		else
    			loopLen = yvalue[mValueOffset+i].length;
    		
    		yvalues[i] = new double[loopLen];
    		xvalues[i] = new double[loopLen];
    		for( int j = 0; j < loopLen; j++ ) {
	    			yvalues[i][j] = yvalue[mValueOffset + i][j];
	    			xvalues[i][j] = xvalue[mValueOffset + i][j];
    		}
   	    	ChartDataViewSeries series = chart.getDataView(0).getSeries(0);
	        JCAxis xaxis = chart.getDataView(0).getXAxis(); 	// get xaxis
	        int xfirst = series.getX(xaxis.getMin()); 			// the first visible X
	        series.getX(xaxis.getMax()); 			// the last visible X
	        double d = xvalues[i][xfirst]; 
    	}
    	
        chart.getDataView(0).getXAxis();
        
        fireChartDataEvent(12,0,0);
    }

    /**
     * Rows are stored by reference, not copied, so later changes to the caller's arrays reach the
     * chart. Rows keep their full length, with no nPoints limit.
     */
    public void plotGraph(double[][] xvalue, double[][] yvalue, String[][] plabels)  {
    	if(plabels!=null) {
    		JCAxis xaxis = chart.getDataView(0).getXAxis();
	    	xaxis.setAnnotationMethod(3);
    	}
    	for (int i = 0; i < mNumValues; i++) {
    		yvalues[i] = yvalue[mValueOffset + i];	
    		for( int h = 0; h < yvalues[i].length; h++ ) {
    		}
	    	xvalues[i] = xvalue[mValueOffset + i];
	    	ChartDataViewSeries series = chart.getDataView(0).getSeries(0);
	        JCAxis xaxis = chart.getDataView(0).getXAxis(); 	// get xaxis
	        int xfirst = series.getX(xaxis.getMin());
	        series.getX(xaxis.getMax()); 			// the last visible X
	        double d = xvalues[i][xfirst];
	        if(plabels!=null) {
	        	// pointLabels is overwritten for each series, so the last series' labels are the
	        	// ones kept.
	        	pointLabels = plabels[mValueOffset + i];
    		}
    	}
        
        fireChartDataEvent(12,0,0);
    }
    
    private void printYvalues() {
    	for(int j=0; j<yvalues.length; j++)
    		for(int i=0; i<yvalues[j].length; i++)
    			System.out.println("yvalues["+j+"]["+i+"] = "+yvalues[j][i]); 
    }
    
    /**
     * The row count is mNumValues + thvalues, and thvalues is 0, so there is one row per series,
     * each nPoints long.
     */
    private void reset() {
        int thvalues = 0;

        xvalues = new double[mNumValues + thvalues][nPoints];
        yvalues = new double[mNumValues + thvalues][nPoints];

        for(int j = 0; j < mNumValues + thvalues; j++) {
            for (int i = 0; i < nPoints; i++) {
                xvalues[j][i] = 0.0;
                yvalues[j][i] = 0.0;
            }
        }
    }

    /**
     * Clears all plotted data, because reset() rebuilds the arrays at the new size.
     */
    public synchronized void setNumPoints(int nPoints) {
        this.nPoints = nPoints;
        reset();
        fireChartDataEvent(12,0,0);
    }

    public void startDataSource() {
    }

    public void stop() {
    }
 
    public void unpause() {
        pause(false);
    }
}
