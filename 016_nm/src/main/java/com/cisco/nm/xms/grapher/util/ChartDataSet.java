/*
 * Holds the settings for a chart of one or more graphs: labels, colors, graph types, axis limits,
 * thresholds, point count and a free info string. The string constructor splits a
 * semicolon-separated list of name:value pairs into mRequestParamList, keyed by lowercased name.
 * setChartData then has each parameterless setter read its own key from that table and fall back
 * to defaults set by initialize. Per-graph arrays take their length from mNumGraphs when
 * initialize runs, so the graph count must be settled first. Failures while parsing the table are
 * printed to standard output and rethrown as GrapherException.
 */
package com.cisco.nm.xms.grapher.util;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * An object built with the no-argument constructor has no request table and null per-graph arrays
 * until initialize runs. The array-based setters write into those arrays, so initialize must come
 * first.
 */
public class ChartDataSet {

    // Instance Variable
    private String[] mLabel      = null;
    private String   mXLabel     = null;
    private String   mYLabel     = null;
    private String   mTitle      = null;
    private String   mLTitle      = null;
    /**
     * One color name per graph, index-aligned with mGraphType and mLabel; initialize fills it with
     * black.
     */
    private String []  mColor     = null;
    /**
     * Codes from 0 to 4 per graph, mapped from type names by setGraphType; getGraphType builds
     * all-zero defaults if it is still null.
     */
    private int []     mGraphType = null;
    /**
     * Defaults to 25; when no np key is given, setDefaultNumberOfPoints may lower it to 6.
     */
    private int        mNumberOfPoints = 25;
    /**
     * mMinY and mMaxY stay at -1 until miny or maxy is parsed or set; setDefaultMinY and
     * setDefaultMaxY put -1 back.
     */
    private double     mMinY=-1;
    private double     mMaxY= -1;
    private String     mOptInfo = null ;
    
    /**
     * Public flags that tell whether a threshold was supplied, since the threshold values
     * otherwise keep -1; a failed parse in setMinThreshold or setMaxThreshold clears the matching
     * flag.
     */
    public boolean   isMinThresholdSet = false;
    public boolean   isMaxThresholdSet = false;
    private double   mMinThreshold = -1 ;
    private String   mMinThresholdColor;
    private double   mMaxThreshold = -1 ;
    private String   mMaxThresholdColor ;
    /**
     * Graph count that sizes mColor, mGraphType, mLabel, mNumMinTh and mNumMaxTh when initialize
     * runs; changing it later does not resize those arrays.
     */
    private int mNumGraphs = 1 ;
    /**
     * Per-graph values limited to 0 or 1 by setNumMinTh and setNumMaxTh; initialize starts them
     * all at 0.
     */
    private int[] mNumMinTh = null;
    private int[] mNumMaxTh = null;
    /**
     * Maps lowercased parameter names to raw value text and is filled only by the string
     * constructor; the parameterless setters look their keys up here. When a name repeats, the
     * last value wins.
     */
    Hashtable mRequestParamList;
    
	//All Index are zero based
	//Graph types: 0 = line, 1 = bar, 2 = pie, 3 = stackbar, 4 = area


    // ChartDataSet
    public ChartDataSet () {
    }

    /**
     * A null argument skips parsing and applies single-graph defaults. Any failure, including a
     * GrapherException from a setter, is caught below and rethrown with an "Invalid ChartData"
     * prefix.
     */
    public ChartDataSet (String chartdata) throws GrapherException { 
		mRequestParamList = new Hashtable();
		String tmpStr ;
		
		try {

		    // Value Not Set For Chart Data
			if (chartdata == null) {
				setDefaultValuesForChartData();
				return;
			}
			
			// Each element is expected to be one name:value pair, for example "ngraph:2".
			String [] chartData = GraphingData.parseString(chartdata,";");
			
			int numOfChartAttrs = chartData.length;
		    StringTokenizer t2 ;
			
			for (int j = 0 ; j < numOfChartAttrs; j ++) {
				t2 = new StringTokenizer(chartData[j],":");
				
				// A pair needs text on both sides of a colon, so "title:" or an element with no
				// colon is rejected.
				if (t2.countTokens() < 2) {
					System.out.println("Invalid ChartData: Number of taken for chartdata name, value pair list is less than 2");	
					throw new GrapherException("Invalid ChartData");
				}

				tmpStr = t2.nextToken();
				if (tmpStr != null) {
					tmpStr = tmpStr.trim();
					String  name = tmpStr.toLowerCase();
					// nextToken with an empty delimiter set returns the rest of the element,
					// starting at the colon that ended the name, and substring(1) drops that
					// colon. So "title: A:B" gives the value " A:B", keeping later colons and the
					// leading space; the numeric setters remove that space with trim.
					String value = t2.nextToken("").substring(1);
					
					if (name == null || value == null) {
						System.out.println("Null Value for ChartData: name = " + name + " value = " + value);	
						throw new GrapherException("Invalid ChartData: name = " + name + " value = " + value);
					}
					
					mRequestParamList.put(name,value);
				}
			}
			// Runs only after every pair is stored, because setChartData reads the keys in a fixed
			// order.
			setChartData();
			return;
		} catch (Exception ex) {	
			System.out.println("Invalid ChartData "+ex.toString());	
			throw new GrapherException("Invalid ChartData "+ex.getMessage());	
		}
	}

