package com.cisco.nm.dcm.cs.platform.util;

import java.util.StringTokenizer;

/** Version Representation supported by DCM.

Version string can be created in multiple ways:
<UL>
	<LI> <code>Version version = new Version(1, 0, 0, "1");</code><BR>
		this creates a version object with version = 1.0.0 and build = 1
	<LI> Or <code>Version version = Version.parseVersion("1.0.0-1");</code><BR>
		this creates a version object with version = 1.0.0 and build = 1
		\warning <code>-</code> will not work as expected for cvs specs like
				 <code>Release-1-2-0</code>: will actually be parsed as version "Release"
				 and build = "1-2-0" (a big gotcha!)
</UL>

You can create a version out of a string formatted like that:
<code>1.0</code>, <code>1.0.1</code>, <code>1.0.1-1</code>,
<code>1.0-3-2</code>, etcs.

Example version string: <code>1.1-137dm.</code>

The string can be broken down as:

<code>1</code>			&nbsp;&nbsp;-> major<BR>
<code>1</code>			&nbsp;&nbsp;-> minor<BR>
<code>0</code>			&nbsp;&nbsp;-> maintenance<BR>
<code>137dm</code>		&nbsp;&nbsp;-> build string<BR>

List of APIs available:
<OL>
<LI> Create a Version object with the string above:

\code
// Create version object
Version ver = Version.parseVersion("1.1.0.137dm"); 
	// throws VersionException
\endcode

<LI> Use toString() (some flavor of it) to get the string representation.

<LI> Use the various get routines to access the different parts of the version.

\code
ver.getMajor();	// will return 1
ver.getMinor();	// will return 1
ver.getMaintenance();	// will return 0
ver.getBuild();		// will return -99 (invalid number)

ver.getMajorString();	// will return "1"
ver.getMinorString();	// will return "1"
ver.getMaintenanceString();	// will return "0"
ver.getBuildString();		// will return "137dm"
\endcode

<LI> Compare two Version objects to see if one is the upgrade/downgrade of another.
\code
Version v100 = Version.parseVersion("1.0.0"); // throws VersionException
Version v110 = Version.parseVersion("1.1.0"); // throws VersionException
Version v200 = Version.parseVersion("2.0.0");  // throws VersionException
v100.isUpgrade(v200); // will return true.
v200.isUpgrade(v100); // will return false
v200.isDowngrade(v100); // will return true
\endcode

<LI> Compare to see which is earlier or later in order. The following example
compares upto minor.
\code
v200.compare(v110, 2);
\endcode

<LI> Update the major or minor of the version.

\code
v110.topologyChanged(); 		// version is now 2.0.0
v100.configurationChanged(); 	// version is now 1.1.0
\endcode
</OL>

\sa VersionIf
*/
public class Version implements VersionIf, Cloneable {

	/**
	 * The header string is kept as a constant; nothing in this class reads it.
	 */
	public final static String _id = "$Header: Version.java, 5, 25/06/2001 11:54:13 AM, Pat Example$";

	/** Separator between major, minor and maintenance: 1.0.0, 1.0.1, 1.0.1.1, etcs */
	public final static String DOT = ".";
	/** Separator between the version and the build: 1.0.0-1 */
	public final static String DASH = "-";
	public final static String OPEN_BRACKET = "(";
	public final static String CLOSE_BRACKET = ")";

	// names of major.minor major.miner releases
	public final static String VER_HELIUM		= "helium";	
	/**
	 * "helium" and "neon" in the major position of a parsed string are replaced by these major and
	 * minor values.
	 */
	public final static String HELIUM_MAJOR	= "2";	
	public final static String HELIUM_MINOR	= "0";	
	
	public final static String VER_NEON		= "neon";	
	public final static String NEON_MAJOR	= "3";	
	public final static String NEON_MINOR	= "0";	
	
	// default mainor & maintenance
	public final static String DEF_MINOR		= "0";	
	public final static String DEF_MAINTENANCE = "0";
	public final static String BETA_MARKER   = "b" ;    
	
	/**
	 * Static constants built with a null build string, so toString gives "2.0.0" and a full
	 * compare treats any built version of the same numbers as newer.
	 */
	public final static Version HELIUM = new Version(HELIUM_MAJOR, 
		HELIUM_MINOR, DEF_MAINTENANCE, null);

