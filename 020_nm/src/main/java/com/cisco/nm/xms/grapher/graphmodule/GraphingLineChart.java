/*
 * Builds a JClass line chart from settings that the constructor stores and that
 * setDefaultAppearance applies after series are loaded into data view 0. That method styles the
 * legend, chart, axes and threshold marker axes, and gives each series its line color, symbol and
 * label. It then overlays Swing labels for optional info text, an error message and the title.
 * Color names pass through getColor, which checks a static table shared by all instances before
 * the map given to setCustomColors. The 3D and y-label helpers are public and run only when called
 * directly.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.klg.jclass.chart.ChartInteriorRegion;
import com.klg.jclass.chart.ChartText;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCChartArea;
import com.klg.jclass.util.legend.JCLegend;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * This is the lineclass which creates a line chart
 * There are several distinct subcomponents of a chart: the header, the legend,
 * the datafields which represent the numeric data, and the axes which define the scale
 * for the datafields. Depending on the chart, it may or may not contain these. 
 */
public class GraphingLineChart extends JCChart {

	/**
	 * This constructor leaves every setting at its field default. setDefaultAppearance therefore
	 * needs the full constructor, because a null legend place throws in setupLegend.
	 */
	public GraphingLineChart(){}

	public GraphingLineChart(String[] label,String [] color,
		double miny, double maxy, double minThreshold, double maxThreshold,
		String minThresholdColor,String maxThresholdColor, String xlabel, 
		String ylabel, String title, String optinfo, String lplace, 
		boolean isRealTime, int sizev, int sizeh) {
		mLabel = label;
		mXLabel = xlabel;
		mYLabel = ylabel;
		mColor = color;
		mTitle = title;
		mMiny = miny;
		mMaxy = maxy;
		mMinTh = minThreshold;
		mMinThColor = minThresholdColor;
		mMaxTh = maxThreshold;
		mMaxThColor = maxThresholdColor;
		mOptInfo = optinfo;
		mLegend  = lplace;
		mSizeV = sizev;
		mSizeH = sizeh;
		mIsRealTime = isRealTime;
		// The font size is mSizeV/25, and below 10 becomes 10 while anything else becomes 12. For
		// example, sizev 200 gives 8 and so 10, and sizev 300 gives 12 and stays 12.
		mfontSize = (mSizeV/25);
		if(mfontSize>20){
			mfontSize = 12; 
		}else if ( mfontSize < 10 ) {
			mfontSize =10;
		} else {
			mfontSize = 12;
		}
	}