    public void enableNumberOfTimesAboveMaxThreshold (boolean[] bool) throws GrapherException {
		
    }
    

    public void enableNumberOfTimesBelowMinThreshold (boolean[] bool) throws GrapherException {
    }
    
	
    public String[] getColor () {
        return mColor;
    }

    /**
     * On first use with no type array, builds all-line defaults sized from the current mNumGraphs.
     */
    public int[] getGraphType () {
		if (mGraphType == null) {
			setDefaultGraphType();
		}
        return mGraphType;
    }

    public String[] getLabel () {
        return mLabel;
    } 

    /**
     * Stores an empty string on first read when no legend title was set, so this getter never
     * returns null.
     */
    public String getLegendTitle () {
        if (mLTitle == null)
            mLTitle = "";
        return mLTitle;
    }

    public double getMaxThreshold () {
        return mMaxThreshold;
    }

    public String getMaxThresholdColor () {
        return mMaxThresholdColor;
    }

    public double getMaxY () {
        return mMaxY;
    }

    public double getMinThreshold () {
        return mMinThreshold;
    }

    public String  getMinThresholdColor () {
        return mMinThresholdColor;
    }

    public double getMinY () {
        return mMinY;
    }

    /**
     * Stores the flag read back by getThreeDimension.
     */
    public void hasThreeDimension(boolean b) throws GrapherException {
        mThreeDimension = b;
    }

    public boolean getThreeDimension() throws GrapherException {
        return mThreeDimension;
    }

    public int getNumGraphs () {
        return mNumGraphs;
    }

    /**
     * Returns the stored array itself, so writes by the caller change this object.
     */
    public int[] getNumMinTh () {
        return mNumMinTh;
    }

    public int getNumberOfPoints() {
        return mNumberOfPoints;
    }

    public String getOptInfo() {
        return mOptInfo;
    }


    public String getTitle () {
        return mTitle;
    }

    public String getXAxisLabel () {
        return mXLabel;
    }

    public String getYAxisLabel () {
        return mYLabel;
    }

	/**
	 * Rebuilds every per-graph array at the current mNumGraphs length and resets both threshold
	 * colors, discarding earlier per-graph settings. Number of points, axis limits and threshold
	 * values are left alone.
	 */
	public void initialize () {
        setDefaultLabel();
        setDefaultColor();
        setDefaultGraphType() ;
        setDefaultMinThresholdColor();
        setDefaultMaxThresholdColor();
        setDefaultNumMinTh();
        setDefaultNumMaxTh();
    }
	
	/**
	 * Returns true for the thirteen listed names in any letter case and otherwise throws
	 * GrapherException, so it never returns false. A null color also ends in that exception
	 * through the catch.
	 */
	public boolean isColorValid (String color) throws GrapherException {
		//black,blue,cyan,darkGray,gray,green,lightGray,magenta,orange,pink,red,white,yellow. 

		try {
			if (   (color.equalsIgnoreCase("black")) 
                   || (color.equalsIgnoreCase("blue")) 
                   || (color.equalsIgnoreCase("cyan")) 
                   || (color.equalsIgnoreCase("darkGray")) 
                   || (color.equalsIgnoreCase("gray")) 
                   || (color.equalsIgnoreCase("green")) 
                   || (color.equalsIgnoreCase("lightGray")) 
                   || (color.equalsIgnoreCase("magenta")) 
                   || (color.equalsIgnoreCase("orange")) 
                   || (color.equalsIgnoreCase("pink")) 
                   || (color.equalsIgnoreCase("red")) 
                   || (color.equalsIgnoreCase("white")) 
                   || (color.equalsIgnoreCase("yellow")) )
				return true;
			else {
				throw new GrapherException("Invalid Color "+color);
			}
				
		} catch (Exception e) {
  			// The throw above lands here too, so an unknown name prints this line and is thrown
  			// again with the same message.
  			System.out.println("IsValidColor: Exception: color "+ color);
			throw new GrapherException("Invalid Color "+color);
		}
	}
    
