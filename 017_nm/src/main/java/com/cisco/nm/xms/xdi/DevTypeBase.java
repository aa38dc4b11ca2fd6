package com.cisco.nm.xms.xdi;

import com.cisco.nm.xms.xdi.dapi.DescriptorBD;

import java.io.Serializable;

/**
   A subclass of DevTypeBase is the base class of all classes that
   are responsible for calculating the applicability boolean result according
   to characteristics of the device identified by a DeviceContext instance.
   <br>Device type class is expected to separate Device attribute data (OIDs) from
   device type applicability calculation (<code>g$isApplicable()</code> method),
   which is implemented as a default method that always returns true.
*/

class DevTypeBase implements Serializable {
  public DescriptorBD $descr;

  /**
     This method can be overriden by a subclass to return a boolean
     value to indicate its applicability.
     @param dc a DeviceContext instance through which attribute data
     of the device can be obtained.
     @return true to indicate that the implicit device is compatible
     with this device type, otherwise return false.
  */
  protected boolean g$isApplicable(DeviceContext dc) {
    return true;
  }

  /**
   * Final so callers always go through g$getOids, which subclasses override.
   */
  final public String[] getOids() {
    return g$getOids();
  }

  /**
     to be overriden by a subclass for listing SysOids supported by a subclass
     @return a list of SysOids matchable by a subclass,
     the default behavior of this method is to return a
     an array of length 1 with the wildcard string.
  */
  protected String[] g$getOids() {
    // The default wildcard matches any sysOID.
    return new String[] {"*"};
  }

  /**
     to be overriden by a subclass to declare which device types it supersedes.
     @param dt an instance of a subclass of DevType, which may be
     superseded by this subclass, i.e., an applicable instance of
     this subclass has priority over that of the other(input).
     @return true to indicate that the given DevType instance can be superseded
     otherwise return false.
  */
  public boolean g$supersedes(DevType dt) {
    return false;
  }

  /**
   * Drops everything up to and including ".pkgs.", six characters; for example "a.b.pkgs.x.Y"
   * becomes "x.Y". Names without it are returned whole.
   */
  public String toString() {
    String s = getClass().getName();
    int p = s.indexOf(".pkgs.");
    return p < 0 ? s : s.substring(p + 6);
  }
}