	public void setDefaultAppearance() throws Exception {
		Border rb = BorderFactory.createEmptyBorder(); 
		//Setup Chart
		setupLegend(this.getLegend(), BorderFactory.createEmptyBorder(), 
			Color.lightGray, mLegend);
		this.setBorder(rb);
		this.setBackground(new Color(206,207,206));
		this.setForeground(Color.black);
		// The chart font is two points below the derived size, so it is 8 or 10.
		this.setFont(new Font("Arial", Font.PLAIN, mfontSize-2));	
		
		// An empty string skips the info line as well as null; mOptInfo starts empty rather than
		// null.
		if(mOptInfo != null && mOptInfo.length()> 0) addOptInfo(mOptInfo,mSizeH);	
		
		// setup xaxis
		JCAxis xaxis = this.getDataView(0).getXAxis();
		xaxis.setGridVisible(true);
		// In real-time mode, x values count seconds from a time base at the epoch (a unit of 1000
		// ms) and are shown as minutes:seconds.
		if(mIsRealTime){
		    xaxis.setAnnotationMethod(2);
		    xaxis.setGridVisible(true);
		    xaxis.setTimeUnit(1000L);
		    xaxis.setTimeFormat("mm:ss");
		    xaxis.setTimeBase(new Date(0));
		}
		xaxis.getGridStyle().getLineStyle().setColor(Color.lightGray);
		xaxis.getTitle().setText(mXLabel);
		((ChartInteriorRegion)xaxis.getTitle()).setFont(new Font("Arial",Font.BOLD,mfontSize+1));
		
		//setup yaxis
		JCAxis yaxis = this.getDataView(0).getYAxis();
		yaxis.setGridVisible(true);
		yaxis.getGridStyle().getLineStyle().setColor(Color.lightGray);
		yaxis.getTitle().setText(mYLabel);
		((ChartInteriorRegion)yaxis.getTitle()).setFont(new Font("Arial", Font.BOLD,mfontSize+1));
		yaxis.getTitle().setRotation(3);
		yaxis.getTitle().setPlacement(2);
		// A value of -1 for either bound means the chart picks that end itself.
		if(mMiny != -1){
			yaxis.setMin(mMiny);
		} 
		if(mMaxy != -1){
			// An equal or lower max is refused with a red message, and the max stays automatic.
			// For example, miny 10 with maxy 10 fails because 10 < 10 is false.
			if(!(mMiny<mMaxy))
				addErrorMsg("Min must be less than Max, using setMaxDefault",mSizeH);
			else
				yaxis.setMax(mMaxy);
		}
		//setup axis bounding box
		this.getChartArea().setAxisBoundingBox(true);
		
		// threshold lines are drawn as extra horizontal axes placed on the y axis
		int axisCounter = 0;
		// Markers fill x-axis slots after the main axis at index 0, so the min line takes 1 and
		// the max line takes 2, or 1 if it is alone. An unknown color name with no custom map
		// throws in getColor.
		if(mMinTh != -1){
			JCAxis marker = null;
			marker = new JCAxis();
			marker.setVertical(false);
			marker.setTickSpacing(0);
			marker.setForeground(getColor(mMinThColor));
			axisCounter++;
			this.getChartArea().setXAxis(axisCounter, marker);
			marker.setPlacement(yaxis, mMinTh);
		}
		if(mMaxTh != -1){
			JCAxis marker = null;
			marker = new JCAxis();
			marker.setVertical(false);
			marker.setTickSpacing(0);
			marker.setForeground(getColor(mMaxThColor));
			axisCounter++;
			this.getChartArea().setXAxis(axisCounter, marker);
			marker.setPlacement(yaxis, mMaxTh);
		}
		
		//setup series
		List seriesList = this.getDataView(0).getSeries();
		int i = 0;
		// Both mColor and mLabel need at least one entry per series, or the loop throws
		// ArrayIndexOutOfBoundsException. The line and symbol share one color, and the symbol size
		// is 2.
		for(i=0; i<seriesList.size(); i++){
			this.getDataView(0).getSeries(i).getStyle().setLineColor(getColor(mColor[i]));
			this.getDataView(0).getSeries(i).getStyle().setSymbolColor(getColor(mColor[i]));
			this.getDataView(0).getSeries(i).getStyle().getSymbolStyle().setShape(2);
			this.getDataView(0).getSeries(i).getStyle().setSymbolSize(2);
            this.getDataView(0).getSeries(i).setLabel(mLabel[i]);
		}
	
		// The title is added last and resets the plot top to the header height plus 50, the same
		// value addOptInfo uses.
		if(mTitle != null) addChartTitle(mTitle,mSizeH);
		this.getChartArea().getPlotArea().setForeground(Color.white);
	}
	
	public void setupLegend(JCLegend chartLegend, Border border, Color backcolor, String lplace) {
		// Comparison ignores case. "no" hides the legend, "bottom" and "right" also set an anchor,
		// and any other value shows the legend without moving it. A null lplace throws.
		if(lplace.equalsIgnoreCase("no")){
			chartLegend.setVisible(false);
		}else{
			chartLegend.setVisible(true);
		}
		if(lplace.equalsIgnoreCase("bottom")){
			chartLegend.setAnchor(32);
			chartLegend.setOrientation(1);
		}
		if(lplace.equalsIgnoreCase("right")){
			chartLegend.setAnchor(1);
		}
		chartLegend.setBorder(border);
		chartLegend.setForeground(Color.black);
		chartLegend.setFont(new Font("Arial", Font.PLAIN, mfontSize));
	}
	
	/**
	 * This method works on the area passed in, not necessarily this chart's own area, and uses a
	 * depth of 30 here with rotation and elevation of 30.
	 */
	public void setup3DEffect(JCChartArea chartArea) {
		chartArea.setDepth(30);
		chartArea.setRotation(30);
		chartArea.setElevation(30);
	}
	
	public void addOptInfo(String display,int size){
		JLabel optinfo = new JLabel(display,SwingConstants.LEFT);
		optinfo.setBackground(Color.white);
		optinfo.setOpaque(true);
		optinfo.setFont(new Font("Courier", Font.PLAIN, mfontSize));
		optinfo.setForeground(Color.black);
		// The info line is 25 pixels tall at y 30, below the title at y 5. With a header 0 pixels
		// high, the plot top becomes 0 + 25 + 25 = 50.
		optinfo.reshape(0, 30, size, 25);
		optinfo.setVisible(true);
		this.add(optinfo);
		int t = this.getHeader().getHeight()+optinfo.getHeight();
		this.getChartArea().getPlotArea().setTop(t+25);
		repaint();
	}
	
