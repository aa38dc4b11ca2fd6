/*
 * Holds fixed display strings as interface constants, which any class implementing or naming the
 * interface can read without an instance.
 */
package com.cisco.nm.dcm.app.me.util;

/**
 * Provides all the Properties Constants. 
 *
 */
public interface PC {
	
	public static final String YES = "Yes";
	public static final String NO = "No";
	
	public static final String LEFT = "Left";
	public static final String RIGHT = "Right";
	public static final String FLOAT = "Float";
	
	public static final String WAIT = "Wait...";
	public static final String READY = "Ready";
	
	public static final String ALWAYS = "Always";
	
	/**
	 * These two values label the choice between a shared frame and a separate window.
	 */
	public static final String FRAMESHARE = "Share with Workshop";
	public static final String FRAMESEPARATE = "Separate Window";
}
