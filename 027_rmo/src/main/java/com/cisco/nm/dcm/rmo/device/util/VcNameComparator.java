/*
 * Natural String order, except "Admin" sorts after every other name; two "Admin" values compare
 * equal.
 */
package com.cisco.nm.dcm.rmo.device.util;

import java.util.Comparator;

public class VcNameComparator implements Comparator<String> {
    public int compare(String o1, String o2) {
	int ret;
	if("Admin".equals(o1))
	    ret = "Admin".equals(o2) ? 0 : 1;
	else if("Admin".equals(o2))
	    ret = -1;
	else
	    ret = o1.compareTo(o2);
	return ret;
    }
}
