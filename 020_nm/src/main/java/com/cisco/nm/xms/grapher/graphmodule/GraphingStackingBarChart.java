/*
 * Builds a stacked bar chart as a JCChart subclass configured by constructor arguments: series
 * colors, axis labels, an optional y range, up to two threshold lines, a title, an info line, the
 * legend placement and whether the x axis shows time. The constructor stores these and derives a
 * font size. setDefaultAppearance applies them to the first data view and its axes, so data should
 * be loaded first, because series are colored by position. Numeric options use -1 to mean "not
 * given". Color names resolve through a shared table of AWT colors and then through a
 * caller-supplied map, and extra text is laid out as Swing labels over the chart.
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
 * This class has methods to generate Stacking BarChart.
 */
public class GraphingStackingBarChart extends JCChart {

    public GraphingStackingBarChart() {
        super(10);
    }

    public GraphingStackingBarChart(String[] label, String[] color, double miny,
            double maxy, double minThreshold, double maxThreshold,
            String minThresholdColor, String maxThresholdColor, String xlabel,
            String ylabel, String title, String optinfo, String lplace,
            boolean isRealTime, int sizev, int sizeh) {

        super(10);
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
        // Only the vertical size sets the font: sizev below 250 gives 10 and anything larger gives
        // 12. For example, sizev 200 gives 8, so 10, and sizev 600 gives 24, so 12.
        mfontSize = mSizeV / 25;
        if (mfontSize > 20)
            mfontSize = 12;
        else if (mfontSize < 10)
            mfontSize = 10;
        else
            mfontSize = 12;
    }

    public void setDefaultAppearance() throws Exception {

        Border rb = BorderFactory.createEmptyBorder();
        setBackground(new Color(206,207,206));
        setForeground(Color.black);
        setFont(new Font("Arial", Font.PLAIN, mfontSize - 2));

        setupLegend(getLegend(), BorderFactory.createEmptyBorder(), Color.lightGray,
                mLegend);
        setBorder(rb);
        
        // Only null skips this; an empty string still adds a blank label and moves the plot top
        // down.
        if (mOptInfo != null)
            addOptInfo(mOptInfo, mSizeH);

        JCAxis yaxis = getDataView(0).getYAxis();
        yaxis.setGridVisible(true);
        yaxis.setOrigin(0);
        yaxis.getGridStyle().getLineStyle().setColor(Color.gray);
        yaxis.getTitle().setText(mYLabel);
        ((ChartInteriorRegion) yaxis.getTitle()).setFont(new Font("Arial", Font.BOLD, mfontSize + 1));
        yaxis.getTitle().setRotation(3);
        yaxis.getTitle().setPlacement(2);

        // -1 leaves the minimum to the chart's own scaling, so -1 itself cannot be requested as a
        // bound.
        if (mMiny != -1)
            yaxis.setMin(mMiny);
        // The maximum is applied only when it exceeds mMiny, even when mMiny is the -1 sentinel.
        // With miny 50 and maxy 20, the red error label is shown and the default maximum is kept;
        // with miny unset and maxy 100, the check passes because -1 < 100.
        if (mMaxy != -1) {
            if (!(mMiny < mMaxy))
                addErrorMsg("Min must be less than Max, using setMaxDefault", mSizeH);
            else
                yaxis.setMax(mMaxy);
        }
        
        getChartArea().setAxisBoundingBox(true);

        JCAxis xaxis = getDataView(0).getXAxis();
        xaxis.setGridVisible(true);
        xaxis.getGridStyle().getLineStyle().setColor(Color.gray);
        xaxis.getTitle().setText(mXLabel);
        ((ChartInteriorRegion) xaxis.getTitle()).setFont(new Font("Arial", Font.BOLD, mfontSize + 1));
        
        // The x axis position depends only on whether a y minimum was given, not on its value.
        if (mMiny != -1)
            getChartArea().getXAxis(0).setPlacement(1);
        else
            getChartArea().getXAxis(0).setPlacement(5);

        // In real-time mode, x values are shown as minutes and seconds measured from a time base
        // of the epoch, new Date(0).
        if (mIsRealTime) {
            xaxis.setAnnotationMethod(2);
            xaxis.setGridVisible(true);
            xaxis.setTimeUnit(1000);
            xaxis.setTimeFormat("mm:ss");
            xaxis.setTimeBase(new Date(0));
        }
        // Counts the extra x axes used as threshold lines. Index 0 is the real x axis, so a lone
        // threshold takes index 1; when both are set, the minimum takes 1 and the maximum takes 2.
        int axisCounter = 0;

        // A threshold is drawn as a horizontal axis with no tick spacing, colored through getColor
        // and placed on the y axis at the threshold value.
        if (mMinTh != -1) {
            JCAxis marker = null;
            // Horizontal marker line at the minimum threshold
            marker = new JCAxis();
            marker.setVertical(false);
            marker.setTickSpacing(0);
            ((ChartInteriorRegion) marker).setForeground(getColor(mMinThColor));
            this.getChartArea().setXAxis(++axisCounter, marker);
            marker.setPlacement(yaxis, mMinTh);
        }

        if (mMaxTh != -1) {
            JCAxis marker = null;
            // Horizontal marker line at the maximum threshold
            marker = new JCAxis();
            marker.setVertical(false);
            marker.setTickSpacing(0);
            ((ChartInteriorRegion) marker).setForeground(getColor(mMaxThColor));
            this.getChartArea().setXAxis(++axisCounter, marker);
            marker.setPlacement(yaxis, mMaxTh);
        }
        
        // Fill the series with colors
        List seriesList = getDataView(0).getSeries();
        
        // Colors series by index, so mColor needs at least seriesList.size() entries; otherwise
        // ArrayIndexOutOfBoundsException is thrown partway through.
        for (int i = 0; i < seriesList.size(); i++) {
            getDataView(0).setOutlineColor(Color.black);
            getDataView(0).getSeries(i).getStyle().setFillColor(getColor(mColor[i]));
        }
        
        // Runs after the info label, and both set the plot top to header height plus 50, so their
        // order does not change where the plot starts.
        if (mTitle != null)
           addChartTitle(mTitle, mSizeH);
        
        getChartArea().getPlotArea().setForeground(Color.white);
        
    }
    
