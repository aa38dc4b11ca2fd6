/*
 * A JClass chart subclass that holds the labels, colors, axis bounds, threshold lines and sizes
 * given to its constructor, then applies them all in setDefaultAppearance. The font size comes
 * from the vertical size and is clamped to 10..20, and every added label and font uses it.
 * setDefaultAppearance sets the legend, borders and colors, optional info, X and Y axes, threshold
 * marker axes and per-series styles, then the title, Y label and 3D depth. The title, info and Y
 * label are Swing labels added over the chart, and the plot area is moved so they do not cover it.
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
import java.util.Hashtable;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class GraphingAreaChart extends JCChart {
	/**
	 * Maps color names and two hex-style keys to Color objects; the threshold colors are looked up
	 * here by name, so a name not in the table gives null.
	 */
	Hashtable gcolor = new Hashtable();
	private String mLabel[];
	private String mXLabel;
	private String mYLabel;
	private String mOptInfo;
	private String mLegend;
	private String mColor[];
	private String mTitle;
	/**
	 * For the Y bounds and the thresholds, -1 means "not set": setDefaultAppearance applies only
	 * values other than -1.
	 */
	private double mMiny;
	private double mMaxy;
	//Variables for the min and max threshold lines
	double mMinTh;
	String mMinThColor;
	double mMaxTh;
	String mMaxThColor;
	/**
	 * mSizeH is the width used for the title, info and error labels; mSizeV is the Y label height
	 * and the source of the font size.
	 */
	int mSizeV;
	int mSizeH;
	int mfontSize;
	boolean mIsRealTime;
	/**
	 * Fills only the color table and the size defaults; labels, legend place and titles stay null,
	 * and bounds and thresholds stay 0 rather than the -1 "not set" value.
	 */
	public GraphingAreaChart() {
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
		gcolor.put("003333", new Color(0x0,0x33,0x33));
		gcolor.put("FF9900", new Color(0xFF,0x99,0));
		mOptInfo="";
		mSizeV=150;
		mSizeH=150;
		mfontSize=10;
		mIsRealTime = false;
	}
	public GraphingAreaChart(String[] label,
			String[] color, 
			double miny, 
			double maxy, 
			double minThreshold, 
			double maxThreshold, 
			String minThresholdColor,
			String maxThresholdColor,
			String xlabel,
			String ylabel,
			String title,String optinfo, String lplace,boolean isRealTime, int sizev, int sizeh) {
		super(8);
		// Fills the same color table and defaults as the no-argument constructor, then the
		// arguments below overwrite them.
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
		gcolor.put("003333", new Color(0x00,0x33,0x33));
		gcolor.put("FF9900", new Color(0xFF,0x99,0));
		mOptInfo="";
		mSizeV=150;
		mSizeH=150;
		mfontSize=10;
		mIsRealTime = false;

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

		mOptInfo=optinfo;
		mLegend=lplace;
		mSizeV=sizev;
		mSizeH=sizeh;
		mIsRealTime = isRealTime;
		// One font point per 25 pixels of height, clamped: sizev 150 gives 6, raised to 10; 300
		// gives 12; 600 gives 24, cut to 20.
		mfontSize = mSizeV/25;
		if (mfontSize > 20)
			mfontSize=20;
		if (mfontSize < 10)
			mfontSize=10;

	}
	public void addChartTitle(String display, int size){
		// Add chart title
		JLabel ctitle = new JLabel(display, SwingConstants.CENTER);
		ctitle.setBackground(new Color(0x99,0x99,0x99));
		ctitle.setOpaque (true);
		ctitle.setFont (new Font("Arial", Font.BOLD, mfontSize));
		ctitle.setForeground (Color.BLACK);
		Border rb = BorderFactory.createRaisedBevelBorder();
		ctitle.setBorder (rb);
		ctitle.reshape(0, 5, size, 25);
		ctitle.setVisible(true);
		add(ctitle);
		// Moves the plot below the header and this 25-pixel label with a further 25-pixel gap; for
		// a header 20 high the top becomes 70.
		int t = getHeader().getHeight() + ctitle.getHeight();
		((JCChartArea) getChartArea()).getPlotArea().setTop (t + 25);
		repaint();
	}
	public void addErrorMsg(String error, int size){
		// error font is smaller than the chart font, but at least 10
		int errFont=10;
		if (mfontSize-3 > 10)
			errFont= mfontSize-3;
		JLabel errMsg = new JLabel(error, SwingConstants.LEFT);
		errMsg.setOpaque (true);
		errMsg.setFont (new Font("Arial", Font.PLAIN, errFont));
		errMsg.setForeground (Color.RED);
		// The size argument serves as both the width and the base of the Y position, so the
		// message sits 20 pixels above that size.
		errMsg.reshape(5, size-20, size, 25);
		errMsg.setVisible(true);
		add(errMsg);
		repaint();
	}
	
	public void addOptInfo(String display, int size) {
		// Add chart Optional Info
		JLabel optinfo = new JLabel(display, SwingConstants.LEFT);
		optinfo.setBackground(Color.WHITE);
		optinfo.setOpaque (true);
		optinfo.setFont (new Font("Courier", Font.PLAIN, mfontSize));
		optinfo.setForeground (Color.BLACK);
		optinfo.reshape(0, 30, size, 25);
		optinfo.setVisible(true);
		add(optinfo);
		// This uses the same formula as addChartTitle; both labels are 25 high, so whichever call
		// runs last sets the same top.
		int t = getHeader().getHeight() + optinfo.getHeight();
		((JCChartArea) getChartArea()).getPlotArea().setTop (t + 25);
		repaint();
	}
	public void addYlabel(String label, int size) {
		// Add the vertical Y axis label
		JLabel ytitle = new JLabel(label, SwingConstants.CENTER);
		ytitle.setOpaque (false);
		ytitle.setHorizontalTextPosition (SwingConstants.CENTER);
		ytitle.setVerticalTextPosition (SwingConstants.CENTER);
		ytitle.setForeground (Color.BLACK);
		ytitle.setFont(new Font("Arial", Font.BOLD, mfontSize));
		ChartInteriorRegion yaxis = (((ChartInteriorRegion)((JCChart) this)
				.getDataView (0).getYAxis ()));
		int top = yaxis.getTop ();
		int header = (int)((JCChart) this).getHeader ().getHeight ();
		// A 30-pixel strip at x 10, as tall as size, rotated by VerticalLabelUI; the plot's left
		// edge is set to 50 so the strip stays clear of it.
		ytitle.reshape(10, 0, 30, size);
		ytitle.setUI(new VerticalLabelUI(false));
		ytitle.setVisible(true);
		add(ytitle);
		((JCChartArea) getChartArea()).getPlotArea().setLeft(50);
		((JCChart) this).repaint();

	}
	/**
	 * The data view must already hold its series, because labels are read from mLabel for each
	 * series; mLegend must be non-null because setupLegend calls equalsIgnoreCase on it.
	 */
	public void setDefaultAppearance () {

		Border rb = BorderFactory.createRaisedBevelBorder();
		setupLegend( ((JCChart) this).getLegend(),
				BorderFactory.createEtchedBorder(),
				Color.lightGray,
				mLegend);

		((JComponent) this).setBorder(rb);
		((JCChart) this).setBackground (new Color(0xCE,0xCF,0xCE));
		((JCChart) this).setForeground (Color.BLACK);
		((JCChart) this).setFont (new Font("Arial", Font.PLAIN, mfontSize-2));
		if (mOptInfo != null && mOptInfo.length() > 0)
			addOptInfo (mOptInfo, mSizeH);

		// Start X-axis
		JCAxis xaxis = ((JCChart) this).getDataView(0).getXAxis();
		xaxis.setGridVisible (true);

		// In real-time mode, X values are annotated as time, shown as mm:ss from a time base at
		// the epoch.
		if (mIsRealTime) {
			xaxis.setAnnotationMethod (2);
			xaxis.setGridVisible (true);
			xaxis.setTimeUnit (1000L);
			xaxis.setTimeFormat ("mm:ss");
			// Time base at the epoch
			xaxis.setTimeBase ( new Date(0) );
		}
		xaxis.getGridStyle().getLineStyle().setColor (Color.lightGray);
		((ChartText)xaxis.getTitle()).setText(mXLabel);
		((ChartInteriorRegion) xaxis.getTitle ()).setFont (new Font("Arial", Font.BOLD, mfontSize));
		// Done with X-axis	

		//Start Y-axis
		JCAxis yaxis = ((JCChart) this).getDataView(0).getYAxis();
		yaxis.setGridVisible (true);
		yaxis.getGridStyle().getLineStyle().setColor (Color.lightGray);
		if (mMiny != -1) {
			yaxis.setMin(mMiny);
		} 
		if (mMaxy != -1) {
			yaxis.setMax(mMaxy);
			// This check runs only when a maximum is set; an unset minimum of -1 always passes,
			// while miny 50 with maxy 20 draws the error and keeps both bounds.
			if (! (mMiny < mMaxy)) {
				addErrorMsg("Min must be less than Max, using setMaxDefault",mSizeH);
			}
		}

		// Draw a bounding box around the axes
		((JCChartArea) getChartArea()).setAxisBoundingBox(true);
		List seriesList = ((JCChart) this).getDataView(0).getSeries(); 

		int i = 0;
		// The threshold markers are built inside the series loop, so a new marker is created and
		// set into the same axis slot on each pass.
		for (i = 0; i < seriesList.size (); i++) {
			if (mMinTh != -1 ) {
				JCAxis marker=null;  
				marker = new JCAxis();
				marker.setVertical (false);
				marker.setTickSpacing (0);
				((ChartInteriorRegion)marker).setForeground ((Color)gcolor.get(mMinThColor));
				((JCChartArea) getChartArea()).setXAxis (1, marker);
				// Each marker is a horizontal axis with no ticks, placed at the threshold value on
				// the Y axis, so it shows as a colored line; the maximum takes slot 2 when a
				// minimum marker holds slot 1.
				marker.setPlacement(yaxis, mMinTh);
			}
			if (mMaxTh != -1 ) {
				JCAxis marker=null;  
				marker = new JCAxis();
				marker.setVertical (false);
				marker.setTickSpacing (0);
				((ChartInteriorRegion)marker).setForeground ((Color)gcolor.get(mMaxThColor));
				((JCChartArea) getChartArea()).setXAxis (mMinTh != -1 ? 2 : 1, marker);
				marker.setPlacement(yaxis, mMaxTh);
			}



			((JCChart) this).getDataView(0).getSeries(i).getStyle().setSymbolColor (Color.YELLOW);
			((JCChart) this).getDataView(0).getSeries(i).getStyle().getSymbolStyle().setShape (2);
			((JCChart) this).getDataView(0).getSeries(i).getStyle().setSymbolSize (3);
			((JCChart) this).getDataView(0).getSeries(i).setLabel(mLabel[i]);
		}



		// The title is added after the optional info, so its setTop call is the one that stays.
		if (mTitle != null) {
			addChartTitle(mTitle,mSizeH);
		}

		if (mYLabel != null) {
			addYlabel(mYLabel, mSizeV);
		}	

		// Add some 3D effect here
		setup3DEffect (((JCChart) this).getChartArea());

		((JCChart) this).getChartArea ().setForeground (Color.white);
		((JCChart) this).getChartArea ().getPlotArea ().setForeground (Color.white);
	}



	public void setup3DEffect( JCChartArea chartArea ) {
		chartArea.setDepth( 30 );
		chartArea.setRotation( 30 );
		chartArea.setElevation( 30 );
	}
	/**
	 * The match is case-insensitive: "no" hides the legend; "bottom" and "right" each set an
	 * anchor, and "bottom" also sets the orientation; any other value leaves the legend visible at
	 * the library's default anchor.
	 */
	public void setupLegend( JCLegend chartLegend, Border border, Color backcolor, String lplace) {

		if (lplace.equalsIgnoreCase("no")) {
			((JComponent) chartLegend).setVisible(false);
		} else {
			((JComponent) chartLegend).setVisible(true);
		}
		if (lplace.equalsIgnoreCase("bottom")) {
			chartLegend.setAnchor(32);
			chartLegend.setOrientation(1);
		}
		if (lplace.equalsIgnoreCase("right")) {
			chartLegend.setAnchor(1);
		}
		((JComponent) chartLegend).setForeground (Color.black);
		((JComponent) chartLegend).setFont (new Font("Arial", Font.PLAIN, mfontSize));
	}
}
