/*
 * Counter type with Unsigned32 as super type. It prints as "Counter", is emitted as the shared
 * SnmpType.Counter constant, and turns text into an SnmpCounter32 value.
 */
package com.cisco.nm.util.mibservice.snmptypes;

import com.cisco.nm.lib.snmp.lib.SnmpCounter32;
import com.cisco.nm.lib.snmp.lib.SnmpValue;

public class Counter extends SnmpType {

  Counter() {
    _superType = SnmpType.Unsigned32;
  }

  public String toString() {
    return "Counter";
  }

  public String toCode() {
    return "SnmpType.Counter";
  }

  public SnmpValue getSnmpValue(String s) throws Exception {
    return new SnmpCounter32(s);
  }
}
