/*
 * Configures a JClass chart of type 11 from constructor arguments. The full constructor stores the
 * arguments and derives a font size from the chart size. It then calls setDefaultAppearance, which
 * sets colors and fonts, places the legend, adds the optional info and title strips above the plot
 * and applies a 3D effect. Each series takes its fill color by looking up its mColor name in the
 * static gcolor table. The info strip is added before the title, and addChartTitle reads mOptInfo
 * so that it does not undo the plot top that addOptInfo already set.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCChartArea;
import com.klg.jclass.chart.data.JCDefaultDataSource;
import com.klg.jclass.util.legend.JCLegend;

import java.awt.Color;
import java.awt.Font;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class GraphingPieChart extends JCChart {

    /**
     * Color names, one per series in series order; each should be a gcolor key, and there must be
     * at least as many entries as series or the loop in setDefaultAppearance throws
     * ArrayIndexOutOfBoundsException.
     */
    String mColor[];
    String mTitle;
    private String mOptInfo;
    private String mLegend;
    /**
     * Width in pixels of the title and info strips, and the base for mfontSize.
     */
    int mSize;
    int mfontSize;
    /**
     * Shared by all instances and filled once by the static initializer; maps color names to
     * java.awt.Color constants.
     */
    static Hashtable gcolor;

    /**
     * Sets chart type 11 through the superclass but stores no arguments and never calls
     * setDefaultAppearance.
     */
    public GraphingPieChart() {
        super(11);
        mSize = 150;
        mfontSize = 10;
    }

    public GraphingPieChart(String label[], String color[], String title, String optinfo,
            String lplace, int size) {
        mSize = 150;
        mfontSize = 10;
        mColor = color;
        mTitle = title;
        mOptInfo = optinfo;
        mLegend = lplace;
        mSize = size;
        // Font size is size/25 clamped to 10..20: size 300 gives 12, size 150 gives 6 raised to
        // 10, and size 600 gives 24 lowered to 20.
        mfontSize = mSize / 25;
        if (mfontSize > 20) {
            mfontSize = 20;
        }
        if (mfontSize < 10) {
            mfontSize = 10;
        }
        // Runs only after every field is set, because it reads mLegend, mOptInfo, mColor, mTitle
        // and mfontSize.
        setDefaultAppearance();
    }

    public void addChartTitle(String display, int size) {
        // The title strip sits at y 5 with height 25, directly above the info strip that
        // addOptInfo places at y 30.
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
        // The label is 25 tall after reshape, so the plot top becomes header height plus 10.
        // When an info strip is present, addOptInfo has already set a top below both strips.
        if (mOptInfo == null || mOptInfo.length() == 0) {
            getChartArea().getPlotArea().setTop(t - 15);
        }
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
        // With both 25-pixel strips stacked from y 5, the plot top moves to header height plus 50,
        // so a header 20 tall gives 70.
        getChartArea().getPlotArea().setTop(t + 25);
        repaint();
    }

    public void setDefaultAppearance() {
        getDataView(0).setChartType(11);
        javax.swing.border.Border rb = BorderFactory.createRaisedBevelBorder();
        setBackground(new Color(0xcecfce));
        setForeground(Color.black);
        // Body text is two points below the label fonts, so it ranges from 8 to 18.
        setFont(new Font("Arial", 0, mfontSize - 2));
        setupLegend(getLegend(), BorderFactory.createEtchedBorder(), Color.lightGray, mLegend);
        setBorder(rb);
        if (mOptInfo != null && mOptInfo.length() > 0) {
            addOptInfo(mOptInfo, mSize);
        }
        JCAxis xaxis = getDataView(0).getXAxis();
        JCAxis yaxis = getDataView(0).getYAxis();
        xaxis.setAnnotationMethod(3);
        xaxis.setGridVisible(true);
        yaxis.setGridVisible(true);
        List seriesList = getDataView(0).getSeries();
        int i = 0;
        for (Iterator iter = seriesList.iterator(); iter.hasNext(); i++) {
            ChartDataViewSeries series = (ChartDataViewSeries) iter.next();
            // Keys match exactly, so "Red" or "darkgray" find no entry.
            series.getStyle().setFillColor((Color) gcolor.get(mColor[i]));
        }

        if (mTitle != null) {
            addChartTitle(mTitle, mSize);
        }
        setup3DEffect(getChartArea());
    }

    public void setup3DEffect(JCChartArea chartArea) {
        chartArea.setDepth(10);
        chartArea.setRotation(10);
        chartArea.setElevation(10);
    }

    public void setupLegend(JCLegend chartLegend, javax.swing.border.Border border, Color backcolor,
            String lplace) {
        // lplace must not be null, because equalsIgnoreCase is called on it; any text other than
        // "no" shows the legend, and only "bottom" and "right" move it.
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

    private void testmethod() {
        double smallXseries[][] = {
            {
                1.0D, 2.0D
            }
        };
        double smallYseries[][] = {
            {
                125D, 100D
            }, {
                150D, 175D
            }
        };
        String plabels[] = {
            "Q1", "Q2"
        };
        getDataView(0).setDataSource(new JCDefaultDataSource(smallXseries, smallYseries, plabels,
                null, "Test chart"));
        getDataView(0).getChartStyle(0).setFillPattern(3);
        getDataView(0).getChartStyle(0).setFillColor(Color.green);
    }

    static {
        // Keys use the same spelling as the java.awt.Color fields they map to.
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
