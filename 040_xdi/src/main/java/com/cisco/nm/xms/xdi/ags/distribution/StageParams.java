package com.cisco.nm.xms.xdi.ags.distribution;

import java.util.Enumeration;
import java.util.Properties;

/**
 * Holds implementation specific parameters passed to the stager
 * as name/value pairs.
 *
 */
public class StageParams {
	public static final String DONOTDELETEPARAM = "DO_NOT_DELETE";
	public static final String DONOTDELETEVAL = "YES";
	
	private Properties _stageParams;
	
	public StageParams() {
		_stageParams = new Properties();
	}
	
	/**
	 * Method to retrieve the value for the parameter name passed.
	 * @param paramName Name of the param to be retrieved
	 * @return Null if paramName not found.
	 */
	public String get(String paramName) {
		// Returns null when the name was never set.
		return _stageParams.getProperty(paramName); 
	}
	
	public void put(String paramName, String paramVal) {
		// Goes through Hashtable, so a null name or value throws NullPointerException, the same as
		// set.
		_stageParams.put(paramName, paramVal );
	}
	
	public void set(String paramName, String paramVal) {
		_stageParams.setProperty(paramName, paramVal);
	}
	
	/**
	 * Returns keys in hashtable order, not insertion order. The result is an empty array when
	 * nothing is set.
	 */
	public String[] getKeys() {
		int size = _stageParams.size();
		int i = 0;
		String keys[] = new String[size];
		
		Enumeration paramKeys = _stageParams.keys();
		while(paramKeys.hasMoreElements()) {
			keys[i++] = (String)paramKeys.nextElement() ;			
		}
		return keys;
	}
}