	/**
	 * Order matters. The graph count must be read before initialize sizes the arrays, and
	 * initialize must come before the setters that write into them. setGraphType must come before
	 * setNumberOfPoints, whose default depends on whether any graph is a bar chart. On a repeat
	 * call, keys missing from the table leave title, axis labels, axis limits and thresholds as
	 * they were.
	 */
	public void setChartData () throws GrapherException {
	    setNumGraphs();
		initialize();
	    setLabel();
        setTitle();
        setXAxisLabel();
        setYAxisLabel();
        setColor();
        setGraphType();
        setNumberOfPoints();
        setMinY();
        setMaxY();
        setMinThreshold();
        setMaxThreshold();
        setMinThresholdColor();
        setMaxThresholdColor();
        setNumMinTh();
        setNumMaxTh();
        setOptInfo();
	}	
	
    /**
     * Reads the comma-separated color key, where entry i colors graph i. With three graphs, "red,
     * blue" gives red, blue and the black default. Names are trimmed and lowercased but not passed
     * to isColorValid, and more names than graphs are rejected.
     */
    public void setColor () throws GrapherException {

		String tColor;
		String [] color;
		int numColor;
		
		try {
			String tmpStr =(String) mRequestParamList.get("color");

			if(tmpStr != null) {
				color = GraphingData.parseString(tmpStr,",");
				numColor = color.length;

				if (numColor > mNumGraphs)
					throw new GrapherException("Invalid Number of Colors");
				for (int i = 0; i < numColor; i++) {
					if(color[i] != null) { 
						tColor = color[i].trim();

						mColor[i] = tColor.toLowerCase();
					}
				}
			}

		} catch (Exception ex) {	
			System.out.println("Invalid Color "+ex.toString());	
			throw new GrapherException("Invalid Color "+ex.getMessage());	
		}
	}

	/**
	 * Follows the same rules as the parameterless form, taking the names from the array. A null
	 * array fails inside the try and is reported as GrapherException. mColor must already exist,
	 * so initialize has to have run.
	 */
	public void setColor (String [] color) throws GrapherException {

		String tColor;
		int numColor;
		
		try {
            numColor = color.length;

            if (numColor > mNumGraphs)
                    throw new GrapherException("Invalid Number of Colors");
  		   	for (int i = 0; i < numColor; i++) {
                if(color[i] != null) { 
                    tColor = color[i].trim();
                    
                    mColor[i] = tColor.toLowerCase();
    		    }
		    }
				
		} catch (Exception ex) {	
			System.out.println("Invalid Color "+ex.toString());	
			throw new GrapherException("Invalid Color "+ex.getMessage());	
		}

    }
    
	/**
	 * Replaces mColor with a new array holding black for each graph.
	 */
	public void setDefaultColor () {

        mColor = new String[mNumGraphs];

		for( int i = 0 ; i < mNumGraphs ; i++) {
            mColor[i] = BLACK;
		}
	}
	
	public void setDefaultGraphType () {
            mGraphType = new int[mNumGraphs];
	        for( int i = 0 ; i < mNumGraphs ; i++) {
	            this.mGraphType[i] = 0;
	        }
	}

	public void setDefaultLabel () {
            mLabel = new String[mNumGraphs];
	        for( int i = 0 ; i < mNumGraphs ; i++) {
			mLabel[i] = "Graph";
		}
	}

	public void setDefaultMaxThresholdColor () {
		mMaxThresholdColor = RED;
	}

	public void setDefaultMaxY () {
		mMaxY = -1;
	}
	
    public void setDefaultMinThresholdColor () {
          mMinThresholdColor = DARK_GRAY;
    }
   
