package com.cisco.nm.dcm.cs.platform.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date and time formats the server shows and stores. SimpleDateFormat is not thread-safe:
 * these shared instances are used as the callers use them, without locking.
 */
public class DateUtil
{
	/** A date, as typed into and shown by the date fields. */
	public static SimpleDateFormat DATEFORMATTER = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
	/** Date and time, as stored in the event database and shown in lists. */
	public static SimpleDateFormat DATETIMEFORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	/** Date and time to the millisecond, for journals and status. */
	public static SimpleDateFormat DATETIMEFORMATTER_B = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
	/** Date and time with the time zone, for messages to the user. */
	public static SimpleDateFormat DATETIMEFORMATTER_C = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
	/** A short stamp for notes. */
	public static SimpleDateFormat DATETIMEFORMATTER_D = new SimpleDateFormat("MM/dd/yy HH:mm", Locale.US);
	/** The time of day. */
	public static SimpleDateFormat TIMEFORMATTER = new SimpleDateFormat("HH:mm:ss", Locale.US);
}
