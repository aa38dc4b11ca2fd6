/*
 * Configures a JClass chart of type 10 with optional y limits, threshold lines, title, info strip,
 * vertical y label, error message and a real-time x axis. The constructor only stores its
 * arguments and derives a font size, so nothing is styled until setDefaultAppearance runs. That
 * method colors series and adds threshold lines only for the series present when it is called, so
 * data should be attached first. Numeric options use -1 to mean unset, and colors are names looked
 * up in the static gcolor table.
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

public class GraphingStackingBarChart extends JCChart {

    /**
     * Color names, one per series in series order; there must be at least as many entries as
     * series.
     */
    private String mColor[];
    private String mXLabel;
    private String mYLabel;
    private String mTitle;
    /**
     * y-axis limits; -1 leaves that limit to the axis.
     */
    private double mMiny;
    private double mMaxy;
    /**
     * Threshold values are y positions for horizontal lines, with -1 meaning no line; the color
     * fields are gcolor keys.
     */
    double mMinTh;
    String mMinThColor;
    double mMaxTh;
    String mMaxThColor;
    private String mOptInfo;
    private String mLegend;
    /**
     * mSizeH sets the width of the label strips and the error label position; mSizeV sets the
     * height of the y label and is the base for mfontSize.
     */
    int mSizeH;
    int mSizeV;
    boolean mIsRealTime;
    int mfontSize;
    static Hashtable gcolor;

    public GraphingStackingBarChart() {
        super(10);
        mSizeH = 150;
        mSizeV = 150;
        mIsRealTime = false;
        mfontSize = 10;
    }

    public GraphingStackingBarChart(String label[], String color[], double miny, double maxy,
            double minThreshold, double maxThreshold, String minThresholdColor, String maxThresholdColor, String xlabel,
            String ylabel, String title, String optinfo, String lplace, boolean isRealTime, int sizev,
            int sizeh) {
        super(10);
        mSizeH = 150;
        mSizeV = 150;
        mIsRealTime = false;
        mfontSize = 10;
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
        mLegend = lplace;
        mSizeV = sizev;
        mSizeH = sizeh;
        mIsRealTime = isRealTime;
        // Font size is sizev/25 clamped to 10..20: sizev 400 gives 16, and sizev 200 gives 8,
        // raised to 10.
        mfontSize = mSizeV / 25;
        if (mfontSize > 20) {
            mfontSize = 20;
        }
        if (mfontSize < 10) {
            mfontSize = 10;
        }
    }

    public void addChartTitle(String display, int size) {
        JLabel ctitle = new JLabel(display, 0);
        ctitle.setBackground(new Color(0x999999));
        ctitle.setOpaque(true);
        ctitle.setFont(new Font("Arial", 1, mfontSize));
        ctitle.setForeground(Color.black);
        javax.swing.border.Border rb = BorderFactory.createRaisedBevelBorder();
        ctitle.setBorder(rb);
        ctitle.reshape(0, 5, size, 25);
        ctitle.setVisible(true);
        add(ctitle);
        int t = getHeader().getHeight() + ctitle.getHeight();
        // The plot top is always set to header height plus 50 here, the same value addOptInfo
        // sets, with no check on mOptInfo.
        getChartArea().getPlotArea().setTop(t + 25);
        repaint();
    }

    public void addErrorMsg(String error, int size) {
        int errFont = 10;
        // Error font is three points below mfontSize but never under 10: mfontSize 14 gives 11,
        // while 13 gives exactly 10.
        if (mfontSize - 3 > 10) {
            errFont = mfontSize - 3;
        }
        JLabel errMsg = new JLabel(error, 2);
        errMsg.setOpaque(true);
        errMsg.setFont(new Font("Arial", 0, errFont));
        errMsg.setForeground(Color.red);
        // Placed at x 5 and y size-20, so a size of 300 puts the message at y 280.
        errMsg.reshape(5, size - 20, size, 25);
        errMsg.setVisible(true);
        add(errMsg);
        repaint();
    }

    public void addOptInfo(String display, int size) {
        JLabel optinfo = new JLabel(display, 2);
        optinfo.setBackground(Color.white);
        optinfo.setOpaque(true);
        optinfo.setFont(new Font("Courier", 0, mfontSize));
        optinfo.setForeground(Color.black);
        optinfo.reshape(0, 30, size, 25);
        optinfo.setVisible(true);
        add(optinfo);
        int t = getHeader().getHeight() + optinfo.getHeight();
        getChartArea().getPlotArea().setTop(t + 25);
        repaint();
    }

    public void addYlabel(String label, int size) {
        JLabel ytitle = new JLabel(label, 0);
        ytitle.setOpaque(false);
        ytitle.setHorizontalTextPosition(0);
        ytitle.setVerticalTextPosition(0);
        ytitle.setForeground(Color.black);
        ytitle.setFont(new Font("Arial", 1, mfontSize));
        int t = getDataView(0).getYAxis().getTop();
        int tHead = getHeader().getHeight();
        // A 15-pixel-wide strip at x 10 that spans size pixels vertically and is drawn through
        // VerticalLabelUI.
        ytitle.reshape(10, 0, 15, size);
        ytitle.setUI(new VerticalLabelUI(false));
        ytitle.setVisible(true);
        add(ytitle);
        // Moves the plot to x 50 so it clears the label strip, which ends at x 25.
        getChartArea().getPlotArea().setLeft(50);
        repaint();
    }

    public void setDefaultAppearance() {
        javax.swing.border.Border rb = BorderFactory.createRaisedBevelBorder();
        setBackground(new Color(0xcecfce));
        setForeground(Color.black);
        setFont(new Font("Arial", 0, mfontSize - 2));
        setupLegend(getLegend(), BorderFactory.createEtchedBorder(), Color.lightGray, mLegend);
        setBorder(rb);
        // Only null is skipped, so an empty string still adds a blank info strip.
        if (mOptInfo != null) {
            addOptInfo(mOptInfo, mSizeH);
        }
        JCAxis yaxis = null;
        yaxis = getDataView(0).getYAxis();
        yaxis.setGridVisible(true);
        yaxis.setOrigin(0.0D);
        yaxis.getGridStyle().getLineStyle().setColor(Color.gray);
        if (mMiny != -1D) {
            yaxis.setMin(mMiny);
        }
        if (mMaxy != -1D) {
            yaxis.setMax(mMaxy);
            // Checked only when a max is set, and both limits are still applied: miny 50 with maxy
            // 20 adds the red label, and so does an unset miny (-1) with maxy -5, because -1 is
            // compared as a number.
            if (!(mMiny < mMaxy)) {
                addErrorMsg("Min must be less than Max, using setMaxDefault", mSizeH);
            }
        }
        getChartArea().setAxisBoundingBox(true);
        JCAxis xaxis = null;
        xaxis = getDataView(0).getXAxis();
        xaxis.setGridVisible(true);
        xaxis.getGridStyle().getLineStyle().setColor(Color.gray);
        xaxis.getTitle().setText(mXLabel);
        xaxis.getTitle().setFont(new Font("Arial", 1, mfontSize));
        if (mMiny != -1D) {
            getChartArea().getXAxis(0).setPlacement(1);
        } else {
            getChartArea().getXAxis(0).setPlacement(5);
        }
        // Shows x values as minutes:seconds counted from a time base of Date(0).
        if (mIsRealTime) {
            xaxis.setAnnotationMethod(2);
            xaxis.setGridVisible(true);
            xaxis.setTimeUnit(1000L);
            xaxis.setTimeFormat("mm:ss");
            xaxis.setTimeBase(new Date(0L));
        }
        JCAxis regionAxis = null;
        List seriesList = getDataView(0).getSeries();
        // With no series the loop body never runs, so neither threshold lines nor series colors
        // are set.
        for (int i = 0; i < seriesList.size(); i++) {
            // Each threshold becomes a tickless horizontal axis placed at that value on the y
            // axis. The min threshold uses x-axis slot 1 and the max threshold the next free slot.
            // These axes are rebuilt on every series pass.
            if (mMinTh != -1D) {
                regionAxis = new JCAxis();
                regionAxis.setVertical(false);
                regionAxis.setTickSpacing(0.0D);
                regionAxis.setForeground((Color) gcolor.get(mMinThColor));
                getChartArea().setXAxis(1, regionAxis);
                regionAxis.setPlacement(yaxis, mMinTh);
            }
            if (mMaxTh != -1D) {
                regionAxis = new JCAxis();
                regionAxis.setVertical(false);
                regionAxis.setTickSpacing(0.0D);
                regionAxis.setForeground((Color) gcolor.get(mMaxThColor));
                getChartArea().setXAxis(mMinTh != -1D ? 2 : 1, regionAxis);
                regionAxis.setPlacement(yaxis, mMaxTh);
            }
            // mColor[i] must exist for each series index i.
            getDataView(0).getSeries(i).getStyle().setFillColor((Color) gcolor.get(mColor[i]));
        }

        if (mTitle != null) {
            addChartTitle(mTitle, mSizeH);
        }
        if (mYLabel != null) {
            addYlabel(mYLabel, mSizeV);
        }
        setOpaque(false);
        // Rotation and elevation are 30 here, against 10 in GraphingPieChart.
        setup3DEffect(getChartArea());
    }

    public void setup3DEffect(JCChartArea chartArea) {
        chartArea.setDepth(10);
        chartArea.setRotation(30);
        chartArea.setElevation(30);
    }

    public void setupLegend(JCLegend chartLegend, javax.swing.border.Border border, Color backcolor,
            String lplace) {
        // lplace must not be null; only "no" hides the legend, "bottom" and "right" move it, and
        // any other text shows it at its current anchor.
        if (lplace.equalsIgnoreCase("no")) {
            chartLegend.setVisible(false);
        } else {
            chartLegend.setVisible(true);
        }
        if (lplace.equalsIgnoreCase("bottom")) {
            chartLegend.setAnchor(32);
            chartLegend.setOrientation(1);
        }
        if (lplace.equalsIgnoreCase("right")) {
            chartLegend.setAnchor(1);
        }
    }


    static {
        // A separate copy of the table in GraphingPieChart, so changing one does not affect the
        // other.
        gcolor = new Hashtable();
        gcolor.put("red", Color.red);
        gcolor.put("black", Color.black);
        gcolor.put("cyan", Color.cyan);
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
    }
}
