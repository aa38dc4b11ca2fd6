/*
 * Turns the series held by a StatsHelperBean into chart datasets for bar, pie or line charts, and
 * sets axis limits, labels and titles to match. produceDatasets fetches fresh statistics only when
 * need_regenerate is set or the bean has no execution date. It then keeps the series that
 * keepStats allows and feeds each point through the private addValue, which records each legend
 * name against its raw series name in revSeriesMap so that getStatType can map a legend back.
 * initFromReport and doCommand configure the bean and the chart before datasets are produced. An
 * exception while building is passed to the login session, and the superclass datasets are
 * returned either way.
 */
package com.cisco.nm.dcm.app.web.charts;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.ReportBean;
import com.cisco.nm.dcm.app.appbase.beans.StatsHelperBean;

import java.util.ArrayList;
import java.util.Arrays;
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

import javax.servlet.ServletRequest;

public class StatsHelperChart extends SimpleChart
{
	public static final int	MULTI_CHART_HEIGHT_MIN = 200;
	public static final int	MIN_WIDTH_FOR_BAR_SERIES = 15;
	public static final int	MAX_VALUES_FOR_PIE_CHART = 20;
	public static final int	MAX_BARS_BEFORE_VERTICAL_LABELS = 10;

	StatsHelperBean		stats = null;
	/**
	 * Starts true so the first produceDatasets retrieves statistics; it is cleared after retrieval
	 * and set again by regenerate.
	 */
	boolean			need_regenerate = true;
	boolean			add_titles = true;
	/**
	 * Null keeps every series; otherwise a series is kept when any entry is a substring of its
	 * full "title + splitter + name".
	 */
	List			keepStats = null;
	HashMap<String, String>	revSeriesMap = new HashMap<String, String>();
	
	/**
	 * Needs a non-null bean, because its session is adopted at once as the chart's login session.
	 */
	public void setStats(StatsHelperBean stats) {
		this.stats = stats;
		setLoginSession(stats.getSession());
	}
	
	public StatsHelperBean getStats() {
		if (stats == null) {
			stats = new StatsHelperBean();
		}
		return stats;
	}
	
	public void setKeepStats(List keepStats) {
		this.keepStats = keepStats;
	}
	
	public void setAddTitles(boolean add_titles) {
		this.add_titles = add_titles;
	}
	
