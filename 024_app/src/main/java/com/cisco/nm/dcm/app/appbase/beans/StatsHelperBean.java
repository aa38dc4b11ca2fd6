/*
 * Holds the settings of one statistics chart (object ids and type, stat names, date range,
 * grouping, key filter and thresholds), fetches matching results through the session's stats
 * control and arranges them into named time series for display. Most setters set isModified, and
 * those that change what a retrieval returns also empty the cached series maps, so retrieveStats
 * must run again before series data is read. retrieveStats walks each object id, turns every
 * StatsObjectBean into DataItemList points through loadResults and getGroupTag, moves a shared key
 * prefix into the title and then publishes the new series map. doCommand maps request commands
 * onto these setters and collection calls, while toString and fromString save and restore the core
 * settings as one comma-separated line. A session must be set before any method that reaches the
 * stats control.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletRequest;

public class StatsHelperBean {

    public static final int MULTI_CHART_HEIGHT_MIN = 200;
    public static final int MAX_VALUES_FOR_BAR_CHART = 50;
    public static final int MAX_VALUES_FOR_PIE_CHART = 20;
    public static final int MAX_BARS_BEFORE_VERTICAL_LABELS = 10;

    /**
     * Combine-by codes are a single-choice view over timeGroup and seriesGroup; getCombineBy and
     * setCombineBy translate between the two.
     */
    public static final int COMBINE_BY_NONE = 0;
    public static final int COMBINE_BY_TIME = 1;
    public static final int COMBINE_BY_ID = 2;
    public static final int COMBINE_BY_STAT = 3;
    public static final int COMBINE_BY_OWNER = 4;
    public static final int COMBINE_BY_TAG = 5;

    /**
     * Joins the parts of a series key in getGroupTag; retrieveStats also splits on it to find the
     * title prefix that is removed from every key.
     */
    public static String STAT_SPLITTER =", ";
    public static String STAT_TBL = "``TBL``";
    public static String STAT_ATTR = "``ATT``";
    public static String STAT_FIELD = "^";
    public static String STAT_EOL = "/\\\\/n";
    public static String STAT_NADEV = "`~";
    /**
     * Used as the tag set when a stat reports no tag ids, so loadResults still makes one pass with
     * an empty tag name.
     */
    private static final Set PREDEFINED_ONE_TAG_SET = new HashSet(1);
    static {
        PREDEFINED_ONE_TAG_SET.add("");
    }
    private static final Set NON_SPE_KEYS = new HashSet();
    static {
        NON_SPE_KEYS.add("iop");
    }

    /**
     * Shared instance that compares element 0 of arrays, or the time of SeriesDataItem values.
     */
    public static final Comparator ARRAY_COMPARATOR = new ArrayComparator();

    /**
     * Orders two long[], double[], Object[] or SeriesDataItem values by one position. The kind is
     * chosen from the first argument alone, so both arguments must be of the same kind or a
     * ClassCastException follows.
     */
    public static class ArrayComparator implements Comparator {

        /**
         * Position that is compared; for SeriesDataItem, 0 compares time and any other value
         * compares value.
         */
        int compareIndex = 0;

        public ArrayComparator() {
        }

        public ArrayComparator(int index) {
            this.compareIndex = index;
        }

        public int compare(Object o1, Object o2) {
            int retval = 0;
            if (o1 instanceof long[]) {
                long[] l1 = (long[]) o1;
                long[] l2 = (long[]) o2;
                // A three-way test gives 1, -1 or 0; unlike subtracting the two longs, it cannot
                // overflow the int result.
                retval = (l1[compareIndex] > l2[compareIndex] ? 1 : (l1[compareIndex] < l2[compareIndex] ? -1 : 0));
            }
            else if (o1 instanceof double[]) {
                double[] l1 = (double[]) o1;
                double[] l2 = (double[]) o2;
                // A NaN is neither greater nor smaller than anything here, so it compares as equal
                // to every value.
                retval = (l1[compareIndex] > l2[compareIndex] ? 1 : (l1[compareIndex] < l2[compareIndex] ? -1 : 0));
            }
            else if (o1 instanceof SeriesDataItem) {
                SeriesDataItem s1 = (SeriesDataItem) o1;
                SeriesDataItem s2 = (SeriesDataItem) o2;
                if (compareIndex == 0) retval = (s1.time > s2.time ? 1 : (s1.time < s2.time ? -1 : 0));
                else retval = (s1.value > s2.value ? 1 : (s1.value < s2.value ? -1 : 0));
            }
            else {
                // Any other argument is cast to Object[]; the element at compareIndex must be a
                // non-null Comparable, otherwise the cast or compareTo throws.
                Object[] a1 = (Object[]) o1;
                Object[] a2 = (Object[]) o2;
                Comparable c1 = (Comparable) a1[compareIndex];
                Comparable c2 = (Comparable) a2[compareIndex];
                retval = c1.compareTo(c2);
            }
            return retval;
        }
    }


    /**
     * One point of a series: a time in milliseconds, a value, and count, the number of further
     * samples merged into it by add. Its natural order is by time, which DataItemList uses for
     * binary search. As an inner class each instance belongs to a StatsHelperBean.
     */
    public class SeriesDataItem implements Comparable {
        public long time;
        public double value;
        /**
         * Starts at 0 and grows by one per merge, so value holds the sum of count + 1 samples;
         * getSeriesData divides by that when averaging.
         */
        int count;

        public SeriesDataItem(long time, double value) {
            this.time = time;
            this.value = value;
            this.count = 0;
        }

        public long getTime() { return time; }
        public Date getDate() { return new Date(time); }

        public double getValue() { return value; }

        public int getCount() { return count; }

        /**
         * Sums the other item's value in and raises count by one; the other item's own count is
         * not carried over.
         */
        public void add(SeriesDataItem sd) {
            value += sd.value; count++;
        }

        /**
         * Compares by time only; an argument that is not a SeriesDataItem gives -1, so this item
         * sorts before it.
         */
        public int compareTo(Object o) {
            int retval = -1;
            if (o instanceof SeriesDataItem) {
                SeriesDataItem s = (SeriesDataItem) o;
                retval = (time > s.time ? 1 : (time == s.time ? 0 : - 1));
            }
            return retval;
        }
    }

    // parameters
    protected int collectionType;
    /**
     * May become null through setObjectType; getObjectIds turns null into an empty array for
     * callers.
     */
    protected String[] objectIds;

    /**
     * Type code sent with every id in session and stats-control calls; one type applies to all
     * ids.
     */
    protected int objectType;
    /**
     * One of the DATE_RANGE_ codes; convertDateRange reads it together with dateRangeData.
     */
    protected int dateRangeType;

    /**
     * For DATE_RANGE_ABSOLUTE, start and end in milliseconds; for relative ranges only element 0,
     * the count of months, days, hours or minutes, is read.
     */
    protected long[] dateRangeData = new long[2];

    /**
     * Stat names requested for each object in retrieveStats.
     */
    protected String[] stats;

    /**
     * A SERIES_GROUP_ level; the lower the level, the more parts getGroupTag puts in each key, so
     * fewer results share a series.
     */
    protected int seriesGroup;
    /**
     * A TIME_GROUP_ mode read by DataItemList.getSeriesData each time series data is requested.
     */
    protected int timeGroup;

    /**
     * When set, each point is divided by its sample count, or in delta mode by the larger count of
     * the two points.
     */
    protected boolean seriesAverage;

    /**
     * Read only under TIME_GROUP_ENABLE, where it divides the summed total by the number of
     * points.
     */
    protected boolean timeAverage;

    /**
     * Levels run from the finest key at NONE to the coarsest at OBJECT: NONE keys by object name,
     * stat, owner and full tag; TAG cuts the tag at '^'; OWNER drops the tag; STAT also drops the
     * owner; OBJECT keeps only the object name.
     */
    public static final int SERIES_GROUP_NONE = 0;
    public static final int SERIES_GROUP_TAG = 1;
    public static final int SERIES_GROUP_OWNER = 2;
    public static final int SERIES_GROUP_STAT = 3;

    public static final int SERIES_GROUP_OBJECT = 4;
    public static final int SERIES_GROUP_LAST = SERIES_GROUP_OBJECT + 1;

    /**
     * NONE returns points as stored, ENABLE collapses each series to one summed point, and DELTA
     * returns differences between neighbouring points.
     */
    public static final int TIME_GROUP_NONE = 0;
    public static final int TIME_GROUP_ENABLE = 1;
    public static final int TIME_GROUP_DELTA = 2;
    public static final int TIME_GROUP_LAST = TIME_GROUP_DELTA + 1;

    // date ranges
    public static final int DATE_RANGE_ALL = 0;
    /**
     * ALL gives two open bounds; ABSOLUTE uses start and end from dateRangeData; the relative
     * codes count back from now, or from the start of the current month or day.
     */
    public static final int DATE_RANGE_ABSOLUTE = 1;
    public static final int DATE_RANGE_MONTHS = 2;
    public static final int DATE_RANGE_DAYS = 3;
    public static final int DATE_RANGE_HOURS = 4;
    public static final int DATE_RANGE_MINUTES = 5;

    /**
     * Forward variants: the current instant, or the start of the current month or day, becomes the
     * start, and the count is added to reach the end.
     */
    public static final int DATE_RANGE_NEXT_MONTHS = 6;
    public static final int DATE_RANGE_NEXT_DAYS = 7;
    public static final int DATE_RANGE_NEXT_HOURS = 8;
    public static final int DATE_RANGE_NEXT_MINUTES = 9;

    /**
     * Count of the codes 0 to 9; convertDateRange rejects it like any other unknown code.
     */
    public static final int NUM_DATE_RANGE = 10;

    public static final String STAT_TYPE_STATUS = "status-map";
    public static final String STAT_TYPE_COUNTER = "counter-map";
    public static final String STAT_TYPE_METER = "meter-map";

    // specific outputs
    protected String keyFilter = null; // value match
    /**
     * Element 0 is an exclusive minimum and element 1 an exclusive maximum; -1 turns a side off.
     */
    protected long[] threshold = new long[2];

    /**
     * Transient, so Java serialization skips it and setSession must be called again after a bean
     * is restored.
     */
    protected transient LoginSessionBean session;

    // results -- may be cleared
    protected Map XresultMap = new HashMap();

    /**
     * notesMap, namesMap and typesMap are filled per series key by loadResults, rekeyed together
     * with the series when retrieveStats strips the title prefix, and emptied together by
     * clearMaps.
     */
    protected Map<String, String> notesMap = new HashMap(); // key-based map
    protected Map<String, String> namesMap = new HashMap(); // key-based map
    protected Map<String, String> typesMap = new HashMap(); // key-based map
    protected Map seriesMap = new HashMap(); // each key maps to a DataItemList
    /**
     * Shared across all series; retrieveStats resets it to null and loadResults creates it on the
     * first labelled value, so it may stay null after a run.
     */
    protected Map valuesMap = null; // numeric-to-string mapping of values
    /**
     * Null unless includeEvents was set when retrieveStats last ran.
     */
    protected List eventResults = null; // list of EventBean
    /**
     * Stamped at the start of retrieveStats, before any fetch, so a failing run still updates it.
     */
    protected java.util.Date executedAt = null; // last executed date and time
    protected java.util.Date createdAt = null; // creation date/time of this object
    /**
     * Shared key prefix found by retrieveStats; empty when none was extracted.
     */
    protected String title = "";

    /**
     * When false, retrieveStats keeps series keys whole and leaves the title empty.
     */
    protected boolean extractResultPrefix = true;


    /**
     * Kept sorted by setExcludeKeys; getExternalTagName blanks any tag that starts with one of
     * these.
     */
    private String[] excludeKeys = new String[0];
    /**
     * Per object id, the stat items passed to getStatsResults; retrieveStats casts each value to
     * String[], so values stored here must be string arrays.
     */
    protected HashMap matchStatItems = null;
    /**
     * Passed unchanged to getStatsResults for every object.
     */
    protected String srcIdAss = null;

    protected boolean includeEvents = false;
    private boolean isModified = false; // set on changes, reset by clear() and fromString()
    /**
     * When set, retrieveStats does not pass a failed getStatsResults call to the session's
     * exception handling.
     */
    private boolean ignoreErrors = false;
    private String name = null;
    private String id = "";
    /**
     * numSeries counts series keys before empty ones are dropped in retrieveStats;
     * numFilteredSeries counts those kept.
     */
    private int numSeries = 0;
    private int numFilteredSeries = 0;

    /**
     * Passed to getStatsResults; setting it does not mark the bean modified.
     */
    private boolean removeDuplicates = false;
    /**
     * Set by retrieveStats: owners can be combined once results from two different owners were
     * seen, and tags once any result had a tag level above 1.
     */
    private boolean canOwnersBeCombined = false;
    private boolean canTagsBeCombined = false;
    private int external_obj_type = 0;

    /**
     * Starts from the defaults set by clear, which also stamps createdAt.
     */
    public StatsHelperBean() {
        clear();
    }


    /**
     * Resets chart settings and results to defaults and marks the bean unmodified. id, session,
     * excludeKeys, includeEvents, extractResultPrefix, ignoreErrors, removeDuplicates, the two
     * combine flags, valuesMap and eventResults keep their values.
     */
    public void clear() {
        collectionType = 2;
        objectIds = new String[0];
        objectType = 9;
        dateRangeType = DATE_RANGE_ALL;
        dateRangeData[0] = 0;
        dateRangeData[1] = 0;
        stats = new String[0];
        seriesGroup = SERIES_GROUP_NONE;
        timeGroup = TIME_GROUP_NONE;
        seriesAverage = false;
        timeAverage = false;
        keyFilter = null;
        // -1 turns each side of the threshold off in inThreshold.
        threshold[0] = -1;
        threshold[1] = -1;

        clearMaps();
        executedAt = null;
        // Reset on every clear, so it records the last clear as well as construction.
        createdAt = new java.util.Date();
        title = "";
        isModified = false;
        name = "";
        numSeries = 0;
        numFilteredSeries = 0;
        matchStatItems = null;
        srcIdAss = null;
    }

    public String getName() { return name; }

    public void setName(String name) {
        this.name = name;
        isModified = true;
    }

    public String getId() { return id; }

    /**
     * The id goes through encodeVarname before it is stored, and this setter does not mark the
     * bean modified.
     */
    public void setId(String id) {
        this.id = LoginSessionBean.encodeVarname(id);
    }


    public int getCollectionType() { return collectionType; }

    /**
     * A different collection type makes the loaded series stale, so they are cleared.
     */
    public void setCollectionType(int collection_type) {
        collectionType = collection_type;
        clearMaps();
        isModified = true;
    }


    /**
     * A null objectIds, left by setObjectType, reads as an empty array here.
     */
    public String[] getObjectIds() {
        String[] ids = objectIds == null ? new String[0] : objectIds;
        return ids;
    }

    /**
     * Resolves each id through the session; ids that resolve to null are skipped, so the list can
     * be shorter than objectIds.
     */
    public List getManagedObjects() throws Exception {
        List retval = new ArrayList();
        for (int i = 0; objectIds != null && i < objectIds.length; i++) {
            ManagedObjectBean obj = session.getManagedObject(objectType, objectIds[i]);
            if (obj != null) retval.add(obj);
        }
        return retval;
    }


    public boolean getCanOwnersBeCombined() { return canOwnersBeCombined; }

    public boolean getCanTagsBeCombined() { return canTagsBeCombined; }


    /**
     * Fills objectIds in list order; objectType becomes the type of the last object, so all
     * objects are expected to share one type. An empty list leaves objectType as it was.
     */
    public void setObjects(List objects) {
        objectIds = new String[objects.size()];
        for (ListIterator i = objects.listIterator(); i.hasNext(); ) {
            ManagedObjectBean obj = (ManagedObjectBean) i.next();
            // After next(), nextIndex() - 1 is the index of the element just returned.
            objectIds[i.nextIndex() - 1] = obj.getId();
            objectType = obj.getType();
        }
        clearMaps();
        isModified = true;
    }

    /**
     * The array is stored as given, not copied; a null array throws NullPointerException at the
     * length check.
     */
    public void setObjectIds(String[] object_ids) {
        objectIds = object_ids;
        if (objectIds.length == 0) stats = new String[0]; // clear out stats
        clearMaps();
        isModified = true;
    }

    public void setObjectIds(List ids) {
        String[] idarr = (String[]) ids.toArray(new String[ids.size()]);
        setObjectIds(idarr);
    }

    public int getObjectType() { return objectType; }

    public int getExternalObjectType() { return this.external_obj_type; }

    public void setExternalObjectType(int _extObjType) {
        this.external_obj_type = _extObjType;
    }

    /**
     * Only a different type resets state: ids become null, stats empty and the maps cleared.
     * Passing the current type changes nothing, not even isModified.
     */
    public void setObjectType(int object_type) {
        if (object_type != objectType) {
            objectType = object_type;
            objectIds = null;
            stats = new String[0];
            clearMaps();
            isModified = true;
        }
    }

    public String[] getExcludeKeys() {
        return excludeKeys;
    }

    /**
     * Sorts the caller's array in place and keeps that array; a null array throws from
     * Arrays.sort.
     */
    public void setExcludeKeys(String[] excludeKeys) {
        this.excludeKeys = excludeKeys;
        Arrays.sort(this.excludeKeys);
        isModified = true;
    }

    public void setExcludeKeys(List excludeKeys) {
        String[] keys = (String[]) excludeKeys.toArray(new String[excludeKeys.size()]);
        setExcludeKeys(keys);
    }


    public int getDateRangeType() { return dateRangeType; }

    public boolean getExtractResultPrefix() { return extractResultPrefix; }

    public void setExtractResultPrefix(boolean extractResultPrefix) {
        this.extractResultPrefix = extractResultPrefix;
        isModified = true;
    }


    /**
     * Does not clear the series maps; the new range takes effect on the next retrieveStats.
     */
    public void setDateRangeType(int range) {
        dateRangeType = range;
        isModified = true;
    }

    /**
     * Returns the live array, so a caller writing to it changes the range without marking the bean
     * modified; doCommand set_parameters does exactly that.
     */
    public long[] getDateRangeData() { return dateRangeData; }

    public List getDateRangeDataList() {
        List retval = new ArrayList(2);
        retval.add(new Long(dateRangeData[0]));
        retval.add(new Long(dateRangeData[1]));
        return retval;
    }

    /**
     * The format is type,start,end, for example "3,7,0" for the last seven days; setDateRangeFull
     * and convertDateRange(String) read the same format.
     */
    public String getDateRangeFull() {
        String retval = String.valueOf(dateRangeType) + "," +
                String.valueOf(dateRangeData[0]) + "," +
                String.valueOf(dateRangeData[1]);
        return retval;
    }

    /**
     * Missing parts are parsed from an empty string with the current value as fallback; for
     * example "1,1000" sets type 1 and start 1000 and keeps the end. It does not mark the bean
     * modified.
     */
    public void setDateRangeFull(String str) {
        List lst = LoginSessionBean.parseList(str, ",");
        dateRangeType = LoginSessionBean.parseInt(lst.size() > 0 ? lst.get(0) : "", dateRangeType);
        dateRangeData[0] = LoginSessionBean.parseLong(lst.size() > 1 ? lst.get(1) : "", dateRangeData[0]);
        dateRangeData[1] = LoginSessionBean.parseLong(lst.size() > 2 ? lst.get(2) : "", dateRangeData[1]);
    }

    /**
     * Requires exactly two elements; the array itself is stored, not copied.
     */
    public void setDateRangeData(long[] range) {
        if (range == null || range.length != 2)
            throw new IllegalArgumentException("Bad range: " + (range == null ? "null" : String.valueOf(range.length)));
        dateRangeData = range;
        isModified = true;
    }


    public String[] getStats() { return stats; }


    /**
     * Linear search over the selected stats that stops at the first match; a null stat throws from
     * equals.
     */
    public boolean getIsStatsLocal(String stat) {
        boolean retval = false;
        for (int i = 0; i < stats.length && !retval; i++) {
            if (stat.equals(stats[i])) retval = true;
        }
        return retval;
    }


    public void setStats(String[] stats) {
        this.stats = stats;
        clearMaps();
        isModified = true;
    }

    public void setStats(List stats) {
        String[] arr = (String[]) stats.toArray(new String[stats.size()]);
        setStats(arr);
    }
    /**
     * Uses the first object id for every stat and cuts each description at its first period when
     * that period is past position 0; for example "Packets in. Per port" becomes "Packets in".
     * With no object ids, indexing [0] throws.
     */
    public String[] getStatDescription(String[] statList) throws Exception {
        String[] desList = new String[statList.length];
        for (int v = 0; v < statList.length; v++) {
            desList[v] = session.getStatsControl().getStatDescription(getObjectType(), getObjectIds()[0], statList[v]);
            int pos = desList[v].indexOf(".");
            if (pos > 0) desList[v] = desList[v].substring(0,pos);
        }
        return desList;
    }

    public String[] getStatDisplayName(String[] statList) throws Exception {
        String[] desList = new String[statList.length];
        for (int v = 0; v < statList.length; v++) {
            desList[v] = session.getStatsControl().getStatDisplayName(getObjectType(), getObjectIds()[0], statList[v]);
        }
        return desList;
    }

    /**
     * Falls back to the plain number when the stats control has no label; for example 42 becomes
     * "42".
     */
    public String getStatValueDisplayable(String statName, long statValue) throws Exception {
        String retval = session.getStatsControl().getStatValueDisplayable(getObjectType(), getObjectIds()[0], statName, null, statValue);
        return retval == null ? ("" + statValue) : retval;
    }

    /**
     * Resets the named counters on each object, then clears the loaded series, whose values no
     * longer match the counters.
     */
    public void resetStats(String stats[]) throws Exception {
        for(int i = 0; i<objectIds.length; i++) {
            session.getStatsControl().resetStatCounters(objectType, objectIds[i], stats);
        }
        clearMaps();
    }

    public int getSeriesGrouping() {
        return seriesGroup;
    }

    /**
     * Grouping changes how series keys are built, so loaded series are cleared and retrieveStats
     * must run again.
     */
    public void setSeriesGrouping(int grouping) {
        seriesGroup = grouping;
        clearMaps();
        isModified = true;
    }


    public boolean getIsSeriesAveraged() {
        return seriesAverage;
    }

    public void setIsSeriesAveraged(boolean average) {
        seriesAverage = average;
        clearMaps();
        isModified = true;
    }


    public int getTimeGrouping() {
        return timeGroup;
    }

    public void setTimeGrouping(int grouping) {
        timeGroup = grouping;
        clearMaps();
        isModified = true;
    }


    public String getKeyFilter() { return keyFilter; }

    /**
     * The filter is read by retrieveStats: a leading '=' matches value labels, a leading '>' or
     * '<' sets thresholds, and any other text matches series keys.
     */
    public void setKeyFilter(String keyFilter) {
        this.keyFilter = keyFilter;
        clearMaps();
        isModified = true;
    }

    public boolean getIsTimeAveraged() {
        return timeAverage;
    }

    public void setIsTimeAveraged(boolean average) {
        timeAverage = average;
        clearMaps();
        isModified = true;
    }


    public boolean isIncludeEvents() {
        return includeEvents;
    }

    /**
     * Takes effect on the next retrieveStats and does not clear the series maps.
     */
    public void setIncludeEvents(boolean includeEvents) {
        this.includeEvents = includeEvents;
        isModified = true;
    }

    // set the item identifier's name for stat association
    public void setSrcIdAssociation(String _srcIdAss) {
        this.srcIdAss = _srcIdAss;
    }
    // get the item identifier's name for stat association
    public String getSrcIdAssociation() {
        return this.srcIdAss;
    }

    // format: MAP<resource_id, items[]>
    public void setMatchStatItems(HashMap mapItems) {
        this.matchStatItems = mapItems;
    }
    // format: array of "id|name1,name2,name3,..."
    public void setMatchStatItems(String[] rsGroupList) throws Exception {

        // Null or empty input leaves the current matchStatItems in place.
        if (rsGroupList == null || rsGroupList.length < 1) return;

        // Starts from the current ids so that ids named in the groups but not yet selected can be
        // added to the end.
        Vector vecIds = Converter.objectArrayToVector(objectIds);
        HashMap mapItems = new HashMap();
        for (int gr=0; gr < rsGroupList.length; gr++) {
            // Groups without a '|' after position 0 are skipped; a later group for the same id
            // replaces the earlier one's items.
            int pos = rsGroupList[gr].indexOf("|");
            if (pos > 0) {
                String objId = rsGroupList[gr].substring(0, pos);
                String items = rsGroupList[gr].substring(pos+1);
                if ( vecIds.indexOf(objId) < 0) vecIds.add(objId);
                mapItems.put(objId, items);
            }
        }
        // add resources not found in the current list
        if (vecIds.size() > objectIds.length) {
            vecIds.remove(""); // remove empty id
            setObjectIds( (String[]) vecIds.toArray(new String[vecIds.size()]) );
        }
        // if no instances, create one for item path
        if (mapItems.size() < 1) mapItems.put(objectIds[0], rsGroupList[0]);

        // convert stored stat names (for each resource) to array
        for (int v = 0; v < objectIds.length; v++) {
            String items = (String) mapItems.get(objectIds[v]);
            if (items == null) continue;
            // Ids without an entry are skipped; every stored string is split on commas and
            // replaced by that array, so each value ends up as the String[] that retrieveStats
            // expects.
            String[] rsList = Converter.stringToStringArray(items, ",");
            // When the string starts with '!', the first '!' in each item is replaced by the
            // object's slot; for example "!/1" with slot 3 becomes "3/1". A null slot leaves the
            // items unchanged.
            if (items.startsWith("!")) {  //replace stat path with slot number
                String slotNum = getSlotNumber(objectIds[v]);
                for (int rs = 0; rs < rsList.length; rs++) {
                    if (slotNum != null) rsList[rs] = rsList[rs].replaceFirst("!", slotNum);
                }
            }
            mapItems.put(objectIds[v], rsList);
        }
        this.matchStatItems = mapItems;
    }

    // format: MAP<resource_id, items[]>
    public HashMap getMatchStatItems() {
        return this.matchStatItems;
    }

    // return slot number as displayed per device ID
    public String getSlotNumber(String object_id) throws Exception {

        // A null id means the first object. The object is read with type code 9 and cast to
        // VrBean, so the id must name such an object; its vss and module values are passed to
        // getCardSlot.
        if (object_id == null) object_id = objectIds[0];
        VrBean vc = (VrBean) getSession().getManagedObject(9, object_id);
        return getSession().getVssControl().getCardSlot(vc.getVss(), vc.getModule());
    }

    // MIN = threshold_values[0], MAX = threshold_values[1];
    public long[] getTheshold() {
        // Returns the live array: element 0 is the minimum, element 1 the maximum.
        return threshold;
    }

    // threshold --- minimum check
    public long getThresholdMin() {
        return threshold[0];
    }

    // threshold --- maximum check
    public long getThresholdMax() {
        return threshold[1];
    }

    /**
     * Bounds are exclusive and -1 disables a side; for example min 10 and max 100 keep the values
     * 11 through 99.
     */
    public void setThreshold(long min, long max) {
        threshold[0] = min;
        threshold[1] = max;
        clearMaps();
        isModified = true;
    }

    public void setSession(LoginSessionBean session) {
        this.session = session;
    }

    public LoginSessionBean getSession() { return session; }


    /**
     * Returns the stat names shared by all objects: the first readable object's names seed the set
     * and each later object narrows it with retainAll, for example {a,b,c} and {b,c,d} give {b,c}.
     * Empty ids and objects whose lookup throws are skipped. The order is undefined because a
     * HashSet is used.
     */
    public String[] getAvailableStats() throws Exception {
        Set retset = new HashSet();
        boolean first = true;
        String[] ids = getObjectIds();
        for (int i = 0; i < ids.length; i++) {
            if(!"".equals(ids[i])) {
                String[] stats;
                try {
                    stats = session.getStatsControl().getStatNames(objectType, ids[i]);
                }
                catch (Exception ignore) {
                    continue;
                }
                if (first) { retset.addAll(Arrays.asList(stats)); first = false; }
                else retset.retainAll(Arrays.asList(stats));
            }
        }
        String[] retval = (String[]) retset.toArray(new String[retset.size()]);
        return retval;
    }

    // Intersection of collected stats
    public String[] getCollectedStats() throws Exception {
        String[] retval = getCollectedStats(collectionType);
        return retval;
    }

    /**
     * Same intersection as getAvailableStats, over the stats collected under ctype, but a failing
     * lookup is not caught and propagates.
     */
    public String[] getCollectedStats(int ctype) throws Exception {
        String[] retval = null;
        String[] ids = getObjectIds();
        Set retset = new HashSet();
        boolean first = true;
        for (int i = 0; i < ids.length; i++) {
            if(!"".equals(ids[i])) {
                String[] stats = session.getStatsControl().getCollectedStats(ctype, objectType, ids[i]);
                if (first) { retset.addAll(Arrays.asList(stats)); first = false; }
                else retset.retainAll(Arrays.asList(stats));
            }
        }
        retval = (String[]) retset.toArray(new String[retset.size()]);
        return retval;
    }

    /**
     * Writes the same list for every id, empty ones included, then drops the stat selection
     * because it was chosen from the previous collected set.
     */
    public void setCollectedStats(String[] stats) throws Exception {
        clearMaps();
        String[] ids = getObjectIds();
        for (int i = 0; i < ids.length; i++) {
            session.getStatsControl().setCollectedStats(collectionType, objectType, ids[i], stats);
        }
        this.stats = new String[0]; // reset stat selections
        isModified = true;
    }


    public String getTitle() {
        return title;
    }

    /**
     * Shows the name followed by the title; only when both are empty are the object names listed,
     * joined by the session's list separator.
     */
    public String getObjectsDisplayable() {
        StringBuffer title_ext = new StringBuffer();
        if (this.getName().length() > 0) title_ext.append(getName()).append(" ");
        title_ext.append(getTitle());
        if (title_ext.length() == 0) {
            String[] ids = getObjectIds();
            for (int i = 0; i < ids.length; i++) {
                if (i > 0) title_ext.append(session.formatMessage("listseparator_label"));
                title_ext.append(session.getName(getObjectType(), ids[i]));
            }
        }
        return title_ext.toString();
    }

    /**
     * Key order follows the HashMap and is undefined.
     */
    public synchronized String[] getSeriesNames() {
        String[] retval = (String[]) seriesMap.keySet().toArray(new String[seriesMap.size()]);
        return retval;
    }

    /**
     * A null name spans all series; for example series covering 1000 to 5000 and 3000 to 9000 give
     * 1000 to 9000. With no matching series the MAX and MIN sentinels come back as dates.
     */
    public Date[] getSeriesDateRange(String series_name) { // check all
        long[] retval = new long[] { java.lang.Long.MAX_VALUE, java.lang.Long.MIN_VALUE };
        for (Iterator i = seriesMap.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry me = (Map.Entry) i.next();
            String key = (String) me.getKey();
            if (series_name != null && !series_name.equals(key)) continue;
            DataItemList data = (DataItemList) me.getValue();
            retval[0] = Math.min(data.getEarliestDate(), retval[0]);
            retval[1] = Math.max(data.getLatestDate(), retval[1]);
        }
        return new Date[] { new Date(retval[0]), new Date(retval[1])};
    }

    /**
     * An unknown name gives an empty array; otherwise the points are computed under the current
     * time grouping and averaging settings.
     */
    public SeriesDataItem[] getSeriesData(String series_name) {
        DataItemList data = (DataItemList) seriesMap.get(series_name);
        SeriesDataItem[] retval;
        if (data == null) {
            retval = new SeriesDataItem[0];
        }
        else {
            retval = data.getSeriesData();
        }
        return retval;
    }

    // return series type
    public String getSeriesType(String series_name) {
        // Missing keys give an empty string, never null; the same holds for the two lookups below.
        String retval = typesMap.get(series_name);
        if (retval == null) retval = "";
        return retval;
    }

    // return description
    public String getSeriesDescription(String series_name) {
        String retval = notesMap.get(series_name);
        if (retval == null) retval = "";
        return retval;
    }

    // return display name
    public String getSeriesDisplayName(String series_name) {
        String retval = namesMap.get(series_name);
        if (retval == null) retval = "";
        return retval;
    }

    // return item name
    public String getSeriesItemName(String series_name) {
        // Returns the part after the first '|', or the whole name when there is none; for example
        // "dev|port1" gives "port1".
        int pos = series_name.indexOf("|");
        if (pos < 0) return series_name;
        return series_name.substring(pos+1);
    }

    /**
     * Pivots all series into rows keyed by time rounded to the second. Each row has one slot per
     * series, in the order of the single getSeriesNames call, with null where a series has no
     * point in that second. When two points of one series round to the same second, the later one
     * fills the slot.
     */
    public Map getAllSeriesDataByTime() { // check current data
        Map retval = new HashMap();
        String[] snames = getSeriesNames();
        for (int i = 0; i < snames.length; i++) {
            SeriesDataItem[] vals = getSeriesData(snames[i]);
            for (int j = 0; j < vals.length; j++) {
                long tm = getTimeValue(vals[j].time);
                Date d = new Date(tm);
                SeriesDataItem[] time_vals = (SeriesDataItem[]) retval.get(d);
                if (time_vals == null) {
                    time_vals = new SeriesDataItem[snames.length];
                    retval.put(d, time_vals);
                }
                time_vals[i] = vals[j];
            }
        }
        return retval;
    }


    /**
     * Never returns null: with no event list, an empty array comes back.
     */
    public EventBean[] getEvents() {
        EventBean[] retval = null;
        if (eventResults != null) {
            retval = (EventBean[]) eventResults.toArray(new EventBean[eventResults.size()]);
        }
        if (retval == null) retval = new EventBean[0];
        return retval;
    }

    // get the date on which this chart was last executed
    public java.util.Date getExecutionDate() { return executedAt; }
    // get the date on which this chart was created (not restored)
    public java.util.Date getCreationDate() { return createdAt; }

    /**
     * Fetches results for every object id and rebuilds the series: date bounds, then key-filter
     * preparation, then per object the fetch, loading, owner and tag tracking and events, then
     * removal of empty series, prefix stripping and publishing. seriesMap is replaced only at the
     * end, while the description maps fill during loading.
     */
    public void retrieveStats() throws Exception {
        executedAt = new java.util.Date();
        valuesMap = null;
        String[] ids = getObjectIds();
        // An unknown range type throws IllegalArgumentException here, before any fetch, even for
        // collection type 2.
        Date[] ranges = convertDateRange(dateRangeType, dateRangeData);

        if (includeEvents) eventResults = new ArrayList();
        else eventResults = null;

        if (collectionType == 2) Arrays.fill(ranges, null); // no date-based filtering for this collection type
        Object key_pattern = null;
        Object value_pattern = null;
        // prepare pattern
        if (!LoginSessionBean.isBlank(keyFilter)) {
            // '=' compiles the rest as a pattern on value labels; '>' and '<' read space-separated
            // pairs, so ">10 <500" sets min 10 and max 500; any other text becomes a pattern on
            // series keys.
            if (keyFilter.startsWith("=")) value_pattern = session.getControl().createPattern(keyFilter.substring(1));
            else if (keyFilter.startsWith(">") || keyFilter.startsWith("<")) {
                List items = LoginSessionBean.parseList(keyFilter, " ");
                for (Iterator i = items.iterator(); i.hasNext(); ) {
                    String pair = String.valueOf(i.next());
                    if (pair.length() > 1) {
                        // An unparsable number gives -1, which turns that side off; setThreshold
                        // also clears the maps and marks the bean modified.
                        long val = LoginSessionBean.parseLong(pair.substring(1), -1);
                        if (pair.charAt(0) == '>') setThreshold(val, getThresholdMax());
                        else if (pair.charAt(0) == '<') setThreshold(getThresholdMin(), val);
                    }
                }
            }
            else key_pattern = session.getControl().createPattern(keyFilter);
        }

        Map smap = new HashMap();
        String single_owner_name = null;
        boolean morethanonetag = false;
        boolean hasmaps = false;
        for (int i = 0; i < ids.length; i++) {
            StatsObjectBean[] sobjs = null;
            try {
                // The items for this id come from matchStatItems when it is set; otherwise null is
                // passed.
                String[] statItems = this.matchStatItems == null ? null : (String[]) this.matchStatItems.get(ids[i]);
                sobjs = session.getStatsControl().getStatsResults(collectionType,
                                                    objectType,
                                                    ids[i],
                                                    stats,
                                                    statItems,
                                                    this.srcIdAss,
                                                    ranges[0],
                                                    ranges[1],
                                                    this.removeDuplicates);
            } catch (Exception keepgoing) {
                // Whether or not the failure is reported, sobjs stays null, so this object adds no
                // series, while its name lookup and event query below still run.
                if ( ! this.ignoreErrors ) {
                    session.getExceptionMessage(keepgoing);
                    }
                // continue with the next object; its stats list stays empty
                }
            String name = null;
            try {
                // A display name from the managed object is preferred; when the lookup fails or
                // yields null, the session's name for the id is used.
                ManagedObjectBean mo = session.queryGetManagedObject(objectType, ids[i]);
                if (mo != null) name = mo.getNameDisplayable();
            }
            catch (Exception ignore) {
            }
            if (name == null) name = session.getName(objectType, ids[i]);

            for (int j = 0; sobjs != null && j < sobjs.length; j++) {
                loadResults(smap, ids[i], name, sobjs[j], key_pattern, value_pattern);

                // single_owner_name becomes " no " once a second distinct owner appears, which
                // later sets canOwnersBeCombined; a single owner leaves it false.
                if (single_owner_name == null) single_owner_name = sobjs[j].getOwner();
                else if (!single_owner_name.equals(sobjs[j].getOwner())) single_owner_name = " no ";
                morethanonetag = morethanonetag || sobjs[j].getTagLevel() > 1;

                hasmaps = hasmaps || sobjs[j].getTagIds() != null;
            }

            if (includeEvents) {
                Map query = new HashMap();
                query.put(new Integer(10), ranges);
                query.put("querysize", "200");

                // Events use the same date bounds as the stats and a query size of 200 per object;
                // the reply's "" entry must hold an EventBean[], and each event gets the session
                // before it is kept.
                Map m = session.query(18, objectType, ids[i], query);
                EventBean[] events = (EventBean[]) m.get("");
                for (int k = 0; k < events.length; k++) {
                    events[k].setSession(session);
                    eventResults.add(events[k]);
                }
            }

        }
        // find commons prefixes to reduce size and improve readability of items
        String stitle = null;
        String stitleprefix = null;

        // Counts every key, including those about to be removed as empty.
        int num_total = smap.size();
        for (Iterator i = smap.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry me = (Map.Entry) i.next();
            String key = (String) me.getKey();
            DataItemList val = (DataItemList) me.getValue();
            // A series can be empty because loadResults creates it before the value pattern and
            // the thresholds reject its values.
            if (val == null || val.size() == 0) i.remove();
            else if (extractResultPrefix && stitle == null) {
                int pos = key.indexOf(STAT_SPLITTER);
                // The title is the text before the first splitter of the first non-empty key met
                // in HashMap order; for example key "Router1, cpu" gives title "Router1".
                stitle = pos > 0 ? key.substring(0, pos) : key;
                stitleprefix = stitle + STAT_SPLITTER;
            }
        }


        // A missing or empty title leaves the keys unchanged.
        if (stitle == null || "".equals(stitle)) {}
        else { // normalize keys to remove common prefix
            Map newmap = new HashMap(smap.size());
            // Length cut from each prefixed key: the title plus the splitter.
            int sz = stitle.length() + STAT_SPLITTER.length();
            for (Iterator i = smap.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry me = (Map.Entry) i.next();
                String orig_key =  ((String) me.getKey());
                Object val = me.getValue();
                // Only keys starting with the prefix lose it, and a key equal to the title becomes "".
                // Example: with title "A", "A, x" becomes "x", while "Bb, y" stays as it is.
                String key = orig_key.startsWith(stitleprefix) ? orig_key.substring(sz) : (orig_key.equals(stitle) ? "" : orig_key);
                newmap.put(key, val);

                // correct description keys
                String note = notesMap.remove(orig_key);
                // The description maps move to the shortened key as well, so the getSeries lookups
                // still find them.
                if (note != null) notesMap.put(key, note);
                String name = namesMap.remove(orig_key);
                if (name != null) namesMap.put(key, name);
                String type = typesMap.remove(orig_key);
                if (type != null) typesMap.put(key, type);

            }
            smap = newmap;
        }


        this.title = stitle == null ? "" : stitle;

        // replace with new maps
        seriesMap = smap;

        // set these metadata fields for display
        this.canOwnersBeCombined = single_owner_name != null && single_owner_name.equals(" no ");
        // numSeries and numFilteredSeries are set alongside, letting a caller see how many series
        // were dropped as empty.
        this.canTagsBeCombined = morethanonetag;
        this.numSeries = num_total;
        this.numFilteredSeries = smap.size();
    }



    /**
     * May return null when no value had a label.
     */
    public Map getValuesMap() {
        return valuesMap;
    }

    public boolean isModified() { return isModified; }

    public boolean isIgnoreErrors() {
        return this.ignoreErrors;
    }

    public void setIgnoreErrors(boolean ignoreErrors) {
        this.ignoreErrors = ignoreErrors;
    }

    public int getNumFilteredSeries() {
        return numFilteredSeries;
    }

    public int getNumSeries() {
        return numSeries;
    }

    public boolean isRemoveDuplicates() {
        return removeDuplicates;
    }

    public void setRemoveDuplicates(boolean removeDuplicates) {
        this.removeDuplicates = removeDuplicates;
    }

    /**
     * Time grouping wins over series grouping; TIME_GROUP_DELTA and SERIES_GROUP_NONE both read as
     * COMBINE_BY_NONE.
     */
    public int getCombineBy() {
        int retval = COMBINE_BY_NONE;
        if (timeGroup == TIME_GROUP_ENABLE) retval = COMBINE_BY_TIME;
        else if (seriesGroup == SERIES_GROUP_OBJECT) retval = COMBINE_BY_ID;
        else if (seriesGroup == SERIES_GROUP_STAT) retval = COMBINE_BY_STAT;
        else if (seriesGroup == SERIES_GROUP_OWNER) retval = COMBINE_BY_OWNER;
        else if (seriesGroup == SERIES_GROUP_TAG) retval = COMBINE_BY_TAG;
        return retval;
    }

    /**
     * Resets both groupings first and then sets at most one, so unknown codes leave both off; each
     * setter call also clears the maps.
     */
    public void setCombineBy(int combine_by) {
        setTimeGrouping(TIME_GROUP_NONE);
        setSeriesGrouping(SERIES_GROUP_NONE);
        switch (combine_by) {
            case COMBINE_BY_TIME: { // combined by time
                setTimeGrouping(TIME_GROUP_ENABLE);
                break;
            }
            case COMBINE_BY_ID: { // combined by device
                setSeriesGrouping(SERIES_GROUP_OBJECT);
                break;
            }
            case COMBINE_BY_STAT: { // combined by stat
                setSeriesGrouping(SERIES_GROUP_STAT);
                break;
            }
            case COMBINE_BY_OWNER: {
                setSeriesGrouping(SERIES_GROUP_OWNER);
                break;
            }
            case COMBINE_BY_TAG: {
                setSeriesGrouping(SERIES_GROUP_TAG);
                break;
            }
            default: { }
        }
    }

    /**
     * Time and none are always offered; by id needs more than one object and by stat more than one
     * stat. Owner and tag are not listed.
     */
    public List getPossibleCombineBys() {
        List retval = new ArrayList();
        retval.add(new Integer(COMBINE_BY_TIME));
        if (getObjectIds().length > 1) {
            retval.add(new Integer(COMBINE_BY_ID));
        }
        if (stats.length > 1) {
            retval.add(new Integer(COMBINE_BY_STAT));
        }
        retval.add(new Integer(COMBINE_BY_NONE));

        return retval;
    }

    /**
     * Applies one request command to this bean and returns the bean itself. Null or empty commands
     * do nothing; unknown commands throw.
     */
    public StatsHelperBean doCommand(String command, ServletRequest request) throws Exception {
        StatsHelperBean retval = this;

        if ("start_background".equals(command) || "start_foreground".equals(command)) {
            // The command name picks ctype: 0 for foreground, 1 for background.
            int ctype = command.indexOf("foreground") >= 0  ? 0 : 1;

            // Merges the requested stats into those already collected under ctype; removing and
            // then adding bgstats keeps each name once, for example request a,b with collected b,c
            // gives a,b,c.
            List stats = LoginSessionBean.parseList(request.getParameter("statName"), ",");
            List bgstats = Arrays.asList(getCollectedStats(ctype));
            stats.removeAll(bgstats); // throw away stats we are going to override
            stats.addAll(bgstats);    // add back all unselected stats
            String[] statsarr = (String[]) stats.toArray(new String[stats.size()]);
            String ids[] = getObjectIds();
            for (int i = 0; i < ids.length; i++) {
                session.getStatsControl().setCollectedStats(ctype, objectType, ids[i], statsarr);
            }
        }
        else if ("stop_background".equals(command) || "stop_foreground".equals(command)) {
            int ctype = command.indexOf("foreground") >= 0  ? 0 : 1;
            // Keeps only requested names that are currently collected under ctype and writes them
            // under collection type 2; for example request a,b with collected b,c gives b.
            List stats = LoginSessionBean.parseList(request.getParameter("statName"), ",");
            List bgstats = Arrays.asList(getCollectedStats(ctype));
            stats.retainAll(bgstats); // reset active stats
            String[] statsarr = (String[]) stats.toArray(new String[stats.size()]);
            String ids[] = getObjectIds();
            for (int i = 0; i < ids.length; i++) {
                session.getStatsControl().setCollectedStats(2, objectType, ids[i], statsarr);
            }
        }
        else if ("reset".equals(command)) {
            // Names come from the statName parameter and reset counters on every selected object.
            List stats = LoginSessionBean.parseList(request.getParameter("statName"), ",");
            String[] stats_arr = (String[]) stats.toArray(new String[stats.size()]);
            resetStats(stats_arr);
        }
        else if ("set_stats".equals(command)) {
            List stats = LoginSessionBean.parseList(request.getParameter("statName"), ",");
            String[] stats_arr = (String[]) stats.toArray(new String[stats.size()]);
            setStats(stats_arr);
        }
        else if ("set_items".equals(command)) {
            // statItems is split on ';' into "id|name1,name2" groups for setMatchStatItems.
            List items = LoginSessionBean.parseList(request.getParameter("statItems"), ";");
            String[] items_arr = (String[]) items.toArray(new String[items.size()]);
            setMatchStatItems(items_arr);
        }
        else if ("set_collection_type".equals(command)) {
            int collection_type = session.parseInt(request.getParameter("collection_type"), getCollectionType());
            // -1 asks for a guess: the first of types 0 and 1 that collects any selected stat
            // wins, and type 2 is used when none does. Example: selected {x}, type 0 collecting
            // {y} and type 1 collecting {x} gives 1. Sorting happens in place on the live stats
            // array so binarySearch works.
            if (collection_type == -1) { // determine given existing selection
                String[] stats = getStats();
                Arrays.sort(stats);
                boolean found = false;
                for (int ctype = 0; ctype < 2 && !found; ctype++) {
                    String[] cstats = getCollectedStats(ctype);
                    for (int j = 0; j < cstats.length && !found; j++) {
                        if (Arrays.binarySearch(stats, cstats[j]) >= 0) {
                            collection_type = ctype;
                            found = true;
                        }
                    }
                }
            }

            if (collection_type == -1) collection_type = 2;

            setCollectionType(collection_type);
        }

        else if ("set_parameters".equals(command)) {
            // Every parameter falls back to the current value, so absent parameters keep their
            // setting.
            String name = ManagedObjectBean.getString(request, "name", getName());
            String[] ids = ManagedObjectBean.getStrings(request, "ids", true, getObjectIds());
            String[] stats = ManagedObjectBean.getStrings(request, "statName", true, getStats());
            HashMap statItems = (HashMap) ManagedObjectBean.getObject(request, "statItems", getMatchStatItems());
            boolean events = ManagedObjectBean.getBoolean(request, "show_events", isIncludeEvents());

            int range_type = ManagedObjectBean.getInt(request, "range_type", getDateRangeType());
            // vals is the live dateRangeData array, so start_date and end_date are written into
            // the bean at once.
            long[] vals = getDateRangeData();
            vals[0] = ManagedObjectBean.getLong(request, "start_date", vals[0]);
            vals[1] = ManagedObjectBean.getLong(request, "end_date", vals[1]);
            String range_full = ManagedObjectBean.getString(request, "range_full", null);


            boolean series_averaged = ManagedObjectBean.getBoolean(request, "series_averaged", getIsSeriesAveraged());

            String key_filter = ManagedObjectBean.getString(request, "key_filter", getKeyFilter());

            int combine_by = session.parseInt(request.getParameter("combine_by"), getCombineBy());
            long threshold_min = session.parseLong(request.getParameter("threshold_min"), getThresholdMin());
            long threshold_max = session.parseLong(request.getParameter("threshold_max"), getThresholdMax());

            boolean time_delta = ManagedObjectBean.getBoolean(request, "time_delta", getTimeGrouping() == TIME_GROUP_DELTA);

            int collection_type = session.parseInt(request.getParameter("collection_type"), getCollectionType());

            // setStats follows setObjectIds so an empty id list does not wipe the new stats, and
            // DELTA is applied after setCombineBy, which resets time grouping.
            setName(name);
            setObjectIds(ids);
            setIncludeEvents(events);
            setStats(stats);
            // The HashMap overload stores the value as given, including null.
            setMatchStatItems(statItems);
            setCollectionType(collection_type);

            setCombineBy(combine_by);
            setKeyFilter(key_filter);
            if (time_delta) setTimeGrouping(TIME_GROUP_DELTA);
            setIsSeriesAveraged(series_averaged);
            setThreshold(threshold_min, threshold_max);

            // A non-blank range_full is parsed last and takes precedence over range_type,
            // start_date and end_date.
            if (!LoginSessionBean.isBlank(range_full)) setDateRangeFull(range_full);
            else {
                setDateRangeType(range_type);
                setDateRangeData(vals);
            }

        }
        else if ("set_object_type".equals(command)) {
            int object_type = session.parseInt(request.getParameter("object_type"), getObjectType());
            setObjectType(object_type);
        }
        else if ("toggle_events".equals(command)) {
            setIncludeEvents(!isIncludeEvents());

        }
        else if ("refresh".equals(command)) {
            retrieveStats();
        }
        else if ("update_stats".equals(command)) {
            // Adds and removes names on the set collected under the current collection type and
            // writes it back; a name in both lists ends up removed.
            Set current_stats = new HashSet(Arrays.asList(getCollectedStats()));
            List add_stats = LoginSessionBean.parseList(request.getParameter("add_stats"), ",");
            List remove_stats = LoginSessionBean.parseList(request.getParameter("remove_stats"), ",");
            current_stats.addAll(add_stats);
            current_stats.removeAll(remove_stats);
            String[] thestats = (String[]) current_stats.toArray(new String[0]);
            setCollectedStats(thestats);
        }

        else if ("clear".equals(command)) {
            // After the reset, collection type 3 is set, which clears the maps and marks the bean
            // modified.
            clear();
            setCollectionType(3);
        }
        else if ("refresh_list".equals(command)) {
            // Same as refresh: reruns retrieveStats with the current settings.
            retrieveStats();
        }

        // all display
        else if (command != null && !"".equals(command)) {
            throw new Exception("Unsupported command: " + command);
        }
        return retval;
    }


    /**
     * Writes nine fields joined by commas: object type, ids joined by ':', collection type, stats
     * joined by ':', range type, start, end, include-events flag and the URL-encoded name;
     * fromString reads them in the same order.
     */
    public String toString() {
        List items = new ArrayList();
        items.add(String.valueOf(getObjectType()));
        items.add(session.formatList(Arrays.asList(getObjectIds()), ":"));
        items.add(String.valueOf(getCollectionType()));
        items.add(session.formatList(Arrays.asList(getStats()), ":"));
        items.add(String.valueOf(getDateRangeType()));
        long[] vals = getDateRangeData();
        items.add(String.valueOf(vals[0]));
        items.add(String.valueOf(vals[1]));
        items.add(String.valueOf( isIncludeEvents() ));

        // URL encoding turns any comma in the name into an escape, so it cannot split the list;
        // the platform default charset is used here and by the decode in fromString.
        items.add(URLEncoder.encode(getName()));
        String val = session.formatList(items, ",");
        return val;
    }

    /**
     * Missing fields other than the name throw from List.get, and a non-numeric start or end
     * throws NumberFormatException; the name is optional and defaults to empty.
     */
    public void fromString(String data) throws Exception {
        List vals = LoginSessionBean.parseList(data, ",");
        int idx = 0;
        int otype = session.parseInt(vals.get(idx++), getObjectType());
        List ids = session.parseList((String) vals.get(idx++), ":");

        int ctype = session.parseInt(vals.get(idx++), getCollectionType());
        List show_stats = session.parseList((String) vals.get(idx++), ":");

        int dtype = session.parseInt(vals.get(idx++), getDateRangeType());
        long[] dvals = new long[] { Long.parseLong((String) vals.get(idx++)), Long.parseLong((String) vals.get(idx++)) };

        Boolean isevents = Boolean.valueOf((String) vals.get(idx++));

        String nm = vals.size() > idx ? URLDecoder.decode((String) vals.get(idx++)) : "";

        setName(nm);
        // The type is set before the ids because a type change discards the ids.
        setObjectType(otype);
        setObjectIds((String[]) ids.toArray(new String[ids.size()]));

        setCollectionType(ctype);
        setStats((String[]) show_stats.toArray(new String[show_stats.size()]));

        setDateRangeType(dtype);
        setDateRangeData(dvals);
        setIncludeEvents(isevents);

        // Reset last because every setter above marks the bean modified.
        isModified = false;
    }








    // fill in series data...
    void loadResults(Map m, String id, String name, StatsObjectBean stats, Object key_pattern, Object value_pattern) throws Exception {
        // For each tag it builds the series key, applies the key pattern, creates the series with
        // its description, display name and type on first use, applies the value pattern to the
        // value's label, and adds the value at the result's collection date. Descriptions are
        // looked up against the first object id, labels against this object's id.
        Set tags = stats.getTagIds();
        if (tags == null) tags = PREDEFINED_ONE_TAG_SET;
        for (Iterator i = tags.iterator(); i.hasNext(); ) {
            String tag = (String) i.next();
            String keyname = getGroupTag(getSeriesGrouping(), stats, tag, id, name); // could be a pattern

            if (key_pattern != null && !session.getControl().matchesPattern(key_pattern, keyname)) {
                continue;
            }

            DataItemList data = (DataItemList) m.get(keyname);
            if (data == null) {
                data = new DataItemList();
                m.put(keyname, data);
                notesMap.put(keyname, session.getStatsControl().getStatDescription(objectType, objectIds[0], stats.getStatname()));
                namesMap.put(keyname, session.getStatsControl().getStatDisplayName(objectType, objectIds[0], stats.getStatname()));
                typesMap.put(keyname, session.getStatsControl().getStatType(objectType, objectIds[0], stats.getStatname()));
            }

            // The label, when present, is what the value pattern is matched against, otherwise the
            // number as text; for example value 2 labelled "down" matches the pattern "down".
            long val = stats.getCollectionValue(tag);
            String vlabel = session.getStatsControl().getStatValueDisplayable(objectType, id, stats.getStatname(), tag, val);

            if (value_pattern != null && !session.getControl().matchesPattern(value_pattern,
                    vlabel != null ? vlabel : String.valueOf(val)))continue;


            data.addValue(stats.getCollectionDate(), val);
            if (vlabel != null) {
                if (valuesMap == null) valuesMap = new HashMap();
                // The number is boxed to a Long key; a later label for the same number replaces
                // the earlier one.
                valuesMap.put(val, vlabel); // add known mapping...
            }
        }
    }

    /**
     * Rounds the time to the nearest second, then formats it with the session's "date.short"
     * style.
     */
    public String formatTime(long tm, Date[] range) {
        String retval = "";
        tm = getTimeValue(tm);
        retval = session.formatDate(tm, "date.short");
        return retval;
    }

    /**
     * Rounds milliseconds to the nearest second, halves up: 1499 gives 1000 and 1500 gives 2000.
     * For negative times integer division truncates toward zero, so -1600 gives -1000.
     */
    public static long getTimeValue(long tm) {
        long retval = ((tm + 500) / 1000) * 1000; // sec.
        return retval;
    }

    /**
     * Missing parts default to 0; for example "3,7" gives the last seven days, ending at today's
     * midnight.
     */
    public static Date[] convertDateRange(String str) {
        List lst = LoginSessionBean.parseList(str, ",");
        int rangetype = LoginSessionBean.parseInt(lst.size() > 0 ? lst.get(0) : "", 0);
        long[] rangevals = new long[2];
        rangevals[0] = LoginSessionBean.parseLong(lst.size() > 1 ? lst.get(1) : "", 0);
        rangevals[1] = LoginSessionBean.parseLong(lst.size() > 2 ? lst.get(2) : "", 0);
        return convertDateRange(rangetype, rangevals);
    }

    /**
     * Returns start and end; a null entry leaves that side open.
     */
    public static Date[] convertDateRange(int rangetype, long[] rangevals) {
        Date[] retval = new Date[2]; // d1, d2
        switch (rangetype) {
            case DATE_RANGE_ALL: // all
                break;

            case DATE_RANGE_ABSOLUTE: // date range
                // A value of zero or below leaves that side open.
                retval[0] = rangevals[0] > 0 ? new Date(rangevals[0]) : null;
                retval[1] = rangevals[1] > 0 ? new Date(rangevals[1]) : null;
                break;

            case DATE_RANGE_MONTHS: // range
            case DATE_RANGE_NEXT_MONTHS: // range

                Calendar c2 = Calendar.getInstance();
                int m1 = c2.get(Calendar.MONTH);
                int y1 = c2.get(Calendar.YEAR);
                // Months are counted from the first of the current month at midnight. Example: on
                // the 15th of June with range 2, the past range runs 1 April to 1 June; the next
                // range runs 1 June to 1 August.
                c2.set(y1, m1, 1, 0, 0, 0); // last_date.MM/01/YYYY 00:00:000
                c2.set(Calendar.MILLISECOND, 0);
                Calendar c1 = (Calendar) c2.clone();

                int months = (int) rangevals[0];
                // Only rangevals[0] is read for relative ranges; it is cut to an int.
                c1.add(Calendar.MONTH, rangetype == DATE_RANGE_MONTHS ? - months : months);

                retval[0] = (rangetype == DATE_RANGE_MONTHS ? c1 : c2).getTime(); // start_date = the earlier of the two dates
                retval[1] = (rangetype == DATE_RANGE_MONTHS ? c2 : c1).getTime(); // end_date = the later of the two dates
                break;

            case DATE_RANGE_DAYS: // relative days
            case DATE_RANGE_NEXT_DAYS: // relative days
                // Day ranges are measured from today's midnight. Example: on the 10th with 7 past
                // days, the range runs from the 3rd at 00:00 to the 10th at 00:00, so today lies
                // after the end.
                c2 = Calendar.getInstance();
                int d1 = c2.get(Calendar.DATE);
                m1 = c2.get(Calendar.MONTH);
                y1 = c2.get(Calendar.YEAR);
                c2.set(y1, m1, d1, 0, 0, 0); // last_date.dd/MM/YYYY 00:00:000
                c2.set(Calendar.MILLISECOND, 0);
                c1 = (Calendar) c2.clone();

                int days = (int) rangevals[0];
                c1.add(Calendar.DAY_OF_YEAR, rangetype == DATE_RANGE_DAYS ? - days : days);

                retval[0] = (rangetype == DATE_RANGE_DAYS ? c1 : c2).getTime(); // start_date = the earlier of the two dates
                retval[1] = (rangetype == DATE_RANGE_DAYS ? c2 : c1).getTime(); // end_date = the later of the two dates
                break;


            case DATE_RANGE_HOURS: // relative hours
            case DATE_RANGE_NEXT_HOURS: // relative hours
                c2 = Calendar.getInstance();
                c1 = (Calendar) c2.clone();
                // Hour ranges count from the current instant, not a rounded hour; for example 3
                // past hours at 14:20 give 11:20 to 14:20.
                int hrs = (int) rangevals[0];
                c1.add(Calendar.HOUR, rangetype == DATE_RANGE_HOURS ? - hrs : hrs);

                retval[0] = (rangetype == DATE_RANGE_HOURS ? c1 : c2).getTime(); // start_date = the earlier of the two times
                retval[1] = (rangetype == DATE_RANGE_HOURS ? c2 : c1).getTime(); // end_date = the later of the two times
                break;


            case DATE_RANGE_MINUTES: // relative minutes
            case DATE_RANGE_NEXT_MINUTES: // relative minutes
                int mins = (int) rangevals[0];
                // Only the start is set; for example 15 past minutes start 900000 ms before now,
                // and the end stays open for both directions.
                retval[0] = new Date(System.currentTimeMillis() +  60000 * (rangetype == DATE_RANGE_MINUTES ? -mins : mins));
                retval[1] = null; // last possible
                break;

            default: {
                // Any code outside 0 to 9, NUM_DATE_RANGE included, throws.
                throw new IllegalArgumentException("Invalid date range type: " + rangetype);
            }
        }
        return retval;
    }


    /**
     * Joins parts with STAT_SPLITTER, adding each one only when group_level is at most its level:
     * object name (4 and below), stat name (3), owner (2) and tag (1 and 0). Example at level 2
     * with owner "slot1" on stat "cpu" of "Router1": "Router1, cpu, slot1". A level above 4 gives
     * an empty key.
     */
    public String getGroupTag(int group_level, StatsObjectBean stats, String tag_name, String object_id, String object_name) {
          StringBuffer retval = new StringBuffer();
          if (group_level <= SERIES_GROUP_OBJECT) retval.append(object_name); // obj name
          if (group_level <= SERIES_GROUP_STAT) {
              if (retval.length() > 0) retval.append(STAT_SPLITTER);
              retval.append(stats.getStatname());
          }
          // The owner is left out when it equals the object id, is empty, "rack" or "system", or
          // begins the stat name, as owner "cpu" does for stat "cpu_load".
          if (group_level <= SERIES_GROUP_OWNER && !object_id.equals(stats.getOwner()) && !"".equals(stats.getOwner()) && !"rack".equals(stats.getOwner()) && !"system".equals(stats.getOwner()) &&
             !stats.getStatname().startsWith(stats.getOwner())) {
              if (retval.length() > 0) retval.append(STAT_SPLITTER);
              retval.append(stats.getOwner());
          }
          if (group_level <= SERIES_GROUP_TAG) {
              String tag = getExternalTagName(tag_name);

              // At tag level only the text before the first '^' is kept; a tag with no '^', or one
              // starting with it, adds nothing. Example: "eth0^in" gives "eth0".
              if (group_level == SERIES_GROUP_TAG) {
                  int pos = tag.indexOf('^');
                  if (pos > 0) tag = tag.substring(0, pos);
                  else tag = "";
              }

              // Empty or excluded tags are skipped so no trailing splitter is written.
              if (!"".equals(tag)) {
                  if (retval.length() > 0) retval.append(STAT_SPLITTER);
                  retval.append(tag);
              }
          }
          return retval.toString();
          }

        /**
         * Any exclude key that is a prefix blanks the whole tag, which getGroupTag then leaves out
         * of the key.
         */
        public String getExternalTagName(String map) {
            String retval = map;
            for (int i = 0; i < excludeKeys.length; i++) {
                 if (retval.startsWith(excludeKeys[i])) {
                     retval = "";
                     break;
                     }
                 }
          return retval;
    }

    /**
     * Keeps one series' points sorted by time, merges points that share a time, and tracks the
     * earliest and latest accepted times. Values outside the thresholds are not stored.
     */
    class DataItemList {
      List data = new ArrayList();
      // maximum time range of data; make up for gaps inside data...
      long earliestDate = java.lang.Long.MAX_VALUE;
      long latestDate = java.lang.Long.MIN_VALUE;

      public DataItemList() {
      }

      /**
       * Points older than all others go to the front and newer ones to the end without a search;
       * the rest are placed by binary search on time, and a point at an existing time is summed
       * into it. Example: times 10 and 30, then 20 lands at index 1; a second 20 merges and raises
       * its count to 1.
       */
      public void addValue(long dt, long val) {
          if (this.inThreshold(val)) {
              SeriesDataItem sdi = new SeriesDataItem(dt, val);

              if (dt < earliestDate) data.add(0, sdi);
              else if (dt > latestDate) data.add(sdi);
              else {
                  int pos = Collections.binarySearch(data, sdi);
                  if (pos >= 0) {
                      SeriesDataItem sdi2 = (SeriesDataItem) data.get(pos);
                      sdi2.add(sdi);
                  }
                  else data.add(-pos - 1, sdi); // add at insertion point
              }

              // The bounds move only for accepted values, so the thresholds also shape
              // getSeriesDateRange.
              earliestDate = Math.min(earliestDate, dt);
              latestDate = Math.max(latestDate, dt);
          }
      }


      // return SeriesDataItem[]
      public SeriesDataItem[] getSeriesData() {
          // The result depends on the outer bean's current timeGroup, timeAverage and
          // seriesAverage, so it can change without reloading data.
          SeriesDataItem[] retval;
          switch (timeGroup) {

              case TIME_GROUP_ENABLE: { // group data together
                  // One point at the latest time holds the sum of all values; for example 2, 4 and
                  // 6 give 12, or 4 when timeAverage is set.
                  retval = new SeriesDataItem[] { new SeriesDataItem(latestDate, 0.0D) };

                  for (Iterator i = data.iterator(); i.hasNext(); ) {
                      SeriesDataItem sdi = (SeriesDataItem) i.next();
                      retval[0].value += sdi.getValue();
                  }

                  if (timeAverage) retval[0].value /= ((long) data.size());
                  break;
              }

              case TIME_GROUP_DELTA: { // select differences
                  // n points give n - 1 differences, each stamped with the later point's time; for
                  // example 5, 8 and 14 give 3 and 6.
                  retval = new SeriesDataItem[data.size() < 1 ? 0 : data.size() - 1];
                  for (int i = 0; i < retval.length; i++) {
                      SeriesDataItem sdi1 = (SeriesDataItem) data.get(i);
                      SeriesDataItem sdi2 = (SeriesDataItem) data.get(i+1);
                      retval[i] = new SeriesDataItem(sdi2.getTime(), 0.0D);
                      retval[i].value = sdi2.getValue() - sdi1.getValue();
                      if (seriesAverage && sdi2.getTime() > sdi1.getTime()) {
                          // Only pairs with a strictly increasing time are averaged, and the
                          // larger of the two sample counts (merge count plus one) is the divisor.
                          long numitems = Math.max(sdi1.getCount(), sdi2.getCount()) + 1;
                          // Example: a difference of 6 between items with counts 0 and 2 is
                          // divided by 3, giving 2.
                          if (numitems != 0) retval[i].value /= (double) numitems;
                      }
                  }

                  break;
              }

              default: {
                  // Without averaging, the stored items themselves are returned, so changes to
                  // them show in the series; with averaging, new items are made.
                  if (!seriesAverage) retval = (SeriesDataItem[]) data.toArray(new SeriesDataItem[data.size()]);
                  else {
                      retval = new SeriesDataItem[data.size()];
                      for (int i = 0; i < retval.length; i++) {
                          SeriesDataItem sdi = (SeriesDataItem) data.get(i);
                          retval[i] = new SeriesDataItem(sdi.getTime(), sdi.getValue());
                          // The divisor is the number of samples, one more than the merge count.
                          // Example: a lone sample of 8 stays 8.
                          if (seriesAverage) retval[i].value /= (double) (sdi.getCount() + 1);
                      }
                  }
              }
          }
          return retval;
      }

      public long getEarliestDate() { return earliestDate; }

      public long getLatestDate() { return latestDate; }

      public int size() { return data.size(); }

      // threshold
      boolean inThreshold(double val) {
          // Both bounds are exclusive and -1 turns a side off; for example bounds 0 and -1 keep
          // only positive values.
          boolean in_range = (threshold[0] == -1 || val > threshold[0]) &&
              (threshold[1] == -1 || val < threshold[1]);
          return in_range;
      }

    }

  /**
   * Empties the series map and the three description maps together; valuesMap and eventResults are
   * left for retrieveStats to reset.
   */
  private void clearMaps() {
    seriesMap.clear();
    notesMap.clear();
    namesMap.clear();
    typesMap.clear();
  }

}
