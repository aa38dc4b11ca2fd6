/*
 * Builds a configured 3D line chart on the JClass JCChart, with the same label helpers as the bar
 * chart plus per-series labels and point symbols. The full constructor stores the settings and
 * derives a font size. setDefaultAppearance then applies them once the series exist, and the
 * no-argument constructor calls it immediately with the field defaults. Threshold markers are
 * drawn as extra horizontal X axes placed at Y values on the main Y axis. Each series gets a line
 * colour, a symbol colour and a label by position from the mLabel and mColor arrays.
 */
package com.cisco.nm.xms.grapher.graphmodule;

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
import javax.swing.JLabel;
import javax.swing.border.Border;

public class GraphingLineChart extends JCChart
{

    /**
     * Maps colour names to AWT colours. The keys "003333" and "FF9900" are six-digit hex strings
     * mapped to the matching RGB values. An unknown key gives null.
     */
    static Hashtable gcolor = new Hashtable();
    static {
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
        gcolor.put("003333", new Color(0x00, 0x33, 0x33));
        gcolor.put("FF9900", new Color(0xFF, 0x99, 0x00));
    }

    /**
     * mLabel and mColor are indexed by series position and need at least one entry per series.
     */
    private String mLabel[];
    private String mXLabel;
    private String mYLabel;
    /**
     * Starts as an empty string, which setDefaultAppearance treats the same as null: no info line.
     */
    private String mOptInfo = "";
    private String mLegend;
    private String mColor[];
    private String mTitle;
    private double mMiny;
    private double mMaxy;
    double mMinTh, mMaxTh;
    String mMinThColor, mMaxThColor;
    int mSizeV = 150;
    int mSizeH = 150;
    int mfontSize = 10;
    boolean mIsRealTime = false;

    /**
     * Styles the chart using the field defaults: a null legend placement, no title, no labels and
     * font size 10.
     */
    public GraphingLineChart () { 
        setDefaultAppearance();
	};

    /**
     * The thresholds, miny and maxy use -1 to mean "not set". label and color need one entry per
     * series.
     */
    public GraphingLineChart (String label[], String color[], double miny, double maxy, double minThreshold, double maxThreshold, String minThresholdColor, String maxThresholdColor, String xlabel, String ylabel, String title, String optinfo, String lplace, boolean isRealTime, int sizev, int sizeh) {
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
        mLegend = lplace;
        mSizeV = sizev;
        mSizeH = sizeh;
        mIsRealTime = isRealTime;

        // Scales the font with the height, clamped to 10..20. For example, sizev 375 gives 15, and
        // sizev 200 gives 8, which is raised to 10.
        mfontSize = mSizeV / 25;
        if (mfontSize > 20) mfontSize = 20;
        if (mfontSize < 10) mfontSize = 10;
    };

    /**
     * Puts a raised grey banner 25 px high at y=5 and moves the plot top to header height + 25 +
     * 25, for example 50 when the header height is 0.
     */
    public void addChartTitle(String display, int size) {
        JLabel ctitle = new JLabel(display, JLabel.CENTER);
        ctitle.setBackground(new Color(153, 153, 153));
        ctitle.setOpaque(true);
        ctitle.setFont(new Font("Arial", Font.BOLD, mfontSize));
        ctitle.setForeground(Color.black); 
        Border rb = BorderFactory.createRaisedBevelBorder();
        ctitle.setBorder(rb);
        ctitle.reshape(0,5,size,25);
        ctitle.setVisible(true);
        add(ctitle);
        int t = this.getHeader().getHeight() + ctitle.getHeight();
        this.getChartArea().getPlotArea().setTop(t + 25);
        repaint();
    }

	/**
	 * The error font is three points under the chart font with a floor of 10. A chart font of 20
	 * gives 17.
	 */
	public void addErrorMsg(String error, int size) {
        int errFont = 10;
        if (mfontSize - 3 > 10) errFont = mfontSize - 3;
        JLabel errMsg = new JLabel(error, JLabel.LEFT);
        errMsg.setOpaque(true);
        errMsg.setFont(new Font("Arial", Font.PLAIN, errFont));
        errMsg.setForeground(Color.red);
        // The message sits 20 px above the bottom of a square of side size.
        errMsg.reshape(5,size - 20,size,25);
        errMsg.setVisible(true);
        add(errMsg);
        repaint();
    }

    /**
     * Shows the info text in a white monospaced strip at y=30 and moves the plot top by the same
     * formula as the title.
     */
    public void addOptInfo(String display, int size) {
        JLabel optinfo = new JLabel(display, JLabel.LEFT);
        optinfo.setBackground(Color.white);
        optinfo.setOpaque(true);
        optinfo.setFont(new Font("Courier", Font.PLAIN, mfontSize));
        optinfo.setForeground(Color.black); 
        optinfo.reshape(0,30,size,25);
        optinfo.setVisible(true);
        add(optinfo);
        int t = this.getHeader().getHeight() + optinfo.getHeight();
        this.getChartArea().getPlotArea().setTop(t + 25);
        repaint();
    }

    /**
     * Adds the vertical Y axis title at x=10, 30 px wide and size px tall, and sets the plot's
     * left inset to 50 to leave room for it.
     */
    public void addYlabel(String label, int size) {
        JLabel ytitle = new JLabel(label, JLabel.CENTER);
        ytitle.setOpaque(false);
        ytitle.setHorizontalTextPosition(JLabel.CENTER);
        ytitle.setVerticalTextPosition(JLabel.CENTER);
        ytitle.setForeground(Color.black);
        ytitle.setFont(new Font("Arial", Font.BOLD, mfontSize));
        int t = this.getDataView(0).getYAxis().getTop();
        int h = this.getHeader().getHeight();
        ytitle.reshape(10,0,30,size);
        ytitle.setUI(new VerticalLabelUI(false));
        ytitle.setVisible(true);
        add(ytitle);
        this.getChartArea().getPlotArea().setLeft(50);
        repaint();
    }