	protected Map[] produceDatasets() {
	
		try {
			StatsHelperBean shb = getStats();
			// Values are refetched here only on the first run, after regenerate, or when the bean
			// has never executed; otherwise the cached valuesMap is reused.
			if (shb.getExecutionDate() == null || need_regenerate) {
				shb.retrieveStats();
				valuesMap = shb.getValuesMap();
				need_regenerate = false;
			}
			List snames = getFilteredSeriesNames();
			double min_value = 0.0;
			double max_value = 0.0;
			long last_date = System.currentTimeMillis();
			int num_values = 0;
			
			// Thresholds apply only when positive; initFromReport defaults missing ones to -1, so
			// they leave the axis limits unchanged.
			if (shb.getThresholdMin() > 0)
				setMinValue( new Double(shb.getThresholdMin()) );
			if (shb.getThresholdMax() > 0)
				setMaxValue( new Double(shb.getThresholdMax()) );
	
			Date[] dates = shb.getSeriesDateRange(null);
			String ct = getChart().getChartType();
			// The prefix of the first stat name decides the legend format used in addValue.
			boolean isLoadbalancing = shb.getStats().length > 0 && 
			(shb.getStats()[0].startsWith("slb") || 
			 shb.getStats()[0].startsWith("cslb"));

			if ("bar".equals(ct) || "horizontal_bar".equals(ct) || "bullseye".equals(ct)) {

				// Bar charts use the same time correct for all values. Time must be the same string in order to appear correctly

				Set<Long> all_tvals = new HashSet<Long>();
				for (Iterator i = snames.iterator(); i.hasNext(); ) {
					String sname = (String) i.next();
					StatsHelperBean.SeriesDataItem[] sdata = shb.getSeriesData(sname);
					num_values = Math.max(num_values, sdata.length);			
					for (int j = 0; j < sdata.length; j++) {
						StatsHelperBean.SeriesDataItem pair = sdata[j];
						all_tvals.add( new Long(pair.time) );
					}
				}

				// Bar chart can only support a certain number of labels on the horizontal
				// axis, so reduce them if there are many...
				
				int maxvals = Math.max(StatsHelperChart.MAX_BARS_BEFORE_VERTICAL_LABELS, getChart().getWidth() / StatsHelperChart.MIN_WIDTH_FOR_BAR_SERIES);
				// maxvals is at least 10, or width/15 if that is larger (width 600 gives 40).
				// Because size exceeds maxvals, inc = size*2/maxvals is at least 2. With 100 times
				// it is 5, so the sorted indices 0, 5, ..., 95 are kept, which is 20 labels.
				if (all_tvals.size() > maxvals) {
					int inc = (all_tvals.size() * 2 / maxvals);
					List<Long> allowed_tvals = new ArrayList<Long>(all_tvals);
					all_tvals = null;
					Collections.sort(allowed_tvals);
					// Walking backwards keeps the indices that have not been visited yet valid
					// while elements are removed.
					for (int i = allowed_tvals.size() - 1; i >= 0; i--) {
						if (i % inc != 0)
							allowed_tvals.remove(i);
					}
					all_tvals = new HashSet<Long>(allowed_tvals);
				} else {
					// Null tells the loop below to accept every time value.
					all_tvals = null;
				}
				
				// Now generate the bars...
				
				for (Iterator i = snames.iterator(); i.hasNext(); ) {
					String sname = (String) i.next();
					StatsHelperBean.SeriesDataItem[] sdata = shb.getSeriesData(sname);
					num_values = Math.max(num_values, sdata.length);			
					
					// Time grouping 2 adds the time-delta label to the series name before it
					// becomes a legend entry.
					if (shb.getTimeGrouping() == 2) {
						sname += " " + loginSession.formatMessage("statistics_graph.timedelta_label");
					}
					
					for (int j = 0; j < sdata.length; j++) {
						StatsHelperBean.SeriesDataItem pair = sdata[j];
						
						if (all_tvals == null || all_tvals.contains(pair.time)) {

							addValue(0, sname, shb.formatTime(pair.time, dates), new Double(pair.value), shb, isLoadbalancing );
							max_value = Math.max(max_value, pair.value);
							min_value = Math.min(min_value, pair.value);
							last_date = pair.time;
						}
					}
				}
				// Every series uses the same formatted time string as its category, so that bars
				// line up across series.
				getChart().setDataSorter( AbstractChart.KEY_SORTER );
				// More than 10 values in any series switches to vertical category labels, except
				// for horizontal bars.
				if (num_values > StatsHelperChart.MAX_BARS_BEFORE_VERTICAL_LABELS && ! "horizontal_bar".equals(ct))
					getChart().setIsVerticalLabels(true);
		
			} else if ("pie".equals(ct)) {
			
				// Pie charts keep only a limited number of values per series...
			
				int max_per_each_pie = (snames.size() == 0) ? 1 : StatsHelperChart.MAX_VALUES_FOR_PIE_CHART / snames.size();
				// The 20-value limit is split across series: 3 series give 6 values each, and more
				// than 20 series give 0, which is raised to 1.
				max_per_each_pie = Math.max(1, max_per_each_pie);
				
				for (Iterator i = snames.iterator(); i.hasNext(); ) {
					String sname = (String) i.next();
					StatsHelperBean.SeriesDataItem[] sdata = shb.getSeriesData(sname);
					num_values = Math.max(num_values, sdata.length);			
					
					if (shb.getTimeGrouping() == 2) {
						sname += " " + loginSession.formatMessage("statistics_graph.timedelta_label");
					}
					
					// Only series longer than the limit are sorted with ArrayComparator(1), and
					// then the tail of that order is copied.
					if (sdata.length > max_per_each_pie) {
					
						Comparator pieComparator = new StatsHelperBean.ArrayComparator(1);
						Arrays.sort(sdata, pieComparator);
	
						StatsHelperBean.SeriesDataItem[] sdata2 = new StatsHelperBean.SeriesDataItem[max_per_each_pie];
						
						// take the highest values in the list only
						System.arraycopy(sdata, sdata.length - sdata2.length, sdata2, 0, sdata2.length);
						sdata = sdata2;
					}
					
					for (int j = 0; j < sdata.length; j++) {
						StatsHelperBean.SeriesDataItem pair = sdata[j];
						String label = sname;
						// The time is added to the slice label only when the series has more than
						// one value.
						if (sdata.length > 1)
							label += " " + shb.formatTime(pair.time, dates);
						// All slices go into one unnamed series, and each label becomes a
						// category.
						addValue(0, "", label, new Double(pair.value), shb, isLoadbalancing );
						max_value = Math.max(max_value, pair.value);
						min_value = Math.min(min_value, pair.value);
						last_date = pair.time;
					}
				}
			} else {
			
				// Line series charts... (default)
	
				for (ListIterator i = snames.listIterator(); i.hasNext(); ) {
					String sname = (String) i.next();
					StatsHelperBean.SeriesDataItem[] sdata = shb.getSeriesData(sname);
					// With multiple charts, each series gets its own dataset index from its
					// position in the sorted name list (nextIndex()-1 is the element just
					// returned); otherwise all series share dataset 0.
					int dsnum = chart.isMultipleCharts() ? (i.nextIndex() - 1) : 0;
					num_values = Math.max(num_values, sdata.length);
					for (int j = 0; j < sdata.length; j++) {
						StatsHelperBean.SeriesDataItem pair = sdata[j];
						// The category is the point time rounded to a whole second, as a string.
						long tm = getTimeValue(pair.time);
						addValue(dsnum, sname, String.valueOf(tm), new Double(pair.value), shb, isLoadbalancing );
						max_value = Math.max(max_value, pair.value);
						min_value = Math.min(min_value, pair.value);
						last_date = pair.time;
					}
				}
				getChart().setIsVerticalLabels(false);
			}

			// A floor of 1.0 keeps the axis from collapsing when all values are zero or negative.
			// The axis top then gets 5% headroom, so a maximum of 40 becomes 42.
			max_value = Math.max(max_value, 1.0);
			getChart().setVerticalAxisMax(new Double(max_value + max_value * 0.05));
			// last_date is the time of the last point added, or the current time when no point was
			// added.
			getChart().setHorizontalLabels( new String[] { loginSession.formatMessage("statistics_graph.horizontal_label", new Object[] { new Long(last_date) } ) } );
			String vLabel = "";
			if (shb.getTimeGrouping() == 2)
				vLabel = loginSession.formatMessage("statistics_graph.timedelta_label") + " ";
			vLabel += loginSession.formatMessage("statistics.table.value");
			getChart().setVerticalLabels( new String[] { vLabel } );
			if (this.add_titles) {
				List titles = new ArrayList();
				String t1 = "";
				String[] statsarr = getStats() == null ? null : getStats().getStats();
				String[] oids = getStats().getObjectIds();
				// The description prefix appears only when there is exactly one stat and at least
				// one object id, and it uses the first id.
				if (statsarr != null && statsarr.length == 1 && oids != null && oids.length > 0)
					t1 = loginSession.getStatsControl().getStatDescription(getStats().getObjectType(), oids[0], statsarr[0]) + ", ";
				String t2 = loginSession.formatMessage("statistics_graph.graphtitle1_msg", 
					new Object[] {
						shb.getExecutionDate(), new Integer(num_values) } );
				titles.add( t1 + t2 );
				// A second title with the date range is added when the range starts more than one
				// day (86,400,000 ms) before now; this reads both dates[0] and dates[1].
				boolean sc2 = System.currentTimeMillis() - (dates[0].getTime()) > 86400000;
				if (sc2) {
					titles.add( loginSession.formatMessage("statistics_graph.graphtitle2_msg",
						new Object[] { shb.formatTime(dates[0].getTime(), dates),
						shb.formatTime(dates[1].getTime(), dates) } ) );
				}
				// One message is used when there are no series at all, and a different one when
				// series exist but the filtered count is zero.
				if (shb.getNumSeries() == 0)
					titles.add( loginSession.formatMessage("statistics_graph.awaiting_msg", 
						new Object[] { LoginSessionBean.formatList(shb.getStats()) } ) );
				else if (shb.getNumFilteredSeries() == 0)
					titles.add( loginSession.formatMessage("statistics_graph.awaitingzeros_msg",
						new Object[] { LoginSessionBean.formatList(shb.getStats()) } ) );
						
				if (shb.getDateRangeType() != 0
					&& shb.getCollectionType() != 2)
				{
					titles.add( loginSession.formatDateRange(shb.getDateRangeFull(), "date.all") );
				}
				getChart().setTitles( titles );
			}
					
			if (getChart().isMultipleCharts()) {
				// Multiple charts need at least 200 pixels per series, so 4 series give a height
				// of at least 800.
				int h = Math.max( getChart().getHeight(), StatsHelperChart.MULTI_CHART_HEIGHT_MIN * snames.size() );
				getChart().setHeight(h);
			}
		} catch (Exception e) {
			// The exception is reported and the method still falls through to the superclass
			// result.
			loginSession.getExceptionMessage(e);
		}
		
		return super.produceDatasets();
	}
	
