/*
 * Holds the settings for a chart web page and its charts, including title, legend place, layout,
 * chart size, refresh options, help link, data source and chart data sets. The object is filled
 * either through the plain setters or from a ClientRequest through setValues, which calls one
 * request-reading setter per setting in a fixed sequence. Those setters read their query key and
 * use the matching *_DEFAULT constant when the key is absent. Bad input is handled in one of two
 * ways, depending on the setting: it either resets the field to its default or throws
 * GrapherException. Refresh rates must be multiples of five and at least five, and
 * refreshRateIndex finds the current rate's position in the allowed range.
 */
package com.cisco.nm.xms.grapher.util;

import com.cisco.nm.xms.grapher.clientinterface.ClientRequest;

import java.util.StringTokenizer;

/**
 * This class stores the web page/chart element properties.
 * <br>
 * The properties are :
 * 1. Page Title.
 * 2. Whether the Legend box is to be placed below or on the left of charts in the html page.
 * 3. Number of charts in a row of the page.
 * 4. Size of the chart.
 * 5. Refresh rate in seconds.
 * 6. Possible refresh rates in the page.
 * 7. Presence of Start/Stop toggle button.
 * 8. URL to the help page.
 * 9. X-Y Data points for the charting.
 * 10. Label for each of the data point set
 * 11. Datasource name and parameter.
 * 12. Flag indicating real time display
 * 13. Whether to display the image on the page or not.
 * 14. Whether to write the image to the disk or not.
 */

public class GraphingData {

	/**
	 * Stores the color under the given name; adding the same name again replaces the earlier
	 * color, as HashMap.put does.
	 */
	public void addCustomColor(String colorName, java.awt.Color color){
		customColors.put(colorName, color);
	}

	/**
	 * Returns the map held by this object, so changes made by the caller show up here.
	 */
	public java.util.HashMap getCustomColors(){
		return customColors;
	}
	protected java.util.HashMap customColors = new java.util.HashMap();
    protected String mTitle = null;
    protected String mPgTitle = null;
    protected String mOptInfo = null;
    protected String mLegend = null;
	/**
	 * The numeric layout fields start at their defaults, but mTitle, mLegend, mOptInfo and
	 * mPgTitle stay null until setDefaultValues, setValues or a setter assigns them.
	 */
	protected int mNumInRow=NUM_IN_ROW_DEFAULT;
    protected int mChartSizeV = CHART_SIZE_DEFAULT;
    protected int mChartSizeH = CHART_SIZE_DEFAULT;
    protected int mRefreshRate = REFRESH_RATE_DEFAULT;
    /**
     * Stays null until a setter, setRefreshRateRange or setDefaultValues assigns it, and
     * refreshRateIndex reads its length, so it must be set first.
     */
    protected int[] mRefreshRateRange = null;
    protected boolean mIsStartStopTogglePresent = true;
    protected String mHelpLink = ""; 
    protected double mXdata[][] = null;
    protected double mYdata[][] = null;
    protected String mPlabels[][] = null;
    public ChartDataSet mChartingData[] = null;
    public String mDataSourceName = null;
    public String mDataSourceParam = null;
    public boolean mIsRealTimeDisplay = false;
    /**
     * setValues changes these flags: mToDisk becomes true and mDataOverWrite becomes false, while
     * mToMemory keeps its initial true.
     */
    public boolean mToDisk = false;
    public boolean mToMemory = true;
    public boolean mDataOverWrite = true;
    
    public String mName;

    // Query string parameters.

    public static final String TITLE = "title";
    /**
     * Query-string keys that the request-reading setters below pass to ClientRequest.
     */
    public static final String PGTITLE = "pgtitle";
    public static final String OPTINFO = "info";
    public static final String LPLACE = "legend";
    public static final String NUMBER_IN_ROW = "nrow";
    public static final String NUMBER_GRAPH = "ngraph";
    public static final String REFRESH_RATE = "rr";
    public static final String REFRESH_RATE_RANGE = "rrange";
    public static final String START_STOP = "st";
    public static final String HELP = "help";
    public static final String CHART_DATA_SET = "cs";