	public final static Version NEON = new Version(NEON_MAJOR, 
			NEON_MINOR, DEF_MAINTENANCE, null);
	
	/**
	 * Differs from NEON only in maintenance "1", so it compares as newer than NEON.
	 */
	public final static Version NEON_GA = new Version(NEON_MAJOR, 
			NEON_MINOR, "1", null);
		
	
	/**
	 * Not used by parseVersion; an empty or null string is rejected instead of defaulting to this.
	 */
	public final static String DEF_VERSION = "1.0";


	/** An arbitrary negative number from which we'll determine if there is an
		error in conversion of a numeric string to long
	*/

	public final static long INVALID_VERSION = -99;

	/** Major version of the object */
	protected String majorStr = null;

	/** Minor version of the object */
	protected String minorStr = null;

	/** Maintenance version of the object */
	protected String maintenanceStr = null;

	/** Build String of the element or object */
	protected String buildStr = null;

	
	/** creates a new version object 

	@param major	major vers num
	@param minor	minor vers num
	@param maintenance maintenance level
	*/
	public Version(long major, long minor, long maintenance)
	{
		// A null build means toString adds no "-" suffix.
		this(major, minor, maintenance, null);
	}

	/** creates a new version object 

	@param major	major vers num
	@param minor	minor vers num
	@param maintenance maintenance level
	@param build	build string
	*/
	public Version(long major, long minor, long maintenance, String build)
	{
		// Numbers are stored as strings; negative values keep their "-" sign, which parseVersion
		// would read as the build separator.
		this (Long.toString(major), Long.toString(minor), 
			Long.toString(maintenance), build);
	}

	/** creates a new version object 

	@param majorStr	major version string in form of number
	@param minorStr	minor version string in form of number
	@param maintenanceStr maintenance level in form of number
	@param buildStr	build string
	*/
	public Version(String majorStr, String minorStr, String maintenanceStr, 
					String buildStr)
	{
		this.majorStr = majorStr;
		this.minorStr = minorStr;
		this.maintenanceStr = maintenanceStr;
		this.buildStr = buildStr;
	}


	/** Creates a new version object and parses the version info from a string.

	@param versionStr string containing version information

	@return Version object

	@throws VersionException version string is not valid or null
	*/
	public VersionIf createVersion(String versionStr) 
		throws VersionException
	{
		// Instance method that ignores this object's state so callers holding only a VersionIf can
		// parse.
		return (parseVersion(versionStr));
	}


	/** Parses a version object 

	@param versionStr the string that needs to the parsed

	@return VersionIf parsed version object

	@throws VersionException version string is not valid or null
	*/
	public static Version parseVersion(String versionStr)
		throws  VersionException
	{
		Version version = null;
		String verStr = versionStr;
		String build = null;

		// get rid of unnecessary info
		if ((versionStr == null) || (versionStr.length() == 0))  {
			// Only null and empty input throw; any other string yields a Version through the
			// fallback below.
			throw new VersionException(
				"Invalid version string: " + versionStr);
		}

		// Only the first dash splits off the build, so "1.0-3-2" gives version "1.0" and build
		// "3-2".
		int dash = versionStr.indexOf(DASH);
		if (dash != -1) {
			verStr = versionStr.substring(0,dash);
			build = versionStr.substring(dash+1, versionStr.length());
		}

		// parse remaining string
		StringTokenizer tok = new StringTokenizer(verStr, DOT);
		// A string of only dots, such as "..", or a leading dash such as "-5" leaves no tokens and
		// throws.
		if (tok.countTokens() == 0) {
			throw new VersionException(
				"Invalid version string: " + versionStr);
		}

		try {
			// get major
			String major = tok.nextToken();

			// initialize using defaults
			String minor = DEF_MINOR;
			// Maintenance stays null when absent, so "1.1" prints back as "1.1", not "1.1.0".
			String maint = null;

			// is it "helium"?
			if ( VER_HELIUM.equalsIgnoreCase(major) ) {
				// Named releases take no minor token, so "neon.5" sets maintenance 5 on 3.0.
				major = HELIUM_MAJOR;
				minor = HELIUM_MINOR;
			}
			else
				// "neon" maybe?
				if ( VER_NEON.equalsIgnoreCase(major) ) {
					major = NEON_MAJOR;
					minor = NEON_MINOR;
				}
				else
					// parse numerical values for minor if possible
					if ( tok.countTokens() > 0 ) {
						// Minor is taken as text and never checked for digits, so "1.x" parses
						// with minor "x".
						minor = tok.nextToken();
					}

			// parse maintenance if possible
			if (tok.countTokens() > 0)
				maint = tok.nextToken();

			// parse build if possible
			if (tok.countTokens() > 0)
				build = tok.nextToken();

			// create version
			version = new Version(major, minor, maint, build);
		}
		catch (Exception e) {} // not an error, handled by the fallback below

		// at this point, if we still don't have a version
		// we create one with the entire string as major string
		if ( version == null )  {
			// Reached only if the token reads failed; the whole input, dash included, becomes the
			// major.
			version = new Version(versionStr, null, null, null);
		}

		return version;
	}


