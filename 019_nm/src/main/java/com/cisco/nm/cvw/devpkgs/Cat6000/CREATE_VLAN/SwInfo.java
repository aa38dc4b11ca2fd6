/*
 * Splits a version such as "12.2(33)" into hiVer 12 and loVer 2, the numbers around the first dot.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import java.io.Serializable;

public class SwInfo implements Serializable {
    public int hiVer, loVer;
	public SwInfo(String ver_string) {
		int i = ver_string.indexOf('.');
		hiVer = Integer.parseInt(ver_string.substring(0,i));
		loVer = Integer.parseInt(ver_string.substring(i+1,ver_string.indexOf('(')));
	}
}
