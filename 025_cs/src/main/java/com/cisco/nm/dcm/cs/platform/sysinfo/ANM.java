/*
 * Builds version strings from build properties read through the PropertyManager singleton, falling
 * back to defaults when a property is absent; one lazily created instance serves all callers.
 */
package com.cisco.nm.dcm.cs.platform.sysinfo;

import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

public class ANM {
  private static ANM instance=null;
  private ANM() { }
  
  public static synchronized ANM getInstance() {
    if (instance != null)
      return instance;
    
    instance = new ANM();
    return instance;
  }
  
  /** Get a simple version string. (e.g. 0.1.2) */
  public String getVersion() {
    return PropertyManager.getInstance().getProperty("build.version", "0.0 (0)");
  }
  
  /** 
   * Get the full version string: version (timestamp[-label]).
   */
  public String getFullVersion() {
    String vers = getVersion();
    String lbl = PropertyManager.getInstance().getProperty("build.label", "");
    String tstamp = PropertyManager.getInstance().getProperty("build.tstamp", "20100101:0000"); 
    // Version V, stamp T and label L give "V (T-L)"; an empty label gives "V (T)".
    return vers + " (" + tstamp + (lbl.equals("") ? "" : "-" + lbl) + ")";
  }
   
}