    public void setDefaultMinY () {
		mMinY = -1;
	}
	
	public void setDefaultNumGraphs () {
		mNumGraphs = 1;
	}

	public void setDefaultNumMaxTh () {
        mNumMaxTh = new int[mNumGraphs];
	    for( int i = 0 ; i < mNumGraphs ; i++) {
			mNumMaxTh[i] = 0;
		}
	}

	public void setDefaultNumMinTh () {
        mNumMinTh = new int[mNumGraphs];
	    for( int i = 0 ; i < mNumGraphs ; i++) {
			mNumMinTh[i] = 0;
		}
	}

	/**
	 * Needs mGraphType to hold at least mNumGraphs entries. With types {line, bar}, it finds code
	 * 1 at index 1 and sets 6; with all lines it keeps 25.
	 */
	public void setDefaultNumberOfPoints () {	    
        mNumberOfPoints = 25;
        // Fewer points when any graph is a bar chart
        for (int i = 0; i < mNumGraphs ; i++){
            if(mGraphType[i] == 1){
                mNumberOfPoints = 6;
                break;
            }
        }
	}

	/**
	 * Used when no chart string is given: one graph with default arrays, while other fields keep
	 * their initial values, such as 25 points and a null title. mOptInfo stays null on this path,
	 * whereas parsing turns a missing info key into an empty string.
	 */
	public void setDefaultValuesForChartData () {
		setDefaultNumGraphs();
		initialize();
    }
    
	/**
	 * Maps each comma-separated name from the gt key, compared without case, to its code; for
	 * example, "bar, pie" gives 1 and 2. Positions past the list keep their earlier codes, which
	 * are 0 after initialize. An unknown name or more names than graphs throws.
	 */
	public void setGraphType () throws GrapherException {
		
		String gType;
		String [] gValue;
		int 	  numGts;
		
		try {
			String tmpStr =(String) mRequestParamList.get("gt");
			if(tmpStr != null) {
				gValue = GraphingData.parseString(tmpStr,",");
			
            	numGts = gValue.length;
            	
            	if (numGts > mNumGraphs)
                	throw new GrapherException("Invalid Number of Graph Types");
                	
            	for (int i = 0; i < numGts; i++) {
	       		    if(gValue[i]!= null) {             		   		
					gType = gValue[i].trim();
					
                    if (gType.equalsIgnoreCase(LINE_CHART)){          
		                this.mGraphType[i] = 0; 
                    }
                    else if (gType.equalsIgnoreCase(BAR_CHART)){                              
		                this.mGraphType[i] = 1;        
                    }
                    else if (gType.equalsIgnoreCase(PIE_CHART)){   
                        this.mGraphType[i] = 2;
                    }
                    else if (gType.equalsIgnoreCase(STACKBAR_CHART)){   
                        this.mGraphType[i] = 3;
                    } 
                    else if (gType.equalsIgnoreCase(AREA_CHART)){
                        this.mGraphType[i] = 4;
                    }
                    else {
                        System.out.println("Invalid Graph Type "+gType);  
	                	throw new GrapherException("Invalid Graph Type "+gType); 
                    }       			
       		    }
	       	}
			}
		} catch (Exception ex) {	
			System.out.println("Invalid GraphType "+ex.toString());	
			throw new GrapherException("Invalid GraphType "+ex.getMessage());	
		}
	}

	/**
	 * This form has no catch, so a null array gives a NullPointerException rather than
	 * GrapherException. It also resets positions past the list to 0: with three graphs, {"pie"}
	 * yields {2, 0, 0}. Null entries keep their previous code.
	 */
	public void setGraphType (String[] graphType) throws GrapherException {
		
		int numGts;
		
		numGts = graphType.length;

        if (numGts > mNumGraphs)
            throw new GrapherException("Invalid Number of Graph Types");
        
        String gType;
        
        for (int i = 0; i < numGts; i++) {
   		    if(graphType[i]!= null) {
				gType = graphType[i].trim();

                if (gType. equalsIgnoreCase(LINE_CHART)){          
	                this.mGraphType[i] = 0; 
                }
                else if (gType. equalsIgnoreCase(BAR_CHART)){                              
	                this.mGraphType[i] = 1;        
                }
                else if (gType. equalsIgnoreCase(PIE_CHART)){   
                    this.mGraphType[i] = 2;
                }
                else if (gType. equalsIgnoreCase(STACKBAR_CHART)){   
                    this.mGraphType[i] = 3;
                } 
                else if (gType. equalsIgnoreCase(AREA_CHART)){
                    this.mGraphType[i] = 4;
                }
                else {
                    System.out.println("Invalid Graph Type "+gType);  
                	throw new GrapherException("Invalid Graph Type "+gType); 
                }       			
   		    }
       	}

        if (numGts < mNumGraphs) {
	        for( int i = numGts ; i < mNumGraphs ; i++) {
	            this.mGraphType[i] = 0;
		    }
        }
	}	

