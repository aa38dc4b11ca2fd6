/*
 * Package-private mutable boolean box that starts as false.
 */
package com.cisco.nm.dcm.cs.platform.doe;

class BooleanHolder {
  public boolean value = false;
}
