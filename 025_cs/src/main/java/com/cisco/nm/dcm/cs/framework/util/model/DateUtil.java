/*
 * Formats and parses timestamps with shared static SimpleDateFormat patterns, and renders elapsed
 * time as a days, hours, minutes and seconds string. getUptime passes the whole seconds elapsed
 * since a start time to getUptimeFromUptime.
 */
package com.cisco.nm.dcm.cs.framework.util.model;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date utilities.
 */
public class DateUtil
{
	/**
	 * SimpleDateFormat is not thread-safe, so the helpers below lock on each shared static
	 * instance while using it.
	 */
	public static SimpleDateFormat DATE_FORMATTER  = new SimpleDateFormat("yyyy-MM-dd z HH:mm:ss.SSS", Locale.US);
	public static SimpleDateFormat DATE_FORMATTER2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	public static SimpleDateFormat DATE_ONLY_FORMATTER = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	public static String getCurrentDateString() {
		synchronized (DATE_FORMATTER) { return DATE_FORMATTER.format(new Date()); }
	}
	
	public static String getCurrentDateString2() {
		synchronized (DATE_FORMATTER2) { return DATE_FORMATTER2.format(new Date()); }
	}
	
	public static String longToDateString( long time ) {
		synchronized (DATE_FORMATTER) { return DATE_FORMATTER.format( new Date(time) ); }
	}

	/**
	 * Parses with the DATE_FORMATTER pattern starting at index 0; text it cannot parse yields 0.
	 */
	public static long dateStringToLong( String str ) {
		ParsePosition pos = new ParsePosition(0);
		Date dt;
		synchronized (DATE_FORMATTER) { dt = DATE_FORMATTER.parse(str, pos); }
		if ( dt == null )
			return 0;
		else
			return dt.getTime();
	}

	public static String getUptime(long startTime) {
		long now = System.currentTimeMillis();
		long uptime = (now - startTime) / 1000;
		return getUptimeFromUptime(uptime);
	}
	
	/**
	 * Takes a count of seconds. 90061 gives sec 1, min 1501 % 60 = 1, hour (90061-60-1)/3600 = 25
	 * % 24 = 1 and day 25/24 = 1, so "1 days 1 hours 1 minutes 1 seconds"; the day count is not
	 * capped.
	 */
	public static String getUptimeFromUptime(long uptime) {
		long sec = uptime % 60;
		long min = (uptime/60) % 60;
		long hour = ((uptime - (min*60) - sec) /3600) % 24;
		long day = (((uptime - (min*60) - sec)/3600) / 24) ;
		
		String strUptime = ""+day+" days "+hour+" hours "+min+" minutes "+sec+" seconds";
		return strUptime;
	}
}
