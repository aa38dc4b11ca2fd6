/*
 * Holds every setting and all the data of one chart as plain bean properties, so a pluggable
 * generator can read them without the caller depending on which generator draws the chart.
 * Datasets are arrays of maps keyed by DatasetKey, the inner key type built through createKey or
 * decodeKey. The three comparators order those map entries by rank, by key or by value. Per-series
 * axis bounds, line types, colors and labels are arrays in which element 0 also serves as the
 * value for the whole chart. URLs and tooltips live in two maps keyed by dataset index, series and
 * category joined with slashes.
 */
package com.cisco.nm.dcm.app.web.charts;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is used to collect chart information and used to
 * generate charts using a chart generator class. The chart generator
 * class is designed to be plugged into the application, making it easier
 * to migrate to new chart generator classes without having to change the
 * whole application.
 * <br>
 * This base class is also used to pass parameters from the application to the
 * chart generator class.
 */

public class AbstractChart
    implements java.io.Serializable {
    private static final long serialVersionUID = 999999999999990011L;


    /**
     * Orders map entries whose keys are DatasetKey objects. With an index map, a key's rank is
     * looked up by its category first and then by its series. Without a map, or when either key
     * has no rank, the keys' own natural order decides.
     */
    static class KeyComparator implements Comparator, Serializable {
        /**
         * Maps a category or series name to a Comparable rank; when null, only the keys' natural
         * order is used.
         */
        Map map = null;

        public KeyComparator() {
        }

        public KeyComparator(Map map) {
            this.map = map;
        }

        public int compare(Object o1, Object o2) {
            // Both arguments must be Map.Entry objects whose keys are DatasetKey instances,
            // otherwise the casts throw ClassCastException.
            Map.Entry m1 = (Map.Entry) o1;
            Map.Entry m2 = (Map.Entry) o2;
            DatasetKey k1 = (DatasetKey) m1.getKey();
            DatasetKey k2 = (DatasetKey) m2.getKey();
            int retval;
            if (map != null) {
                // The category is looked up first, so a category rank wins over a series rank.
                // Example: with {mem=1, cpu=2} and keys (cpu,"") and (mem,""), neither empty
                // category has a rank, the series ranks give 2 against 1, and mem sorts first.
                Comparable c1 = (Comparable) map.get(k1.category);
                if (c1 == null) c1 = (Comparable) map.get(k1.series);
                Comparable c2 = (Comparable) map.get(k2.category);
                if (c2 == null) c2 = (Comparable) map.get(k2.series);
                // When either key has no rank, the keys' own natural order decides.
                retval = (c1 == null || c2 == null) ? k1.compareTo(k2) : c1.compareTo(c2);
            } else {
                retval = k1.compareTo(k2);
            }
            return retval;
        }

    };

    /**
     * Orders map entries by their Double values, which must be non-null Doubles or the cast and
     * compare throw. Entries with equal values fall back to key order, which stays ascending even
     * for the descending sorter, so repeated sorts give the same sequence.
     */
    static class ValueComparator implements Comparator, Serializable {
        boolean ascending = true;

        public ValueComparator(boolean asc) {
            ascending = asc;
        }

        public int compare(Object o1, Object o2) {
            Map.Entry m1 = (Map.Entry) o1;
            Map.Entry m2 = (Map.Entry) o2;
            Double n1 = (Double) m1.getValue();
            Double n2 = (Double) m2.getValue();
            int retval = n1.compareTo(n2);
            // Negating the result reverses the value order for the descending sorter before the
            // key tie-break is applied.
            if (!ascending) retval = 0 - retval;
            if (retval == 0) {
                DatasetKey k1 = (DatasetKey) m1.getKey();
                DatasetKey k2 = (DatasetKey) m2.getKey();
                retval = k1.compareTo(k2);
            }
            return retval;
        }

    };

    /**
     * A key sorter order by key ascending.
     */
    public static final Comparator KEY_SORTER = new KeyComparator();

    /**
     * A key sorter order by value ascending.
     */
    public static final Comparator ASCENDING_SORTER = new ValueComparator(true);

    /**
     * A key sorter order by value descending.
     */
    public static final Comparator DESCENDING_SORTER = new ValueComparator(false);


    /**
     * Floors applied by getWidth and getHeight, so an unset size of 0 is reported as 100 by 100.
     */
    public static final int MIN_HEIGHT = 100;
    public static final int MIN_WIDTH = 100;
    public static final String DEFAULT_FONT = "Arial,1,18";
    public static final String DEFAULT_COLORSET = "line.colorlist";
    /**
     * Chart type names stored in chartType; this class only stores them and never branches on
     * them.
     */
    public static final String BAR_CHART = "bar";
    public static final String HORIZONTAL_CHART = "horizontal_bar";
    public static final String TIME_CHART = "time";
    public static final String XY_CHART = "xy";
    public static final String PIE_CHART = "pie";
    public static final String MULTI_PIE_CHART = "multi_pie";
    public static final String BULLSEYE_CHART = "bullseye";
    /**
     * Legend positions stored in legendLocation as given.
     */
    public static final String LEGEND_SOUTH = "south";
    public static final String LEGEND_NORTH = "north";
    public static final String LEGEND_EAST = "east";
    public static final String LEGEND_WEST = "west";
    public static final String LEGEND_NONE = "none";
    /**
     * Values for sharedAxis; the axis-bound getters use it to decide whether per-series bounds
     * collapse to element 0.
     */
    public static final String X_AXIS = "x";
    public static final String Y_AXIS = "y";
    /**
     * Line type names; within this class only the two area types change behavior, by giving
     * getTransparency a default.
     */
    public static final String LINES_AND_SHAPES_LINETYPE = "line_and_shapes";
    public static final String LINE_LINETYPE = "line";
    public static final String SHAPE_LINETYPE = "shape";
    public static final String BAR_LINETYPE = "bar";
    public static final String AREA_LINETYPE = "area";
    public static final String AREA_AND_SHAPES_LINETYPE = "area_and_shapes";
    public static final String SPREAD_LINETYPE = "spread";

    /**
     * This counter is shared by all instances and is incremented under the class lock, so each
     * construction gets its own id. It also restarts at zero with each class load.
     */
    private static int idCounter = 0;
    /**
     * Set once in the constructor as "chart" followed by the counter value.
     */
    private String id = null;
    protected String[] seriesColors = null;
    /**
     * Per-series axis bounds; an element left null means no number could be parsed for that
     * series.
     */
    protected Double[] verticalAxisMins = null;
    protected Double[] verticalAxisMaxs = null;
    protected Double[] horizontalAxisMins = null;
    protected Double[] horizontalAxisMaxs = null;
    protected String[] lineTypes = null;
    protected double itemGapPercent = 0;
    protected double categoryGapPercent = 0;
    protected boolean threeDimension = false;
    protected String[] verticalLabels = null;
    protected String[] horizontalLabels = null;
    protected String backgroundColor = null;
    /**
     * Charts are bar charts unless setChartType is called.
     */
    protected String chartType = BAR_CHART;
    protected String[] titles = null;
    protected boolean movingAverage = false;
    protected boolean isVerticalLabels = false;
    protected boolean logAxis = false;
    protected boolean multipleCharts = false;
    protected boolean overlaidCharts = false;
    /**
     * Defaults to the x axis, so unless multipleCharts is set the horizontal bound getters always
     * return element 0.
     */
    protected String sharedAxis = X_AXIS;
    protected String legendLocation = LEGEND_SOUTH;
    protected String font = DEFAULT_FONT;
    /**
     * Raw requested size; getWidth and getHeight raise anything below the minimum, so 0 means
     * minimum size.
     */
    protected int width = 0;
    protected int height = 0;
    /**
     * 0 means unset, in which case getTransparency picks 128 for area line types.
     */
    protected int transparency = 0;
    protected boolean stacked = false;
    private Comparator dataSorter = null;
    /**
     * One map per dataset; its keys must be DatasetKey objects for the comparators to order its
     * entries.
     */
    private Map[] datasets = null;
    private java.util.Map valueLabels = null;

    /**
     * Created with the instance so setUrl and setTooltip can put into them without null checks.
     */
    protected Map urls = new HashMap();
    protected Map tooltips = new HashMap();


    public AbstractChart() {
        synchronized (AbstractChart.class) {
            // Pre-incrementing means the first chart built after class load is chart1, the next
            // chart2.
            id = "chart"+(++idCounter);
        }
    }

    public Map[] getDatasets() {
        return this.datasets;
    }

    public void setDatasets(Map[] datasets) {
        this.datasets = datasets;
    }

    /**
     * Stores the URL under dataset/series/category, e.g. dataset 0, series cpu, category 12 gives
     * "0/cpu/12". Series and category are turned into text, so distinct objects with the same text
     * share one entry. A null URL is ignored and does not clear an earlier entry.
     */
    public void setUrl(int dataset, Comparable series, Comparable category
                , String url
                ) {
        if (url != null) {
            urls.put(String.valueOf(dataset)
                    +"/"+series
                    +"/"+category
                    , url);
        } 
    }

    /**
     * Uses the same key format as setUrl; a null tip leaves any earlier entry for that point in
     * place.
     */
    public void setTooltip(int dataset, Comparable series, Comparable category, String tip) {
        if (tip != null) {
            tooltips.put(String.valueOf(dataset)
                    +"/"+series
                    +"/"+category
                    , tip);
        }
    }

    /**
     * Rebuilds the key exactly as setTooltip does; returns null when no tip was stored for that
     * point.
     */
    public String getTooltip(int dataset, Comparable series, Comparable category) {
        String key = String.valueOf(dataset)
                    +"/"+series
                    +"/"+category;
        String tip = (String) tooltips.get(key);
        return tip;
    }

    public String getId() {
        return id;
    }
    public Comparator getDataSorter() {
        return dataSorter;
    }

    public void setDataSorter(Comparator dataSorter) {
        this.dataSorter = dataSorter;
    }

    public Map getUrls() {
        return this.urls;
    }

    public Map getTooltips() {
        return this.tooltips;
    }

    /**
     * True unless a subclass has set the map to null; an empty map still reports true.
     */
    public boolean getHasTooltips() {
        return (tooltips != null);
    }

    public boolean getHasUrls() {
        return (urls != null);
    }

    public String[] getSeriesColors() {
        return seriesColors;
    }

    public void setSeriesColors(String[] seriesColors) {
        this.seriesColors = seriesColors;
    }

    /**
     * Every list element must be a String, otherwise toArray throws ArrayStoreException.
     */
    public void setSeriesColors(List lst) {
        setSeriesColors((String[]) lst.toArray(new String[lst.size()]));

    }

    public Double getVerticalAxisMin() {
        return getVerticalAxisMin(0);
    }

    /**
     * Falls back to element 0 when no array exists, the index is past its end, or a single chart
     * shares the y axis so all series use one scale. Example: mins {0.0, 10.0}, multipleCharts
     * false, sharedAxis x, series 1 gives 10.0; with sharedAxis y it gives 0.0. Returns null when
     * no bounds were set or the list was empty.
     */
    public Double getVerticalAxisMin(int series) {
        if ((verticalAxisMins == null)
            || (series >= verticalAxisMins.length)
            || (!isMultipleCharts() && getSharedAxis().equals(Y_AXIS))) {
            series = 0;
        }
        return ((verticalAxisMins == null) || (verticalAxisMins.length == 0))
            ? null
            : verticalAxisMins[series]
        ;
    }

    public void setVerticalAxisMin(Double verticalAxisMin) {
        this.verticalAxisMins = new Double[] {
            verticalAxisMin
        };
    }

    /**
     * Each element is parsed from its string form; one that is not a number, including null,
     * leaves its slot null. Example: ["5", "abc", 7] gives {5.0, null, 7.0}.
     */
    public void setVerticalAxisMins(List vals)
    {
        verticalAxisMins = new Double[vals.size()];
        for (int i = 0 ; i < vals.size() ; i++)
        {
            try {
                verticalAxisMins[i] = Double.parseDouble(String.valueOf(vals.get(i)));
            } catch (NumberFormatException ignore) {}
        }
    }

    public Double getVerticalAxisMax() {
        return getVerticalAxisMax(0);
    }

    /**
     * Same fallback rules as getVerticalAxisMin, applied to the maximum bounds.
     */
    public Double getVerticalAxisMax(int series) {
        if ((verticalAxisMaxs == null)
            || (series >= verticalAxisMaxs.length)
            || (!isMultipleCharts() && getSharedAxis().equals(Y_AXIS))) {
            series = 0;
        }
        return ((verticalAxisMaxs == null) || (verticalAxisMaxs.length == 0))
            ? null
            : verticalAxisMaxs[series]
        ;
    }

    public void setVerticalAxisMax(Double verticalAxisMax) {
        this.verticalAxisMaxs = new Double[] {
            verticalAxisMax
        };
    }

    /**
     * Parses like setVerticalAxisMins: unparseable elements leave null slots.
     */
    public void setVerticalAxisMaxs(List vals)
    {
        verticalAxisMaxs = new Double[vals.size()];
        for (int i = 0 ; i < vals.size() ; i++)
        {
            try {
                verticalAxisMaxs[i] = Double.parseDouble(String.valueOf(vals.get(i)));
            } catch (NumberFormatException ignore) {}
        }
    }

    public Double getHorizontalAxisMin() {
        return getHorizontalAxisMin(0);
    }

    /**
     * Mirrors the vertical getter but keys on the x axis; because sharedAxis defaults to x, a
     * single chart reads element 0 here unless that setting is changed.
     */
    public Double getHorizontalAxisMin(int series) {
        if ((horizontalAxisMins == null)
            || (series >= horizontalAxisMins.length)
            || (!isMultipleCharts() && getSharedAxis().equals(X_AXIS))
            ) {
            series = 0;
        }
        return ((horizontalAxisMins == null) || (horizontalAxisMins.length == 0))
            ? null
            : horizontalAxisMins[series]
        ;
    }

    public void setHorizontalAxisMin(Double horizontalAxisMin) {
        this.horizontalAxisMins = new Double[] {
            horizontalAxisMin
        };
    }

    /**
     * Parses like setVerticalAxisMins: unparseable elements leave null slots.
     */
    public void setHorizontalAxisMins(List vals)
    {
        horizontalAxisMins = new Double[vals.size()];
        for (int i = 0 ; i < vals.size() ; i++)
        {
            try {
                horizontalAxisMins[i] = Double.parseDouble(String.valueOf(vals.get(i)));
            } catch (NumberFormatException ignore) {}
        }
    }

    public Double getHorizontalAxisMax() {
        return getHorizontalAxisMax(0);
    }

    /**
     * Same fallback rules as getHorizontalAxisMin, applied to the maximum bounds.
     */
    public Double getHorizontalAxisMax(int series) {
        if ((horizontalAxisMaxs == null)
            || (series >= horizontalAxisMaxs.length)
            || (!isMultipleCharts() && getSharedAxis().equals(X_AXIS))) {
            series = 0;
        }
        return ((horizontalAxisMaxs == null) || (horizontalAxisMaxs.length == 0))
            ? null
            : horizontalAxisMaxs[series]
        ;
    }

    public void setHorizontalAxisMax(Double horizontalAxisMax) {
        this.horizontalAxisMaxs = new Double[] {
            horizontalAxisMax
        };
    }

    /**
     * Parses like setVerticalAxisMins: unparseable elements leave null slots.
     */
    public void setHorizontalAxisMaxs(List vals) {
        horizontalAxisMaxs = new Double[vals.size()];
        for (int i=0 ; i < vals.size() ; i++) {
            try {
                horizontalAxisMaxs[i] = Double.parseDouble(String.valueOf(vals.get(i)));
            } catch (NumberFormatException ignore) {}
        }
    }

    /**
     * Reads only the first entry of getLineTypes, which is never empty because that getter fills
     * in a default.
     */
    public String getLineType() {
        /** @todo: Determine if we need to look at each individual line to check for different types. */
        return getLineTypes()[0];
    }

    public void setLineType(String lineType) {
        this.lineTypes = new String[] {
            lineType
        };
    }

    public String[] getLineTypes() {
        // A missing or empty array is replaced by line-and-shapes and stored, so later calls and
        // getTransparency see the same default.
        if ((lineTypes == null) || (lineTypes.length == 0)) {
            lineTypes = new String[] {
                LINES_AND_SHAPES_LINETYPE
            };
        }
        return lineTypes;
    }

    public void setLineTypes(String[] lineTypes) {
        this.lineTypes = lineTypes;
    }

    public void setLineTypes(List lst) {
        setLineTypes((String[]) lst.toArray(new String[lst.size()]));
    }

    public double getItemGapPercent() {
        return itemGapPercent;
    }

    public void setItemGapPercent(double itemGapPercent) {
        this.itemGapPercent = itemGapPercent;
    }

    public double getCategoryGapPercent() {
        return categoryGapPercent;
    }

    public void setCategoryGapPercent(double categoryGapPercent) {
        this.categoryGapPercent = categoryGapPercent;
    }

    public boolean isThreeDimension() {
        return threeDimension;
    }

    public void setThreeDimension(boolean threeDimension) {
        this.threeDimension = threeDimension;
    }

    public String[] getVerticalLabels() {
        return verticalLabels;
    }

    public void setVerticalLabels(String[] verticalLabels) {
        this.verticalLabels = verticalLabels;
    }

    /**
     * Every list element must be a String, otherwise toArray throws ArrayStoreException.
     */
    public void setVerticalLabels(List labels) {
        verticalLabels = (String[]) labels.toArray(new String[labels.size()]);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public String[] getTitles() {
        return this.titles;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setTitles(List titles) {
        this.titles = (String[]) titles.toArray(new String[titles.size()]);
    }

    public String[] getHorizontalLabels() {
        return horizontalLabels;
    }

    public void setHorizontalLabels(String[] horizontalLabels) {
        this.horizontalLabels = horizontalLabels;
    }

    public void setHorizontalLabels(List horizontalLabels) {
        this.horizontalLabels = (String[]) horizontalLabels.toArray(new String[horizontalLabels.size()]);
    }

    public boolean isMovingAverage() {
        return movingAverage;
    }

    public void setMovingAverage(boolean movingAverage) {
        this.movingAverage = movingAverage;
    }

    public String getSharedAxis() {
        return sharedAxis;
    }

    public void setSharedAxis(String sharedAxis) {
        this.sharedAxis = sharedAxis;
    }

    public boolean getIsVerticalLabels() {
        return isVerticalLabels;
    }

    public void setIsVerticalLabels(boolean verticalLabels) {
        isVerticalLabels = verticalLabels;
    }

    public boolean isLogAxis() {
        return logAxis;
    }

    public void setLogAxis(boolean logAxis) {
        this.logAxis = logAxis;
    }

    public boolean isMultipleCharts() {
        return multipleCharts;
    }

    public void setMultipleCharts(boolean multipleCharts) {
        this.multipleCharts = multipleCharts;
    }

    public void setOverlaidCharts(boolean overlaidCharts) {
        this.overlaidCharts = overlaidCharts;
    }

    public String getLegendLocation() {
        return legendLocation;
    }

    public void setLegendLocation(String legendLocation) {
        this.legendLocation = legendLocation;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public int getWidth() {
        // Example: a stored width of 0 returns 100 and 640 returns 640; the field itself is not
        // changed.
        return Math.max(width, MIN_WIDTH);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return Math.max(height, MIN_HEIGHT);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public int getTransparency() {
        // A nonzero stored value is returned as is. Only an unset 0 with an area type first in
        // getLineTypes becomes 128. Example: 0 with area gives 128; 0 with line gives 0.
        int retval = transparency;
        String lt = getLineTypes()[0];
        if ((retval == 0) && (lt.equals(AREA_LINETYPE) || lt.equals(AREA_AND_SHAPES_LINETYPE))) {
            retval = 128;
        }
        return retval;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public boolean isStacked() {
        return stacked;
    }

    public void setStacked(boolean stacked) {
        this.stacked = stacked;
    }

    public Comparator getKeyComparator(Map indexmap) {
        // The map ranks categories or series; KeyComparator looks up the category before the
        // series.
        return new KeyComparator(indexmap);
    }

    public Map getValueLabels() {
        return valueLabels;
    }

    public void setValueLabels(Map valueLabels) {
        this.valueLabels = valueLabels;
    }

    /**
     * This routine interprets a string returned as a long number
     * whose values represents a time value in millisecond resolution.
     * However, for display in a chart, the resolution of the time value
     * will be reduced to seconds rather than milliseconds.
     */
    public static long getTimeValue(String tmstr) {
        // Rounds to the nearest second: 1499 gives 1000 and 1500 gives 2000. A non-numeric string
        // throws NumberFormatException.
        long tm = Long.parseLong(tmstr);
        long retval = ((tm + 500)/1000)*1000;
        return retval;
    }



    public DatasetKey createKey(String series, String category) {
        // DatasetKey is an inner class, so keys can only be built through an AbstractChart
        // instance.
        return new DatasetKey(series, category);
    }

    public DatasetKey decodeKey(String combinedkey) {
        // Splits at the first space only: "cpu 12 a" gives series cpu and category "12 a". A
        // string with no space becomes a series with an empty category, matching what
        // getCombinedKey produces for such keys.
        int spc = combinedkey.indexOf(' ');
        String series;
        String category;
        if (spc < 0) {
            series = combinedkey;
            category = "";
        } else {
            series = combinedkey.substring(0,spc);
            category = combinedkey.substring(spc+1);
        }
        return createKey(series, category);
    }

    /**
     * Identifies one data point by series and category; nulls become empty strings, so equals,
     * hashCode and compareTo never see null parts.
     */
    public class DatasetKey implements java.lang.Comparable, Serializable {
        public String series;
        public String category;
        DatasetKey(String series, String category) {
            this.series = (series == null) ? "" : series;
            this.category = (category == null) ? "" : category;
        }

        public int hashCode() {
            // Consistent with equals, since equal keys have equal parts; swapping series and
            // category gives the same hash but not an equal key.
            return series.hashCode() + category.hashCode();
        }

        public boolean equals(Object obj) {
            boolean retval;
            if (obj instanceof DatasetKey) {
                DatasetKey k2 = (DatasetKey) obj;
                retval = k2.series.equals(series) && k2.category.equals(category);
            } else {
                retval = super.equals(obj);
            }
            return retval;
        }

        public String getCombinedKey() {
            // Joins the parts with one space and leaves out an empty category, the form decodeKey
            // splits apart.
            String retval = series;
            if (category.length() > 0) {
                retval+=" "+category;
            }
            return retval;
        }

        public String toString() {
            return "Key=("+series+","+category+")";
        }

        public int compareTo(Object o) {
            // Orders by series, then by category, both through compareStringNumber; any object
            // that is not a DatasetKey compares as equal.
            int retval = 0;
            if (o instanceof DatasetKey) {
                DatasetKey k = (DatasetKey) o;
                retval = compareStringNumber(series, k.series);
                if (retval == 0) {
                    retval = compareStringNumber(category, k.category);
                }
            }
            return retval;
        }

        public int compareStringNumber(String s1, String s2)
        {
            // Compares text so that embedded numbers sort by value. At the first differing
            // position a digit sorts before a non-digit, and two non-digits compare by character
            // code. Two digits make the rest of both strings be parsed as ints. Example: "a2"
            // against "a10" parses 2 and 10, giving -8, so a2 sorts first.
            int retval = 0;
            if (s1 == null) s1 = "";
            if (s2 == null) s2 = "";
            int len = Math.min(s1.length(), s2.length());
            for (int i = 0 ; (i < len) && (retval == 0) ; i++) {
                char c1 = s1.charAt(i);
                char c2 = s2.charAt(i);
                boolean is1 = Character.isDigit(c1);
                boolean is2 = Character.isDigit(c2);
                if (is1 && (!is2)) {
                    retval = -1;
                } else if ((!is1) && is2) {
                    retval = 1;
                } else if ((!is1) && (!is2)) {
                    retval = c1 - c2;
                } else {
                    // Parsing the remainders succeeds only when they are all digits. "5x" and
                    // "10x" fail, so case-insensitive text order applies and item10x sorts before
                    // item5x.
                    String sub1 = s1.substring(i);
                    String sub2 = s2.substring(i);
                    try {
                        int d1 = Integer.parseInt(sub1);
                        int d2 = Integer.parseInt(sub2);
                        // Equal numbers spelled differently, such as "07" and "7", give 0 here and
                        // the loop goes on; the length check below then puts "7" first.
                        retval = d1 - d2;
                    } catch (NumberFormatException revert) {
                        retval = sub1.compareToIgnoreCase(sub2);
                    }
                }
            }
            // When one string is a prefix of the other, the shorter one sorts first, e.g. "ab"
            // before "abc".
            if (retval == 0) {
                retval = (s1.length() > s2.length())
                    ? 1
                    : (s1.length() < s2.length())
                        ? -1
                        : 0;
            }
            return retval;
        }

    };

}
