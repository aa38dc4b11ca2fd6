/*
 * Converts slash-separated logger ids into dotted names: "/log/anonymous" becomes "log.anonymous".
 */
package com.cisco.nm.dcm.cs.platform.log;

class Util {
	
	static <T>  String foo()  {
		return null;
	}

	static String id2name(String id)
	{
		if (id.charAt(0) == '/')
			id = id.substring(1);
		if (id.indexOf('/') >= 0)
			id = id.replace('/', '.');
		return id;
	}

}
