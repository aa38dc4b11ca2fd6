/*
 * Carries chart data and settings and builds a chart from them through the grapher API. The
 * setters fill the series count, graph type, labels, title and range. i$initialize reads those
 * settings, so they must be set before it runs. It builds a one-element ChartDataSet with one
 * label and one color per series, hands it to the grapher, and records the image name and chart
 * sizes. getStringVal returns a constant rather than any of the data.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.xms.grapher.apimodule.GrapherInterface;

public class GraphFieldBD extends FieldBD
{
	private String _val;
	private long _longval = 0;
	private int _numofGraphs = 1;
	private double _min = 0;
	private double _max = 0;
	private int _graphType = 0;
	private double[] _dval = null;
	private String[] _labels = null;
	private int _ival = 0;

	/**
	 * Series get colors in order: in i$initialize, series i takes seriesColors[i].
	 */
	String[] seriesColors = {	"blue",
								"cyan",
								"magenta",
								"orange",
								"pink",
								"yellow",
								"red",
								"black"
							};

	private String _imageDir;

	/**
	 * Graph type codes, turned into grapher type names by gtype.
	 */
	public final static int LINE = 0;
	public final static int BAR = 1;
	public final static int PIE = 2;

	/**
	 * Chart sizes stay at 0 until i$initialize copies them back from the GraphingData.
	 */
	private int vsize = 0;
	private int hsize = 0;
	private String _title = "";
	
	
	
	public String getKindName()
	{
		return "GraphField";
	}

	public  String getStringVal()
	{
		return "GraphField";
	}

	public  String getVal()
	{
		return _val;
	}

	/**
	 * Declares Exception but only returns the stored array, which is null until setVal(double[])
	 * runs.
	 */
	public  double[] getDoubleVal()
		throws Exception
	{
		return _dval;
	}

	public int getIntVal()
	{
		return _ival;
	}

	public long getLongVal()
	{
		return _longval;
	}

	public int getGraphType()
	{
		return _graphType;
	}

	public int getNumGraphs()
	{
		return _numofGraphs;
	}

	public double getMin()
	{
		return _min;
	}

	public double getMax()
	{
		return _max;
	}

	public String[] getChartLabels()
	{
		return _labels;
	}

	/**
	 * Each setVal overload writes its own field: a String to _val, a long to _longval and a double
	 * array to _dval. None of them changes the others.
	 */
	public  void setVal(String s)
	{
		_val=s;
	}


	public  void setVal(long s)
	{
		_longval=s;
	}
	public  void setVal(double[] s)
	{
		_dval=s;
	}

	public  void setMin(double s)
	{
		_min=s;
	}

	public  void setMax(double s)
	{
		_max=s;
	}

	public  void setGraphType(int s)
	{
		_graphType=s;
	}

	public  void setNumGraphs(int s)
	{
		_numofGraphs=s;
	}

	public  void setChartLabels(String[] s)
	{
		_labels=s;
	}

	public  void setImageDir(String s)
	{
		_imageDir=s;
	}

	public int getVsize()
	{
		return vsize;
	}

	public int getHsize()
	{
		return hsize;
	}

	public void setTitle(String title)
	{
		_title = title;
	}

	public String getTitle()
	{
		return _title;
	}
	

	/**
	 * Maps a type code to the name the grapher takes; any code other than BAR or PIE, an unknown
	 * one such as 7 included, gives "line".
	 */
	private String gtype(int graphType)
	{
		if(graphType == LINE)
			return "line";
		else if(graphType == BAR)
			return "bar";
		else if(graphType == PIE)
			return "pie";
		else 
			return "line";
	}
	public void i$initialize()
	{		
		try
		{
			com.cisco.nm.xms.grapher.apimodule.GraphRepository gg = new com.cisco.nm.xms.grapher.apimodule.GraphRepository();
			/* create an xms chart object for the field */
			com.cisco.nm.xms.grapher.util.GraphingData gd = new com.cisco.nm.xms.grapher.util.GraphingData();
			
			// Defaults go first, and the calls after it set the chart to 180 vertical by 150
			// horizontal and turn off writing images to disk and overwriting data points.
			gd.setDefaultValues();
			
			gd.setChartSizeVertical(180);
			gd.setChartSizeHorizontal(150);
            gd.setWriteImageToDisk(false);
			
			gd.setDataPointsOverWrite(false);
			

			_grapher = gg.createGraphingApi();
			
			/* create a data set */
			com.cisco.nm.xms.grapher.util.ChartDataSet[] dataSet = new com.cisco.nm.xms.grapher.util.ChartDataSet[1];
				
			String[] names = new String[_numofGraphs];
			
			String[] type = new String[1];
			type[0]=gtype(_graphType); 
			
			String[] colors = new String[_numofGraphs];
				
			com.cisco.nm.xms.grapher.util.ChartDataSet data1 = new com.cisco.nm.xms.grapher.util.ChartDataSet();
			// A count is passed to the data set only when it is above one; with _numofGraphs at 1,
			// no count is set before initialize.
			if(_numofGraphs > 1)			
  				data1.setNumberOfGraphs(_numofGraphs);
				
			data1.initialize();
			
			for(int i=0;i<_numofGraphs;i++)
			{
				// Without chart labels, every series is named "N/A"; with labels, series i takes
				// _labels[i].
				if(_labels == null)
					names[i] = "N/A";
				else
					names[i] = _labels[i]; 
					
				
				colors[i] = seriesColors[i];
			}
			data1.setLabel(names);
			data1.setColor(colors);
			data1.setGraphType(type);
			data1.setTitle(_title);

			// The data set array has a single element, so all series travel together in data1.
			dataSet[0]=data1;
			
			/* set data to the grapher */
			gd.setChartData(dataSet);
			
			_grapher.setGraphingData(gd);
            
            /* use a bold 9pt Arial font for the chart, its legend and the axis titles */
            java.util.Vector charts = _grapher.getChartHandle(); 
            for ( int i =0 ; i < charts.size(); i++) {
                com.klg.jclass.chart.JCChart nChart = ((com.klg.jclass.chart.JCChart)charts.elementAt(i));
                nChart.setFont(new java.awt.Font("Arial",java.awt.Font.BOLD,9));
                ((javax.swing.JComponent)nChart.getLegend()).setFont(new java.awt.Font("Arial",java.awt.Font.BOLD,9));
                // The X and Y axes come from each chart's first data view, and their titles get
                // the same font.
                com.klg.jclass.chart.JCAxis x = nChart.getDataView(0).getXAxis();
                com.klg.jclass.chart.JCAxis y = nChart.getDataView(0).getYAxis();
                ((com.klg.jclass.chart.ChartInteriorRegion)x.getTitle()).setFont(new java.awt.Font("Arial",java.awt.Font.BOLD,9));
                ((com.klg.jclass.chart.ChartInteriorRegion)y.getTitle()).setFont(new java.awt.Font("Arial",java.awt.Font.BOLD,9));
            }
            
			_imgName = _grapher.getImageName();
			
			vsize = gd.getChartSizeV();
			hsize = gd.getChartSizeH();
			
		}
		catch(Exception e)
		{
			// Any failure is printed and swallowed, so the method returns normally; fields not yet
			// reached, such as _grapher, _imgName, vsize and hsize, keep their earlier values.
			e.printStackTrace();
		}
	    return;
	}
/**
 * Set by i$initialize, and null until it gets that far.
 */
public GrapherInterface _grapher;
public String _imgName;


 /**
  * Static, so it deletes image files through the grapher's Graph class without reference to any
  * one field.
  */
 public static void cleanup()
 {
	com.cisco.nm.xms.grapher.graphmodule.Graph.deleteImageFiles();
 }
}
