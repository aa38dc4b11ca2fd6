/*
 * Holds the arrays a line chart draws from: mNumValues rows of nPoints values, read from caller
 * arrays starting at index mValueOffset. The constructors and setNumPoints call reset() to size
 * every row and fill it with zeros. The one-dimensional plotGraph overloads append one sample per
 * row, shifting the oldest out, and use either a given x or seconds since construction. The
 * two-dimensional overloads load whole rows at once. Each plotGraph overload and setNumPoints ends
 * by firing a chart data event after the arrays change.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.data.JCDefaultDataSource;

//--------------------------------------------------------------------------------
// LineDataSource class used by Grapher API
//--------------------------------------------------------------------------------
class LineDataSource
    extends JCDefaultDataSource
    implements GraphDataSourceInterface
{
    //--------------------------------------------------------------------------------
    // Instance variables
    //--------------------------------------------------------------------------------
    private   int nPoints;
    private   int mNumValues;
    /**
     * Index in the caller's arrays of the value for row 0, so row i reads index mValueOffset + i.
     * Example: offset 2 with three rows reads entries 2, 3 and 4, so caller arrays need at least
     * mValueOffset + mNumValues entries.
     */
    private   int mValueOffset;
    
    protected boolean dead = false;
    private   double [] ydata;
    
    private   boolean paused = false;
    
    protected JCChart chart;
    
    /**
     * The thresholds and their colors are set only by the first constructor; the second leaves
     * them at 0 and null.
     */
    double mMinTh;
    String mMinThColor;
    double mMaxTh;
    String mMaxThColor;
    
    protected final String[] lbls = {"Test", "Test2"};
    //sample series with 7 values
   public double[][] xData = { { 0., 10., 20., 30., 40., 50., 60. } };
   public double[][] yData = { { 3., 2., 1., 1.5, 1.45, 1.43, 1.42} };

   public String[][] pLabels = {{"<html><FONT color=\"#000000\" size=\"2\">abc<br></FONT><html>", 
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
     * Construction time in milliseconds, the zero point for the elapsed-seconds x values plotGraph
     * uses when no x value is given.
     */
    double init_time;
    
    public LineDataSource(JCChart c,
                           int numpoints, int numvalues, int valueOffset,
                           String [] lbls, 
                           String legendTitle,
                           double minThreshold, double maxThreshold,
                           String minThresholdColor, String maxThresholdColor) {

        // Call the superclass constructor with null x and y arrays
        super(null, null, null, lbls, legendTitle);
        
        // Save the chart associated with this data source
        this.chart = c;
        
        // Save the number of data points for the chart's circular data
        this.nPoints = numpoints;
        init_time = System.currentTimeMillis();
        
        // Save the number of different values
        this.mNumValues = numvalues;
        
        // Save the number with which to offset into the value array
        this.mValueOffset = valueOffset;
        
        // Initialize Min and Max thresholds
        this.mMinTh = minThreshold;
        this.mMinThColor = minThresholdColor;
        this.mMaxTh = maxThreshold;
        this.mMaxThColor = maxThresholdColor;

        this.xvalues = xData;
        this.yvalues = yData;
        
        // Reset data
        reset();
    }
    
    /**
     * Takes x and y arrays for the superclass and uses a fixed legend title, but reset() at the
     * end still replaces xvalues and yvalues with zero rows.
     */
    public LineDataSource(JCChart c,
            double[][] xd, double[][] yd,
            int numpoints, int numvalues, int valueOffset,
            String [] lbls) {
        
        super(xd, yd, null, lbls, "Line Chart");
        
        // Save the chart associated with this data source
        this.chart = c;
        
        // Save the number of data points for the chart's circular data
        this.nPoints = numpoints;
        init_time = System.currentTimeMillis();
        
        // Save the number of different values
        this.mNumValues = numvalues;
        
        // Save the number with which to offset into the value array
        this.mValueOffset = valueOffset;
        
        this.seriesLabels = lbls;
        
        this.xvalues = xData;
        this.yvalues = yData;
        
        // Reset data
        reset();
    }
    
    public void startDataSource() {}
    
    public void stop() {}
    
    /**
     * Gives every row a fresh array of nPoints zeros, dropping earlier samples and any caller
     * arrays a two-dimensional plotGraph put in place. A negative mNumValues or nPoints makes the
     * allocation throw.
     */
    private void reset() {
    	
    	int thvalues;
    	//don't include tresholds in the arrays
    		thvalues = 0;
    		
        this.xvalues = new double [mNumValues + thvalues][nPoints];
        this.yvalues = new double [mNumValues + thvalues][nPoints];
        
        for (int j=0; j<mNumValues + thvalues; j++) {
            for (int i=0; i<nPoints; i++) {
                this.xvalues[j][i] = 0.0;
                this.yvalues[j][i] = 0.0;
            }
        }
    }
    
    //--------------------------------------------------------------------------------
    // setNumPoints() method
    //--------------------------------------------------------------------------------
    
    public synchronized void setNumPoints(int nPoints)
    {
        // A count of 0 leaves empty rows, and the one-sample plotGraph then fails when it shifts
        // by length - 1.
        this.nPoints = nPoints;
        
        // Force the x and y data points to be replaced with initialized to zero arrays
        reset();
        
        this.fireChartDataEvent(12, 0, 0);
    }
    
    public synchronized void pause(boolean b)
    {
        paused = b;
        if (!b) {
            // notify() wakes one thread waiting on this object's monitor, and it needs that
            // monitor held, which the synchronized method provides.
            notify();
        }
    }
    
    public void pause()
    {
        pause(true);
    }
    
    public void unpause()
    {
        pause(false);
    }
    
    //--------------------------------------------------------------------------------
    // plotGraph() method of GraphDataSourceInterface
    //--------------------------------------------------------------------------------
    public void plotGraph(double[] xvalue, double[] yvalue)
    {
        // Each row drops its oldest sample and takes the new one at the end, so rows keep their
        // length. Example with nPoints 3: row {1, 2, 3} and new value 7 become {2, 3, 7}.
        for (int i=0; i<mNumValues; i++) {
            
            // This moves the oldest entry (first value) out & the newest value to be added to the end
            System.arraycopy(yvalues[i], 1, yvalues[i], 0, yvalues[i].length - 1);
            
            int t = yvalues[i].length - 1;
            
            
            yvalues[i][yvalues[i].length - 1] = yvalue[mValueOffset + i];
            System.arraycopy(xvalues[i], 1, xvalues[i], 0, xvalues[i].length - 1);
            double time = System.currentTimeMillis();
            
            // An empty xvalue, as passed by plotGraph(double[]), selects seconds since
            // construction; 2500 ms after init_time gives 2.5.
            if(xvalue.length != 0){
                
                xvalues[i][xvalues[i].length - 1] = xvalue[mValueOffset + i];
                
            }else{
                
                xvalues[i][xvalues[i].length - 1] = (time - init_time)/1000.;
                
            }
            
            ChartDataViewSeries series = chart.getDataView(0).getSeries(0);
            JCAxis xaxis = chart.getDataView(0).getXAxis();
            int xfirst = series.getX(xaxis.getMin());
            int xlast = series.getX(xaxis.getMax());
            
            if (xvalues[i][xfirst] - 10. > 0) {}
        }
        
        this.fireChartDataEvent(12, 0, 0);
    }
    
    public void plotGraph(double[] yvalue)
    {
        // The zero-length x array makes the two-array overload use elapsed seconds for x.
        double[] xvalue = new double[0];
        plotGraph(xvalue, yvalue);
    }
    
    public void plotGraph(double[][] xvalue, double[][] yvalue)
    {    	
        for (int i=0; i<mNumValues; i++) {
        	
        	int loopLen = 0;
        	// loopLen is the smaller of nPoints and the caller's row length. Example: with nPoints
        	// 5, a row of 3 copies entries 0 to 2 and leaves entries 3 and 4 with their earlier
        	// values; a row of 8 copies only the first 5.
        	if(nPoints < yvalue[mValueOffset+i].length){
        		loopLen = nPoints;
        	}else{
        		loopLen = yvalue[mValueOffset+i].length;
        	}
        	
        	for(int j=0; j<loopLen; j++){
        		yvalues[i][j] = yvalue[mValueOffset + i][j];
        		// The x row is not copied: xvalues[i] becomes the caller's own array, of whatever
        		// length, and only when loopLen is above zero.
        		xvalues[i] = xvalue[mValueOffset + i];
        	}
            
            ChartDataViewSeries series = chart.getDataView(0).getSeries(0);
            JCAxis xaxis = chart.getDataView(0).getXAxis();
            int xfirst = series.getX(xaxis.getMin());
            int xlast = series.getX(xaxis.getMax());
            
            if (xvalues[i][xfirst] - 10. > 0) {
            }
        }
        
        JCAxis xaxis = chart.getDataView(0).getXAxis();
        this.fireChartDataEvent(12, 0, 0);
        
    }
        
public void plotGraph(double[][] xvalue, double[][] yvalue, String[][] plabels)
{
	// With labels present, the x axis is switched to annotation method 3 before the rows are
	// replaced.
	if(plabels!= null){
		JCAxis xaxis = chart.getDataView(0).getXAxis();
		xaxis.setAnnotationMethod(3);
	}
        // Both y and x rows become the caller's own arrays, so their lengths can differ from
        // nPoints, and a later one-sample plotGraph shifts values inside those arrays.
        for (int i=0; i<mNumValues; i++)
        {
        	//curve
        	yvalues[i] = yvalue[mValueOffset + i];
        	for(int h = 0; h < yvalues[i].length; h++) {}

            xvalues[i] = xvalue[mValueOffset + i];
            
            ChartDataViewSeries series = chart.getDataView(0).getSeries(0);
            JCAxis xaxis = chart.getDataView(0).getXAxis();
            int xfirst = series.getX(xaxis.getMin());
            int xlast = series.getX(xaxis.getMax());
            
            if (xvalues[i][xfirst] - 10. > 0) {
            }
        
            // pointLabels is reassigned for each row, so after the loop it holds
            // plabels[mValueOffset + mNumValues - 1], the last row's labels.
            if(plabels != null)
            	pointLabels = plabels[mValueOffset + i];
            
        }    	
        this.fireChartDataEvent(12, 0, 0);
    }
}
