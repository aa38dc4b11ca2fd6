/*
 * A JClass chart that turns stored settings into a finished look for data view 0. The full
 * constructor only records labels, colors, axis bounds, thresholds and sizes, and
 * setDefaultAppearance applies them. It therefore runs after the data view holds its series, and
 * after setCustomColors when non-built-in color names are used. A value of -1 marks a bound or
 * threshold as unset. Title, extra-info and error text are Swing labels at fixed pixel positions,
 * and the first two push the plot area's top down.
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
import javax.swing.border.Border;

public class GraphingAreaChart extends JCChart
{

	/**
	 * Leaves labels, colors and legend placement null; setDefaultAppearance reads the legend
	 * placement first and would throw a NullPointerException.
	 */
	public GraphingAreaChart()
	{
		super(8);
		gcolor.put("cyan", Color.cyan);
		gcolor.put("red", Color.red);
		gcolor.put("black", Color.black);
		gcolor.put("darkGray", Color.darkGray);
		gcolor.put("gray", Color.gray);
		gcolor.put("green", Color.green);
		gcolor.put("lightGray", Color.lightGray);
		gcolor.put("magenta", Color.magenta);
		gcolor.put("orange", Color.orange);
		gcolor.put("pink", Color.pink);
		gcolor.put("white", Color.white);
		gcolor.put("yellow", Color.yellow);
		gcolor.put("blue", Color.blue);
		// In the hex-named entries the key's byte pairs are the RGB parts: 00 33 33 gives (0, 51,
		// 51) and FF 99 00 gives (255, 153, 0).
		gcolor.put("003333", new Color(0, 51, 51));
		gcolor.put("FF9900", new Color(255, 153, 0));
		mOptInfo = "";
		mSizeV = 150;
		mSizeH = 150;
		mfontSize = 10;
		mIsRealTime = false;
	}

	public GraphingAreaChart(String label[], String color[], double miny, double maxy,
			double minthreshold, double maxthreshold, String minthresholdcolor, String maxthresholdcolor,
			String xtitle, String ytitle, String title, String optinfo, String legendplacement, boolean isrealtime,
			int sizev, int sizeh)
	{
		super(8);
		gcolor.put("cyan", Color.cyan);
		gcolor.put("red", Color.red);
		gcolor.put("black", Color.black);
		gcolor.put("darkGray", Color.darkGray);
		gcolor.put("gray", Color.gray);
		gcolor.put("green", Color.green);
		gcolor.put("lightGray", Color.lightGray);
		gcolor.put("magenta", Color.magenta);
		gcolor.put("orange", Color.orange);
		gcolor.put("pink", Color.pink);
		gcolor.put("white", Color.white);
		gcolor.put("yellow", Color.yellow);
		gcolor.put("blue", Color.blue);
		gcolor.put("003333", new Color(0, 51, 51));
		gcolor.put("FF9900", new Color(255, 153, 0));
		mOptInfo = "";
		mSizeV = 150;
		mSizeH = 150;
		mfontSize = 10;
		mIsRealTime = false;
		mLabel = label;
		mXLabel = xtitle;
		mYLabel = ytitle;
		mColor = color;
		mTitle = title;
		mMiny = miny;
		mMaxy = maxy;
		mMinTh = minthreshold;
		mMinThColor = minthresholdcolor;
		mMaxTh = maxthreshold;
		mMaxThColor = maxthresholdcolor;
		mOptInfo = optinfo;
		mLegend = legendplacement;
		mSizeV = sizev;
		mSizeH = sizeh;
		mIsRealTime = isrealtime;
		// The font size ends up as only 10 or 12: mSizeV / 25 below 10 gives 10, and anything else
		// gives 12. With integer division, sizev 249 gives 9 and so 10, while 250 gives 12.
		mfontSize = mSizeV / 25;
		if(mfontSize > 20)
			mfontSize = 12;
		else if(mfontSize < 10)
			mfontSize = 10;
		else
			mfontSize = 12;
	}

	/**
	 * Needs mLegend non-null, and mColor and mLabel at least as long as the series list, since
	 * each series i reads entry i.
	 */
	public void setDefaultAppearance()
			throws Exception
			{
		Border rb = BorderFactory.createEmptyBorder();
		Border lb = BorderFactory.createEmptyBorder();
		setupLegend(getLegend(), lb, Color.lightGray, mLegend);
		setBorder(rb);
		setBackground(new Color(0xcecfce));
		setForeground(Color.black);
		setFont(new Font("Arial", Font.PLAIN, mfontSize - 2));
		if(mOptInfo != null && mOptInfo.length() > 0)
			addOptInfo(mOptInfo, mSizeH);
		JCAxis xaxis1 = getDataView(0).getXAxis();
		xaxis1.setGridVisible(true);
		if(mIsRealTime)
		{
			xaxis1.setAnnotationMethod(2);
			xaxis1.setGridVisible(true);
			xaxis1.setTimeUnit(1000L);
			xaxis1.setTimeFormat("mm:ss");
			xaxis1.setTimeBase(new Date(0L));
		}
		xaxis1.getGridStyle().getLineStyle().setColor(Color.lightGray);
		xaxis1.getTitle().setText(mXLabel);
		((ChartInteriorRegion)xaxis1.getTitle()).setFont(new Font("Arial", Font.BOLD, mfontSize+1));
		JCAxis yaxis1 = getDataView(0).getYAxis();
		yaxis1.setGridVisible(true);
		yaxis1.getGridStyle().getLineStyle().setColor(Color.lightGray);
		yaxis1.getTitle().setText(mYLabel);
		((ChartInteriorRegion)yaxis1.getTitle()).setFont(new Font("Arial", Font.BOLD, mfontSize+1));
		yaxis1.getTitle().setRotation(3);
		yaxis1.getTitle().setPlacement(2);
		// Each bound applies only when it is not -1. A maximum is refused with a red message
		// unless it is above the minimum. So miny 50 with maxy 20 leaves the maximum to the chart,
		// and so does maxy -5 with miny unset, because -1 is compared as is.
		if(mMiny != -1D)
			yaxis1.setMin(mMiny);
		if(mMaxy != -1D)
		{
			if(!(mMiny < mMaxy))
				addErrorMsg("Min must be less than Max, using setMaxDefault"
						, mSizeH);
			else
				yaxis1.setMax(mMaxy);
		}
		getChartArea().setAxisBoundingBox(true);
		// Threshold axes take x-axis slots from 1 upward in the order min then max, so a lone max
		// threshold lands in slot 1.
		int axisCounter = 0;
		if(mMinTh != -1D)
		{
			// A horizontal axis with zero tick spacing, colored by the threshold color and placed
			// at the threshold value on the y axis, marks the threshold across the plot.
			JCAxis axis1 = null;
			axis1 = new JCAxis();
			axis1.setVertical(false);
			axis1.setTickSpacing(0.0D);
			axis1.setForeground(getColor(mMinThColor));
			axisCounter++;
			getChartArea().setXAxis(axisCounter, axis1);
			axis1.setPlacement(yaxis1, mMinTh);
		}
		if(mMaxTh != -1D)
		{
			JCAxis axis2 = null;
			axis2 = new JCAxis();
			axis2.setVertical(false);
			axis2.setTickSpacing(0.0D);
			axis2.setForeground(getColor(mMaxThColor));
			axisCounter++;			
			getChartArea().setXAxis(axisCounter, axis2);
			axis2.setPlacement(yaxis1, mMaxTh);
		}
		List seriesList = getDataView(0).getSeries();
		int i = 0;
		for(i = 0; i < seriesList.size(); i++)
		{
			getDataView(0).getSeries(i).getStyle().setFillColor(getColor(mColor[i]));
			getDataView(0).setOutlineColor(Color.black);
			getDataView(0).getSeries(i).setLabel(mLabel[i]);
		}

		if(mTitle != null)
			addChartTitle(mTitle, mSizeH);
		getChartArea().getPlotArea().setForeground(Color.white);
			}

	/**
	 * Matching is case-insensitive. "no" hides the legend and any other value shows it; only
	 * "bottom" and "right" also change anchor or orientation, so other values keep the legend's
	 * existing placement.
	 */
	public void setupLegend(JCLegend chartLegend, Border border, Color backcolor, String loc)
	{
		if(loc.equalsIgnoreCase("no"))
			chartLegend.setVisible(false);
		else
			chartLegend.setVisible(true);
				
		if(loc.equalsIgnoreCase("bottom"))
		{
			chartLegend.setAnchor(32);
			chartLegend.setOrientation(1);
		}
		if(loc.equalsIgnoreCase("right"))
		{
			chartLegend.setAnchor(1);
		}
		chartLegend.setBorder(border);
		chartLegend.setForeground(Color.black);
		chartLegend.setFont(new Font("Arial", Font.PLAIN, mfontSize));
	}

	public void setup3DEffect(JCChartArea chartArea)
	{
		chartArea.setDepth(30);
		chartArea.setRotation(30);
		chartArea.setElevation(30);
	}

	/**
	 * The label spans 25 pixels from y = 30, and the plot area's top then moves to header height +
	 * 25 + 25, so a 20-pixel header puts it at 70.
	 */
	public void addOptInfo(String display, int size)
	{
		JLabel optinfo = new JLabel(display, 2);
		optinfo.setBackground(Color.white);
		optinfo.setOpaque(true);
		optinfo.setFont(new Font("Courier", Font.PLAIN,mfontSize));
		optinfo.setForeground(Color.black);
		optinfo.reshape(0, 30, size, 25);
		optinfo.setVisible(true);
		add(optinfo);
		int t = getHeader().getHeight() + optinfo.getHeight();
		getChartArea().getPlotArea().setTop(t + 25);
		repaint();
	}

	/**
	 * Sits at y = 5, above the extra-info label, and sets the plot-area top by the same formula as
	 * addOptInfo.
	 */
	public void addChartTitle(String display, int size)
	{
		JLabel ctitle = new JLabel(display, 0);
		ctitle.setBackground(new Color(0x999999));
		ctitle.setOpaque(true);
		ctitle.setFont(new Font("Arial", Font.BOLD, mfontSize));
		ctitle.setForeground(Color.black);
		Border rb = BorderFactory.createRaisedBevelBorder();
		ctitle.setBorder(rb);
		ctitle.reshape(0, 5, size, 25);
		ctitle.setVisible(true);
		add(ctitle);
		int t = getHeader().getHeight() + ctitle.getHeight();
		getChartArea().getPlotArea().setTop(t + 25);
		repaint();
	}

	public void addErrorMsg(String error, int size)
	{
		// errFont is the larger of 10 and mfontSize - 3; with the 10 or 12 the constructors set,
		// it comes out as 10.
		int errFont = 10 ;
		if((mfontSize - 3) > 10)
			errFont = mfontSize - 3 ;
		JLabel errMsg = new JLabel(error, 2);
		errMsg.setOpaque(true);
		errMsg.setFont(new Font("Arial", Font.PLAIN, errFont));
		errMsg.setForeground(Color.red);
		// Placed 20 pixels above the bottom edge, using the vertical size as the height.
		errMsg.reshape(5, mSizeV - 20, size, 25);
		errMsg.setVisible(true);
		add(errMsg);
		repaint();
	}

	/**
	 * Places a 30-pixel-wide label at x = 10 for the full given height and fixes the plot area's
	 * left at 50 so the plot clears it.
	 */
	public void addYlabel(String label, int size)
	{
		JLabel ytitle = new JLabel(label, 0);
		ytitle.setOpaque(false);
		ytitle.setHorizontalTextPosition(0);
		ytitle.setVerticalTextPosition(0);
		ytitle.setForeground(Color.black);
		ytitle.setFont(new Font("Arial", Font.BOLD, mfontSize));
		int diff = ((ChartInteriorRegion)getDataView(0).getYAxis()).getTop() - getHeader().getHeight();
		ytitle.reshape(10, 0, 30, size);
		ytitle.setUI(new VerticalLabelUI(false));
		ytitle.setVisible(true);
		add(ytitle);
		getChartArea().getPlotArea().setLeft(50);
		repaint();
	}
	
	/**
	 * Built-in names are checked first, so a custom map cannot override them. An unknown name
	 * returns null once a custom map is set; before setCustomColors it throws a
	 * NullPointerException, because customColors is still null.
	 */
	public Color getColor(String name) throws Exception{
		Color to_return = (Color)gcolor.get(name); 
				
		if(to_return == null){
			to_return = (Color)customColors.get(name);
		}
		
		return to_return;
	}
	
	public void setCustomColors(HashMap custom){
		customColors = custom;
	}
	
	HashMap customColors;
	Hashtable gcolor = new Hashtable();
	private String mLabel[];
	private String mXLabel;
	private String mYLabel;
	private String mOptInfo;
	private String mLegend;
	private String mColor[];
	private String mTitle;
	private double mMiny;
	private double mMaxy;
	double mMinTh;
	String mMinThColor;
	double mMaxTh;
	String mMaxThColor;
	int mSizeV;
	int mSizeH;
	int mfontSize;
	boolean mIsRealTime;
}
