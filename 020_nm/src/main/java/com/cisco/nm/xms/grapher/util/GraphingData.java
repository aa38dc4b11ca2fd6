/*
 * Holds the settings for a page of charts: titles, legend placement, layout and size, refresh rate
 * and its allowed choices, button flags, data source, x/y data, point labels, chart data sets and
 * named custom colors. It also defines short string keys for each setting and their default
 * values. Fields start partly set; setDefaultValues and setDefaultChartData fill the rest, and
 * refreshRateIndex needs a refresh-rate range to be set first, either by setDefaultValues or by
 * enableRefreshRateRangeComboBox. Setters store what they are given without checks, and the static
 * parseString splits delimited text.
 */
package com.cisco.nm.xms.grapher.util;

import java.awt.Color;
import java.util.StringTokenizer;

public class GraphingData{
	/**
	 * Resets only the page-level display settings; the page title, data source, x/y data, point
	 * labels, chart data and image flags keep their values. The refresh-rate range becomes the
	 * shared static default array itself, so a write through getRefreshRateRange reaches the
	 * constant too.
	 */
	public void setDefaultValues(){                
		mTitle = TITLE_DEFAULT;
		mLegend = LPLACE_DEFAULT;
        mNumInRow = NUM_IN_ROW_DEFAULT;
        mChartSizeV = CHART_SIZE_DEFAULT;
        mChartSizeH = CHART_SIZE_DEFAULT;
        mRefreshRate = REFRESH_RATE_DEFAULT;
		mRefreshRateRange = REFRESH_RATE_RANGE_DEFAULT;
		mIsStartStopTogglePresent = IS_Start_STOP_TOGGLE_PRESENT_DEFAULT;
        mHelpLink = HELP_DEFAULT;
		mOptInfo = OPTINFO_DEFAULT;
	}

	/**
	 * Returns null when either argument is null. StringTokenizer treats each character of parseStr
	 * as a separate delimiter and skips empty tokens, so "a,,b" split on "," gives ["a","b"].
	 */
	public static String[] parseString(String inputStr, String parseStr){
		String[] result = null;
		if(inputStr == null || parseStr == null)  return result;

		StringTokenizer tokenizer = new StringTokenizer(inputStr, parseStr);
		int length = tokenizer.countTokens();
		if(length > 0){	
			result = new String[length];
			for(int i = 0; i < length; i++){
				result[i] = tokenizer.nextToken();
			}
			return result;
		} 
	  	// Reached when there are no tokens, as for "" or ",,". The result is a one-element array
	  	// holding the unsplit input, so ",," gives [",,"].
	  	result = new String[1];
		result[0] = inputStr;
		
		return result;
	}

	/**
	 * Accepts only whole numbers that are at least 5 and divisible by 5. For example, "15" returns
	 * 15, while "12" and "0" both fail. A null or non-numeric string makes parseInt throw
	 * NumberFormatException, which the catch turns into a GrapherException with that message
	 * appended.
	 */
	public int getValidRefreshRate(String tmpStr) throws GrapherException
	{
		try{
			 int refrate = Integer.parseInt(tmpStr);
			 if(refrate >= 5) {
				int rem = refrate%5;
				if (rem == 0)	return refrate;
				else throw new GrapherException("Invalid Refresh Rate " + refrate);

			} else 	throw new GrapherException("Invalid Refresh Rate " + refrate);
		}catch(Exception ex) {
			throw new GrapherException("Invalid Refresh Rate " + ex.getMessage());
		}
	}

	/**
	 * Checks only the lower bound, so 12 passes here even though getValidRefreshRate rejects it.
	 */
	public boolean isRefreshRateValid(int refRate){
		if(refRate >= 5) return true;
		return false;
	}
	
	/**
	 * Only 0 gives false; 1 and every other value, including negatives, give true.
	 */
	public  boolean getValidStartStop(int st){
		if(st == 0) return false;
		if(st == 1) return true;
		return true;
	}
	
	/**
	 * Replaces any existing chart data with a single data set and resets each of its fields
	 * through its own default setters.
	 */
	public void setDefaultChartData(){
		mChartingData = new ChartDataSet[1];
		mChartingData[0] = new ChartDataSet();	

		mChartingData[0].setDefaultNumGraphs();
		mChartingData[0].setDefaultLabel();
		mChartingData[0].setDefaultColor();
		mChartingData[0].setDefaultGraphType();
		mChartingData[0].setDefaultNumberOfPoints();
		mChartingData[0].setDefaultMinY();
		mChartingData[0].setDefaultMaxY();
		mChartingData[0].setDefaultMinThresholdColor();
		mChartingData[0].setDefaultMaxThresholdColor();
		mChartingData[0].setDefaultNumMinTh();
		mChartingData[0].setDefaultNumMaxTh();
	}

	public String getTitle(){
		return mTitle;
	}

	public String getPageTitle(){
		return mPgTitle;
	}

