/*
 * Test facility named "Test", kept as one shared instance, with a sample message key.
 */
package com.cisco.nm.dcm.cs.platform.sys;

class FacilityTest
  extends Facility
{

  public String getFacilityName()
  {
    return "Test";
  }
  
  public static Facility getInstance()
  {
     return facilityTest;
  }

  static final FacilityTest facilityTest = new FacilityTest();
  static final Facility.FKey FORTY_TWO = new Facility.FKey("forty-two");

}