	public void addChartTitle(String display, int size){
		JLabel ctitle = new JLabel(display,SwingConstants.CENTER);
		ctitle.setBackground(new Color(153,153,153));
		ctitle.setOpaque(true);
		ctitle.setFont(new Font("Arial", Font.BOLD, mfontSize));
		ctitle.setForeground(Color.black);
		Border rb = BorderFactory.createRaisedBevelBorder();
		ctitle.setBorder(rb);
		// The title is 25 pixels tall at y 5 and as wide as size, which setDefaultAppearance
		// passes as mSizeH.
		ctitle.reshape(0, 5, size, 25);
		ctitle.setVisible(true);
		this.add(ctitle);
		int t = this.getHeader().getHeight()+ctitle.getHeight();
		this.getChartArea().getPlotArea().setTop(t+25);
		repaint();
	}
	public void addErrorMsg(String error, int size){
		int errFont = 10;
		// mfontSize is 10 or 12, so mfontSize - 3 never exceeds 10 and errFont stays 10.
		if(mfontSize-3 > 10){
			errFont = mfontSize -3;
		}
		JLabel errMsg = new JLabel(error,SwingConstants.LEFT);
		errMsg.setOpaque(true);
		errMsg.setFont(new Font("Arial", Font.PLAIN, errFont));
		errMsg.setForeground(Color.red);
		// The message sits 20 pixels above the vertical size and is as wide as the size argument.
		errMsg.reshape(5, mSizeV-20, size, 25);
		errMsg.setVisible(true);
		this.add(errMsg);
		repaint();
	}

	public void addYlabel(String label, int size){
		JLabel ytitle = new JLabel(label,SwingConstants.CENTER);
		ytitle.setOpaque(false);
		ytitle.setHorizontalTextPosition(SwingConstants.CENTER);
		ytitle.setVerticalTextPosition(SwingConstants.CENTER);
		ytitle.setForeground(Color.black);
		ytitle.setFont(new Font("Arial", Font.BOLD, mfontSize));
		((ChartInteriorRegion)this.getDataView(0).getYAxis()).getTop();
		this.getHeader().getHeight();
		// The label is a transparent strip 30 pixels wide at x 10 running the given height, and
		// the plot's left edge moves to 50 beside it.
		ytitle.reshape(10,0,30,size);
		ytitle.setUI(new VerticalLabelUI(false));
		ytitle.setVisible(true);
		this.add(ytitle);
		this.getChartArea().getPlotArea().setLeft(50);
		repaint();
	}
	
	/**
	 * Built-in names take priority over custom entries with the same key. A name absent from both
	 * maps returns null.
	 */
	public Color getColor(String lcolor) throws Exception {
		Color color;
		color = (Color)gcolor.get(lcolor);
		if ( color == null ) {
			color = (Color)customColors.get(lcolor);
		}
		return color;
	}
	
	public void setCustomColors(HashMap colors) { customColors = colors; }
	
	HashMap customColors;
	/**
	 * The table is shared by all instances and filled once at class load. Besides the named
	 * colors, it holds two keys written as hex strings.
	 */
	static Hashtable gcolor = new Hashtable();
	static {
		gcolor.put("cyan",Color.cyan); 
		gcolor.put("red", Color.red);
		gcolor.put("black", Color.black);
		gcolor.put("darkGray",Color.darkGray);
		gcolor.put("gray",Color.gray);
		gcolor.put("green",Color.green);	
		gcolor.put("lightGray",Color.lightGray);
		gcolor.put("magenta",Color.magenta);
		gcolor.put("orange",Color.orange);
		gcolor.put("pink",Color.pink);
		gcolor.put("white",Color.white);
		gcolor.put("yellow",Color.yellow);	
		gcolor.put("blue",Color.blue);
		gcolor.put("003333",new Color(00,51,51));
		gcolor.put("FF9900",new Color(255,153,00));
	}

	private String [] mLabel;
    private String mXLabel;
    private String mYLabel;
    private String mOptInfo = "";
    private String mLegend;
    private String [] mColor;
    private String mTitle;
    private double mMiny;
    private double mMaxy;
    double mMinTh;
   	String mMinThColor;
   	double mMaxTh;
   	String mMaxThColor;
    /**
     * These defaults hold only for the no-argument constructor, because the full constructor sets
     * them all.
     */
    int mSizeV = 150;
    int mSizeH = 150;
    int mfontSize = 10;
    boolean mIsRealTime = false;

};