	public String getLegendPlace(){
		return mLegend;
	}

	public int getNumberOfChartsInRow(){
		return mNumInRow;
	}

	public int getChartSizeV(){
		return mChartSizeV;
	}

	public int getChartSizeH(){
        	return mChartSizeH;
    	}
	
	public String getOptInfo(){
		return mOptInfo;
	}

	public int getRefreshRate(){
		return mRefreshRate;
	}

	public int[] getRefreshRateRange(){
		return mRefreshRateRange;
	}

	public boolean isStartStopTogglePresent(){
		return mIsStartStopTogglePresent;
	}

	public String getHelpLink(){
		return mHelpLink;
	}

	public String getDataSourceName(){
		return mDataSourceName;
	}

	public String getDataSourceParam(){
		return mDataSourceParam;
	}
	
	public void setPageTitle(String ptitle) throws GrapherException{
		mPgTitle = ptitle;
	}
	
	public void setLegendPlace(String lplace) throws GrapherException{
		mLegend = lplace;
	}
	
	public void setNumberOfChartsInRow(int nrow) throws GrapherException{
		mNumInRow = nrow;
	}
	
	public void setChartSizeVertical(int cvsize) throws GrapherException{
		mChartSizeV = cvsize;
	}

	public void setChartSizeHorizontal(int chsize) throws GrapherException{
		mChartSizeH = chsize;
	}
	
	public void setRefreshRate(int rr) throws GrapherException{
		mRefreshRate = rr;
	}
	
	public void enableRefreshRateRangeComboBox(int[] rrange) throws GrapherException{
		mRefreshRateRange = rrange;
	}
	
	/**
	 * The field already starts true, and setDefaultValues also sets it to true, so no method here
	 * ever sets it to false.
	 */
	public void enableStartStopToggleButton() throws GrapherException{
		mIsStartStopTogglePresent = true;
	}
	
	public void enableHelpButton(String helpURL) throws GrapherException{
		mHelpLink = helpURL;
	}

	public void setChartData(ChartDataSet[] data) throws GrapherException{
		mChartingData = data;
	}

	public void setDataSourceName(String dsn) throws GrapherException{
		mDataSourceName = dsn;
	}

	public void setDataSourceParam(String ds) throws GrapherException{
		mDataSourceParam = ds;
	}

	public void setRealTimeDisplay() throws GrapherException{
		mIsRealTimeDisplay = true;
	}

	public boolean getRealTimeDisplay() throws GrapherException{
		return mIsRealTimeDisplay;
	}

	public void setHelpLink(String help) throws GrapherException{
		mHelpLink = help;
	}
	
	/**
	 * Does a linear search and returns the first index whose value equals the current rate. If no
	 * value matches, it returns 0. With the default range, a rate of 30 gives 5, while 7 gives 0,
	 * the same index as 5. If the range is still null, reading its length throws
	 * NullPointerException.
	 */
	public int refreshRateIndex(){
		for(int i = 0; i < mRefreshRateRange.length ; i++){
			if( mRefreshRate == mRefreshRateRange[i]) return i;
		}

		return 0;
	}

	public void setXData(double[][] xdata) throws GrapherException{
		mXdata = xdata;
	}

	public double[][] getXData() throws GrapherException{
		return mXdata;
	}
	
	public void setYData(double[][] ydata) throws GrapherException{
		mYdata = ydata;
	}

	public double[][] getYData() throws GrapherException{
		return mYdata;
	}
	
	public void setPointLabels(String[][] plabels) throws GrapherException{
		mPlabels = plabels;
	}
	
	public String[][] getPointLabels() throws GrapherException{
		return mPlabels;
	}
	
	public void setWriteImageToDisk(boolean toDisk) throws GrapherException{
		mToDisk = toDisk;
	}
	
	public boolean getWriteImageToDisk() throws GrapherException{
		return mToDisk;
	}
	
	public void setDataPointsOverWrite(boolean over) throws GrapherException{
		mDataOverWrite = over;
	}
	
	public boolean getDataPointsOverWrite() throws GrapherException{
		return mDataOverWrite;
	}
	
	public void setImageName(String name) throws GrapherException{
		mName = name;
	}
	
	public String getImageName() throws GrapherException{
		return mName;
	}
	/**
	 * Uses a raw HashMap, so adding a name again replaces its earlier color. getCustomColors
	 * returns this same map rather than a copy.
	 */
	public void addCustomColor(String colorName, Color color){
		customColors.put(colorName, color);
	}
	
