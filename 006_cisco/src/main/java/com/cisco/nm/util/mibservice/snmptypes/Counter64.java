/*
 * Counter64 type that is its own super type. It is emitted as SnmpType.Counter64, and whatever the
 * SnmpCounter64 constructor throws on bad text passes to the caller.
 */
package com.cisco.nm.util.mibservice.snmptypes;

import com.cisco.nm.lib.snmp.lib.SnmpCounter64;
import com.cisco.nm.lib.snmp.lib.SnmpValue;

public class Counter64 extends SnmpType {

  Counter64() {
    _superType = this;
  }

  public String toString() {
    return "Counter64";
  }

  public String toCode() {
    return "SnmpType.Counter64";
  }

  public SnmpValue getSnmpValue(String s) throws Exception {
    return new SnmpCounter64(s);
  }
}
