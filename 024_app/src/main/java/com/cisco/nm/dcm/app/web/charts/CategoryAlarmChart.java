/*
 * Fills a 3-D bar chart with alarm counts per severity for up to three object categories, and
 * attaches a tooltip and a drilldown URL to each bar before the base class builds the datasets.
 * produceDatasets ranks the severity series by their position in the alarm name list. It picks
 * categories from the include flags and takes one event summary per category, adding one value per
 * valid severity. Any exception goes to the session's exception handling, values added before the
 * failure stay in place, and the base datasets are still returned.
 */
package com.cisco.nm.dcm.app.web.charts;

import com.cisco.nm.dcm.app.appbase.beans.MenuItem;
import com.cisco.nm.dcm.app.appbase.interfaces.EventControlIfc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * User interface chart for displaying alarm data
 */
public class CategoryAlarmChart extends SimpleChart
{	
	private boolean includeVSS = true;
	private boolean includeOrganization = true;
	private boolean includeCPS = true;
	private boolean useUnackedAlarms = false;

	public CategoryAlarmChart() {
		super();
		chart.setThreeDimension(true);
		chart.setChartType("bar");
		chart.setLineTypes( new String[]{ "bar" } );
		setSeriesColorset( "alarm.colorlist" );
	}

	public boolean isIncludeVSS() {
		return includeVSS;
	}
	
	public void setIncludeVSS(boolean includeVSS) {
		this.includeVSS = includeVSS;
	}
	
	public boolean isIncludeOrganization() {
		return includeOrganization;
	}
	
	public void setIncludeOrganization(boolean includeOrganization) {
		this.includeOrganization = includeOrganization;
	}
	
	public boolean isIncludeCPS() {
		return includeCPS;
	}
	
	public void setIncludeCPS(boolean includeCPS) {
		this.includeCPS = includeCPS;
	}

	public boolean isUseUnackedAlarms() {
		return useUnackedAlarms;
	}

	public void setUseUnackedAlarms(boolean useUnackedAlarms) {
		this.useUnackedAlarms = useUnackedAlarms;
	}

	protected Map[] produceDatasets() {
		try {
			Map index_map = new HashMap();
			for ( ListIterator i=loginSession.getResourceAsList("alarm.namelist").listIterator(); i.hasNext(); ) {
				String key = (String)i.next();
				// After next(), nextIndex() is one-based, so the first name in the list gets rank
				// 1, the second rank 2, and so on; the key comparator sorts series by these ranks.
				index_map.put( key, new Integer( i.nextIndex() ) );
			}
			chart.setDataSorter( chart.getKeyComparator( index_map ) );
			
			List cats = new ArrayList();
			// Categories appear on the axis in the order they are added here: CPS, then
			// Organization, then VSS.
			if ( includeCPS )
				cats.add( new Integer(2) );
			if ( includeOrganization )
				cats.add( new Integer(1) );
			if ( includeVSS )
				cats.add( new Integer(12) );
			
			MenuItem mi = loginSession.getMenuItem("/report/events");
			for ( int i=0; i<cats.size(); i++ ) {
				Integer cat = (Integer)cats.get(i);
				int otype = cat.intValue();
				// The value is the same on every pass and becomes the filter_6 value in each
				// drilldown URL.
				String typ = (String)loginSession.getResource("object.genericnamelist",17);
				String typ2 = (String)loginSession.getResource("object.genericnamelist",otype);
				String catname = loginSession.formatMessage("report.alarmsum.chartyaxis_label",new Object[]{typ2});

				EventControlIfc.EventSummary vals = loginSession.getEventControl().getEventSummary(17,otype,"");
				// Summary index k is treated as a severity through mapSeverity.
				for ( int k=0; k<vals.getEventSummaryCount(); k++ ) {
					int sev = mapSeverity(k);
					// The unacknowledged count is widened to long so that both choices share one
					// type.
					long val = (useUnackedAlarms?(long)vals.getEventSummaryUnacked(k):vals.getEventSummaryValue(k));
					if ( sev < 0 || val < 0 )
						continue; // avoid NA unhandled indexes, negative values 
					
					String sername = (String)loginSession.getResource("alarm.namelist",sev);
					addValue( 0, sername, catname, new Long(val) );

					String tip = loginSession.formatMessage("report.alarmsum.alarm_tooltip",new Object[]{new Long(val)});
					setTooltip( 0, sername, catname, tip );
					
					if ( mi != null ) {
						String url = mi.formatUrl(loginSession);
						// Adds '?' when the menu URL has no query yet and '&' otherwise, so a URL
						// of /x with severity 3 becomes /x?filter_15=3&filter_6= followed by the
						// type name.
						StringBuffer buf = new StringBuffer(url).append(url.indexOf('?')<0?'?':'&')
							.append("filter_").append(15).append("=").append(sev)
							.append('&').append("filter_").append(6).append("=").append(typ);
						setUrl( 0, sername, catname, buf.toString() );
					}

				}
			}
		} catch (Exception e) {
			loginSession.getExceptionMessage(e);
		}
		
		return super.produceDatasets();
	}
	
	/**
	 * Severities 0 through 6 pass through unchanged, and anything above 6 becomes -1; for example,
	 * src 7 returns -1, which produceDatasets then skips.
	 */
	private int mapSeverity(int src) {
		int retval = src;
		
		if ( retval > 6 )
			retval = -1; // ignore NA state
		// other valid severities map 1:1
		
		return retval;
	}
}
