/*
 * TimeTicks type whose supertype is the shared Unsigned32. It parses value strings into
 * SnmpTimeTicks and emits its shared constant as code.
 */
package com.cisco.nm.util.mibservice.snmptypes;

import com.cisco.nm.lib.snmp.lib.SnmpTimeTicks;
import com.cisco.nm.lib.snmp.lib.SnmpValue;

public class TimeTicks extends SnmpType {
   TimeTicks() { _superType = SnmpType.Unsigned32; }
   public String toString() { return "TimeTicks"; }
   public String toCode() { return "SnmpType.TimeTicks"; }
   public SnmpValue getSnmpValue(String s) throws Exception {
      return new SnmpTimeTicks(s);
   }
}
