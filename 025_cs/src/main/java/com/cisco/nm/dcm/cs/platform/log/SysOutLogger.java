/*
 * Writes log messages straight to the console: errors go to standard error, everything else to
 * standard output. The id arguments are accepted but never printed. Debug and verbose output is
 * gated by isLogEnabled(Level), which compares a level's numeric value against the integer mask,
 * while isLogEnabled(int) tests mask bits instead.
 */
package com.cisco.nm.dcm.cs.platform.log;

public class SysOutLogger implements LoggingService {
	
	private int logMask_ = 0;
	private final String name;
	
	public void error(String id, String message)
	{
		System.err.println(message);
	}
	
	public void warning(String id, String message)
	{
		System.out.println(message);
	}
	
	public void info(String id, String message)
	{
		System.out.println(message);
	}
	
	public void verbose(String id, String message)
	{
		if(isLogEnabled(Level.Verbose)) {
			System.out.println(message);
		}
	}

	@Override
	public void error(String message)
	{
		System.err.println(message);
	}
	
	@Override
	public void warning(String message)
	{
		System.out.println(message);
	}
	
	@Override
	public void info(String message)
	{
		System.out.println(message);
	}

	@Override
	public void debug(String message)
	{
		if (isLogEnabled(Level.Debug)) {
			System.out.println(message);
		}
	}

	@Override
	public void verbose(String message)
	{
		if(isLogEnabled(Level.Verbose)) {
			System.out.println(message);
		}
	}

	/**
	 * Routes by level: Verbose and Debug stay filtered, Error goes to standard error, and every
	 * other level, Warning included, prints unconditionally through info.
	 */
	@Override
	public void log(Level level, String theId, String msg){
		if(level.equals(Level.Verbose)) {
			verbose(msg);
		}
		else if(level.equals(Level.Debug)) {
			debug(msg);
		}
		else if(level.equals(Level.Error)) {
			error(msg);
		}
		else {
			info(msg);
		}
	}

	public SysOutLogger(int mask) {
		logMask_ = mask;
		// The name is the default Object string, class name plus hash code, fixed at construction.
		this.name = toString();
	}

	public void debug(String id, String message) {
		if(isLogEnabled(Level.Debug)) {
			System.out.println(message);
		}
		
	}

	public int getLogMask() {
		return logMask_;
	}

	public void setLogMask(int mask) {
		logMask_ = mask;
	}

	/**
	 * Bitwise test: mask 0b0110 with argument 0b0100 is enabled, while an argument sharing no bit
	 * is not.
	 */
	public boolean isLogEnabled(int mask) {
		if((logMask_ & mask) != 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isLogEnabled(Level mask) {
		if(mask.value() <= logMask_) {
			return true;
		}
		return false;
	}

	@Override
	public void setLogLevel(Level level) {
		
	}

	@Override
	public Level getLogLevel() {
		return null;
	}
	
	public void error(String msg, Throwable t) {
		System.err.println(msg);
		t.printStackTrace(System.err);
	}

	@Override
	public String name() {
		return name;
	}


	@Override
	public Level getEffectiveLogLevel() {
		return null;
	}
}