	/**
	 * Copies the comma-separated labels into mLabel in order, without a count check. A label
	 * beyond mNumGraphs hits the array bound, and the catch reports that as GrapherException.
	 */
	public void setLabel () throws GrapherException  {
	    	
	    String [] label;
	    int length=0;
	    
		try {
			String tmpStr =(String) mRequestParamList.get("label");
			
			if (tmpStr != null) {
				label = GraphingData.parseString(tmpStr,",");
				
    			length = label.length;

			    		    
	    		for( int i = 0 ; i < length; i++) {
			    mLabel[i] = label[i] ;
                }
        	}	
		} catch (Exception ex) {	
			System.out.println("Invalid Label "+ex.toString());	
			throw new GrapherException("Invalid Label "+ex.getMessage());	
		}
	}

	/**
	 * Has no catch, so more labels than graphs raises ArrayIndexOutOfBoundsException directly;
	 * null entries are copied as null.
	 */
	public void setLabel (String[] label) throws GrapherException  {
	    	
		int length;
    	    
		length = label.length;

		for( int i = 0 ; i < length; i++) {
			mLabel[i] = label[i] ;
		}
	}	    


    public void setLegendTitle (String ltitle) throws GrapherException {
    
		mLTitle = ltitle;
    }
     
	/**
	 * Parses the maxth key as a double and marks the threshold as set. A missing key leaves both
	 * value and flag untouched, and a malformed number clears the flag before the rethrow.
	 */
	public void setMaxThreshold () throws GrapherException {
	
		String tmpStr;
		
		double maxth;
		String maxTh;

		try {			
			tmpStr =(String) mRequestParamList.get("maxth");
        	if(tmpStr != null) {
				maxTh = tmpStr.trim();
            	if(maxTh != null) {	
                    maxth = (Double.parseDouble(maxTh));
            		mMaxThreshold = maxth;
            		isMaxThresholdSet = true;
                }
			}
			
		} catch (Exception ex) {	
			System.out.println("Invalid Maximum Threshold "+ex.toString());
			isMaxThresholdSet = false;
			throw new GrapherException("Invalid Maximum Threshold "+ex.getMessage());	
		}
	}
	
   /**
    * Also supplies the red default color when none exists yet, as after the no-argument
    * constructor.
    */
   public void setMaxThreshold (double maxth) throws GrapherException {
                mMaxThreshold = maxth;
                isMaxThresholdSet = true;
		if (mMaxThresholdColor == null)
			mMaxThresholdColor = RED;
   }
   
   
   /**
    * Unlike setColor, the name is checked with isColorValid, so an unlisted color throws. The
    * stored name is lowercased, so darkGray is kept as darkgray, while the defaults keep their
    * mixed-case constants.
    */
   public void setMaxThresholdColor () throws GrapherException {
		String tmpStr;
		String maxThColor = null ;
		
		try {
			tmpStr =(String) mRequestParamList.get("maxthcolor");
                     
                        
			if(tmpStr != null) {
				maxThColor = tmpStr.trim();
           			if(maxThColor != null) {	
					String maxColor = maxThColor.toLowerCase();
					if ( isColorValid(maxColor))
						mMaxThresholdColor = maxColor;
				}	 	
			}			
		} catch (Exception ex) {	
			System.out.println("Invalid Maximum Threshold Color"+ex.toString());	
			throw new GrapherException("Invalid Maximum Threshold Color"+ex.getMessage());	
		}

	}

   /**
    * Stores the trimmed, lowercased name without the isColorValid check; a null argument fails at
    * trim with NullPointerException.
    */
   public void setMaxThresholdColor (String Color) throws GrapherException {
		String ThColor;
		ThColor = Color.trim();
		
	   	if(ThColor != null) {
	   		String maxThColor = ThColor.toLowerCase();
	   		mMaxThresholdColor = maxThColor ;
	   	}
   }
    