    /**
     * lplace must be non-null and is compared case-insensitively. "no" hides the legend and any
     * other value shows it. "bottom" sets anchor 32 with orientation 1 and "right" sets anchor 1;
     * other values keep the legend's current anchor.
     */
    public void setupLegend(JCLegend chartLegend, Border border, Color backcolor,
            String lplace) {

        String truth = "no";
        
        // Place Legend
        if (lplace.equalsIgnoreCase(truth))
            chartLegend.setVisible(false);
        else
            chartLegend.setVisible(true);

        // Bottom
        if (lplace.equalsIgnoreCase("bottom")) {
            chartLegend.setAnchor(32);
            chartLegend.setOrientation(1);
        }

        // Right
        if (lplace.equalsIgnoreCase("right")) {
            chartLegend.setAnchor(1);
        }

        chartLegend.setBorder(border);
        chartLegend.setForeground(Color.black);
        chartLegend.setFont(new Font("Arial", Font.PLAIN, mfontSize));

    }

    public void setup3DEffect() {
        JCChartArea chartArea = getChartArea();
        chartArea.setDepth(10);
        chartArea.setRotation(30);
        chartArea.setElevation(30);
    }
    
    /**
     * Adds a label 25 pixels high and size wide at y=30, below the title's slot at y=5. It then
     * sets the plot top to header height plus 25 plus 25; under a 20-pixel header that is 70.
     */
    public void addOptInfo(String display, int size) {
        JLabel optinfo = new JLabel(display, JLabel.LEFT);
        optinfo.setBackground(Color.white);
        optinfo.setOpaque(true);

        optinfo.setFont(new Font("Courier", Font.PLAIN, mfontSize));
        optinfo.setForeground(Color.black);
        optinfo.reshape(0, 30, size, 25);
        optinfo.setVisible(true);

        super.add(optinfo);

        int t = getHeader().getHeight() + optinfo.getHeight();
        getChartArea().getPlotArea().setTop(t + 25);
        this.repaint();
    }

