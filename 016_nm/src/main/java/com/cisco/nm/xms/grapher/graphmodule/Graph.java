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
import java.util.List;
import java.util.Random;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class Graph implements GraphInterface, Runnable {
	/**
	 * Defines the number of refreshes without an image request the class
	 * tolerates before it stops refreshing the charts.
	 */
	private static int MAX_TRIES = 3;
	
	/** Defines the session identifier for the chart session (Chart object). */
    private int mSessionId;
    
    /** Defines the size of the charts vertically. */
    private int mChartSizeV = 150;    
    
    /** Defines the size of the charts horizontally. */
    private int mChartSizeH = 150;
    
    /** Defines the count of refreshes since the image was last requested. */    
    private int mRetries;
    
    /** Defines the image used by the chart object. */
    private Image mImage;
    
    /** Defines the PNG image used by the chart object. */
    private byte[] bytebuf;
    
    /** Defines the name of the image to write to disk. */
    private static String mImageName;
    
    /** Defines the naming convention used by the chart object. */
    private static String mNamingConvention;
    
    /** Defines the path name for the image directory. */
    private static String mImageDir;
    
    /** Defines the option to overwrite images. */
    private static boolean mImageOverWrite = true;

    /** Defines the option to save images to disk. */
    private static boolean mImageOnDisk = false;

    /** Defines the option to save images to memory. <br>
     * If both Image on disk and Image in memory are false, 
     * no image will be generated */
    private static boolean mImageInMemory = true;
             
    /** Defines the option that, if set true, plots each data object of the
     * data source as its own series instead of merging the data points.
     */
    private static boolean mDataPointsOverWrite = false;
        
    /** Defines the random number generator. */
    private Random mRandGen;
    
    /** Defines the flag that stops the refresh thread. */
    private boolean dead = false;
    
    /** Defines the pause flag for drawing multiple charts. */
    private boolean pause = false;
 
    /** Defines the frequency rate for drawing the charts. */
    private int mRefreshRate;
    
    /** Defines a double-type vector of X-values. */
    private double[] mXValues;
    /** Defines a double-type vector of Y-values. */
    private double[] mYValues;
    
    /** Defines the total number of graphs. */
    private int mTotalNumberOfGraphs = 0;
    
    /** Defines the number of rows. */
    private int mNumRows;
    
    /** Defines the start/stop toggle boolean. */
    private boolean mStartstopbt;
    
    /** Defines the kicker thread for running the load. */
    private Thread kicker;

    /** Defines the main frame panel. */
    private JPanel mainFrame;
    
    /** Defines the main panel for drawing the chart. */
    private JPanel mainPanel;
    
    /** Defines the table of all charts associated with the graph object. */
    private Vector mChartTable;
    
    /** Defines the table of all data sources associated with the graph object. */
    private Vector mDataSourceTable;
    
    /** Defines the set of graphic objects. */
    private GraphingData mDataSet;
    
    /** Defines the name of the data source. */
    private String mDataSourceName;
    
    /** Defines the parameter used by the data source. */
    private String mDataSourceParam;
    
    /** Defines the handle to the DataSourceManager object. */
    private DataSourceManager dsm;
    
    /** Defines the handle to the DataSourceInterface object. */
    private DataSourceInterface ds;
    
    /** Defines the lock shared by all graphs while making images. */
    static private Object staticObj = new Object();
    
	/**
	 * Creates a new graph object with parameters including the GraphingData 
	 * object and the session identifier.
	 * @param dataset The GraphingData object.
	 * @param sessionid The session identifier.
	 * @exception GrapherException Thrown if an error occurs during the 
	 * chart creation.
	 */
    public Graph(GraphingData dataset, int sessionid) throws GrapherException {
    	try {
    		mSessionId = sessionid; 
  	        mChartTable = new Vector();
  	        mDataSourceTable = new Vector();
    		initialize(dataset);
    
    		// The refresh thread exists only for a named data source other than TEMP; in any other
    		// case startPlotGraph does nothing.
    		if ((mDataSourceName != null) && 
				!mDataSourceName.equals("TEMP")) { 
    			kicker = new Thread(this); 
    		}
            // The image directory is static: this default applies only while no graph and no
            // createNewGraph call has set it, and then it holds for all graphs.
            if (mImageDir == null) {
      	        mImageDir = "../htdocs"; 
      	    }  
            mNamingConvention = "myImage";
            mImageName = mNamingConvention + Integer.toString(mSessionId) + ".png";
    		// Every new graph turns overwrite back on for all graphs, replacing any earlier
    		// setImageParameters choice.
    		mImageOverWrite = true;
        } catch (Exception ex) { 
        	ex.printStackTrace();
        	throw new GrapherException(ex.getMessage());
        } 
    }
    
    /**
     * Changes the refresh rate of the graph object.
     * @param rate The new refresh rate.
     */
    public void changeRefreshRate(int rate) {
    	// In seconds, as run() uses it.
    	mRefreshRate = rate;
    }
    
	/**
	 * Static class method to create a new graph object with parameters including 
	 * the GraphingData object and the session identifier.
	 * @param dataset The GraphingData object. 
	 * @param sessionid The session identifier. 
	 * @return GraphInterface object.
	 * @exception GrapherException Thrown if an error occurs during the 
	 * graph creation.
	 */
    public static GraphInterface createNewGraph(GraphingData dataset, int sessionid) 
		throws GrapherException {
        try {
    	    Graph newGraph = new Graph(dataset, sessionid);
    	    newGraph.startPlotGraph();
    	    return newGraph;
    	} catch (Exception ex) {
    		ex.printStackTrace();
     	    throw new GrapherException(ex.toString());	    		
    	}
    }

	/**
	 * Static class method to create a new graph object with parameters including 
	 * the GraphingData object and the session identifier.
	 * @param dataset The GraphingData object. 
	 * @param sessionid The session identifier.
	 * @param imageDir The name of the image directory.
	 * @param imageConv The naming convention used by the graph object.
	 * @return GraphInterface object.
	 * @exception GrapherException Thrown if an error occurs during the 
	 * graph creation.
	 */
    public static GraphInterface createNewGraph(GraphingData dataset, 
		int sessionid, String imageDir, String imageConv) throws GrapherException {
        try {
        	// These fields are static and set before construction, so they affect all graphs, not
        	// only the new one.
        	mImageDir = imageDir;
        	mNamingConvention = imageConv;
    	    Graph newGraph = new Graph(dataset, sessionid);
    	    newGraph.startPlotGraph();
    	    return newGraph;
    	} catch (Exception ex) {
    		ex.printStackTrace();
     	    throw new GrapherException(ex.toString());	    		
    	}
    }
    
    /**
     * Deletes all the PNG image files in the image directory whose names
     * start with the naming convention. If without overWrite option, this
     * directory might easily fill up.
     */
    public static void deleteImageFiles() {
        // Make sure the directory is valid
        if (mImageDir == null) return;
        
        // Make sure the directory is valid
        File dir = new File(mImageDir);
        if (dir == null) return;
        
        // Make sure the directory is valid
        String[] list = dir.list();
        // list returns null when the path is not a directory or cannot be read.
        if (list == null) return;

        // Nothing to delete in an empty directory
        if (list.length == 0) return;

        // Loop through all the files in the directory
        // Delete the files that belongs to this image only.
        for (int i = 0; i < list.length; i++) {
            String fileName = list[i];
            // The prefix is shared by every graph, so this removes the PNG files of all sessions
            // using it.
            if ((fileName.endsWith(".png") && fileName.startsWith(mNamingConvention))) {
            	File file = new File(mImageDir + System.getProperty("file.separator") + list[i]);
            	file.delete();
            }
            
        }
    }    
    
	/**
	 * Method to refresh the graph object.
	 * @exception GrapherException Thrown if an error occurs during the 
	 * graph update.
	 */
    public void doWork() throws GrapherException {
        try {
        	// populateValues returns true only when each data object is to be its own series. The
        	// per-object arrays are then plotted through the two-dimensional doWork instead of the
        	// flat values.
        	boolean multi_graph = populateValues();
        	if (multi_graph) {
        		DataObject[] mData  = ds.getData();
        		double[][] tempYVal = null;
        		double[][] tempXVal = null;
        		String[][] tempPLab = null;
        		// Table shapes come from the first data object. A null array there leaves that
        		// whole table null. Each row is then replaced by the object's own array, so rows
        		// may differ in length.
        		if (mData[0].getyData() != null) tempYVal = new double[mData.length][mData[0].getyData().length];
        		if (mData[0].getxData() != null) tempXVal = new double[mData.length][mData[0].getxData().length];
        		if (mData[0].getLabels() != null) tempPLab= new String[mData.length][mData[0].getLabels().length];
        	    for (int i=0; i<mData.length; i++){ 
        	    	if (mData[0].getyData() != null) tempYVal[i] = mData[i].getyData();
        	    	if (mData[0].getxData() != null) tempXVal[i] = mData[i].getxData();
        	    	if (mData[0].getLabels() != null) tempPLab[i] = mData[i].getLabels();
                }
        	    doWork(tempPLab,tempXVal,tempYVal);
            } else {	        
		        int dslsize = mDataSourceTable.size();
		        for (int i = 0; i < dslsize; i++) {
		        	GraphDataSourceInterface gds = (GraphDataSourceInterface) mDataSourceTable.get(i);
		            if (mXValues == null) {
		            	gds.plotGraph(mYValues);
		            } else {
		                gds.plotGraph(mXValues,mYValues);	            	
		            }
		        }
		        // Data sources are fed before the charts update, and the image is made after the
		        // update, so it is drawn from the new values.
		        int ctsize = mChartTable.size();
		        for (int i = 0; i < ctsize; i++) {
		            ((JCChart)mChartTable.get(i)).update();
		            ((JCChart)mChartTable.get(i)).addNotify();
		        }
	        
		        // mImageName is static and is written by makeImage, so image making runs under a
		        // lock shared by every graph, one graph at a time.
		        synchronized(staticObj) {
	 	        	makeImage(); 
		        }
            }
        } catch (Exception ez) { 
        	ez.printStackTrace();
        	throw new GrapherException(ez.toString());
        } 
    }
    
	/**
	 * Method to refresh the graph object.
	 * @param names An array of graph names.
	 * @param xvalues An array of x-values.
	 * @param yvalues An array of y-values.
	 * @exception GrapherException Thrown if an error occurs during the 
	 * graph update.
	 */
    public void doWork(String[] names, double[] xvalues, double[] yvalues) throws GrapherException {
        try {
        	setLabels(names);
            mXValues = xvalues;
            mYValues = yvalues;
	        int dslsize = mDataSourceTable.size();
	        for (int i = 0; i < dslsize; i++) {
	        	GraphDataSourceInterface gds = (GraphDataSourceInterface) mDataSourceTable.get(i);
	            gds.plotGraph(mXValues,mYValues);
	        }
	        int ctsize = mChartTable.size();
	        for (int i = 0; i < ctsize; i++) {
	            ((JCChart)mChartTable.get(i)).update();
	            ((JCChart)mChartTable.get(i)).addNotify();
	        }
	        synchronized(staticObj) {
	        	makeImage(); 
	   	    } 
        } catch (Exception e) { 
        	e.printStackTrace();
        	throw new GrapherException("Exception in Graph.doWork : " + e.toString());
        } 
    }

	/**
	 * Method to refresh the graph object.
	 * @param names An array of graph names.
	 * @param xvalues A multi-dimensional array of x-values.
	 * @param yvalues A multi-dimensional array of y-values.
	 * @exception GrapherException Thrown if an error occurs during the 
	 * graph update.
	 */
    public void doWork(String[] names, double[][] xvalues, double[][] yvalues) throws GrapherException {
        try {
	        int dslsize = mDataSourceTable.size();
	        for (int i = 0; i < dslsize; i++) {
	        	GraphDataSourceInterface gds = (GraphDataSourceInterface) mDataSourceTable.get(i);
	            gds.plotGraph(xvalues,yvalues);
	        }
	        int ctsize = mChartTable.size();
	        for (int i = 0; i < ctsize; i++) {
	            ((JCChart)mChartTable.get(i)).update();
	            ((JCChart)mChartTable.get(i)).addNotify();
	   	    }
	   	    synchronized(staticObj) {
	   	    	makeImage(); 
	   	    } 
        } catch (Exception e) { 
        	e.printStackTrace();
        	throw new GrapherException("Exception in Graph.doWork : " + e.toString());
        } 
    }

	/**
  	 * Method to refresh the graph object.
	 * @param plabels A multi-dimensional array of graph names.
	 * @param xvalues A multi-dimensional array of x-values.
	 * @param yvalues A multi-dimensional array of y-values.
	 * @exception GrapherException Thrown if an error occurs during the 
	 * graph update.
	 */
    public void doWork(String[][] plabels, double[][] xvalues, double[][] yvalues) throws GrapherException {
        try {
	        int dslsize = mDataSourceTable.size();
	        for (int i = 0; i < dslsize; i++) {
	        	GraphDataSourceInterface gds = (GraphDataSourceInterface) mDataSourceTable.get(i);
	            gds.plotGraph(xvalues,yvalues,plabels);
	        }
	        int ctsize = mChartTable.size();
	        for (int i = 0; i < ctsize; i++) {
	            ((JCChart)mChartTable.get(i)).update();
	            ((JCChart)mChartTable.get(i)).addNotify();
	   	    }
	   	    synchronized(staticObj) {
	   	    	makeImage(); 
	   	    } 
        } catch (Exception e) { 
        	e.printStackTrace();
         		throw new GrapherException("Exception in Graph.doWork : " + e.toString());
        } 
    }
    
	/**
	 * Method to get the chart table array.
	 * @return Array contained the chart objects in the applet.
	 */
    public Vector getChartTable() {
  	    return this.mChartTable;
    }
    
	/**
	 * Method to get the column size of the chart gui. 
	 * @return Column size of the chart.
	 */
    public int getColumns() {
  	   // Width in pixels: charts per row times chart width, so 3 charts of 150 give 450.
  	   return this.mDataSet.getNumberOfChartsInRow()*this.mChartSizeH;
    }
    
	/**
	 * Method to get the help link for the chart object.
	 * @return The help link for the chart object.
	 */
    public String getHelpLink() {
  	    return this.mDataSet.getHelpLink();
    }
    
	/**
	 * Method to get the image data from the chart object.
	 * @return A byte array of the chart image.
	 */
    public byte[] getImage() {  
    	try {
    		// Each image request resets the idle count that run() checks, so a graph keeps
    		// refreshing only while clients keep asking for images.
    		mRetries = 0;
    		// bytebuf is set only by makeImage, so an early call waits, polling once a second,
    		// until the first image has been made. An interrupt ends the wait with an empty array.
    		while(bytebuf == null) {
    			try {
    				Thread.sleep(1000);
    			} catch(InterruptedException e) {
    				bytebuf = new byte[0];
    			}
    		}
    		// The caller receives the stored array itself. makeImage assigns a new array for each
    		// image and does not write into this one.
    		return bytebuf;
    	} catch (Exception ee) {
    		ee.printStackTrace();
    		return null;
    	}
    }
    
	/**
	 * Method to get the name of the chart object.
	 * @return The name of the chart object.
	 */
    public String getImageName() {
  	    return mImageName;
    }
    
	/**
	 * Method to get the JPanel object of the chart object.
	 * @return The JPanel object of the chart object.
	 */
    public JPanel getMainPanel() {
    	return this.mainPanel;
    }
    
	/**
	 * Method to get the number of rows for the chart.
	 * @param numCharts The number of charts in the table.
	 * @param numInRow The number of charts in the row.
	 * @return The number of rows for the chart.
	 */
    private int getNumRows(int numCharts , int numInRow) {
        // Examples: 6 charts at 3 per row give 2 rows, 8 give 3, 4 give 2, 2 give 1. A numInRow of
        // 0 throws ArithmeticException unless there is exactly one chart.
        if(numCharts == 1) {
            return 1;    	
        }
        else if (numCharts < numInRow) {
        	return 1;
        }
        else if((numCharts % numInRow) == 1) {
            return 2;    	
        } else if((numCharts % numInRow) == 0) {
            return numCharts / numInRow;
        }
        else {
            return (numCharts / numInRow) + 1;
        }
    } 
    
	/**
	 * Method to get the page title of the applet page.
	 * @return The page title of the applet page.
	 */
    public String getPageTitle() {
        return mDataSet.getPageTitle();
    }
    
	/**
	 * Method to get the refresh rate range for the chart.
	 * @return The refresh rate range for the chart.
	 */
    public int[] getRefreshRateRange() {
    	return this.mDataSet.getRefreshRateRange();
    }
    
	/**
	 * Method to get the number of rows in the chart.
	 * @return The number of rows in the chart.
	 */
    public int getRows() {
    	// Height in pixels: rows from getNumRows times chart height, so 2 rows of 150 give 300.
    	return this.mNumRows * this.mChartSizeV;
    }
    
	/**
	 * Method to get the start/stop toggle boolean.
	 * @return The start/stop toggle boolean.
	 */
    public boolean getStartStopBt() {
    	return this.mStartstopbt;
    }
    
    /**
     * Draws the GrapherException message onto the current graph panel
     * using its Graphics object.
     * @param ge graph exception.
     */
    private void handleException(GrapherException ge) {
    	Graphics g = mainPanel.getGraphics();
    	g.drawString(ge.toString(),5,5);
    	mainPanel.paint(g);
    } 
    
	/**
	 * Method to initialize the graph object.
	 * @param dataset The graph object.
	 * @exception GrapherException Thrown if an error occurs during the
	 * graph initialization.
	 */
    public void initialize(GraphingData dataset) throws GrapherException { 
    	try {
    	    mDataSet = dataset;
    	    this.mRefreshRate = mDataSet.getRefreshRate();
    	    this.mStartstopbt = mDataSet.isStartStopTogglePresent();
    	    // Both tables are cleared first, so calling initialize again rebuilds the charts and
    	    // does not add to the old ones.
    	    this.mChartTable.removeAllElements();
    	    this.mDataSourceTable.removeAllElements();
    	    mDataSourceName = mDataSet.getDataSourceName();
    	    mDataSourceParam = mDataSet.getDataSourceParam();
    	    
    	    // Under this case, the image file is written to the image directory.
    	    mImageOnDisk = mDataSet.getWriteImageToDisk();
    	        
    	    // Under this case, the image will be loaded to the memory dynamically.
    	    mImageInMemory = mDataSet.getWriteImageToMemory();
    	     
    	    // If set true, each data object is plotted as its own series.
    	    mDataPointsOverWrite = mDataSet.getDataPointsOverWrite();
    	    
    	    // Only a named data source other than TEMP is looked up; in any other case this method
    	    // does not set ds.
    	    if((mDataSourceName != null) && !mDataSourceName.equals("TEMP")) {
    	        dsm = new DataSourceManager();
    		    ds = dsm.getDataSource("dsn="+mDataSourceName+"&ds="+mDataSourceParam);
    	    }
    	    mTotalNumberOfGraphs = 0;
    	    setup();
        } catch (Exception e) { 
        	e.printStackTrace();
        	throw new GrapherException(e.toString());
        } 
    } 
    
 	/**
	 * Method to flag a pause for page refresh.
	 * @return pause Boolean indicating state of paused graph.
	 */
   public synchronized boolean isGraphPaused() {
    	// Waits on this graph's monitor. resumePlotGraph clears pause and calls notify to wake it.
    	// An interrupt also clears pause, so an interrupted wait resumes refreshing. On return
    	// pause is always false.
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
	 * Method to render the main panel into a PNG image.
	 */
    public void makeImage() {  
        String filename;
        
    	try {
			// With overwrite on, every refresh reuses one name per session; prefix myImage and
			// session 7 give myImage7.png.
			if (mImageOverWrite) {
		        mImageName = mNamingConvention + Integer.toString(mSessionId) + ".png";
			} else {
				// generate a unique id based on the time of the chart refresh
				String dateString = (new Date()).toString();
				// Spaces and colons of the date text become hyphens, so 10:15:30 turns into
				// 10-15-30. The text has one-second resolution, so two refreshes in the same
				// second get the same name.
				dateString = dateString.replace(' ', '-');
				dateString = dateString.replace(':', '-');
		        mImageName = mNamingConvention + Integer.toString(mSessionId) + dateString + ".png";
			}
    		filename = mImageDir + System.getProperty("file.separator") + mImageName;
    		// The panel is rendered off screen, so it is given its preferred size, made
    		// displayable and laid out before painting. A panel with zero width or height would
    		// make BufferedImage throw IllegalArgumentException.
    		mainPanel.setSize(mainPanel.getPreferredSize());
    		mainPanel.addNotify();
            mainPanel.validate();
            Dimension size =  mainPanel.getSize();
           
            long start = System.currentTimeMillis(); 
            BufferedImage chartImage = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = chartImage.createGraphics();
            
            mainPanel.paint(g2);
            byte[] pngbytes = new byte[10];
  
            // PNG encoding happens only when some output uses it. With both options false no image
            // is stored, and bytebuf keeps its previous value.
            if (mImageOnDisk == true || mImageInMemory) {
                PngEncoder png = new PngEncoder(chartImage);
                pngbytes = png.pngEncode();
            }
            
    		// When writing to disk, bytebuf is filled from the file just written, not from
    		// pngbytes, and the memory option is not consulted.
    		if (mImageOnDisk == true) {
    			FileOutputStream fos = new FileOutputStream(filename);
    			fos.write(pngbytes);
    			fos.flush();
    			fos.close();
    			FileInputStream in = new FileInputStream(filename);
    			bytebuf = new byte[in.available()];
    			int n;
    			do { 
    				n = in.read(bytebuf, 0, bytebuf.length);    			
    			} while (n > 0);
    			in.close();
    		} else if (mImageInMemory) {  
    			bytebuf = pngbytes;
    		}
		
    		long duration = System.currentTimeMillis() - start; 
    	} catch (Exception ex) {
    		// Failures are logged and not rethrown, so a refresh that fails here leaves the
    		// previous image in bytebuf.
    		System.out.println("Exception: Making Image " + ex.toString());
    		ex.printStackTrace();
    	}
		
    }

    
	/**
	 * Method to pause the charting routine.
	 */
    public synchronized void pausePlotGraph() {
    	try {
    	    pause = true;
    	    // The refresh thread blocks in isGraphPaused at its next pass and stays there until
    	    // resumePlotGraph.
    	    if(ds != null) ds.stop();
    	} catch (Exception e) { 
        	e.printStackTrace();
    	}
    }  
    
	/**
	 * Method to create the chart; does nothing.
	 * @param names A String[] of labels for the data series.
	 * @param xvalues A String[] of X-values.
	 * @param yvalues A String[] of Y-values.
	 */
    public void plotGraph(String[] names, String[] xvalues, String[] yvalues) {
    }
    
	/**
	 * Method to update the values displayed in the charts. 
	 * @return true if each data object is to be plotted as its own series.
	 */
    public boolean populateValues() {
    	try {
    		if(ds == null) {
    			// With no data source, the first 10 y-values are set to zero. With fewer than 10
    			// series the index error is caught below, and false is returned either way.
    			for(int i = 0; i < 10; i++) {
    				mYValues[i] = 0d;
    			}
    			return false;
    		}
 	     
    		DataObject[] mData  = ds.getData();
        	int myIdxy  = 0;
        	int myIdxx  = 0;
        	
        	//This flag is used to indicate if the data
        	//for the plots fail back to the multiple plot routine.
        	if (mDataPointsOverWrite) { return true; }
        	
        	// The flat arrays are sized from the first data object, with every object counted as
        	// holding as many y-values as the first; 3 objects of 4 values give 12 slots. An
        	// object with more values runs past the end, and that error is caught and logged
        	// below.
        	int len_arr = mData.length*mData[0].getyData().length;
        	mYValues = new double[len_arr];
        	mXValues = new double[len_arr];
        	// Values are laid out object by object: all of object 0, then all of object 1.
        	// X-values use the same layout with their own index.
        	for (int i=0; i<mData.length; i++){
        	    double[] testy = mData[i].getyData();
        		if (testy != null) {
        		    for (int k=0; k<testy.length; k++){
        	            mYValues[myIdxy] = testy[k];
        	            myIdxy++;
        			}
        		}
        	}
        	for (int i=0; i<mData.length; i++){
        	    double[] testx = mData[i].getxData();
        		if (testx != null) {
        		    for (int k=0; k<testx.length; k++){
        	            mXValues[myIdxx] = testx[k];
        	            myIdxx++;
        			}
        		}
        	}
       
            return false;
        } catch (DataSourceException dse) {
        	dse.printStackTrace();
    	} catch (Exception e) { 
        	e.printStackTrace();
        } 
        return false;
     }
    
	/**
	 * Method to return the refresh rate index.
	 * @return The refresh rate index.
	 */
	public int refreshRateIndex() {
		return this.mDataSet.refreshRateIndex();
	}
	
	/**
	 * Method to resume the charting routine.
	 */
    public synchronized void resumePlotGraph() {
        pause = false;      
        // Wakes the refresh thread waiting in isGraphPaused. Both methods are synchronized on this
        // graph, which notify requires.
        notify();
    } 
    
	/**
	 * Refresh loop of the kicker thread: redraws the charts every refresh
	 * interval while the graph is not paused. Once more than MAX_TRIES
	 * refreshes have passed without an image request, the loop stops,
	 * deletes the overwritten image file and stops the data source.
	 */
    public void run() {
        while(!dead) {
        	// isGraphPaused blocks while the graph is paused and returns only once pause is false,
        	// so this test always passes after any wait. A paused graph sleeps inside that call,
        	// not in the refresh interval.
        	if(!isGraphPaused()) {
	        	// mRetries is checked before it is incremented. With MAX_TRIES at 3, the loop
	        	// stops on the pass after the fourth refresh without a request. At a refresh rate
	        	// of 5 that is about 20 seconds without a request.
	        	if(mRetries > MAX_TRIES) {
	        		dead = true;
	        		if (mImageOverWrite) {
	        			// With overwrite on, the single per-session file is removed once
	        			// refreshing stops. Timestamped files are left in place.
	        			String filename = mImageDir + System.getProperty("file.separator") + mImageName;
                        File ff = new File(filename);
                        ff.delete();
	        		}
	
	        		try {
	        			// ds is not null here: the kicker thread is created only under the same
	        			// data source name test that creates ds in initialize.
	        			ds.stop();    
	       		    } catch (DataSourceException dex) {
	      			    dex.printStackTrace();
	       		        GrapherException gdex = new GrapherException("Exception caught in Graph.run() : " + dex.toString());    
	       		        handleException(gdex);
	       		    } 
	        		// dead is now true, so continue ends the loop.
	        		continue;
	        	}
	
	        	mRetries ++;
				try {

					doWork();

					// mRefreshRate is in seconds, so a rate of 5 sleeps 5000 ms. A change made
					// through changeRefreshRate takes effect at the next sleep.
					Thread.sleep(1000*mRefreshRate);
				} catch (Exception ex) { 
					ex.printStackTrace();
					// After a failed refresh the thread still waits a full interval, so a failing
					// data source is retried at the normal rate and not in a tight loop.
					try {
						Thread.sleep(1000*mRefreshRate);
					} catch (Exception ex2) {
						GrapherException ge = new GrapherException(
								"Exception caught in Graph.run() : " + ex2.toString());
						handleException(ge);     	
					}
				}
        	}
        }
    }
    
    /**
     * Sets the different image parameters in case the user only
     * wants to use a subset of the image properties.
     * @param imagedir the directory to which the images will be written
     * @param namingConvention the prefix used when naming all image files 
     * @param overwrite	allow images to be overwritten if they contain the same name
     */
    public void setImageParameters(String imagedir, String namingConvention, boolean overwrite) {
    	// These fields are static, so the settings apply to every graph. The next graph
    	// constructed turns overwrite back on.
    	mImageDir = imagedir;
    	mNamingConvention = namingConvention;
    	mImageOverWrite = overwrite;
    }
    
	/**
	 * Method to set the labels for the chart.
	 * @param labels A String[] of labels for the data series of all charts.
	 */
    public void setLabels(String[] labels) {
        // labels is one flat list over every series of every chart, in chart order. Chart 0 with 2
        // series takes entries 0 and 1, and the next chart starts at 2. The list must hold at
        // least as many entries as there are series.
        int k = 0;
    	int ctsize = mChartTable.size();
        for (int i = 0; i < ctsize; i++) {
        	JCChart tmpchart = (JCChart) mChartTable.get(i);
            List seriesList = tmpchart.getDataView(0).getSeries();
            int slsize = seriesList.size();
            int j = 0;
		    for (j = 0; j < slsize; j ++) {
        	    tmpchart.getDataView(0).getSeries(j).setLabel(labels[j + k]);	            	
		    }
		    k += j;
        }
    }
    
	/**
	 * Method to setup the charts for the MainPanel.
	 * @exception GrapherException Thrown if an error occurs during the 
	 * graph setup.
	 */
    public void setup() throws GrapherException {
      	try {
    	    this.mNumRows = getNumRows(this.mDataSet.mChartingData.length, this.mDataSet.getNumberOfChartsInRow());
    	    GridLayout gl = new GridLayout();
    	    gl.setColumns(this.mDataSet.getNumberOfChartsInRow());
    	    // Setting rows to 0 makes GridLayout keep the column count fixed and add rows as
    	    // charts are added.
    	    gl.setRows(0);
    	    this.mainPanel = new JPanel(gl);
    	    
            int noOfChartsInRow = this.mDataSet.getNumberOfChartsInRow();
            int totalNoOfCharts = this.mDataSet.mChartingData.length;
            int noOfChartsInColumn = totalNoOfCharts/noOfChartsInRow;
            int graph_width = this.mDataSet.getChartSizeH() * noOfChartsInRow;
            int graph_height = this.mDataSet.getChartSizeV() * noOfChartsInColumn ;
    	    
    	    mainPanel.setPreferredSize(new Dimension(graph_width,graph_height));
            mainPanel.setOpaque(true);
            mainPanel.setDoubleBuffered(false);
            
    	    // Each case adds one chart and its data source, so mChartTable and mDataSourceTable
    	    // stay index-aligned in data set order.
    	    for (int i = 0; i < this.mDataSet.mChartingData.length; i++) {
    		    // graph types: 0 line, 1 bar, 2 pie, 3 stacking bar, 4 area
    		    switch(this.mDataSet.mChartingData[i].getGraphType()[0]) {
	    	    case 0:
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
					this.mDataSet.getLegendPlace(),
				    this.mDataSet.getRealTimeDisplay(),
					this.mDataSet.getChartSizeV(),
					this.mDataSet.getChartSizeH());
				    mChartTable.add(plotchart);
		    
				    // mTotalNumberOfGraphs, as passed here, is this chart's first index into the
				    // flat value arrays. A line chart with 2 labels followed by a bar chart with 3
				    // gives offsets 0 and 2 and a total of 5.
				    LineDataSource lineds = new LineDataSource(plotchart, 
	    		    mDataSet.mChartingData[i].getNumberOfPoints(),
	    			mDataSet.mChartingData[i].getLabel().length,
	    			mTotalNumberOfGraphs,
	    			mDataSet.mChartingData[i].getLabel(),
					mDataSet.mChartingData[i].getLegendTitle(),
					mDataSet.mChartingData[i].getMinThreshold(),
	    			mDataSet.mChartingData[i].getMaxThreshold(),
					mDataSet.mChartingData[i].getMinThresholdColor(),
					mDataSet.mChartingData[i].getMaxThresholdColor());
				    mDataSourceTable.add(lineds);
				    ((JCChart)plotchart).getDataView(0).setDataSource(lineds);
    				plotchart.setDefaultAppearance();
    				mChartSizeV = mDataSet.getChartSizeV();
    				mChartSizeH = mDataSet.getChartSizeH();
		    
	    			((JComponent)plotchart).setPreferredSize(new Dimension(mChartSizeH, mChartSizeV));
	    			mainPanel.add(plotchart);
	    			((JComponent)plotchart).setVisible(true);
	    			((JCChart)plotchart).addNotify();
	    			mTotalNumberOfGraphs += mDataSet.mChartingData[i].getLabel().length;
				    break;
			    case 1:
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
				    this.mDataSet.getRealTimeDisplay(),
					this.mDataSet.getChartSizeV(),
					this.mDataSet.getChartSizeH());
				    mChartTable.add(barchart);
				    BarDataSource bards = new BarDataSource(barchart, 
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
					mDataSet.mChartingData[i].getMaxThresholdColor());
	
				    mDataSourceTable.add(bards);
				    ((JCChart)barchart).getDataView(0).setDataSource(bards);
	    			barchart.setDefaultAppearance();
	    			mChartSizeV = mDataSet.getChartSizeV();
	    			mChartSizeH = mDataSet.getChartSizeH();
		    
	    			((JComponent)barchart).setPreferredSize(new Dimension(mChartSizeH,mChartSizeV));
	    			mainPanel.add(barchart);
	    			((JComponent)barchart).setVisible(true);
	    			((JCChart)barchart).addNotify();
	    			mTotalNumberOfGraphs += mDataSet.mChartingData[i].getLabel().length;
				    break;
			    case 2:
	    			GraphingPieChart piechart = new GraphingPieChart(
	    			mDataSet.mChartingData[i].getLabel(),
	    			mDataSet.mChartingData[i].getColor(),
					mDataSet.mChartingData[i].getTitle(),
					mDataSet.mChartingData[i].getOptInfo(),
					this.mDataSet.getLegendPlace(),
				    this.mDataSet.getChartSizeH());
	    			mChartTable.add(piechart);
	    			PieDataSource pieds = new PieDataSource(piechart, 
	    			mDataSet.mChartingData[i].getLabel().length, i,
	    			mDataSet.mChartingData[i].getLabel(),
	    			mDataSet.mChartingData[i].getLegendTitle());
				    mDataSourceTable.add(pieds);
				    ((JCChart)piechart).getDataView(0).setDataSource(pieds);
	    			piechart.setDefaultAppearance();
	    			mChartSizeV = mDataSet.getChartSizeV();
	    			mChartSizeH = mDataSet.getChartSizeH();
		    
	    			((JComponent)piechart).setPreferredSize(new Dimension(mChartSizeH,mChartSizeV));
	    			mainPanel.add(piechart);
	    			((JComponent)piechart).setVisible(true);
	    			((JCChart)piechart).addNotify();
	    			mTotalNumberOfGraphs += mDataSet.mChartingData[i].getLabel().length;
	    			break;
		        case 3:
				    GraphingStackingBarChart stackbarchart = new GraphingStackingBarChart(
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
					this.mDataSet.getLegendPlace(),
				    this.mDataSet.getRealTimeDisplay(),
					this.mDataSet.getChartSizeV(),
					this.mDataSet.getChartSizeH());
				    mChartTable.add(stackbarchart);
				    StackingBarDataSource stackbards = new StackingBarDataSource(stackbarchart, 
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
				    mDataSet.mChartingData[i].getMaxThresholdColor());
				    mDataSourceTable.add(stackbards);
				    ((JCChart)stackbarchart).getDataView(0).setDataSource(stackbards);
				    stackbarchart.setDefaultAppearance();
				    mChartSizeV = mDataSet.getChartSizeV();
				    mChartSizeH = mDataSet.getChartSizeH();
    
				    ((JComponent)stackbarchart).setPreferredSize(new Dimension(mChartSizeH,mChartSizeV));
				    mainPanel.add(stackbarchart);
				    ((JComponent)stackbarchart).setVisible(true);
				    ((JCChart)stackbarchart).addNotify();
				    mTotalNumberOfGraphs += mDataSet.mChartingData[i].getLabel().length;
       			    break;
	            case 4:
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
					this.mDataSet.getLegendPlace(),
					this.mDataSet.getRealTimeDisplay(),
					this.mDataSet.getChartSizeV(),
					this.mDataSet.getChartSizeH());
				    mChartTable.add(areachart);
				    AreaDataSource areads = new AreaDataSource(areachart, 
					mDataSet.mChartingData[i].getNumberOfPoints(), 
					mDataSet.mChartingData[i].getLabel().length,
	    			mTotalNumberOfGraphs,
	    			mDataSet.mChartingData[i].getLabel(),
					mDataSet.mChartingData[i].getLegendTitle(),
	    			mDataSet.mChartingData[i].getMinThreshold(),
					mDataSet.mChartingData[i].getMaxThreshold(),
					mDataSet.mChartingData[i].getMinThresholdColor(),
					mDataSet.mChartingData[i].getMaxThresholdColor());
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
			    // An unknown type adds no chart, no data source and no series.
			    default:
			        break;
			    }
    	    }
    		// One slot per series across all charts, filled with 1 until the first data arrives.
    		mXValues = new double[mTotalNumberOfGraphs];
    	    mYValues = new double[mTotalNumberOfGraphs];
	    
    	    for (int i = 0; i < mTotalNumberOfGraphs; i++) {
    		    mXValues[i] = 1;
    		    mYValues[i] = 1;
    	    }
     	} catch (Exception ex) { 
    		ex.printStackTrace();
    		throw new GrapherException(ex.toString());
        } 
    } 
    
	/**
	 * Method to start the kicker thread for the chart.
	 */
    public void startPlotGraph() {
        if(kicker != null) kicker.start();       
    }
    
	/**
	 * Method to stop the kicker thread for the chart.
	 */
    public void stopPlotGraph() {
        try {
    	    // The refresh loop sees dead at its next check, which may be up to one refresh
    	    // interval later while the thread sleeps.
    	    dead = true;
    	    if (ds != null) ds.stop();
	    } catch (Exception e) { 
        	e.printStackTrace();
	    } 
    }    
}
