package com.cisco.nm.dcm.app.appbase.beans;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *	Version bean. Supports 
 *  <major #>.<minor #>.<mantenance #>-<label><any other text> (bld #)
 */
public class VersionBean implements Serializable, Comparable, Cloneable {
	public static final String 	_id = "$Header$";

	private static final String BUILDDATE_FORMAT = "yyMMdd";
	/**
	 * SimpleDateFormat is not thread-safe, so this shared static instance is used by format and
	 * parse while holding its own lock.
	 */
	public static final SimpleDateFormat BUILDDATE_FORMATTER = new SimpleDateFormat(BUILDDATE_FORMAT);
	
	public static final String DEFAULT_BUILDDATE = "";
	public static final String DEFAULT_LABEL = "";
	
	private int major = 0; 			// xx
	private int minor = 0;			// yy
	private int maintenance = 0;	// zz
	private String buildDate = DEFAULT_BUILDDATE;	// yymmdd (yr yr mo mo da da) 
	private String label = DEFAULT_LABEL;
	/**
	 * Cached by getVersionPart and never reset when the numeric fields change, since those have no
	 * setters.
	 */
	private String versionPart = null;
	private String buildNumber = "";
	private String buildPatch = "";

	/**
	 *	constructor
	 * @param major
	 * @param minor
	 * @param maintenance
	 * @param buildDate -- yymmdd (yr yr mo mo da da)
	 * @param label
	 */
	public VersionBean(int major, int minor, int maintenance, String buildDate, String label, String buildNumber, String buildPatch) {
		this.major = major;
		this.minor= minor;
		this.maintenance = maintenance;
		this.buildDate = buildDate;
		this.label = label;
		this.buildNumber = buildNumber;
		this.buildPatch = buildPatch;
	}
	/**
	 *	constructor taking the build date as a Date, stored as yymmdd
	 */
	public VersionBean(int major, int minor, int maintenance, Date buildDate, String label, String buildNumber, String buildPatch) {
		this.major = major;
		this.minor = minor;
		this.maintenance = maintenance;
		// Formats the date as yyMMdd, for example a date in March 2009 on the 7th becomes
		// "090307".
		synchronized (BUILDDATE_FORMATTER) {
			this.buildDate = BUILDDATE_FORMATTER.format(buildDate);
		}
		this.label = label;
		this.buildNumber = buildNumber;
		this.buildPatch = buildPatch;
	}
	/**
	 *	copy constructor
	 */
	public VersionBean(VersionBean version) {
		major = version.major;
		minor = version.minor;
		maintenance = version.maintenance;
		buildDate = version.buildDate;
		label = version.label;
		buildNumber = version.buildNumber;
		buildPatch = version.buildPatch;
	}
	/**
	 * <pre>
	 * Constructor to convert version string into the version bean
	 *   string version format = xx.yy.zz-lll(yymmdd)
	 * @param versionString
	 */
	public VersionBean(String versionString) throws Exception {
		final String dot = ".";
		final String openbracket = "(";
		final String closebracket = ")";
		final String dash = "-";

		label = DEFAULT_LABEL;
		try {
			int start = 0;
			int end = versionString.indexOf(dot);
			if (end < 0) {
				major = Integer.parseInt(versionString);
				minor = 0;
				// A maintenance of -1 means none, so getVersionPart prints only "1.0" for input
				// "1" when minor is shown.
				maintenance = -1;
			} else {
				major = Integer.parseInt(versionString.substring(start, end));
				start = end + dot.length();
				end = versionString.indexOf(dot, start);
				if (end < 0) {
					end = versionString.indexOf(openbracket, start);
					if (end < 0) {
						minor = Integer.parseInt(versionString.substring(start));
						maintenance = -1;
						start = versionString.length(); 
					} else {
						minor = Integer.parseInt(versionString.substring(start, end));
						start = end;
						end = versionString.indexOf(closebracket, end);
						if (end < 0) {
							maintenance = -1;
						} else {
							// maintennace may be also in brackets
							String str	= versionString.substring(start+1, end);
							// Bracket text is taken as the maintenance number if numeric, e.g.
							// "1.1(3)" gives 1.1.3, otherwise "1.1(a)" puts "a" into the label.
							int num = LoginSessionBean.parseInt(str, -1);
							if (num == -1) {
								label += str;
								maintenance = 0;
							} else {
								maintenance = num;
							}
							start = end + 1;
						}
					}
				} else {
					minor = Integer.parseInt(versionString.substring(start, end));				
					start = end + dot.length();
				}
				// Starting past the closing bracket when one was consumed above keeps the same
				// bracket from being parsed twice.
				if ((end = versionString.indexOf(openbracket, start)) >= 0) {
					// xx.yy.zz(yymmdd-label) or xx.yy.zz(label)
					if (start < end)
						maintenance = Integer.parseInt(versionString.substring(start, end).trim());	

					start = end + openbracket.length();
					// The dash splits a build date from the label, e.g. "(n-a)" gives buildDate
					// "n" and label "a".
					end = versionString.indexOf(dash, start);
					if (end >= 0) {
						buildDate = versionString.substring(start, end);
						start = end + dash.length();
					}
					end = versionString.indexOf(closebracket, start); 
					// With an open bracket but no closing one, end is -1 and substring throws,
					// landing in the fallback below.
					label += versionString.substring(start, end);
				} else if ((end = versionString.indexOf(dot, start)) >= 0) {
					// xx.yy.zz.label
					maintenance = Integer.parseInt(versionString.substring(start, end));				
					start = end + dot.length();
					label += versionString.substring(start);
					buildDate = DEFAULT_BUILDDATE;
				} else if ((end = versionString.indexOf(dash, start)) >= 0) {
					// xx.yy.zz - label or xx.yy.zz - date - label
					maintenance = Integer.parseInt(versionString.substring(start, end));				
					start = end + dash.length();
					end = versionString.indexOf(dash, start);
					// The test is end > 0, and since start is past the first dash, any second dash
					// found splits date from label, as in "1.1.3-d-lbl".
					if (end > 0) {
						buildDate = versionString.substring(start, end);
						start = end + dash.length();
						label += versionString.substring(start);
					} else {
						label += versionString.substring(start);
					}
				} else if (start < versionString.length()) {
					// remaining text is the maintenance number if numeric, otherwise part of the label
					if (maintenance == 0) {
						String str = versionString.substring(start);
						int num = LoginSessionBean.parseInt(str, -1);
						if (num == -1) {
							label += str;
						} else {
								maintenance = num;
						}
					} else {
						label += versionString.substring(start);
					}
					buildDate = DEFAULT_BUILDDATE;
				}
			}
		} catch (Exception badformat) {
			// Any parse failure keeps the whole input as the label with version 0.0.0, so this
			// constructor does not fail on a malformed version string.
			major = 0;
			minor = 0;
			maintenance = 0;
			buildDate = DEFAULT_BUILDDATE;
			// A null versionString throws at the first indexOf and ends here with an empty label.
			label = versionString == null ? "" : versionString;
		}
		
		if (label.length() == 0)
			label = DEFAULT_LABEL;
	}

	
	
	
	/**
	 *	@return major version number
	 */
	public int getMajor() {
		return major; 
	}
	/**
	 *	@return minor version number
	 */
	public int getMinor() {
		return minor; 
	}
	/**
	 *	@return maintenance version number
	 */
	public int getMaintenance() {
		return maintenance; 
	}

	
	/**
	 *	@return build date - "" for none
	 */
	public String getBuildDate() {
		return buildDate;
	}
	public void setBuildDate(String buildDate) {
		this.buildDate = buildDate;
	}
	
