/*
 * Feeds a chart with a fixed-size window of samples per series. The constructor stores the chart,
 * the sizes and the thresholds, then builds zeroed arrays through reset. The plotGraph overloads
 * write new data into the inherited xvalues and yvalues arrays. The one-dimensional overloads
 * shift each row left and append one sample, while the two-dimensional ones take whole rows from
 * the caller. Each pass then moves the axes of the chart's first data view to follow the visible
 * points and fires a chart data event. setNumPoints reallocates the window and discards the data
 * held so far.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCValueLabel;
import com.klg.jclass.chart.data.JCDefaultDataSource;

class StackingBarDataSource extends JCDefaultDataSource implements GraphDataSourceInterface {
   private int nPoints;      // Number of points per trace
   /**
    * mValueOffset is the index of this source's first row in the arrays passed to plotGraph, and
    * mNumValues is how many rows it takes from there; with offset 2 and three values, rows 2 to 4
    * are read.
    */
   private int mNumValues, mValueOffset, mYMin;
   /**
    * An mMiny of -1 switches on automatic lowering of the y axis minimum and origin in the
    * plotGraph overloads.
    */
   private double mMiny,mMaxy;
   protected boolean dead = false;
   private String[] pointLabels;
   private double ydata[];
    private boolean paused = false;
    protected JCChart chart;
    /**
     * A threshold of -1 means no threshold line; any other value is appended as an extra row by
     * plotGraph(double[],double[]) when a row is free past the data rows.
     */
    double mMinTh;
    String mMinThColor;
    double mMaxTh;
    String mMaxThColor;
    /**
     * Construction time in milliseconds; x values generated by plotGraph are seconds elapsed since
     * this moment.
     */
    double init_time;

   /** Constructor, specifying number of points and number of traces. */
   public StackingBarDataSource(JCChart c,int numpoints, int numvalues, int valueoffset, double miny, double maxy,String[] lbls,String legendTitle, double minThreshold, double maxThreshold,String minThresholdColor,String maxThresholdColor) {
       // The legend title is wrapped in HTML so it shows bold and black; the data arrays are left
       // null here and built by reset below.
       super(null, null, null, null,new StringBuffer("<html><FONT color=\"#000000\"><b>").append(legendTitle).append("</b></FONT></html>").toString());
       chart = c;
       nPoints = numpoints;
       init_time = (double)System.currentTimeMillis();
       mNumValues = numvalues;
       mValueOffset = valueoffset;
       mMiny = miny;
       mMaxy = maxy;
       // seriesLabels is the inherited field of the default data source and holds the lbls array
       // as given.
       seriesLabels = lbls;
       //Set Thresholds
       mMinTh = minThreshold;
       mMinThColor = minThresholdColor;
       mMaxTh = maxThreshold;
       mMaxThColor = maxThresholdColor;
	   reset();
    }

   public void pause() {
       pause(true);
    }

   /**
    * Synchronized because notify needs the object's monitor; clearing the flag wakes one thread
    * waiting on this object.
    */
   public synchronized void pause(boolean b) {
       paused = b;
       if (!b) {
           notify();
       }
   }

   /** Plot the data on the graph. */
   public void plotGraph(double[] yvalue) {
       // An empty x array makes the two-argument form stamp each sample with elapsed time instead.
       plotGraph(new double[0],yvalue);
   }

   public void plotGraph(double[] xvalue,double[] yvalue) {
       int i;
       for (i=0; i< mNumValues; i++) {
           // Dropping index 0 and writing the new sample at the end keeps a sliding window of
           // nPoints: with four points, [a,b,c,d] becomes [b,c,d,new].
           System.arraycopy(yvalues[i],1,yvalues[i],0,yvalues[i].length-1);
           yvalues[i][yvalues[i].length-1] = yvalue[mValueOffset+i];
           double time = (double)System.currentTimeMillis();
           System.arraycopy(xvalues[i],1,xvalues[i],0,xvalues[i].length-1);
           if(xvalue.length != 0)
               xvalues[i][xvalues[i].length -1] = xvalue[mValueOffset+i];
           else
               xvalues[i][xvalues[i].length - 1] = (time - init_time)/1000;
          
		   ChartDataView dataview = chart.getDataView(0);
	       JCAxis dataaxis = dataview.getXAxis();	
           ChartDataViewSeries series=(ChartDataViewSeries)(dataview.getSeries(0));
           // The current axis bounds are turned into indexes into the series, and the x values
           // stored at those indexes set the new bounds.
           int xfirst = series.getX(dataaxis.getMin());
           int xlast = series.getX(dataaxis.getMax());
           // Ten units of margin are left below the first visible x unless that would reach zero
           // or below: a first x of 25 gives a minimum of 15, a first x of 4 keeps 4.
           if (xvalues[i][xfirst] - 10 > 0)
              dataaxis.setMin(xvalues[i][xfirst]-10);
           else
              dataaxis.setMin(xvalues[i][xfirst]);
           // The maximum always gets ten units of headroom past the last visible x.
           dataaxis.setMax(xvalues[i][xlast] + 10);
           if(mMiny == -1) {
               ChartDataView ydataview = chart.getDataView(0);
               JCAxis dataaxisy = ydataview.getYAxis();
               // The y minimum and origin follow the first visible sample, using the same ten-unit
               // margin rule as the x axis.
               int yfirst = series.getY(dataaxisy.getMin());
               if (yvalues[i][yfirst] - 10 > 0) {
                   dataaxisy.setMin(yvalues[i][yfirst]-10);
                   dataaxisy.setOrigin(yvalues[i][yfirst]-10);
               }
               else {
                   dataaxisy.setMin(yvalues[i][yfirst]);
                   dataaxisy.setOrigin(yvalues[i][yfirst]);
               }
           }
       }
       // After the loop i equals mNumValues, so the minimum threshold goes into the next row when
       // one exists, and i is advanced so the maximum threshold takes the row after it.
       if(mMinTh != -1 && i < yvalues.length) {
           System.arraycopy(yvalues[i],1,yvalues[i],0,yvalues[i].length-1);
           yvalues[i][yvalues[i].length-1] = mMinTh;
           System.arraycopy(xvalues[i],1,xvalues[i],0,xvalues[i].length-1);
           double time = (double)System.currentTimeMillis();
           xvalues[i][xvalues[i].length -1] = (time - init_time)/1000;
           ++i;
       }
       if(mMaxTh != -1 && i < yvalues.length) {
           System.arraycopy(yvalues[i],1,yvalues[i],0,yvalues[i].length-1);
           yvalues[i][yvalues[i].length-1] = mMaxTh;
           System.arraycopy(xvalues[i],1,xvalues[i],0,xvalues[i].length-1);
           double time = (double)System.currentTimeMillis();
           xvalues[i][xvalues[i].length -1] = (time - init_time)/1000;
       }
       // Tells the chart's listeners that the data changed so it redraws.
       fireChartDataEvent(12,0,0);
   }

    /** Plot the data on the graph. */
    public void plotGraph(double[][] xvalue,double[][] yvalue) {
        int i;
        for (i=0; i< mNumValues; i++) {
            int loopLen = 0;
            // At most nPoints samples are copied: with 60 points, a 40-sample row copies 40 and a
            // 100-sample row copies only the first 60.
            if(nPoints < yvalue[mValueOffset+i].length){
                loopLen = nPoints;
            }
            else{
                loopLen = yvalue[mValueOffset+i].length;
            }
            for (int j=0; j< loopLen; j++) {
                yvalues[i][j] = yvalue[mValueOffset+i][j];
                // The x row becomes the caller's own array, so later changes the caller makes to
                // it show up here.
                xvalues[i] = xvalue[mValueOffset+i];
            }
			ChartDataView dataview = chart.getDataView(0);
        	JCAxis dataaxis = dataview.getXAxis(); 
            ChartDataViewSeries series=(ChartDataViewSeries)(dataview.getSeries(0));
            int xfirst = series.getX(dataaxis.getMin());
            int xlast = series.getX(dataaxis.getMax());
            if (xvalues[i][xfirst] - 10 > 0)
                dataaxis.setMin(xvalues[i][xfirst]-10);
            else
               dataaxis.setMin(xvalues[i][xfirst]);
            dataaxis.setMax(xvalues[i][xlast] + 10);
            if(mMiny == -1) {
            	ChartDataView ydataview = chart.getDataView(0);
        		JCAxis dataaxisy = ydataview.getYAxis();
                int yfirst = series.getY(dataaxisy.getMin());
                if (yvalues[i][yfirst] - 10 > 0) {
                    dataaxisy.setMin(yvalues[i][yfirst]-10);
                    dataaxisy.setOrigin(yvalues[i][yfirst]-10);
                }
                else {
                    dataaxisy.setMin(yvalues[i][yfirst]);
                    dataaxisy.setOrigin(yvalues[i][yfirst]);
                }
            }
        }
       fireChartDataEvent(12,0,0);
    }

    public void plotGraph(double[][] xvalue,double[][] yvalue,String[][] plabels) {
        int i;
        for (i=0; i< mNumValues; i++) {
            // Both rows are taken by reference from the caller, so their lengths follow the
            // caller's arrays rather than nPoints.
            yvalues[i] = yvalue[mValueOffset+i];
            for (int h=0; h<yvalues[i].length; h++) {
            }
            xvalues[i] = xvalue[mValueOffset+i];
            ChartDataView dataview = chart.getDataView(0);
			JCAxis dataaxis = dataview.getXAxis();
            ChartDataViewSeries series=(ChartDataViewSeries)(dataview.getSeries(0));
            int xfirst = series.getX(dataaxis.getMin());
            series.getX(dataaxis.getMax());
            double d = xvalues[i][xfirst];
            if(plabels != null){
                // One label per string is placed at the x value with the same index in the same
                // row, so each label row must be no longer than its x row.
                JCValueLabel[] value_labels = new JCValueLabel[plabels[mValueOffset+i].length];
                for(int b=0;b<plabels[mValueOffset+i].length;++b){
                    value_labels[b] = new JCValueLabel(xvalue[mValueOffset+i][b],plabels[mValueOffset+i][b],dataaxis);    
                }
                // Annotate the x axis with the supplied value labels
                dataaxis.setAnnotationMethod(1);
                dataaxis.setValueLabels(value_labels);
            }
            else{
                // Without labels the axis is set to annotation method 0 instead of the value-label
                // method used above.
                dataaxis.setAnnotationMethod(0);    
            }
        }
       fireChartDataEvent(12,0,0);
    }


   /** Clear the data array and reset the data source. */
   private void reset() {
       // Allocate a points and values of data.
       int thvalues = 0;
       // thvalues is zero, so exactly mNumValues rows of nPoints each are allocated.
       xvalues = new double[mNumValues+thvalues][nPoints];
       yvalues = new double[mNumValues+thvalues][nPoints];
       // Zero all trace values.
       for (int j=0; j<mNumValues+thvalues; ++j){
           for (int i=0; i<nPoints; ++i) {
               xvalues[j][i] = 0;
               yvalues[j][i] = 0;
           }
       }
   }


   /** Clear the existing data points and tell the chart to replot. */
   public synchronized void setNumPoints(int nPoints) {
       // Replaces all held data with zeroed arrays of the new length and redraws; it shares its
       // monitor with pause(boolean).
       this.nPoints = nPoints;
       reset();
       fireChartDataEvent(12, 0, 0);
   }

   /**
    * Both lifecycle methods are empty; data arrives only through plotGraph calls.
    */
   public void startDataSource() {
   }

   public void stop() {
   }

   public void unpause() {
       pause(false);
   }

}