	/**
	 * Maps a legend name back through revSeriesMap to the bean's series type; a name that is not
	 * in the map is returned unchanged.
	 */
	public String getStatType(String seriesName) {
		
		String sname = revSeriesMap.get(seriesName);
		if (sname != null) {
			return getStats().getSeriesType(sname);
		} else {
			return seriesName;
		}
	}

	private void addValue(int dataset, String seriesName, String category, Number value, StatsHelperBean shb, boolean isLoadbalancing) {
		// The legend name is the display name, with the item name in parentheses unless this is
		// load-balancing data; the map keeps the raw name so getStatType can reverse it.
		String legendName = isLoadbalancing ? 
		shb.getSeriesDisplayName(seriesName) :
		shb.getSeriesDisplayName(seriesName) + "(" + shb.getSeriesItemName(seriesName) + ")";
		revSeriesMap.put(legendName, seriesName);
		super.addValue(dataset, legendName, category, value);
	}
		
	// Rounds a millisecond time to the nearest second
	public static long getTimeValue(long tm) {
		// Adding 500 before the integer division rounds half up: 1499 gives 1000 and 1500 gives
		// 2000.
		long retval = ((tm + 500) / 1000) * 1000;
		return retval;
	}
	
	public void initFromReport(Object obj) {
		super.initFromReport(obj);
		// obj must be a ReportBean, or the cast throws.
		ReportBean rep = (ReportBean) obj;
		AbstractChart ac = getChart();
		StatsHelperBean shb = getStats();
		shb.setThreshold(LoginSessionBean.parseLong(rep.getConfigItem("thresholdmin"), -1), LoginSessionBean.parseLong(rep.getConfigItem("thresholdmax"), -1));
		shb.setDateRangeFull(rep.getConfigItem("dates"));
		ac.setChartType(rep.getConfigItem("charttype"));
		ac.setLineType(rep.getConfigItem("linetype"));
		ac.setLegendLocation(rep.getConfigItem("legendloc"));
		// The interval is in seconds and defaults to 60, so the rounding step defaults to 60000
		// ms.
		setRoundTo(LoginSessionBean.parseInt(rep.getConfigItem("interval"), 60) * 1000);
		setAverageTotal(LoginSessionBean.parseBoolean(rep.getConfigItem("average")));
		shb.setName(rep.getName());
		shb.setSession(rep.getSession());
		// Category "vrbasic" selects object type 9; every other category selects 12.
		shb.setObjectType("vrbasic".equals(rep.getCategory()) ? 9 : 12);
		shb.setObjectIds(LoginSessionBean.parseList(rep.getConfigItem("objs")));
		shb.setCollectionType(LoginSessionBean.parseInt(rep.getConfigItem("collectiontype"), 0));
		shb.setStats(LoginSessionBean.parseList(rep.getConfigItem("stats")));
	}
	