    /**
     * Keys used inside a single chart data set value, in the "key=value;key=value" form that main
     * places under "cs".
     */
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

    // Default values.

    public static final String TITLE_DEFAULT = "";
    public static final String OPTINFO_DEFAULT = "";
    public static final String LPLACE_DEFAULT = "bottom";
    public static final int NUM_IN_ROW_DEFAULT = 1;
    public static final int CHART_SIZE_DEFAULT = 150;
    public static final int REFRESH_RATE_DEFAULT = 30;
    /**
     * Twelve multiples of five from 5 to 60, so every entry passes getValidRefreshRate, and
     * REFRESH_RATE_DEFAULT (30) sits at index 5.
     */
    public static final int[] REFRESH_RATE_RANGE_DEFAULT = {5,10,15,20,25,30,35,40,45,50,55,60};
    public static final boolean IS_Start_STOP_TOGGLE_PRESENT_DEFAULT = true;
    public static final String HELP_DEFAULT = "";

    /**
     * Integer codes for graph types; GRAPH_TYPE_DEFAULT uses INT_LINE.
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
    
    public static final int NUMBER_POINTS_LINE_DEFAULT = 25; 
    public static final int NUMBER_POINTS_BAR_DEFAULT = 6; 
    
    public static final String MIN_TH_COLOR_DEFAULT = "darkGray";
    public static final String MAX_TH_COLOR_DEFAULT = "red";
    
    public static final int NUM_MIN_TH_DEFAULT = 0;
    public static final int NUM_MAX_TH_DEFAULT = 0;
    
    
    /**
     * These two labels are not final, so any code can reassign them for all instances.
     */
    public static String LABEL_NUM_MIN_TH = "Number of times value falls below Minimum Threshold for ";
    public static String LABEL_NUM_MAX_TH = "Number of times value exceeds Maximum Threshold for "; 


    /**
     * Default Constructor.
     */

    public GraphingData() {
    }

    // Constructor with Query string parameters for web page control and initialization.

    public GraphingData(ClientRequest req) throws GrapherException {
        // Runs every request-reading setter through setValues; the first failure stops the rest.
        try 
		{
			setValues(req);	
		}
		catch(GrapherException ex)
		{
        	System.out.println("GraphingData: Exception: " + ex.getMessage());
        	// The new exception carries only the message of the caught one, not its stack trace.
        	throw new GrapherException(ex.getMessage());
		}
	}

	public void enableHelpButton(String helpURL) throws GrapherException
	{
		mHelpLink = helpURL;
	}

	/**
	 * Keeps a reference to the caller's array rather than a copy.
	 */
	public void enableRefreshRateRangeComboBox(int[] rrange) throws GrapherException
	{
		mRefreshRateRange = rrange;
	}

	/**
	 * Only sets the flag to true; setStartStopToggle is the only method that can turn it off.
	 */
	public void enableStartStopToggleButton() throws GrapherException
	{
		mIsStartStopTogglePresent = true;
	}

	public int getChartSizeH()
	{
		return mChartSizeH;
	} 

	public int getChartSizeV()
	{
		return mChartSizeV;
	} 

	public boolean getDataPointsOverWrite() throws GrapherException
	{
 		return mDataOverWrite;
	}

	public String getDataSourceName()
	{
		return mDataSourceName;
	}

	public String getDataSourceParam()
	{
		return mDataSourceParam;
	}

	public String getHelpLink()
	{
 		return mHelpLink;
	}

	/**
	 * Returns null until setImageName has been called.
	 */
	public String getImageName() throws GrapherException
	{
		  return mName;

	}


	public String getLegendPlace()
	{
 		return mLegend;
	}

	public int getNumberOfChartsInRow()
	{
 		return mNumInRow;
	}

