/*
 * Version details whose text form is _message when set, otherwise assembled from the other fields.
 */
package com.cisco.nm.dice;

import com.cisco.nm.util.Helper;

public class VersionInfo {
	
	public String _name;
	public String _version;
	/**
	 * Captured from Env.isK9 when the object is created.
	 */
	public boolean _isK9 = Env.isK9;
	public String _build_id;
	public String _build_number;
	public String _copyright;
	public String _copyright2;
	public String _message;

	public String toString() {
		if (_message!=null)
			return _message;
		else {
			// Example: name X, version 2.0, no K9, build ID b1, build number 7 gives "X v2.0 (b1,
			// build #7)"; parts that Helper.isEmpty reports as empty are dropped.
			final StringBuffer sb = new StringBuffer();
			sb.append(_name);
			if (!Helper.isEmpty(_version))
				sb.append(" v"+_version);
			if (_isK9)
				sb.append(", K9");
			if (!Helper.isEmpty(_build_id)) {
				sb.append(" ("); 
				sb.append(_build_id);
				if (!Helper.isEmpty(_build_number))
					sb.append(", build #"+_build_number);
				sb.append(")");
			}
			return sb.toString();
		}
	}
}