    /**
     * Applies all styling. The legend and chart look come first, then the info line, X and Y axes,
     * per-series styling, title and Y label, and finally the 3D view and white chart area
     * foreground.
     */
    public void setDefaultAppearance() {
        Border rb = BorderFactory.createRaisedBevelBorder();
        setupLegend(this.getLegend(), BorderFactory.createEtchedBorder(), Color.lightGray, mLegend);
        this.setBorder(rb);
        this.setBackground(new Color(206, 207, 206));
        this.setForeground(Color.black);
        this.setFont(new Font("Arial", Font.PLAIN, mfontSize - 2));

        // Both null and empty info text skip the info strip.
        if (mOptInfo != null && mOptInfo.length() > 0) {
            addOptInfo(mOptInfo, mSizeH);
        }

        JCAxis xaxis = this.getDataView(0).getXAxis();
        xaxis.setGridVisible(true);

        // In real-time mode, X values are shown as mm:ss time counted from Date(0).
        if (mIsRealTime) {
            xaxis.setAnnotationMethod(2);
            xaxis.setGridVisible(true);
			xaxis.setTimeUnit(1000);
			xaxis.setTimeFormat("mm:ss");
            xaxis.setTimeBase(new Date(0));
		}

        xaxis.getGridStyle().getLineStyle().setColor(Color.lightGray);
        xaxis.getTitle().setText(mXLabel);
        xaxis.getTitle().setFont(new Font("Arial", Font.BOLD, mfontSize));

        JCAxis yaxis = this.getDataView(0).getYAxis();
        yaxis.setGridVisible(true);
        yaxis.getGridStyle().getLineStyle().setColor(Color.lightGray);

        // A value of -1 leaves the library's bound in place. When a maximum is given, a minimum
        // that is not below it adds a red message. For example, miny 10 with maxy 10 still sets
        // both bounds and shows the message.
        if (mMiny != -1) {
			yaxis.setMin(mMiny);
		} 
        if (mMaxy != -1) {
			yaxis.setMax(mMaxy);
	        if (!(mMiny < mMaxy))
    			addErrorMsg("Min must be less than Max, using setMaxDefault", mSizeH);
		}

        this.getChartArea().setAxisBoundingBox(true);

        // Each pass rewrites the same marker slots. The min marker goes in slot 1, and the max
        // marker goes in slot 2 when a min marker exists, otherwise in slot 1.
        List seriesList = this.getDataView(0).getSeries();
        int i=0;
        for (i=0; i< seriesList.size(); i++) {
            if (mMinTh != -1) {
                JCAxis marker = null;
                marker = new JCAxis();
                marker.setVertical(false);
                marker.setTickSpacing(0);
                marker.setForeground((Color)gcolor.get(mMinThColor));
                this.getChartArea().setXAxis(1,marker);
                marker.setPlacement(yaxis,mMinTh);
            }
            if (mMaxTh != -1) {
                JCAxis marker = null;
                marker = new JCAxis();
                marker.setVertical(false);
                marker.setTickSpacing(0);
                marker.setForeground((Color)gcolor.get(mMaxThColor));
                this.getChartArea().setXAxis(mMinTh != -1 ? 2 : 1,marker);
                marker.setPlacement(yaxis,mMaxTh);
            }
            
            // The line and its point symbols share the colour named by mColor[i]. The symbol shape
            // is fixed at 2 and the size at 3, and the legend text comes from mLabel[i].
            this.getDataView(0).getSeries(i).getStyle().setLineColor((Color)gcolor.get(mColor[i]));
            this.getDataView(0).getSeries(i).getStyle().setSymbolColor((Color)gcolor.get(mColor[i]));
            this.getDataView(0).getSeries(i).getStyle().getSymbolStyle().setShape(2);
            this.getDataView(0).getSeries(i).getStyle().setSymbolSize(3);
            this.getDataView(0).getSeries(i).setLabel(mLabel[i]);
        }

        if (mTitle != null) {
            addChartTitle(mTitle, mSizeH);
        }
        if (mYLabel != null) {
            addYlabel(mYLabel, mSizeV);
        }

        setup3DEffect(this.getChartArea());
        this.getChartArea().setForeground(Color.white);
        this.getChartArea().getPlotArea().setForeground(Color.white);
    }

    /**
     * Uses a depth of 30, deeper than the bar chart's 10, with rotation and elevation of 30.
     */
    public void setup3DEffect( JCChartArea chartArea ) {
        chartArea.setDepth(30);
        chartArea.setRotation(30);
        chartArea.setElevation(30);
    }

    public void setupLegend( JCLegend chartLegend, Border border, Color backcolor, String lplace ) {
		
        // Writing the constant first means a null lplace, as in the no-argument constructor, just
        // leaves the legend visible with no anchor change. "bottom" and "right" also set the
        // anchor, ignoring case.
        if ("no".equalsIgnoreCase(lplace))
			chartLegend.setVisible(false); 
		else
        	chartLegend.setVisible(true);

        if ("bottom".equalsIgnoreCase(lplace)) {
            chartLegend.setAnchor(32);
            chartLegend.setOrientation(1);
		}
        if ("right".equalsIgnoreCase(lplace)) {
            chartLegend.setAnchor(1);
		}

        // The legend text colour and font are set for every placement, including a hidden legend.
        chartLegend.setForeground(Color.black);
        chartLegend.setFont(new Font("Arial", Font.PLAIN, mfontSize));
    }
}
