package com.cisco.nfc.util;

import org.apache.log4j.Level;

public class LogLevel extends Level 
{
	public static final int TRACE_INT = 9999;
	public static final int PERF_INT = 10001;
	
	private static String TRACE_STR = "TRACE";
	private static String PERF_STR = "PERF";
	
	public static final LogLevel TRACE = new LogLevel(TRACE_INT, TRACE_STR, 7);
	public static final LogLevel PERF = new LogLevel(PERF_INT, PERF_STR, 6);
	
	protected LogLevel(int level, String levelStr, int syslogEquivalent) 
	{
		super(level, levelStr, syslogEquivalent);
	}
	
	/**
	   Convert the string passed as argument to a level, defaulting to TRACE.
	 */
	public static Level toLevel(String sArg) 
	{
		return toLevel(sArg, TRACE);
	}


	/**
	   Convert the string passed as argument to a level. If the
	   conversion fails, then this method returns the specified default.
	 */
	public static Level toLevel(String sArg, Level defaultValue)
	{
		if (sArg == null) {
			return defaultValue;
		}

		String s = sArg.toUpperCase();

		if (s.equals(TRACE_STR)) return TRACE;
		if (s.equals(PERF_STR)) return PERF;
		
		// else delegate to Log4j 
		return Level.toLevel(sArg, defaultValue);
	}
	

	/**
	   Convert the integer passed as argument to a level.
	 */
	public static Level toLevel(int i) throws IllegalArgumentException
	{
		switch (i) {
		case TRACE_INT:
			return TRACE;
		case PERF_INT:
			return PERF;
		default:
			return Level.toLevel(i);  // may throw IllegalArgumentException
		}
	}
}
