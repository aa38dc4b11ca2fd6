/*
 * Holds the arrays a stacking bar chart draws from: mNumValues rows of nPoints values, read from
 * caller arrays starting at mValueOffset. Rows are zeroed, appended to one sample at a time, or
 * loaded whole, in the same ways as LineDataSource. The overloads that take only x and y arrays
 * also move the chart's axes after each row. The x axis is fitted around the samples with a margin
 * of 10. When mMiny is -1, the y axis minimum and origin follow the lowest value found by
 * lowest(). The overload with labels places text labels on the x axis at given x positions.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCValueLabel;
import com.klg.jclass.chart.data.JCDefaultDataSource;

//--------------------------------------------------------------------------------
// StackingBarDataSource class used by Grapher API
//--------------------------------------------------------------------------------
class StackingBarDataSource
    extends JCDefaultDataSource
    implements GraphDataSourceInterface
{
    //--------------------------------------------------------------------------------
    // Instance variables
    //--------------------------------------------------------------------------------
    private   int nPoints;
    private   int mNumValues;
    private   int mValueOffset;
    private   int mYMin;
    /**
     * A value of -1 means no fixed y minimum, and plotGraph then moves the y axis to follow the
     * data; any other value leaves the y axis untouched.
     */
    private   double mMiny;
    private   double mMaxy;
    
    protected boolean dead = false;
    private   double [] ydata;
    private   String[] pointLabels;
    
    private   boolean paused = false;
    
    protected JCChart chart;
    
    double mMinTh;
    String mMinThColor;
    double mMaxTh;
    String mMaxThColor;
    
    /**
     * Construction time in milliseconds; when no x value is given, x values are seconds since
     * then.
     */
    double init_time;
    
    public StackingBarDataSource(JCChart c,
                           int numpoints, int numvalues, int valueoffset,
                           double miny, double maxy,//y values may be constrained if needed
                           String [] lbls, 
                           String legendTitle,
                           double minThreshold, double maxThreshold,
                           String minThresholdColor, String maxThresholdColor) {

        super(null, null, null, null, legendTitle);
        // Save the chart associated with this data source
        chart = c;
        
        // Save the number of data points for the chart's circular data
        this.nPoints = numpoints;
        init_time = System.currentTimeMillis();
        
        // Save the number of different values
        this.mNumValues = numvalues;
        
        // Save the number with which to offset into the value array
        this.mValueOffset = valueoffset;
        
        this.mMiny = miny;
        this.mMaxy = maxy;
        this.seriesLabels = lbls;
        
        // Initialize Min and Max thresholds
        this.mMinTh = minThreshold;
        this.mMinThColor = minThresholdColor;
        this.mMaxTh = maxThreshold;
        this.mMaxThColor = maxThresholdColor;
        
        // Reset data
        reset();
    }
    
    public void stop() {}
    
    private void reset() {
    	
    	int thvalues;
    	//don't include tresholds in the arrays
    		thvalues = 0;
    		
        this.xvalues = new double [mNumValues + thvalues][nPoints];
        this.yvalues = new double [mNumValues + thvalues][nPoints];
        
        for (int j=0; j<mNumValues + thvalues; j++) {
            for (int i=0; i<nPoints; i++) {
                this.xvalues[j][i] = 0.;
                this.yvalues[j][i] = 0.;
            }
        }
    }
    
    //--------------------------------------------------------------------------------
    // setNumPoints() method
    //--------------------------------------------------------------------------------
    
    public synchronized void setNumPoints(int nPoints)
    {
        // A count of 0 leaves empty rows that the one-sample plotGraph cannot shift.
        this.nPoints = nPoints;
        
        // Force the x and y data points to be replaced with initialized to zero arrays
        reset();
        
        this.fireChartDataEvent(12, 0, 0);
    }
    
    public synchronized void pause(boolean b)
    {
        paused = b;
        if (!b) {
            // notify() wakes one thread waiting on this object's monitor and requires that
            // monitor, which the synchronized method holds.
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
    
    public void startDataSource() {}
    
    //--------------------------------------------------------------------------------
    // plotGraph() method of GraphDataSourceInterface
    //--------------------------------------------------------------------------------
    public void plotGraph(double[] xvalue, double[] yvalue)
    {
        int i;
        // Each row works as a window of nPoints samples: row {4, 5, 6} with new value 9 becomes
        // {5, 6, 9}.
        for (i=0; i<mNumValues; i++) {
            
            // This moves the oldest entry (first value) out & the newest value to be added to the end
        	
            System.arraycopy(yvalues[i], 1, yvalues[i], 0, yvalues[i].length - 1);
            
            yvalues[i][yvalues[i].length - 1] = yvalue[mValueOffset + i];
            
            double time = System.currentTimeMillis();
            
            System.arraycopy(xvalues[i], 1, xvalues[i], 0, xvalues[i].length - 1);
            if(xvalue.length != 0){
            	xvalues[i][xvalues[i].length - 1] = xvalue[mValueOffset + i];
            }else{
               	// Seconds since construction; 1200 ms after init_time gives 1.2.
               	xvalues[i][xvalues[i].length - 1] = (time - init_time)/1000.;
            }
            
            // The x bounds come from the samples at the indices series 0 gives for the axis's
            // current min and max. They are set again for each row, so each later row reads the
            // bounds just set, and the last row decides the final ones.
            ChartDataViewSeries series = chart.getDataView(0).getSeries(0);
            JCAxis xaxis = chart.getDataView(0).getXAxis();
            int xfirst = series.getX(xaxis.getMin());
            int xlast = series.getX(xaxis.getMax());
            
            // The minimum gets a margin of 10 only when the result stays above zero; otherwise it
            // sits on the value itself. Example: 25 gives 15, 4 gives 4, -3 gives -3. The maximum
            // is the last value plus 10.
            if (xvalues[i][xfirst] - 10. > 0)
                
                xaxis.setMin(xvalues[i][xfirst] - 10.);
            
            else
                
                xaxis.setMin(xvalues[i][xfirst]);
            
            xaxis.setMax(xvalues[i][xlast] + 10.);
            
            // Without a fixed minimum, the y axis minimum and origin follow the lowest value in
            // the same way, less 10 but not below zero.
            if(mMiny == -1){
            	JCAxis yaxis = chart.getDataView(0).getYAxis();
            	// the lowest value of the rows so far, so that no bar is below the axis
            	double low = lowest(i);
            	// Example: low 35 gives a minimum and origin of 25, low 6 gives 0, and low -4
            	// gives -4, so a negative bar never falls below the axis minimum.
            	if (low - 10. > 0) {
            		yaxis.setMin(low - 10.);
            		yaxis.setOrigin(low - 10.);
            	}
            	else {
            		yaxis.setMin(Math.min(low, 0D));
            		yaxis.setOrigin(Math.min(low, 0D));
            	}
            }
            
        }

        this.fireChartDataEvent(12, 0, 0);
    }
    
    /** The least value of rows 0 to last. */
    private double lowest(int last) {
        double low = Double.MAX_VALUE;
        for (int j = 0; j <= last; j++)
            for (int k = 0; k < yvalues[j].length; k++)
                low = Math.min(low, yvalues[j][k]);
        return low;
    }

    public void plotGraph(double[] yvalue)
    {
        double[] xvalue = new double[0];
        	// The empty x array makes the two-array overload use elapsed seconds.
        	plotGraph(xvalue, yvalue);
    }
    
    public void plotGraph(double[][] xvalue, double[][] yvalue)
    {
        
        for (int i=0; i<mNumValues; i++){

            int loopLen = 0;
            // loopLen is the smaller of nPoints and the caller's row length. Example: with nPoints
            // 4, a row of 6 copies the first 4 values, and a row of 2 fills entries 0 and 1 and
            // leaves 2 and 3 unchanged.
            if(nPoints < yvalue[mValueOffset+i].length){
                loopLen = nPoints;
            }else{
                loopLen = yvalue[mValueOffset+i].length;
            }
            for(int j=0; j<loopLen; j++){
                yvalues[i][j] = yvalue[mValueOffset + i][j];
                // xvalues[i] becomes the caller's own array rather than a copy, and is set only
                // when loopLen is above zero.
                xvalues[i] = xvalue[mValueOffset + i];
            }
            
            ChartDataViewSeries series = chart.getDataView(0).getSeries(0);
            JCAxis xaxis = chart.getDataView(0).getXAxis();
            int xfirst = series.getX(xaxis.getMin());
            int xlast = series.getX(xaxis.getMax());
            
            // Fits the axes the same way as the one-sample overload, using the rows just loaded.
            if (xvalues[i][xfirst] - 10. > 0) {
                xaxis.setMin(xvalues[i][xfirst] - 10.);
            }else {
                xaxis.setMin(xvalues[i][xfirst]);
            }
            xaxis.setMax(xvalues[i][xlast] + 10.);
            
            if(mMiny == -1){
                JCAxis yaxis = chart.getDataView(0).getYAxis();
                // the lowest value of the rows so far, so that no bar is below the axis
                double low = lowest(i);
                
                if (low - 10. > 0) {
                    yaxis.setMin(low - 10.);
                    yaxis.setOrigin(low - 10.);
                }else {
                    yaxis.setMin(Math.min(low, 0D));
                    yaxis.setOrigin(Math.min(low, 0D));
                }
            }
            
        }
        this.fireChartDataEvent(12, 0, 0);
        
    }//plotGraph
    
    
    public void plotGraph(double[][] xvalue, double[][] yvalue, String[][] plabels)
    {
        for (int i=0; i<mNumValues; i++)
            {
                //curve
                {
                    // Both rows become the caller's own arrays, and their lengths may differ from
                    // nPoints.
                    yvalues[i] = yvalue[mValueOffset + i];
                    for(int h = 0; h < yvalues[i].length; h++) {}
                    xvalues[i] = xvalue[mValueOffset + i];
                }
                
                ChartDataViewSeries series = chart.getDataView(0).getSeries(0);
                JCAxis xaxis = chart.getDataView(0).getXAxis();
                int xfirst = series.getX(xaxis.getMin());
                int xlast = series.getX(xaxis.getMax());
                
                if (xvalues[i][xfirst] - 10. > 0) {
                }
                
                // Label k is placed at x position xvalue[mValueOffset + i][k], so the x row needs
                // at least as many entries as the label row.
                if(plabels != null){
                    JCValueLabel [] value_labels;
                    value_labels = new JCValueLabel[plabels[mValueOffset + i].length];
                    
                    for(int k = 0;k < plabels[mValueOffset + i].length;k++)
                        {
                            value_labels[k] = new JCValueLabel(xvalue[mValueOffset + i][k], plabels[mValueOffset + i][k],xaxis);
                        }
                    
                    // Annotation method 1 and these value labels are set anew for each row, so the
                    // last row's labels stay on the axis; without labels, the axis gets method 0
                    // instead.
                    xaxis.setAnnotationMethod(1);
                    xaxis.setValueLabels(value_labels);
                }else
                    {
                        xaxis.setAnnotationMethod(0);
                    }
                
            }
        this.fireChartDataEvent(12, 0, 0);
    }
}
