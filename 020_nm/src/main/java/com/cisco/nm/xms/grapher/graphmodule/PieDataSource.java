/*
 * Feeds a pie chart in which each of the mNumValues series is one slice holding a single y value
 * against the single x value 1. reset() starts every slice at zero. The plotGraph overloads
 * replace slice values from a caller array and fire a chart data event. Any exception inside them
 * is printed and surfaces as a GrapherException.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.cisco.nm.xms.grapher.util.GrapherException;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.data.JCDefaultDataSource;

//--------------------------------------------------------------------------------
//PieDataSource class used by Grapher API
//--------------------------------------------------------------------------------
class PieDataSource
	extends JCDefaultDataSource
	implements GraphDataSourceInterface
	{
    //--------------------------------------------------------------------------------
    // Instance variables
    //--------------------------------------------------------------------------------
	private   int nPoints;
    private   int mNumValues;
    private   int mValueOffset;
    
    protected boolean dead = false;
    private   double pointsPerSecond;
    private   String[] pointLabels;
    
    private   int  speed;
    private   boolean paused = false;
    
    protected JCChart chart;
    
    double [][] smallYseries = {{25.},{150.},{10.},{11.}};
    /**
     * One x value shared by every slice, matching the one-value rows that reset() builds.
     */
    double [][] smallXseries = {{1.}};
    
    public PieDataSource(JCChart c,
                           int numvalues, int valueoffset,
                           String [] lbls, 
                           String legendTitle) {

        super(null, null, null, null, legendTitle);
        // Save the chart associated with this data source
        chart = c;
        
        // Pie charts hold a single data point
        this.nPoints = 1;
        
        // Save the number of different values
        this.mNumValues = numvalues;
        
        // Save the number with which to offset into the value array
        this.mValueOffset = valueoffset;
        
        this.seriesLabels = lbls;
        
        this.xvalues = smallXseries; 
        
        reset();
    }
    
    
    public void startDataSource() {}
    
    private void reset() {
    	
        this.yvalues = new double [mNumValues][1];//one value Arrays
        
        for (int i=0; i<mNumValues; i++) {
            
            this.yvalues[i][0] = 0.;
        }
    }
    
    //--------------------------------------------------------------------------------
    // setNumPoints() method
    //--------------------------------------------------------------------------------
    
    public synchronized void setNumPoints(int nPoints)
    {
        // Only the count changes; without reset() the slices keep one value each.
        this.nPoints = nPoints;
        
        this.fireChartDataEvent(12, 0, 0);
    }
    
    public void plotGraph(double[] xvalue, double[] yvalue) throws GrapherException{
    	try{
    		// xvalue is ignored; slice values come from yvalue alone.
    		plotGraph(yvalue);
    	}catch(GrapherException ge){
    		ge.printStackTrace();
    		throw ge;
    	}
    }    

    public void plotGraph(double[] yvalue) throws GrapherException
    {
    	try{
    		double [] tempY;
    		tempY = yvalue;

    		// Reads yvalue[0] to yvalue[mNumValues - 1], starting at index 0. The new outer array
    		// is built first, so if yvalue is too short, the slices read so far keep their new
    		// values, the rest stay zero, and no event is fired.
    		this.yvalues = new double [mNumValues][1];
    		for (int i=0; i<mNumValues; i++) {
    			this.yvalues[i][0] = tempY[i];
    		}
    		this.fireChartDataEvent(12, 0, 0);
    }catch(Exception e){
    	e.printStackTrace();
    	// Any failure, such as a null or too short yvalue, is rethrown with the original
    	// exception's text in the message.
    	throw new GrapherException("Exception in PieDataSource.plotGraph() : "+ e.toString());
    }
}
    
    
    public void plotGraph(double[][] xvalue, double[][] yvalue) throws GrapherException
    {    	
    	try{
    		double [] tempY;
    		// Slices come from one row, yvalue[mValueOffset], entries 0 to mNumValues - 1.
    		// Example: offset 1 and three slices read yvalue[1][0], yvalue[1][1] and yvalue[1][2];
    		// xvalue is not read.
    		tempY = yvalue[mValueOffset];

    		this.yvalues = new double [mNumValues][1];
    		for (int i=0; i<mNumValues; i++) {
    			this.yvalues[i][0] = tempY[i];
    		}
    		this.fireChartDataEvent(12, 0, 0);
    }catch(Exception e){
    	e.printStackTrace();
    	throw new GrapherException("Exception in PieDataSource.plotGraph() : "+ e.toString());
    }
}
        
public void plotGraph(double[][] xvalue, double[][] yvalue, String[][] plabels) throws GrapherException
{
	try{
        // Rows are replaced inside the existing yvalues array, so a failure part way leaves the
        // earlier slices updated; xvalue and plabels are not read.
        for (int i=0; i<mNumValues; i++)
        {
        	 // Each slice takes one value from the single row yvalue[mValueOffset], as in the
        	 // two-argument overload.
        	 this.yvalues[i] = new double[] {yvalue[mValueOffset][i]};
        }    	
        this.fireChartDataEvent(12, 0, 0);
	}catch(Exception e){
    	e.printStackTrace();
    	throw new GrapherException("Exception in PieDataSource.plotGraph() : "+ e.toString());
    }
}
}
