/*
 * Parses a list of name:value chart settings, split with parseString on ';', into a table keyed by
 * lowercase name, then turns each known key into a typed, checked field that chart code reads
 * through getters. The string constructor fills the table and runs setChartData. That method first
 * fixes the graph count, then has initialize allocate the per-graph arrays with defaults, and only
 * then lets each attribute setter overwrite entries from the table. Callers may skip the table and
 * use the setters that take values directly. Parse and range failures in the table-driven setters
 * come out as GrapherException, with the inner message appended to a prefix for that field.
 */
package com.cisco.nm.xms.grapher.util;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class ChartDataSet {
  /**
   * Maps attribute name (trimmed, lowercased) to its raw value text, as parsed by the string
   * constructor; a later duplicate name replaces the earlier value. The no-argument constructor
   * leaves it null, so the setters that read it then fail.
   */
  Hashtable mRequestParamList;

  /**
   * Used to extract the chartData from the request without any conversion.
   * Returns the chartData in the following format Key -> Attribute name
   * Values -> Chart attribute value
   */

  public ChartDataSet() {
  }

  /**
   * Each piece must yield at least two ':'-separated tokens, so 'np:10' passes while 'np' or 'np:'
   * throw. A null string skips parsing and applies defaults only. Every exception inside,
   * including the GrapherExceptions of the setters, is rewrapped with the prefix "Invalid
   * ChartData ".
   */
  public ChartDataSet(String chartingData) throws GrapherException {
    String tmpStr = null;
    String value = null;
    String name = null;
    
    mRequestParamList = new Hashtable();

    try {
      if (chartingData != null) {
        String chartData[] = GraphingData.parseString(chartingData, ";");
        int numOfChartAttrs = chartData.length;
        for (int j = 0; j < numOfChartAttrs; j++) {
          StringTokenizer tokenizer = new StringTokenizer(chartData[j], ":");
          if (tokenizer.countTokens() < 2) {
            throw new GrapherException("Invalid ChartData");
          } else {
            tmpStr = tokenizer.nextToken();

            if (tmpStr != null) {
              String tempStr = tmpStr.trim();
              name = tempStr.toLowerCase();
              // nextToken("") drops all delimiters and returns the rest of the piece starting at
              // the ':' after the name, which substring(1) removes; for "title: CPU: load" the
              // name is "title" and the value is " CPU: load", inner colons and leading space
              // kept.
              value = tokenizer.nextToken("").substring(1);
             
              if (name != null && value != null) {
                mRequestParamList.put(name, value);
              } else {
                throw new GrapherException("Invalid ChartData: name = "+name+" value = "+value);
              }
            }
          }
        }
        // Runs only after every pair is stored, since the setters look their keys up in the table.
        setChartData();
      } else {
        setDefaultValuesForChartData();
      }
    } catch (Exception ex) {
      // For example, np:abc surfaces as "Invalid ChartData Invalid Number of Points For input
      // string: "abc"".
      throw new GrapherException("Invalid ChartData " + ex.getMessage());
    }
  }

  public String[] getLabel() {
    return mLabel;
  }

  /**
   * Splits the 'label' value on ',' via parseString and copies entries over the defaults by
   * position; graphs past the last given label keep "Graph". More labels than mLabel holds raise
   * an index error, rewrapped as "Invalid Label ...". Needs initialize to have allocated mLabel
   * first.
   */
  public void setLabel() throws GrapherException {
    try {
      // 1. Retrieve attribute - mRequestParamList.get("label");
      String labelValue = (String) mRequestParamList.get("label");

      if (labelValue != null) {
        String label[] = GraphingData.parseString(labelValue, ",");
        int length = 0;
        length = label.length;
        for (int i = 0; i < length; i++) {
          mLabel[i] = label[i];
        }
      }
    } catch (Exception ex) {
      throw new GrapherException("Invalid Label " + ex.getMessage());
    }

    for (int i = 0; i < mNumGraphs; i++) {
    }
  }

  /**
   * Sizes mLabel from the current graph count, so mNumGraphs must be settled before this runs; any
   * earlier labels are discarded.
   */
  public void setDefaultLabel() {
    mLabel = new String[mNumGraphs];
    for (int i = 0; i < mNumGraphs; i++)
    {
      mLabel[i] = "Graph";
    }

  }

  public String[] getColor() {
    return mColor;
  }

  /**
   * Colors are only trimmed and lowercased, not checked with isColorValid. More colors than graphs
   * throw; with ngraph 3 and color 'Red,Blue' the entries become red, blue, black.
   */
  public void setColor() throws GrapherException {
    try {
      // 1. Retrieve attribute - mRequestParamList.get("color");
      String colorValue = (String) mRequestParamList.get("color");
      if (colorValue != null) {
        String color[] = GraphingData.parseString(colorValue, ",");
        // 2. Check if NumGraphs == numColor . If > throw Exception. If < set
        // remaining to black
        int numColor = color.length;
        if (numColor > mNumGraphs) {
          throw new GrapherException("Invalid Number of Colors");
        } else {
          for (int i = 0; i < numColor; i++) {
            if (color[i] != null) {
              String tColor = color[i].trim();
              mColor[i] = tColor.toLowerCase();
            }
          }
        }
      }
    } catch (Exception ex) {
      throw new GrapherException("Invalid Color " + ex.getMessage());
    }

    for (int i = 0; i < mNumGraphs; i++) {
    }
  }

  /**
   * Same count check as setColor(), but names are trimmed and not lowercased; a null array ends in
   * a GrapherException from the caught NullPointerException.
   */
  public void setColor(String[] color) throws GrapherException {
    try {

      // 2. Check if NumGraphs == numColor . If > throw Exception. If < set
      // remaining to black
      int numColor = color.length;
      if (numColor > mNumGraphs) {
        throw new GrapherException("Invalid Number of Colors");
      } else {
        for (int i = 0; i < numColor; i++) {
          if (color[i] != null) {
            String tColor = color[i].trim();
            mColor[i] = tColor;
          }
        }
      }

    } catch (Exception ex) {
      throw new GrapherException("Invalid Color " + ex.getMessage());
    }

    for (int i = 0; i < mNumGraphs; i++) {
    }
  }

  public void setDefaultColor() {
    mColor = new String[mNumGraphs];
    for (int i = 0; i < mNumGraphs; i++) {
      mColor[i] = "black";
    }
  }

  public int[] getNumMinTh() {
    return mNumMinTh;
  }

  /**
   * Each comma-separated entry must parse to 0 or 1. For numminth '1,2', entry 0 is set to 1
   * before the throw, and the outer catch doubles the message to "Invalid NumMinTh Invalid
   * NumMinTh 2".
   */
  public void setNumMinTh() throws GrapherException {
    try {
      // 1. Retrieve attribute - mRequestParamList.get("numminth");
      String numMinTh = (String) mRequestParamList.get("numminth");
      if (numMinTh != null) {
        String nummin[] = GraphingData.parseString(numMinTh, ",");
        // 2. Check if NumGraphs == nummin.length Default to all graphs
        int length = nummin.length;
        if (length > mNumGraphs) {
          throw new GrapherException("Invalid Number of numMinThs");
        } else {
          for (int i = 0; i < length; i++) {
            if (nummin[i] != null) {
              String tmpStr = nummin[i].trim();
              int tmpInt = Integer.parseInt(tmpStr);
              if ((tmpInt != 0) && (tmpInt != 1)) {
                throw new GrapherException("Invalid NumMinTh " + tmpInt);
              }
              mNumMinTh[i] = tmpInt;
            }
          }
        }
      }
    } catch (Exception ex) {
      throw new GrapherException("Invalid NumMinTh " + ex.getMessage());
    }

    for (int i = 0; i < mNumGraphs; i++) {
    }
  }

  public void setDefaultNumMinTh() {
    mNumMinTh = new int[mNumGraphs];
    for (int i = 0; i < mNumGraphs; i++) {
      mNumMinTh[i] = 0;
    }
  }

  /**
   * Same rules as setNumMinTh, applied to 'nummaxth' and mNumMaxTh.
   */
  public void setNumMaxTh() throws GrapherException {
    try {
      // 1. Retrieve attribute - mRequestParamList.get("nummaxth");
      String numMaxTh = (String) mRequestParamList.get("nummaxth");
      if (numMaxTh != null) {
        String nummax[] = GraphingData.parseString(numMaxTh, ",");
        // 2. Check if NumGraphs == nummax.length Default to all graphs
        int length = nummax.length;
        if (length > mNumGraphs) {
          throw new GrapherException("Invalid Number of numMaxThs");
        } else {
          for (int i = 0; i < length; i++) {
            if (nummax[i] != null) {
              String tmpStr = nummax[i].trim();
              int tmpInt = Integer.parseInt(tmpStr);
              if ((tmpInt != 0) && (tmpInt != 1)) {
                throw new GrapherException("Invalid NumMaxTh " + tmpInt);
              }
              mNumMaxTh[i] = tmpInt;
            }
          }
        }
      }
    } catch (Exception ex) {
      throw new GrapherException("Invalid NumMaxTh " + ex.getMessage());
    }

    for (int i = 0; i < mNumGraphs; i++) {
    }
  }

  public void setDefaultNumMaxTh() {
    mNumMaxTh = new int[mNumGraphs];
    for (int i = 0; i < mNumGraphs; i++)
    {
      mNumMaxTh[i] = 0;
    }

  }

  /**
   * Allocates line-type defaults on first use when neither initialize nor a setter has built the
   * array, sized by the current mNumGraphs.
   */
  public int[] getGraphType() {
    if (mGraphType == null) {
      setDefaultGraphType();
    }
    return mGraphType;
  }

  /**
   * Maps each name case-insensitively to a GraphingData constant; an unknown name such as
   * 'scatter' throws, and positions beyond the list keep what initialize stored (line).
   */
  public void setGraphType() throws GrapherException {
    try {
      String gValue = (String) mRequestParamList.get("gt");
      if (gValue != null) {
        String gType[] = GraphingData.parseString(gValue, ",");

        int numGts = gType.length;
        if (numGts > mNumGraphs) {
          throw new GrapherException("Invalid Number of Graph Types");
        } else {
          for (int i = 0; i < numGts; i++) {
            if (gType[i] != null) {
              String graphType = gType[i].trim();
              if (graphType.equalsIgnoreCase("LINE")) {
                mGraphType[i] = GraphingData.INT_LINE;
              } else if (graphType.equalsIgnoreCase("BAR")) {
                mGraphType[i] = GraphingData.INT_BAR;
              } else if (graphType.equalsIgnoreCase("PIE")) {
                mGraphType[i] = GraphingData.INT_PIE;
              } else if (graphType.equalsIgnoreCase("STACKBAR")) {
                mGraphType[i] = GraphingData.INT_STACK_BAR;
              } else if (graphType.equalsIgnoreCase("AREA")) {
                mGraphType[i] = GraphingData.INT_AREA;
              } else {
                throw new GrapherException("Invalid Graph Type " + graphType);
              }
            }
          }
        }
      }
    } catch (Exception ex) {
      throw new GrapherException("Invalid GraphType " + ex.getMessage());
    }

    for (int i = 0; i < mNumGraphs; i++) {
    }
  }

  public void setDefaultGraphType() {
    mGraphType = new int[mNumGraphs];
    for (int i = 0; i < mNumGraphs; i++) {
      mGraphType[i] = GraphingData.INT_LINE;
    }
  }

  public void hasThreeDimension(boolean b) throws GrapherException {
    mThreeDimension = b;
  }

  public boolean getThreeDimension() throws GrapherException {
    return mThreeDimension;
  }

  public int getNumGraphs() {
    return mNumGraphs;
  }

  /**
   * Must run before initialize, which sizes every per-graph array from this count. A value below 1
   * or a non-integer throws, e.g. "Invalid Number of Graphs Invalid Number of Graphs 0"; an absent
   * 'ngraph' falls back to the default.
   */
  public void setNumGraphs() throws GrapherException {
    try {
      String tmpStr = (String) mRequestParamList.get("ngraph");

      if (tmpStr != null) {
        int tempInt = Integer.parseInt(tmpStr.trim());
        if (tempInt < 1) {
          throw new GrapherException("Invalid Number of Graphs " + tempInt);
        } else {
          mNumGraphs = tempInt;
        }
      } else {
        setDefaultNumGraphs();
      }
    } catch (Exception ex) {
      throw new GrapherException("Invalid Number of Graphs " + ex.getMessage());
    }

  }

  public void setDefaultNumGraphs() {
    mNumGraphs = GraphingData.NUMBER_GRAPH_DEFAULT;
  }

  public int getNumberOfPoints() {
    return mNumberOfPoints;
  }

  /**
   * 'np' must parse to an integer of at least 1; when absent, the default depends on the graph
   * types already set.
   */
  public void setNumberOfPoints() throws GrapherException {
    try {
      // 1. Retrieve attribute - mRequestParamList.get("np");
      String nPoints = (String) mRequestParamList.get("np");
      if (nPoints != null) {
        String numPoints = nPoints.trim();

        if (numPoints != null) {
          // 2. Check if value is an int. If cannot throw Exception
          int numPts = Integer.parseInt(numPoints);
          if (numPts < 1) {
            throw new GrapherException("Invalid Number Of Points " + numPts);
          } else {
            mNumberOfPoints = numPts;
          }
        }
      } else {
        setDefaultNumberOfPoints();
      }

    } catch (Exception ex) {
      throw new GrapherException("Invalid Number of Points " + ex.getMessage());
    }

  }

  /**
   * Uses the bar default if any graph is BAR, else the line default; for gt 'line,bar' the bar
   * default wins. Reads mGraphType up to mNumGraphs, so that array must exist and be at least that
   * long, which is why setChartData sets graph types first.
   */
  public void setDefaultNumberOfPoints() {
    mNumberOfPoints = GraphingData.NUMBER_POINTS_LINE_DEFAULT;
    // bar graphs default to fewer points
    for (int i = 0; i < mNumGraphs; i++) {
      if (mGraphType[i] == GraphingData.INT_BAR) {
        mNumberOfPoints = GraphingData.NUMBER_POINTS_BAR_DEFAULT;
        break;
      }
    }
  }

  public double getMinY() {
    return mMinY;
  }

  public void setDefaultMinY() {
    mMinY = -1.0;
  }

  /**
   * An absent 'miny' leaves mMinY unchanged, -1.0 unless set earlier; any double text, negatives
   * included, is taken without a range check.
   */
  public void setMinY() throws GrapherException {
    try {
      // 1. Retrieve attribute - mRequestParamList.get("miny");
      String tmpStr = (String) mRequestParamList.get("miny");

      if (tmpStr != null) {
        String minY = tmpStr.trim();
        if (minY != null) {
          // 2. Check if value is a double . If cannot throw Exception
          double miny = Double.parseDouble(minY);
          mMinY = miny;
        }
      }
    } catch (Exception ex) {
      throw new GrapherException("Invalid MIN_Y " + ex.getMessage());
    }
  }

  public double getMaxY() {
    return mMaxY;
  }

  public void setDefaultMaxY() {
    mMaxY = -1.0;
  }

  /**
   * Same handling as setMinY for 'maxy'.
   */
  public void setMaxY() throws GrapherException {
    try {
      // 1. Retrieve attribute - mRequestParamList.get("maxy");

      String tmpStr = (String) mRequestParamList.get("maxy");
      if (tmpStr != null) {
        String maxY = tmpStr.trim();
        if (maxY != null) {
          // 2. Check if value is a double . If cannot throw Exception
          double maxy = Double.parseDouble(maxY);
          mMaxY = maxy;
        }
      }
    } catch (Exception ex) {
      throw new GrapherException("Invalid MAX_Y " + ex.getMessage());
    }
  }

  public double getMinThreshold() {
    return mMinThreshold;
  }

  /**
   * isMinThresholdSet turns true only after a successful parse and is reset to false on failure,
   * so readers can tell whether a minimum threshold was supplied.
   */
  public void setMinThreshold() throws GrapherException {
    try {
      String tmpStr = (String) mRequestParamList.get("minth");

      if (tmpStr != null) {
        String minTh = tmpStr.trim();
        if (minTh != null) {
          double minth = Double.parseDouble(minTh);
          mMinThreshold = minth;
          isMinThresholdSet = true;
        }
      }
    } catch (Exception ex) {
      isMinThresholdSet = false;
      throw new GrapherException("Invalid Minimum Threshold " + ex.getMessage());
    }
  }

  public String getMinThresholdColor() {
    return mMinThresholdColor;
  }

  /**
   * isColorValid returns true or throws, so a name outside its list, e.g. 'purple', ends as
   * "Invalid Minimum Threshold ColorInvalid Color purple"; an absent key keeps the "darkGray" set
   * by initialize.
   */
  public void setMinThresholdColor() throws GrapherException {
    try {
      // 1. Retrieve attribute - mRequestParamList.get("minthcolor");
      String tmpStr = (String) mRequestParamList.get("minthcolor");
      if (tmpStr != null) {
        String minThColor = tmpStr.trim();
        if (minThColor != null) {
          // 2. Check if value is a color . If cannot throw Exception
          String minColor = minThColor.toLowerCase();
          if (isColorValid(minColor)) {
            mMinThresholdColor = minColor;
          }

        }
      }
    } catch (Exception ex) {
      throw new GrapherException("Invalid Minimum Threshold Color" + ex.getMessage());
    }
  }

  public void setDefaultMinThresholdColor() {
    mMinThresholdColor = "darkGray";
  }

  public double getMaxThreshold() {
    return mMaxThreshold;
  }

  public void setMaxThreshold() throws GrapherException {
    try {
      // 1. Retrieve attribute - mRequestParamList.get("maxth");
      String tmpStr = (String) mRequestParamList.get("maxth");
      if (tmpStr != null) {
        String maxTh = tmpStr.trim();
        if (maxTh != null) {
          // 2. Check if value is a double . If cannot throw Exception
          double maxth = Double.parseDouble(maxTh);
          mMaxThreshold = maxth;
          isMaxThresholdSet = true;
        }
      }
    } catch (Exception ex) {
      isMaxThresholdSet = false;
      throw new GrapherException("Invalid Maximum Threshold " + ex.getMessage());
    }
  }

  public String getMaxThresholdColor() {
    return mMaxThresholdColor;
  }

  /**
   * Same check as the minimum color; an absent key keeps the "red" set by initialize.
   */
  public void setMaxThresholdColor() throws GrapherException {
    try {
      // 1. Retrieve attribute - mRequestParamList.get("maxthcolor");
      String tmpStr = (String) mRequestParamList.get("maxthcolor");
      if (tmpStr != null) {
        String maxThColor = tmpStr.trim();
        if (maxThColor != null) {
          // 2. Check if value is a color . If cannot throw Exception
          String maxColor = maxThColor.toLowerCase();
          if (isColorValid(maxColor)) {
            mMaxThresholdColor = maxColor;
          }
        }
      }
    } catch (Exception ex) {
      throw new GrapherException("Invalid Maximum Threshold Color" + ex.getMessage());
    }
  }

  public void setDefaultMaxThresholdColor() {
    mMaxThresholdColor = "red";
  }

  /**
   * Not wrapped in try, so with a null table the NullPointerException escapes as is; an absent
   * 'info' yields an empty string rather than null.
   */
  public void setOptInfo() throws GrapherException {
     //  1. Retrieve attribute - mRequestParamList.get("info");

    String tmpStr = (String) mRequestParamList.get("info");
    if (tmpStr == null) {
      mOptInfo = "";
    } else {
      mOptInfo = tmpStr;
    }
  }

  public String getOptInfo() {
    return mOptInfo;
  }

  /**
   * Replaces a null legend title with an empty string and stores it, so later calls return that
   * same string.
   */
  public String getLegendTitle() {
    if (mLTitle == null) {
      mLTitle = "";
    }
    return mLTitle;
  }

  /**
   * Order matters: the graph count sizes the arrays built by initialize, initialize must precede
   * the setters that write into those arrays, and graph types must be set before setNumberOfPoints
   * reads them for its default. A throw stops the sequence, leaving later fields at their earlier
   * values.
   */
  public void setChartData() throws GrapherException {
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
   * Allocates fresh per-graph arrays and resets both threshold colors, discarding earlier values;
   * scalar fields such as points, min/max Y and thresholds are left as they are.
   */
  public void initialize() {
    setDefaultLabel();
    setDefaultColor();
    setDefaultGraphType();
    setDefaultMinThresholdColor();
    setDefaultMaxThresholdColor();
    setDefaultNumMinTh();
    setDefaultNumMaxTh();
  }

  /**
   * Path for a null chart string: the default graph count and per-graph defaults, with all other
   * fields keeping their initial values.
   */
  public void setDefaultValuesForChartData() {
    setDefaultNumGraphs();
    initialize();
  } 

  /**
   * Matches 13 names case-insensitively, so 'darkgray' matches "darkGray". It never returns false:
   * an unknown name throws, and a null name becomes "Invalid Color null" via the caught
   * NullPointerException.
   */
  public boolean isColorValid(String color) throws GrapherException {
    try {
      if (color.equalsIgnoreCase("black") || color.equalsIgnoreCase("blue") || color.equalsIgnoreCase("cyan")
          || color.equalsIgnoreCase("darkGray") || color.equalsIgnoreCase("gray") || color.equalsIgnoreCase("green")
          || color.equalsIgnoreCase("lightGray") || color.equalsIgnoreCase("magenta") || color.equalsIgnoreCase("orange")
          || color.equalsIgnoreCase("pink") || color.equalsIgnoreCase("red") || color.equalsIgnoreCase("white")
          || color.equalsIgnoreCase("yellow")) {
        return true;
      } else {
        throw new GrapherException("Invalid Color " + color);
      }

    } catch (Exception ex) {
      throw new GrapherException("Invalid Color " + color);
    }

  }

  public String getXAxisLabel() {
    return mXLabel;
  }

  /**
   * Stores the raw 'xlabel' text without trimming; an absent key leaves the previous label, which
   * starts as null.
   */
  public void setXAxisLabel() throws GrapherException {
    try {
      // 1. Retrieve attribute - mRequestParamList.get("xlabel");
      String labelValue = (String) mRequestParamList.get("xlabel");

      if (labelValue != null) {
        mXLabel = labelValue;
      }
    } catch (Exception ex) {
      throw new GrapherException("Invalid Label " + ex.getMessage());
    }
  }

  public String getYAxisLabel() {
    return mYLabel;
  }

  /**
   * Same handling as setXAxisLabel for 'ylabel'.
   */
  public void setYAxisLabel() throws GrapherException {
    try {
      // 1. Retrieve attribute - mRequestParamList.get("ylabel");
      String labelValue = (String) mRequestParamList.get("ylabel");

      if (labelValue != null) {
        mYLabel = labelValue;
      }
    } catch (Exception ex) {
      throw new GrapherException("Invalid Label " + ex.getMessage());
    }
  }

  public String getTitle() {
    return mTitle;
  }

  /**
   * Same handling for 'title'; the title stays null if never supplied.
   */
  public void setTitle() throws GrapherException {
    try {
      // 1. Retrieve attribute - mRequestParamList.get("title");
      String title = (String) mRequestParamList.get("title");

      if (title != null) {
        mTitle = title;
      }
    } catch (Exception ex) {
      throw new GrapherException("Invalid Title " + ex.getMessage());
    }
  }

  public void setXAxisLabel(String label) throws GrapherException {
    try {
      if (label != null) {
        mXLabel = label;
      }
    } catch (Exception ex) {
      throw new GrapherException("Invalid Label " + ex.getMessage());
    }
  }

  public void setYAxisLabel(String label) throws GrapherException {
    try {
      if (label != null) {
        mYLabel = label;
      }
    } catch (Exception ex) {
      throw new GrapherException("Invalid Label " + ex.getMessage());
    }
  }

  public void setTitle(String title) throws GrapherException {
    if (title != null) {
      mTitle = title;
    }
  }

  /**
   * Accepts 0, while the 'ngraph' parser requires at least 1. Arrays are not reallocated, so they
   * keep the size from the last initialize until it runs again.
   */
  public void setNumberOfGraphs(int numGraphs) throws GrapherException {
    if (numGraphs < 0) {
      throw new GrapherException("Invalid Number of Graphs " + numGraphs);
    } else {
      mNumGraphs = numGraphs;
    }
  }

  /**
   * Not wrapped in try, so the count and name errors reach the caller unprefixed. Positions from
   * graphType.length up to mNumGraphs are reset to line: {"bar"} with 3 graphs gives bar, line,
   * line.
   */
  public void setGraphType(String[] graphType) throws GrapherException {

    int numGts = graphType.length;
    if (numGts > mNumGraphs) {
      throw new GrapherException("Invalid Number of Graph Types");
    } else {
      for (int i = 0; i < numGts; i++) {
        if (graphType[i] != null) {
          String gType = graphType[i].trim();
          if (gType.equalsIgnoreCase("LINE")) {
            mGraphType[i] = GraphingData.INT_LINE;
          } else if (gType.equalsIgnoreCase("BAR")) {
            mGraphType[i] = GraphingData.INT_BAR;
          } else if (gType.equalsIgnoreCase("PIE")) {
            mGraphType[i] = GraphingData.INT_PIE;
          } else if (gType.equalsIgnoreCase("STACKBAR")) {
            mGraphType[i] = GraphingData.INT_STACK_BAR;
          } else if (gType.equalsIgnoreCase("AREA")) {
            mGraphType[i] = GraphingData.INT_AREA;
          } else {
            throw new GrapherException("Invalid Graph Type " + gType);
          }
        }
      }
    }
    if (numGts < mNumGraphs) {
      for (int i = numGts; i < mNumGraphs; i++) {
        mGraphType[i] = GraphingData.INT_LINE;
      }
    }
  }

  /**
   * Same lower bound of 1 as the 'np' parser.
   */
  public void setNumberOfPoints(int np) throws GrapherException {
    if (np < 1) {
      throw new GrapherException("Invalid Number of Points " + np);
    } else {
      mNumberOfPoints = np;
    }
  }

  public void setMinY(double miny) throws GrapherException {
    mMinY = miny;
  }

  public void setMaxY(double maxy) throws GrapherException {
    mMaxY = maxy;
  }

  /**
   * Marks the threshold as set and supplies "darkGray" only when no color exists yet, so a color
   * set earlier is kept.
   */
  public void setMinThreshold(double minth) throws GrapherException {
    mMinThreshold = minth;
    isMinThresholdSet = true;
    if (mMinThresholdColor == null) {
      mMinThresholdColor = "darkGray";
    }
  }

  /**
   * Trims and lowercases without isColorValid; a null argument throws NullPointerException from
   * trim().
   */
  public void setMinThresholdColor(String color) throws GrapherException {
    String ThColor = color.trim();
    if (ThColor != null) {
      String Color = ThColor.toLowerCase();
      mMinThresholdColor = Color;
    }
  }

  /**
   * Marks the threshold as set and supplies "red" only when no color exists yet.
   */
  public void setMaxThreshold(double maxth) throws GrapherException {
    mMaxThreshold = maxth;
    isMaxThresholdSet = true;
    if (mMaxThresholdColor == null) {
      mMaxThresholdColor = "red";
    }
  }

  public void setMaxThresholdColor(String color) throws GrapherException {
    String ThColor = color.trim();
    if (ThColor != null) {
      String Color = ThColor.toLowerCase();
      mMaxThresholdColor = Color;
    }
  }

  public void setOptInfo(String info) throws GrapherException {
    mOptInfo = info;
  }

  public void setLegendTitle(String ltitle) throws GrapherException {
    mLTitle = ltitle;
  }

  /**
   * Copies by position into the array from setDefaultLabel; more labels than it holds throw
   * ArrayIndexOutOfBoundsException, not wrapped here.
   */
  public void setLabel(String[] label) throws GrapherException {
    int length = label.length;
    for (int i = 0; i < length; i++) {
      mLabel[i] = label[i];
    }
  }

  public void enableNumberOfTimesBelowMinThreshold(boolean[] bool) throws GrapherException {
  }

  public void enableNumberOfTimesAboveMaxThreshold(boolean[] bool) throws GrapherException {
  }
  
  private String[] mLabel = null;
  private String mXLabel = null;
  private String mYLabel = null;
  private String mTitle = null;
  private String mLTitle = null;
  private String[] mColor = null;
  private int[] mGraphType = null;
  /**
   * Holds the line default even before any setter runs.
   */
  private int mNumberOfPoints = GraphingData.NUMBER_POINTS_LINE_DEFAULT;
  private double mMinY = -1.0;
  private double mMaxY = -1.0;
  /**
   * Public flags that stay false until a threshold is parsed or set through a setter.
   */
  public boolean isMinThresholdSet = false;
  public boolean isMaxThresholdSet = false;
  private double mMinThreshold = -1.0;
  private String mMinThresholdColor;
  private double mMaxThreshold = -1.0;
  private String mMaxThresholdColor;
  private int mNumGraphs = GraphingData.NUMBER_GRAPH_DEFAULT;
  /**
   * Per-graph 0/1 values from 'numminth' and 'nummaxth', allocated by initialize.
   */
  private int[] mNumMinTh = null;
  private int[] mNumMaxTh = null;
  private String mOptInfo = null;
  /**
   * Returned by getThreeDimension; true unless hasThreeDimension(false) is called.
   */
  private boolean mThreeDimension = true;
}