	/** returns a string representation of the version object. the internal and
	external representation of the version are same today. 

	@return  String official representation of the object
	*/
	public String toString()
	{
		StringBuffer verBuf = new StringBuffer();
		// Major is never null for parsed versions, but a null passed to the constructor appends
		// "null".
		verBuf.append(majorStr);
		if (minorStr != null) {
			verBuf.append(DOT);
			verBuf.append(minorStr);
		}
		
		if (maintenanceStr != null) {
			verBuf.append(DOT);
			verBuf.append(maintenanceStr);
		}

		if (buildStr != null) {
			verBuf.append(DASH);
			verBuf.append(buildStr);
		}

		return verBuf.toString();
	}


	/** string representation of an internal version object

	@return String internal representation of the object
	*/
	public String toInternalString()
	{
		return toString();
	}


	/** converts a string representation of a long to the long

	@param versionStr the string which needs to be converted into long

	@return long number if can be converted into one, else INVALID_VERSION

	*/
	public long convertToLong(String versionStr)
	{
		// A string that is not a whole number, including null, reads as -99, so getBuild on
		// "137dm" gives -99.
		long version = INVALID_VERSION; 

		try {
			version = Long.parseLong(versionStr);
		}
		catch (Exception e) {} // we cannot read the version string.

		return version;
	}


	/** return the major version of the object
	@return major version of the object integer 
	*/
	public long getMajor()
	{
		// A genuine major of -99 cannot be told apart from an unreadable one.
		return convertToLong(majorStr);
	}

	/** return the minor version of the object
	@return minor version of the object integer 
	*/
	public long getMinor()
	{
		return convertToLong(minorStr);
	}

	/** return the maintenance version of the object
	@return maintenance version of the object integer 
	*/
	public long getMaintenance()
	{
		return convertToLong(maintenanceStr);
	}

	/** return the build version of the object
	@return build version of the object integer 
	*/
	public long getBuild()
	{
		return convertToLong(buildStr);
	}

	/** return the string representation of the major version
	@return major version of the object string 
	*/
	public String getMajorString()
	{
		return majorStr;
	}

	/** return the string representation of the minor version
	@return minor version of the object string 
	*/
	public String getMinorString()
	{
		String minor = minorStr;
		// Null minor reads as "0", so compare treats "2" and "2.0" as equal.
		if (minor == null) minor = DEF_MINOR;
		return minor;
	}

	/** return the string representation of the maintenance version
	@return maintenance version of the object string 
	*/
	public String getMaintenanceString()
	{
		String maint = maintenanceStr;
		if (maint == null) maint = DEF_MAINTENANCE;
		return maint;
	}

	/** return the string representation of the build version
	@return build version of the object string 
	*/
	public String getBuildString()
	{
		return buildStr;
	}


	/** check if the other version object is the upgrade of this object
	@param other the other verion object which is to be compared
	@return boolean true of other is more recent than the current object
	*/
	public boolean isUpgrade(VersionIf other)
	{
		// True when the other version sorts later under the full comparison.
		return (compareTo(other)<0);
	}

	/** check if the other version object is the downgrade of this object
	@param other the other verion object which is to be compared
	@return boolean true of other is more ancient than the current object
	*/
	public boolean isDowngrade(VersionIf other)
	{
		return (compareTo(other)>0);
	}

	public int compare(VersionIf other)
	{
		return compareTo(other);
	}
	
