package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Class to work with Cisco version strings.
 */
public class CiscoVersionString implements Serializable {
    /**
     * Constructor.
     */
    public CiscoVersionString(){
    	// The no-argument form yields major version 0, maintenance -1, no rebuild id, empty
    	// technology id and version 0.
    	_majorVersion = new BigDecimal(0.0);
    }

    /**
     * Constructor
     */
    public CiscoVersionString(String version) throws NumberFormatException {
	this();
	if ((version != null) && (version.length() > 0)) {
	    parseVersionString(version);
	}
    }


    /**
     * Constructor
     * @param majorVersion major version
     * @param maintenanceVersion maintenance version
     * @param technologyId technology id
     * @param technologyIdVer technology id version
     */
    public CiscoVersionString(String majorVersion, String maintenanceVersion,String technologyId, String technologyIdVer) throws NumberFormatException{
	_majorVersion = new BigDecimal(majorVersion);
	_maintVersion = Integer.parseInt(maintenanceVersion);
	_technologyId = technologyId;
	_technologyIdVer = Integer.parseInt(technologyIdVer);
    }

    /**
     * Constructor
     * @param major major version number
     * @param minor minor version number
     * @param maintenance maintenance number
     */
    public CiscoVersionString(int major, int minor,int maintenance) {
        // Builds "major.minor" as the major version, with an empty technology id and technology id
        // version 0.
        this(new StringBuffer().append(Integer.toString(major)).append(".").append(Integer.toString(minor)).toString(),
         Integer.toString(maintenance), "","0");
    }



    /**
     * Parses Cisco version string retrieving the main digital index, maintenance version
     * and, if any, tecnology id and technology id version.
     * Sets correspondent data members.
     */
    protected void parseVersionString(String version) throws NumberFormatException
    {
	// Any failure while parsing, including a missing ')' or a non-numeric part, is rethrown as
	// NumberFormatException carrying the whole input string.
	try {
	    String subString;
	    int rhs = version.indexOf('(');

	    // With no '(' the whole string is the major version, e.g. "12.1", and the maintenance
	    // version stays -1.
	    if (rhs == -1) {
		_majorVersion = new BigDecimal(version);
		return;
	    }

	    subString = version.substring(0, rhs);
	    _majorVersion = new BigDecimal(subString);
	    rhs++;

	    int lhs = rhs;
	    rhs = version.indexOf(')');
	    // For "12.1(8a)E4" this takes "8a" and the trailing 'a' becomes the rebuild id; for
	    // "12.2(14:3)" everything from ':' on is dropped, leaving 14.
	    subString = version.substring(lhs, rhs);
	    // Drop everything from a ':' on
	    if (subString.indexOf(':') != -1) {
		subString = subString.substring(0, subString.indexOf(':'));
	    }
	    // A trailing letter is the maintenance rebuild id
	    else if (Character.isLetter(version.charAt(rhs - 1))) {
		_maintRebuildId = version.charAt(rhs - 1);
		subString = subString.substring(0,subString.length() - 1);
	    }

	    // Only the part before a '.' is kept, so "13.5" yields maintenance version 13.
	    if (subString.indexOf('.') != -1) {
		subString = subString.substring(0, subString.indexOf('.'));
	    }
	    _maintVersion = Integer.parseInt(subString);
	    rhs++;

	    lhs = rhs;
	    // The text after ')' splits into letters and digits: "E4" gives technology id "E" and
	    // version 4. Anything after the digits is ignored.
	    subString = version.substring(lhs);
	    int i = 0;

	    // Leading letters are the technology id
	    while ((i < subString.length()) &&
		   Character.isLetter(subString.charAt(i))) {
		i++;
	    }
	    _technologyId = subString.substring(0, i);
	    int j = i;

	    // Following digits are the technology id version
	    while ((j < subString.length()) &&
		   Character.isDigit(subString.charAt(j))) {
		j++;
	    }
	    if (i != j) {
		_technologyIdVer = Integer.parseInt(subString.substring(i, j));
	    }
	}
	catch (Exception ex) {
	    throw new NumberFormatException(version);
	}
    }

    /**
     * Compares current version with a given version.<br>
     * 1st, compares major versions. If versions differs
     * returns result of major versions compare.<br>
     *
     * If major versions are equal compares maintenance versions.<br>
     * @param  aVersion Version to compare with.
     * @return 0 if obj == current, a negative integer if current < obj, a positive integer if current > obj
     */
    public int compareTo(CiscoVersionString aVersion) {
        // Compares the whole parts first, so 12.1 ranks above 11.21; equal whole parts compare
        // unscaled values, so 12.10 (1210) ranks above 12.9 (129).
        int result = _majorVersion.toBigInteger().compareTo(aVersion.majorVersion().toBigInteger());
        if (result == 0)
            result = _majorVersion.unscaledValue().compareTo(aVersion.majorVersion().unscaledValue());

		if (result != 0)
	    	return result;

		// When either side has no maintenance version (-1), that step is skipped and the
		// comparison moves on to the rebuild id.
		if ((_maintVersion != -1) && (aVersion.maintVersion() != -1)) {
	    result = _maintVersion - aVersion.maintVersion();
	    if (result != 0) {
			return result > 0 ? 1 : -1;
	    }
		}
		if (maintRebuildId() > aVersion.maintRebuildId()) {
	    	return 1;
		}
		else if (maintRebuildId() < aVersion.maintRebuildId()) {
	    	return -1;
		}
		result = _technologyId.compareTo(aVersion.technologyId());
		if (result != 0) {
	    	return result;
		}
		// Technology versions are compared by subtraction, so the result may be any integer, not
		// only -1, 0 or 1.
		return (_technologyIdVer - aVersion.technologyIdVer());
    }


    /** Returns Cisco version string */
    public String toString() {
	StringBuffer buf = new StringBuffer();

	buf.append(_majorVersion);
	if (_maintVersion != -1) {
	    buf.append('(');
	    buf.append(_maintVersion);
	    if (_maintRebuildId != 0) {
		buf.append(_maintRebuildId);
	    }
	    buf.append(')');
	}
	buf.append(_technologyId);
	if (_technologyIdVer != 0) {
	    buf.append(_technologyIdVer);
	}
	return buf.toString();
    }

    /**
     * Returns major version namber
     * @return Major version number
     */
    public final BigDecimal majorVersion() {
      return _majorVersion;
    }

     /**
     * Returns maintenance version namber
     * @return Maintenance version number
     */
    public final int maintVersion() {
      return _maintVersion;
    }

    /**
     * @return Maintenance rebuild ID or zero, if not specified
     */
    public final char maintRebuildId() {
      return _maintRebuildId;
    }

    /**
     * @return Technology ID or empty string, is not specified
     */
    public final String technologyId() {
      return _technologyId;
    }

    /**
     * @return Technology ID version or zero, if not specified
     */
    public final int technologyIdVer() {
      return _technologyIdVer;
    }

    /**
     * Sets major version namber
     * @param majorVersion major version
     */
    public void setMajorVersion(BigDecimal majorVersion)
    {
      _majorVersion=majorVersion;;
    }

    /**
     * Sets maintenance version namber
     * @param maintVersion maintenance version
     */
    public void setMaintVersion(int maintVersion)
    {
      _maintVersion=maintVersion;;
    }
    /*********************
     *variable declarations
    */
    protected BigDecimal _majorVersion;
    protected int _maintVersion = -1;
    protected char  _maintRebuildId;
    protected String  _technologyId = new String();
    protected int _technologyIdVer;
}
