package com.cisco.nm.xms.xdi;

/**
   DevicePackageInfo represents device package information.
*/

public class DevicePackageInfo {
  public String _name; // registered package name
  public long _time; // registration time

  /**
   * Formats as name then time in parentheses, for example "pkg (12345)".
   */
  public String toString() {
    return new StringBuffer().
        append(_name).
        append(" (").
        append(_time).
        append(")").
        toString();
  }
}
