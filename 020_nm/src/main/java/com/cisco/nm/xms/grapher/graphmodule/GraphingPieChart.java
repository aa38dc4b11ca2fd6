/*
 * Builds a pie chart as a JCChart subclass whose look comes from strings given to the constructor:
 * fill color names, a title, an info line and a legend placement. The constructor only stores
 * these and derives a font size from the chart size. setDefaultAppearance then applies them, so
 * the first data view should already hold its series, because each series is colored by its
 * position in the list. Color names resolve first through a shared table of AWT colors and then
 * through a map supplied by setCustomColors. The title and info line are Swing labels laid over
 * the chart, and each pushes the plot area down below itself.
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 * This class has methods to generate Pie chart.
 */
public class GraphingPieChart extends JCChart {

    public GraphingPieChart() {
        // Passes 11 to the JCChart constructor; the other constructor relies on
        // setDefaultAppearance to set the chart type instead.
        super(11);
    }

    public GraphingPieChart(String[] label, String[] color, String title, String optinfo, String lplace, int size) {
        mColor = color;
        mTitle = title;
        mOptInfo = optinfo;
        mLegend = lplace;

        mSize = size;
        // The font size is 10 when size/25 is below 10 and 12 otherwise, since the over-20 branch
        // and the middle branch both give 12; size 150 gives 6, so 10, while size 300 gives 12, so
        // 12.
        mfontSize = mSize / 25;
        if (mfontSize > 20)
            mfontSize = 12;
        else if (mfontSize < 10)
            mfontSize = 10;
        else
            mfontSize = 12;
    }

    public void setDefaultAppearance() throws Exception {

        // Plot Area
        getDataView(0).setChartType(11);
        Border rb = BorderFactory.createEmptyBorder();
        // Area Color
        setBackground(new Color(206,207,206));
        setForeground(Color.black);
        // Chart-wide text is two points smaller than the legend, title and info fonts.
        setFont(new Font("Arial", Font.PLAIN, mfontSize - 2));
        
        setupLegend(getLegend(), BorderFactory.createEmptyBorder(), Color.lightGray,
                mLegend);
        setBorder(rb);
        
        // A null or empty string adds no label, so the plot top is left where the title (if any)
        // puts it.
        if (mOptInfo != null && mOptInfo.length() > 0) {
            addOptInfo(mOptInfo, mSize);
        }

        JCAxis xaxis = getDataView(0).getXAxis();
        JCAxis yaxis = getDataView(0).getYAxis();
        xaxis.setAnnotationMethod(3);
        xaxis.setGridVisible(true);
        yaxis.setGridVisible(true);

        List seriesList = getDataView(0).getSeries();
        Iterator iter = seriesList.iterator();
        int i = 0;
        while (iter.hasNext()) {
            ((ChartDataViewSeries) iter.next()).getStyle().setFillColor(getColor(mColor[i]));
            i++;
        }

        getDataView(0).setOutlineColor(Color.black);

        if (mTitle != null)
           addChartTitle(mTitle, mSize);
        
        setup3DEffect(getChartArea());
        
        getChartArea().setForeground(new Color(206,207,206));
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

    
    /**
     * Adds a label 25 pixels high and size wide at y=30, just below the title's slot at y=5. It
     * then sets the plot top to header height plus 25 plus 25, so under a 20-pixel header the plot
     * starts at 70.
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
    
    public void setup3DEffect(JCChartArea chartArea) {
        chartArea.setDepth(10);
        chartArea.setRotation(10);
        chartArea.setElevation(10);
    }

    /**
     * The title spans size pixels at y=5 with a raised bevel. It computes the same plot-top offset
     * as addOptInfo, so the order of the two calls leaves the plot in the same place.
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
        // Like the info label, the title places the plot top below the header and the title, with
        // 25 pixels of extra margin.
        getChartArea().getPlotArea().setTop(t + 25);
        this.repaint();
    }
    
    private void testmethod() {
        
        double[][] smallXseries = { {1, 2} };
        double[][] smallYseries = { {125, 100}, {150, 175} };
        String[] plabels = new String[] {"Q1", "Q2"};
        
        getDataView(0).setDataSource(
                new JCDefaultDataSource(smallXseries,
                        smallYseries,
                        plabels,
                        null,
                        "Test chart"));
        
        // Testing changing ChartStyle
        getDataView(0).getChartStyle(0).setFillPattern(3);
        getDataView(0).getChartStyle(0).setFillColor(Color.green);
    }

    /**
     * Built-in names win over custom ones with the same key, and lookups match case exactly. A
     * name missing from the built-in table is looked up in customColors, which throws
     * NullPointerException if setCustomColors was never called. A name found in neither map
     * returns null.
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

    String[] mColor;

    String mTitle;

    private String mOptInfo;

    private String mLegend;

    /**
     * Width in pixels for the title and info labels and the source of the font size; 150 applies
     * only when the no-argument constructor is used.
     */
    int mSize = 150;

    int mfontSize = 10;
}
