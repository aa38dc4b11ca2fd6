/*
 * Describes the Cat6000 package as a Pkg: its name and version, the one application it targets,
 * the packages it depends on and the devices it supports. The constructor fills the four fields
 * once, and each matching getter returns that same stored reference on every call. Alias, hidden
 * flag, conflicts and output file name are literals.
 */
package com.cisco.nm.dsu.pkgs.Cat6000;

import com.cisco.nm.dsu.model.pkg.AppRef;
import com.cisco.nm.dsu.model.pkg.DeviceRef;
import com.cisco.nm.dsu.model.pkg.Pkg;
import com.cisco.nm.dsu.model.pkg.PkgRef;

public class PkgDescr extends Pkg {

  private PkgRef _pkgRef = null;
  private AppRef[] _applications = null;
  private PkgRef[] _dependsOns = null;
  private DeviceRef[] _supportedDevices = null;

  public PkgDescr() {
     _pkgRef = new PkgRef("Cat6000", "9.1");

     // One application entry, an anonymous AppRef that reports the name CiscoView with EPI major 1
     // and minor 0.
     _applications = new AppRef[] {
       new AppRef() {
         public String getAppName() {return "CiscoView";}
         public int getEPIMajor() {return 1;}
         public int getEPIMinor() {return 0;}
         }
      };
      _dependsOns = new PkgRef[]
        {
          new PkgRef("CLIParser", "1.4"),
          new PkgRef("SwitchAddlets", "1.23"),
        };

      // Seventeen device references, each an identifier string with null as the second argument;
      // the trailing comma adds no element.
      _supportedDevices = new DeviceRef[]
        {
          new DeviceRef(".1.3.6.1.4.1.9.5.39", null),
          new DeviceRef(".1.3.6.1.4.1.9.1.256", null),
          new DeviceRef(".1.3.6.1.4.1.9.1.258", null),
          new DeviceRef(".1.3.6.1.4.1.9.1.301", null),
          new DeviceRef(".1.3.6.1.4.1.9.5.38", null),
          new DeviceRef(".1.3.6.1.4.1.9.5.45", null),
          new DeviceRef(".1.3.6.1.4.1.9.5.44", null),
          new DeviceRef(".1.3.6.1.4.1.9.5.50", null),
          new DeviceRef(".1.3.6.1.4.1.9.5.47", null),
          new DeviceRef(".1.3.6.1.4.1.9.5.61", null),
          new DeviceRef(".1.3.6.1.4.1.9.5.53", null),
          new DeviceRef(".1.3.6.1.4.1.9.5.54", null),
          new DeviceRef(".1.3.6.1.4.1.9.5.56", null),
          new DeviceRef(".1.3.6.1.4.1.9.5.64", null),
          new DeviceRef(".1.3.6.1.4.1.9.5.63", null),
          new DeviceRef(".1.3.6.1.4.1.9.5.60", null),
          new DeviceRef(".1.3.6.1.4.1.9.5.55", null),
        };

  }

  public String getAlias(){ return "Cat6000 Package"; }

  public PkgRef getPkgRef() {
    return _pkgRef;
  }

  public AppRef[] getApplications() {
    return _applications;
  }

  public boolean isHidden() {
    return false;
  }

  public PkgRef[] getDependsOn() {
    return _dependsOns;
  }

  /**
   * Returns null rather than an empty array, so callers must check for null before iterating.
   */
  public PkgRef[] getConflictsWith() {
    return null;
  }

  public DeviceRef[] getSupportedDevices() {
    return _supportedDevices;
  }

  public String getOutputFilename() {
    return "Cat6000.zip";
  }
}
