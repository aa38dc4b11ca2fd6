/*
 * Collects numeric chart values per dataset, stores them under keys that the inherited chart
 * creates from series and category, and turns them into the maps the chart draws and into a flat
 * row source for report filling. Values come in through addValue or setValue, which can accumulate
 * running totals or averages; for time charts, fixCategory normalizes the categories first.
 * produceDatasets applies the top-n limit, the series limit and min/max clamping, then caches each
 * dataset's keys in datasetkeys. next and getFieldValue read those cached keys as one list of rows
 * across all datasets. Any change to the values sets datasetkeys to null, so produceDatasets must
 * run again before rows are read.
 */
package com.cisco.nm.dcm.app.web.charts;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.interfaces.ChartDataSource;

import java.io.Serializable;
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

/*
 * Holds the data for a chart, added by the server side code. An instance of this class exists for each
 * chart and is serializable, so it should stay small in memory terms.
 */
public class SimpleChart extends BaseChart implements ChartDataSource, Serializable {

    /**
     * Minimum height per dataset when the chart shows multiple charts; produceDatasets raises the
     * height to at least this times the number of datasets, so 3 datasets need at least 240.
     */
    public static final int MULTI_CHART_HEIGHT_MIN = 80;

    /*
     * Recommended maximum number of values for a bar chart.
     */
    public static final int MAX_VALUES_FOR_BAR_CHART = 50;

    /*
     * Recommended maximum number of values for a pie chart.
     */
    public static final int MAX_VALUES_FOR_PIE_CHART = 20;

    /*
     * Number of bars above which labels are recommended to be vertical.
     */
    public static final int MAX_BARS_BEFORE_VERTICAL_LABELS = 10;

    /**
     * Thirty days in milliseconds (2,592,000,000); fixCategory treats a roundTo equal to this as a
     * request for calendar-month rounding rather than plain flooring.
     */
    public static final long ONE_MONTH = 1000L*60*60*24*30;

    /**
     * Step used to floor time categories; a value of zero or less leaves categories unrounded.
     */
    private long roundTo = -1;
    /**
     * With runningTotal, a new key starts from the value of the nearest lower key; with
     * averageTotal, repeated adds to one key are averaged rather than summed.
     */
    private boolean runningTotal = false, averageTotal = false;
    /**
     * Number of values averaged so far per key; setValue drops a key's count and clearValues drops
     * the whole map.
     */
    private Map averageCounts = null; //Map<DatasetKey,Integer>
    /**
     * Clamp bounds that produceDatasets applies to its output copies only; the stored values are
     * left unchanged.
     */
    private Number minValue = null, maxValue = null;
    /**
     * One map from DatasetKey to Double per dataset, and the list index is the dataset number.
     */
    private List datasets = new ArrayList();
    /**
     * Per-dataset arrays of the keys that form the report rows; null means they are stale until
     * produceDatasets runs again.
     */
    private Object[][] datasetkeys = null;
    /**
     * A value of zero or less disables each limit.
     */
    private int maxvals = -1, maxSeries = -1;
    private boolean defaultTooltips = true;

    public int getNumDatasets() {
        return datasets.size();
    }

    // limit the output to the top n values
    public void setMaximumValues (int n) {
        // The limit applies to each dataset separately, after its entries are sorted in
        // produceDatasets.
        maxvals = n;
    }

    public int getMaxvals() {
        return maxvals;
    }

    public int getMaxSeries() {
        return maxSeries;
    }

    public void setMaxSeries(int maxSeries) {
        this.maxSeries = maxSeries;
    }

    /**
     * If the dataset doesn't exist, all preceding datasets are created.
     */
    public synchronized Map getDataset (int n) {
        // Recursion makes sure every lower index exists before one map is appended, so the new map
        // lands at position n. On an empty list, n=2 creates maps 0, 1 and 2. The lock is
        // reentrant, so the recursive calls do not block.
        if (datasets.size() <= n) {
            for (int i = 0; i < n; i++)
                getDataset(i);
            Map ds = new HashMap();
            datasets.add(ds);
        }
        Map rv = (Map)datasets.get(n);
        return rv;
    }

    public boolean isDefaultTooltips() {
		return defaultTooltips;
	}

	public void setDefaultTooltips(boolean defaultTooltips) {
		this.defaultTooltips = defaultTooltips;
	}