	/**
	 * Parses the maxy key with Double.parseDouble after trimming, so "maxy: 100" yields 100.0. A
	 * missing key keeps the current value, which is -1 by default.
	 */
	public void setMaxY ()  throws GrapherException {
	
		String tmpStr;
        String maxY;
        double maxy;

		try {
			tmpStr =(String) mRequestParamList.get("maxy");
            if (tmpStr != null) {
				maxY = tmpStr.trim();
            	if(maxY  != null ) {
                    maxy = (Double.parseDouble(maxY));
                	mMaxY = maxy;
                }
			}
		} catch (Exception ex) {	
			System.out.println("Invalid MAX_Y "+ex.toString());	
			throw new GrapherException("Invalid MAX_Y "+ex.getMessage());	
		}
	}

	public void setMaxY (double maxy) throws GrapherException {
		mMaxY = maxy;
	}
	
    /**
     * Mirrors setMaxThreshold for the minth key and isMinThresholdSet.
     */
    public void setMinThreshold () throws GrapherException {

        String tmpStr;
        String minTh;
        double minth;

		try {
			tmpStr =(String) mRequestParamList.get("minth");
            if (tmpStr != null) {
			    minTh = tmpStr.trim();
            	if(minTh  != null) {
				    minth = (Double.parseDouble(minTh));
        			mMinThreshold = minth;
        			isMinThresholdSet = true;
                }
			}	
		} catch (Exception ex) {	
			System.out.println("Invalid Minimum Threshold "+ex.toString());
			isMinThresholdSet = false;
			throw new GrapherException("Invalid Minimum Threshold "+ex.getMessage());
		}
    }
    
   /**
    * Falls back to the dark gray default color if none is set yet.
    */
   public void setMinThreshold (double minth) throws GrapherException {
                mMinThreshold = minth;
                isMinThresholdSet = true;
		if (mMinThresholdColor == null)
			mMinThresholdColor = DARK_GRAY;
   }

   
    /**
     * Mirrors setMaxThresholdColor for the minthcolor key, validating the name before storing it
     * lowercased.
     */
    public void setMinThresholdColor () throws GrapherException {
		String tmpStr;
		String minThColor ;
		
		try {
			tmpStr =(String) mRequestParamList.get("minthcolor");
			if(tmpStr  != null) {
				minThColor = tmpStr.trim();
           			if (minThColor!= null) {	
					String minColor = minThColor.toLowerCase();
					if ( isColorValid(minColor))
						mMinThresholdColor = minColor;
				}
			}	
			
		} catch (Exception ex) {	
			System.out.println("Invalid Minimum Threshold Color"+ex.toString());	
			throw new GrapherException("Invalid Minimum Threshold Color"+ex.getMessage());	
		}

	}

   /**
    * Like setMaxThresholdColor(String): no validation, and null input fails at trim.
    */
   public void setMinThresholdColor (String Color) throws GrapherException {
		String ThColor;
		ThColor = Color.trim();
		
	   	if(ThColor != null) {
	   		String minThColor = ThColor.toLowerCase();
	   		mMinThresholdColor = minThColor ;
	   	}
   }

    /**
     * Parses miny the same way setMaxY parses maxy, keeping the current value when the key is
     * missing.
     */
    public void setMinY () throws GrapherException {
		
		String tmpStr;
		double miny;
	    String minY;

		try {
			tmpStr =(String) mRequestParamList.get("miny");
			if(tmpStr != null) {
				minY = tmpStr.trim();
                if(minY  != null) {
                    miny = (Double.parseDouble(minY));
                    mMinY = miny;
                }		
			}
		} catch (Exception ex) {	
			System.out.println("Invalid MIN_Y "+ex.toString());	
			throw new GrapherException("Invalid MIN_Y "+ex.getMessage());	
		}
	}

	public void setMinY (double miny) throws GrapherException {
			mMinY = miny;
	}
	
