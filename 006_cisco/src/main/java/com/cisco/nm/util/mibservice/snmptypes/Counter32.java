/*
 * Counter32 type with Unsigned32 as super type. It is emitted as SnmpType.Counter32 and parses
 * text into the same SnmpCounter32 value class as Counter.
 */
package com.cisco.nm.util.mibservice.snmptypes;

import com.cisco.nm.lib.snmp.lib.SnmpCounter32;
import com.cisco.nm.lib.snmp.lib.SnmpValue;

public class Counter32 extends SnmpType {

  Counter32() {
    _superType = SnmpType.Unsigned32;
  }

  public String toString() {
    return "Counter32";
  }

  public String toCode() {
    return "SnmpType.Counter32";
  }

  public SnmpValue getSnmpValue(String s) throws Exception {
    return new SnmpCounter32(s);
  }
}