    /**
     * Places the label in a strip 15 pixels wide and size high at x=10, with its painting handed
     * to VerticalLabelUI. It then sets the plot's left edge to 50 pixels, so the plot starts to
     * the right of the strip.
     */
    public void addYlabel(String label, int size) {
        JLabel ytitle = new JLabel(label, JLabel.CENTER);
        ytitle.setOpaque(false);

        ytitle.setHorizontalTextPosition(SwingConstants.CENTER);
        ytitle.setVerticalTextPosition(SwingConstants.CENTER);
        ytitle.setForeground(Color.black);
        ytitle.setFont(new Font("Arial", Font.BOLD, mfontSize));
        int t = ((ChartInteriorRegion) getDataView(0).getYAxis()).getTop()
                + getHeader().getHeight();
        ytitle.reshape(10, 0, 15, size);

        ytitle.setUI(new VerticalLabelUI(false));
        ytitle.setVisible(true);

        super.add(ytitle);
        getChartArea().getPlotArea().setLeft(50);
        this.repaint();

    }

    /**
     * The title spans size pixels at y=5 with a raised bevel and pushes the plot top to header
     * height plus 50, the same offset addOptInfo uses.
     */
    public void addChartTitle(String display, int size) {
        JLabel ctitle = new JLabel(display, JLabel.CENTER);
        ctitle.setBackground(new Color(153,153,153));
        ctitle.setOpaque(true);

        ctitle.setFont(new Font("Arial", Font.BOLD, mfontSize));
        ctitle.setForeground(Color.black);
        Border rb = BorderFactory.createRaisedBevelBorder();
        ctitle.setBorder(rb);
        ctitle.reshape(0, 5, size, 25);
        ctitle.setVisible(true);
        super.add(ctitle);

        int t = getHeader().getHeight() + ctitle.getHeight();
        getChartArea().getPlotArea().setTop(t + 25);
        this.repaint();
    }

    public void addErrorMsg(String error, int size) {
        // Uses mfontSize - 3 only when that exceeds 10. With the constructor's sizes of 10 or 12
        // this gives 7 or 9, so the message text stays at 10.
        int errFont = 10;
        if ((mfontSize - 3) > 10)
            errFont = mfontSize - 3;
        JLabel ctitle = new JLabel(error, JLabel.LEFT);
        ctitle.setOpaque(true);
        ctitle.setFont(new Font("Arial", Font.PLAIN, errFont));
        ctitle.setForeground(Color.red);
        // The message sits 20 pixels above the chart's vertical size; the given size, which is
        // passed as the horizontal size, sets the width.
        ctitle.reshape(5, mSizeV - 20, size, 25);
        ctitle.setVisible(true);
        super.add(ctitle);
        this.repaint();
    }
    
    /**
     * Built-in names win over custom ones, and lookups match case exactly. A name missing from the
     * built-in table is looked up in customColors, which throws NullPointerException if
     * setCustomColors was never called. A name found in neither map returns null.
     */
    public Color getColor(String lcolor) throws Exception {
        Color color = null;
        if ( (color = ((Color) gcolor.get(lcolor))) == null )
           color = (Color) customColors.get(lcolor);
        return color;
    }
    
    public void setCustomColors(HashMap colors) {
        customColors = colors; 
    }

    /**
     * Shared by every instance and filled once by the static block with 13 AWT color constants.
     */
    static Hashtable gcolor = new Hashtable();
    HashMap customColors;

    static {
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

    private String[] mColor;

    private String mXLabel;

    private String mYLabel;

    private String mTitle;

    /**
     * mMiny, mMaxy, mMinTh and mMaxTh all treat -1 as "not given".
     */
    private double mMiny;

    private double mMaxy;

    double mMinTh;

    String mMinThColor;

    double mMaxTh;

    String mMaxThColor;

    private String mOptInfo;

    private String mLegend;

    /**
     * mSizeH sets the label widths, and mSizeV sets the font size and the error message's y
     * position; the 150 defaults apply only with the no-argument constructor.
     */
    int mSizeH = 150;

    int mSizeV = 150;

    boolean mIsRealTime = false;

    int mfontSize = 10;

}
