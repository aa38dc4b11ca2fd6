/*
 * Filter contract: tests whether one address is included and reports the filter's size.
 */
package com.cisco.nm.discovery.util;

interface IPRangeIf {
  boolean includes (String ipAddress);
  double size ();
}