    /**
     * Must run before initialize, whose arrays take their length from mNumGraphs. A value below 1
     * or a non-integer is rejected. With no ngraph key, the count returns to 1 even if it was
     * changed earlier.
     */
    public void setNumGraphs ()  throws GrapherException {

		String  tmpStr;
		int     tempInt ;
		
		try {
			tmpStr =(String) mRequestParamList.get("ngraph");
			if (tmpStr != null ) {
                tempInt = Integer.parseInt(tmpStr.trim());
                if (tempInt < 1) {
                    System.out.println("Invalid Number of Graphs "+tempInt);
                    throw new GrapherException("Invalid Number of Graphs "+tempInt);
                }
                else             	
                    mNumGraphs =tempInt;
			}
			else
			{  
				setDefaultNumGraphs();
			}
			return;		
		} catch (Exception ex) {	
			System.out.println("Invalid NUMBER_GRAPH "+ex.toString());	
			throw new GrapherException("Invalid Number of Graphs "+ex.getMessage());	
		}
	}

	/**
	 * Reads nummaxth as a comma list with one entry per graph, each 0 or 1. For example, "1,0"
	 * sets graph 0 to 1 and graph 1 to 0, while 2 or a non-number throws. Entries past the list
	 * keep their current values.
	 */
	public void setNumMaxTh () throws GrapherException {
	
		int     tmpInt, length;
		String  tmpStr;
		String  numMaxTh;
		String [] nummax;
		
		try {
			numMaxTh =(String) mRequestParamList.get("nummaxth");
			if (numMaxTh != null) {
                nummax = GraphingData.parseString(numMaxTh,",");     
                length = nummax.length;

                if (length > mNumGraphs)
                    throw new GrapherException("Invalid Number of numMaxThs");

	    		for( int i = 0 ; i < length; i++) {
                    
                	if(nummax[i] != null) { 
                   		tmpStr = nummax[i].trim();
                   		tmpInt = Integer.parseInt(tmpStr);
                   		if(tmpInt ==0 || tmpInt == 1)
                           mNumMaxTh[i] = tmpInt;
                       else {
                		    System.out.println("Invalid NumMaxTh "+tmpInt);  
	                		throw new GrapherException("Invalid NumMaxTh "+tmpInt); 
                       }       			
                    }		
                }
            }	
		} catch (Exception ex) {	
			System.out.println("Invalid NumMaxTh "+ex.toString());	
			throw new GrapherException("Invalid NumMaxTh "+ex.getMessage());	
		}
	}

	/**
	 * Applies the same rules as setNumMaxTh to the numminth key and mNumMinTh.
	 */
	public void setNumMinTh () throws GrapherException {
	
		int     tmpInt, length;
		String  tmpStr;
		String  numMinTh;
		String [] nummin;	
		
		try {
			numMinTh =(String) mRequestParamList.get("numminth");

			if (numMinTh != null) {
                nummin = GraphingData.parseString(numMinTh,",");     
                length = nummin.length;

                if (length > mNumGraphs)
                    throw new GrapherException("Invalid Number of numMinThs");

	    		for( int i = 0 ; i < length; i++) {
                	if(nummin[i] != null) { 
                   		tmpStr = nummin[i].trim();
                   		tmpInt = Integer.parseInt(tmpStr);
                   		if(tmpInt ==0 || tmpInt == 1)
                           mNumMinTh[i] = tmpInt;
                       else {
                		    System.out.println("Invalid NumMinTh "+tmpInt);  
	                		throw new GrapherException("Invalid NumMinTh "+tmpInt); 
                       }       			
                    }		
                }	
			}	
		} catch (Exception ex) {	
			System.out.println("Invalid NumMinTh "+ex.toString());	
			throw new GrapherException("Invalid NumMinTh "+ex.getMessage());	
		}
	}


	/**
	 * Accepts zero, unlike setNumGraphs, which needs at least 1. The arrays are not resized here,
	 * so initialize must run before the per-graph setters check against, and write by, the new
	 * count.
	 */
	public void setNumberOfGraphs (int numGraphs) throws GrapherException {
			
		if (numGraphs < 0)
			throw new GrapherException("Invalid Number of Graphs "+numGraphs);
		else 
			mNumGraphs = numGraphs;
	}

