package com.cisco.nm.dcm.cs.platform.util;

/** for version <version = 1.2.2>:
major = 1
minor = 2
maintenance = 2
build = null
*/
public interface VersionIf extends Comparable
{ 

/** Major version of the object */
 abstract public long getMajor();
/** Minor version of the object */
 abstract public long getMinor();
/** Maintenance version of the object */
 abstract public long getMaintenance();
  /** Build String of the element/object */
 abstract public long getBuild();



  /** test if the other version object is the upgrade of this one
  @param other the version object to compare to
  @return boolean true if the other is more recent than this object
  */
 abstract public boolean isUpgrade(VersionIf other);

  /** test if the other version object is the downgrade of this one
  @param other the version object to compare to
  @return boolean true if the other is more ancient than this object
  */
 abstract public boolean isDowngrade(VersionIf other);

  /** compares this version with the other version object up to a level
  @param other the version object to compare to
  @param level the level up to which the versions are compared
  @return int negative if this is older, positive if this is newer, 0 if equal
  */
 abstract public int compare(VersionIf other, int level);

  /** The string representation of the versions
  */
 abstract public String getMajorString();
 /**
  * Implementations in this package return "0" instead of null for minor and maintenance.
  */
 abstract public String getMinorString() ;
 abstract public String getMaintenanceString();
 abstract public String getBuildString();



  /** thrown when a version cannot be created, for example when
  <UL>
  <LI> version string is not valid 
  <LI> version string is null
  </UL>
  */
  public static  class VersionException extends Exception {
	/**
	 * Thrown for null or empty input; other bad strings still parse through the fallback.
	 */
	public VersionException(String msg)
	{
		super(msg);
	}
  } 

  /** creates a version object out of a string representation
  @param string the string that needs to be converted to the version
  @throws VersionException if the string cannot be converted or is null
  */
 abstract public VersionIf createVersion(String string) throws VersionException;
}
