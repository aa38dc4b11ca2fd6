/*
 * Declares path-based lookups over named metadata nodes: help, short and long descriptions, tag
 * values, defaults and printing.
 */
package com.cisco.nm.dcm.cs.framework.metadata;

import java.util.Hashtable;

public interface MDInterface {
	public String getName();
	public Hashtable getHelp(String [] name);
	public String getDescShort(String [] name);
	public String getDescLong(String [] name);
	public void print();
	public String [] getTagVal(String [] name, String Tag);
	public String getDefault(String [] name);
}