	/**
	 * A given np must be an integer of at least 1. Without the key, the default is recomputed from
	 * the graph types, so this must follow setGraphType.
	 */
	public void setNumberOfPoints () throws GrapherException {
	
		String nPoints;
		String numPoints;
		int numPts;
		
		try {
			nPoints = (String) mRequestParamList.get("np");
			
			if(nPoints != null) {
				numPoints = nPoints.trim();
            	if(numPoints != null) {
                	numPts = Integer.parseInt(numPoints);
		    
		            if (numPts < 1) {
				        throw new GrapherException("Invalid Number Of Points "+numPts);
                    }
			        else
				        mNumberOfPoints = numPts;
                }
			}
			else
			{  
				setDefaultNumberOfPoints();
			}
			return;					
		} catch (Exception ex) {	
			System.out.println("Exception: "+ex.toString());	
			throw new GrapherException("Invalid Number of Points "+ex.getMessage());	
		}
		
	}
	
	/**
	 * Enforces the same lower bound of 1 as the parsed form and prints the requested value.
	 */
	public void setNumberOfPoints (int np) throws GrapherException {
    		System.out.println("seeting number of points : "+np);
            if (np < 1)
			    throw new GrapherException("Invalid Number of Points "+np);
		    else
		        mNumberOfPoints = np;
	}


    /**
     * Turns a missing info key into an empty string, so after parsing getOptInfo does not return
     * null.
     */
    public void setOptInfo () throws GrapherException {

	    String tmpStr = (String) mRequestParamList.get("info");
	    if (tmpStr == null)
		    mOptInfo = "";
	    else
	      	mOptInfo = tmpStr;	
	}

    public void setOptInfo (String info) throws GrapherException {

		mOptInfo = info;
	}
       
    /**
     * A missing title key leaves mTitle unchanged, which is null unless it was set before.
     */
    public void setTitle () throws GrapherException {

		try {
			String title =(String) mRequestParamList.get("title");
			if (title != null)		
		  		mTitle = title; 
		} catch (Exception ex) {	
			System.out.println("Invalid Title "+ex.toString());	
			throw new GrapherException("Invalid Title "+ex.getMessage());	
		}
	}
    /**
     * Ignores null, so this cannot clear a title.
     */
    public void setTitle (String title) throws GrapherException {

		if (title != null)
		  	mTitle = title;
	}

    /**
     * As with setTitle, a missing xlabel key keeps the current value.
     */
    public void setXAxisLabel () throws GrapherException {
		
		try { 
			String labelValue = (String) mRequestParamList.get("xlabel");
			if (labelValue != null)
		    	mXLabel = labelValue; 
		} catch (Exception ex) {	
			System.out.println("Invalid X-Axis Label "+ex.toString());	
			throw new GrapherException("Invalid Label "+ex.getMessage());	
		}
	}

    public void setXAxisLabel (String label) throws GrapherException {
		
		try { 			
			if (label != null)
				mXLabel = label; 
		} catch (Exception ex) {	
			System.out.println("Invalid X-Axis Label "+ex.toString());	
			throw new GrapherException("Invalid Label "+ex.getMessage());	
		}
	}

    /**
     * As with setXAxisLabel, a missing ylabel key keeps the current value.
     */
    public void setYAxisLabel () throws GrapherException {

		try {					
			String labelValue = (String) mRequestParamList.get("ylabel");
			if (labelValue != null)
		  		mYLabel = labelValue; 
		} catch (Exception ex) {	
			System.out.println("Invalid Y-Axis Label "+ex.toString());	
			throw new GrapherException("Invalid Label "+ex.getMessage());	
		}
	}

    public void setYAxisLabel (String label) throws GrapherException {

		try {					
			if (label != null)
		  		mYLabel = label; 
		} catch (Exception ex) {	
			System.out.println("Invalid Y-Axis Label "+ex.toString());	
			throw new GrapherException("Invalid Label "+ex.getMessage());	
		}
	}


    /**
     * Starts as true; only hasThreeDimension changes it.
     */
    private boolean mThreeDimension = true;

    //----- Static Fields.
    final private static String AREA_CHART  = "AREA";
    /**
     * These names, together with AREA_CHART above, are compared without case in both setGraphType
     * forms, so "line" and "LINE" both map to code 0.
     */
    final private static String BAR_CHART   = "BAR";
    final private static String LINE_CHART  = "LINE";
    final private static String PIE_CHART   = "PIE";
    final private static String STACKBAR_CHART = "STACKBAR";
    /**
     * Default color names: red for the maximum threshold, darkGray for the minimum threshold and
     * black for each graph.
     */
    final private static String RED         = "red";
    final private static String DARK_GRAY   = "darkGray";
    final private static String BLACK       = "black";

}