	public String getOptInfo()
	{
 		return mOptInfo;
	}

	public String getPageTitle()
	{
 		return mPgTitle;
	}

	public String[][] getPointLabels() throws GrapherException
	{
		return mPlabels;
	}

	public boolean getRealTimeDisplay() throws GrapherException
	{
		return mIsRealTimeDisplay;
	}

	public int getRefreshRate()
	{
 		return mRefreshRate;
	}

	public int[] getRefreshRateRange()
	{
 		return mRefreshRateRange;
	}

	public String getTitle()
	{
 		return mTitle;
	}

	/**
	 * Parses the text and accepts it only if it is at least 5 and divisible by 5. For example,
	 * "15" returns 15, while "12" (remainder 2), "3" and "abc" all fail. The GrapherException
	 * thrown inside the try is caught by the outer catch too, so "12" is printed twice and ends up
	 * with the message "Invalid Refresh Rate Invalid Refresh Rate 12".
	 */
	public int getValidRefreshRate(String tmpStr) throws GrapherException
	{
		try
		{
		int refrate = Integer.parseInt(tmpStr);

			if(refrate >= 5)
			{
			int rem = (refrate % 5);
				if( rem == 0)
				{
					return refrate;
				}
				else
				{
					System.out.println("Invalid Refresh Rate " + refrate);
					throw new GrapherException("Invalid Refresh Rate " + refrate);
				}
			}
			else
			{
				System.out.println("Invalid Refresh Rate " + refrate);
				throw new GrapherException("Invalid Refresh Rate " + refrate);
			}
		}
		catch(Exception ex)
		{
			System.out.println("Invalid Refresh Rate " + tmpStr);
			throw new GrapherException("Invalid Refresh Rate " + ex.getMessage());
		}

	}

	/**
	 * Maps 0 to false and every other value to true; for example, 2 gives true here, although
	 * setStartStopToggle rejects 2.
	 */
	public boolean getValidStartStop(int st)
	{

		if(st == 0)
		{
			return false;
		}
		else if(st == 1)
		{
			return true;
		}
		else
		{
			return true;
		}

	}

	public boolean getWriteImageToDisk() throws GrapherException
	{
		return mToDisk;
	}

	public boolean getWriteImageToMemory() throws GrapherException
	{
		return mToMemory;
	}

	public double[][] getXData() throws GrapherException
	{
 		return mXdata;
	}

	public double[][] getYData() throws GrapherException
	{
 		return mYdata;
	}

