/*
 * Logging methods that print each message to standard output with a level prefix. The factory
 * methods return a new instance on every call, and the setup methods do nothing.
 */
package com.cisco.nm.xms.xdi.lib;

public class SWIMLogger {
	public static SWIMLogger setCommonSWIMLogInstance(){
		return new SWIMLogger();
	}
	
	public static SWIMLogger setTempLogInstance(){
		return new SWIMLogger();
	}
	
	public static SWIMLogger setJobLogInstance(String jobid){
		return new SWIMLogger();
	}
	
	public static SWIMLogger getCurrentLogInstance(){
		return new SWIMLogger();
	}
	
	/**
	 * Always returns null.
	 */
	public static String getCurrentContext(){
		return null;
	}
	
	/**
	 * Always returns false and records nothing.
	 */
	public static  boolean setCommonSWIMLogFile(String logFile){
		return false;
	}
	
	public void moveTempLogsToJobDirectory(String jobId){
	}
	
	public static  void setLoglevel(String level){
	}
	
	/**
	 * No level filtering is applied, because setLoglevel has no effect.
	 */
	public void fatal(String msg){
		System.out.println("FATAL: "+msg);
	}
	
	public void error(String msg){
		System.out.println("ERROR: "+msg);
	}
	
	public void warn(String msg){
		System.out.println("WARN: "+msg);
	}
	
	public void info(String msg){
		System.out.println("INFO: "+msg);
	}
	
	public void debug(String msg){
		System.out.println("DEBUG: "+msg);
	}
}
