/*
 * Parses a version string of the form major.minor(release) into three ints, so "12.1(3)" gives 12,
 * 1 and 3.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import java.io.Serializable;

public class SwInfo implements Serializable {
	public int hiVer, loVer, relVer;

	public SwInfo(String ver_string)
	{

		// Use String to extract version
		int idx = ver_string.indexOf('.');
		// A string with no '.' makes idx -1, so this substring throws.
		hiVer = Integer.parseInt(ver_string.substring(0, idx));

		loVer =
			Integer.parseInt(ver_string.substring(idx + 1, ver_string.indexOf('(') < 0 ? ver_string.length() : ver_string.indexOf('(')));

		int idx1 = ver_string.indexOf('(');
		if (idx1 < 0)
		{
			relVer = 0;
		}

		int idx2 = ver_string.indexOf(')');

		if (idx2 < 0)
		{
			relVer = 0;
		}

		// relVer stays 0 when the parentheses are missing or out of order, and "12.1(3a)" also
		// gives 0 through the catch.
		if (idx1 >= 0 && idx2 > idx1)
		{
			try
			{
				relVer =
					Integer.parseInt(ver_string.substring(idx1 + 1, idx2));

			} catch (NumberFormatException e)
			{
				relVer = 0; // Release Version Missing. This is already set to 0
			}
		}

	}

}
