/*
 * Builds a grid of JCChart charts from a GraphingData description, polls a data source on a
 * background thread, and renders the grid as PNG bytes for callers. The constructor calls
 * initialize, which resolves the data source and calls setup to create one chart and one matching
 * data source adapter per chart entry, kept at the same index in two parallel vectors. run then
 * loops: doWork fetches values, each adapter plots them, the charts are updated, and makeImage
 * paints the panel into bytebuf, which getImage hands out. Image naming, directory and storage
 * flags are static, so all Graph instances share them, and makeImage runs under one class-wide
 * lock. pausePlotGraph, resumePlotGraph and stopPlotGraph steer the loop, and getImage also resets
 * the retry counter that keeps the loop alive.
 */
package com.cisco.nm.xms.grapher.graphmodule;

import com.cisco.nm.xms.grapher.ds.DataSourceManager;
import com.cisco.nm.xms.grapher.ds.api.DataObject;
import com.cisco.nm.xms.grapher.ds.api.DataSourceException;
import com.cisco.nm.xms.grapher.ds.api.DataSourceInterface;
import com.cisco.nm.xms.grapher.util.GrapherException;
import com.cisco.nm.xms.grapher.util.GraphingData;
import com.keypoint.PngEncoder;
import com.klg.jclass.chart.JCChart;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Each instance is one chart page for one session and is also its own Runnable, so kicker runs
 * this object's run method and shares its fields with callers on other threads.
 */
public class Graph implements GraphInterface, Runnable {
    /**
     * Upper bound for mRetries: after getImage resets the counter, run ends the graph after four
     * polling passes with no getImage call in between.
     */
    private static int MAX_TRIES = 3;

    private int mSessionId;  // Session number of the chart

    private int mChartSizeV = GraphingData.CHART_SIZE_DEFAULT; // Height of individual charts
    private int mChartSizeH = GraphingData.CHART_SIZE_DEFAULT; // Width of individual charts

    /**
     * Reset to zero by getImage and incremented by run before each poll, so it counts polls since
     * the last image request.
     */
    private int mRetries;  // no of times Grapher tried to contact a certain 
                           // datasource(socket)

    private Image          mImage;
    /**
     * Latest PNG bytes from makeImage; null until the first image is made, and getImage waits
     * until it is set.
     */
    private byte[]         bytebuf;
    /**
     * Static, like the image fields below: shared by all Graph instances, so the last constructor,
     * initialize, createNewGraph or setImageParameters call decides the name, directory and
     * storage mode for every graph.
     */
    private static String  mImageName;
    private static String  mNamingConvention;
    private static String  mImageDir;
    /**
     * When true makeImage reuses one file name per session, and run deletes that file on shutdown;
     * when false a time stamp is appended to each name.
     */
    private static boolean mImageOverWrite = true;
    /**
     * Set from the dataset in initialize; when true makeImage writes the PNG to disk and reads it
     * back, and this takes precedence over the in-memory flag.
     */
    private static boolean mImageOnDisk = false;
    // Under this case, the image will be loaded to the memory dynamically.
    private static boolean mImageInMemory = true;
    /**
     * When true, populateValues returns true so doWork treats each data object as a separate row
     * instead of one flattened array.
     */
    private static boolean mDataPointsOverWrite = false;
    private Random mRandGen;

    /**
     * Read by run only at the top of each pass, so setting it ends the loop after the current
     * pass.
     */
    private boolean dead = false;  // Flag to indicate if this chart has stopped
    private boolean pause= false;  // Flag to indicate if the user has clicked on 
                                   // the Pause button

    private int mRefreshRate;
    /**
     * Flattened values with one slot per series in setup order, all set to 1 there; populateValues
     * later resizes them to the data source's point count.
     */
    private double[]  mXValues;
    private double[]  mYValues;
    /**
     * Running total of series across the charts built so far; setup passes its current value to
     * each line, bar, stacking bar and area adapter before adding that chart's label count, and
     * the final total sizes the value arrays.
     */
    private int mTotalNumberOfGraphs = 0;

    /**
     * Row count from getNumRows; getRows multiplies it by the chart height to give the image
     * height in pixels.
     */
    private int       mNumRows;
    /**
     * Copied from the dataset in initialize and only reported through getStartStopBt.
     */
    private boolean   mStartstopbt;
    /**
     * Polling thread for this object's run method; created only when a data source name other than
     * TEMP is set, so startPlotGraph does nothing otherwise.
     */
    private Thread    kicker;

    private JPanel     mainFrame;
    private JPanel     mainPanel;

    /**
     * Charts in setup order; mDataSourceTable holds each chart's adapter at the same index, since
     * every case in setup appends to both.
     */
    private Vector  mChartTable;
    private Vector  mDataSourceTable;

    private GraphingData mDataSet;
    private String       mDataSourceName;
    private String       mDataSourceParam;
    private DataSourceManager  dsm;
    /**
     * Resolved in initialize from the data source name and parameter; stays null for a missing or
     * TEMP name, which makes populateValues skip fetching.
     */
    private DataSourceInterface ds;