	// generateChart should happen after all addValue's
    @SuppressWarnings("unchecked")
	public Set getSeries(int dataset) {
        Set retval = new HashSet();
        // Series are read from the chart's generated datasets, so they reflect limits and
        // clamping; generation happens only when the chart has none yet, and values added later
        // are not picked up here.
        if (chart.getDatasets() == null) generateChart();
        // An index past the generated datasets gives an empty set.
        if (dataset < chart.getDatasets().length) {
            Map ds = chart.getDatasets()[dataset];
            for (Iterator i = ds.keySet().iterator(); i.hasNext(); ) {
                AbstractChart.DatasetKey key = (AbstractChart.DatasetKey)i.next();
                retval.add(key.series);
            }
        }
        return retval;
    }
    @SuppressWarnings("unchecked")
	public Set getCategories(int dataset) {
        Set retval = new HashSet();
        // Unlike getSeries, this reads the raw stored data and creates the dataset if it is
        // missing.
        Map ds = getDataset(dataset);
        for (Iterator i = ds.keySet().iterator(); i.hasNext(); ) {
            AbstractChart.DatasetKey key = (AbstractChart.DatasetKey)i.next();
            retval.add(key.category);
        }
        return retval;
    }

    public boolean isRunningTotal() {
        return runningTotal;
    }
    public void setRunningTotal(boolean runningTotal) {
        this.runningTotal = runningTotal;
    }
    public boolean isAverageTotal() {
        return averageTotal;
    }
    public void setAverageTotal(boolean averageTotal) {
        this.averageTotal = averageTotal;
    }
    public void setMinValue(Number minValue) {
        this.minValue = minValue;
    }
    public void setMaxValue(Number maxValue) {
        this.maxValue = maxValue;
    }
    public void setRoundTo(long roundto) {
        roundTo = roundto;
    }
    public long getRoundTo() {
        return roundTo;
    }

    public void fillValues(int dataset, String series, long tm0, long tm1, long offset, Number value) {
        // Adds the value at each step from tm0 through tm1 inclusive: tm0=0, tm1=10, offset=5 adds
        // at 0, 5 and 10. The offset must be positive for the loop to end.
        for (long tm = tm0; tm <= tm1; tm += offset) {
            addValue(dataset, series, String.valueOf(tm), value);
        }
    }

    // Building up the data
    public void addValue(int dataset, String series, String category, Number value) {
        Map ds = getDataset(dataset);
        category = fixCategory(category);

        AbstractChart.DatasetKey key = chart.createKey(series, category);
        // Removing the old value turns it into the base for the new one; the put below replaces
        // it.
        Double old = (Double)ds.remove(key);
        if (old == null && runningTotal) {
            // find the largest key before this one
            AbstractChart.DatasetKey biggest = null;
            // Searches for the greatest key ordered below this one, under DatasetKey ordering, so
            // a new point continues the total of the point before it.
            for (Iterator i = ds.keySet().iterator(); i.hasNext();) {
                AbstractChart.DatasetKey k = (AbstractChart.DatasetKey)i.next();
                if (k.compareTo(key) < 0 &&
                        (biggest == null || k.compareTo(biggest) > 0))
                    biggest = k;
            }
            if (biggest != null)
                old = (Double)ds.get(biggest);
        }
        double val = value.doubleValue();
        double newval;
        if (averageTotal && old != null) {
            if (averageCounts == null) averageCounts = new HashMap();
            Integer num = (Integer)averageCounts.get(key);
            // The count starts at 2 when the second value arrives. With old 4 and new 10 at count
            // 2, the result is 10/2 + 4·1/2 = 7; a third value of 1 then gives 1/3 + 7·2/3 = 5.
            int new_num = (num == null) ? 2 : num.intValue()+1;
            double dnn = new_num;
            newval = (1.0 * val) / dnn;
            newval += (old * ((dnn-1.0)/dnn));
            averageCounts.put(key, new Integer(new_num));
        }
        else newval = val + (old == null ? 0 : old);
        ds.put(key, new Double(newval));
        if (defaultTooltips) {
        	// The tooltip shows the accumulated value and is prefixed with the series name when
        	// one is given.
        	String tip = (loginSession != null) ? loginSession.formatNumber(newval) : String.valueOf(newval);
        	if (series != null && series.length() > 0)
        		tip = series + " = " + tip;
        	setTooltip(dataset, series, category, tip);
        }

        // invalidate the cached dataset keys
        datasetkeys = null;
    }

    /**
     * Replaces the value outright, ignoring running totals and averaging; a null value removes the
     * key but leaves any tooltip already set.
     */
    public void setValue(int dataset, String series, String category, Number value) {
        Map ds = getDataset(dataset);
        category = fixCategory(category);

        AbstractChart.DatasetKey key = chart.createKey(series, category);
        if (value == null)
            ds.remove(key);
        else {
            double val = value.doubleValue();
            double newval = val;
            ds.put(key, new Double(newval));
            if (defaultTooltips) {
            	String tip = (loginSession != null) ? loginSession.formatNumber(newval) : String.valueOf(newval);
            	if (series != null && series.length() > 0)
            		tip = series + " = " + tip;
                setTooltip(dataset, series, category, tip);
            }
        }
        // Dropping the count makes the next averaged addValue for this key restart at a count of
        // 2.
        if (averageCounts != null) averageCounts.remove(key);

        // invalidate the cached dataset keys
        datasetkeys = null;
    }

