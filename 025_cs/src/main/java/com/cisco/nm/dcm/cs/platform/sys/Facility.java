package com.cisco.nm.dcm.cs.platform.sys;

import java.io.Serializable;

/**
 * Defines a facility class. Facilities are used for tagging messages to identify
 * where the messages originate from. A message is identified within its
 * facility by an {@link FKey}.
 */
public abstract class Facility
  implements Serializable
{

  public abstract String getFacilityName();

  /**
   * A message key that holds a single string; that string is all that toString() returns.
   */
  public static class FKey
    implements Serializable
  {
    public String toString()
    {
      return s;
    }

    public FKey(String s)
    {
      this.s = s;
    }

    private String s;
  }

  /**
   * This key has package access and is shared by all facilities in this package.
   */
  static final FKey DUMMY = new FKey("dummy");

  public String toString()
  {
    return getFacilityName();
  }

  static final long serialVersionUID = 1L;
}