    /**
     * Calls initialize first, which builds every chart, so the thread and image name are set up
     * only after the charts exist; any failure is rethrown as GrapherException carrying the
     * original message.
     */
    public Graph(GraphingData dataset, int sessionid) throws GrapherException {
        try {

            mSessionId = sessionid;
            mChartTable = new Vector();
            mDataSourceTable = new Vector();
            initialize(dataset);

            // Same test initialize uses before creating ds, so a thread exists only alongside a
            // looked-up data source.
            if ((mDataSourceName != null) && !mDataSourceName.equals("TEMP"))
                kicker = new Thread(this);

            // Keeps a directory set earlier by createNewGraph or setImageParameters; the default
            // applies only when none was given.
            if (mImageDir == null)
                mImageDir = "../htdocs";

            // Assigned unconditionally, so a prefix stored before construction is replaced here;
            // setImageParameters called afterwards can still change it.
            mNamingConvention = "myImage";

            // For session 7 this gives myImage7.png, the same name makeImage builds while
            // overwriting is on.
            mImageName = mNamingConvention + Integer.toString(mSessionId) + ".png";

            mImageOverWrite = true;

        } catch (Exception ex) {
            ex.printStackTrace();
            throw new GrapherException(ex.getMessage());
        }
    }

    /**
     * Must run after initialize has stored mDataSet and cleared both tables, since it only
     * appends; each chart entry whose first graph type matches a case adds one chart and one
     * adapter, and entries of any other type are skipped without leaving a gap in the tables.
     */
    public void setup() throws GrapherException {
        try {

            // Example: 8 charts at 3 per row gives 3 rows.
            mNumRows = getNumRows(mDataSet.mChartingData.length, 
                        mDataSet.getNumberOfChartsInRow());
            GridLayout gl = new GridLayout();
            gl.setColumns(mDataSet.getNumberOfChartsInRow());
            // Zero rows lets GridLayout add as many rows as the charts need, with the column count
            // fixed to the charts per row.
            gl.setRows(0);
            mainPanel = new JPanel(gl);
            int noOfChartsInRow = mDataSet.getNumberOfChartsInRow();
            int totalNoOfCharts = mDataSet.mChartingData.length;
            // Integer division, so 8 charts at 3 per row give 2 here and the preferred height is 2
            // chart heights; a per-row count of zero throws ArithmeticException here or in
            // getNumRows, rethrown as GrapherException.
            int noOfChartsInColumn = totalNoOfCharts / noOfChartsInRow;
            int graph_width = mDataSet.getChartSizeH() * noOfChartsInRow;
            int graph_height = mDataSet.getChartSizeV() * noOfChartsInColumn;
            mainPanel.setPreferredSize(new Dimension(graph_width, graph_height));
            mainPanel.setOpaque(true);
            mainPanel.setDoubleBuffered(false);

            HashMap customColors = mDataSet.getCustomColors();

            for (int i = 0; i < mDataSet.mChartingData.length; i++) {
                // Only the first entry of the graph type array picks the chart kind; any later
                // entries are not read here.
                switch(mDataSet.mChartingData[i].getGraphType()[0]) {
                    case GraphingData.INT_LINE: // line chart
                        GraphingLineChart plotchart = new GraphingLineChart(
                            mDataSet.mChartingData[i].getLabel(),
                            mDataSet.mChartingData[i].getColor(),
                            mDataSet.mChartingData[i].getMinY(),
                            mDataSet.mChartingData[i].getMaxY(),
                            mDataSet.mChartingData[i].getMinThreshold(),
                            mDataSet.mChartingData[i].getMaxThreshold(),
                            mDataSet.mChartingData[i].getMinThresholdColor(),                            
                            mDataSet.mChartingData[i].getMaxThresholdColor(),
                            mDataSet.mChartingData[i].getXAxisLabel(),
                            mDataSet.mChartingData[i].getYAxisLabel(), 
                            mDataSet.mChartingData[i].getTitle(),
                            mDataSet.mChartingData[i].getOptInfo(),
                            mDataSet.getLegendPlace(),
                            mDataSet.getRealTimeDisplay(),
                            mDataSet.getChartSizeV(),
                            mDataSet.getChartSizeH()
                        );

                        plotchart.setCustomColors(customColors);

                        // Chart and adapter are appended in the same case so mChartTable and
                        // mDataSourceTable stay index-aligned for setLabels and the doWork loops.
                        mChartTable.add(plotchart);
                        // Receives the running series count before this chart's labels are added;
                        // after a first chart of 2 series, this adapter receives 2.
                        LineDataSource lineds = new LineDataSource(
                            plotchart,
                            mDataSet.mChartingData[i].getNumberOfPoints(),
                            mDataSet.mChartingData[i].getLabel().length,
                            mTotalNumberOfGraphs,
                            mDataSet.mChartingData[i].getLabel(),
                            mDataSet.mChartingData[i].getLegendTitle(),
                            mDataSet.mChartingData[i].getMinThreshold(),
                            mDataSet.mChartingData[i].getMaxThreshold(),
                            mDataSet.mChartingData[i].getMinThresholdColor(),
                            mDataSet.mChartingData[i].getMaxThresholdColor()
                        );

                        mDataSourceTable.add(lineds);
                        ((JCChart)plotchart).getDataView(0).setDataSource(lineds);
                        plotchart.setDefaultAppearance();

                        // Every case stores the dataset's size, so these fields hold the single
                        // chart size that getRows and getColumns multiply by.
                        mChartSizeV = mDataSet.getChartSizeV();
                        mChartSizeH = mDataSet.getChartSizeH();

                        ((JComponent)plotchart).setPreferredSize(new Dimension(mChartSizeH, mChartSizeV));

                        mainPanel.add(plotchart);

                        ((JComponent)plotchart).setVisible(true);
                        ((JCChart)plotchart).addNotify();
                        // Advancing by the label count reserves one value slot per series of this
                        // chart.
                        mTotalNumberOfGraphs += mDataSet.mChartingData[i].getLabel().length;
                        break;

                    case GraphingData.INT_BAR: // bar chart
                        GraphingBarChart barchart = new GraphingBarChart(
                            mDataSet.mChartingData[i].getLabel(),
                            mDataSet.mChartingData[i].getColor(),
                            mDataSet.mChartingData[i].getMinY(),
                            mDataSet.mChartingData[i].getMaxY(),
                            mDataSet.mChartingData[i].getMinThreshold(),
                            mDataSet.mChartingData[i].getMaxThreshold(),
                            mDataSet.mChartingData[i].getMinThresholdColor(),                            
                            mDataSet.mChartingData[i].getMaxThresholdColor(),
                            mDataSet.mChartingData[i].getXAxisLabel(),
                            mDataSet.mChartingData[i].getYAxisLabel(), 
                            mDataSet.mChartingData[i].getTitle(),
                            mDataSet.mChartingData[i].getOptInfo(),
                            mDataSet.getLegendPlace(),
                            mDataSet.getRealTimeDisplay(),
                            mDataSet.getChartSizeV(),
                            mDataSet.getChartSizeH()
                        );

                        barchart.setCustomColors(customColors);

                        mChartTable.add(barchart);
                        BarDataSource bards = new BarDataSource(
                            barchart,
                            mDataSet.mChartingData[i].getNumberOfPoints(),
                            mDataSet.mChartingData[i].getLabel().length,
                            mTotalNumberOfGraphs,
                            mDataSet.mChartingData[i].getMinY(),
                            mDataSet.mChartingData[i].getMaxY(),
                            mDataSet.mChartingData[i].getLabel(),
                            mDataSet.mChartingData[i].getLegendTitle(),
                            mDataSet.mChartingData[i].getMinThreshold(),
                            mDataSet.mChartingData[i].getMaxThreshold(),
                            mDataSet.mChartingData[i].getMinThresholdColor(),
                            mDataSet.mChartingData[i].getMaxThresholdColor()
                        );

                        mDataSourceTable.add(bards);
                        ((JCChart)barchart).getDataView(0).setDataSource(bards);
                        barchart.setDefaultAppearance();

                        // The 3D effect is applied only to bar and stacking bar charts, and only
                        // when the entry asks for it.
                        if (mDataSet.mChartingData[i].getThreeDimension()) {
                            barchart.setup3DEffect();
                        }

                        mChartSizeV = mDataSet.getChartSizeV();
                        mChartSizeH = mDataSet.getChartSizeH();

                        ((JComponent)barchart).setPreferredSize(new Dimension(mChartSizeH, mChartSizeV));
                        mainPanel.add(barchart);

                        ((JComponent)barchart).setVisible(true);
                        ((JCChart)barchart).addNotify();
                        mTotalNumberOfGraphs += mDataSet.mChartingData[i].getLabel().length;
                        break;

                    case GraphingData.INT_PIE: // pie chart
                        GraphingPieChart piechart = new GraphingPieChart(
                            mDataSet.mChartingData[i].getLabel(),
                            mDataSet.mChartingData[i].getColor(),
                            mDataSet.mChartingData[i].getTitle(),
                            mDataSet.mChartingData[i].getOptInfo(), 
                            mDataSet.getLegendPlace(),
                            mDataSet.getChartSizeH()
                        );

                        piechart.setCustomColors(customColors);

                        mChartTable.add(piechart);
                        // Unlike the other adapters, the pie adapter receives the chart index i
                        // instead of the running series count, and no point count or Y range.
                        PieDataSource pieds = new PieDataSource(
                            piechart,
                            mDataSet.mChartingData[i].getLabel().length,
                            i,
                            mDataSet.mChartingData[i].getLabel(),
                            mDataSet.mChartingData[i].getLegendTitle()
                        );

                        mDataSourceTable.add(pieds);
                        ((JCChart)piechart).getDataView(0).setDataSource(pieds);
                        piechart.setDefaultAppearance();

                        mChartSizeV = mDataSet.getChartSizeV();
                        mChartSizeH = mDataSet.getChartSizeH();
                        ((JComponent)piechart).setPreferredSize(new Dimension(mChartSizeH, mChartSizeV));

                        mainPanel.add(piechart);

                        ((JComponent)piechart).setVisible(true);
                        ((JCChart)piechart).addNotify();
                        // Pie series still advance the total, so they count toward later charts'
                        // offsets and the value array size.
                        mTotalNumberOfGraphs += mDataSet.mChartingData[i].getLabel().length;
                        break;

                    case GraphingData.INT_STACK_BAR: // stacking bar chart
                        GraphingStackingBarChart stackbarchart = new
                            GraphingStackingBarChart(
                                mDataSet.mChartingData[i].getLabel(),
                                mDataSet.mChartingData[i].getColor(),
                                mDataSet.mChartingData[i].getMinY(),
                                mDataSet.mChartingData[i].getMaxY(),
                                mDataSet.mChartingData[i].getMinThreshold(),
                                mDataSet.mChartingData[i].getMaxThreshold(),
                                mDataSet.mChartingData[i].getMinThresholdColor(),                            
                                mDataSet.mChartingData[i].getMaxThresholdColor(),
                                mDataSet.mChartingData[i].getXAxisLabel(),
                                mDataSet.mChartingData[i].getYAxisLabel(), 
                                mDataSet.mChartingData[i].getTitle(),
                                mDataSet.mChartingData[i].getOptInfo(),
                                mDataSet.getLegendPlace(),
                                mDataSet.getRealTimeDisplay(),
                                mDataSet.getChartSizeV(),
                                mDataSet.getChartSizeH()
                        );

                        stackbarchart.setCustomColors(customColors);

                        mChartTable.add(stackbarchart);
                        StackingBarDataSource stackbards = new StackingBarDataSource(
                            stackbarchart,
                            mDataSet.mChartingData[i].getNumberOfPoints(),
                            mDataSet.mChartingData[i].getLabel().length,
                            mTotalNumberOfGraphs,
                            mDataSet.mChartingData[i].getMinY(),
                            mDataSet.mChartingData[i].getMaxY(),
                            mDataSet.mChartingData[i].getLabel(),
                            mDataSet.mChartingData[i].getLegendTitle(),
                            mDataSet.mChartingData[i].getMinThreshold(),
                            mDataSet.mChartingData[i].getMaxThreshold(),
                            mDataSet.mChartingData[i].getMinThresholdColor(),
                            mDataSet.mChartingData[i].getMaxThresholdColor()
                        );

                        mDataSourceTable.add(stackbards);
                        ((JCChart)stackbarchart).getDataView(0).setDataSource(stackbards);
                        stackbarchart.setDefaultAppearance();

                        if (mDataSet.mChartingData[i].getThreeDimension()) {
                            stackbarchart.setup3DEffect();
                        }

                        mChartSizeV = mDataSet.getChartSizeV();
                        mChartSizeH = mDataSet.getChartSizeH();
                        ((JComponent)stackbarchart).setPreferredSize(new Dimension(mChartSizeH, mChartSizeV));

                        mainPanel.add(stackbarchart);

                        ((JComponent)stackbarchart).setVisible(true);
                        ((JCChart)stackbarchart).addNotify();
                        mTotalNumberOfGraphs += mDataSet.mChartingData[i].getLabel().length;
                        break;

                    case GraphingData.INT_AREA: // area chart
                        GraphingAreaChart areachart = new GraphingAreaChart(
                            mDataSet.mChartingData[i].getLabel(),
                            mDataSet.mChartingData[i].getColor(),
                            mDataSet.mChartingData[i].getMinY(),
                            mDataSet.mChartingData[i].getMaxY(),
                            mDataSet.mChartingData[i].getMinThreshold(),
                            mDataSet.mChartingData[i].getMaxThreshold(),
                            mDataSet.mChartingData[i].getMinThresholdColor(),                            
                            mDataSet.mChartingData[i].getMaxThresholdColor(),
                            mDataSet.mChartingData[i].getXAxisLabel(),
                            mDataSet.mChartingData[i].getYAxisLabel(), 
                            mDataSet.mChartingData[i].getTitle(),
                            mDataSet.mChartingData[i].getOptInfo(),
                            mDataSet.getLegendPlace(),
                            mDataSet.getRealTimeDisplay(),
                            mDataSet.getChartSizeV(),
                            mDataSet.getChartSizeH()
                        );

                        areachart.setCustomColors(customColors);

                        mChartTable.add(areachart);
                        AreaDataSource areads = new AreaDataSource(
                            areachart,
                            mDataSet.mChartingData[i].getNumberOfPoints(),
                            mDataSet.mChartingData[i].getLabel().length,
                            mTotalNumberOfGraphs,
                            mDataSet.mChartingData[i].getLabel(),
                            mDataSet.mChartingData[i].getLegendTitle(),
                            mDataSet.mChartingData[i].getMinThreshold(),
                            mDataSet.mChartingData[i].getMaxThreshold(),
                            mDataSet.mChartingData[i].getMinThresholdColor(),
                            mDataSet.mChartingData[i].getMaxThresholdColor()
                        );

                        mDataSourceTable.add(areads);
                        ((JCChart)areachart).getDataView(0).setDataSource(areads);

                        areachart.setDefaultAppearance();
                        mChartSizeV = mDataSet.getChartSizeV();
                        mChartSizeH = mDataSet.getChartSizeH();

                        ((JComponent)areachart).setPreferredSize(new Dimension(mChartSizeH, mChartSizeV));
                        mainPanel.add(areachart);

                        ((JComponent)areachart).setVisible(true);
                        ((JCChart)areachart).addNotify();
                        mTotalNumberOfGraphs += mDataSet.mChartingData[i].getLabel().length;
                        break;
                }
            }

            // Sized by the series total from the loop; with no matching chart entries both arrays
            // are empty.
            mXValues = new double[mTotalNumberOfGraphs];
            mYValues = new double[mTotalNumberOfGraphs];

            for (int i = 0; i < mTotalNumberOfGraphs; i++) {
                mXValues[i]=1;
                mYValues[i]=1;  // should init to make it so we can see if
                                // it ever changes
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            // Uses toString rather than getMessage, so the rethrown message includes the original
            // exception's class name.
            throw new GrapherException(ex.toString());
        }
    }

    /**
     * Re-targets this graph to a dataset: stores it, clears both tables, resolves the data source,
     * zeroes the series count and rebuilds every chart through setup, which also replaces
     * mainPanel with a fresh panel.
     */
    public void initialize(GraphingData dataset) throws GrapherException {
        try {
            mDataSet         = dataset;
            mRefreshRate     = mDataSet.getRefreshRate();
            mStartstopbt     = mDataSet.isStartStopTogglePresent();

            // Required before setup, which only appends; without clearing, a second initialize
            // would leave old charts and adapters ahead of the new ones and shift every index.
            mChartTable.removeAllElements();  
            mDataSourceTable.removeAllElements(); 

            mDataSourceName  = mDataSet.getDataSourceName();
            mDataSourceParam = mDataSet.getDataSourceParam();
            // These three are static, so they switch storage mode for every Graph instance, not
            // only this one.
            mImageOnDisk     = mDataSet.getWriteImageToDisk();
            mImageInMemory   = mDataSet.getWriteImageToMemory();
            mDataPointsOverWrite = mDataSet.getDataPointsOverWrite();

            if (mDataSourceName != null && !(mDataSourceName.equals("TEMP")) ) {
                dsm = new DataSourceManager();
                // The key joins dsn= and the name with ds= and the parameter using &; a null
                // parameter is concatenated as the text null.
                ds = dsm.getDataSource("dsn=" + mDataSourceName 
                        + "&ds=" + mDataSourceParam);
            }

            // Reset so series offsets restart at zero for the rebuilt charts.
            mTotalNumberOfGraphs = 0;
            setup();

        } catch (Exception e) {
            e.printStackTrace();
            throw new GrapherException(e.toString());
        }
    }

    /**
     * Builds a graph and starts its polling thread at once; when no thread was created the graph
     * is returned without polling.
     */
    public static GraphInterface createNewGraph(GraphingData dataset, int sessionid) 
    throws GrapherException {
        try {
            Graph newGraph = new Graph(dataset, sessionid);

            newGraph.startPlotGraph();
            return newGraph;

        } catch(Exception ex) {
            ex.printStackTrace();
            throw new GrapherException(ex.toString());
        }
    }

    public static GraphInterface createNewGraph(GraphingData dataset, int sessionid, 
            String imageDir, String imageConv) throws GrapherException {
        try {

            // Static fields, so this changes the directory and prefix used by all graphs; the
            // constructor then assigns its own prefix.
            mImageDir         = imageDir;
            mNamingConvention = imageConv;

            Graph newGraph = new Graph(dataset, sessionid);

            newGraph.startPlotGraph();
            return newGraph;

        } catch(Exception ex) {
            ex.printStackTrace();
            throw new GrapherException(ex.toString());
        }
    }

    /**
     * Takes effect at the next sleep in run, which waits 1000 times this many milliseconds.
     */
    public void changeRefreshRate(int rate) {
        mRefreshRate = rate;
    }

    /**
     * Thread.start may be called only once, so a second call throws IllegalThreadStateException.
     */
    public void startPlotGraph() {   
        if ( kicker != null)
            kicker.start();
    }

    /**
     * notify wakes the run thread waiting in isGraphPaused; it must hold this object's monitor,
     * hence synchronized.
     */
    public synchronized void resumePlotGraph() {
        pause = false;
        notify();
    }

    /**
     * Stops the data source as well as setting the flag; the run thread parks at its next
     * isGraphPaused check, not in the middle of a poll. Errors from stop are printed and ignored.
     */
    public synchronized void pausePlotGraph() {
        try {
            pause = true;
            if (ds != null) {
                ds.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks rather than just reporting: while paused it waits on this object's monitor until
     * resumePlotGraph notifies or the thread is interrupted, which also clears the flag. The loop
     * exits only with pause false, so the return value is always false and run always proceeds
     * after it.
     */
    public synchronized boolean isGraphPaused() {
        while (pause) {
            try {
                wait();
            } catch (InterruptedException e) {
                pause = false;
            }
        }
        return pause;
    }

    /**
     * run sees dead only at the top of its loop, so a poll in progress finishes and a paused
     * thread stays in isGraphPaused until resumed or interrupted.
     */
    public void stopPlotGraph() {
        try {
            dead = true;
            if (ds != null) {
                ds.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the caller, checking once a second, until makeImage has produced bytes; after the
     * first image it returns at once with the latest buffer. Resetting mRetries keeps run alive,
     * so clients must keep requesting images or polling stops.
     */
    public byte[] getImage() {
        try {
            // assume that the Image has not been flushed out
            // from the memory (after graph is stopped explicitly by user)

            mRetries = 0;
            while(bytebuf == null) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait with an empty array, which later calls also
                    // return until makeImage replaces it.
                    bytebuf = new byte[0];  // Graph is stopped
                }
            }
            return bytebuf;
        } catch (Exception ee) {
            ee.printStackTrace();
            return null;
        }
    }

    public String getImageName() {
        return mImageName;
    }

    public int getRows() {
        // Pixel height of the whole grid, for example 3 rows of 200-pixel charts give 600.
        return mNumRows * mChartSizeV;
    }

    public int getColumns() {
        // Pixel width: charts per row times the stored chart width.
        return mDataSet.getNumberOfChartsInRow() * mChartSizeH;
    }

    public String getPageTitle() {
        return mDataSet.getPageTitle();
    }

    public String getHelpLink() {
        return mDataSet.getHelpLink();
    }

    public int[] getRefreshRateRange() {
        return mDataSet.getRefreshRateRange();
    }

    public int refreshRateIndex() {
        return  mDataSet.refreshRateIndex();
    }

    /**
     * Writes static fields, so the new directory, prefix and overwrite mode apply to every graph's
     * next makeImage and to deleteImageFiles.
     */
    public void setImageParameters(String imagedir, String namingConvention, 
            boolean overwrite) {
        mImageDir = imagedir;
        mNamingConvention = namingConvention;
        mImageOverWrite = overwrite;
    }

    /**
     * Paints the chart panel offscreen into an RGB image, encodes it as PNG and stores the bytes
     * in bytebuf, also writing a file when disk output is on. The doWork overloads call it under
     * the class-wide lock, since the name and flags read here are static. Exceptions are printed
     * and swallowed, leaving bytebuf at its previous value.
     */
    public void makeImage() {
        try{
            // Overwrite mode keeps one name per session, so each refresh replaces the same file.
            if (mImageOverWrite) {
                mImageName = mNamingConvention + Integer.toString(mSessionId)
                    + ".png";
            } else { // create a new imagename this imagename is gen
                // based upon the current date and time
                String dateString = (new java.util.Date()).toString().replace(
                        (char)0x20, '-');
                // Spaces were turned into hyphens above and colons here, so the time stamp adds no
                // spaces or colons to the file name.
                dateString = dateString.replace(':', '-');
                mImageName = mNamingConvention 
                            + Integer.toString(mSessionId) + dateString 
                            + ".png";
            }

            // Used only for disk output; with in-memory output the name is still refreshed for
            // getImageName.
            String filename = mImageDir + System.getProperty("file.separator") 
                                + mImageName;

            // Sizing to the preferred size and validating lays the charts out in the grid; a panel
            // never shown has no size of its own, and a zero-sized BufferedImage cannot be
            // created.
            mainPanel.setSize(mainPanel.getPreferredSize());
            mainPanel.addNotify();
            mainPanel.validate();

            Dimension size = mainPanel.getSize();
            System.out.println("[" + new Date().toString() + "] " + 
                    "Size of the Graph Main Panel:" + size);

            long start = System.currentTimeMillis();

            BufferedImage chartImage = new BufferedImage(size.width, size.height, 
                    BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = chartImage.createGraphics();
            // Draws the panel and its charts into the image's graphics rather than onto a screen.
            mainPanel.paint(g2);

            PngEncoder png = new PngEncoder(chartImage);
            byte[] pngbytes = png.pngEncode();

            // Disk output wins over memory output; when neither flag is set bytebuf is not
            // touched, so getImage keeps waiting or returns the older image.
            if (mImageOnDisk){

                // A missing directory makes this throw, which the catch below reports.
                FileOutputStream fos = new FileOutputStream(filename);
                fos.write(pngbytes);
                fos.flush();
                fos.close();

                // Reads the just-written file back to fill bytebuf, sizing the buffer with
                // available().
                FileInputStream in = new FileInputStream(filename);
                bytebuf = new byte[in.available()];

                int n; 
                // Each read fills from offset zero, and the loop ends when read returns zero or -1
                // at end of file.
                do {
                    n = in.read(bytebuf, 0, bytebuf.length);
                } while (n  > 0);
                in.close();

            } else if (mImageInMemory) {
                // Hands out the encoder's array directly, with no file round trip.
                bytebuf = pngbytes; 
            }

            long end = System.currentTimeMillis();
            System.out.println("[" + new Date().toString() + "] " + 
                    "Time taken to generate the Graph:" + (end-start) + " ms");

        } catch(Exception ex) {
            System.out.println("Exception: Making Image " + ex.toString());
            ex.printStackTrace();
        }
    }

    public void setLabels(String[] labels){
        // labels are laid out chart after chart, one per series
        int k = 0;
        int slsize;
        int ctsize = mChartTable.size();

        for(int i = 0; i < ctsize; i++){
            JCChart tmpchart = (JCChart)mChartTable.get(i);

            List seriesList = tmpchart.getDataView(0).getSeries();

            slsize = seriesList.size();
            int j;
            for (j = 0; j < slsize; j++){
                // A labels array shorter than the total series count throws
                // ArrayIndexOutOfBoundsException, which propagates to the caller.
                tmpchart.getDataView(0).getSeries(j).setLabel(labels[j+k]);
            }
            // k advances by this chart's series count: with 2 and 3 series, the first chart takes
            // labels 0 and 1 and the second labels 2 to 4.
            k += j;
        }
    }

    /**
     * One polling cycle, called by run: populateValues either flattens the source data into the
     * value arrays or signals per-object mode, after which the adapters plot, the charts are
     * updated and an image is made.
     */
    public void doWork() throws GrapherException {
        DataObject[] mData;
        GraphDataSourceInterface gds;

        try {
            boolean multi_graph = populateValues();

            if(multi_graph){
                // Fetched again here, because populateValues returns in overwrite mode without
                // storing the data it read.
                mData  = ds.getData();
                double[][] tempYVal = null;
                double[][] tempXVal = null;
                String[][] tempPLab = null;

                // The presence of y, x and label arrays, and each row's allocated length, is
                // judged from the first data object; an empty result throws
                // ArrayIndexOutOfBoundsException, rethrown as GrapherException.
                if(mData[0].getyData()!=null)
                    tempYVal = new double[mData.length][mData[0].getyData().length];
                if(mData[0].getxData()!=null)
                    tempXVal = new double[mData.length][mData[0].getxData().length];
                if(mData[0].getLabels()!=null)
                    tempPLab = new String[mData.length][mData[0].getLabels().length];

                // Each row is replaced by the object's own array, so rows can differ in length; an
                // object lacking a kind the first one has gives a null row.
                for(int i = 0; i < mData.length; i++){
                    if(mData[0].getyData()!=null)
                        tempYVal[i] = mData[i].getyData();
                    if(mData[0].getxData()!=null)
                        tempXVal[i] = mData[i].getxData();
                    if(mData[0].getLabels()!=null)
                        tempPLab[i] = mData[i].getLabels();
                }

                // Goes to the overload that passes labels per data object on to every adapter.
                doWork(tempPLab, tempXVal, tempYVal);
            }
            else{
                int dslsize = mDataSourceTable.size();
                for (int i = 0; i < dslsize; i++) {
                    gds = (GraphDataSourceInterface)mDataSourceTable.get(i);
                    // The y-only call is used only when mXValues is null, which doWork(String[],
                    // double[], double[]) can set; populateValues leaves an empty array instead.
                    if(mXValues==null)
                        gds.plotGraph(mYValues);
                    else
                        gds.plotGraph(mXValues, mYValues);
                }

                int ctsize = mChartTable.size();
                // Charts are updated only after every adapter has plotted, and before makeImage
                // paints them.
                for (int i = 0; i < ctsize; i++) {
                    ((JCChart)mChartTable.get(i)).update();
                    ((JCChart)mChartTable.get(i)).addNotify();
                }

                // staticObj is one lock for all Graph instances, so only one graph builds an image
                // at a time while the static name and flags are in use.
                synchronized (staticObj) {
                    makeImage();
                }
            }
        } catch (Exception ez) {
            ez.printStackTrace();
            throw new GrapherException(ez.toString());
        }
    }

    /**
     * Pushes caller-supplied names and flat arrays: labels are applied first, then the arrays
     * replace mXValues and mYValues, so later doWork cycles use them until populateValues
     * reassigns them.
     */
    public void doWork(String[] names, double[] xvalues, double[] yvalues) throws GrapherException {
        GraphDataSourceInterface gds;
        int dslsize;
        int ctsize;

        try {
            // setLabels walks the charts in order, so names needs one entry per series across all
            // charts.
            setLabels(names);

            mXValues = xvalues;
            mYValues = yvalues;

            dslsize = mDataSourceTable.size();
            for(int i = 0; i < dslsize; i++){
                gds = (GraphDataSourceInterface)mDataSourceTable.get(i);
                gds.plotGraph(mXValues, mYValues);
            }

            ctsize = mChartTable.size();
            for(int i = 0; i < ctsize; i++){
                ((JCChart)mChartTable.get(i)).update();
                ((JCChart)mChartTable.get(i)).addNotify();
            }

            synchronized (staticObj) {
                makeImage();
            }

        }
        catch(Exception e){
            e.printStackTrace();
            throw new GrapherException("Exception in Graph.doWork : " + e.toString());
        }

    }

    /**
     * Plots two-dimensional x and y values through every adapter and makes an image, leaving the
     * stored flat arrays and labels unchanged.
     */
    public void doWork(String[] names, double[][] xvalues, double[][] yvalues) throws GrapherException {
        GraphDataSourceInterface gds;
        int dslsize;
        int ctsize;

        try {

            dslsize = mDataSourceTable.size();
            for(int i = 0; i < dslsize; i++){
                gds = (GraphDataSourceInterface)mDataSourceTable.get(i);
                gds.plotGraph(xvalues, yvalues);
            }

            ctsize = mChartTable.size();
            for(int i = 0; i < ctsize; i++){
                ((JCChart)mChartTable.get(i)).update();
                ((JCChart)mChartTable.get(i)).addNotify();
            }

            synchronized (staticObj) {
                makeImage();
            }

        }
        catch(Exception e){
            e.printStackTrace();
            throw new GrapherException("Exception in Graph.doWork : " + e.toString());
        }

    }

    /**
     * Same cycle with per-object point labels, reached from doWork in overwrite mode; rows may be
     * null where the first data object lacked that kind of data.
     */
    public void doWork(String[][] plabels, double[][] xvalues, double[][] yvalues) throws GrapherException {
        GraphDataSourceInterface gds;
        int dslsize;
        int ctsize;

        try {

            dslsize = mDataSourceTable.size();
            for(int i = 0; i < dslsize; i++){
                gds = (GraphDataSourceInterface)mDataSourceTable.get(i);
                gds.plotGraph(xvalues, yvalues, plabels);
            }

            ctsize = mChartTable.size();
            for(int i = 0; i < ctsize; i++){
                ((JCChart)mChartTable.get(i)).update();
                ((JCChart)mChartTable.get(i)).addNotify();
            }

            synchronized (staticObj) {
                makeImage();
            }

        }
        catch(Exception e){
            e.printStackTrace();
            throw new GrapherException("Exception in Graph.doWork : " + e.toString());
        }

    }

    /**
     * Polling loop on kicker: each pass blocks while paused, checks the retry budget, then runs
     * doWork and sleeps mRefreshRate seconds. It ends once dead is set, by stopPlotGraph or by the
     * budget running out.
     */
    public void run() {
        GrapherException ge = null;
        while(!dead) {
            if(!isGraphPaused()) {
                // Example: after getImage resets the counter to 0, four passes raise it to 4 and
                // the fifth pass ends the graph; failed polls use up the budget as well.
                if (mRetries > MAX_TRIES) {
                    dead = true;
                    // Only the fixed per-session file is removed here; time-stamped files stay
                    // until deleteImageFiles.
                    if ( mImageOverWrite ) {
                        String fileName = mImageDir + System.getProperty("file.separator") 
                            + mImageName;
                        File ff = new File(fileName);
                        ff.delete();
                    }
                    try {
                        ds.stop();
                    } catch (DataSourceException dex) {
                        dex.printStackTrace();
                        GrapherException gdex = new GrapherException(
                                "Exception caught in Graph.run() : "
                                + dex.toString());
                        // A failed stop is drawn onto the panel instead of being thrown out of the
                        // thread.
                        handleException(gdex);
                    }
                    // dead is now true, so continue leaves the loop.
                    continue;
                } else
                    mRetries++;

                // A failing doWork still sleeps the full interval in the catch, so a broken source
                // is retried at the refresh pace; a zero rate means no pause at all, and a
                // negative one makes both sleeps throw.
                try {
                    doWork();
                    Thread.sleep(1000*mRefreshRate);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    try {
                        Thread.sleep(1000*mRefreshRate);
                    } catch (Exception ex2) {
                        ge = new GrapherException(
                            "Exception caught in Graph.run() : " + ex2.toString());
                        // Only a failure of the recovery sleep reaches the panel; doWork failures
                        // are just printed.
                        handleException(ge);
                    }
                }
            }
        }
    }

    /**
     * Draws the exception text at pixel (5,5) through the panel's graphics, then paints the panel
     * through the same context.
     */
    private void handleException(GrapherException ge) {
        Graphics g = mainPanel.getGraphics();
        g.drawString(ge.toString(),5,5);
        mainPanel.paint(g);
    }

    /**
     * Accepts string data but draws nothing; values reach the charts only through the doWork
     * overloads.
     */
    public void plotGraph(String[] names, String[] xvalues, String[] yvalues) {
    }

    /**
     * Returns the panel built by the latest setup call; each initialize replaces it.
     */
    public JPanel getMainPanel() {
        return mainPanel;
    }

    public boolean getStartStopBt() {
        return mStartstopbt;
    }

    /**
     * Flattens every DataObject's y values, then every x value, into single arrays ordered object
     * by object. Both arrays are sized from the first object's y length times the object count, so
     * every object needs that same length; without x values the x array is empty.
     */
    public boolean  populateValues() {
        DataObject mData[];
        int i,k;
        try {
            // With no data source there is nothing to fetch: the first ten y values are zeroed and
            // false is returned; with fewer than ten slots the index error is caught below and
            // false is still returned.
            if (ds == null) {
                for(i = 0; i<10; i++){
                    mYValues[i] = 0;  // for debugging..
                }
                return false;
            } else {
                mData  = ds.getData();
                int myIdxy = 0;
                int myIdxx = 0;

                // Overwrite mode returns true before touching the arrays, leaving doWork to fetch
                // the data and split it per object.
                if(mDataPointsOverWrite) {
                    return true;
                }
                else {
                   // Example: 3 objects with 4 y values each give 12 slots, object 0 filling 0 to
                   // 3, object 1 4 to 7 and object 2 8 to 11. A later object with more values
                   // throws and is caught, leaving a partial fill; one with fewer leaves trailing
                   // zeros.
                   int len_arr = mData.length*mData[0].getyData().length;
                   mYValues = new double[len_arr];  // for debugging..
                   // No x values from the source: an empty array, so the charts time the points.
                   mXValues = new double[mData[0].getxData() == null ? 0 : len_arr];

                   for(i=0; i<mData.length; i++) {
                      double[] testy = mData[i].getyData();
                      if(testy!=null){
                        for(k=0; k<testy.length; k++){
                           mYValues[myIdxy] = testy[k];
                           myIdxy++;
                        }
                      }
                   }

                   // x values use their own index, so an object with no x array makes later
                   // objects' x values start earlier than their y values.
                   for(i=0; i<mData.length; i++) {
                      double[] testx = mData[i].getxData();
                      if(testx!=null){
                        for(k=0; k<testx.length; k++){
                           mXValues[myIdxx] = testx[k];
                           myIdxx++;
                        }
                      }
                   }
                }
            }
        } catch (DataSourceException dse) {
            dse.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // False covers both a normal flatten and any caught error, so the result only tells doWork
        // whether to take the per-object path.
        return false;
    }

    public Vector getChartTable() {
        return mChartTable;
    }

    /**
     * Examples: 1 chart, or fewer charts than fit in a row, gives 1; 6 at 3 per row gives 2; 8 at
     * 3 gives 3; a remainder of exactly 1 returns 2, so 7 at 3 gives 2.
     */
    private int getNumRows(int numCharts, int numInRow) {
        if (numCharts == 1) {
            return 1;
        } else if (numCharts < numInRow) {
            return 1;
        }
        if ( numCharts%numInRow == 1)
            return 2;
        else if ( numCharts%numInRow == 0)
            return (numCharts/numInRow);
        else
            return (numCharts/numInRow)+1;
    }

    /**
     * Removes every .png in the image directory whose name starts with the current prefix,
     * covering both fixed per-session names and time-stamped ones; it reads the static directory
     * and prefix, so it acts on whichever were set last.
     */
    public static void deleteImageFiles() {
        if (mImageDir == null)
            return;

        File dir = new File(mImageDir);
        if (dir == null)
            return;

        // list returns null when the path is not a readable directory, which ends the method
        // quietly.
        String[] list = dir.list();
        if (list == null)
            return;
        if (list.length == 0)
            return;
        File file;
        String fileName;
        for(int i = 0; i < list.length; i++) {
            fileName = list[i];
            if ((fileName.endsWith(".png")) &&
                (fileName.startsWith(mNamingConvention))) {
                file = new File(mImageDir + System.getProperty("file.separator") + list[i]);
                file.delete();
            }
        }
    }

    /**
     * Class-wide monitor for makeImage, shared by all instances because the image name and storage
     * flags are static.
     */
    private static Object staticObj = new Object();
}