    /**
     * Only the values are cleared; tooltips and URLs on the chart and the value labels stay.
     */
    public void clearValues() {
        datasets = new ArrayList();
        datasetkeys = null;
        averageCounts = null;
    }
    
	/**
	 * Returns the raw stored Double before clamping, or null when absent; an index past the end
	 * creates an empty dataset.
	 */
	public Object getValue(int dataset, String series, String category) {
        Map ds = getDataset(dataset);
        category = fixCategory(category);

        AbstractChart.DatasetKey key = chart.createKey(series, category);
        Double retval = (Double)ds.get(key);
        return retval;
    }

    public String getValueLabel(Object value) {
        if (value instanceof Number) {
            Number n = (Number)value;
            // The number is truncated to a long before formatting, so 7.9 is shown as 7.
            return (loginSession != null) ? loginSession.formatNumber(n.longValue()) : String.valueOf(n.longValue());
        }
        return value == null ? "" : value.toString();
    }

    public String getMappedValue(Object value) {
        if (value instanceof Number) {
            Number n = (Number)value;
            // The lookup uses the truncated long, so 3.6 finds the label stored for 3.
            return (String)(valuesMap == null ? null :
                valuesMap.get(Long.valueOf(n.longValue())));
        }
        return null;
    }

    public void setUrl(int dataset, String series, String category, String url) {
        // The category is normalized the same way as in addValue, so the URL key matches the value
        // key.
        category = fixCategory(category);
        chart.setUrl(dataset, series, category, url);
    }

    public void setTooltip(int dataset, String series, String category, String tip) {
        category = fixCategory(category);
        chart.setTooltip(dataset, series, category, tip);
    }

    public void setValueLabel(Number value, String label) {
        if (valuesMap == null) valuesMap = new HashMap();
        // The key is truncated like the lookup in getMappedValue.
        valuesMap.put(Long.valueOf(value.longValue()), label);
    }

    /*
     * Does nothing; the data is added through addValue and setValue.
     */
    @Override
    public void initFromReport (Object rep) {}

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
	protected synchronized Map[] produceDatasets() {
    	Map[] output_ds = null;
        // With any limit or clamp set, filtered copies are built; otherwise the stored maps
        // themselves are returned. Either way datasetkeys is rebuilt.
        if (maxvals > 0 || minValue != null || maxValue != null || maxSeries > 0) {
        	output_ds = new HashMap[datasets.size()];
        	datasetkeys = new Object[datasets.size()][];
            for (ListIterator i = datasets.listIterator(); i.hasNext(); ) {
                Map ds = (Map)i.next();
                int num = 0;
                Map ods = new HashMap();
                output_ds[i.nextIndex()-1] = ods;
                // sort entrySet - sort to allow determining maxSeries
                List entryset = new ArrayList(ds.entrySet());
                // Sorting uses the chart's sorter or descending order, and it happens only when a
                // count limit is set; clamping alone keeps hash order.
                if (maxvals > 0 || maxSeries > 0) {
                    Comparator cc = chart.getDataSorter();
                    if (cc == null) cc = AbstractChart.DESCENDING_SORTER;
                    Collections.sort(entryset, cc);
                }
                List<String> allowedSeries = (maxSeries > 0) ? new ArrayList<String>(maxSeries) : null;
                for (Iterator j = entryset.iterator(); j.hasNext(); ) {
                    Map.Entry me = (Map.Entry)j.next();
                    AbstractChart.DatasetKey key = (AbstractChart.DatasetKey)me.getKey();
                    Double val = (Double)me.getValue();

                    // add value if first maxSeries series or if series already put
                    boolean ok = (maxvals <= 0 || num < maxvals);
                    if (ok && allowedSeries != null) {
                        // The first maxSeries distinct series met in sorted order are kept, and
                        // later entries are kept only if their series is already among them. Each
                        // series takes one slot.
                        if (allowedSeries.size() < maxSeries && !allowedSeries.contains(key.series)) allowedSeries.add(key.series);
                        else ok = allowedSeries.contains(key.series);
                    }
                    if (ok) {
                        // Clamping replaces out-of-range values in the output only.
                        if (minValue != null && val < minValue.doubleValue())
                            val = new Double(minValue.doubleValue());
                        else if (maxValue != null && val > maxValue.doubleValue())
                            val = new Double(maxValue.doubleValue());

                        ods.put(key, val);
                    }
                    num++;
                }
                // The row keys are the DatasetKey objects kept in the output dataset.
                datasetkeys[i.nextIndex()-1] = ods.keySet().toArray();
System.out.println("as="+Arrays.asList(datasetkeys[i.nextIndex()-1]));
            }
        }
        if (output_ds == null) {
        	// With no limits, the chart receives the live stored maps.
        	output_ds = (Map[])datasets.toArray(new Map[datasets.size()]);
            datasetkeys = new Object[output_ds.length][];
            for (int i = 0; i < output_ds.length; i++) {
                Map ds = output_ds[i];
                datasetkeys[i] = ds == null ? null : ds.keySet().toArray();
            }
        }
        
        // If we are doing a MultipleChart, set min height
        if (chart.isMultipleCharts()) {
            // Height only grows; an existing larger height is kept.
            int h = Math.max(chart.getHeight(), MULTI_CHART_HEIGHT_MIN * output_ds.length);
            chart.setHeight(h);
        }

        return output_ds;
    }

    

