package com.cisco.nm.dcm.cs.platform.util;

public interface PropertyManagerMBean {
	// return a string that contains all properties and values per line
	// This string will contain html markup so that a browser can render it nicely.  If
	// it is rendered in a text window (using a flatter font like "courier") , it should
	// also look nice; it's just that the value of key/file will not be shown.
	// details: if true will show the file name containing the property and embed in the string.
	// if false, just the key/value pair will be shown.
	public String showProperties(boolean details);
}
