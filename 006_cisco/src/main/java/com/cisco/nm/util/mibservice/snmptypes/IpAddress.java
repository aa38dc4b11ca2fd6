/*
 * IpAddress type that is its own super type. It is emitted as SnmpType.IpAddress, and text becomes
 * an SnmpIpAddress, with any constructor exception passed on.
 */
package com.cisco.nm.util.mibservice.snmptypes;

import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;
import com.cisco.nm.lib.snmp.lib.SnmpValue;

public class IpAddress extends SnmpType {

  IpAddress() {
    _superType = this;
  }

  public String toString() {
    return "IpAddress";
  }

  public String toCode() {
    return "SnmpType.IpAddress";
  }

  public SnmpValue getSnmpValue(String s) throws Exception {
    return new SnmpIpAddress(s);
  }
}