    // /////// Implement JRDataSource
    private int jrindex = 0;
    @Override
    public boolean next () throws Exception {
        // Rows are counted from 1 across all datasets, and a null key array counts as zero. Keys
        // of 2 and 3 give 5 rows, and the sixth call returns false. jrindex is never reset in this
        // class.
        jrindex++;

        int totalrows = 0;
        boolean retval = false;
        for (int i = 0; datasetkeys != null && i < datasetkeys.length && !retval; i++) {
            Object[] keyset = datasetkeys[i];
            totalrows += keyset == null ? 0 : keyset.length;
            retval = (jrindex <= totalrows);
        }

        return retval;
    }

    @Override
    public Object getFieldValue (String field) throws Exception {
        Object retval = null;

        int totalrows = 0, base_idx = 0;
        Object[] keyset = null;
        int dsnum;
        // Finds the dataset that holds row jrindex, with base_idx holding the rows before it. With
        // key arrays of 2 and 3 and jrindex 4, dataset 1 is chosen with base 2, and the entry
        // index is 4-2-1=1.
        for (dsnum = 0; datasetkeys != null && dsnum < datasetkeys.length && keyset == null; dsnum++) {
            keyset = datasetkeys[dsnum];
            base_idx = totalrows;
            totalrows += keyset == null ? 0 : keyset.length;
            if (jrindex > totalrows)
                keyset = null;
        }
        if (keyset != null) {
            // The for loop has already incremented dsnum once past the matching dataset.
            dsnum--;
            AbstractChart.DatasetKey key = (AbstractChart.DatasetKey)keyset[jrindex - base_idx - 1];
            if (key != null) {
                if ("dataset".equals(field)) retval = new Integer(dsnum);
                else if ("series".equals(field)) retval = key.series;
                else if ("category".equals(field)) retval = key.category;
                else if ("categoryDate".equals(field)) {
                	// For time charts the category holds milliseconds as a decimal string, written
                	// by fixCategory.
                	retval = new Date(LoginSessionBean.parseLong(key.category, 0L));
                } else if ("value".equals(field)) {
                    // The value comes from the stored data rather than the output copies, so
                    // clamping is not reflected.
                    Map ds = getDataset(dsnum);
                   	retval = ds.get(key);
                }
            }
        }

        return retval;
    }
    protected String fixCategory(String category) {
        // Only time charts are changed: the category is converted through
        // AbstractChart.getTimeValue and written back as a decimal string.
        if ("time".equals(chart.getChartType())) {
            category = String.valueOf(AbstractChart.getTimeValue(category));
            if (roundTo > 0) {
                long tm = Long.parseLong(category);
                // ONE_MONTH rounds down to the first day of the month in the default time zone;
                // the time of day is cleared. Other steps are floored to a multiple of roundTo, so
                // 125000 with roundTo 60000 becomes 120000.
                if (roundTo == SimpleChart.ONE_MONTH) {
                	Calendar cal = Calendar.getInstance();
                	cal.setTimeInMillis(tm);
                	cal.set(Calendar.DAY_OF_MONTH, 1);
                	cal.set(Calendar.HOUR_OF_DAY, 0);
                	cal.set(Calendar.MINUTE, 0);
                	cal.set(Calendar.SECOND, 0);
                	cal.set(Calendar.MILLISECOND, 0);
                	tm = cal.getTimeInMillis();
                } else {
                	// Integer division truncates toward zero, so negative times move up toward
                	// zero rather than down.
                	tm = tm / roundTo;
                	tm *= roundTo;
                }
                category = String.valueOf(tm);
            }
        }
        return category;
    }
}