	public Date getBuildDateDate() throws Exception {
		synchronized (BUILDDATE_FORMATTER) {
			return BUILDDATE_FORMATTER.parse(buildDate);
		}
	}

	
	/**
	 *	label - may be modified
	 */
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}

	
	/**
	 *	compare another VersionBean to this one.
	 *	if this < obj: return < 0
	 *  if this = obj: return 0
	 *  if this > obj: return > 0
	 */
	public int compareTo(Object obj) {
		int result = 0;
		if (this == obj) {
			result = 0;
		} else if (obj instanceof VersionBean) {
			VersionBean vb = (VersionBean)obj;
			result = compare(vb);
		} else {
			result = toString().compareTo(obj.toString());
		}
		return result;
	}

	/**
	 * Returns a boolean indicating whether the release corresponding to this object can be upgraded to
	 * the release corresponding to the specified object
	 * 
	 * @param newVersion The VersionBean instance corresponding to the release this object be updated to 
	 * @return Returns true if this release can be upgraded to the one indicated by the VersionBean instance, 				
	 * 			and false otherwise.  
	 */
	public boolean getIsUpgradeable(VersionBean newVersion) {
	    boolean isUpgradeable = false;
	    // Upgrade is allowed within the same major version or from exactly one major version
	    // below, e.g. 2.x to 2.y or 3.x, but not to 4.x.
	    if ((major == newVersion.major) || (major == newVersion.major - 1))
		isUpgradeable = true;
	    return isUpgradeable;
	}
	

	
	/**
	 *	@return xx.yy.zz
	 */
	public String getVersionPart() {
		if (versionPart == null) {
			StringBuffer verstr = new StringBuffer();
			// An all-zero or all-negative version yields an empty version part, so toString then
			// shows only the label and date.
			if (major > 0 || minor > 0 || maintenance > 0) {
				verstr.append(major);
				verstr.append(".");
				verstr.append(minor);
				if (maintenance >= 0) {
					verstr.append(".");
					verstr.append(maintenance);
				}
			}
			versionPart = verstr.toString();
		}

		return versionPart;
	}
	public void setVersionPart(String versionPart) {
		this.versionPart = versionPart;
	}
	
	
	public String getBuildNumber() {
		return buildNumber;
	}
	public void setBuildNumber(String buildnum) {
		buildNumber = buildnum;
	}
	
	public String getBuildPatch() {
		return buildPatch;
	}
	public void setBuildPatch(String buildpat) {
		buildPatch = buildpat;
	}
	
	
	/**
	 *	printable string representation
	 */
	public String toString() {
		StringBuffer verstr = new StringBuffer();
		verstr.append(getVersionPart());
		if (!Util.isBlank(label)) {
			if (verstr.length() > 0) 
				verstr.append("-");
			verstr.append(label);
		}
		if (!Util.isBlank(buildDate))
			verstr.append("(").append(buildDate).append(")");
		
		return verstr.toString();
	}

	/**
	 *	short version of the string -- just show version w/o build number
	 */
	public String getShortString() {
		return getVersionPart();
	}

	private int compare(VersionBean vb) {
		int result = -1;

		// Equality is checked first, so every non-equal pair not found greater falls to -1.
		if (equals(vb)) {
			result = 0;
		} else if (major > vb.major) {
			result = 1;
		} else if (major == vb.major && minor > vb.minor) {
			result = 1;
		} else if (major == vb.major && minor == vb.minor && maintenance > vb.maintenance) {
			result = 1;
		} else if (major == vb.major && minor == vb.minor && maintenance == vb.maintenance &&
				buildDate.compareTo(vb.buildDate) > 0) {
			result = 1;
		} else if (major == vb.major && minor == vb.minor && maintenance == vb.maintenance &&
				buildDate.compareTo(vb.buildDate) == 0 && label.compareTo(vb.label) > 0) {
			result = 1;
		}
		return result;
	}

	public boolean equals(Object obj) {
		boolean retval = false;
		if (obj == this) {
			retval = true;
		} else if (obj instanceof VersionBean) {
			VersionBean v = (VersionBean)obj;
			if (v.major == major && v.minor == minor && v.maintenance == maintenance &&
					v.buildDate.equals(buildDate) && v.label.equals(label)) {
				retval = true;
			}
		}
		return retval;
	}

	public int hashCode() {
		// Uses the same fields as equals, so equal beans hash the same; buildDate and label must
		// be non-null or this throws.
		int retval = major*1000 + minor*100 + maintenance*10 + buildDate.hashCode() + label.hashCode();
		return retval;
	}

	
	public Object clone() {
		Object retval = null;
		try {
			// A shallow copy: the cached versionPart is copied with the strings, which are
			// immutable.
			retval = super.clone();
		} catch (CloneNotSupportedException ignore) {}
		return retval;
	}

	
	public static void main(String[] args) {
		try {
			System.out.println("v1 1.0 = " + new VersionBean("1.0"));
			System.out.println("v1 1.1.1 = " + new VersionBean("1.1.1"));
			System.out.println("v1 1.1.1.label = " + new VersionBean("1.1.1.label"));
			System.out.println("v1 1.1.1(a) = " + new VersionBean("1.1.1(a)"));
			System.out.println("v1 1.1.1(n-a) = " + new VersionBean("1.1.1(n-a)"));
			System.out.println("v1 1.1(a) = " + new VersionBean("1.1(a)"));
			System.out.println("v1 1.1(n-a) = " + new VersionBean("1.1(n-a)"));
			System.out.println("v1 1.1.3-b0007 = " + new VersionBean("1.1.3-b0007"));
		} catch (Throwable t) {
			t.printStackTrace();
		}
		System.exit(0);
	}
}