	public java.util.HashMap getCustomColors(){
		return customColors;
	}
	protected java.util.HashMap customColors = new java.util.HashMap();
	/**
	 * The string fields start null until setDefaultValues runs, while the int fields start at
	 * their defaults already.
	 */
	protected String mTitle = null;
	protected String mPgTitle = null;
	protected String mOptInfo = null;
    	protected String mLegend = null;
	protected int mNumInRow = NUM_IN_ROW_DEFAULT;
	protected int mChartSizeV = CHART_SIZE_DEFAULT;
    	protected int mChartSizeH = CHART_SIZE_DEFAULT;
	protected int mRefreshRate = REFRESH_RATE_DEFAULT;
	/**
	 * Stays null until setDefaultValues or enableRefreshRateRangeComboBox sets it;
	 * refreshRateIndex reads it directly.
	 */
	protected int[] mRefreshRateRange = null;
	protected boolean mIsStartStopTogglePresent = true;
	protected String mHelpLink ="";
	protected double[][] mXdata = null;
	protected double[][] mYdata = null;
	protected String[][] mPlabels = null;
	public ChartDataSet[] mChartingData = null;
	public String mDataSourceName = null;
	public String mDataSourceParam = null;
	public boolean mIsRealTimeDisplay = false;
	public boolean mToDisk = false;
	/**
	 * Starts true, unlike the other boolean flags here apart from mIsStartStopTogglePresent.
	 */
	public boolean mDataOverWrite = true;
	public String mName;

	/**
	 * String keys naming each page-level setting. None of them are read by any code in this class.
	 */
	public static final String TITLE = "title";
	public static final String PGTITLE = "pgtitle";
	public static final String OPTINFO ="info";
	public static final String LPLACE ="legend";
		public static final String NUMBER_IN_ROW = "nrow";
		public static final String NUMBER_GRAPH = "ngraph";
		public static final String REFRESH_RATE = "rr";
	public static final String REFRESH_RATE_RANGE = "rrange";
	public static final String START_STOP = "st";
		public static final String HELP = "help";
	
	/**
	 * Keys for the settings of one chart data set, plus the chart size and the data-source name
	 * and parameter.
	 */
	public static final String CHART_DATA_SET = "cs";
		public static final String LABEL = "label";
		public static final String XLABEL = "xlabel";
		public static final String YLABEL = "ylabel";
		public static final String COLOR = "color";
		public static final String GRAPH_TYPE = "gt";
		public static final String NUMBER_POINTS = "np";
		public static final String MIN_Y = "miny";
		public static final String MAX_Y = "maxy";
		public static final String MIN_TH = "minth";
		public static final String MAX_TH = "maxth";
		public static final String MIN_TH_COLOR = "minthcolor";
		public static final String MAX_TH_COLOR = "maxthcolor";
		public static final String NUM_MAX_TH = "nummaxth";
		public static final String NUM_MIN_TH = "numminth";
	
	public static final String CHART_SIZE = "size";

	public static final String DATA_SOURCE = "dsn";
	public static final String DATA_SOURCE_PARAM = "ds";
	
	// Default Values of Different Parameters
	public static final String TITLE_DEFAULT = "";
	public static final String OPTINFO_DEFAULT = "";
	public static final String LPLACE_DEFAULT = "bottom";
	public static final int NUM_IN_ROW_DEFAULT = 1;
	public static final int CHART_SIZE_DEFAULT = 150;
    	public static final int REFRESH_RATE_DEFAULT = 30;
	/**
	 * Twelve steps of 5 from 5 to 60. Each of them passes getValidRefreshRate, and the default
	 * rate of 30 sits at index 5.
	 */
	public static final int[] REFRESH_RATE_RANGE_DEFAULT = {5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60};
	public static final boolean IS_Start_STOP_TOGGLE_PRESENT_DEFAULT = true;
		public static final String HELP_DEFAULT = "";	

	/**
	 * Integer codes for the graph types; the graph-type default below is the line type, 0.
	 */
	public static final int INT_LINE = 0;
	public static final int INT_BAR = 1;
	public static final int INT_PIE = 2;
	public static final int INT_STACK_BAR = 3;
	public static final int INT_AREA = 4;
	
	public static final String LABEL_DEFAULT = "Graph";
	public static final String COLOR_DEFAULT = "black";
	public static final int GRAPH_TYPE_DEFAULT = INT_LINE;
	public static final int NUMBER_GRAPH_DEFAULT = 1;
	public static final int NUMBER_POINTS_DEFAULT = 10;
	/**
	 * Point-count defaults for line and bar graphs, alongside the general default of 10.
	 */
	public static final int NUMBER_POINTS_LINE_DEFAULT = 25;
	public static final int NUMBER_POINTS_BAR_DEFAULT = 6;
	public static final String MIN_TH_COLOR_DEFAULT = "darkGray";
	public static final String MAX_TH_COLOR_DEFAULT = "red";
	public static final int NUM_MIN_TH_DEFAULT = 0;
	public static final int NUM_MAX_TH_DEFAULT = 0;
    
	/**
	 * These labels are not final, so any code can reassign them for every instance.
	 */
	public static String LABEL_NUM_MIN_TH = "Number of times value falls below Minimum Threshold for ";
	public static String LABEL_NUM_MAX_TH = "Number of times value exceeds Maximum Threshold for ";	
}
