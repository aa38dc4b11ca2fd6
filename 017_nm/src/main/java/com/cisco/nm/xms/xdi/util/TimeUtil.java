package com.cisco.nm.xms.xdi.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * 
 * <pre>
 * TimeUtil provides some useful time/date utility methods used by the classes 
 * in this package.
 * </pre>
 *
 */

public class TimeUtil 
{
    static private final String copyright = 
        "(C) Copyright 1999 Example Corp. All Rights Reserved";

    //----------------------------
    //  Display String methods
    //----------------------------

    /**
     * <pre>
     * Generates a time/date display string from <code>millisecs</code>.
     * 
     * @return  time/date display string
     * </pre>
     */
    static public String getDisplayString(long millisecs) 
    {
        return getDisplayString(new Date(millisecs));
    }

    /**
     * <pre>
     * Generates a time/date display string array from the long array 
     * <code>millisecs</code>.
     * 
     * @return  time/date display string array
     * </pre>
     */
    static public String[] getDisplayString(long[] millisecs) 
    {
        // Output has the same length and order as the input.
        String[] displayStrs = new String[millisecs.length];
        for (int i=0; i < millisecs.length; i++) {
            displayStrs[i] = getDisplayString(new Date(millisecs[i]));
        }
        return displayStrs;
    }

    /**
     * <pre>
     * Generates a time/date display string from <code>date</code>.
     * 
     * @return  time/date display string
     * </pre>
     */
    static public String getDisplayString(Date date) 
    {
        String dateStr = dateFormatter().format(date);
        return dateStr;
    }

    /**
     * <pre>
     * Generates a time/date display string array from the Date array 
     * <code>dates</code>.
     * 
     * @return  time/date display string array
     * </pre>
     */
    static public String[] getDisplayString(Date[] dates) 
    {
        String[] displayStrs = new String[dates.length];
        for (int i=0; i < dates.length; i++) {
            displayStrs[i] = getDisplayString(dates[i]);
        }
        return displayStrs;
    }

    /**
     * <pre>
     * Generates a time/date display string from <code>timestamp</code>.
     * 
     * @return  time/date display string
     * </pre>
     */
    static public String getDisplayString(String timestamp) 
    {
        return getDisplayString(getDateFromSqlTimestamp(timestamp));
    }

    /**
     * <pre>
     * Generates a time/date display string array from the String array 
     * <code>timestamps</code>.
     * 
     * @return  time/date display string array
     * </pre>
     */
    static public String[] getDisplayString(String[] timestamps) 
    {
        String[] displayStrs = new String[timestamps.length];
        for (int i=0; i < timestamps.length; i++) {
            displayStrs[i] = getDisplayString(timestamps[i]);
        }
        return displayStrs;
    }

    /**
     * <pre>
     * Returns the timezone string for the current time.
     * 
     * @return  timezone string
     * </pre>
     */
    static public String getTimezoneString() 
    {
        return getTimeZoneString(Calendar.getInstance());
    }

    /**
     * <pre>
     * Returns the timezone string for the time corresponding to 
     * <code>cal</code>.
     * 
     * @return  timezone string
     * </pre>
     */
    static public String getTimeZoneString(Calendar cal) 
    {
        // The name depends on cal's instant, so one zone can give its standard or daylight name.
        // The default zone is used, not cal's own zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("z", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(cal.getTime());
    }

    /**
     * A fresh formatter per call means no SimpleDateFormat instance is shared between threads.
     */
    static SimpleDateFormat dateFormatter() 
    {
        // Day without padding, abbreviated month, four-digit year, 24-hour time and zone name.
        // Month and zone names follow the default locale and zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy HH:mm:ss z", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat;
    }


    //----------------------------
    //  Get Date from SQL TS
    //----------------------------

    /**
     * <pre>
     * Returns a date object from an SQL timestamp string.  The SQL timestamp string
     * has this format:  <code>yyyy-MM-dd HH:mm:ss.SSS</code>
     * @param       timestamp       SQL timestamp string 
     * 
     * </pre>
     */
    static public Date getDateFromSqlTimestamp(String timestamp)
    {
        // Expects "yyyy-MM-dd HH:mm:ss" with an optional ".SSS", split on whitespace. A missing
        // field throws NoSuchElementException and a non-number throws NumberFormatException.
        StringTokenizer timestampTK = new StringTokenizer(timestamp);
        StringTokenizer dateTK = new StringTokenizer(timestampTK.nextToken(), "-");
        int year = Integer.valueOf(dateTK.nextToken()).intValue();
        // Calendar months are 0-based, so "03" becomes 2.
        int month = Integer.valueOf(dateTK.nextToken()).intValue() - 1;
        int day = Integer.valueOf(dateTK.nextToken()).intValue();

        StringTokenizer timeTK = new StringTokenizer(timestampTK.nextToken(), ":");
        int hour = Integer.valueOf(timeTK.nextToken()).intValue();
        int minute = Integer.valueOf(timeTK.nextToken()).intValue();

        StringTokenizer secondTK = new StringTokenizer(timeTK.nextToken(), ".");
        // Only the digits before '.' are read.
        int second = Integer.valueOf(secondTK.nextToken()).intValue();

        // Fields are read in the default time zone. Calendar is lenient by default, so
        // out-of-range values roll over: day 32 of January becomes February 1.
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day, hour, minute, second);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }
}