	/**
	 * "set_parameters" updates both the bean and the chart options, "refresh" clears values before
	 * regenerating, "refresh_preserve" regenerates without clearing, and any other command goes to
	 * the bean; the chart itself is always returned.
	 */
	public Object doCommand(String command, ServletRequest request) throws Exception {
		Object retval = this;
		StatsHelperBean shb = getStats();
		if ("set_parameters".equals(command)) {
			shb.doCommand(command, request);
			// stacked, maxvals and maxseries keep their current values when the parameter is
			// absent. The other flags are true only for the exact string "true", so a missing flag
			// resets to false.
			boolean stacked = ManagedObjectBean.getBoolean(request, "stacked", getChart().isStacked());
			boolean log_axis = "true".equals(request.getParameter("log_axis"));
			String legend_location = request.getParameter("legend_location");
			boolean multiple_charts = "true".equals(request.getParameter("multiple_charts"));
			boolean three_dimension = "true".equals(request.getParameter("three_dimension"));
			int maxvals = ManagedObjectBean.getInt(request, "maxvals", getMaxvals());
			int maxseries = ManagedObjectBean.getInt(request, "maxseries", getMaxSeries());
			String chart_type = request.getParameter("chart_type");
			String line_type = request.getParameter("line_type");
			setMaximumValues(maxvals);
			setMaxSeries(maxseries);
			// Chart and line types are set even when the parameter is absent, so they may be set
			// to null.
			getChart().setChartType(chart_type);
			getChart().setLineTypes( new String[] { line_type });
			getChart().setLogAxis(log_axis);
			getChart().setStacked(stacked);
			if (legend_location != null) {
				getChart().setLegendLocation(legend_location);
			}
			getChart().setMultipleCharts(multiple_charts);
			getChart().setThreeDimension(three_dimension);
		} else if ("refresh".equals(command)) {
			clearValues();
			regenerate();
		} else if ("refresh_preserve".equals(command)) {
			regenerate();
		} else {
			shb.doCommand(command, request);
		}
		return retval;
	}
	
	public void regenerate() throws Exception {
		// The flag is raised before the superclass call so the next produceDatasets refetches from
		// the bean.
		need_regenerate = true;
		super.regenerate();
	}
	
	protected List getFilteredSeriesNames() {
		List retval = new ArrayList();
		// Reads the field directly, so stats must already be set by setStats or getStats.
		String[] snames = stats.getSeriesNames();
		String title = stats.getTitle();
		for (int i = 0; i < snames.length; i++) {
			boolean use = (this.keepStats == null);
			if (! use) {
				String fullname = title + StatsHelperBean.STAT_SPLITTER + snames[i];
				for (int j = 0; (! use) && j < this.keepStats.size(); j++) {
					String ks = (String) keepStats.get(j);
					if (fullname.indexOf(ks) >= 0) {
						use = true;
					}
				}
			}
			if (use) {
				retval.add(snames[i]);
			}
		}
		// The sorted order fixes the dataset index of each series in multiple-chart line mode.
		Collections.sort(retval);
		return retval;
	}
}