	/**
	 * Checks only the lower bound. For example, 7 passes here but is rejected by
	 * getValidRefreshRate, which also requires a multiple of five.
	 */
	public boolean isRefreshRateValid(int refRate)
	{
		if(refRate >= 5)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean isStartStopTogglePresent()
	{
 		return mIsStartStopTogglePresent;
	}

	/**
	 * Fills a ClientRequest with two values under the nrow key and one chart data set string under
	 * the cs key.
	 */
	public static void main(String args[]){

	    ClientRequest req = new ClientRequest();
		String[] values = new String[1];
		values[0]="ngraph=3;label=l1, l2  ;color== red;gt=bar,line;minThcolor = black;maxThcolor= darkgray";
		String s1 = "5";
		String s2 = "8";
		String[] s3 = new String[3];
		s3[0] = "l1, l2, l2";
		s3[1] = "l2, l3";
		s3[2] = "l3";

		req.insertKeyValue(NUMBER_IN_ROW,s1);
		req.insertKeyValue(NUMBER_IN_ROW,s2);
		req.insertKeyValue(CHART_DATA_SET,values);
	}

	// Splits the input string on the given delimiters.
	public static String[] parseString(String inputStr, String parseStr) 
	{
	// A null input or a null delimiter set returns null rather than an array.
	String str[] = null;
	  
		if((inputStr == null) || (parseStr == null))
		{
			return str;
		}

	// Each character of parseStr is a separate delimiter and runs of delimiters yield no empty
	// tokens. For example, "200X300" with "X" gives {"200","300"}, while "200x300" gives one token
	// because the match is case-sensitive.
	StringTokenizer tokenizer = new StringTokenizer(inputStr, parseStr);
		int length = tokenizer.countTokens();

		// When the input holds only delimiters, for example ",," with ",", no tokens are found and
		// the whole input is returned as the single element.
		if(length > 0)
		{
			 str = new String[length];	
			 for(int i=0; i< length; i++)
			 {
			 	str[i] = tokenizer.nextToken();
			 }

		}
		else
		{
			 // If no tokens are found, the complete string is returned.
			 str = new String[1];
			 str[0] = inputStr;
		}	
	return str;
	}

/**
 * Linear search for the current rate; a rate missing from the range also returns 0, the same
 * result as a match at the first position. For example, rate 30 in the default range gives 5.
 */
public int refreshRateIndex() {
		for (int i = 0; i < mRefreshRateRange.length; i++) {
			if(mRefreshRate == mRefreshRateRange[i]) {
				return i;
			}
		}
	return 0;
}

 	public void setChartData(ChartDataSet[] data) throws GrapherException
	{
 		mChartingData = data;
	}

/**
 * Builds one ChartDataSet per value under "cs", in request order. Any exception, including one
 * from a ChartDataSet constructor, is rethrown as GrapherException.
 */
public void setChartDataSets(ClientRequest req) throws GrapherException {

	try 
	{
		String[] chartdatasets = req.getValues(CHART_DATA_SET);


		if(chartdatasets != null)
		{
		int numCharts = chartdatasets.length;
		// Initilize the array holding Chart data.

		mChartingData = new ChartDataSet[numCharts];

		for(int i=0; i<numCharts; i++)
		{
			mChartingData[i] = new ChartDataSet(chartdatasets[i]);
		}

		}
		else	// Default chart dataset
		{
			// With no "cs" key, a single ChartDataSet with every property set to its default is
			// used.
			setDefaultChartData();	
		}

	}	
	catch(Exception ex)
	{
		System.out.println("Invalid ChartData " + ex.toString());
		throw new GrapherException("Invalid ChartData " + ex.getMessage());
	}
	
 }

	/**
	 * Reads "size" as vertical X horizontal. For example, "200X300" sets the vertical size to 200
	 * and the horizontal size to 300. Any other shape, an unparsable number or a missing key sets
	 * both to 150, and this method never throws.
	 */
	public void setChartSize(ClientRequest req) throws GrapherException
	{
		try
		{
		String tmpStr = req.getDsn(CHART_SIZE);
			if(tmpStr != null)
			{
			String csize[] = parseString(tmpStr,"X");
				if(csize.length == 2)
				{
				// Both numbers are parsed before either field is assigned, so a bad second number
				// leaves no half-applied size before the catch resets both.
				int tempIntV = Integer.parseInt(csize[0]);
				int tempIntH = Integer.parseInt(csize[1]);
					mChartSizeV = tempIntV;					
					mChartSizeH = tempIntH;					
				}
				else
				{
					mChartSizeV = CHART_SIZE_DEFAULT;
					mChartSizeH = CHART_SIZE_DEFAULT;
				}	
			}
			else
			{
					mChartSizeV = CHART_SIZE_DEFAULT;
					mChartSizeH = CHART_SIZE_DEFAULT;
			}
		}
		catch(Exception ex)
		{
			System.out.println("Invalid Chart size " + ex.toString());
			mChartSizeV = CHART_SIZE_DEFAULT;
			mChartSizeH = CHART_SIZE_DEFAULT;
		}

	}

	public void setChartSizeHorizontal(int chsize) throws GrapherException
	{
  		mChartSizeH = chsize;
	}

	public void setChartSizeVertical(int cvsize) throws GrapherException
	{
  		mChartSizeV = cvsize;
	}

	public void setDataPointsOverWrite(boolean over) throws GrapherException
	{
 		mDataOverWrite = over;
	}

	/**
	 * The data source name is mandatory. A missing key, a null value or a zero-length value
	 * throws, and so does any failure in setDataSourceParam. Each of these surfaces as
	 * GrapherException prefixed "Invalid Data Source ".
	 */
	public void setDataSourceName(ClientRequest req) throws GrapherException
	{
		try
		{
		boolean ifStr = req.isPresent(DATA_SOURCE);
			if(ifStr)
			{
			String tmpStr = req.getDsn(DATA_SOURCE);
				if(tmpStr != null)
				{
				    if(tmpStr.length() != 0) {
					mDataSourceName = tmpStr;	
					// The parameter is read only after a valid name has been stored.
					setDataSourceParam(req);
				    } else {
						throw new GrapherException("Data Source Name is not present. Data Source Name is mandatory");
				}
			} else
			throw new GrapherException("Data Source Name is not present. Data Source Name is mandatory");
			} else {
			throw new GrapherException("Data Source Name is not present. Data Source Name is mandatory");
				}
		}
		catch(Exception ex)
		{
			System.out.println("Exception: setDataSourceName " + ex.toString());
			ex.printStackTrace();
			throw new GrapherException("Invalid Data Source " + ex.getMessage());
		}

	}

	public void setDataSourceName(String dsn) throws GrapherException
	{
 		mDataSourceName = dsn;
	}

	/**
	 * When the "ds" key is absent, mDataSourceParam keeps its previous value, which is null on a
	 * new object.
	 */
	public void setDataSourceParam(ClientRequest req) throws GrapherException
	{
		try
		{
		boolean ifStr = req.isPresent(DATA_SOURCE_PARAM);
			if(ifStr)
			{
			String tmpStr = req.getDsn(DATA_SOURCE_PARAM);
					mDataSourceParam = tmpStr;	
			}
		}
		catch(Exception ex)
		{
			System.out.println("Exception: setDataSourceParam "  + ex.toString());
			throw new GrapherException("Invalid Data Source Parameters" + ex.getMessage());
		}
	}

	public void setDataSourceParam(String ds) throws GrapherException
	{
 		mDataSourceParam = ds;
	}

	/**
	 * Replaces any existing chart data with one ChartDataSet whose properties are each set by its
	 * own default setter.
	 */
	public void setDefaultChartData() {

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

	/**
	 * Resets only the page-level settings; it leaves the page title, data source, chart data and
	 * output flags unchanged and is not called by setValues.
	 */
	public void setDefaultValues() {
		mTitle = TITLE_DEFAULT;
		mLegend = LPLACE_DEFAULT;
		mNumInRow = NUM_IN_ROW_DEFAULT;
   		mChartSizeV = CHART_SIZE_DEFAULT;
   		mChartSizeH = CHART_SIZE_DEFAULT;
		mRefreshRate = REFRESH_RATE_DEFAULT;
		// Assigns the shared static array itself, so writing into the array from
		// getRefreshRateRange would change REFRESH_RATE_RANGE_DEFAULT for every instance.
		mRefreshRateRange = REFRESH_RATE_RANGE_DEFAULT;
		mIsStartStopTogglePresent = IS_Start_STOP_TOGGLE_PRESENT_DEFAULT;
		mHelpLink = HELP_DEFAULT; 
		mOptInfo = OPTINFO_DEFAULT;
	} 

	public void setHelpLink(ClientRequest req) throws GrapherException
	{
		// Only the first value under "help" is used.
		String[] tmpStr = req.getValues(HELP);

		if(tmpStr != null)
		{
			mHelpLink = tmpStr[0];	
		}
		else
		{
			mHelpLink = HELP_DEFAULT;
		}
	}

	public void setHelpLink(String help) throws GrapherException
	{
 		mHelpLink = help;
	}

	public void setImageName(String name) throws GrapherException {
  			mName = name;
	}

	/**
	 * Accepts exactly "bottom" or "left", compared case-sensitively; anything else, or no value,
	 * gives "bottom".
	 */
	public void setLegendPlace(ClientRequest req) throws GrapherException
	{
	String tmpStr = req.getDsn(LPLACE);

		if(tmpStr == null)
		{
			mLegend = LPLACE_DEFAULT;
		}
		else if(tmpStr.equals("bottom") || tmpStr.equals("left"))
		{
			mLegend = tmpStr;
		}
		else
		{
			mLegend = LPLACE_DEFAULT;
		}

	}

	public void setLegendPlace(String lplace) throws GrapherException
	{
 		mLegend = lplace;
	}

	public void setNumberOfChartsInRow(int nrow) throws GrapherException
	{
 		mNumInRow = nrow;
	}

	/**
	 * Never throws despite its signature. A value below 1 throws inside the try, and that
	 * exception is caught locally. For example, "0" prints a message and leaves mNumInRow at 1.
	 */
	public void setNumberOfChartsInRow(ClientRequest req) throws GrapherException
	{

		try
		{
		String tmpStr = req.getDsn(NUMBER_IN_ROW);
			if(tmpStr != null)
			{
			int tempInt = Integer.parseInt(tmpStr);
				if(tempInt >= 1)
				{
					mNumInRow = tempInt;					
				}
				else
				{
					System.out.println("Invalid Number of Charts in a row " + tempInt);
					throw new GrapherException("Invalid Number of Charts in a row " + tempInt);
				}
			}
			else		// Default value.
			{
				mNumInRow = NUM_IN_ROW_DEFAULT;
			}
		}
		catch(Exception ex)
		{
					mNumInRow = NUM_IN_ROW_DEFAULT;
		}

	}

	public void setOptInfo(ClientRequest req) throws GrapherException
	{

	String tmpStr = req.getValue(OPTINFO);

		if(tmpStr == null)
		{
			mOptInfo = OPTINFO_DEFAULT;
		}
		else
		{
			mOptInfo = tmpStr;
		}

	}

	public void setPageTitle(ClientRequest req) throws GrapherException
	{
	String[] tmpStr = req.getValues(PGTITLE);

		if(tmpStr == null)
		{
			// Falls back to OPTINFO_DEFAULT rather than TITLE_DEFAULT; both are the same constant
			// value.
			mPgTitle = OPTINFO_DEFAULT;
		}
		else
		{
			mPgTitle = tmpStr[0];
		}

	}

	public void setPageTitle(String ptitle) throws GrapherException
	{
 		mPgTitle = ptitle;
	}

	public void setPointLabels(String[][] plabels) throws GrapherException
	{
		mPlabels = plabels;
	}

	/**
	 * Only sets the flag; nothing here clears it again.
	 */
	public void setRealTimeDisplay() throws GrapherException
	{
		mIsRealTimeDisplay = true;
	}

	public void setRefreshRate(int rr) throws GrapherException
	{
 		mRefreshRate = rr;
}

	/**
	 * An absent key gives 30, a present key whose first value is null keeps the current rate, and
	 * an invalid value throws.
	 */
	public void setRefreshRate(ClientRequest req) throws GrapherException
	{

		try {
			String tmpStr[] = req.getValues(REFRESH_RATE);

			if(tmpStr != null)
			{
			     if(tmpStr[0] != null) {

					mRefreshRate = getValidRefreshRate(tmpStr[0]);
			     }
			} else {
				mRefreshRate = REFRESH_RATE_DEFAULT;
			}
		} catch(Exception ex) {

			System.out.println("Invalid Refresh Rate " + ex.toString());
			throw new GrapherException("Invalid Refresh Rate " + ex.getMessage());
		}

	}

	/**
	 * Splits the first "rrange" value on commas and validates each trimmed entry. For example,
	 * "10, 20 ,30" gives {10,20,30}. With "10,12", the new array is already assigned when 12
	 * fails, so the field is left as {10,0} and the method throws.
	 */
	public void setRefreshRateRange(ClientRequest req) throws GrapherException
	{
		try
		{
		String[] tmpStr = req.getValues(REFRESH_RATE_RANGE);

			if(tmpStr != null)
			{
			    if(tmpStr[0] != null) {

				String[] rrange = parseString(tmpStr[0],",");
				int length = rrange.length;
				mRefreshRateRange = new int[length];
				
				for(int i=0; i < length; i++) {

				  mRefreshRateRange[i] = getValidRefreshRate(rrange[i].trim());
				}
			}
		}
		else
		{
			mRefreshRateRange = REFRESH_RATE_RANGE_DEFAULT;
		}
	}
	catch(Exception ex)
	{
		System.out.println("Invalid Refresh Rate Range " + ex.toString());
		throw new GrapherException("Invalid Refresh Rate Range " + ex.getMessage());
	}

	int len = mRefreshRateRange.length;

	for(int i=0; i< len; i++)
	{
	}
	
	}

	/**
	 * Accepts only "0" or "1". Other integers and unparsable text throw GrapherException, while an
	 * absent key uses the default of true.
	 */
	public void setStartStopToggle(ClientRequest req) throws GrapherException
	{
	try
	{
		String[] tmpStr = req.getValues(START_STOP);

		if(tmpStr != null)
		{
		    if(tmpStr[0] != null) {
			int tempInt = Integer.parseInt(tmpStr[0]);

			if(tempInt == 0)
			{
				mIsStartStopTogglePresent = false;
			}
			else if(tempInt == 1)
			{
				mIsStartStopTogglePresent = true;
			}
			else
			{
				System.out.println("Invalid Value received for StartStop Toggle " + tempInt);
				throw new GrapherException("Invalid Value for StartStopToggle " + tempInt);
			}

		
		    }

		}
		else
		{
			mIsStartStopTogglePresent = IS_Start_STOP_TOGGLE_PRESENT_DEFAULT;	
		}
	}
	catch(Exception ex)
	{
		System.out.println("Invalid StartStop Toggle " + ex.toString());
		throw new GrapherException("Invalid StartStop Toggle " + ex.getMessage());
	}

	}

	public void setTitle(ClientRequest req) throws GrapherException
	{

	String tmpStr = req.getValue(TITLE);

		if(tmpStr == null)
		{
			mTitle = TITLE_DEFAULT;
		}
		else
		{
			mTitle = tmpStr; 
		}

	}

	/**
	 * Order matters because the first failing setter aborts the rest; for example, a missing data
	 * source name leaves the real-time flag, page title and output flags at their earlier values.
	 * Chart data is built before the data source is checked.
	 */
	public void setValues(ClientRequest req) throws GrapherException {

			setTitle(req);
			setLegendPlace(req);
			setNumberOfChartsInRow (req);
			setChartSize(req);
			setOptInfo(req);
			setRefreshRate(req);
			setRefreshRateRange(req);
			setStartStopToggle(req);
			setHelpLink(req);
			setChartDataSets(req);
			setDataSourceName(req);
			setRealTimeDisplay();
			setPageTitle(req);
			// Always write to disk
			setDataPointsOverWrite(false);
                        // Only the disk flag is changed here; mToMemory keeps whatever value it
                        // had, true by default.
                        setWriteImageToDisk(true);
		    }
		    

	public void setWriteImageToDisk(boolean toDisk) throws GrapherException
	{
 		mToDisk = toDisk;
	}

	public void setWriteImageToMemory(boolean toMemory) throws GrapherException
	{
 		mToMemory = toMemory;
	}

	/**
	 * Keeps the caller's array reference; later changes to the array are seen through getXData.
	 */
	public void setXData(double[][] xdata) throws GrapherException
	{
 		mXdata = xdata;
	}

	public void setYData(double[][] ydata) throws GrapherException
	{
 		mYdata = ydata;
	}


}// End of class
