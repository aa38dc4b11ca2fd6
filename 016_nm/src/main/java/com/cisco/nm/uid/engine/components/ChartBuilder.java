/*
 * Turns a ChartBD descriptor into a live chart built by the external grapher and keeps it plotted
 * as the descriptor's data changes. createGraph configures a GraphingData with one data set of
 * _numOfGraphs series, creates the grapher and styles the charts it returns. The resulting
 * component is cached in _graphComp, so both createComponent variants reuse one chart. changeEvent
 * plots the newest point of each series and rebuilds the hover labels. refresh updates the header
 * and replots, either the full x/y arrays or only the latest points. Both do nothing until
 * createGraph has set _grapher.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.ChartBD;
import com.cisco.nm.uid.base.ChartColor;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.UIDEvent;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.grapher.apimodule.GraphRepository;
import com.cisco.nm.xms.grapher.apimodule.GrapherInterface;
import com.cisco.nm.xms.grapher.util.ChartDataSet;
import com.cisco.nm.xms.grapher.util.GrapherException;
import com.cisco.nm.xms.grapher.util.GraphingData;
import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCChartLabel;
import com.klg.jclass.chart.JCChartLabelManager;
import com.klg.jclass.chart.JCDataIndex;
import com.klg.jclass.util.legend.JCGridLegend;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ChartBuilder extends ComponentBuilder {
	
	/**
	 * Set only when the constructor receives a ChartBD; when it is null, both createComponent
	 * variants return null.
	 */
	ChartBD		_chartBD    = null; 
	/**
	 * Number of series drawn; taken from the descriptor, otherwise 1.
	 */
	int			_numOfGraphs = 1;
    
    /**
     * Created in createGraph; while it is null, changeEvent and refresh do nothing.
     */
    GrapherInterface _grapher = null;
    /**
     * Series names passed to every plotGraph call; filled in createGraph.
     */
    String [] _graphLegends   = null;
   
    /**
     * Cached chart component, so repeated createComponent calls add the same chart instead of
     * building a new one.
     */
    Component _graphComp      = null;
    
    public ChartBuilder() {
    	this(null);
    }
    
    public ChartBuilder(ComponentBD component) {
        super(component);
        if (component instanceof ChartBD) {
            _chartBD  = (ChartBD)component;			
			_numOfGraphs = _chartBD._noOfGraphs;
		}
    }
    
    /**
     * Adds the chart to the caller's GridBag panel at the descriptor's constraints and returns
     * that panel. The column is shifted one to the right, so gridx 0 becomes "x=1". The constraint
     * string also carries span, anchor nw, weights, fill code and 2-pixel insets.
     */
    public Component createComponent(JPanel panel) {
    	if (_chartBD == null) {
    		return null;
    	}
    	LayoutConstraints lc = _chartBD._layoutConstraints;
    	String gbcString     = null;
        int gridx            = lc.gridx;
        int gridy            = lc.gridy;
        int gridh            = lc.gridheight;
        int gridw            = lc.gridwidth;
        double weightx       = lc.weightx;
        double weighty       = lc.weighty;
        String f             = getFill(lc.fill);
        gbcString            = "x="+(gridx+1)+",y="+gridy
            +",gw="+gridw+",gh="+gridh+",a=nw"
            +",wx="+Double.toString(weightx)+",wy="
            +Double.toString(weighty)+",f="+f
            +",i=2:2:2:2";
        GBC gbc              = new GBC(gbcString);
        if(_graphComp == null) {
        	_graphComp = createGraph();
        }
        // If createGraph failed and returned null, the panel is returned without a chart.
        if(_graphComp != null) {
        	panel.add(_graphComp, gbc);
        }
        gbc = null;
        return panel;
    }
    
    /**
     * Builds its own GridBag panel holding the chart at column 1, row 0, anchored nw, with weights
     * 1 and horizontal fill.
     */
    public Component createComponent() {
    	if (_chartBD == null) {
    		return null;
    	}
    	JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
    	String gbcString = null;
    	
		int gridx       = 0;
        int gridy       = 0;
        gbcString       = "x="+(gridx+1)+",y="+gridy
						      +",a=nw"
						      +",wx="+(1)+",wy="
						      +(1)+",f=h";
        GBC gbc         = new GBC(gbcString);
        if(_graphComp == null) {
        	_graphComp = createGraph();
        }
        if(_graphComp != null) {
        	panel.add(_graphComp, gbc);
        }
        gbc = null;
        return panel;
    }
    
    /**
     * Returns the last chart handle the grapher produced, after styling each chart. Any exception
     * is printed and logged, and the method then returns null, or the last chart styled before the
     * failure.
     */
    private Component createGraph() {
        Component chartComp   = null;
    	try {
    	    GraphRepository graphRepository = new GraphRepository();
    	    // Create a new graph using GraphingData information
    	    GraphingData graphingData = new GraphingData();
    	    
    	    
    		// Defaults are applied first so that the size and display settings that follow
    		// override them.
    		graphingData.setDefaultValues();
    	    
    	    // Without a descriptor size, the default chart dimensions from setDefaultValues stay
    	    // in place.
    	    if (_chartBD._size != null) {
    	    	graphingData.setChartSizeVertical((int)_chartBD._size.getHeight());
                graphingData.setChartSizeHorizontal((int)_chartBD._size.getWidth());
    		}
    	    
            graphingData.setRealTimeDisplay();
            graphingData.setWriteImageToDisk(false);
            graphingData.setWriteImageToMemory(false);
            graphingData.setDataPointsOverWrite(false);
                                
            graphingData.setNumberOfChartsInRow(1);
            
            _grapher = graphRepository.createGraphingApi();
            	
            // A single data set carries all _numOfGraphs series, and one chart is shown per row.
            ChartDataSet [] dataSet = new ChartDataSet[1];
            
            _graphLegends = new String[_numOfGraphs];
            String [] type = new String[_numOfGraphs];
            // Only the first entry of type is filled, from the descriptor's chart type.
            type[0] =  _chartBD._chartType.getLabel();
            String [] colors = new String[_numOfGraphs];
            
            ChartDataSet chartData = new ChartDataSet();
            chartData.setNumberOfGraphs(_numOfGraphs);
            chartData.initialize();
            
            for (int i = 0; i < _numOfGraphs; i++) {
            	// Missing legends become "N/A" and missing colors become green. When _legends or
            	// _seriesColors is present it must hold at least _numOfGraphs entries.
            	if (_chartBD._legends == null) {
            		_graphLegends[i]   = "N/A";
            	} else {
            		_graphLegends[i]   = _chartBD._legends[i];
            	}
            	
            	if (_chartBD._seriesColors != null) {
            		colors[i]          = _chartBD._seriesColors[i].getLabel();
            	} else {
            		colors[i]          = ChartColor.GREEN.getLabel();
            	}
            }
            chartData.setLabel(_graphLegends);
            chartData.setColor(colors);
            chartData.setGraphType(type);
            chartData.setMaxY(_chartBD._maxY);
            dataSet[0] = chartData;
            // set data points
            graphingData.setChartData(dataSet);
            
            // pass the graphing data to the grapher
            _grapher.setGraphingData(graphingData);
            
            // One header label instance is set on every chart; refresh later changes its text
            // through getHeader.
            JLabel header = new JLabel(_chartBD.getTitle());
            header.setForeground(Color.white);
            
	            
		    Vector charts = _grapher.getChartHandle();	
		    for (int i = 0; i < charts.size(); i++) {
		        
		        JCChart nChart = (JCChart)charts.elementAt(i);
		        // set the background color
		           nChart.setBackground(Color.black);
		        nChart.setFont(new Font("Arial", Font.BOLD, 9));
		        nChart.setHeader(header);
		        
		        nChart.getLegend().setFont(new Font("Arial", Font.BOLD, 9));
		        nChart.getLegend().setForeground(Color.white);
		        // get a reference to the grid legend.
		        JCGridLegend gridLegend = (JCGridLegend)nChart.getLegend();
		        // set the orientation
		        gridLegend.setOrientation(0);
		        // add padding space between two items. 
		        gridLegend.setItemGap(5);
		        // get a reference to the x- and y-axis
		        JCAxis xAxis = nChart.getDataView(0).getXAxis();
		        JCAxis yAxis = nChart.getDataView(0).getYAxis();
		        
		        xAxis.getTitle().setFont(new Font("Arial", Font.BOLD, 9));
		        yAxis.getTitle().setFont(new Font("Arial", Font.BOLD, 9));
		        // Puts the y-axis origin at 0.
		        yAxis.setOrigin(0.0d);
		        
		        // turn off the grid lines. 
		        xAxis.setGridVisible(false);
                yAxis.setGridVisible(false);
		        
		        xAxis.setGridSpacing(7);
		        yAxis.setGridSpacing(7);
              
                chartComp = nChart;
            }
	            
		    
    	} catch(Exception exp) {
    		// The failure is both printed and sent to the application log.
    		exp.printStackTrace();
    		Log.printStackTrace(exp);
    	}
    	return chartComp;
    }
    
    /**
     * Replaces all chart labels with one hover label per data point, for every series. Normally
     * the label text is the point's time as minutes and seconds followed by its y value. For chart
     * type 11 it is the point's integer percentage of the series total plus the descriptor's
     * units.
     */
    public void addDwellLabels(JCChart chart) {
        
        JCChartLabelManager labelManager = chart.getChartLabelManager();
      ChartDataView chartDataView = chart.getDataView(0);
      JCAxis xAxis = chart.getChartArea().getXAxis(0);
      chart.getChartArea().getYAxis(0);
      // create a date formatter
      SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
      // Labels are cleared first because this runs after every plot; otherwise they would pile up.
      labelManager.removeAllChartLabels();
        for (int i = 0; i < chartDataView.getNumSeries(); i++) {
    	  long totalVal = 0; 
    	 
          // chart type 11: labels show each value's share of the series total
          if (chartDataView.getChartType() == 11) {
        	  // The total sums y values truncated to long across all points, from index 0 through
        	  // getLastPoint inclusive.
        	  for (int j = 0; j <= chartDataView.getSeries(i).getLastPoint(); j++) {
    	          totalVal += (long)chartDataView.getSeries(i).getY(j);
            }          	  
          }
        for (int j = 0; j <= chartDataView.getSeries(i).getLastPoint(); j++) {
            
         
          // X values are seconds from the axis time base, scaled by 1000 to milliseconds. For
          // example, a base at minute 0, second 0 and x = 75 give "01:15".
          long myTime = xAxis.getTimeBase().getTime() +  
              (long)chartDataView.getSeries(i).getX(j) * 1000L;
          long yVal       = (long)chartDataView.getSeries(i).getY(j);
           String labelText = null;
          
           if (chartDataView.getChartType() == 11) {
        	   if (totalVal > 0) {
        		   // Integer division truncates. For example, yVal 3 and total 8 give 300/8 = 37.
        		   int val = (int)((yVal * 100)/totalVal);
        		   labelText =  String.valueOf(val) +(_chartBD._units!=null?_chartBD._units:"");
        	   } else {
        		   // When the total is zero or negative, the raw y value times 100 is shown
        		   // instead of a share.
        		   labelText = "" + String.valueOf(yVal * 100)+(_chartBD._units!=null?_chartBD._units:"");
        	   }
           } else {
               labelText = dateFormat.format(new Date(myTime)) + "," + yVal;               
           }
           
           JCChartLabel chartLabel = new JCChartLabel(labelText);
           // set the attach method
           chartLabel.setAttachMethod(3);
           // set the value as dwell label
           chartLabel.setDwellLabel(true);
           // set the offset
           chartLabel.setOffset(new Point(0, -12));
           // create data index and set it to chart label
           chartLabel.setDataIndex(new JCDataIndex(chartDataView, 
        		   chartDataView.getSeries(i), i, j));
           // get a reference to the label component
           JLabel labelComp = (JLabel)chartLabel.getComponent();
           // set the label color
           labelComp.setForeground(Color.black);

           labelManager.addChartLabel(chartLabel);
          }
        }
    }
    
    /**
     * Does nothing; chart visibility is not controlled here.
     */
    public void setVisible(boolean isVisible) {
    }
    
    
    public void destruct() {
    	super.destruct();
    }
    
  
	/**
	 * Reacts only to value-change events, and only when the descriptor has no x values. It then
	 * plots the last y value of each series, so _yval[i] must hold at least one value for every i
	 * below _numOfGraphs. For example, _yval[0] = {5, 7, 9} plots 9.
	 */
	public void changeEvent(UIDEvent evt) {
	
		if (evt.getID() != UIDEvent.VALUE_CHANGE_EVENT) {
			return;
		}
		
		if (_grapher != null) {
	        try {
	        	if (_chartBD._xval == null) {
	        		double [] yval = new double[_numOfGraphs];
    				for (int i = 0; i < _numOfGraphs; i++) {
    					yval[i] = _chartBD._yval[i][_chartBD._yval[i].length-1];
    				}
	        	    // The dwell labels are rebuilt after plotting so they match the new points.
	        	    _grapher.plotGraph(_graphLegends, yval);
	        	    Vector charts = _grapher.getChartHandle();
	        	    for (int i = 0; i < charts.size(); i++) {
	        	        JCChart nChart = (JCChart)charts.elementAt(i);
	        	        addDwellLabels(nChart);
	        	    }
	        	}
	        } catch (GrapherException exp) {
	        	// Plotting errors are logged and otherwise ignored, leaving the previous plot in
	        	// place.
	        	Log.printStackTrace(exp);
	        }
		}
	}
	

	/**
	 * Resets every chart's header to the descriptor's current title and replots. With x values it
	 * plots the full x/y arrays; otherwise it plots only the last y of each series. Unlike
	 * changeEvent, it leaves the dwell labels as they are.
	 */
	public void refresh() {

	    if (_grapher != null) {
	        // the header shows the title the descriptor has now
	        Vector charts = _grapher.getChartHandle();
	        for (int i = 0; i < charts.size(); i++) {
	            ((JLabel)((JCChart)charts.elementAt(i)).getHeader()).setText(_chartBD.getTitle());
	        }
	        try {
	            if (_chartBD._xval != null) {
	            	_grapher.plotGraph(_graphLegends, _chartBD._xval, _chartBD._yval);
	            } else {
	        		double [] yval = new double[_numOfGraphs];
    				for (int i = 0; i < _numOfGraphs; i++) {
    					yval[i] = _chartBD._yval[i][_chartBD._yval[i].length-1];
    				}
	        	    _grapher.plotGraph(_graphLegends, yval);
	            }
            } catch (GrapherException exp) {
                Log.printStackTrace(exp);
            }
        }
    }
	
	
	/**
	 * Returns null, so the inherited isVisible and isShowing report false for charts.
	 */
	public Component getComponent() {
	    return null;
	}
}
