/*
 * Holds one named, typed attribute value together with how it is displayed.
 */
package com.cisco.nm.xms.xdi.ags.invgeneric;

public class DeviceAttributes  {
    String AttName;
    String AttType;
    Object AttValue; 
    DisplayAttributes  displayattributes;   
}
