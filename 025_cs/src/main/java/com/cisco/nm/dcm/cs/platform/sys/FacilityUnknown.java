/*
 * Facility that reports whatever name it was built with; InkraException falls back to it when a
 * saved facility class cannot be instantiated.
 */
package com.cisco.nm.dcm.cs.platform.sys;

public class FacilityUnknown extends Facility
{
  public FacilityUnknown(final String facilityName,
                         final String facilityClassName)
  {
    this.name = facilityName;
    this.className = facilityClassName;
  }

  public String getFacilityName()
  {
    return this.name;
  }


  private String name, className;
}
