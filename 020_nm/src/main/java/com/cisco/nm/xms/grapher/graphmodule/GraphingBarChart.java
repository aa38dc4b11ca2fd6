/*
 * Builds a JClass bar chart from settings that the constructor stores and that
 * setDefaultAppearance applies in one pass. The constructor draws nothing and only derives a font
 * size from the vertical size. setDefaultAppearance styles the legend, axes, optional threshold
 * lines and series, then overlays Swing labels for the info line, error message and title. Series
 * are taken from data view 0 as it stands when setDefaultAppearance runs, so data must be loaded
 * first. Color names are resolved by getColor, first from a static table shared by all instances
 * and then from the map given to setCustomColors.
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

public class GraphingBarChart extends JCChart {
	public GraphingBarChart() {
		super(9);
	}

	public GraphingBarChart(String[] label, String[] color, double miny,
			double maxy, double minThreshold, double maxThreshold,
			String minThresholdColor, String maxThresholdColor, 
			String xlabel, String ylabel, String title, 
			String optinfo, String lplace,	boolean isRealTime, 
			int sizev, int sizeh) {
		super(9);
		mColor = color;
		mXLabel = xlabel;
		mYLabel = ylabel;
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
		// Font size is mSizeV/25 mapped to one of two values: below 10 gives 10 and anything else
		// gives 12. For example, sizev 249 gives 9 and so 10, sizev 250 gives 10 and so 12, and
		// sizev 600 gives 24, which also ends as 12.
		mfontSize = (mSizeV/25);
		if(mfontSize>20){
			mfontSize = 12; 
		}else if ( mfontSize < 10 ) {
			mfontSize =10;
		} else {
			mfontSize = 12;
		}
	}

	/**
	 * Configures an chart with default graph settings
	 */
	public void setDefaultAppearance() throws Exception {
		Border rb = BorderFactory.createEmptyBorder(); 
		// setup chart
		this.setBackground(new Color(206,207,206));
		this.setForeground(Color.black);
		// The base chart font is two points under the derived size, so it is 8 or 10.
		this.setFont(new Font("Arial", Font.PLAIN, mfontSize-2));
		setupLegend(this.getLegend(), BorderFactory.createEmptyBorder(), 
			Color.lightGray, mLegend);
		this.setBorder(rb);
		// addoptinfo
		if(mOptInfo != null) addOptInfo(mOptInfo,mSizeH);
		
		//setup yaxis	
		JCAxis yaxis = this.getDataView(0).getYAxis();
		yaxis.setGridVisible(true);
		yaxis.setOrigin(0);
		yaxis.getGridStyle().getLineStyle().setColor(Color.gray);
		yaxis.getTitle().setText(mYLabel);
		((ChartInteriorRegion)yaxis.getTitle()).setFont(new Font("Arial",
				Font.BOLD,mfontSize+1));
		yaxis.getTitle().setRotation(3);
		yaxis.getTitle().setPlacement(2);
		// A value of -1 means "not given" for either bound, which leaves that end of the axis to
		// the chart's own scaling.
		if(mMiny != -1){
			yaxis.setMin(mMiny);
		} 
		if(mMaxy != -1){
			// A max that is not above min is refused with a visible message instead of being
			// applied. For example, miny 50 and maxy 20 shows the error and leaves the max
			// automatic. With miny -1, any maxy above -1 passes.
			if(!(mMiny<mMaxy))
				addErrorMsg("Min must be less than Max, using setMaxDefault",
					mSizeH);
			else
				yaxis.setMax(mMaxy);
		}
		//setup xaxis
		this.getChartArea().setAxisBoundingBox(true);
		
		JCAxis xaxis = this.getDataView(0).getXAxis();
		xaxis.setGridVisible(true);
		xaxis.getGridStyle().getLineStyle().setColor(Color.gray);
		xaxis.getTitle().setText(mXLabel);
		((ChartInteriorRegion)xaxis.getTitle()).setFont(new Font("Arial",
				Font.BOLD,mfontSize+1));
		if(mMiny != -1){
			this.getChartArea().getXAxis(0).setPlacement(1);
		}else{
			this.getChartArea().getXAxis(0).setPlacement(5);
		}
		
		// In real-time mode, x values are read as seconds (a unit of 1000 ms) counted from a time
		// base at the epoch, and are annotated as minutes:seconds.
		if(mIsRealTime){
		    xaxis.setAnnotationMethod(2);
		    xaxis.setGridVisible(true);
		    xaxis.setTimeUnit(1000L);
		    xaxis.setTimeFormat("mm:ss");
		    xaxis.setTimeBase(new Date(0));
		}
		// threshold lines are drawn as extra horizontal axes placed on the y axis
		int axisCounter = 0;
		// Index 0 is the main x axis, so markers take indexes 1 and 2, and if only the max
		// threshold is given it takes index 1. A threshold of -1 draws no line. A color name
		// outside the static table throws a NullPointerException in getColor if setCustomColors
		// was never called.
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
		// mColor needs at least one entry per series in data view 0, or the loop throws
		// ArrayIndexOutOfBoundsException.
		for(i=0; i<seriesList.size(); i++){
			this.getDataView(0).setOutlineColor(Color.black);
			this.getDataView(0).getSeries(i).getStyle().setFillColor(getColor(mColor[i]));
		}
		// The title is added last and sets the plot-area top to the same header height plus 50
		// that addOptInfo sets.
		if(mTitle != null) addChartTitle(mTitle, mSizeH);
		this.getChartArea().getPlotArea().setForeground(Color.white);
	}
	
	public void setupLegend(JCLegend chartLegend, Border border, Color backcolor, String lplace) {
		// Matching is case-insensitive. "no" hides the legend, and every other value, including
		// unknown ones, shows it while leaving its anchor unchanged. A null lplace throws a
		// NullPointerException.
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
	
	public void setup3DEffect() {
		JCChartArea chartArea = this.getChartArea();
		chartArea.setDepth(10);
		chartArea.setRotation(30);
		chartArea.setElevation(30);
	}
	
	public void addOptInfo(String display,int size){
		JLabel optinfo = new JLabel(display,SwingConstants.LEFT);
		optinfo.setBackground(Color.white);
		optinfo.setOpaque(true);
		optinfo.setFont(new Font("Courier", Font.PLAIN, mfontSize));
		optinfo.setForeground(Color.black);
		// The label spans the given width at y 30 and is 25 pixels high, and the plot top moves
		// below it. With a header 0 pixels high, the top becomes 0 + 25 + 25 = 50.
		optinfo.reshape(0, 30, size, 25);
		optinfo.setVisible(true);
		this.add(optinfo);
		int t = this.getHeader().getHeight()+optinfo.getHeight();
		this.getChartArea().getPlotArea().setTop(t+25);
		repaint();
	}
	
	public void addYlabel(String label, int size){
		JLabel ytitle = new JLabel(label,SwingConstants.CENTER);
		ytitle.setHorizontalTextPosition(SwingConstants.CENTER);
		ytitle.setVerticalTextPosition(SwingConstants.CENTER);
		ytitle.setForeground(Color.black);
		ytitle.setFont(new Font("Arial", Font.BOLD, mfontSize+2));
		((ChartInteriorRegion)this.getDataView(0).getYAxis()).getTop();
		this.getHeader().getHeight();
		// The label is placed as a 15-pixel-wide strip at x 10 running the given height, and the
		// plot's left edge moves to 50 so the strip sits beside it.
		ytitle.reshape(10,0,15,size);
		ytitle.setUI(new VerticalLabelUI(false));
		ytitle.setVisible(true);
		this.add(ytitle);
		this.getChartArea().getPlotArea().setLeft(50);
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
		// The title sits at y 5, above the info line at y 30, and like addOptInfo it pushes the
		// plot top to the header height plus 50.
		ctitle.reshape(0, 5, size, 25);
		ctitle.setVisible(true);
		this.add(ctitle);
		int t = this.getHeader().getHeight()+ctitle.getHeight();
		this.getChartArea().getPlotArea().setTop(t+25);
		repaint();
	}
	public void addErrorMsg(String error, int size){
		int errFont = 10;
		// After either constructor, mfontSize is only 10 or 12, so mfontSize - 3 is at most 9 and
		// errFont stays 10.
		if(mfontSize-3 > 10){
			errFont = mfontSize -3;
		}
		JLabel errMsg = new JLabel(error,SwingConstants.LEFT);
		errMsg.setOpaque(true);
		errMsg.setFont(new Font("Arial", Font.PLAIN, errFont));
		errMsg.setForeground(Color.red);
		// Positioned 20 pixels above the chart's vertical size; the size value passed in, which
		// callers give as the horizontal size, sets the width.
		errMsg.reshape(5, mSizeV-20, size, 25);
		errMsg.setVisible(true);
		this.add(errMsg);
		repaint();
	}
	
	/**
	 * The static table is checked first, so a custom entry with a built-in name never wins. A name
	 * found in neither map returns null, and callers pass that on as the color.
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
	 * Built-in color names shared by every instance are filled once when the class loads, and the
	 * keys are case-sensitive.
	 */
	static Hashtable gcolor = new Hashtable();
	static {
		gcolor.put("red", Color.red);
		gcolor.put("black", Color.black);
		gcolor.put("cyan",Color.cyan); 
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
	}
	private String [] mColor;
    private String mXLabel;
    private String mYLabel;
    private String mTitle;
    private double mMiny;
    private double mMaxy;
    double mMinTh;
   	String mMinThColor;
   	double mMaxTh;
   	String mMaxThColor;
    private String mOptInfo;
    private String mLegend;
    /**
     * These defaults hold only for the no-argument constructor, because the full constructor
     * overwrites them.
     */
    int mSizeH = 150;
    int mSizeV = 150;
    boolean mIsRealTime = false;
    int mfontSize = 10;
}