	/** compares the two version objects to see if one is less than, greater 
	than or same as another upto the given level (1 = major, 2 = minor,
	3 = maintenance, above 3 = build).  Missing minor and maintenance
	components are treated as "0".
	
	For example, if this version is version="2" and the other version is
	version="2.0.0" the routine will return that they are equal, but if this
	version is verion="2" and the other version is version="2.1" and the
	level is 2, the routine will return that other is newer

	@param other the other version object that needs to be compared to this
		object
	@param level the level up to which the version needs to be compared.

	@return int negative number if this version is older, positive number 
			if this version is newer, 0 if the version is equal up to level
			specified.

	@throws RuntimeException level value is not valid
	*/
	public int compare (VersionIf other, int level) 
	{	
		// Level 1 compares major only, 2 adds minor, 3 adds maintenance, above 3 adds build.
		if (level < 1) {
			throw new RuntimeException("Invalid argument to compare: " + level);
		}
		
		return compareTo(other, level);
	}

	
	/** Compares two version objects. The comparison is done up to the nested
	release levels. (For example, 3.0.0-b158 is actually parsed into 
	the versions major = 3, minor = 0, maintenance = 0, build = b158.)
	
	@param obj 
	object to compare to (this object will be compared to the other object)

	@return int
	<UL>
	<LI> less than 0 if this version obj is smaller than the other
	<LI> greater than 0 if this version obj is greater than the other
	<LI> 0 if this version obj is equal to the other
	</UL>
	*/	 	 

	public int compareTo(Object obj)
	{
		// compare up to all the components
		return compareTo(obj, 999);
	}


	/** Compares two version objects up to the given level.
	
	@param obj 
	object to compare to (this object will be compared to the other object)

	@param level to compare
	
	@return int
	<UL>
	<LI> less than 0 if this version obj is smaller than the other
	<LI> greater than 0 if this version obj is greater than the other
	<LI> 0 if this version obj is equal to the other
	</UL>
	*/	 

	private int compareTo(Object obj, int level)
	{
		if (level < 1) {
			throw new RuntimeException("Invalid argument to compare: " + level);
		}

		int result = 0;
		
		// Throws ClassCastException when the argument is not a VersionIf.
		VersionIf other = (VersionIf)obj;

		// Components compare as numbers when both are whole numbers, otherwise as text, so "9"
		// sorts before "10" and "b158" before "b172".
		result = compareComponent(getMajorString(), other.getMajorString());

		// getMinorString never returns null here, so this null check always passes.
		if (result == 0 && level > 1 && getMinorString() != null) 
		{
			result = compareComponent(getMinorString(), other.getMinorString());
			
			if (result == 0 && level > 2 && getMaintenanceString() != null)
			{
				result = compareComponent(getMaintenanceString(), other.getMaintenanceString());
				
				if (result == 0 && level > 3)
				{
						// A missing build ranks older than any build, so 3.0.0 is older than
						// 3.0.0-b148.
						if (getBuildString() != null && other.getBuildString() != null)
						{
							result = compareComponent(getBuildString(), other.getBuildString());							
						}
						else if (getBuildString() == null && other.getBuildString() == null)
						{
							result = 0;// if both said no, fine, they're equal 
						}
						else if (getBuildString() == null)
						{
							result = -1;//other is newer 
						}
						else
						{
							result = 1;// this is newer
						}
				}
			}
		}

		return result;
	}


	/** returns if the two version objects are the same or not

	@param obj the other version object that needs to be compared second 
		string

	@return boolean true of both the version objects represent the same version
	*/
	public boolean equals(Object obj)
	{
		boolean isEqual = false;

		if (obj != null)
		{
			if (obj instanceof VersionIf)
			{
				// Any VersionIf that is not a Version throws ClassCastException on this cast.
				Version other = (Version)obj;
				isEqual = (compareTo(other) == 0);
			}
			else if (obj instanceof String)
			{
				// A String matches only on exact toString text, so "2" does not equal the Version
				// "2.0.0".
				isEqual = (toString().equals(obj));
			}
		}
		
		return isEqual;
	}

	/** hash code consistent with equals between version objects

	@return int hash of the version components
	*/
	public int hashCode()
	{
		int h = componentHash(getMajorString());
		h = 31 * h + componentHash(getMinorString());
		h = 31 * h + componentHash(getMaintenanceString());
		h = 31 * h + componentHash(getBuildString());
		return h;
	}

	private static int compareComponent(String a, String b)
	{
		try {
			return Long.compare(Long.parseLong(a), Long.parseLong(b));
		}
		catch (NumberFormatException e) {
			return a.compareTo(b);
		}
	}

