/*
 * Keeps privilege values as public static, non-final ints shared by all callers; each starts at
 * zero until some code assigns it.
 */
package com.cisco.nm.dcm.app.me.util;

/**
 * Provides privileges in a static form. 
 *
 */
public class TP {
	
	public static int privVsm = 0;
	public static int privVrt = 0;
	public static int privVrSys = 0;
	public static int privVrOrg = 0; 
	public static int privVr = 0;
	public static int privSys = 0;
	public static int privOrg = 0;
	public static int privSec = 0;
}
