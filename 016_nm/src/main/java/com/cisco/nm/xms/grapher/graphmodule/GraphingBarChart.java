/*
 * Builds a configured 3D bar chart on the JClass JCChart and decorates it with Swing labels for a
 * title, an info line, a vertical Y label and an error message. The constructor only stores the
 * settings and derives a font size. setDefaultAppearance must be called after the chart's series
 * exist, because it colours each series by position. It styles the legend and axes, draws
 * threshold markers, then adds the labels. Each label method adds a JLabel directly to the chart
 * and shifts the plot area to make room for it.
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

public class GraphingBarChart extends JCChart {

    /**
     * Maps colour names to AWT colours for series fills and threshold markers. A name that is not
     * a key gives null from get.
     */
    static Hashtable gcolor = new Hashtable();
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

    /**
     * Holds one colour name per series, indexed by series position. It must have at least as many
     * entries as the data view has series.
     */
    private String mColor[];
    private String mXLabel;
    private String mYLabel;
    private String mTitle;
    /**
     * mMiny and mMaxy use -1 to mean "not set", in which case the Y axis keeps the library's own
     * bounds.
     */
    private double mMiny;
    private double mMaxy;
    /**
     * The thresholds also use -1 for "not set". Their colours are keys of gcolor.
     */
    double mMinTh, mMaxTh;
    String mMinThColor, mMaxThColor;
    private String mOptInfo;
    private String mLegend;
    /**
     * mSizeH is used as the width of the added labels, and mSizeV as the Y label height and the
     * basis for the font size.
     */
    int mSizeH = 150;
    int mSizeV = 150;
    boolean mIsRealTime = false;
    int mfontSize=10;

    // chart type 9 is the bar chart
    public GraphingBarChart() {
        super(9);
    };

    /**
     * Stores the settings without touching the chart. Styling happens later in
     * setDefaultAppearance.
     */
    public GraphingBarChart(String label[], String color[], double miny, double maxy, double minThreshold, double maxThreshold, String minThresholdColor, String maxThresholdColor, String xlabel, String ylabel, String title, String optinfo, String lplace, boolean isRealTime, int sizev, int sizeh) {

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
        mLegend = lplace;
        mSizeV = sizev;
        mSizeH = sizeh;
        mIsRealTime = isRealTime;

        // Scales the font with the height, clamped to 10..20. For example, sizev 300 gives 12, 100
        // gives 4 and is raised to 10, and 600 gives 24 and is cut to 20.
        mfontSize = mSizeV / 25;
        if (mfontSize > 20) mfontSize = 20;
        if (mfontSize < 10) mfontSize = 10;
    };

    /**
     * Puts a raised grey banner 25 px high at y=5 across the given width and pushes the plot area
     * down below it.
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
        // The label is reshaped before this, so its height reads as 25. With a header height of 0,
        // the plot top becomes 0 + 25 + 25 = 50.
        int t = this.getHeader().getHeight() + ctitle.getHeight();
        this.getChartArea().getPlotArea().setTop(t + 25);
        repaint();
    }

	public void addErrorMsg(String error, int size) {
        int errFont = 10;
        // The error font is three points under the chart font but never below 10. A chart font of
        // 16 gives 13, and a chart font of 12 stays at 10.
        if (mfontSize - 3 > 10) errFont = mfontSize - 3;
        JLabel errMsg = new JLabel(error, JLabel.LEFT);
        errMsg.setOpaque(true);
        errMsg.setFont(new Font("Arial", Font.PLAIN, errFont));
        errMsg.setForeground(Color.red);
        // The message is placed 20 px above the bottom of a square of side size, using the same
        // value for the width.
        errMsg.reshape(5,size - 20,size,25);
        errMsg.setVisible(true);
        add(errMsg);
        repaint();
    }

    /**
     * Shows the info text in a white monospaced strip at y=30, just below the title band. It moves
     * the plot top by the same formula as addChartTitle.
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
     * Adds the Y axis title as a label at x=10, 15 px wide and size px tall, drawn through
     * VerticalLabelUI.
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
        ytitle.reshape(10,0,15,size);
        ytitle.setUI(new VerticalLabelUI(false));
        ytitle.setVisible(true);
        add(ytitle);
        // The plot area is moved to a left inset of 50 so the vertical label does not overlap it.
        this.getChartArea().getPlotArea().setLeft(50);
        repaint();
    }

    /**
     * Applies all styling, in this order: chart look and legend, info line, Y axis range, X axis,
     * real-time time axis, per-series threshold markers and fills, and then the title and Y label.
     */
    public void setDefaultAppearance() {
        Border rb = BorderFactory.createRaisedBevelBorder();
        this.setBackground(new Color(206, 207, 206));
        this.setForeground(Color.black);
        this.setFont(new Font("Arial", Font.PLAIN, mfontSize - 2));

        // mLegend selects the legend's visibility and position. It must be non-null, since
        // setupLegend calls methods on it directly.
        setupLegend(this.getLegend(), BorderFactory.createEtchedBorder(), Color.lightGray, mLegend);

        this.setBorder(rb);

        if (mOptInfo != null) {
            addOptInfo(mOptInfo, mSizeH);
        }

        JCAxis yaxis = this.getDataView(0).getYAxis();
        yaxis.setGridVisible(true);
        yaxis.setOrigin(0);
        yaxis.getGridStyle().getLineStyle().setColor(Color.gray);

        if (mMiny != -1 ) 
			yaxis.setMin(mMiny);

        if (mMaxy != -1) { 
			yaxis.setMax(mMaxy);

	        // Runs only when a maximum is given. With miny 50 and maxy 20, both bounds are still
	        // set and the red message is added.
	        if (!(mMiny < mMaxy))
    			addErrorMsg("Min must be less than Max, using setMaxDefault", mSizeH);
		}

        this.getChartArea().setAxisBoundingBox(true);

        JCAxis xaxis = this.getDataView(0).getXAxis();
        xaxis.setGridVisible(true);
        xaxis.getGridStyle().getLineStyle().setColor(Color.gray);

        xaxis.getTitle().setText(mXLabel);
        xaxis.getTitle().setFont(new Font("Arial", Font.BOLD, mfontSize));


        // The X axis placement depends on whether a Y minimum was supplied.
        if (mMiny != -1)
            this.getChartArea().getXAxis(0).setPlacement(1); 
        else
            this.getChartArea().getXAxis(0).setPlacement(5); 

        // Real time settings
        if (mIsRealTime) {
            // In real-time mode, X values are annotated as time shown as mm:ss, counted from a
            // base of Date(0).
            xaxis.setAnnotationMethod(2);
            xaxis.setGridVisible(true);
			xaxis.setTimeUnit(1000);
			xaxis.setTimeFormat("mm:ss");
            xaxis.setTimeBase(new Date(0));
		}

        // Threshold markers are extra horizontal X axes fixed at a Y value. They are set inside
        // the series loop, which writes the same axis slots on every pass.
        List seriesList = this.getDataView(0).getSeries();
        for (int i=0; i< seriesList.size(); i++) {

            // Draw the threshold markers
            if (mMinTh != -1) {
                JCAxis marker = null;
                marker = new JCAxis();
                marker.setVertical(false);
                marker.setTickSpacing(0);
                // An unknown colour name gives a null foreground here.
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
                // The max marker takes slot 2 when a min marker exists, and otherwise slot 1. For
                // example, a min of -1 and a max of 80 put the max marker in slot 1.
                this.getChartArea().setXAxis(mMinTh != -1 ? 2 : 1,marker);
                marker.setPlacement(yaxis,mMaxTh);
            }

            // Series i is filled with the colour named by mColor[i].
            this.getDataView(0).getSeries(i).getStyle().setFillColor((Color)gcolor.get(mColor[i]));
        }

        // The title and Y label are added last, so their plot area offsets apply after the axis
        // setup.
        if (mTitle != null) {
            addChartTitle(mTitle, mSizeH);
        }

        if (mYLabel != null) {
            addYlabel(mYLabel, mSizeV);
        }

        this.setOpaque(false);
        setup3DEffect(this.getChartArea());
    }

    /**
     * Sets the chart area's 3D depth to 10, with rotation and elevation of 30.
     */
    public void setup3DEffect( JCChartArea chartArea ) {
        chartArea.setDepth(10);
        chartArea.setRotation(30);
        chartArea.setElevation(30);
    }

    /**
     * "no" hides the legend, and any other value shows it. "bottom" and "right" also set its
     * anchor, and "bottom" its orientation too. Comparisons ignore case.
     */
    public void setupLegend( JCLegend chartLegend, Border border, Color backcolor, String lplace ) {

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
}