	private static int componentHash(String s)
	{
		if (s == null) return 0;
		try {
			return Long.hashCode(Long.parseLong(s));
		}
		catch (NumberFormatException e) {
			return s.hashCode();
		}
	}


	/** Clones the source version object
	@param source the version that needs to be cloned.
	@return cloned version
	*/
	public Object clone(Version source)
	{
		try {
			// shallow copy the object
			Version v = (Version )super.clone();
			
			// The getters fill nulls with "0", so a copy of "2" prints as "2.0.0".
			v.majorStr = source.getMajorString();
			v.minorStr = source.getMinorString();
			v.maintenanceStr = source.getMaintenanceString();
			v.buildStr = source.getBuildString();
			return v;	
		}
		catch (CloneNotSupportedException e) {
			// Cannot happen because this class implements Cloneable.
			throw new InternalError();
		}
	}


	/** tests if this version is compatible with the other version.
	The versions are compatible if their major numbers differ by at most 1.

	@param other the other version object to test the compatibility 
		of this object with.

	@return boolean true of this version is compatible with the other version
	*/
	public boolean isCompatible(VersionIf other)
	{
		boolean isCompatible = true;

		// differene between major numbers
		long diff = convertToLong(getMajorString()) 
			- convertToLong(other.getMajorString());

		// if different by more than one, no match
		if (diff > 1 || diff < -1)
		{	
			isCompatible = false;
		}
		
		return isCompatible;
	}
	
	/** Increment the major version of this object by 1
	*/
	private void incrMajor()
	{
		long major = convertToLong(getMajorString());
		// Non-numeric majors are left as they are rather than incremented.
		if (major != INVALID_VERSION)
		{
			major++;
			majorStr = Long.toString(major);
		}
	}


	/** Increment the minor version of this object by 1
	*/
	private void incrMinor()
	{
		long minor = convertToLong(getMinorString());
		if (minor != INVALID_VERSION)
		{
			minor++;
			minorStr = Long.toString(minor);
		}	
	}


	/** Reset the minor version
	*/
	private void resetMinor()
	{
		minorStr = DEF_MINOR;
	}

	/** Topology changed, update the major and minor versions
	accordingly
	*/
	public void topologyChanged()
	{
		incrMajor();
		// Done after the increment, so 1.3.0 becomes 2.0.0; maintenance and build are kept.
		resetMinor();
	}
	
	/** Configuration changed, update the minor version
	accordingly
	*/
	public void configurationChanged()
	{	
		// A null minor counts as 0 here, so "1" becomes "1.1".
		incrMinor();
	}


	/** tests whether the everything works
	*/
	public static void testEverything()
	{
		try {
			VersionIf tmpl_ver = Version.parseVersion("1.1");
			System.out.println("tmpl_ver: "+tmpl_ver);

			VersionIf fcs = Version.parseVersion("1.0.0");
			System.out.println("fcs: "+fcs);


			System.out.println("NEON: "+Version.NEON);
			
			VersionIf neon_3_0_0_b148 = new Version(3, 0, 0, "b148");
			System.out.println("neon_3_0_0_b148: "+neon_3_0_0_b148);
			
			VersionIf test_ver = Version.parseVersion("3.0.0-b172");
			System.out.println("test_ver: "+test_ver);
			
			// The numbers in parentheses are the results expected for each printed comparison.
			System.out.println("test_ver compare to HELIUM (1): "
					+test_ver.compareTo(Version.HELIUM));
			System.out.println("test_ver compare to NEON (1): "
					+test_ver.compareTo(Version.NEON));
			System.out.println("test_ver compare to neon_3_0_0_b148 (1): "
					+test_ver.compareTo(neon_3_0_0_b148));
			
			System.out.println("NEON compare to test_ver (-1): "
					+Version.NEON.compareTo(test_ver));
			System.out.println("neon_3_0_0_b148 compare to test_ver (-1): "
					+neon_3_0_0_b148.compareTo(test_ver));
			System.out.println("HELIUM compare to test_ver(-1): "
					+Version.HELIUM.compareTo(test_ver));
		}
		catch (Exception e) {
			System.out.println("Error: "+StackTrace.asString(e));
		}
	}

	public static void main(String args[])
	{
		testEverything();
	}
}
